/*
 * Registers with the platform LocationManager on the main looper and keeps the latest fix in
 * public fields that the caller polls; the caller is never notified. gpsEnabled is fixed at
 * construction, and updates stop after the first fresh fix.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Device position for the city picker. On creation it checks whether a location provider is on,
 * takes the last known fix and asks the providers for a fresh one; the first fix that arrives
 * replaces location, latitude and longitude. CityListActivity builds a new tracker for each
 * attempt and reads the fields about a second later.
 */
public final class LocationTracker implements LocationListener {
    /**
     * Kept so onLocationChanged can unregister this listener.
     */
    private final LocationManager locationManager;
    /** True when the GPS or the network location provider is switched on. */
    public boolean gpsEnabled;
    /** Latest known fix, or null while there is none. */
    public Location location;
    /**
     * latitude and longitude stay 0.0 until a non-null fix arrives, so test location for null
     * rather than comparing these to zero.
     */
    public double latitude;
    public double longitude;

    public LocationTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: GPS off and network on still gives true.
        gpsEnabled = gps || network;
        // Both providers share one try, so a SecurityException in the network block skips the GPS
        // block as well.
        try {
            // The network fix is taken first and a GPS fix, being more precise, replaces it.
            if (network) {
                update(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                // A minimum time and distance of 0 ask for every update. Callbacks arrive on the
                // main looper, so the fields are written on the UI thread.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
            }
            if (gps) {
                update(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Location permission not granted: no fix, the caller retries and then falls back.
            e.printStackTrace();
        }
    }

    /**
     * Null fixes are ignored, so an earlier value is never wiped. getLastKnownLocation returns
     * null when a provider has no cached fix.
     */
    private void update(Location fix) {
        if (fix != null) {
            location = fix;
            latitude = fix.getLatitude();
            longitude = fix.getLongitude();
        }
    }

    @Override
    public void onLocationChanged(Location fix) {
        update(fix);
        // One fresh fix is enough; the next attempt builds a new tracker.
        locationManager.removeUpdates(this);
    }

    /**
     * These callbacks are required by LocationListener and do nothing. In particular, gpsEnabled
     * is not updated when a provider is switched later.
     */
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
