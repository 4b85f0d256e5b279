package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * D6: GPSService reads the device's fix for the GPS table, and says when there is none.
 * (ScanBadgeSingleEventActivity.UploadGPSData, its only user, is called by nothing yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesGpsTest {

    @Test
    public void readsTheDeviceFixOrReportsNone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        GPSService none = new GPSService(app);
        none.getLocation();
        assertFalse(none.isLocationAvailable);
        none.closeGPS();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.6777);
        fix.setLongitude(-121.6555);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);

        GPSService gps = new GPSService(app);
        gps.getLocation();
        assertTrue(gps.isLocationAvailable);
        assertEquals(36.6777, gps.getLatitude(), 1e-9);
        assertEquals(-121.6555, gps.getLongitude(), 1e-9);
        assertEquals("Address not available", gps.getLocationAddress());
        gps.closeGPS();
    }
}
