/*
 * Robolectric tests of the profile pickers and list pickers opened from the hub. Static helpers
 * seed LEVELS and BADGES, open a screen by clicking a hub button, tap list rows by their visible
 * text, and return a finished screen's RESULT_OK intent to its caller. The current profile lives
 * in the strProfileID preference as comma-joined element descriptions, such as
 * "Apples,North,Piece". Level edits travel from ShowLevelProfileFromListActivity back to the hub,
 * which then opens ProfilePartActivity for one level or ProfileMultiplePartActivity for several.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Exec;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Hub;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Next;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Scalar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The profile pickers and the list pickers, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void sounds() {
        // Each test plays its sounds against a 100 ms media info with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    // ---- steps shared with TimeEventTest ----

    /** Levels Crop, Field, Rate (with a keypad element), Row (the ProfileRows level) and Activity (single pass). */
    static void Profiles() {
        // Each inner array holds a level name followed by its two elements. The keypad element of
        // Rate is marked by its "{KEYPAD}" prefix.
        String[][] levels = {{"Crop", "Apples", "Pears"}, {"Field", "North", "South"}, {"Rate", "{KEYPAD} Rate", "Piece"}, {"Row", "Row 1", "Row 2"}};
        for (int i = 0; i < levels.length; i++) {
            // lvlOrder runs 1 to 4 from i + 1. The level-change list labels its rows with this
            // number, for example "2-Field".
            Exec("insert into LEVELS (lvlOrder, lvlName) values (?, ?)", i + 1, levels[i][0]);
            for (int j = 1; j <= 2; j++) {
                // IDs follow the level index and element number. For i = 2 and j = 1 the badge is
                // P21, the button 0P21, the description "{KEYPAD} Rate" and Misc "Rate". Misc
                // holds the element's level name.
                Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values (?, 'Profile', 'Element', ?, ?, ?)",
                        "P" + i + j, "0P" + i + j, levels[i][j], levels[i][0]);
            }
        }
        // Activity is level 5 and holds two single-pass elements. The level-by-level picker still
        // counts only three steps, so neither Row nor Activity is a step there.
        Exec("insert into LEVELS (lvlOrder, lvlName) values (5, 'Activity')");
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('0SP1', 'Profile', 'Single Pass', '0SPSCK', 'Sick leave', 'Activity')");
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('0SP2', 'Profile', 'Single Pass', '0SPTRN', 'Training', 'Activity')");
        // ProfileRows names the level the rows screen lists.
        Exec("insert into OPTIONS (Entry, Value) values ('ProfileRows', 'Row')");
    }

    /** Employees Ann Lee (badge 000123, button E00123) and Bob Ray (000456, E00456). */
    static void Employees() {
        // Badges 000123 and 000456 carry buttons E00123 and E00456. The lookup and log tests match
        // on those buttons.
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000123', 'Employee', '', 'E00123', 'Ann Lee', 'EMP123')");
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000456', 'Employee', '', 'E00456', 'Bob Ray', 'EMP456')");
    }

    static String Today() {
        // The date is formatted as eight digits, year then month then day, which is the form the
        // DATADAILY and MsProfile rows use for strDate.
        return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
    }

    static <T extends Activity> T Open(Activity from, int buttonId, Class<T> next) {
        // The click must start the requested screen class, or Next cannot return it.
        from.findViewById(buttonId).performClick();
        return Next(from, next);
    }

    /** Taps the row of a list that shows the given text, as a finger would. */
    static void Tap(Activity screen, int listId, String text) {
        // Rows are built with getView and no convertView, so every row is checked, including ones
        // a real list would not have laid out.
        ListView list = screen.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Matching is by substring over all the row's texts, and the first hit wins. "Bob Ray"
            // therefore matches the row "Bob Ray (000456) _ E00456", and "3-Rate" matches "3-Rate
            // : {KEYPAD} Rate".
            if (Texts(row).contains(text)) {
                // performItemClick passes the position and the adapter's item ID, so the list's
                // item-click listener runs as it would for a touch.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // The error reports the row count to show how large the list was when nothing matched.
        throw new AssertionError("no row " + text + " in " + list.getAdapter().getCount() + " rows");
    }

    /**
     * The walk is depth-first and appends "|" after each TextView's text. A row holding the
     * TextViews "24" and "x" yields "24|x|". A TextView is not searched below, and other non-group
     * views add nothing.
     */
    static String Texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String s = "";
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += Texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    static String Text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The result a finished screen hands back. */
    static Intent Returned(Activity screen) {
        // Results are read only from screens that called finish with RESULT_OK. Any other outcome
        // fails here with a message.
        assertTrue("the screen did not finish", screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /** Hands a finished screen's result back to the screen that opened it. */
    static void Back(Activity screen, Activity caller) {
        Returned(screen);
        // The screen's own intent is the request, so the caller's onActivityResult gets the
        // request code it used. The result code is always RESULT_OK because Returned has checked
        // it.
        shadowOf(caller).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    static String Profile(Activity any) {
        // The current profile is read back from the strProfileID preference.
        return WinFunction.getPreference(any, "strProfileID");
    }

    // ---- Profile pickers ----

    @Test
    public void pickAProfileLevelByLevelWithTheKeypadStep() {
        // Hub(false) is the mode in which the level-change button is hidden. The final assertion
        // checks that it is not shown.
        MainActivity hub = Hub(false);
        Profiles();
        ProfileActivity screen = Open(hub, R.id.btnMainProfile, ProfileActivity.class);
        // The picker has three steps, Crop, Field and Rate, even though five levels exist.
        assertEquals("Step 1 of 3 - SELECT CROP", Text(screen, R.id.txtInfoStep));
        Tap(screen, R.id.listView1, "Pears");
        Tap(screen, R.id.listView1, "South");
        assertEquals("Step 3 of 3 - SELECT RATE", Text(screen, R.id.txtInfoStep));
        // Tapping the keypad element opens a dialog instead of finishing the screen straight away.
        Tap(screen, R.id.listView1, "{KEYPAD} Rate");

        AlertDialog keypad = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) keypad.findViewById(R.id.txtSPInput)).setText("12:5");
        // The typed "12:5" comes back as "125", so the colon is not kept in prmKeypad.
        keypad.findViewById(R.id.btnSPSave).performClick();
        assertEquals("125", Returned(screen).getStringExtra("prmKeypad"));
        Back(screen, hub);
        // The stored profile keeps the keypad element's description, not the typed number.
        assertEquals("Pears,South,{KEYPAD} Rate", Profile(hub));
        // The level change walks the crew's skip list, so individual mode does not offer it.
        assertFalse(hub.findViewById(R.id.btnMainProfileLevels).isShown());
    }

    @Test
    public void aBackStepKeepsAnEarlierPickOfTheSameName() {
        MainActivity hub = Hub(false);
        Profiles();
        // A second "Apples" under Field puts the same name at two levels. Tap picks the first
        // matching row at each step.
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('P13', 'Profile', 'Element', '0P13', 'Apples', 'Field')");
        ProfileActivity screen = Open(hub, R.id.btnMainProfile, ProfileActivity.class);
        Tap(screen, R.id.listView1, "Apples");
        Tap(screen, R.id.listView1, "Apples");
        // The back step returns to the Field step. The result shows the Crop pick of "Apples" is
        // kept and only the Field pick is redone.
        shadowOf(screen).clickMenuItem(R.id.action_back);
        Tap(screen, R.id.listView1, "South");
        Tap(screen, R.id.listView1, "Piece");
        assertEquals("Apples,South,Piece", Returned(screen).getStringExtra("result"));
    }

    @Test
    public void theKeypadStaysOpenOnBackUntilSaved() {
        MainActivity hub = Hub(false);
        Profiles();
        ProfileActivity screen = Open(hub, R.id.btnMainProfile, ProfileActivity.class);
        Tap(screen, R.id.listView1, "Pears");
        Tap(screen, R.id.listView1, "South");
        Tap(screen, R.id.listView1, "{KEYPAD} Rate");
        AlertDialog keypad = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back on the keypad dialog leaves it showing, and only Save closes it with a value.
        keypad.onBackPressed();
        assertTrue(keypad.isShowing());
        ((EditText) keypad.findViewById(R.id.txtSPInput)).setText("7");
        keypad.findViewById(R.id.btnSPSave).performClick();
        assertEquals("7", Returned(screen).getStringExtra("prmKeypad"));
    }

    @Test
    public void changeOneLevelOfTheCurrentProfile() {
        // Hub(true) is the mode that shows the level-change button.
        MainActivity hub = Hub(true);
        Profiles();
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");
        ShowLevelProfileFromListActivity levels = Open(hub, R.id.btnMainProfileLevels, ShowLevelProfileFromListActivity.class);
        ListView list = levels.findViewById(R.id.list_view);
        // Only levels 1 to 3 are listed. Each row reads "order-Level : current value", for example
        // "2-Field : North".
        assertEquals(3, list.getCount());
        assertEquals("2-Field : North", list.getItemAtPosition(1));
        Tap(levels, R.id.list_view, "2-Field : North");
        levels.findViewById(R.id.btnDoneCrew).performClick();
        // The done button returns the level order of the ticked row, here "2" for Field.
        assertEquals("2", Returned(levels).getStringExtra("result"));
        Back(levels, hub);

        ProfilePartActivity part = Next(hub, ProfilePartActivity.class);
        // The part screen shows the current value of the level being changed.
        assertEquals("North", Text(part, R.id.txtInfoProfile));
        Tap(part, R.id.listView1, "South");
        Back(part, hub);
        // Only the second part of the profile is replaced.
        assertEquals("Apples,South,Piece", Profile(hub));
    }

    @Test
    public void aChangedLevelLeavesTheOtherLevelsAsTheyWere() {
        MainActivity hub = Hub(true);
        Profiles();
        // The crop value "Northern Spy" contains the old field value "North". The expected result
        // shows the field is replaced by position: a text replace of "North" would give "Southern
        // Spy,South,Piece".
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('P03', 'Profile', 'Element', '0P03', 'Northern Spy', 'Crop')");
        WinFunction.setPreference(hub, "strProfileID", "Northern Spy,North,Piece");
        ShowLevelProfileFromListActivity levels = Open(hub, R.id.btnMainProfileLevels, ShowLevelProfileFromListActivity.class);
        Tap(levels, R.id.list_view, "2-Field : North");
        levels.findViewById(R.id.btnDoneCrew).performClick();
        Back(levels, hub);
        ProfilePartActivity part = Next(hub, ProfilePartActivity.class);
        // Changing a single level shows that level's place among the three steps.
        assertEquals("Step 2 of 3 - SELECT FIELD", Text(part, R.id.txtInfoStep));
        Tap(part, R.id.listView1, "South");
        Back(part, hub);
        assertEquals("Northern Spy,South,Piece", Profile(hub));
    }

    @Test
    public void aChangedLevelListsOnlyTheValuesMappedUnderItsParentLevel() {
        MainActivity hub = Hub(true);
        Profiles();
        // With strUseKeyList on, the listed values follow the mapping tables.
        Exec("update SETUP set strUseKeyList = '1'");
        Exec("insert into MAPPINGLEVELNEW (strLevel, strParent) values ('Rate', 'Field')");
        // Rate is mapped under Field, and Piece (P22, i = 2, j = 2) under North (P11). With the
        // current field North, the Rate list holds Piece alone.
        Exec("insert into MAPPINGPROFILE (strProfile, strParent) values ('P22', 'P11')");
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,{KEYPAD} Rate");
        ShowLevelProfileFromListActivity levels = Open(hub, R.id.btnMainProfileLevels, ShowLevelProfileFromListActivity.class);
        Tap(levels, R.id.list_view, "3-Rate");
        levels.findViewById(R.id.btnDoneCrew).performClick();
        Back(levels, hub);
        ListView values = Next(hub, ProfilePartActivity.class).findViewById(R.id.listView1);
        assertEquals(1, values.getCount());
        assertEquals("Piece", values.getItemAtPosition(0));
    }

    @Test
    public void changeSeveralLevelsOfTheCurrentProfile() {
        MainActivity hub = Hub(true);
        Profiles();
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");
        ShowLevelProfileFromListActivity levels = Open(hub, R.id.btnMainProfileLevels, ShowLevelProfileFromListActivity.class);
        // Ticking two levels sends the hub to the multiple-part screen, which steps through only
        // the ticked levels.
        Tap(levels, R.id.list_view, "1-Crop : Apples");
        Tap(levels, R.id.list_view, "3-Rate : Piece");
        levels.findViewById(R.id.btnDoneCrew).performClick();
        Back(levels, hub);

        ProfileMultiplePartActivity multi = Next(hub, ProfileMultiplePartActivity.class);
        assertEquals("Step 1 of 2 - SELECT CROP", Text(multi, R.id.txtInfoStep));
        Tap(multi, R.id.listView1, "Pears");
        assertEquals("Step 2 of 2 - SELECT RATE", Text(multi, R.id.txtInfoStep));
        Tap(multi, R.id.listView1, "{KEYPAD} Rate");
        // newprofile carries button IDs. Pears is element 2 of level index 0, giving 0P02, and the
        // keypad rate is 0P21.
        assertEquals("0P02,0P21", Returned(multi).getStringExtra("newprofile"));
        Back(multi, hub);
        // Field keeps its old value North, since it was not ticked.
        assertEquals("Pears,North,{KEYPAD} Rate", Profile(hub));
    }

    @Test
    public void aBackStepListsTheValuesMappedUnderTheLevelsParent() {
        MainActivity hub = Hub(true);
        Profiles();
        Exec("update SETUP set strUseKeyList = '1'");
        // South (P12) is mapped under Apples (P01), and no level mapping is added.
        Exec("insert into MAPPINGPROFILE (strProfile, strParent) values ('P12', 'P01')");
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");
        ShowLevelProfileFromListActivity levels = Open(hub, R.id.btnMainProfileLevels, ShowLevelProfileFromListActivity.class);
        Tap(levels, R.id.list_view, "2-Field : North");
        Tap(levels, R.id.list_view, "3-Rate : Piece");
        levels.findViewById(R.id.btnDoneCrew).performClick();
        Back(levels, hub);
        ProfileMultiplePartActivity multi = Next(hub, ProfileMultiplePartActivity.class);
        Tap(multi, R.id.listView1, "South");
        shadowOf(multi).clickMenuItem(R.id.action_back);
        ListView fields = multi.findViewById(R.id.listView1);
        // After the back step, the Field list offers only the value mapped under the current Crop
        // pick.
        assertEquals(1, fields.getCount());
        assertEquals("South", fields.getItemAtPosition(0));
        Tap(multi, R.id.listView1, "South");
        Tap(multi, R.id.listView1, "Piece");
        assertEquals("Apples,South,Piece", Returned(multi).getStringExtra("result"));
    }

    @Test
    public void pickARowAndASinglePassWithItsCount() {
        MainActivity hub = Hub(false);
        Profiles();
        ProfileRowsActivity rows = Open(hub, R.id.btnMainProfileRows, ProfileRowsActivity.class);
        // The rows screen lists the level named by ProfileRows as its one step.
        assertEquals("Step 1 of 1 - SELECT ROW", Text(rows, R.id.txtInfoStep));
        Tap(rows, R.id.listView1, "Row 2");
        Back(rows, hub);
        // The hub shows the picked row in a toast when the result comes back.
        assertEquals("Row 2", ShadowToast.getTextOfLatestToast());

        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");
        ProfileSinglePassActivity pass = Open(hub, R.id.btnMainSinglePass, ProfileSinglePassActivity.class);
        // The single-pass screen lists the single-pass elements of the Activity level.
        assertEquals("Step 1 of 1 - SELECT ACTIVITY", Text(pass, R.id.txtInfoStep));
        Tap(pass, R.id.listView1, "Training");
        assertEquals("Training", Returned(pass).getStringExtra("result"));

        // The option names the level in capitals while LEVELS has "Activity". The count screen
        // still finds the level, and its heading carries no step counter.
        Exec("insert into OPTIONS (Entry, Value) values ('SinglePassCount', 'ACTIVITY')");
        ProfileSinglePassCountActivity count = Open(hub, R.id.btnMainSinglePassCount, ProfileSinglePassCountActivity.class);
        assertEquals("SELECT ACTIVITY", Text(count, R.id.txtInfoStep));
        Tap(count, R.id.listView1, "Sick leave");
        assertEquals("Sick leave", Returned(count).getStringExtra("result"));
    }

    @Test
    public void theRowsLevelIsFoundAsSetupNamesIt() {
        MainActivity hub = Hub(false);
        Profiles();
        // The option value includes the order prefix, as in "4-Row", and the rows screen still
        // finds the level.
        Exec("update OPTIONS set Value = '4-Row' where Entry = 'ProfileRows'");
        ProfileRowsActivity rows = Open(hub, R.id.btnMainProfileRows, ProfileRowsActivity.class);
        Tap(rows, R.id.listView1, "Row 2");
        assertEquals("Row 2", Returned(rows).getStringExtra("result"));
    }

    @Test
    public void sickTimeThroughTheVmsLevelsThenTheBadge() {
        MainActivity hub = Hub(false);
        Profiles();
        Employees();
        WinFunction.setPreference(hub, "strProfileID", "Apples,North,Piece");
        ProfileVMSActivity vms = Open(hub, R.id.btnMainSick, ProfileVMSActivity.class);
        assertEquals("Step 1 of 1 - SELECT ACTIVITY", Text(vms, R.id.txtInfoStep));
        // Picking an activity moves straight on to the badge screen, with no result returned to
        // the hub.
        Tap(vms, R.id.listView1, "Sick leave");

        ScanBadgeActivity badge = Next(vms, ScanBadgeActivity.class);
        ((EditText) badge.findViewById(R.id.txtScanBadgeInput)).setText("123");
        badge.findViewById(R.id.btnScanBadgeOK).performClick();
        // The rows are ordered by TimeStamp, which shows the activity button logged before the
        // badge's button. The typed "123" resolves to badge 000123.
        assertEquals("0SPSCK,E00123", Scalar("select group_concat(Value) from (select Value from RAWDATA order by TimeStamp)"));
        // The log row ties the badge's button to the current profile. Its text starts with the
        // activity, the element and the employee's badge.
        assertEquals("1", Scalar("select count(*) from DATALOGS where BadgeID = 'E00123' and ProfileID = 'Apples,North,Piece'"
                + " and strLogTeks like 'SICK - Sick leave - Ann Lee (000123)%'"));
        assertTrue(badge.isFinishing());
    }

    // ---- List pickers ----

    @Test
    public void theValuePickersReturnTheTappedValue() {
        MainActivity hub = Hub(true);
        // Each MsCounts row is one quantity the count picker offers.
        Exec("insert into MsCounts (strCounts) values ('12'), ('24')");
        // A Combo badge's description is what the single-run picker lists and returns.
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('C1', 'Combo', '', 'C1', 'SRC North run', '')");
        ListQtyActivity qty = Open(hub, R.id.btnMainSelectCount, ListQtyActivity.class);
        Tap(qty, R.id.listView1, "24");
        Back(qty, hub);
        assertEquals("24", ShadowToast.getTextOfLatestToast());

        ListSelectSingleRunActivity run = Open(hub, R.id.btnMainSingleRun, ListSelectSingleRunActivity.class);
        Tap(run, R.id.listView1, "SRC North run");
        assertEquals("SRC North run", Returned(run).getStringExtra("result"));
    }

    @Test
    public void todaysProfilesBecomeTheCurrentProfile() {
        MainActivity hub = Hub(true);
        // Only the first shift is still open, with an empty EndScan. The active-profile list shows
        // one row, so closed shifts are left out.
        Exec("insert into DATADAILY (BadgeID, strDate, StartScan, EndScan, strProfileID) values ('E00123', ?, '07:00', '', 'Apples,North,Piece')", Today());
        Exec("insert into DATADAILY (BadgeID, strDate, StartScan, EndScan, strProfileID) values ('E00456', ?, '07:00', '08:00', 'Pears,South,Piece')", Today());
        // Today's-profile picker reads from MsProfile rows dated today.
        Exec("insert into MsProfile (strProfileID, strDate) values ('Pears,North,Piece', ?)", Today());
        ListSelectActiveProfileActivity active = Open(hub, R.id.btnMainActiveProfiles, ListSelectActiveProfileActivity.class);
        assertEquals(1, ((ListView) active.findViewById(R.id.listView1)).getCount());
        Tap(active, R.id.listView1, "Apples,North,Piece");
        Back(active, hub);
        assertEquals("Apples,North,Piece", Profile(hub));

        ListSelectProfileActivity today = Open(hub, R.id.btnMainTodayProfiles, ListSelectProfileActivity.class);
        Tap(today, R.id.listView1, "Pears,North,Piece");
        Back(today, hub);
        assertEquals("Pears,North,Piece", Profile(hub));
    }

    /** The employees picker of today's profile Apples,North,Piece. */
    private static LookupEmployeeByProfileActivity EmployeesOfApplesNorthPiece(MainActivity hub) {
        // The profile picked here is handed back to the hub, which then starts the employee picker
        // for that profile.
        LookupActiveProfileActivity profiles = Open(hub, R.id.btnMainEmployeesByProfile, LookupActiveProfileActivity.class);
        Tap(profiles, R.id.listView1, "Apples,North,Piece");
        Back(profiles, hub);
        return Next(hub, LookupEmployeeByProfileActivity.class);
    }

    @Test
    public void pickEmployeesWorkingOnAProfileToday() {
        MainActivity hub = Hub(true);
        Employees();
        // Both employees have an open shift today on the same profile.
        Exec("insert into DATADAILY (BadgeID, strDate, StartScan, EndScan, strProfileID) values ('E00123', ?, '07:00', '', 'Apples,North,Piece')", Today());
        Exec("insert into DATADAILY (BadgeID, strDate, StartScan, EndScan, strProfileID) values ('E00456', ?, '07:00', '', 'Apples,North,Piece')", Today());
        LookupEmployeeByProfileActivity employees = EmployeesOfApplesNorthPiece(hub);
        ListView list = employees.findViewById(R.id.list_view);
        // Rows read "description (badge) _ button". Position 1 is the second employee.
        assertEquals("Bob Ray (000456) _ E00456", list.getItemAtPosition(1));
        Tap(employees, R.id.list_view, "Bob Ray");
        employees.findViewById(R.id.btnDoneCrew).performClick();
        // prmBadgeID carries the button ID, not the badge number.
        assertEquals("E00456", Returned(employees).getStringExtra("prmBadgeID"));
    }

    @Test
    public void anEmployeeTickedBeforeASearchIsReturnedByButtonId() throws InterruptedException {
        MainActivity hub = Hub(true);
        Employees();
        // An employee whose name contains an underscore is added. The " _ " in each row separates
        // the name from the button ID.
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000789', 'Employee', '', 'E00789', 'Mary_Ann Cruz', 'EMP789')");
        Exec("insert into DATADAILY (BadgeID, strDate, StartScan, EndScan, strProfileID) values ('E00789', ?, '07:00', '', 'Apples,North,Piece')", Today());
        Exec("insert into DATADAILY (BadgeID, strDate, StartScan, EndScan, strProfileID) values ('E00456', ?, '07:00', '', 'Apples,North,Piece')", Today());
        LookupEmployeeByProfileActivity employees = EmployeesOfApplesNorthPiece(hub);
        Tap(employees, R.id.list_view, "Mary_Ann Cruz");
        ((EditText) employees.findViewById(R.id.inputSearch)).setText("Bob");
        ListView list = employees.findViewById(R.id.list_view);
        // The search filter may finish after setText, so the test waits until one row is left
        // before tapping.
        TeamCrewTest.Until(() -> list.getCount() == 1);
        Tap(employees, R.id.list_view, "Bob Ray");
        employees.findViewById(R.id.btnDoneCrew).performClick();
        // The employee ticked before the search is still returned although the filter hid that
        // row. IDs are joined with ";".
        assertEquals("E00456;E00789", Returned(employees).getStringExtra("prmBadgeID"));
    }
}
