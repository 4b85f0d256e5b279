package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The tools that Setup opens: NFC tags, time-clock buttons, crew and foreman lists, signatures. */
@RunWith(RobolectricTestRunner.class)
public class SetupToolsTest {

    /** Setup's button opens this screen. */
    static <T extends Activity> T Open(Class<T> screen, String caption) {
        // A fresh Setup is opened on each call, so every screen the helper returns has its own
        // Setup parent; the caption picks which button is pressed.
        Setup setup = SetupTest.OpenSetup();
        SetupTest.Click(setup, caption);
        return AppTestSupport.Next(setup, screen);
    }

    /**
     * Adds one Employee row to BADGES with an empty Misc; the crew and foreman add screens offer
     * these rows, so three calls give three offered rows.
     */
    static void Badge(String badge, String buttonId, String name) {
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, ButtonID, Description, Misc) values (?, 'Employee', ?, ?, '')", badge, buttonId, name);
    }

    /**
     * performItemClick needs a row view, so one is built from the adapter for that position. The
     * main looper is then idled so that work the click posts, such as a delete and a list refresh,
     * has run before the caller asserts.
     */
    static void ClickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScannedTagIsMappedToItsBadge() throws Exception {
        NFCSetupActivity nfc = Open(NFCSetupActivity.class, "NFC setup");
        // A seven-byte tag id; the expected tag text is its last six bytes in upper-case hex.
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA2, 0x3B, 0x1C, 0x5D, (byte) 0x80, 0x01}, new int[0], new Bundle[0], 0L);
        nfc.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertEquals("A23B1C5D8001", ((TextView) nfc.findViewById(R.id.txtNFCTag)).getText().toString());
        SetupTest.Text(nfc, R.id.txtNFCBadge, "1234");
        SetupTest.Click(nfc, "Save");

        // A four-byte id; the expected mapping left-pads its hex with zeros to twelve digits, the
        // same length as the first.
        tag = Tag.createMockTag(new byte[]{(byte) 0xDE, (byte) 0xAD, 0x01, 0x02}, new int[0], new Bundle[0], 0L);
        nfc.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        SetupTest.Text(nfc, R.id.txtNFCBadge, "77");
        SetupTest.Click(nfc, "Save");

        // Each Save keeps its own MsMirror row, so the second tag does not overwrite the first.
        assertEquals("1234", AppTestSupport.Scalar("select BadgeID from MsMirror where MirrorID = 'A23B1C5D8001'"));
        assertEquals("77", AppTestSupport.Scalar("select BadgeID from MsMirror where MirrorID = '0000DEAD0102'"));
    }

    @After
    public void stop() throws Exception {
        WebStandIn.Stop();
    }

    @Test
    public void timeClockButtonFlagsAreSaved() throws Exception {
        Setup setup = SetupTest.OpenSetup();
        WebStandIn.Start();
        SetupTest.Click(setup, "Time-clock buttons");
        SetupButtons buttons = AppTestSupport.Next(setup, SetupButtons.class);
        CheckBox singleLogin = buttons.findViewById(R.id.chkSingleLogin);
        // Single login starts ticked, so unticking it is a real change to save.
        assertTrue(singleLogin.isChecked());
        singleLogin.setChecked(false);
        ((CheckBox) buttons.findViewById(R.id.chkStartLunch)).setChecked(false);
        SetupTest.Click(buttons, "Save");

        assertEquals("0", AppTestSupport.Scalar("select Button1 from MsButton"));
        assertEquals("0", AppTestSupport.Scalar("select StartLunch from MsButton"));
        assertEquals("1", AppTestSupport.Scalar("select EndLunch from MsButton"));
        // Saving keeps a single MsButton row rather than adding one per save.
        assertEquals("1", AppTestSupport.Scalar("select count(*) from MsButton"));
        assertTrue(buttons.isFinishing());
        File sent = WebStandIn.File("devices/" + WebStandIn.DEVICE_ID + "/saveAdminButton.txt");
        WebStandIn.Until(sent::exists);
        // Each flag is sent as a digit and a space, and the flags are joined by ';'. Two fields
        // are 0, matching the two boxes unticked above.
        assertEquals("1 ;1 ;1 ;1 ;1 ;1 ;0 ;1 ;1 ;1 ;1 ;1 ;0", new String(Files.readAllBytes(sent.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void crewIsAddedAndDeleted() {
        SetupCrewActivity crew = Open(SetupCrewActivity.class, "Crew setup");
        Badge("1001", "501", "ANA");
        Badge("1002", "502", "BEN");
        Badge("1003", "503", "CRUZ");
        SetupTest.Click(crew, "Add crew");
        // The request is peeked, not taken, before Next, so the same intent can be handed back
        // through receiveResult once the add screen is done.
        Intent request = shadowOf(crew).peekNextStartedActivity();
        SetupCrewActivityAdd add = AppTestSupport.Next(crew, SetupCrewActivityAdd.class);
        ListView offered = add.findViewById(R.id.list_view);
        assertEquals(3, offered.getCount());
        // Clicking an offered row adds that employee at once and drops it from the offered list,
        // so the count goes from 3 to 2.
        ClickRow(offered, 0);
        assertEquals(2, offered.getCount());
        // Select all and then Done adds the remaining two, giving three crew rows in all.
        SetupTest.Click(add, "Select all");
        SetupTest.Click(add, "Done");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(crew).receiveResult(request, Activity.RESULT_OK, new Intent());

        ListView list = crew.findViewById(R.id.list_view);
        assertEquals(3, list.getCount());
        assertEquals("3", AppTestSupport.Scalar("select count(*) from MsSetupCrew"));
        // Clicking a crew row deletes that member; row 1 here is badge 502, as the query below
        // shows.
        ClickRow(list, 1);
        assertEquals("0", AppTestSupport.Scalar("select count(*) from MsSetupCrew where BadgeID = '502'"));
        assertEquals(2, ((ListView) crew.findViewById(R.id.list_view)).getCount());
        SetupTest.Click(crew, "Delete all crew");
        // Delete all only runs once its confirmation is answered Yes.
        SetupTest.Yes();
        assertEquals("0", AppTestSupport.Scalar("select count(*) from MsSetupCrew"));
        assertEquals(0, ((ListView) crew.findViewById(R.id.list_view)).getCount());
    }

    @Test
    public void foremenAreAddedAndDeleted() {
        SetupForemanActivity foremen = Open(SetupForemanActivity.class, "Foreman setup");
        Badge("2001", "601", "DIAZ");
        Badge("2002", "602", "EVA");
        SetupTest.Click(foremen, "Add foreman");
        Intent request = shadowOf(foremen).peekNextStartedActivity();
        SetupForemanActivityAdd add = AppTestSupport.Next(foremen, SetupForemanActivityAdd.class);
        ListView offered = add.findViewById(R.id.list_view);
        // Only ticked rows are added on Done, so ticking row 1 alone stores only badge 602.
        offered.setItemChecked(1, true);
        SetupTest.Click(add, "Done");
        shadowOf(foremen).receiveResult(request, Activity.RESULT_OK, new Intent());

        assertEquals("602", AppTestSupport.Scalar("select group_concat(BadgeID) from MsSetupForeman"));
        ListView list = foremen.findViewById(R.id.list_view);
        assertEquals(1, list.getCount());
        SetupTest.Click(foremen, "Delete all foremen");
        SetupTest.Yes();
        assertEquals("0", AppTestSupport.Scalar("select count(*) from MsSetupForeman"));
    }

    @Test
    public void aCrewRowDeletedDuringASearchLeavesTheListFiltered() throws InterruptedException {
        SetupCrewActivity crew = Open(SetupCrewActivity.class, "Crew setup");
        Badge("1001", "501", "ANA");
        Badge("1002", "502", "ANDRES");
        Badge("1003", "503", "BEN");
        SetupTest.Click(crew, "Add crew");
        Intent request = shadowOf(crew).peekNextStartedActivity();
        SetupCrewActivityAdd add = AppTestSupport.Next(crew, SetupCrewActivityAdd.class);
        SetupTest.Click(add, "Select all");
        SetupTest.Click(add, "Done");
        shadowOf(crew).receiveResult(request, Activity.RESULT_OK, new Intent());

        ((EditText) crew.findViewById(R.id.inputSearch)).setText("AN");
        // The search filters in the background; 'AN' matches ANA and ANDRES but not BEN, so the
        // list settles at 2.
        TeamCrewTest.Until(() -> ((ListView) crew.findViewById(R.id.list_view)).getCount() == 2);
        // Row 0 of the filtered list is ANA (501). Deleting it must keep the filter, leaving
        // ANDRES alone rather than the full list.
        ClickRow(crew.findViewById(R.id.list_view), 0);
        assertEquals("0", AppTestSupport.Scalar("select count(*) from MsSetupCrew where BadgeID = '501'"));
        TeamCrewTest.Until(() -> ((ListView) crew.findViewById(R.id.list_view)).getCount() == 1);
        ListView list = crew.findViewById(R.id.list_view);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.txtEmployeeName);
        // Crew rows show the name followed by the badge in parentheses.
        assertEquals("ANDRES (1002)", name.getText().toString());
    }

    @Test
    public void anEmployeeAddedDuringASearchLeavesTheListFiltered() throws InterruptedException {
        SetupCrewActivity crew = Open(SetupCrewActivity.class, "Crew setup");
        Badge("1001", "501", "ANA");
        Badge("1002", "502", "ANDRES");
        Badge("1003", "503", "BEN");
        SetupTest.Click(crew, "Add crew");
        SetupCrewActivityAdd add = AppTestSupport.Next(crew, SetupCrewActivityAdd.class);
        ListView offered = add.findViewById(R.id.list_view);
        ((EditText) add.findViewById(R.id.inputSearch)).setText("AN");
        TeamCrewTest.Until(() -> offered.getCount() == 2);
        // Clicking ANA's offered row adds badge 501 at once, and it is the only crew row. The
        // filtered offered list then keeps only ANDRES.
        ClickRow(offered, TeamCrewTest.Find(offered, "ANA |"));
        assertEquals("501", AppTestSupport.Scalar("select group_concat(BadgeID) from MsSetupCrew"));
        TeamCrewTest.Until(() -> offered.getCount() == 1);
        assertTrue(offered.getAdapter().getItem(0).toString().startsWith("ANDRES"));
    }

    @Test
    public void aForemanTickedBeforeASearchIsAdded() throws InterruptedException {
        SetupForemanActivity foremen = Open(SetupForemanActivity.class, "Foreman setup");
        Badge("2001", "601", "DIAZ");
        Badge("2002", "602", "EVA");
        SetupTest.Click(foremen, "Add foreman");
        SetupForemanActivityAdd add = AppTestSupport.Next(foremen, SetupForemanActivityAdd.class);
        ListView offered = add.findViewById(R.id.list_view);
        // DIAZ is ticked while visible, and the search for EVA then hides it. Done must still add
        // DIAZ and not EVA, who was never ticked.
        offered.setItemChecked(TeamCrewTest.Find(offered, "DIAZ"), true);
        ((EditText) add.findViewById(R.id.inputSearch)).setText("EVA");
        TeamCrewTest.Until(() -> offered.getCount() == 1);
        SetupTest.Click(add, "Done");
        assertEquals("601", AppTestSupport.Scalar("select group_concat(BadgeID) from MsSetupForeman"));
    }

    /**
     * Adds a finalized-report row for employee 1001 on the given yyyyMMdd date, with Sent and
     * SentImage both set to 1.
     */
    static void Signature(String date) {
        AppTestSupport.Exec("insert into MsFinalizedReportLog (EmployeeID, strDate, Sent, SentImage) values ('1001', ?, 1, 1)", date);
    }

    @Test
    public void signatureDataIsUnflaggedForTheChosenDate() {
        UnflagSignatureDataActivity unflag = Open(UnflagSignatureDataActivity.class, "Unflag signature data");
        Signature("20240105");
        Signature("20240106");
        unflag.findViewById(R.id.btnStartDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is the first month and shows as 01 in the
        // label checked below.
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the picker's callback, which writes the chosen date into the label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/05/2024", ((TextView) unflag.findViewById(R.id.txtStartDate)).getText().toString());
        SetupTest.Click(unflag, "Unflag");
        SetupTest.Yes();

        // Only the row for the chosen date loses its Sent flag; the row for the next day keeps 1.
        assertEquals("0", AppTestSupport.Scalar("select Sent from MsFinalizedReportLog where strDate = '20240105'"));
        assertEquals("1", AppTestSupport.Scalar("select Sent from MsFinalizedReportLog where strDate = '20240106'"));
    }

    @Test
    public void withNoDateChosenNothingIsUnflagged() {
        UnflagSignatureDataActivity unflag = Open(UnflagSignatureDataActivity.class, "Unflag signature data");
        Signature("20240105");
        SetupTest.Click(unflag, "Unflag");
        SetupTest.Yes();
        assertEquals("1", AppTestSupport.Scalar("select Sent from MsFinalizedReportLog"));
        // With no start date chosen, answering Yes changes nothing and the screen stays open.
        assertFalse(unflag.isFinishing());
    }
}
