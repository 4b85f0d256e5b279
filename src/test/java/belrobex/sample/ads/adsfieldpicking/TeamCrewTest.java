/*
 * Robolectric tests that drive the hub's crew entries and check the rows those screens write to
 * the database. The entries covered are adding employees to an active profile, crew notes, crew
 * login, the work-order picker, and moving employees between profiles or work orders. Each test
 * calls Open, which builds the hub, seeds the shared back-office data, runs the test's own setup
 * and clicks one entry, then takes the screen that click started. A child screen's result reaches
 * its parent only through Back, after the child has finished. The static helpers here are imported
 * by the other team tests, so their behaviour is shared.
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
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The crew screens of the hub's "Teams and crews" entries, and the steps the team tests share. */
@RunWith(RobolectricTestRunner.class)
public class TeamCrewTest {

    /**
     * Gives today in the eight-digit year-month-day form that the seeds write into strDate and
     * dtmDate, so seeded rows count as today's for the screens.
     */
    static String Today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /**
     * Deletes before inserting, so a second call for the same entry replaces the value instead of
     * leaving two rows. Tests rely on this to override an option that Data has already set.
     */
    static void Option(String entry, String value) {
        Exec("DELETE FROM OPTIONS WHERE Entry = ?", entry);
        Exec("INSERT INTO OPTIONS (Entry, Value) VALUES (?, ?)", entry, value);
    }

    /**
     * Type2 is always 'Element'. Employees get a six-digit ButtonID, and that is the value later
     * found in DATADAILY, RAWDATA and the team tables. Profiles use the same text for both IDs,
     * and their Misc holds the name of their level.
     */
    static void Badge(String type1, String badgeId, String buttonId, String description, String misc) {
        Exec("INSERT INTO BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) VALUES (?, ?, 'Element', ?, ?, ?)",
                badgeId, type1, buttonId, description, misc);
    }

    /** The back office's data: levels Farm, Team, Pack; two of each; employees Ann, Bob, Cid, Dee. */
    static void Data() {
        // Gives the three levels orders 1 to 3. The profiles below name their level in Misc.
        Exec("INSERT INTO LEVELS (lvlOrder, lvlName) VALUES (1, 'Farm'), (2, 'Team'), (3, 'Pack')");
        Badge("Profile", "F1", "F1", "North", "Farm");
        Badge("Profile", "F2", "F2", "South", "Farm");
        Badge("Profile", "T1", "T1", "Team One", "Team");
        Badge("Profile", "T2", "T2", "Team Two", "Team");
        Badge("Profile", "P1", "P1", "Box", "Pack");
        Badge("Profile", "P2", "P2", "Bag", "Pack");
        Badge("Employee", "E101", "000101", "Ann", "");
        Badge("Employee", "E102", "000102", "Bob", "");
        Badge("Employee", "E103", "000103", "Cid", "04A1B2C3D4E5");
        Badge("Employee", "E104", "000104", "Dee", "");
        // Each value pairs a level's order with its name as seeded in LEVELS above.
        Option("ProfileTeam", "2-Team");
        Option("ProfilePack", "3-Pack");
    }

    /**
     * Puts a badge into a team for today with an empty profile and a start of 00:00. The ButtonID
     * goes into the BadgeID column, so team rows are keyed by the six-digit number.
     */
    static void Member(String team, String buttonId) {
        Exec("INSERT INTO MsTeamDetail (dtmDate, TeamID, BadgeID, ProfileID, StartTime) VALUES (?, ?, ?, '', '00:00')", Today(), team, buttonId);
    }

