// Stand-in for Google Places' Places (com.google.android.libraries.places.api), which needs an
// API key and network here. Initializing keeps the key; the autocomplete screen
// (widget.AutocompleteActivity) refuses to search until it is set.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
