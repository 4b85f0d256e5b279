/*
 * Checks the team board reached from the hub in crew mode. It covers the credit, total and admin
 * views, searching, adding and deleting teams, choosing and changing the crew profile, and the
 * menu's admin logout, history and print entries. Each test builds the board through Board, or
 * through the same steps, which load data with TeamCrewTest.Data, and then adds the rows it needs
 * with Exec. Searches filter in the background, so each one is followed by Until before the list
 * is read. Results are checked in the views and in tables such as MsTeam, DATADAILY and RAWDATA.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Exec;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Hub;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Next;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Scalar;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Back;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Count;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Data;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Find;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Member;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Option;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Tap;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Text;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Today;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

/** The team board from the hub's Teams entry (crew mode). */
@RunWith(RobolectricTestRunner.class)
public class TeamBoardTest {

    /** The hub in crew mode, the data, then the hub's Teams entry. */
    static TeamMainActivity Board() {
        // Crew mode is set when the hub is built, and the data is loaded after that but before
        // Teams is pressed.
        MainActivity hub = Hub(true);
        Data();
        hub.findViewById(R.id.btnMainTeams).performClick();
        return Next(hub, TeamMainActivity.class);
    }

    @Test
    public void boardShowsTeamsMembersAndCreditsInItsThreeViewsAndSearches() throws Exception {
        TeamMainActivity board = Board();
        Member("T1", "000101");
        // A count of 12 credited today to team T1 under profile North; dtmDateTime is today's date
        // with 100000 appended.
        Exec("INSERT INTO DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime, strTeamID) VALUES ('North', 'T1', 12, ?, 'P1', '10:00:00', ?, 'T1')",
                Today(), Today() + "100000");
        ListView list = board.findViewById(R.id.list_view);

        // Each radio button refills the same list for its view, so the list is read again after
        // every click.
        board.findViewById(R.id.rdCredit).performClick();
        assertEquals(3, list.getCount());
        // Row 2 is a detail row under a team, indented by three spaces and showing a badge and a
        // name.
        assertEquals("   E101 - Ann", Text(list, 2, R.id.txtTeamID));

        board.findViewById(R.id.rdTotal).performClick();
        assertEquals(3, list.getCount());
        // In the total view the indented detail row reads Box and carries the team's count of 12.
        assertEquals("   Box", Text(list, 2, R.id.txtTeamID));
        assertEquals("12", Text(list, 2, R.id.txtTotal));

        board.findViewById(R.id.rdAdmin).performClick();
        assertEquals(3, list.getCount());
        assertEquals("T1", Text(list, 1, R.id.txtTeamButton));
        assertEquals("1", Text(list, 1, R.id.txtCount));
        // Team rows in the admin view show their member count: 1 for T1, after the Member call
        // above, and 0 for the next team.
        assertEquals("0", Text(list, 2, R.id.txtCount));
        ((TextView) board.findViewById(R.id.inputSearch)).setText("Two");
        // Once the background filter has run, 'Two' leaves team T2 alone.
        Until(() -> list.getCount() == 1);
        assertEquals("T2", Text(list, 0, R.id.txtTeamButton));
    }

    @Test
    public void aSearchInTheTotalViewKeepsTheTeamsTotals() throws Exception {
        TeamMainActivity board = Board();
        Member("T1", "000101");
        Member("T2", "000102");
        Exec("INSERT INTO DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime, strTeamID) VALUES ('North', 'T1', 12, ?, 'P1', '10:00:00', ?, 'T1'), ('North', 'T2', 5, ?, 'P2', '10:00:00', ?, 'T2')",
                Today(), Today() + "100000", Today(), Today() + "100000");
        ListView list = board.findViewById(R.id.list_view);
        board.findViewById(R.id.rdTotal).performClick();
        // Two teams with counts give five rows in the total view.
        assertEquals(5, list.getCount());

        ((TextView) board.findViewById(R.id.inputSearch)).setText("One");
        // 'One' leaves Team One and its Box row, and the total must survive the filtering.
        Until(() -> list.getCount() == 2);
        // The test does not fix the order of the team row and its Box row, so box takes whichever
        // index holds Box and the team row is the other one.
        int box = Text(list, 0, R.id.txtTeamID).equals("   Box") ? 0 : 1;
        assertEquals("Team One", Text(list, 1 - box, R.id.txtTeamID));
        assertEquals("   Box", Text(list, box, R.id.txtTeamID));
        assertEquals("12", Text(list, box, R.id.txtTotal));
    }

