/*
 * Robolectric tests of a team's detail screen, opened from the team board, and of the credit path
 * through the profile steps to the quantity screen. Badges join a team by typing, a reader
 * broadcast, an NFC tag, a camera result or the pick list. Each join is checked against the team,
 * login, scan, log and raw tables. Board comes from TeamBoardTest and the data helpers from
 * TeamCrewTest. TeamOne opens T1's detail, and Type submits a badge the way the keyboard's done
 * key does.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Next;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Scalar;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Back;
import static belrobex.sample.ads.adsfieldpicking.TeamBoardTest.Board;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Count;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Find;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Member;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Tap;
import static belrobex.sample.ads.adsfieldpicking.TeamCrewTest.Text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A team's members and its credit, from the team board. */
@RunWith(RobolectricTestRunner.class)
public class TeamMembersTest {

    /** The board's first team (T1, "Team One") opened in the Admin view. */
    static TeamDetailActivity TeamOne(TeamMainActivity board) {
        // T1 sits at position 1 of the board's list, which the assertion below checks.
        Tap(board.findViewById(R.id.list_view), 1);
        TeamDetailActivity detail = Next(board, TeamDetailActivity.class);
        assertEquals("T1", ((TextView) detail.findViewById(R.id.txtTeamID)).getText().toString());
        return detail;
    }

    static void Type(TeamDetailActivity detail, String badge) {
        EditText input = detail.findViewById(R.id.txtBadgeID);
        input.setText(badge);
        // Sending IME_ACTION_DONE runs the field's editor action, which submits the badge without
        // any button.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static String Message(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void typedBadgeJoinsTheTeamAndLogsInAndAnUnknownBadgeIsRefused() {
        TeamDetailActivity detail = TeamOne(Board());
        // A typed badge joins T1 and also logs the employee in: an open DATADAILY row, a DATA row
        // with ScanType 1, a login line in DATALOGS and the badge as the last RAWDATA value.
        Type(detail, "101");
        assertEquals(1, Count("MsTeamDetail WHERE TeamID = 'T1' AND BadgeID = '000101'"));
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000101' AND EndScan = ''"));
        assertEquals(1, Count("DATA WHERE BadgeID = '000101' AND ScanType = 1"));
        assertTrue(Scalar("SELECT strLogTeks FROM DATALOGS").startsWith("Login - Ann (E101)"));
        assertEquals("000101", Scalar("SELECT Value FROM RAWDATA ORDER BY ID DESC"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.txtCount)).getText().toString());

        Type(detail, "999");
        assertEquals("Data not found", Message(detail));
        // Neither the unknown badge nor the repeat of 000101 adds a team row. The repeat is
        // refused with the team that already holds it.
        assertEquals(1, Count("MsTeamDetail"));