    /** Clicks a list row, as a tap on it does. */
    static void Tap(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // performItemClick needs a row view, the position and the row id. Passing null as
        // convertView makes the adapter build a fresh view for that position.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /**
     * Returns the first row whose toString contains the text, so a short fragment such as "Dee" is
     * enough. A missing row fails the test with a message instead of returning an index the caller
     * would misuse.
     */
    static int Find(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains(text)) return i;
        }
        throw new AssertionError(text + " is not listed");
    }

    /** Waits (up to 20 s) for the condition, running the main looper meanwhile. */
    static void Until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 400 turns of 50 ms give the 20 s limit. Idling the main looper on each turn delivers
        // work the screen has posted, such as the filtered list after a search.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a timeout fails with this message
        // rather than passing silently.
        assertTrue("the screen did not get there in time", condition.getAsBoolean());
    }

    /** Hands a finished screen's result back to the screen that opened it. */
    static void Back(Activity child, Activity parent) {
        // The child must already have called finish. Its own intent serves as the request intent,
        // and its result code and data are delivered to the parent's result handler.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String Text(ListView list, int position, int id) {
        // Builds a fresh row view for the position and reads the text of one of its TextViews by
        // id, as the row would show it.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static long Count(String sql, String... args) {
        // Callers pass a table and an optional WHERE clause, e.g. "RAWDATA" counts all rows.
        // Scalar returns text, so the count is parsed into a long.
        return Long.parseLong(Scalar("SELECT COUNT(*) FROM " + sql, args));
    }


    /**
     * Set by Open so a test can hand a child's result back to the hub.
     */
    private MainActivity hub;

    /** The hub in crew mode with the back office's data, the given entry clicked. */
    private <T extends Activity> T Open(int button, Class<T> screen, Runnable backOffice) {
        // Data and the test's setup run after the hub is up and before the click, so the screen
        // opened by the click reads them.
        hub = Hub(true);
        Data();
        backOffice.run();
        hub.findViewById(button).performClick();
        return Next(hub, screen);
    }

    /** Ann and Bob work under North today, Cid under South. */
    private static final String WORKING = "INSERT INTO DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, strProfileID, strSinglePass)"
            + " VALUES ('000101', ?, '', '07:00', '', 'North', ''), ('000102', ?, '', '07:00', '', 'North', ''), ('000103', ?, '', '07:00', '', 'South', '')";

    /**
     * The same date fills the three strDate placeholders, one for each row. An empty EndScan marks
     * an open login, so North and South become the two active profiles.
     */
    private static void Working() {
        Exec(WORKING, Today(), Today(), Today());
    }

    /** The add screen of North, the first of the active profiles. */
    private AddEmployees AddToNorth() {
        // Position 0 is North, as the first test confirms through txtProfile.
        ListActiveProfileActivity active = Open(R.id.btnMainAddEmployees, ListActiveProfileActivity.class, TeamCrewTest::Working);
        Tap(active.findViewById(R.id.listView1), 0);
        return Next(active, AddEmployees.class);
    }

    /**
     * Sets the crew level option and adds two profiles whose Misc is Crew. No LEVELS row is added
     * for Crew.
     */
    private static void Crews() {
        Option("ProfileCrew", "4-Crew");
        Badge("Profile", "C1", "C1", "Crew A", "Crew");
        Badge("Profile", "C2", "C2", "Crew B", "Crew");
    }

    @Test
    public void employeesAreAddedToAnActiveProfileByBadgeAndFromTheList() {
        ListActiveProfileActivity active = Open(R.id.btnMainAddEmployees, ListActiveProfileActivity.class, TeamCrewTest::Working);
        ListView profiles = active.findViewById(R.id.listView1);
        // The two active profiles come from Working: North with Ann and Bob, South with Cid.
        assertEquals(2, profiles.getCount());
        Tap(profiles, 0);
        AddEmployees add = Next(active, AddEmployees.class);
        assertEquals("North", ((TextView) add.findViewById(R.id.txtProfile)).getText().toString());

        ((TextView) add.findViewById(R.id.txtBadgeID)).setText("103");
        // "103" finds Cid's badge 000103 even without its leading zeros.
        add.findViewById(R.id.btnOK).performClick();
        ((TextView) add.findViewById(R.id.txtBadgeID)).setText("999");
        add.findViewById(R.id.btnOK).performClick();
        // An unknown badge only sets the message, so the list keeps Cid alone from the typed
        // entries.
        assertEquals("Data not found", ((TextView) add.findViewById(R.id.txtMessage)).getText().toString());
        add.findViewById(R.id.btnAddEmployee).performClick();
        AddEmployeeAddFromListActivity pick = Next(add, AddEmployeeAddFromListActivity.class);
        ListView list = pick.findViewById(R.id.list_view);
        assertEquals(3, list.getCount());
        list.setItemChecked(Find(list, "Dee"), true);
        pick.findViewById(R.id.btnDoneCrew).performClick();
        // The pick screen's ticked employees reach the add screen only through this result.
        Back(pick, add);
        assertEquals(3, ((ListView) add.findViewById(R.id.list_view)).getCount());

        // On Done, each added badge gets an open DATADAILY row under North. RAWDATA gets North's
        // ButtonID F1 first, then the badges in the order they were added.
        add.findViewById(R.id.btnDone).performClick();
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000103' AND strProfileID = 'North' AND EndScan = ''"));
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000104' AND strProfileID = 'North' AND EndScan = ''"));
        assertEquals("F1,000103,000104", Scalar("SELECT GROUP_CONCAT(Value) FROM (SELECT Value FROM RAWDATA ORDER BY ID)"));
        Back(add, active);
        assertEquals(2, profiles.getCount());
    }

    @Test
    public void theRowsOfOneAddKeepTheirOrderInTheirStamps() {
        AddEmployees add = AddToNorth();
        for (String badge : new String[]{"103", "104"}) {
            ((TextView) add.findViewById(R.id.txtBadgeID)).setText(badge);
            add.findViewById(R.id.btnOK).performClick();
        }
        add.findViewById(R.id.btnDone).performClick();
        // Three distinct stamps for F1 and the two badges mean each row gets its own TimeStamp, so
        // sorting by stamp gives the same order as sorting by ID.
        assertEquals("3", Scalar("SELECT COUNT(DISTINCT TimeStamp) FROM RAWDATA"));
        assertEquals("F1,000103,000104", Scalar("SELECT GROUP_CONCAT(Value) FROM (SELECT Value FROM RAWDATA ORDER BY TimeStamp)"));
    }

    @Test
    public void doneWithNoEmployeeAddedSavesNothing() {
        AddEmployees add = AddToNorth();
        // With nothing added, Done writes no RAWDATA and leaves the screen open.
        add.findViewById(R.id.btnDone).performClick();
        assertEquals(0, Count("RAWDATA"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void aSecondScanOfTheSameBadgeSaysItIsListed() {
        AddEmployees add = AddToNorth();
        for (int i = 0; i < 2; i++) {
            // Each broadcast is handled before the next is sent because the looper is idled in
            // between. The second scan of 000104 is then refused as a duplicate.
            add.sendBroadcast(new Intent("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP").putExtra("Decoder_Data", "000104"));
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Employee already exist in list", ((TextView) add.findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void anEmployeeTickedBeforeASearchIsAdded() throws InterruptedException {
        AddEmployees add = AddToNorth();
        add.findViewById(R.id.btnAddEmployee).performClick();
        AddEmployeeAddFromListActivity pick = Next(add, AddEmployeeAddFromListActivity.class);
        ListView list = pick.findViewById(R.id.list_view);
        // Ann is ticked before the search narrows the list to Dee alone. The result holds only
        // 000101, so the tick survives the filter and Dee is not ticked.
        list.setItemChecked(Find(list, "Ann"), true);
        ((EditText) pick.findViewById(R.id.inputSearch)).setText("Dee");
        // The filter's result arrives through the looper, so the test waits until the list has one
        // row.
        Until(() -> list.getAdapter().getCount() == 1);
        pick.findViewById(R.id.btnDoneCrew).performClick();
        assertEquals("000101", shadowOf(pick).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void crewNotesAreSavedToTodaysLog() {
        AddCrewFromListActivity crews = Open(R.id.btnMainCrewNotes, AddCrewFromListActivity.class, TeamCrewTest::Crews);
        ListView list = crews.findViewById(R.id.list_view);
        // Only the two crew profiles from Crews are listed, not the farm, team or pack profiles.
        assertEquals(2, list.getCount());
        list.setItemChecked(Find(list, "Crew B"), true);
        crews.findViewById(R.id.btnDoneCrew).performClick();

        AddNotes notes = Next(crews, AddNotes.class);
        TextView text = notes.findViewById(R.id.txtNotes);
        // The notes screen opens with a header that names the ticked crews, one per line, followed
        // by the NOTES label.
        assertEquals("List Of Crews : \nCrew B\nNOTES :\n", text.getText().toString());
        text.append("Rain at noon");
        notes.findViewById(R.id.btnSave).performClick();
        assertTrue(notes.isFinishing());
        // Saving stores the whole text, header included, as today's DATALOGS entry.
        assertEquals("List Of Crews : \nCrew B\nNOTES :\nRain at noon", Scalar("SELECT strLogTeks FROM DATALOGS WHERE strDate = ?", Today()));
    }

    @Test
    public void aCrewTickedBeforeASearchGoesToTheNotes() throws InterruptedException {
        AddCrewFromListActivity crews = Open(R.id.btnMainCrewNotes, AddCrewFromListActivity.class, TeamCrewTest::Crews);
        ListView list = crews.findViewById(R.id.list_view);
        list.setItemChecked(Find(list, "Crew A"), true);
        ((EditText) crews.findViewById(R.id.inputSearch)).setText("Crew B");
        Until(() -> list.getAdapter().getCount() == 1);
        crews.findViewById(R.id.btnDoneCrew).performClick();
        // The crew ticked before the search reaches the notes, while the one left after the filter
        // does not.
        assertEquals("List Of Crews : \nCrew A\nNOTES :\n", ((TextView) Next(crews, AddNotes.class).findViewById(R.id.txtNotes)).getText().toString());
    }

    @Test
    public void loginCrewHandsTheCheckedBadgesToTheHub() {
        LoginCrew login = Open(R.id.btnMainLoginCrew, LoginCrew.class,
                () -> Exec("INSERT INTO MsSetupCrew (BadgeID) VALUES ('000102'), ('000104')"));
        ListView list = login.findViewById(R.id.list_view);
        // The list shows only the badges in MsSetupCrew.
        assertEquals(2, list.getCount());
        login.findViewById(R.id.btnSelectAllCrew).performClick();
        login.findViewById(R.id.btnDoneCrew).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Back(login, hub);
        // The hub's toast shows the BadgeIDs, not the ButtonIDs stored in MsSetupCrew, each
        // followed by a semicolon.
        assertEquals("E102;E104;", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workOrderPickerHandsTodaysOrderOfTheCrewToTheHub() {
        ListWorkOrder orders = Open(R.id.btnMainWorkOrder, ListWorkOrder.class, () -> {
            // WO1 and WO2 are open today. WO3's end date has passed, and only WO1's profile
            // contains the default crew C7.
            Exec("INSERT INTO MsWorkOrders (strWorkOrderID, strProfile, strStartDate, strEndDate) VALUES ('WO1', 'F1,C7', '20000101', '29991231'),"
                    + " ('WO2', 'F2,C8', '20000101', '29991231'), ('WO3', 'F1,C7', '20000101', '20000102')");
            Option("DefaultCrewForProfile", "C7");
        });
        ListView list = orders.findViewById(R.id.listView1);
        // One row remains: WO2 lacks C7 and WO3 is out of date.
        assertEquals(1, list.getCount());
        Tap(list, 0);
        Back(orders, hub);
        // The picked order's ID reaches the hub in the result and is shown as a toast.
        assertEquals("WO1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenEmployeesMoveToAnotherProfile() {
        MoveEmployeesActivity move = Open(R.id.btnMainMoveEmployees, MoveEmployeesActivity.class, () -> {
            // Only North is in MsProfile for today, so it is the single profile listed.
            Exec("INSERT INTO MsProfile (strProfileID, strDate) VALUES ('North', ?)", Today());
            Working();
        });
        ListView profiles = move.findViewById(R.id.listView1);
        assertEquals(1, profiles.getCount());
        Tap(profiles, 0);
        MoveEmployeesDetailActivity detail = Next(move, MoveEmployeesDetailActivity.class);
        ListView employees = detail.findViewById(R.id.listView1);
        // North's two logged-in employees, Ann and Bob, are listed.
        assertEquals(2, employees.getCount());
        employees.setItemChecked(Find(employees, "Ann"), true);
        detail.findViewById(R.id.btnMove).performClick();
        // Move without a target profile only sets this message.
        assertEquals("Select the new profile first!", ((TextView) detail.findViewById(R.id.txtMessage)).getText().toString());

        detail.findViewById(R.id.btnNewProfile).performClick();
        ProfileActivity profile = Next(detail, ProfileActivity.class);
        ListView farms = profile.findViewById(R.id.listView1);
        Tap(farms, Find(farms, "South"));
        Back(profile, detail);
        // The profile picker's result must reach the detail screen through Back before Move can
        // use South.
        detail.findViewById(R.id.btnMove).performClick();

        // Ann's North row is closed by filling EndScan, and a new open row is made under South.
        // Bob's North row stays open.
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000101' AND strProfileID = 'North' AND EndScan <> ''"));
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000101' AND strProfileID = 'South' AND EndScan = ''"));
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000102' AND strProfileID = 'North' AND EndScan = ''"));
        // RAWDATA gets South's ButtonID, the moved badge, then a fixed value, in that order.
        assertEquals("F2,000101,0EMOVE", Scalar("SELECT GROUP_CONCAT(Value) FROM (SELECT Value FROM RAWDATA ORDER BY ID)"));
        Back(detail, move);
    }

    @Test
    public void workOrderEmployeesMoveToAnotherWorkOrder() {
        MoveWorkOrderEmployeesActivity move = Open(R.id.btnMainMoveWorkOrderEmployees, MoveWorkOrderEmployeesActivity.class, () -> {
            Exec("INSERT INTO MsWorkOrders (strWorkOrderID, strProfile, strStartDate, strEndDate) VALUES ('WO1', 'F1,P1', '20000101', '29991231'), ('WO2', 'F2,P2', '20000101', '29991231')");
            // The active profile text becomes "North,Box", which matches WO1's profiles F1 and P1
            // by their descriptions.
            Exec(WORKING.replace("'North'", "'North,Box'"), Today(), Today(), Today());
        });
        ListView orders = move.findViewById(R.id.listView1);
        assertEquals(2, orders.getCount());
        Tap(orders, 0);
        MoveWorkOrderEmployeesDetailActivity detail = Next(move, MoveWorkOrderEmployeesDetailActivity.class);
        assertEquals("North,Box", ((TextView) detail.findViewById(R.id.txtInfoProfile)).getText().toString());
        ListView employees = detail.findViewById(R.id.listView1);
        detail.findViewById(R.id.btnNewProfile).performClick();
        ListWorkOrder pick = Next(detail, ListWorkOrder.class);
        ListView list = pick.findViewById(R.id.listView1);
        Tap(list, Find(list, "WO2"));
        Back(pick, detail);
        // Picking WO2 turns its ButtonIDs F2,P2 into the descriptions South,Bag.
        assertEquals("South,Bag", ((TextView) detail.findViewById(R.id.txtNewProfile)).getText().toString());
        employees.setItemChecked(Find(employees, "Bob"), true);
        detail.findViewById(R.id.btnMove).performClick();

        // Bob's open row now has the new profile text, and no open row keeps the old one.
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000102' AND strProfileID = 'South,Bag' AND EndScan = ''"));
        assertEquals(0, Count("DATADAILY WHERE BadgeID = '000102' AND strProfileID = 'North,Box' AND EndScan = ''"));
        // RAWDATA records the new work order's profile IDs, then the badge, then a fixed value.
        assertEquals("F2,P2,000102,0EMOVE", Scalar("SELECT GROUP_CONCAT(Value) FROM (SELECT Value FROM RAWDATA ORDER BY ID)"));
    }
}