    @Test
    public void teamsAreAddedOnceAndDeleted() {
        TeamMainActivity board = Board();
        board.findViewById(R.id.btnAddTeam).performClick();
        TeamAddActivity add = Next(board, TeamAddActivity.class);
        ((TextView) add.findViewById(R.id.txtTeamID)).setText("Team Z");
        add.findViewById(R.id.btnSave).performClick();
        // The first save adds the team once.
        assertEquals(1, Count("MsTeam WHERE TeamID = 'Team Z'"));
        ((TextView) add.findViewById(R.id.txtTeamID)).setText("team z");
        // A second save that differs only in letter case is refused with a message and adds no
        // row.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Team # is already exist!", ((TextView) add.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(1, Count("MsTeam WHERE UPPER(TeamID) = 'TEAM Z'"));

        board.findViewById(R.id.btnDeleteTeam).performClick();
        TeamDeleteActivity delete = Next(board, TeamDeleteActivity.class);
        ListView list = delete.findViewById(R.id.list_view);
        list.setItemChecked(Find(list, "Team Z"), true);
        delete.findViewById(R.id.btnDelete).performClick();
        assertEquals(0, Count("MsTeam WHERE TeamID = 'Team Z'"));
        // With Team Z gone, MsTeam is back to the 100 rows the test expects from the prepared
        // data.
        assertEquals(100, Count("MsTeam"));
        // Deleting ends the delete screen with RESULT_OK for the board.
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
    }

    @Test
    public void aTeamNumberTypedWithSpacesIsSavedOnce() {
        TeamMainActivity board = Board();
        board.findViewById(R.id.btnAddTeam).performClick();
        TeamAddActivity add = Next(board, TeamAddActivity.class);
        ((TextView) add.findViewById(R.id.txtTeamID)).setText("Team Z ");
        add.findViewById(R.id.btnSave).performClick();
        ((TextView) add.findViewById(R.id.txtTeamID)).setText("Team Z");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Team # is already exist!", ((TextView) add.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(1, Count("MsTeam WHERE TeamID = 'Team Z'"));
        // One row matches both with and without TRIM, so the first save stored the number without
        // its trailing space.
        assertEquals(1, Count("MsTeam WHERE TRIM(TeamID) = 'Team Z'"));
    }

    @Test
    public void aTeamTickedBeforeASearchIsTheOneDeleted() throws InterruptedException {
        TeamMainActivity board = Board();
        Exec("INSERT INTO MsTeam (TeamID, TeamDescription) VALUES ('Team Y', 'Team Y'), ('Team Z', 'Team Z')");
        board.findViewById(R.id.btnDeleteTeam).performClick();
        TeamDeleteActivity delete = Next(board, TeamDeleteActivity.class);
        ListView list = delete.findViewById(R.id.list_view);
        // Team Y is ticked, then the search for Team Z hides it. Delete must remove the ticked
        // Team Y, not the team left in view.
        list.setItemChecked(Find(list, "Team Y"), true);
        ((TextView) delete.findViewById(R.id.inputSearch)).setText("Team Z");
        Until(() -> list.getAdapter().getCount() == 1);
        delete.findViewById(R.id.btnDelete).performClick();
        assertEquals(0, Count("MsTeam WHERE TeamID = 'Team Y'"));
        assertEquals(1, Count("MsTeam WHERE TeamID = 'Team Z'"));
    }

