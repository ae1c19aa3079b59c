// Stand-in for Google Places' AutocompleteActivity (com.google.android.libraries.places.widget),
// which needs an API key and network here. A screen built in code: a search box over a short
// built-in list of places (name, region, country, coordinates, UTC offset); typing filters the list,
// tapping a place returns it (read it with Autocomplete.getPlaceFromIntent). Backing out returns
// RESULT_CANCELED; opening it before Places.initialize returns RESULT_ERROR.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    /** The result code when the search could not run; Autocomplete.getStatusFromIntent says why. */
    public static final int RESULT_ERROR = 2;

    /** name, region, country, latitude, longitude, offset from UTC in minutes (standard time) */
    private static final Object[][] PLACES = {
            {"Mumbai", "Maharashtra", "India", 19.0760, 72.8777, 330},
            {"Pune", "Maharashtra", "India", 18.5204, 73.8567, 330},
            {"Nagpur", "Maharashtra", "India", 21.1458, 79.0882, 330},
            {"New Delhi", "Delhi", "India", 28.6139, 77.2090, 330},
            {"Bengaluru", "Karnataka", "India", 12.9716, 77.5946, 330},
            {"Hyderabad", "Telangana", "India", 17.3850, 78.4867, 330},
            {"Chennai", "Tamil Nadu", "India", 13.0827, 80.2707, 330},
            {"Coimbatore", "Tamil Nadu", "India", 11.0168, 76.9558, 330},
            {"Kolkata", "West Bengal", "India", 22.5726, 88.3639, 330},
            {"Ahmedabad", "Gujarat", "India", 23.0225, 72.5714, 330},
            {"Surat", "Gujarat", "India", 21.1702, 72.8311, 330},
            {"Jaipur", "Rajasthan", "India", 26.9124, 75.7873, 330},
            {"Lucknow", "Uttar Pradesh", "India", 26.8467, 80.9462, 330},
            {"Varanasi", "Uttar Pradesh", "India", 25.3176, 82.9739, 330},
            {"Indore", "Madhya Pradesh", "India", 22.7196, 75.8577, 330},
            {"Bhopal", "Madhya Pradesh", "India", 23.2599, 77.4126, 330},
            {"Patna", "Bihar", "India", 25.5941, 85.1376, 330},
            {"Chandigarh", "Chandigarh", "India", 30.7333, 76.7794, 330},
            {"Amritsar", "Punjab", "India", 31.6340, 74.8723, 330},
            {"Dehradun", "Uttarakhand", "India", 30.3165, 78.0322, 330},
            {"Guwahati", "Assam", "India", 26.1445, 91.7362, 330},
            {"Bhubaneswar", "Odisha", "India", 20.2961, 85.8245, 330},
            {"Kochi", "Kerala", "India", 9.9312, 76.2673, 330},
            {"Thiruvananthapuram", "Kerala", "India", 8.5241, 76.9366, 330},
            {"Kathmandu", "Bagmati", "Nepal", 27.7172, 85.3240, 345},
            {"Dhaka", "Dhaka", "Bangladesh", 23.8103, 90.4125, 360},
            {"Dubai", "Dubai", "United Arab Emirates", 25.2048, 55.2708, 240},
            {"Singapore", "Central Region", "Singapore", 1.3521, 103.8198, 480},
            {"London", "England", "United Kingdom", 51.5074, -0.1278, 0},
            {"New York", "New York", "United States", 40.7128, -74.0060, -300},
    };

    private final List<Object[]> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, Autocomplete.resultIntent(new Status(CommonStatusCodes.DEVELOPER_ERROR,
                    "Places must be initialized first")));
            finish();
            return;
        }
        // Until a place is tapped, leaving the screen means no choice.
        setResult(RESULT_CANCELED, Autocomplete.resultIntent(Status.RESULT_CANCELED));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(shown.get(position)));
        root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        String query = getIntent().getStringExtra(Autocomplete.EXTRA_QUERY);
        search.setText(query != null ? query : "");
        filter(search.getText().toString());
    }

    private static String address(Object[] place) {
        return place[0] + ", " + place[1] + ", " + place[2];
    }

    /** Shows the places whose address contains the typed text, ignoring case. */
    private void filter(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        List<String> rows = new ArrayList<>();
        for (Object[] place : PLACES) {
            // Matching is a plain case-insensitive substring test on the built-in addresses, so a
            // blank query lists every place and nothing is sent anywhere, unlike Places, which
            // asks its server for predictions.
            if (address(place).toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(place);
                rows.add(address(place));
            }
        }
        adapter.clear();
        adapter.addAll(rows);
    }

    private void choose(Object[] place) {
        // Only name, region, country, coordinates and the listed offset go back; no place ID is
        // set even when Field.ID was asked for, unlike Places, which fills each requested field.
        setResult(RESULT_OK, Autocomplete.resultIntent((String) place[0], (String) place[1], (String) place[2],
                (Double) place[3], (Double) place[4], (Integer) place[5]));
        finish();
    }
}
