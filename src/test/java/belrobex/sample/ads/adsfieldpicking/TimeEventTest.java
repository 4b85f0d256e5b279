/*
 * Robolectric tests cover time events opened from the hub: crew-wide lunch, break and logout,
 * per-badge events, single events, added time, and individual scan-in and scan-out. Each test
 * builds a hub, seeds DATADAILY, CustomButton, BADGES or MsMirror rows with Exec, drives the
 * screens by typing, reader broadcasts, NFC intents or camera results, and then checks RAWDATA,
 * DATA, DATADAILY and DATALOGS through Scalar. Navigation helpers such as Open, Back, Returned and
 * Tap come from ProfileTest, and the order of RAWDATA values is the main thing each test pins
 * down. Dialog clicks are wrapped by idling the main looper so that posted work has finished
 * before the assertions run.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Exec;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Hub;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Next;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Scalar;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Back;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Employees;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Open;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Profiles;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Returned;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Tap;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Text;
import static belrobex.sample.ads.adsfieldpicking.ProfileTest.Today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Time events for the crew, for one badge, single events, added time, individual mode. */
@RunWith(RobolectricTestRunner.class)
public class TimeEventTest {

    @Before
    public void sounds() {
        // Gives every media data source a 100 ms clip with no preparation delay, so screens that
        // play sounds can set them up under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static void OpenRow(String button) {
        // A row for today that is clocked in at 07:00 with no end, break or lunch set, i.e. still
        // open.
        Exec("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) values (?, ?, '', '07:00', '', '', '', '', '')", button, Today());
    }

    static void CustomButtons() {
        // Buttons 1, 3 and 4 are made visible; button 2 gets a caption but no visibility flag, so
        // it should stay hidden.
        Exec("update CustomButton set strBtn1Caption = 'Safety talk', strBtn1Key = '0SAFE1', bolBtn1Visibility = '1',"
                + " strBtn2Caption = 'Hidden', strBtn2Key = '0HIDE2', strBtn3Caption = 'Add hours', strBtn3Key = '0ADDHR',"
                + " bolBtn3Visibility = '1', strBtn4Caption = 'Tools', strBtn4Key = '0TOOL4', bolBtn4Visibility = '1'");
    }

    static void Confirm() {
        // Idling first makes sure the confirmation dialog has been shown, and idling after runs
        // whatever its positive button posts.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void Type(Activity screen, String badge) {
        ((EditText) screen.findViewById(R.id.txtScanBadgeInput)).setText(badge);
        // Submits the badge typed into the scan-badge field.
        screen.findViewById(R.id.btnScanBadgeOK).performClick();
    }

    static void Reader(String code) {
        // Sent through the application rather than a screen, so any registered receiver gets the
        // code, whichever screen is on top.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP").putExtra("Decoder_Data", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent NfcTag(byte... id) throws Exception {
        // Builds a tag holding only the given id bytes, with no tech list, and wraps it the way
        // tag discovery does.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, id, new int[0], new Bundle[0], 0L);
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    static void ClickText(Activity screen, String caption) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches captions case-insensitively and by substring, and the first
        // match in the view tree is clicked.
        screen.getWindow().getDecorView().findViewsWithText(found, caption, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + caption, found.isEmpty());
        found.get(0).performClick();
    }

    static String Raw() {
        // group_concat's default separator is a comma, and ordering by ID keeps the insertion
        // order.
        return Scalar("select group_concat(Value) from (select Value from RAWDATA order by ID)");
    }

    static String Daily(String column) {
        // The column name is spliced into the SQL, so it must be one of DATADAILY's columns as
        // written here.
        return Scalar("select " + column + " from DATADAILY where BadgeID = 'E00123'");
    }

    // ---- Crew time events ----

