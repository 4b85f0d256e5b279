/*
 * Robolectric tests drive the ticket batching screen and the clamshell tracker, each opened from
 * the hub. Codes reach the screens three ways: typed into txtInput and confirmed with OK, sent as
 * a CipherLab reader broadcast, or delivered as an NFC tag intent. Each test builds a fresh hub
 * with Hub(...) and seeds rows with Exec. The static helpers feed the inputs, then read back
 * screen text and the RAWDATA, MsClamshell and DATALOGS tables through Scalar. The tracker helpers
 * are shared by the I2 tests and must run on the main looper so that dialogs and receivers have
 * fired before the assertions run.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Exec;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Hub;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Next;
import static belrobex.sample.ads.adsfieldpicking.AppTestSupport.Scalar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.cipherlab.barcode.ReaderManager;
import com.cipherlab.barcode.decoder.KeyboardEmulationType;
import com.cipherlab.barcode.decoderparams.ReaderOutputConfiguration;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** I. Tickets and clamshells: the ticket batching screen and the clamshell tracker, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    /**
     * Both clamshell codes are also valid hex, so nfc() can turn each into a six-byte tag id as
     * well as send it as a barcode.
     */
    static final String SHELL1 = "AB0123456789";
    static final String SHELL2 = "CD0123456780";

    @Before
    public void media() {
        // Gives every media data source a 100 ms clip with no preparation delay, so the screens
        // can set up and play their sounds under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static String today() {
        // Today's date in the default time zone, as yyyyMMdd, for example 20250105, to match the
        // strDate column of MsClamshell.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Types a code and taps OK. */
    static void type(Activity a, String code) {
        ((EditText) a.findViewById(R.id.txtInput)).setText(code);
        // The OK button submits whatever is in txtInput, just as a user tap would.
        a.findViewById(R.id.imageButtonOK).performClick();
    }

    /** A code from the CipherLab reader. */
    static void reader(Activity a, String code) {
        a.sendBroadcast(new Intent("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP").putExtra("Decoder_Data", code));
        // The broadcast is only queued until the main looper runs, so idling here lets the
        // screen's receiver handle the code before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An NFC tag whose id bytes read as the given hex code. */
    static Intent nfc(String hex) {
        // Two hex digits make one byte, so a trailing odd digit is dropped; "AB01" gives 2 bytes.
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) {
            // parseInt reads values up to 255, and the cast wraps them, so 0xAB (171) is stored as
            // the byte -85.
            id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The mock tag carries only the id, with no tech list or extras.
        Tag tag = Tag.createMockTag(id, new int[0], new Bundle[0], 0L);
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String rawData() {
        // Ordering by ID gives the insertion order, so the comparisons below check the exact
        // sequence of saved values.
        return Scalar("select group_concat(Value, ',') from (select Value from RAWDATA order by ID)");
    }

    static int count(String sql, String... args) {
        // Throws NumberFormatException if the query does not return digits.
        return Integer.parseInt(Scalar(sql, args));
    }

    // ---- I1 ticket batching ----

    @Test
    public void ticketBatchingSavesEachFullBatchThenTakesThePalletId() throws Exception {
        MainActivity hub = Hub(true);
        WinFunction.setPreference(hub, "strProfileID", "GRAPES");   // the crew's current profile
        // The badge is found by BadgeID 000123, which is what a scan of "123" matches, while
        // RAWDATA records its ButtonID 000000000123.
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000123', 'Employee', '', '000000000123', 'Ann Picker', '')");
        hub.findViewById(R.id.btnMainTicket).performClick();
        TicketActivity t = Next(hub, TicketActivity.class);
        // Once the reader's service announces itself, the screen turns keyboard emulation off.
        java.lang.reflect.Field manager = TicketActivity.class.getDeclaredField("mReaderManager");
        // mReaderManager is private, so reflection is the only way to ask the screen's reader for
        // its output configuration.
        manager.setAccessible(true);
        ReaderOutputConfiguration output = new ReaderOutputConfiguration();
        ((ReaderManager) manager.get(t)).Get_ReaderOutputConfiguration(output);
        assertEquals(KeyboardEmulationType.None, output.enableKeyboardEmulation);
        assertEquals("GRAPES", text(t, R.id.txtProfileName));

        type(t, "PALLET2");                      // batches of two
        assertEquals("2", text(t, R.id.txtMisc));
        reader(t, "123");                        // the employee's badge
        assertEquals("Scan Pallet ID", text(t, R.id.txtDescription));
        type(t, "P100");                         // the pallet id
        t.onNewIntent(nfc(SHELL1));              // first clamshell: batched, not saved yet
        assertEquals(View.VISIBLE, t.findViewById(R.id.imageButtonCancel).getVisibility());
        assertTrue(text(t, R.id.txtCount).contains(SHELL1));
        // The pallet code is left-padded with zeros to twelve characters, the badge is stored as
        // its ButtonID, and SGLTAG precedes the pallet id; the batched clamshell is not written
        // yet.
        assertEquals("00000PALLET2,000000000123,SGLTAG,P100", rawData());

        reader(t, SHELL2);                       // batch full: saved, the next scan is the pallet id
        assertEquals("Scan Pallet ID", text(t, R.id.txtDescription));
        // An emptied batch hides Cancel again.
        assertEquals(View.INVISIBLE, t.findViewById(R.id.imageButtonCancel).getVisibility());
        reader(t, "P101");
        assertEquals("P101", text(t, R.id.txtCount));
        // Each saved clamshell adds two values, a zero-padded form and a TB…T form, and then
        // SHELLS closes the batch before the next SGLTAG and pallet id.
        assertEquals("00000PALLET2,000000000123,SGLTAG,P100,000023456789,TB" + SHELL1 + "T,000023456780,TB"
                + SHELL2 + "T,SHELLS,SGLTAG,P101", rawData());
    }

    @Test
    public void cancelDropsTheBatchAndEarlySavesItShort() {
        MainActivity hub = Hub(true);
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000123', 'Employee', '', '000000000123', 'Ann Picker', '')");
        hub.findViewById(R.id.btnMainTicket).performClick();
        TicketActivity t = Next(hub, TicketActivity.class);
        reader(t, "123");
        type(t, "P1");
        reader(t, SHELL1);
        // CANCEL is itself saved, padded to twelve characters, but the dropped SHELL1 never
        // reaches RAWDATA.
        reader(t, "CANCEL");                     // the batch is dropped
        assertEquals("", text(t, R.id.txtCount));
        type(t, "P2");
        reader(t, SHELL2);
        type(t, "EARLY");                        // one clamshell of eight: saved now
        // With no PALLET code typed, the batch size stays at its default, so EARLY is the only
        // thing that saves the single SHELL2 before SHELLS.
        assertEquals("000000000123,SGLTAG,P1,000000CANCEL,SGLTAG,P2,000023456780,TB" + SHELL2 + "T,SHELLS,0000000EARLY", rawData());
    }

    @Test
    public void aProfileOfALevelTheScreenDoesNotListIsSavedAndScanningGoesOn() {
        MainActivity hub = Hub(true);
        Exec("insert into LEVELS (lvlOrder, lvlName) values (1, 'Farm'), (2, 'Crop')");
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000201', 'Profile', 'Element', '000000000201', 'Blueberry', 'Crop')");
        Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000202', 'Profile', 'Element', '000000000202', 'North', 'Block')");
        hub.findViewById(R.id.btnMainTicket).performClick();
        TicketActivity t = Next(hub, TicketActivity.class);
        reader(t, "201");
        assertEquals("Blueberry", text(t, R.id.txtProfileName));
        // Both profile scans are saved in order, but only the first, of level Crop, changes the
        // shown profile.
        reader(t, "202");                        // its level, Block, is not in LEVELS
        assertEquals("Blueberry", text(t, R.id.txtProfileName));
        assertEquals("000000000201,000000000202", rawData());
    }

    @Test
    public void aPalletQtyWithADecimalPointIsNotTakenAndTheQtyIsAskedAgain() {
        MainActivity hub = Hub(true);
        hub.findViewById(R.id.btnMainTicket).performClick();
        TicketActivity t = Next(hub, TicketActivity.class);
        type(t, "PALLET");
        assertEquals("Enter Pallet Qty:", text(t, R.id.txtMisc));
        // "2.5" is refused, so the screen keeps asking, and the next entry "3" becomes the batch
        // size.
        type(t, "2.5");
        type(t, "3");
        assertEquals("3", text(t, R.id.txtMisc));
    }

    // ---- I2 clamshell tracker ----

    /** Opens the tracker from the hub and answers its quantity dialog. */
    static ClamshellTrackerActivity tracker(MainActivity hub, String qty) {
        hub.findViewById(R.id.btnMainClamshellTracker).performClick();
        ClamshellTrackerActivity c = Next(hub, ClamshellTrackerActivity.class);
        // A null qty means the tracker is expected to reopen with its kept state and no quantity
        // dialog to answer.
        if (qty != null) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) d.findViewById(R.id.txtInput)).setText(qty);
            d.findViewById(R.id.btnOK).performClick();
        }
        return c;
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's work may be posted to the main looper, so idling completes it
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trackerCountsClamshellsToTheQtyAndKeepsItsStateWhenLeft() {
        MainActivity hub = Hub(false);
        ClamshellTrackerActivity c = tracker(hub, "2");
        assertEquals("QTY : 2", text(c, R.id.txtQty));
        type(c, "123");
        assertEquals("BADGE : 000123", text(c, R.id.txtInfo));
        // The cursor is taken before the scan so the test can check that reloading the log list
        // closes the old one.
        Cursor log = ((CursorAdapter) ((ListView) c.findViewById(R.id.list_view)).getAdapter()).getCursor();
        reader(c, SHELL1);
        assertEquals("Total Scanned : 1 of 2", text(c, R.id.txtTotalTicket));
        assertTrue("the log list's earlier cursor is closed when it reloads", log.isClosed());

        c.onBackPressed();
        // Leaving the tracker asks for confirmation first; the screen finishes only after the
        // positive button.
        confirm();
        assertTrue(c.isFinishing());
        c = tracker(hub, null);                  // back again: the pallet goes on
        assertEquals("BADGE : 000123", text(c, R.id.txtInfo));
        assertEquals("Total Scanned : 1 of 2", text(c, R.id.txtTotalTicket));
        c.onNewIntent(nfc(SHELL2));
        // The second clamshell reaches qty 2, so the pallet ends: the count resets to 0 and the
        // badge info is cleared.
        assertEquals("Total Scanned : 0 of 2", text(c, R.id.txtTotalTicket));
        assertEquals("", text(c, R.id.txtInfo));
        assertEquals("Scan clamshell completed!", ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        ShadowAlertDialog.getLatestDialog().dismiss(); // before the screen's 4-second timer does it in a later test
        assertEquals("000123," + SHELL1 + "," + SHELL2, rawData());
        // One MsClamshell row per clamshell, dated today, while DATALOGS gets three 8888 rows: the
        // badge and both clamshells.
        assertEquals(2, count("select count(*) from MsClamshell where strDate = ?", today()));
        assertEquals(3, count("select count(*) from DATALOGS where ScanType = 8888"));
    }

    @Test
    public void doneBelowTheQtyAsksFirstAndTheMenuOpensSettings() {
        ClamshellTrackerActivity c = tracker(Hub(true), "3");
        type(c, "1234567890");                  // a ticket
        assertEquals("TICKET : 1234567890", text(c, R.id.txtInfo));
        type(c, SHELL1);
        c.findViewById(R.id.btnDone).performClick();
        // Done with 1 of 3 scanned only opens a question; the ticket stays until it is confirmed.
        assertEquals("TICKET : 1234567890", text(c, R.id.txtInfo));
        confirm();
        assertEquals("", text(c, R.id.txtInfo));
        assertEquals("Total Scanned : 0 of 3", text(c, R.id.txtTotalTicket));

        shadowOf(c).clickMenuItem(R.id.action_settings);
        assertEquals(Settings.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPathScansWhatIsLeftOfThePalletAndEndsIt() {
        ClamshellTrackerActivity c = tracker(Hub(true), "2");
        type(c, "123");
        reader(c, SHELL1);
        c.findViewById(R.id.btnScanBarcode).performClick();
        // peek leaves the request in place so Next can still open the camera screen, and the
        // request is kept to deliver the result later.
        Intent request = shadowOf(c).peekNextStartedActivityForResult().intent;
        ScanBarcodeZxingTicketActivity z = Next(c, ScanBarcodeZxingTicketActivity.class);
        z.handleResult(new Result("0123", null, null, BarcodeFormat.CODE_128));   // not a clamshell
        // The camera screen counts down what is left of the pallet (2 - 1 = 1), and the
        // non-clamshell "0123" leaves it unchanged.
        assertEquals("Total Scanned : 0 of 1", text(z, R.id.txtTotalTicket));
        z.handleResult(new Result(SHELL2, null, null, BarcodeFormat.CODE_128));
        assertTrue(z.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(z).getResultCode());

        // Delivering the camera's OK result back to the tracker is what ends the pallet there and
        // shows the completion dialog.
        shadowOf(c).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("", text(c, R.id.txtInfo));
        assertEquals("Scan clamshell completed!", ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        ShadowAlertDialog.getLatestDialog().dismiss(); // before the screen's 4-second timer does it in a later test
        assertEquals("000123," + SHELL1 + "," + SHELL2, rawData());
        assertEquals(3, count("select count(*) from DATALOGS where ScanType = 8888"));
    }

    @Test
    public void aClamshellScannedTwiceTheSameDayIsRefusedOnBothPaths() {
        MainActivity hub = Hub(true);
        // Deleting first keeps a single UseGoogleScanner row, so the camera button opens the
        // Google scanner screen.
        Exec("delete from OPTIONS where Entry = 'UseGoogleScanner'");
        Exec("insert into OPTIONS (Entry, Value) values ('UseGoogleScanner', '1')");
        ClamshellTrackerActivity c = tracker(hub, "3");
        type(c, "123");
        reader(c, SHELL1);
        // A second scan of the same clamshell on the same day is refused, so the count stays at 1.
        reader(c, SHELL1);
        assertEquals("Total Scanned : 1 of 3", text(c, R.id.txtTotalTicket));

        c.findViewById(R.id.btnScanBarcode).performClick();
        ScanBarcodeGoogleTicketActivity g = Next(c, ScanBarcodeGoogleTicketActivity.class);
        Barcode b = new Barcode();
        b.displayValue = SHELL1;
        g.onRetrieved(b);
        // The Google screen shows 2 left of 3, so the repeated SHELL1 was not counted there
        // either, and both tables hold it once.
        assertEquals("Total Scanned : 0 of 2", text(g, R.id.txtTotalTicket));
        assertEquals(1, count("select count(*) from RAWDATA where Value = ?", SHELL1));
        assertEquals(1, count("select count(*) from MsClamshell"));
    }

    @Test
    public void scansOutOfOrderAreRefused() {
        ClamshellTrackerActivity c = tracker(Hub(true), "2");
        reader(c, SHELL1);                       // a clamshell before any badge or ticket
        assertEquals("You need to scan badge or ticket first!", ShadowToast.getTextOfLatestToast());
        assertEquals("Total Scanned : 0 of 2", text(c, R.id.txtTotalTicket));
        type(c, "123");
        // A second badge without a clamshell in between is refused: the info keeps the first
        // badge, and only it reaches RAWDATA.
        type(c, "456");                          // a second badge before a clamshell
        assertEquals("You need to scan a clamshell!", ShadowToast.getTextOfLatestToast());
        assertEquals("BADGE : 000123", text(c, R.id.txtInfo));
        assertEquals("000123", rawData());
    }
}