        Type(detail, "000101");
        assertEquals("Badge already exist in team : T1", Message(detail));
        assertEquals(1, Count("MsTeamDetail"));
    }

    @Test
    public void readerNfcTagAndCameraBadgesJoinTheTeam() throws Exception {
        TeamDetailActivity detail = TeamOne(Board());

        // The reader's data carries a trailing newline, yet the badge is matched and saved only
        // once.
        detail.sendBroadcast(new Intent("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP").putExtra("Decoder_Data", "000102\n"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, Count("MsTeamDetail WHERE TeamID = 'T1' AND BadgeID = '000102'"));
        assertEquals("one scan, taken once", "Data has been saved successfully", Message(detail));

        // createMockTag is called through reflection. The tag's id bytes are expected to select
        // Cid, 000103.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5}, new int[0], new Bundle[0], 0L);
        detail.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertEquals(1, Count("MsTeamDetail WHERE TeamID = 'T1' AND BadgeID = '000103'"));

        detail.findViewById(R.id.btnScanBarcode).performClick();
        // The camera button starts ScanBarcodeZxingActivity for a result. Its "barcode" extra is
        // then handled like any other scan.
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ScanBarcodeZxingActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("barcode", "000104"));
        assertEquals(1, Count("MsTeamDetail WHERE TeamID = 'T1' AND BadgeID = '000104'"));
        // One member each came from the reader, the tag and the camera.
        assertEquals(3, Count("MsTeamDetail"));
    }

    @Test
    public void employeesWithoutATagLogInWhenTypedOrPickedIntoATeam() {
        TeamMainActivity board = Board();
        // Eve and Fay have a null Misc, unlike the empty text used in Data. The test checks that
        // both the typed path and the picked path still log them in.
        TeamCrewTest.Badge("Employee", "E105", "000105", "Eve", null);
        TeamCrewTest.Badge("Employee", "E106", "000106", "Fay", null);
        TeamDetailActivity detail = TeamOne(board);
        Type(detail, "105");
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000105' AND EndScan = ''"));
        assertTrue(Scalar("SELECT strLogTeks FROM DATALOGS WHERE BadgeID = '000105'").startsWith("Login - Eve (E105)"));

        detail.findViewById(R.id.btnAddEmployee).performClick();
        TeamDetailAddEmployeeActivity pick = Next(detail, TeamDetailAddEmployeeActivity.class);
        ListView list = pick.findViewById(R.id.list_view);
        list.setItemChecked(Find(list, "Fay"), true);
        pick.findViewById(R.id.btnDoneCrew).performClick();
        assertEquals(1, Count("MsTeamDetail WHERE TeamID = 'T1' AND BadgeID = '000106'"));
        assertEquals(1, Count("DATADAILY WHERE BadgeID = '000106' AND EndScan = ''"));
        assertTrue(Scalar("SELECT strLogTeks FROM DATALOGS WHERE BadgeID = '000106'").startsWith("Login - Fay (E106)"));
    }

    @Test
    public void membersAreAddedFromTheListOfEmployeesNotInATeam() {
        TeamMainActivity board = Board();
        // With Dee already in T2, the pick list offers three of the four employees.
        Member("T2", "000104");
        TeamDetailActivity detail = TeamOne(board);
        detail.findViewById(R.id.btnAddEmployee).performClick();
        TeamDetailAddEmployeeActivity pick = Next(detail, TeamDetailAddEmployeeActivity.class);
        ListView list = pick.findViewById(R.id.list_view);
        assertEquals(3, list.getCount());
        list.setItemChecked(Find(list, "Bob"), true);
        list.setItemChecked(Find(list, "Cid"), true);
        pick.findViewById(R.id.btnDoneCrew).performClick();
        Back(pick, detail);

        assertEquals(2, Count("MsTeamDetail WHERE TeamID = 'T1' AND BadgeID IN ('000102', '000103')"));
        // Each picked member gets an open login, and nobody else is logged in.
        assertEquals(2, Count("DATADAILY WHERE EndScan = ''"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.txtCount)).getText().toString());
    }

    @Test
    public void teamCreditGoesThroughTheProfileStepsToTheQuantityAndTheTotalView() {
        TeamMainActivity board = Board();
        Member("T1", "000101");
        Member("T1", "000102");
        // Credit mode makes a tap on a team open the profile steps instead of the member list.
        board.findViewById(R.id.rdCredit).performClick();
        ListView teams = board.findViewById(R.id.list_view);
        Tap(teams, 1);
        ProfileTeamActivity steps = Next(board, ProfileTeamActivity.class);
        // The steps come from the ProfileTeam option, so the only step is choosing a farm.
        assertEquals("Step 1 of 1 - SELECT FARM", ((TextView) steps.findViewById(R.id.txtInfoStep)).getText().toString());
        ListView farms = steps.findViewById(R.id.listView1);
        Tap(farms, Find(farms, "South"));
        assertEquals("F2", Scalar("SELECT Value FROM RAWDATA ORDER BY ID DESC"));

        // The quantity screen shows the team's member count, which is the two seeded members.
        TeamCreditQtyActivity qty = Next(steps, TeamCreditQtyActivity.class);
        assertEquals("2", ((TextView) qty.findViewById(R.id.txtCount)).getText().toString());
        qty.findViewById(R.id.btnSave).performClick();
        // Save is refused until a pack is ticked.
        assertEquals("Select a pack first!", Message(qty));
        ListView packs = qty.findViewById(R.id.listView1);
        packs.setItemChecked(Find(packs, "Box"), true);
        ((TextView) qty.findViewById(R.id.txtQty)).setText("12.5");
        qty.findViewById(R.id.btnSave).performClick();
        assertTrue(qty.isFinishing());

        // One DATACOUNTS row stores the profile description, the team in both strBadgeID and
        // strTeamID, the quantity and the pack's ButtonID.
        assertEquals("South|T1|12.5|P1|T1", Scalar("SELECT strProfileID || '|' || strBadgeID || '|' || intCount || '|' || strLevel1 || '|' || strTeamID FROM DATACOUNTS"));
        assertEquals("F2,P1,0000KC,0000K1,0000K2,0000KD,0000K5,T1", Scalar("SELECT GROUP_CONCAT(Value) FROM (SELECT Value FROM RAWDATA ORDER BY ID)"));
        assertTrue(Scalar("SELECT strLogTeks FROM DATALOGS WHERE ScanType = 10").startsWith("Count : 12.5 - T1 - Team One"));
        // The receipt text saved in LastReceipt lists team, member count, profile, pack and
        // quantity in that order.
        assertTrue(Scalar("SELECT Value FROM OPTIONS WHERE Entry = 'LastReceipt'").contains("Team : T1 - Team One\nMembers : 2\nProfile : South\nPack : Box\nQty : 12.5"));

        board.findViewById(R.id.rdTotal).performClick();
        // In the total view, row 2 shows the pack indented by three spaces and its summed
        // quantity.
        assertEquals("   Box", Text(teams, 2, R.id.txtTeamID));
        assertEquals("12.5", Text(teams, 2, R.id.txtTotal));
    }

    @Test
    public void aProfileWhoseNameHasACommaIsSavedWholeAlsoAfterABack() {
        TeamMainActivity board = Board();
        Member("T1", "000101");
        TeamCrewTest.Badge("Profile", "F9", "F9", "North, Upper", "Farm");
        AppTestSupport.Exec("INSERT INTO LEVELS (lvlOrder, lvlName) VALUES (4, 'Block')");
        // A fourth level adds a second step after the farm.
        TeamCrewTest.Badge("Profile", "K1", "K1", "Block 1", "Block");
        board.findViewById(R.id.rdCredit).performClick();
        Tap(board.findViewById(R.id.list_view), 1);
        ProfileTeamActivity steps = Next(board, ProfileTeamActivity.class);
        ListView list = steps.findViewById(R.id.listView1);
        Tap(list, Find(list, "North, Upper"));
        // After going back, the farm is tapped again. RAWDATA then holds F9 only once, so the back
        // undoes the first pick.
        shadowOf(steps).clickMenuItem(R.id.action_back);
        Tap(list, Find(list, "North, Upper"));
        Tap(list, Find(list, "Block 1"));

        TeamCreditQtyActivity qty = Next(steps, TeamCreditQtyActivity.class);
        // The profile keeps its comma and is joined to the block with one more comma.
        assertEquals("North, Upper,Block 1", ((TextView) qty.findViewById(R.id.txtProfile)).getText().toString());
        assertEquals("F9,K1", Scalar("SELECT GROUP_CONCAT(Value) FROM (SELECT Value FROM RAWDATA ORDER BY ID)"));
    }
}