    @Test
    public void groupLunchAndBreakSetEveryOpenRowOfTheDay() {
        MainActivity hub = Hub(true);
        OpenRow("E00123");
        OpenRow("E00456");
        ScanMultiNoProfileAdminActivity admin = Open(hub, R.id.btnMainTimeEvents, ScanMultiNoProfileAdminActivity.class);
        admin.findViewById(R.id.btnMultiLunch).performClick();
        Confirm();
        // The result string starts with a code before the semicolon: 1 after group lunch, 2 for a
        // custom button, 4 for logout-all.
        assertTrue(Returned(admin).getStringExtra("result").startsWith("1;"));
        Back(admin, hub);
        assertEquals("GLUNCH", Raw());
        // Prefixing a fixed date lets strftime add minutes to an HH:MM value, so this counts both
        // open rows whose lunch lasts exactly 30 minutes, e.g. 12:10 to 12:40.
        assertEquals("2", Scalar("select count(*) from DATADAILY where StartLunch <> '' and EndLunch = strftime('%H:%M', '2000-01-01 ' || StartLunch, '+30 minutes')"));
        // Group lunch writes a single DATALOGS row of ScanType 3.
        assertEquals("3", Scalar("select ScanType from DATALOGS"));

        admin = Open(hub, R.id.btnMainTimeEvents, ScanMultiNoProfileAdminActivity.class);
        admin.findViewById(R.id.btnMultiBreak).performClick();
        Confirm();
        assertEquals("GLUNCH,GBREAK", Raw());
        // Break works the same way but lasts 15 minutes, and each call appends its own value to
        // RAWDATA.
        assertEquals("2", Scalar("select count(*) from DATADAILY where StartBreak <> '' and EndBreak = strftime('%H:%M', '2000-01-01 ' || StartBreak, '+15 minutes')"));
    }

    @Test
    public void logoutAllClosesEveryOpenRowAndClearsTheProfile() {
        MainActivity hub = Hub(true);
        OpenRow("E00123");
        OpenRow("E00456");
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");
        ScanMultiNoProfileAdminActivity admin = Open(hub, R.id.btnMainTimeEvents, ScanMultiNoProfileAdminActivity.class);
        admin.findViewById(R.id.btnMultiLogoutAll).performClick();
        Confirm();
        assertTrue(Returned(admin).getStringExtra("result").startsWith("4;"));
        assertEquals("LOGOUT", Raw());
        // Every row of the day now has an EndScan, and the saved profile is blanked.
        assertEquals("0", Scalar("select count(*) from DATADAILY where EndScan = ''"));
        assertEquals("", WinFunction.getPreference(hub, "strProfileID"));
    }

    @Test
    public void theCustomButtonsAndTheButtonSwitchesComeFromTheDatabase() {
        MainActivity hub = Hub(true);
        CustomButtons();
        // A '0' in the LogoutAll column of MsButton leaves that button disabled, while the others
        // stay enabled.
        Exec("update MsButton set LogoutAll = '0'");
        ScanMultiNoProfileAdminActivity admin = Open(hub, R.id.btnMainTimeEvents, ScanMultiNoProfileAdminActivity.class);
        assertFalse(admin.findViewById(R.id.btnMultiLogoutAll).isEnabled());
        assertTrue(admin.findViewById(R.id.btnMultiLunch).isEnabled());
        // Button 2 had no visibility flag set, so it is GONE.
        assertEquals(View.GONE, admin.findViewById(R.id.btnCustomButton2).getVisibility());
        assertEquals("Tools", Text(admin, R.id.btnCustomButton4));
        admin.findViewById(R.id.btnCustomButton4).performClick();
        Confirm();
        assertEquals("2;Data set Tools successfully", Returned(admin).getStringExtra("result"));
        assertEquals("0TOOL4", Raw());
        // The custom button logs ScanType 5 with its caption at the start of the text.
        assertEquals("1", Scalar("select count(*) from DATALOGS where ScanType = 5 and strLogTeks like 'Tools %'"));
    }

    @Test
    public void oneBadgesLunchBreakAndLogout() {
        MainActivity hub = Hub(true);
        Employees();
        OpenRow("E00123");
        OpenRow("E00456");
        // Each pair is a caption to click and the DATADAILY column that the scan of badge 123 must
        // then fill.
        String[][] steps = {{"Start lunch (scan badge)", "StartLunch"}, {"End lunch (scan badge)", "EndLunch"},
                {"Start break (scan badge)", "StartBreak"}, {"Logout (scan badge)", "EndScan"}};
        for (String[] step : steps) {
            ScanMultiNoProfileAdminActivity admin = Open(hub, R.id.btnMainTimeEvents, ScanMultiNoProfileAdminActivity.class);
            ClickText(admin, step[0]);
            ScanBadgeActivity badge = Next(admin, ScanBadgeActivity.class);
            Type(badge, "123");
            // Back returns from the badge screen before the row is checked, and each step opens
            // the time-events screen again.
            Back(badge, admin);
            assertFalse(step[1], Daily(step[1]).equals(""));
        }
        // Start break was scanned but never ended, so EndBreak stays empty, and E00456's row is
        // left untouched.
        assertEquals("", Daily("EndBreak"));
        assertEquals("1", Scalar("select count(*) from DATADAILY where BadgeID = 'E00456' and EndScan = '' and StartLunch = ''"));
        // Each event writes its key followed by the badge's ButtonID.
        assertEquals("SLUN01,E00123,ELUN01,E00123,SBRK01,E00123,00SOUT,E00123", Raw());
        // ScanType and ScanTypeGroup per DATA row in order: lunch start 3:3, lunch end 4:3, break
        // 5:5 and logout 2:1.
        assertEquals("3:3,4:3,5:5,2:1", Scalar("select group_concat(ScanType || ':' || ScanTypeGroup) from DATA where BadgeID = 'E00123'"));
        assertEquals("4", Scalar("select count(*) from DATALOGS where BadgeID = 'E00123' and strLogTeks like '%Ann Lee (000123)%'"));
    }