    @Test
    public void crewProfileIsSelectedThenOneLevelChanged() {
        MainActivity hub = Hub(true);
        Data();
        // The option is set before Teams is pressed, so it is already in place when the board
        // opens.
        Option("TeamCreditProfile", "1");
        hub.findViewById(R.id.btnMainTeams).performClick();
        TeamMainActivity board = Next(hub, TeamMainActivity.class);

        board.findViewById(R.id.btnSelectProfile).performClick();
        ProfileActivity profile = Next(board, ProfileActivity.class);
        ListView levels = profile.findViewById(R.id.listView1);
        // Choosing North stores it as the JobID of the MULTI profile row and adds a raw record,
        // which is found below as the one with the highest ID.
        Tap(levels, Find(levels, "North"));
        Back(profile, board);
        assertEquals("North", ((TextView) board.findViewById(R.id.txtMultiProfileInfo)).getText().toString());
        assertEquals("North", Scalar("SELECT JobID FROM PROFILES WHERE BadgeID = 'MULTI'"));
        assertEquals("F1", Scalar("SELECT Value FROM RAWDATA ORDER BY ID DESC"));

        // The crew works under North: Ann still in, Bob out since 10:00
        Exec("INSERT INTO DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, strProfileID) VALUES ('000101', ?, '', '07:00', '', 'North'), ('000102', ?, '', '07:00', '10:00', 'North')", Today(), Today());
        ((Spinner) board.findViewById(R.id.spinnerViewProfile)).setSelection(1);
        board.findViewById(R.id.btnChangeProfile).performClick();
        ProfilePartActivity part = Next(board, ProfilePartActivity.class);
        ListView choices = part.findViewById(R.id.listView1);
        // Choosing South moves the crew's profile; the checks below show its effect on each shift.
        Tap(choices, Find(choices, "South"));
        Back(part, board);

        assertEquals("South", Scalar("SELECT JobID FROM PROFILES WHERE BadgeID = 'MULTI'"));
        assertEquals("0EMOVE", Scalar("SELECT Value FROM RAWDATA ORDER BY ID DESC"));
        // Ann's open shift now sits under South, and no open shift is left under North.
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000101' AND strProfileID = 'South' AND EndScan = ''"));
        assertEquals(0, Count("DATADAILY WHERE strProfileID = 'North' AND EndScan = ''"));
        // Bob, already out, keeps his 10:00 end time and gets no South row.
        assertEquals("10:00", Scalar("SELECT EndScan FROM DATADAILY WHERE BadgeID = '000102'"));
        assertEquals(0, Count("DATADAILY WHERE BadgeID = '000102' AND strProfileID = 'South'"));
    }

    @Test
    public void adminMenuLogsTheWholeCrewOut() {
        // Gives every media source a 100 ms duration and no preparation delay, so any sound played
        // along this path can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        TeamMainActivity board = Board();
        Exec("INSERT INTO DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, strProfileID) VALUES ('000101', ?, '', '07:00', '', 'North'), ('000102', ?, '', '07:00', '', 'North')", Today(), Today());
        shadowOf(board).clickMenuItem(R.id.action_admin);
        ScanMultiNoProfileAdminActivity admin = Next(board, ScanMultiNoProfileAdminActivity.class);
        // The admin screen is opened with an empty EXTRA_PROFILE.
        assertEquals("", admin.getIntent().getStringExtra("EXTRA_PROFILE"));
        admin.findViewById(R.id.btnMultiLogoutAll).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Both open shifts are closed, and LOGOUT is the latest raw value.
        assertEquals(0, Count("DATADAILY WHERE EndScan = ''"));
        assertEquals("LOGOUT", Scalar("SELECT Value FROM RAWDATA ORDER BY ID DESC"));
    }

    @Test
    public void historyListsTodaysLogsNewestFirst() {
        TeamMainActivity board = Board();
        // Three log rows: two dated today and one on an old date, so only today's two are listed.
        Exec("INSERT INTO DATALOGS (strDate, strLogTeks) VALUES (?, 'Login - Ann'), ('20000101', 'Login - old'), (?, 'Count : 12 - T1')", Today(), Today());
        shadowOf(board).clickMenuItem(R.id.action_history);
        HistoryActivity history = Next(board, HistoryActivity.class);
        ListView list = history.findViewById(R.id.list_view);
        assertEquals(2, list.getCount());
        // Of today's rows, the one inserted later comes first.
        assertEquals("Count : 12 - T1", Text(list, 0, R.id.txtLogText));
    }

    @Test
    public void printSendsTheLastReceiptToThePairedPrinter() throws Exception {
        TeamMainActivity board = Board();
        Option("ShowPrinter", "1");
        Option("DefaultPrinterSerial", "XP01");
        Option("LastReceipt", "TEAM CREDIT\nQty : 12\n");
        // Granted so that Bluetooth calls on newer SDK levels are not refused for lack of
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        UUID spp = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        // The paired device's name contains the XP01 serial set as DefaultPrinterSerial, and the
        // device advertises the same service id the socket below is made for.
        shadowOf(printer).setName("Printer XP01");
        shadowOf(printer).setUuids(new ParcelUuid[]{new ParcelUuid(spp)});
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // The socket is created before printing so that its output sink can be read afterwards.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(spp);

        shadowOf(board).clickMenuItem(R.id.action_print);
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Reads what the socket has received at this point; the whole LastReceipt text is
        // expected, unchanged.
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        assertEquals("TEAM CREDIT\nQty : 12\n", new String(sent, StandardCharsets.UTF_8));
    }
}
