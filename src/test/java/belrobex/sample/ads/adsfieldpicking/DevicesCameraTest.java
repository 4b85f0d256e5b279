package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

/**
 * D3: the camera screens, opened from the single-event badge screen with request 888. A code of
 * 4-10 or 12 characters goes back as "barcode" and is logged for its badge; any other length is
 * refused and the screen keeps scanning.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesCameraTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        AppTestSupport.Hub(true);
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000042', 'Employee', '', 'E42', 'Ana Ruiz', '42')");
    }

    private ScanBadgeSingleEventActivity badgeScreen(String useGoogleScanner) {
        AppTestSupport.Exec("delete from OPTIONS where Entry = 'UseGoogleScanner'");
        AppTestSupport.Exec("insert into OPTIONS (Entry, Value) values ('UseGoogleScanner', ?)", useGoogleScanner);
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName("belrobex.sample.ads.adsfieldpicking", ScanBadgeSingleEventActivity.class.getName())
                .putExtra("EXTRA_SINGLE_EVENT_BUTTON", "B90")
                .putExtra("EXTRA_SINGLE_EVENT_NAME", "Water")
                .putExtra("EXTRA_PROFILE", "");
        return Robolectric.buildActivity(ScanBadgeSingleEventActivity.class, intent).setup().get();
    }

    /** Hands the camera screen's result back to the screen that asked for it. */
    private static void returnTo(Activity caller, Activity camera) {
        Intent request = camera.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void zxingReturnsAValidCodeAsBarcodeAndRefusesOtherLengths() {
        ScanBadgeSingleEventActivity caller = badgeScreen("0");
        caller.findViewById(R.id.btnScanBarcode).performClick();
        ScanBarcodeZxingActivity camera = AppTestSupport.Next(caller, ScanBarcodeZxingActivity.class);

        camera.handleResult(new Result("12345678901", null, null, BarcodeFormat.CODE_128));
        assertFalse(camera.isFinishing());
        camera.handleResult(new Result("123", null, null, BarcodeFormat.CODE_128));
        assertFalse(camera.isFinishing());

        camera.handleResult(new Result("000042", null, null, BarcodeFormat.CODE_128));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("000042", shadowOf(camera).getResultIntent().getStringExtra("barcode"));

        returnTo(caller, camera);
        assertEquals("E42", AppTestSupport.Scalar("select Value from RAWDATA where Value = 'E42'"));
        assertEquals("B90", AppTestSupport.Scalar("select Value from RAWDATA where Value = 'B90'"));
    }

    @Test
    public void googleReturnsAValidCodeAsBarcodeAndRefusesOtherLengths() {
        ScanBadgeSingleEventActivity caller = badgeScreen("1");
        caller.findViewById(R.id.btnScanBarcode).performClick();
        ScanBarcodeGoogleActivity camera = AppTestSupport.Next(caller, ScanBarcodeGoogleActivity.class);

        camera.findViewById(R.id.btnFlash).performClick();
        assertEquals("on", camera.findViewById(R.id.btnFlash).getTag());

        Barcode tooLong = new Barcode();
        tooLong.displayValue = "12345678901";
        camera.onRetrieved(tooLong);
        ShadowLooper.idleMainLooper();
        assertFalse(camera.isFinishing());

        Barcode badge = new Barcode();
        badge.displayValue = "123456789012";
        camera.onRetrieved(badge);
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("123456789012", shadowOf(camera).getResultIntent().getStringExtra("barcode"));
    }
}