    // ---- Single events ----

    @Test
    public void aSingleEventForABadgeTypedReadTaggedOrFilmed() throws Exception {
        MainActivity hub = Hub(true);
        Employees();
        CustomButtons();
        // The mirror row links the tag id to badge 123; the bytes 04 A2 read as hex and
        // zero-padded to twelve digits give 0000000004A2.
        Exec("insert into MsMirror (MirrorID, BadgeID) values ('0000000004A2', '123')");
        ScanBadgeSingleEventActivity screen = SingleEvent(hub);

        Type(screen, "123");
        Reader("456");
        screen.onNewIntent(NfcTag((byte) 0x04, (byte) 0xA2));
        screen.findViewById(R.id.btnScanBarcode).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScanBarcodeZxingActivity.class.getName(), camera.getComponent().getClassName());
        // The camera screen returns its code in the "barcode" extra, and EMP456 resolves to badge
        // E00456.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("barcode", "EMP456"));

        // Typed, reader, tag and camera inputs each write the chosen event key and then the badge,
        // giving four pairs in input order.
        assertEquals("0SAFE1,E00123,0SAFE1,E00456,0SAFE1,E00123,0SAFE1,E00456", Raw());
        assertEquals("E00123,E00456,E00123,E00456", Scalar("select group_concat(BadgeID) from (select BadgeID from DATALOGS where ScanType = 188"
                + " and strLogTeks like 'Single Event - Safety talk - %' order by _id)"));
        // One list row per recorded event.
        assertEquals(4, ((ListView) screen.findViewById(R.id.list_view)).getCount());
    }

    @Test
    public void aTagReadLeavesOneEventPerLaterReaderScan() throws Exception {
        MainActivity hub = Hub(true);
        Employees();
        CustomButtons();
        Exec("insert into MsMirror (MirrorID, BadgeID) values ('0000000004A2', '123')");
        hub.findViewById(R.id.btnMainSingleEvent).performClick();
        // Item 0 of the event chooser is the event whose key, 0SAFE1, the RAWDATA check expects.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // The device pauses the screen, hands it the tag and resumes it.
        org.robolectric.Robolectric.buildActivity(ScanBadgeSingleEventActivity.class, shadowOf(hub).getNextStartedActivity())
                .setup().pause().newIntent(NfcTag((byte) 0x04, (byte) 0xA2)).resume();
        Reader("456");
        assertEquals("0SAFE1,E00123,0SAFE1,E00456", Raw());
    }

    static ScanBadgeSingleEventActivity SingleEvent(MainActivity hub) {
        hub.findViewById(R.id.btnMainSingleEvent).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        return Next(hub, ScanBadgeSingleEventActivity.class);
    }

    static void Untagged() {
        // This employee has no MsMirror row, and Misc is null, which the screens must tolerate.
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000789', 'Employee', '', 'E00789', 'Cy Dale', null)");
    }

    @Test
    public void aSingleEventForAnEmployeeWithoutATag() {
        MainActivity hub = Hub(true);
        Untagged();
        CustomButtons();
        ScanBadgeSingleEventActivity screen = SingleEvent(hub);
        Type(screen, "789");
        assertEquals("0SAFE1,E00789", Raw());
        assertEquals("1", Scalar("select count(*) from DATALOGS where BadgeID = 'E00789' and ScanType = 188"));
    }

    @Test
    public void aSingleEventStampsTheEventBeforeTheBadge() {
        MainActivity hub = Hub(true);
        Employees();
        CustomButtons();
        ScanBadgeSingleEventActivity screen = SingleEvent(hub);
        Type(screen, "123");
        assertEquals("2", Scalar("select count(distinct TimeStamp) from RAWDATA"));
        // The event and the badge get different timestamps, and in time order the event comes
        // first.
        assertEquals("0SAFE1,E00123", Scalar("select group_concat(Value) from (select Value from RAWDATA order by TimeStamp)"));
    }

    @Test
    public void anUnknownBadgeIsRefusedAndAnEmptyInputAsksForABadge() {
        MainActivity hub = Hub(true);
        Employees();
        CustomButtons();
        ScanBadgeSingleEventActivity screen = SingleEvent(hub);
        Type(screen, "999");
        assertEquals("Data not found", Text(screen, R.id.txtScanBadgeMessage));
        Type(screen, "");
        assertEquals("You should fill badge!", Text(screen, R.id.txtScanBadgeMessage));
        assertEquals("0", Scalar("select count(*) from RAWDATA"));
        // Neither the unknown nor the empty input writes anything.
        assertEquals("0", Scalar("select count(*) from DATALOGS"));
    }

    // ---- Added time ----

    static SpecialAddTimeScanBadgeActivity AddTime(MainActivity hub, String time, String from, String to) {
        hub.findViewById(R.id.btnMainAddTime).performClick();
        // Item 1 of the add-time chooser opens the dialog for the time and the optional date
        // range.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtSPInput)).setText(time);
        ((EditText) dialog.findViewById(R.id.txtSPStartDate)).setText(from);
        ((EditText) dialog.findViewById(R.id.txtSPEndDate)).setText(to);
        // Blank dates mean today only.
        dialog.findViewById(R.id.btnSPSave).performClick();
        return Next(hub, SpecialAddTimeScanBadgeActivity.class);
    }

    @Test
    public void addTimeByBadgeForToday() {
        MainActivity hub = Hub(true);
        Employees();
        CustomButtons();
        SpecialAddTimeScanBadgeActivity screen = AddTime(hub, "1:30", "", "");
        Type(screen, "123");
        assertEquals("000123 - Ann Lee - Add hours : 1:30 successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) screen.findViewById(R.id.list_view)).getCount());
        // The time 1:30 is entered one digit at a time as 0000K1, 0000K3, 0000K0 after 00KCAN,
        // then the event key and the badge.
        assertEquals("00KCAN,0000K1,0000K3,0000K0,0ADDHR,E00123", Raw());
        // The log text ends with the time of the entry, taken from the same row's dtmTime.
        assertEquals("1", Scalar("select count(*) from DATALOGS where ScanType = 55 and strLogTeks = '000123 - Ann Lee - Add hours : 1:30 - at ' || dtmTime"));
    }

    @Test
    public void addTimeByBadgeForTodayStampsEachEntryInTurn() {
        MainActivity hub = Hub(true);
        Employees();
        CustomButtons();
        SpecialAddTimeScanBadgeActivity screen = AddTime(hub, "1:30", "", "");
        Type(screen, "123");
        // All six values get their own timestamp, in the order they were written.
        assertEquals("6", Scalar("select count(distinct TimeStamp) from RAWDATA"));
        assertEquals("00KCAN,0000K1,0000K3,0000K0,0ADDHR,E00123", Scalar("select group_concat(Value) from (select Value from RAWDATA order by TimeStamp)"));
    }

    @Test
    public void addTimeByBadgeOverADateRangeKeepsEachDaysOrder() {
        MainActivity hub = Hub(true);
        Profiles();
        Employees();
        CustomButtons();
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");
        // The dates are month/day/year, so 01/05/2025 and 01/06/2025 give the days 20250105 and
        // 20250106 checked below.
        SpecialAddTimeScanBadgeActivity screen = AddTime(hub, "2:15", "01/05/2025", "01/06/2025");
        Type(screen, "456");
        for (String day : new String[]{"20250105", "20250106"}) {
            // Each day starts with the three profile values for Apples,North,Piece, then 00KCAN,
            // the digits of 2:15 (K2, K1, K5), the event key and the badge.
            assertEquals("0P01,0P11,0P22,00KCAN,0000K2,0000K1,0000K5,0ADDHR,E00456",
                    Scalar("select group_concat(Value) from (select Value from RAWDATA where TimeStamp like ? order by TimeStamp)", day + "%"));
            assertEquals("9", Scalar("select count(distinct TimeStamp) from RAWDATA where TimeStamp like ?", day + "%"));
        }
    }

    @Test
    public void addTimeByEmployeeList() {
        MainActivity hub = Hub(true);
        Employees();
        CustomButtons();
        OpenRow("E00123");
        OpenRow("E00456");
        SpecialAddTimeScanBadgeActivity screen = AddTime(hub, "0:45", "", "");
        // An empty badge opens the employee list instead of being refused.
        Type(screen, "");
        SpecialAddTimeScanBadgeActivityAddEmployee list = Next(screen, SpecialAddTimeScanBadgeActivityAddEmployee.class);
        Tap(list, R.id.list_view, "Bob Ray");
        list.findViewById(R.id.btnDoneCrew).performClick();
        assertTrue(list.isFinishing());
        // Only the tapped employee, E00456, gets the 0:45 entries (K0, K4, K5).
        assertEquals("00KCAN,0000K0,0000K4,0000K5,0ADDHR,E00456", Raw());
        assertEquals("1 employees has been Add hours successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTimeForAnEmployeeWithoutATagByBadgeOrFromTheList() {
        MainActivity hub = Hub(true);
        Untagged();
        CustomButtons();
        OpenRow("E00789");
        SpecialAddTimeScanBadgeActivity screen = AddTime(hub, "1:30", "", "");
        Type(screen, "789");
        assertEquals("000789 - Cy Dale - Add hours : 1:30 successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("00KCAN,0000K1,0000K3,0000K0,0ADDHR,E00789", Raw());

        Type(screen, "");
        SpecialAddTimeScanBadgeActivityAddEmployee list = Next(screen, SpecialAddTimeScanBadgeActivityAddEmployee.class);
        Tap(list, R.id.list_view, "Cy Dale");
        list.findViewById(R.id.btnDoneCrew).performClick();
        assertEquals("1 employees has been Add hours successfully", ShadowToast.getTextOfLatestToast());
        // The list path writes the same six values as a badge scan, so the second pass doubles the
        // sequence.
        assertEquals("00KCAN,0000K1,0000K3,0000K0,0ADDHR,E00789,00KCAN,0000K1,0000K3,0000K0,0ADDHR,E00789", Raw());
    }

    // ---- Individual mode ----

    @Test
    public void individualModeScansInAndOutAndLeadsToSetup() {
        MainActivity hub = Hub(false);
        Employees();
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");   // as Select profile keeps it
        ScanSingleActivity screen = Open(hub, R.id.btnMainScanSingle, ScanSingleActivity.class);
        Type(screen, "123");
        // Two different badges each log in; neither row has an EndScan.
        Type(screen, "456");
        assertEquals("", Daily("EndScan"));
        // The login row keeps the profile that was saved in preferences.
        assertEquals("Apples,North,Piece", Daily("strProfileID"));
        ListSelectProfileActivity today = Open(hub, R.id.btnMainTodayProfiles, ListSelectProfileActivity.class);
        assertEquals(1, ((ListView) today.findViewById(R.id.listView1)).getCount());
        // Choosing today's profile leads back to scanning, where the next scan of EMP123 logs
        // E00123 out.
        Tap(today, R.id.listView1, "Apples,North,Piece");
        Reader("EMP123");
        assertFalse(Daily("EndScan").equals(""));
        assertEquals("SLOGIN,E00123,SLOGIN,E00456,00SOUT,E00123", Raw());
        // Two logins (1:1) and one logout (2:1) in DATA.
        assertEquals("1:1,1:1,2:1", Scalar("select group_concat(ScanType || ':' || ScanTypeGroup) from DATA"));
        assertEquals(3, ((ListView) screen.findViewById(R.id.list_view)).getCount());

        shadowOf(screen).clickMenuItem(R.id.action_settings);
        AskPassword ask = Next(screen, AskPassword.class);
        ((EditText) ask.findViewById(R.id.txtSetupPassword)).setText("SETUP_PASSWORD_2");
        ClickText(ask, "OK");
        SetupAdministrative setup = Next(ask, SetupAdministrative.class);
        ClickText(setup, "Save");
        Intent back = shadowOf(setup).getNextStartedActivity();
        // Saving setup restarts the scan screen with CLEAR_TOP set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ScanSingleActivity closed = org.robolectric.Robolectric.buildActivity(ScanSingleActivity.class, back).create().get();
        // A scan screen started by that intent finishes straight away.
        assertTrue(closed.isFinishing());
    }
}
