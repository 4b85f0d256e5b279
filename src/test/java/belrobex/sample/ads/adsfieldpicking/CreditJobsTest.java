/*
 * Drives the crew-mode hub through its job screens under Robolectric and then checks what the
 * screens wrote to the app's database. Before each test, start opens the hub and Seed adds two
 * levels, three profile elements and two employees scanned into PROFILE today. Each test opens a
 * screen from the hub with Open, moves on with Next, and acts through Row, Click and Press.
 * Results are read back with Scalar, and RawData joins the RAWDATA values in insert order, so one
 * string checks both which codes were written and their order.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Exec;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Hub;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Next;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Scalar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Credits, quantities, review, SKU and packs, each job from the hub. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {

    /**
     * Eight digits, year then month then day, the same form as strDate and dtmDate in the seeded
     * rows, so queries can match rows written today.
     */
    static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());
    /**
     * A profile id joins element descriptions in level order with a comma: Farm's North, then
     * Crop's Apples; both seeded employees are scanned into it.
     */
    static final String PROFILE = "North,Apples";

    /**
     * The hub that every Open call clicks from; one test may open several screens from it in turn.
     */
    MainActivity hub;

    @Before
    public void start() {
        // Seeding happens after the hub is shown, so the seeded rows are there for every screen
        // opened later through Open.
        hub = Hub(true);
        Seed();
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, including those that never call WebStandIn.Start.
        WebStandIn.Stop();
    }

    static void Seed() {
        // The back office's levels, profile elements and employees; Ann and Bob scanned in today.
        Exec("INSERT INTO LEVELS (lvlOrder, lvlName) VALUES (1, 'Farm'), (2, 'Crop')");
        // BadgeID is what screens print in parentheses after the name, e.g. "Ann Lee (000101)",
        // while ButtonID such as B0101 is what goes into DATADAILY, DATACOUNTS and RAWDATA; a
        // profile element's Misc names its level.
        Exec("INSERT INTO BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) VALUES"
                + " ('P01', 'Profile', 'Element', 'B0001', 'North', 'Farm'),"
                + " ('P02', 'Profile', 'Element', 'B0002', 'Apples', 'Crop'),"
                + " ('P03', 'Profile', 'Element', 'B0003', 'Pears', 'Crop'),"
                + " ('000101', 'Employee', '', 'B0101', 'Ann Lee', '1001'),"
                + " ('000102', 'Employee', '', 'B0102', 'Bob Diaz', '1002')");
        for (String badge : new String[]{"B0101", "B0102"}) {
            // One scan-in row per employee at 07:00 today under PROFILE, with dtmDate left empty.
            Exec("INSERT INTO DATADAILY (BadgeID, strDate, dtmDate, StartScan, strProfileID) VALUES (?, ?, '', '07:00', ?)",
                    badge, TODAY, PROFILE);
        }
    }

    // ---- steps

    static boolean Shows(View view, String text) {
        // Matches the whole text exactly and, unlike Find, also looks inside hidden views.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (Shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static View Row(ListView list, String text) {
        // Lets the list finish pending layout first, because only child views already laid out are
        // searched; a row scrolled out of view is not found.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // fail throws, so the return below is there only for the compiler.
        fail("no row shows " + text);
        return null;
    }

    static void Click(ListView list, String text) {
        View row = Row(list, text);
        // performItemClick is given the adapter position and id, so the list's item listener sees
        // the same values as a real tap.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Clicks the shown button with this caption. */
    static void Press(Activity screen, String caption) {
        // Find skips views that are not visible, so a hidden button with the same caption is never
        // pressed.
        View button = Find(screen.getWindow().getDecorView(), caption);
        assertNotNull("no button " + caption, button);
        button.performClick();
        // Runs work the click posted to the main thread, such as dialogs or list refreshes, before
        // the test reads results.
        ShadowLooper.idleMainLooper();
    }

    static View Find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree; buttons match too, because Button
        // extends TextView.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = Find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String RawData() {
        // group_concat returns NULL when there are no rows, so RawData gives null, not an empty
        // string, for an empty RAWDATA.
        return Scalar("SELECT group_concat(Value, ' ') FROM (SELECT Value FROM RAWDATA ORDER BY ID)");
    }

    ListView List(Activity screen, int id) {
        return (ListView) screen.findViewById(id);
    }

    <T extends Activity> T Open(int button, Class<T> screen) {
        hub.findViewById(button).performClick();
        // Next asserts that the click started exactly this screen, then builds it from the hub's
        // intent.
        return Next(hub, screen);
    }

    // ---- Profile credit

    @Test
    public void creditsACountToAnEmployeeOfTodaysProfile() {
        // Ann already has a stored count of 5; entering 3 must add to it, 5 + 3 = 8, not replace
        // it.
        Exec("INSERT INTO DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate) VALUES (?, 'B0101', 5, ?)", PROFILE, TODAY);
        ProfileCreditActivity profiles = Open(R.id.btnMainProfileCredit, ProfileCreditActivity.class);
        Click(List(profiles, R.id.listView1), PROFILE);
        ProfileCreditCountActivity count = Next(profiles, ProfileCreditCountActivity.class);

        ListView employees = List(count, R.id.listView1);
        // Both employees scanned into PROFILE today are listed.
        assertEquals(2, employees.getAdapter().getCount());
        View ann = Row(employees, "Ann Lee (000101)");
        assertTrue(Shows(ann, "5"));
        ((ListViewHolderProfileCredit) ann.getTag()).txtNewCount.setText("3");
        Press(count, "Done");

        // SUM passes whether the 3 is kept as a second row next to the 5 or merged into one row.
        assertEquals("8", Scalar("SELECT SUM(intCount) FROM DATACOUNTS WHERE strBadgeID = 'B0101' AND strProfileID = ? AND dtmDate = ?", PROFILE, TODAY));
        assertEquals("1", Scalar("SELECT COUNT(*) FROM DATALOGS WHERE BadgeID = 'B0101' AND Count = 3 AND strDate = ?", TODAY));
        // The profile's element ButtonIDs come first and Ann's ButtonID last, with the two codes
        // between them in this order.
        assertEquals("B0001 B0002 0000KC 0000K3 B0101", RawData());
        assertTrue(Shows(Row(List(count, R.id.listView1), "Ann Lee (000101)"), "8"));

        // Leaving after a save finishes with RESULT_OK.
        count.onBackPressed();
        assertTrue(count.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(count).getResultCode());
        // Robolectric does not carry the result back to the opener, so the test hands it to the
        // profile list, which then sets RESULT_OK as well.
        shadowOf(profiles).receiveResult(new Intent(count, ProfileCreditCountActivity.class), Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(profiles).getResultCode());
    }

    @Test
    public void correctsACountOfAPastDay() {
        // Only Bob has a scan-in on the past day, so the correction list holds one employee.
        Exec("INSERT INTO DATADAILY (BadgeID, strDate, dtmDate, StartScan, strProfileID) VALUES ('B0102', '20240305', '', '07:00', ?)", PROFILE);
        ProfileCreditActivity profiles = Open(R.id.btnMainProfileCredit, ProfileCreditActivity.class);
        shadowOf(profiles).clickMenuItem(R.id.action_correction);
        ProfileCreditCorrectionActivity correction = Next(profiles, ProfileCreditCorrectionActivity.class);

        correction.findViewById(R.id.btnDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 2 is the third month, matching the 03 in the stored
        // dates below.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Click(List(correction, R.id.listView1), PROFILE);
        ProfileCreditCountCorrectionActivity count = Next(correction, ProfileCreditCountCorrectionActivity.class);

        ListView employees = List(count, R.id.listView1);
        assertEquals(1, employees.getAdapter().getCount());
        ((ListViewHolderProfileCredit) Row(employees, "Bob Diaz (000102)").getTag()).txtNewCount.setText("2");
        Press(count, "Done");

        assertEquals("2", Scalar("SELECT SUM(intCount) FROM DATACOUNTS WHERE strBadgeID = 'B0102' AND dtmDate = '20240305'"));
        // Each stored date is the picked day, not today, in the form each column uses: MM/dd/yyyy,
        // yyyy-MM-dd followed by a time, and yyyyMMdd at the head of the timestamp.
        assertEquals("03/05/2024", Scalar("SELECT dtmDate FROM DATALOGS WHERE strDate = '20240305'"));
        assertTrue(Scalar("SELECT strDateTime2 FROM DATALOGS WHERE strDate = '20240305'").startsWith("2024-03-05 "));
        assertTrue(Scalar("SELECT TimeStamp FROM RAWDATA WHERE Value = '0000KC'").startsWith("20240305"));
    }

    // ---- Group credit

    @Test
    public void creditsAGroupCountHidingCreditedProfiles() {
        // A second profile that already has a group count of 10, so the list starts with two rows
        // and Hide credited leaves only PROFILE.
        Exec("INSERT INTO DATADAILY (BadgeID, strDate, dtmDate, StartScan, strProfileID) VALUES ('B0102', ?, '', '07:00', 'North,Pears')", TODAY);
        Exec("INSERT INTO GROUPCOUNTS (strProfileID, intCount, dtmDate) VALUES ('North,Pears', 10, ?)", TODAY);
        GroupCreditCountActivity group = Open(R.id.btnMainGroupCreditCount, GroupCreditCountActivity.class);
        assertEquals(2, List(group, R.id.listView1).getAdapter().getCount());

        Press(group, "Hide credited");
        ListView uncredited = List(group, R.id.listView1);
        assertEquals(1, uncredited.getAdapter().getCount());
        ((ListViewHolderGroupCredit) Row(uncredited, PROFILE).getTag()).txtNewCount.setText("4");
        Press(group, "Done");

        assertEquals("4", Scalar("SELECT intCount FROM GROUPCOUNTS WHERE strProfileID = ? AND dtmDate = ?", PROFILE, TODAY));
        // The result extra joins the profile id and the new count with "==".
        assertEquals(PROFILE + "==4", shadowOf(group).getResultIntent().getStringExtra("result"));
    }

    // ---- Added time and pieces

    @Test
    public void addsTimeAndPiecesForAnEmployee() {
        AddTimeGroupCreditActivity profiles = Open(R.id.btnMainAddTimeGroupCredit, AddTimeGroupCreditActivity.class);
        Click(List(profiles, R.id.listView1), PROFILE);
        AddTimeGroupCreditCountActivity addTime = Next(profiles, AddTimeGroupCreditCountActivity.class);
        // Opening the count screen already writes the profile's element ButtonIDs, before anything
        // is saved.
        assertEquals("B0001 B0002", RawData());

        ListViewHolderAddTimeGroupCredit ann = (ListViewHolderAddTimeGroupCredit) Row(List(addTime, R.id.listView1), "Ann Lee (000101)").getTag();
        ann.txtTime.setText("01:30");
        ann.txtPieces.setText("20");
        // With unsaved edits, back asks first instead of finishing.
        addTime.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("are you sure? You haven’t saved yet", shadowOf(prompt).getMessage().toString());
        // The negative button cancels leaving, so the screen stays open with the typed values.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(addTime.isFinishing());

        Press(addTime, "Done");
        assertEquals("20", Scalar("SELECT strPieces FROM ADDTIMEGROUP WHERE strBadgeID = 'B0101' AND strProfileID = ? AND strTime = '01:30'", PROFILE));
        // Ann's ButtonID appears twice, once after the time codes and once after the pieces, here
        // 20 padded to twelve digits and followed by K.
        assertEquals("B0001 B0002 0000K1 0000K3 0000K0 0ADDTM B0101 00KCAN 000000000020K B0101", RawData());
        // saved times are locked
        assertFalse(((ListViewHolderAddTimeGroupCredit) Row(List(addTime, R.id.listView1), "Ann Lee (000101)").getTag()).txtTime.isEnabled());
    }

    @Test
    public void aTimeTypedAgainAfterClearingGetsItsColon() {
        AddTimeGroupCreditActivity profiles = Open(R.id.btnMainAddTimeGroupCredit, AddTimeGroupCreditActivity.class);
        Click(List(profiles, R.id.listView1), PROFILE);
        AddTimeGroupCreditCountActivity addTime = Next(profiles, AddTimeGroupCreditCountActivity.class);
        EditText time = ((ListViewHolderAddTimeGroupCredit) Row(List(addTime, R.id.listView1), "Ann Lee (000101)").getTag()).txtTime;
        // Keys are appended one by one, as they are typed, so the field's formatting runs on each
        // one; after the field is cleared, "0200" must again come out as "02:00".
        time.append("0");
        time.append("1");
        time.setText("");
        for (char key : "0200".toCharArray()) time.append(String.valueOf(key));
        assertEquals("02:00", time.getText().toString());
    }

    @Test
    public void aKeypadValueOfTheProfileIsSavedWithoutItsMarkerInAnyCase() {
        // The element is named {KEYPAD} while the daily profile id holds {Keypad} 12, so the
        // marker must match regardless of case.
        Exec("INSERT INTO BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) VALUES ('P09', 'Profile', 'Element', 'B0009', '{KEYPAD}', 'Crop')");
        Exec("UPDATE DATADAILY SET strProfileID = 'North,{Keypad} 12'");
        AddTimeGroupCreditActivity profiles = Open(R.id.btnMainAddTimeGroupCredit, AddTimeGroupCreditActivity.class);
        Click(List(profiles, R.id.listView1), "North,{Keypad} 12");
        Next(profiles, AddTimeGroupCreditCountActivity.class);
        // North's ButtonID, then the typed 12 padded to twelve digits with a K, then the keypad
        // element's ButtonID B0009; the marker text itself is not written.
        assertEquals("B0001 000000000012K B0009", RawData());
    }

    // ---- Product quantities

    @Test
    public void updatesAProductQuantityOfTheProfile() {
        // Sets the profile that the fill screen works on.
        WinFunction.setPreference(hub, "strProfileID", PROFILE);
        FillQtyByProfileActivity fill = Open(R.id.btnMainFillQtyByProfile, FillQtyByProfileActivity.class);
        ListView products = List(fill, R.id.list_view);
        assertEquals(2, products.getAdapter().getCount());
        Click(products, "Pears");
        UpdateFillQtyProfileActivity update = Next(fill, UpdateFillQtyProfileActivity.class);
        // No DATACOUNTSPROFILE row exists yet, so the old quantity shows 0.
        assertEquals("0", ((TextView) update.findViewById(R.id.txtProfileCountEditOldQty)).getText().toString());

        ((EditText) update.findViewById(R.id.txtProfileCountEditNewQty)).setText("12");
        Press(update, "Update");
        assertTrue(update.isFinishing());
        assertEquals("12", Scalar("SELECT intCount FROM DATACOUNTSPROFILE WHERE strProfileID = ? AND strProductID = 'Pears' AND dtmDate = ?", PROFILE, TODAY));
        // The product id, then a code, the new quantity padded to twelve digits with a K, and
        // DISTRIBUTE.
        assertEquals("Pears 0000KC 000000000012K DISTRIBUTE", RawData());

        // The update's result intent is handed to the list by hand, after which the Pears row
        // shows 12.
        shadowOf(fill).receiveResult(new Intent(fill, UpdateFillQtyProfileActivity.class), Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertTrue(Shows(Row(List(fill, R.id.list_view), "Pears"), "12"));
    }

    @Test
    public void setsAMultipackQuantityAndConfirmsTheMultipacks() {
        // the multipack counts that the count screen keeps
        Exec("INSERT INTO MultiPackCountTemp (strPackID, strPack, intCount) VALUES ('B0002', 'Apples', 3), ('B0003', 'Pears', 0)");
        UpdateFillQtyMultiPack update = Open(R.id.btnMainUpdateFillQtyMultiPack, UpdateFillQtyMultiPack.class);
        // The screen offers the Pears pack, whose count is still 0, not Apples with 3.
        assertEquals("B0003", ((TextView) update.findViewById(R.id.txtProfileCountEditProductID)).getText().toString());
        ((EditText) update.findViewById(R.id.txtProfileCountEditNewQty)).setText("6");
        Press(update, "Update");
        // The new quantity replaces the 0 in MultiPackCountTemp.
        assertEquals("6", Scalar("SELECT intCount FROM MultiPackCountTemp WHERE strPack = 'Pears'"));

        ReviewMultiPackActivity review = Open(R.id.btnMainReviewMultiPack, ReviewMultiPackActivity.class);
        assertEquals(2, List(review, R.id.list_view).getAdapter().getCount());
        Press(review, "Confirm");
        // Confirm asks first; only the positive button finishes the review with RESULT_OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(review.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
    }

    @Test
    public void multipackLimitDialogShowsTheLimitAsSet() {
        Exec("INSERT INTO MultiPackCountTemp (strPackID, strPack, intCount) VALUES ('B0003', 'Pears', 0)");
        // A limit with decimals; 11 is above it, and the message must show 10.05 exactly as
        // stored, not rounded or reformatted.
        Exec("INSERT INTO OPTIONS (Entry, Value) VALUES ('MaxProductLimit', '10.05')");
        UpdateFillQtyMultiPack update = Open(R.id.btnMainUpdateFillQtyMultiPack, UpdateFillQtyMultiPack.class);
        ((EditText) update.findViewById(R.id.txtProfileCountEditNewQty)).setText("11");
        Press(update, "Update");
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("This exceeds the max limit (10.05). Are you sure you want to continue?", message.getText().toString());
    }

    @Test
    public void blankAndNonNumericQuantitiesAreRefused() {
        WinFunction.setPreference(hub, "strProfileID", PROFILE);
        FillQtyByProfileActivity fill = Open(R.id.btnMainFillQtyByProfile, FillQtyByProfileActivity.class);
        Click(List(fill, R.id.list_view), "Apples");
        UpdateFillQtyProfileActivity update = Next(fill, UpdateFillQtyProfileActivity.class);
        TextView message = update.findViewById(R.id.txtProfileCountEditMessage);
        // An empty quantity is refused with the first message.
        Press(update, "Update");
        assertEquals("You should fill new qty!", message.getText().toString());
        ((EditText) update.findViewById(R.id.txtProfileCountEditNewQty)).setText("1O");
        Press(update, "Update");
        assertEquals("You should fill new qty with valid number !", message.getText().toString());
        assertFalse(update.isFinishing());
        // Neither refused quantity writes anything to RAWDATA.
        assertNull(RawData());

        // a credited count that is not a number saves nothing
        ProfileCreditActivity profiles = Open(R.id.btnMainProfileCredit, ProfileCreditActivity.class);
        Click(List(profiles, R.id.listView1), PROFILE);
        ProfileCreditCountActivity count = Next(profiles, ProfileCreditCountActivity.class);
        ((ListViewHolderProfileCredit) Row(List(count, R.id.listView1), "Ann Lee (000101)").getTag()).txtNewCount.setText("x");
        Press(count, "Done");
        // The toast names the employee by description only, without the BadgeID.
        assertEquals("Count should be a number: Ann Lee", ShadowToast.getTextOfLatestToast());
        // The bad count also saves no DATACOUNTS row.
        assertEquals("0", Scalar("SELECT COUNT(*) FROM DATACOUNTS"));
        assertNull(RawData());
    }

    // ---- Review of time events

    @Test
    public void reviewsTodaysTimeEventsEditsOneLiveAndAddsOne() throws Exception {
        // Started for the live report checked below; stop ends it after the test.
        WebStandIn.Start();
        Exec("UPDATE SETUP SET strSetupDefaultBadgeNo = '101'");
        // DTDatabaseName "FieldDB" matches the name of the posted file checked below.
        Exec("INSERT INTO OPTIONS (Entry, Value) VALUES ('LiveDataReport', '1'), ('DTDatabaseName', 'FieldDB')");
        // Timestamps are the date, then HHmm, then three more digits; both rows share 07:00, so
        // the edit below moves them together.
        Exec("INSERT INTO RAWDATA (TimeStamp, Value, Sent) VALUES (?, 'SLOGIN', 0), (?, 'B0101', 0)", TODAY + "0700000", TODAY + "0700000");

        ReviewScanSingleActivity review = Open(R.id.btnMainReviewScanSingle, ReviewScanSingleActivity.class);
        ListView events = List(review, R.id.list_view);
        Click(events, "Scan In");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.txtSPInput)).setText("07:15");
        dialog.findViewById(R.id.btnSPSave).performClick();

        // Both rows now carry the date followed by 0715000, and none is left at 07:00.
        assertEquals("SLOGIN B0101", Scalar("SELECT group_concat(Value, ' ') FROM RAWDATA WHERE TimeStamp = ?", TODAY + "0715000"));
        assertEquals("0", Scalar("SELECT COUNT(*) FROM RAWDATA WHERE TimeStamp LIKE ?", TODAY + "0700%"));
        File posted = new File(WebStandIn.Folder(), "devices/" + WebStandIn.DEVICE_ID + "/reviews/FieldDB.txt");
        // The post is written asynchronously, so the test waits until the file exists.
        WebStandIn.Until(posted::exists);
        String json = new String(Files.readAllBytes(posted.toPath()), "UTF-8");
        // The posted event carries Ann's BadgeID 000101 and the new time with seconds, in
        // yyyy-MM-dd HH:mm:ss form.
        assertTrue(json, json.contains("\"eventType\":\"2\"") && json.contains("\"badgeId\":\"000101\"")
                && json.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 07:15:00"));

        Press(review, "Add activity");
        ReviewAddActivity add = Next(review, ReviewAddActivity.class);
        add.findViewById(R.id.rdStartLunch).performClick();
        ((EditText) add.findViewById(R.id.txtTime)).setText("12:00");
        Press(add, "Save");
        // Start Lunch is written as SLUN01 followed by the default badge's ButtonID B0101, both
        // stamped at 12:00.
        assertEquals("SLUN01 B0101", Scalar("SELECT group_concat(Value, ' ') FROM RAWDATA WHERE TimeStamp = ?", TODAY + "1200000"));
        shadowOf(review).receiveResult(new Intent(review, ReviewAddActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        ListView rows = List(review, R.id.list_view);
        String shown = "";
        // Rows are built straight from the adapter, so the check does not depend on which rows are
        // laid out.
        for (int i = 0; i < rows.getCount(); i++) shown += ProfileTest.Texts(rows.getAdapter().getView(i, null, rows));
        assertTrue(shown, shown.contains("|12:00|Start Lunch|"));
    }

    @Test
    public void anActivityAddedWithoutADefaultBadgeSavesNoEmptyRow() {
        // No default badge is set in this test, so no badge row should follow the new event.
        ReviewScanSingleActivity review = Open(R.id.btnMainReviewScanSingle, ReviewScanSingleActivity.class);
        Press(review, "Add activity");
        ReviewAddActivity add = Next(review, ReviewAddActivity.class);
        add.findViewById(R.id.rdStartBreak).performClick();
        ((EditText) add.findViewById(R.id.txtTime)).setText("10:00");
        Press(add, "Save");
        assertEquals("SBRK01", RawData());
        // Exactly one row, so no empty badge value was added.
        assertEquals("1", Scalar("SELECT COUNT(*) FROM RAWDATA"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void anEventSavedAgainAtItsOwnTimeIsKept() {
        Exec("INSERT INTO RAWDATA (TimeStamp, Value, Sent) VALUES (?, 'SLOGIN', 0)", TODAY + "0700000");
        ReviewScanSingleActivity review = Open(R.id.btnMainReviewScanSingle, ReviewScanSingleActivity.class);
        Click(List(review, R.id.list_view), "Scan In");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog opens with the event's current time.
        assertEquals("07:00", ((EditText) dialog.findViewById(R.id.txtSPInput)).getText().toString());
        dialog.findViewById(R.id.btnSPSave).performClick();

        // Saving the unchanged time keeps the single row instead of deleting it.
        assertEquals("SLOGIN", Scalar("SELECT group_concat(Value, ' ') FROM RAWDATA WHERE TimeStamp = ?", TODAY + "0700000"));
        assertEquals("1", Scalar("SELECT COUNT(*) FROM RAWDATA"));
    }

    @Test
    public void anEventTimeWithAOneDigitHourIsStampedWithTwoDigits() {
        Exec("INSERT INTO RAWDATA (TimeStamp, Value, Sent) VALUES (?, 'SLOGIN', 0)", TODAY + "0700000");
        ReviewScanSingleActivity review = Open(R.id.btnMainReviewScanSingle, ReviewScanSingleActivity.class);
        Click(List(review, R.id.list_view), "Scan In");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.txtSPInput)).setText("7:30");
        dialog.findViewById(R.id.btnSPSave).performClick();

        assertEquals(TODAY + "0730000", Scalar("SELECT TimeStamp FROM RAWDATA"));
    }

    // ---- SKU

    @Test
    public void setsTheSkuOfAnEmployee() {
        ProfileInfoSkuActivity profiles = Open(R.id.btnMainProfileInfoSku, ProfileInfoSkuActivity.class);
        Click(List(profiles, R.id.listView1), PROFILE);
        ProfileInfoSkuDetailActivity detail = Next(profiles, ProfileInfoSkuDetailActivity.class);
        ((ListViewHolderProfileSKU) Row(List(detail, R.id.listView1), "Bob Diaz (000102)").getTag()).txtNewSKU.setText("A3");
        Press(detail, "Done");

        // The SKU is stored for Bob's ButtonID B0102 under PROFILE for today.
        assertEquals("A3", Scalar("SELECT strSKU FROM TrSKU WHERE strBadgeID = 'B0102' AND strProfileID = ? AND dtmDate = ?", PROFILE, TODAY));
        // The profile's element ButtonIDs, then the codes, with Bob's ButtonID last.
        assertEquals("B0001 B0002 000TP2 0000KA 0000K3 B0102", RawData());
    }

    @Test
    public void theSkuOfACrewProfileSavesNoEmptyProfileId() {
        // The crew's profile leaves out its team level, as the crew screens write it.
        Exec("UPDATE LEVELS SET lvlOrder = 3 WHERE lvlName = 'Crop'");
        // The levels are now Farm, Team, Crop, but PROFILE has no Team element, so that level
        // stays unfilled.
        Exec("INSERT INTO LEVELS (lvlOrder, lvlName) VALUES (2, 'Team')");
        Exec("INSERT INTO BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) VALUES ('T1', 'Profile', 'Element', 'T1', 'Team One', 'Team')");
        ProfileInfoSkuActivity profiles = Open(R.id.btnMainProfileInfoSku, ProfileInfoSkuActivity.class);
        Click(List(profiles, R.id.listView1), PROFILE);
        ProfileInfoSkuDetailActivity detail = Next(profiles, ProfileInfoSkuDetailActivity.class);
        ((ListViewHolderProfileSKU) Row(List(detail, R.id.listView1), "Bob Diaz (000102)").getTag()).txtNewSKU.setText("A3");
        Press(detail, "Done");
        assertEquals("A3", Scalar("SELECT strSKU FROM TrSKU WHERE strBadgeID = 'B0102' AND strProfileID = ?", PROFILE));
        // The unfilled Team level must not produce a RAWDATA row with an empty value.
        assertEquals("0", Scalar("SELECT COUNT(*) FROM RAWDATA WHERE Value = ''"));
    }

    // ---- Packs

    @Test
    public void choosesPacksOfTheProfile() {
        WinFunction.setPreference(hub, "strProfileID", PROFILE);
        // With ProfilePack set to 2, the pack list is expected to show two entries.
        Exec("INSERT INTO OPTIONS (Entry, Value) VALUES ('ProfilePack', '2')");
        PackFilterActivity packs = Open(R.id.btnMainPackFilter, PackFilterActivity.class);
        ListView list = List(packs, R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        Click(list, "Pears");
        Press(packs, "Done");

        // Only the clicked pack is saved for PROFILE today.
        assertEquals("Pears", Scalar("SELECT group_concat(strPack) FROM MsPackFilter WHERE strProfile = ? AND strDate = ?", PROFILE, TODAY));
        // Pears' ButtonID B0003, then the code.
        assertEquals("B0003 0TMOVE", RawData());
        assertEquals(Activity.RESULT_OK, shadowOf(packs).getResultCode());
    }
}
