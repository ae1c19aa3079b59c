/*
 * Lets a screen pick a place with the Google Places full-screen autocomplete and keeps the result
 * as an address, latitude, longitude, UTC offset in hours and country name. onCreate reads the map
 * keys from manifest meta-data and initializes Places if it is not yet initialized, preferring a
 * google_map_key stored in preferences. launchAutocomplete starts the autocomplete through
 * resultLauncher, whose result reaches onPlaceResult. onPlaceResult parses the place into the
 * fields, tells the TextListener the address, and then looks up the country, which the getters
 * expose.
 */
package com.syrevo.app.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.interfaces.TextListener;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public class PlaceAutoCompleteActivity extends BaseActivity {
    private String location = "";
    /**
     * Both are parsed from the place's LatLng text and stay 0 until a place is picked.
     */
    private double lat, lon;
    // The picked place's offset from UTC in hours; India's 5.5 until a place gives its own.
    private double timeZone = 5.5;
    /**
     * Becomes null when the place has address components but none of them is typed country.
     */
    private String country = "";
    /**
     * Sent as the autocomplete's initial search text.
     */
    private String query = "";
    private TextListener onDataPassListener;
    /**
     * mapKey is the fallback key for Places; apiKey is read from meta-data and kept here.
     */
    private String mapKey = "", apiKey = "";
    /**
     * Registered while the activity is being constructed, because the result API only accepts
     * registration before the activity is started and throws afterwards.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPlaceResult(this, result));

    public final String getCountry() {
        return this.country;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final double getTimeZone() {
        return this.timeZone;
    }

    /**
     * Static handler for resultLauncher. On RESULT_OK it fills location, lat, lon and timeZone,
     * notifies the listener, then sets country. Address and LatLng are dereferenced without null
     * checks, so launchAutocomplete must keep requesting those fields.
     */
    public static void onPlaceResult(PlaceAutoCompleteActivity activity, ActivityResult placeResult) {
        Place place;
        // Any other result that has data only logs the Places status message; without data
        // nothing happens.
        if (placeResult.getResultCode() == Activity.RESULT_OK) {
            activity.hideKeyboard(activity);
            Intent data = placeResult.getData();

            place = Autocomplete.getPlaceFromIntent(data);

            String address = place.getAddress().toString();

            activity.location = address;
            // LatLng.toString() has the form "lat/lng: (lat,lng)"
            String lat = place.getLatLng().toString().substring(10);

            // Worked example: "lat/lng: (12.97,77.59)" loses its first 10 characters to give
            // "12.97,77.59)". Dropping the last character leaves "12.97,77.59", and the split
            // below yields latitude "12.97" and longitude "77.59".
            String val = lat.substring(0, lat.length() - 1);

            List<String> val2 = StringsKt.split(val, new String[]{","}, false, 0),
                    latlon = val2;

            activity.lat = Double.parseDouble(latlon.get(0));

            activity.lon = Double.parseDouble(latlon.get(1));
            Integer utcOffset = place.getUtcOffsetMinutes();
            // Division by 60.0 keeps fractions: 330 minutes gives 5.5 and -300 gives -5.0. A place
            // without an offset gets 5.5.
            activity.timeZone = utcOffset != null ? utcOffset / 60.0 : 5.5;
            // The listener is told after lat/lon and the time zone are set: the screens read them
            // in onTextSubmitted (it was told first, so they got the previous place's coordinates).
            if (activity.onDataPassListener != null) {

                activity.onDataPassListener.onTextSubmitted(address);
            }
            // Only the country lookup is guarded. If it throws, the user sees error_occurred, but
            // location, lat, lon and timeZone stay set and the listener has already been told.
            try {
                if (place.getAddressComponents() != null) {
                    AddressComponents temp1 = place.getAddressComponents(), includeCustom = temp1;

                    List<AddressComponent> temp2 = includeCustom != null ? includeCustom.asList() : null,
                            asList = temp2;
                    AddressComponent ac = null;
                    if (asList != null) {
                        Iterator<AddressComponent> iterator = asList.iterator();

                        // Walks the components until one has "country" among its types; running
                        // out sets ac to null, so country becomes null.
                        do {
                            if (!iterator.hasNext()) {
                                ac = null;
                                break;
                            }

                            ac = iterator.next();
                        } while (!ac.getTypes().contains("country"));

                    }
                    activity.country = ac != null ? ac.getName() : null;
                    return;
                }
            } catch (Exception ec) {
                PlaceAutoCompleteActivity e = activity;
                String temp3 = e.getString(R.string.error_occurred);
                e.showLongToast(temp3);
            }
        } else if (placeResult.getData() != null) {
            Intent data = placeResult.getData();

            String msg = Autocomplete.getStatusFromIntent(data).getStatusMessage();
            String statusMessage = "";

            if (msg != null) {
                statusMessage = msg;
            }
            Log.i("PlacesError", statusMessage);
        }
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setTimeZone(double timeZone) {
        this.timeZone = timeZone;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setOnDataPassListener(TextListener onDataPassListener) {
        this.onDataPassListener = onDataPassListener;
    }

    /**
     * Requests exactly what onPlaceResult reads: ADDRESS and LAT_LNG for location and coordinates,
     * UTC_OFFSET for timeZone, and ADDRESS_COMPONENTS for country.
     */
    public final void launchAutocomplete() {
        Place.Field pId = Place.Field.ID;
        Place.Field pname = Place.Field.NAME;
        Place.Field paddress = Place.Field.ADDRESS;
        Place.Field platlng = Place.Field.LAT_LNG;
        Place.Field pcomponents = Place.Field.ADDRESS_COMPONENTS;
        Place.Field putcoffset = Place.Field.UTC_OFFSET;
        // Only these six fields are requested from Places.
        Place.Field[] temp = new Place.Field[]{pId, pname, paddress, platlng, pcomponents, putcoffset};

        List<Place.Field> fields = Arrays.asList(temp);
        AutocompleteActivityMode am = AutocompleteActivityMode.FULLSCREEN;

        // Launched through resultLauncher, so the picked place, or the error status, arrives in
        // onPlaceResult.
        Intent intent = (new Autocomplete.IntentBuilder(am, fields)).setInitialQuery(this.query).build(this);
        this.resultLauncher.launch(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The outer try also covers super.onCreate, so a NameNotFoundException for this app's own
        // package is rethrown unchecked through sneakyThrow.
        try {
            super.onCreate(savedInstanceState);

            // Without GET_META_DATA appInfo.metaData is not filled in.
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // String.valueOf turns an absent key into the text "null" rather than null.
            this.mapKey = String.valueOf(bundle.getString("google_map_key"));
            this.apiKey = String.valueOf(bundle.getString("google_api_key"));
            // Places is initialized once per process, so a later instance returns here and keeps
            // the key used first.
            if (Places.isInitialized()) {
                return;
            }
            try {
                SharedPreferenceUtil sharedPreferenceUtil = this.sharedPreferenceUtil;
                SharedPreferenceUtil prefs = sharedPreferenceUtil;

                // A key saved in preferences under google_map_key takes precedence over the
                // manifest value.
                String key = String.valueOf(prefs.getString("google_map_key", this.mapKey));
                Places.initialize(this, key);
                return;
            } catch (IllegalStateException e) {
                String message = String.valueOf(e.getMessage());
                ErrorReporter.INSTANCE.logClassError("PlaceAutoCompleteActivity", message);
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time, so the checked exception leaves
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
