/*
 * Performs one of three actions picked by the mode given at construction, casting target to the
 * type that mode expects. Mode 0 reads coordinates from the CityListActivity's LocationTracker and
 * reverse-geocodes them with the platform Geocoder. It then opens MainActivity for a matching
 * city, asks for another fix through requestLocation, or, once the retry limit is reached, opens
 * MainActivity with the city stored in shared preferences. Mode 1 checks whether a package is
 * installed and enabled before choosing which intent to start. Other modes treat target as an
 * ImageView.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.location.LocationTracker;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.MainActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import util.ListenerHelper;

/**
 * Mode 0 resolves the device location to a city and opens MainActivity for it. Mode 1 opens an
 * external app or its settings page. Other modes hide an ImageView.
 */
public final class CityLookupOpenAppRunnable implements Runnable {
    /**
     * Selects the branch in run() and also fixes the runtime type target must have, so a mismatch
     * fails with ClassCastException at the cast.
     */
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both activities and views implement that interface, which
     * lets one field hold either kind of target.
     */
    public final KeyEvent.Callback target;

    public CityLookupOpenAppRunnable(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CityListActivity cityListActivity = (CityListActivity) target;
                LocationTracker tracker = cityListActivity.locationHelper;
                Location location = tracker.location;
                // A current fix updates the cached coordinates. Without one, the previously stored
                // values are used.
                if (location != null) {
                    tracker.latitude = location.getLatitude();
                }
                // Latitude and longitude are refreshed separately from the same tracker. Without a
                // fix, both keep whatever values the tracker already held.
                double latitude = tracker.latitude;
                LocationTracker tracker2 = cityListActivity.locationHelper;
                Location location2 = tracker2.location;
                if (location2 != null) {
                    tracker2.longitude = location2.getLongitude();
                }
                double longitude = tracker2.longitude;
                // The Geocoder uses the device's default locale, so the locality it returns is in
                // that language, and that matters for the equality check against cityList below.
                Geocoder geocoder = new Geocoder(cityListActivity, Locale.getDefault());
                List<Address> addresses;
                try {
                    // Asks for at most one address. An IOException is treated like an empty result
                    // and leads to a retry or the fallback.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    addresses = null;
                }
                // Only the first address is consulted. A null list and an empty list both go to
                // the retry branch.
                if (addresses != null && addresses.size() > 0) {
                    // getLocality can return null. Then no list entry equals it and nothing starts
                    // from the loop; the spinner then closes below.
                    CityListActivity.locatedCity = addresses.get(0).getLocality();
                    // cityPicked is set before any match is known, so it ends up TRUE even when no
                    // entry in cityList matches.
                    MainActivity.cityPicked = Boolean.TRUE;
                    ((InputMethodManager) cityListActivity.getSystemService(StringDecoder.decode(-19012638612832L))).hideSoftInputFromWindow(cityListActivity.search_city.getWindowToken(), 0);
                    // The loop does not break after a match. Every entry equal to the locality
                    // starts MainActivity and finishes the activity.
                    for (int index = 0; index < cityListActivity.cityList.size(); index++) {
                        // cityNames and cityCodes are parallel lists, so the code for a name sits
                        // at the same index.
                        if (cityListActivity.cityList.get(index).equals(CityListActivity.locatedCity)) {
                            cityListActivity.progressDialog.dismiss();
                            Intent intent = new Intent(cityListActivity, MainActivity.class);
                            // The name and code extras use the same keys as the fallback intent
                            // below, so MainActivity receives them the same way whichever path
                            // started it.
                            intent.putExtra(StringDecoder.decode(-39881884704096L), cityListActivity.cityList.get(index));
                            intent.putExtra(StringDecoder.decode(-39924834377056L), cityListActivity.cityCode.get(index));
                            cityListActivity.startActivity(intent);
                            cityListActivity.finish();
                        }
                    }
                    // No name matches: the spinner closes and the list stays for a choice by hand.
                    if (!cityListActivity.isFinishing()) {
                        cityListActivity.progressDialog.dismiss();
                    }
                } else {
                    // retry a limited number of times, then fall back to the stored preferences
                    int attempts = cityListActivity.locationRetries;
                    // locationRetries counts retries: up to 10 more location requests, then the stored
                    // city is used.
                    if (attempts < 10) {
                        // The counter is increased before requestLocation, so an attempt still
                        // counts toward the limit if that call throws. Example: with
                        // locationRetries at 9, this sets 10, and the next empty result takes the
                        // fallback.
                        cityListActivity.locationRetries = attempts + 1;
                        try {
                            // An IOException from requestLocation is only logged, and
                            // progressDialog is not dismissed on this path.
                            cityListActivity.requestLocation();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Fallback: the city name and code come from shared preferences, with
                        // default values when they are unset.
                        MainActivity.cityPicked = Boolean.TRUE;
                        cityListActivity.progressDialog.dismiss();
                        ((InputMethodManager) cityListActivity.getSystemService(StringDecoder.decode(-19150077566304L))).hideSoftInputFromWindow(cityListActivity.search_city.getWindowToken(), 0);
                        Toast.makeText(cityListActivity, StringDecoder.decode(-19205912141152L), Toast.LENGTH_SHORT).show();
                        Intent fallbackIntent = new Intent(cityListActivity, MainActivity.class);
                        // Each extra opens a preferences file in private mode and reads one key,
                        // getting the decoded default string when the key is absent.
                        fallbackIntent.putExtra(StringDecoder.decode(-39881884704096L), cityListActivity.getSharedPreferences(StringDecoder.decode(-38417300856160L), Context.MODE_PRIVATE).getString(StringDecoder.decode(-38455955561824L), StringDecoder.decode(-19485085015392L)));
                        fallbackIntent.putExtra(StringDecoder.decode(-39924834377056L), cityListActivity.getSharedPreferences(StringDecoder.decode(-38644934122848L), Context.MODE_PRIVATE).getString(StringDecoder.decode(-38683588828512L), StringDecoder.decode(-19622523968864L)));
                        cityListActivity.startActivity(fallbackIntent);
                        cityListActivity.finish();
                    }
                }
                return;
            case 1:
                // Mode 1 needs a MainActivity, because it uses that activity's package manager and
                // starts the intent from it.
                MainActivity mainActivity = (MainActivity) target;
                try {
                    Intent intent;
                    // Enabled package: open the link in it. Disabled package: show its settings
                    // page. Missing package: throw to the catch.
                    if (mainActivity.getPackageManager().getApplicationInfo(StringDecoder.decode(-47874818841952L), 0).enabled) {
                        // setPackage limits resolution to that one app, so the link is not offered
                        // to other handlers.
                        Uri uri = Uri.parse(StringDecoder.decode(-47999372893536L));
                        intent = new Intent(StringDecoder.decode(-48076682304864L), uri);
                        intent.setPackage(StringDecoder.decode(-48192646421856L));
                    } else {
                        Toast.makeText(mainActivity, StringDecoder.decode(-48317200473440L), Toast.LENGTH_SHORT).show();
                        // This intent has only an action and a data Uri built from a scheme and a
                        // scheme-specific part, with no fragment.
                        intent = new Intent(StringDecoder.decode(-48446049492320L));
                        intent.setData(Uri.fromParts(StringDecoder.decode(-48643617987936L), StringDecoder.decode(-48677977726304L), null));
                    }
                    // Both branches reach this call. An ActivityNotFoundException thrown here is a
                    // RuntimeException, so the catch below handles it as well.
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // Any failure here, including a missing package, ends with this call.
                    ListenerHelper.showToast(-48802531777888L, mainActivity, Toast.LENGTH_SHORT);
                    return;
                }
            default:
                // The default branch assumes target is an ImageView. Any other target type throws
                // at this cast.
                ImageView imageView = (ImageView) target;
                // 8 is View.GONE, so the image also gives up its layout space.
                imageView.setVisibility(View.GONE);
                return;
        }
    }
}
