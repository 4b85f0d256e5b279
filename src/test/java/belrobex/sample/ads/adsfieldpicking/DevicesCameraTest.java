/*
 * Robolectric tests that drive the barcode camera screens through the app's own buttons. Before
 * each test, setUp opens the hub and seeds one employee badge plus one visible custom button.
 * badgeScreen then stores the UseGoogleScanner option, which decides whether the badge screen
 * starts the ZXing or the Google camera, and opens the single-event badge screen. Results travel
 * back by hand through returnTo, because Robolectric does not deliver an activity result to the
 * caller by itself.
 */
package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The camera screens, opened from the hub's single-event badge screen with request 888. A code of
 * 4-10 or 12 characters goes back as "barcode" and is logged for its badge; any other length is
 * refused and the screen keeps scanning.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesCameraTest {

    /**
     * The hub is rebuilt in every setUp. badgeScreen and the hub-level test both click through it.
     */
    private MainActivity hub;

    @Before
    public void setUp() {
        // Every media data source reports a 100 ms duration and no preparation delay, so any sound
        // the screens play has media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        hub = AppTestSupport.Hub(true);
        // The button ID E42 is the value the ZXing test expects in RAWDATA once the scanned code
        // 000042 reaches the badge screen.
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000042', 'Employee', '', 'E42', 'Ana Ruiz', '42')");
        // Custom button 1 is made visible with key B90. The ZXing test expects B90 in RAWDATA
        // beside the badge's button, so the single event logs this key as well.
        AppTestSupport.Exec("update CustomButton set strBtn1Caption = 'Water', strBtn1Key = 'B90', bolBtn1Visibility = '1'");
    }

    /**
     * A value of "0" leads to ScanBarcodeZxingActivity and "1" to ScanBarcodeGoogleActivity, as
     * the two scanner tests show. The method returns the badge screen that the hub started.
     */
    private ScanBadgeSingleEventActivity badgeScreen(String useGoogleScanner) {
        // The old row is deleted first so OPTIONS holds exactly one UseGoogleScanner row, whatever
        // earlier setup wrote.
        AppTestSupport.Exec("delete from OPTIONS where Entry = 'UseGoogleScanner'");
        AppTestSupport.Exec("insert into OPTIONS (Entry, Value) values ('UseGoogleScanner', ?)", useGoogleScanner);
        hub.findViewById(R.id.btnMainSingleEvent).performClick();
        // The single-event button raises a dialog, and the first item is taken to reach the badge
        // screen.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        return AppTestSupport.Next(hub, ScanBadgeSingleEventActivity.class);
    }

    /** Hands the camera screen's result back to the screen that asked for it. */
    private static void returnTo(Activity caller, Activity camera) {
        // The camera's own starting intent serves as the request, so Robolectric can match it to
        // the startActivityForResult call and pass the original request code to the caller's
        // onActivityResult.
        Intent request = camera.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /**
     * handleResult receives codes of 11, 3 and 6 characters. Only the 6-character one finishes the
     * screen, and that happens with RESULT_OK.
     */
    @Test
    public void zxingReturnsAValidCodeAsBarcodeAndRefusesOtherLengths() {
        ScanBadgeSingleEventActivity caller = badgeScreen("0");
        caller.findViewById(R.id.btnScanBarcode).performClick();
        ScanBarcodeZxingActivity camera = AppTestSupport.Next(caller, ScanBarcodeZxingActivity.class);

        // 11 characters is above 10 and is not 12, so the screen keeps scanning.
        camera.handleResult(new Result("12345678901", null, null, BarcodeFormat.CODE_128));
        assertFalse(camera.isFinishing());
        // 3 characters is below the minimum of 4.
        camera.handleResult(new Result("123", null, null, BarcodeFormat.CODE_128));
        assertFalse(camera.isFinishing());

        // 6 characters falls inside the 4-10 range and is accepted.
        camera.handleResult(new Result("000042", null, null, BarcodeFormat.CODE_128));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("000042", shadowOf(camera).getResultIntent().getStringExtra("barcode"));

        // Once the result is handed back, the badge screen logs both the badge's button ID and the
        // custom key.
        returnTo(caller, camera);
        assertEquals("E42", AppTestSupport.Scalar("select Value from RAWDATA where Value = 'E42'"));
        assertEquals("B90", AppTestSupport.Scalar("select Value from RAWDATA where Value = 'B90'"));
    }

    /**
     * The same length rule applies on the Google path. Here 12 characters is accepted and 11 is
     * refused.
     */
    @Test
    public void googleReturnsAValidCodeAsBarcodeAndRefusesOtherLengths() {
        ScanBadgeSingleEventActivity caller = badgeScreen("1");
        caller.findViewById(R.id.btnScanBarcode).performClick();
        ScanBarcodeGoogleActivity camera = AppTestSupport.Next(caller, ScanBarcodeGoogleActivity.class);

        // The flash button's tag records its state, and one click sets it to "on".
        camera.findViewById(R.id.btnFlash).performClick();
        assertEquals("on", camera.findViewById(R.id.btnFlash).getTag());

        Barcode tooLong = new Barcode();
        tooLong.displayValue = "12345678901";
        camera.onRetrieved(tooLong);
        // The main looper is idled after each onRetrieved so that any work it posts to the main
        // thread runs before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(camera.isFinishing());

        Barcode badge = new Barcode();
        // 12 characters is the only accepted length above 10.
        badge.displayValue = "123456789012";
        camera.onRetrieved(badge);
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("123456789012", shadowOf(camera).getResultIntent().getStringExtra("barcode"));
    }

    /**
     * The hub's camera button opens ScanBarcodeZxingNewActivity, which refuses "123" and accepts
     * "000042". The hub then shows the accepted code in a toast. The matrix scan screen shows its
     * licence refusal once and closes with RESULT_CANCELED.
     */
    @Test
    public void theHubsCameraScanReturnsItsCodeAndMatrixScanKeepsTheLicenceInForce() {
        hub.findViewById(R.id.btnMainCameraScan).performClick();
        ScanBarcodeZxingNewActivity camera = AppTestSupport.Next(hub, ScanBarcodeZxingNewActivity.class);
        camera.handleResult(new Result("123", null, null, BarcodeFormat.CODE_128));
        assertFalse(camera.isFinishing());
        camera.handleResult(new Result("000042", null, null, BarcodeFormat.CODE_128));
        returnTo(hub, camera);
        assertEquals("000042", ShadowToast.getTextOfLatestToast());

        hub.findViewById(R.id.btnMainMatrixScan).performClick();
        MatrixScanScanditActivity matrix = AppTestSupport.Next(hub, MatrixScanScanditActivity.class);
        ArrayList<View> refused = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the phrase, ignoring case. The
        // count of 1 therefore means a single view carries the refusal.
        matrix.getWindow().getDecorView().findViewsWithText(refused, "licence key refused", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, refused.size());
        // The done button is the way out of the refused matrix screen, and it cancels rather than
        // returning a code.
        matrix.findViewById(R.id.done_button).performClick();
        assertTrue(matrix.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(matrix).getResultCode());
    }
}
