/*
 * Robolectric tests of team sync between the board or team detail screen and WebStandIn.
 * WebStandIn keeps one teams file per device and day, with one "team;badge" line per member. A
 * refresh replaces today's downloaded team rows with the file's content, and a failed refresh
 * leaves them alone. A member who joins or leaves is written to the file while online, and a join
 * is queued in MsTempTeamDetail while offline. tearDown stops WebStandIn after each test.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Exec;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Hub;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Next;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Scalar;
import static belrobex.sample.ads.adsfieldpicking.TeamBoardTest.Board;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Count;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Data;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Option;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Tap;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Text;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Today;
import static belrobex.sample.ads.adsfieldpicking.TeamMembersTest.TeamOne;
import static belrobex.sample.ads.adsfieldpicking.TeamMembersTest.Type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Team sync with the web service stand-in: the board's download, members sent or queued. */
@RunWith(RobolectricTestRunner.class)
public class TeamSyncTest {

    @After
    public void tearDown() throws Exception {
        // Stops the service after every test, so a server started by one test does not outlive it.
        WebStandIn.Stop();
    }

    @Test
    public void refreshDownloadsTheDevicesTeamsFromTheWebService() throws Exception {
        MainActivity hub = Hub(true);
        Data();
        File folder = WebStandIn.Start();
        Option("AllowTeamSync", "1");
        // The file's path is built from the device ID and today's date as year-month-day.
        File teams = new File(folder, "devices/" + WebStandIn.DEVICE_ID + "/teams/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".txt");
        teams.getParentFile().mkdirs();
        Files.write(teams.toPath(), "T2;000102\nT2;000103".getBytes(StandardCharsets.UTF_8));
        // A downloaded row for T1, which the refresh is expected to remove.
        Exec("INSERT INTO MsTeamDetail (dtmDate, TeamID, BadgeID, Status, StartTime) VALUES (?, 'T1', '000104', 'D', '00:00')", Today());
        hub.findViewById(R.id.btnMainTeams).performClick();
        TeamMainActivity board = Next(hub, TeamMainActivity.class);

        shadowOf(board).clickMenuItem(R.id.action_refresh);
        // The refresh runs in the background, so the test waits until both of the file's badges
        // are in T2.
        WebStandIn.Until(() -> Count("MsTeamDetail WHERE TeamID = 'T2' AND Status = 'D'") == 2);
        assertEquals(0, Count("MsTeamDetail WHERE BadgeID = '000104'"));
        // Board row 2 is T2 and now counts the two downloaded members.
        assertEquals("2", Text(board.findViewById(R.id.list_view), 2, R.id.txtCount));
    }

    @Test
    public void aRefreshThatCannotReachTheServiceKeepsTodaysTeams() throws Exception {
        MainActivity hub = Hub(true);
        Data();
        Option("AllowTeamSync", "1");
        int port;
        // Opening and then closing a socket on port 0 gives a free port with nothing listening, so
        // the refresh's connection fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Option("OverrideUrlServer", "http://127.0.0.1:" + port);
        Exec("INSERT INTO MsTeamDetail (dtmDate, TeamID, BadgeID, Status, StartTime) VALUES (?, 'T1', '000104', 'D', '00:00')", Today());
        hub.findViewById(R.id.btnMainTeams).performClick();
        TeamMainActivity board = Next(hub, TeamMainActivity.class);

        shadowOf(board).clickMenuItem(R.id.action_refresh);
        // The download runs on AsyncTask's serial executor: once this runs, its result is posted.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // Delivers the posted result, so the assertions see the state after the failed refresh.
        ShadowLooper.idleMainLooper();
        assertEquals(1, Count("MsTeamDetail WHERE TeamID = 'T1' AND BadgeID = '000104' AND Status = 'D'"));
        assertEquals("1", Text(board.findViewById(R.id.list_view), 1, R.id.txtCount));
    }

    @Test
    public void membersAreSyncedOnlineRemovedAndQueuedOffline() throws Exception {
        TeamMainActivity board = Board();
        File folder = WebStandIn.Start();
        Option("AllowTeamSync", "1");
        TeamDetailActivity detail = TeamOne(board);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File teams = new File(folder, "devices/" + WebStandIn.DEVICE_ID + "/teams/" + date + ".txt");

        Type(detail, "101");
        // A typed join is sent while online, and the day's file then holds that single line.
        WebStandIn.Until(() -> teams.exists() && Read(teams).equals("T1;000101"));

        ListView list = detail.findViewById(R.id.list_view);
        Tap(list, 1);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Tapping a member opens a confirm dialog, and its positive button removes the member.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, Count("MsTeamDetail"));
        // Removing a member adds a marker row to RAWDATA without changing the last raw value.
        assertEquals("000101", Scalar("SELECT Value FROM RAWDATA ORDER BY ID DESC"));
        assertEquals(1, Count("RAWDATA WHERE Value = '000FIX'"));
        WebStandIn.Until(() -> Read(teams).equals(""));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        Type(detail, "102");
        // Offline, the join is queued with status INSERT as team, badge and date, and the file is
        // left untouched.
        assertEquals("T1;000102;" + date, Scalar("SELECT strData FROM MsTempTeamDetail WHERE strStatus = 'INSERT'"));
        assertEquals("", Read(teams));
    }

    private static String Read(File file) {
        try {
            // Trimmed so a trailing newline in the file does not change the comparison.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
