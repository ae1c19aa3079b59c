// Stand-in for Google Places' Autocomplete (com.google.android.libraries.places.widget), which
// needs an API key and network here. Its intent opens the stand-in AutocompleteActivity, which
// searches a short built-in list of places; the helpers read that screen's result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_QUERY = "places.query";
    static final String EXTRA_STATUS = "places.status";
    static final String EXTRA_NAME = "places.name";
    static final String EXTRA_REGION = "places.region";
    static final String EXTRA_COUNTRY = "places.country";
    static final String EXTRA_LAT = "places.lat";
    static final String EXTRA_LNG = "places.lng";
    static final String EXTRA_UTC_OFFSET = "places.utcOffset";

    private Autocomplete() {
    }

    public static class IntentBuilder {
        private String initialQuery;

        /** The stand-in returns every field it has, so mode and fields change nothing. */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setInitialQuery(String query) {
            this.initialQuery = query;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_QUERY, initialQuery);
        }
    }

    /** The place chosen on AutocompleteActivity, from its RESULT_OK intent. */
    public static Place getPlaceFromIntent(Intent intent) {
        if (!intent.hasExtra(EXTRA_NAME)) {
            throw new IllegalArgumentException("No place in this intent");
        }
        return new Place(intent.getStringExtra(EXTRA_NAME),
                intent.getStringExtra(EXTRA_REGION), intent.getStringExtra(EXTRA_COUNTRY),
                new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0), intent.getDoubleExtra(EXTRA_LNG, 0)),
                intent.getIntExtra(EXTRA_UTC_OFFSET, 0));
    }

    /** Why AutocompleteActivity ended: SUCCESS, CANCELED, or an error such as Places not set up. */
    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR, "No status in this intent");
    }

    static Intent resultIntent(Status status) {
        return new Intent().putExtra(EXTRA_STATUS, status);
    }

    static Intent resultIntent(String name, String region, String country, double lat, double lng, int utcOffsetMinutes) {
        return resultIntent(Status.RESULT_SUCCESS)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_REGION, region)
                .putExtra(EXTRA_COUNTRY, country)
                .putExtra(EXTRA_LAT, lat)
                .putExtra(EXTRA_LNG, lng)
                .putExtra(EXTRA_UTC_OFFSET, utcOffsetMinutes);
    }
}
