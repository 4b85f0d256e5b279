package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Reads the device location for the GPS table. getLocation() takes the newest last-known fix of
 * the GPS and network providers and keeps listening for updates until closeGPS().
 * isLocationAvailable tells whether a fix was found.
 */
public class GPSService implements LocationListener {

    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context mContext;
    private LocationManager mLocationManager;
    private Location mLocation;

    public boolean isLocationAvailable = false;

    public GPSService(Context context) {
        mContext = context;
    }

    public void getLocation() {
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    if (!mLocationManager.isProviderEnabled(provider)) continue;
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                    Location last = mLocationManager.getLastKnownLocation(provider);
                    if (last != null && (mLocation == null || last.getTime() > mLocation.getTime())) {
                        mLocation = last;
                    }
                } catch (SecurityException | IllegalArgumentException ex) {
                    // no permission or no such provider: try the next one
                }
            }
        }
        isLocationAvailable = mLocation != null;
    }

    public double getLatitude() {
        return mLocation != null ? mLocation.getLatitude() : 0;
    }

    public double getLongitude() {
        return mLocation != null ? mLocation.getLongitude() : 0;
    }

    /**
     * The street address of the current fix, its lines joined by ", ", or "Address not available".
     */
    public String getLocationAddress() {
        String RetVal = "Address not available";
        if (mLocation == null || !Geocoder.isPresent()) return RetVal;
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(mLocation.getLatitude(), mLocation.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(address.getAddressLine(i));
                }
                if (sb.length() > 0) RetVal = sb.toString();
            }
        } catch (Exception ex) {
            // no geocoder service or no network: keep the default text
        }
        return RetVal;
    }

    /** Stops the location updates started by getLocation(). */
    public void closeGPS() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
        isLocationAvailable = true;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
