/*
 * Robolectric test of GPS logging on a single badge event. singleEvent drives the hub, the event
 * dialog and the badge screen, and each call adds one GPS row. The test runs the event once before
 * any location exists and once after a GPS fix is simulated, then checks each row with one
 * concatenated SQL value.
 */
package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * With OPTIONS GPSOnCount on, a single event for a badge writes the device's fix (through
 * GPSService) to the GPS table, or says when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesGpsTest {

    /**
     * The helper opens the badge screen from the hub, types the badge and presses OK. The typed
     * "42" is recorded under badge 000042, as the first assertion shows.
     */
    private static void singleEvent(MainActivity hub, String badge) {
        hub.findViewById(R.id.btnMainSingleEvent).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ScanBadgeSingleEventActivity screen = AppTestSupport.Next(hub, ScanBadgeSingleEventActivity.class);
        ((EditText) screen.findViewById(R.id.txtScanBadgeInput)).setText(badge);
        screen.findViewById(R.id.btnScanBadgeOK).performClick();
        // The screen is finished by hand after OK, so the next call opens its own badge screen
        // from the hub.
        screen.finish();
    }

    @Test
    public void aSingleEventRecordsTheDeviceFixOrThatThereIsNone() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Both location permissions are granted up front, so the app can read the location when
        // the event logs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity hub = AppTestSupport.Hub(true);
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000042', 'Employee', '', 'E42', 'Ana Ruiz', '42')");
        AppTestSupport.Exec("update CustomButton set strBtn1Caption = 'Water', strBtn1Key = 'B90', bolBtn1Visibility = '1'");
        // Delete then insert keeps a single GPSOnCount row set to '1'.
        AppTestSupport.Exec("delete from OPTIONS where Entry = 'GPSOnCount'");
        AppTestSupport.Exec("insert into OPTIONS (Entry, Value) values ('GPSOnCount', '1')");

        singleEvent(hub, "42");
        // No fix exists yet, so the latitude is empty. That leaves two pipes in a row: "000042" +
        // "|" + "" + "|" + the not-available text.
        assertEquals("000042||Location is not available", AppTestSupport.Scalar("select strBadgeID || '|' || strLatitude || '|' || strLocation from GPS"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.6777);
        fix.setLongitude(-121.6555);
        fix.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager shadow stores the fix as the last known GPS location.
        // setTime gives it the current time.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        singleEvent(hub, "42");
        // The first row has an empty latitude, so the strLatitude <> '' filter picks the row
        // written after the fix. Its coordinates are the simulated ones, with the
        // address-not-available text.
        assertEquals("36.6777|-121.6555|Address not available", AppTestSupport.Scalar("select strLatitude || '|' || strLongitude || '|' || strLocation from GPS where strLatitude <> ''"));
    }
}
