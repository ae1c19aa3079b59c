// Stand-in for the rilixtech CountryCodePicker view (com.rilixtech.widget.countrycodepicker; the
// library is on JCenter only, not served). Shows the chosen country's calling code; a tap opens a
// list of about 30 countries to choose from. The default country is the device locale's if listed,
// else India. It does not reformat the registered phone-number field.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private static final Country[] COUNTRIES = {
            new Country("IN", "91", "India"),
            new Country("US", "1", "United States"),
            new Country("CA", "1", "Canada"),
            new Country("GB", "44", "United Kingdom"),
            new Country("AE", "971", "United Arab Emirates"),
            new Country("SA", "966", "Saudi Arabia"),
            new Country("QA", "974", "Qatar"),
            new Country("KW", "965", "Kuwait"),
            new Country("OM", "968", "Oman"),
            new Country("BH", "973", "Bahrain"),
            new Country("SG", "65", "Singapore"),
            new Country("MY", "60", "Malaysia"),
            new Country("NP", "977", "Nepal"),
            new Country("BD", "880", "Bangladesh"),
            new Country("LK", "94", "Sri Lanka"),
            new Country("PK", "92", "Pakistan"),
            new Country("AU", "61", "Australia"),
            new Country("NZ", "64", "New Zealand"),
            new Country("DE", "49", "Germany"),
            new Country("FR", "33", "France"),
            new Country("IT", "39", "Italy"),
            new Country("NL", "31", "Netherlands"),
            new Country("ZA", "27", "South Africa"),
            new Country("KE", "254", "Kenya"),
            new Country("NG", "234", "Nigeria"),
            new Country("JP", "81", "Japan"),
            new Country("CN", "86", "China"),
            new Country("HK", "852", "Hong Kong"),
            new Country("TH", "66", "Thailand"),
            new Country("ID", "62", "Indonesia"),
    };

    private final Country defaultCountry;
    private Country selected;
    private OnCountryChangeListener listener;
    private TextView phoneNumberView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Country fromLocale = find(Locale.getDefault().getCountry());
        defaultCountry = fromLocale != null ? fromLocale : COUNTRIES[0];
        select(defaultCountry);
        setOnClickListener(v -> showList());
    }

    private static Country find(String nameCode) {
        for (Country country : COUNTRIES) {
            if (country.getIso().equalsIgnoreCase(nameCode)) {
                return country;
            }
        }
        return null;
    }

    private void select(Country country) {
        selected = country;
        setText("+" + country.getPhoneCode());
    }

    private void showList() {
        String[] rows = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            rows[i] = COUNTRIES[i].getName() + " (+" + COUNTRIES[i].getPhoneCode() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(rows, (dialog, which) -> {
                    select(COUNTRIES[which]);
                    if (listener != null) {
                        listener.onCountrySelected(selected);
                    }
                })
                .show();
    }

    /** The field the phone number is typed into, kept beside the picker. */
    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberView = textView;
    }

    /** Selects the country with this ISO code (any case); an unknown code changes nothing. */
    public void setCountryForNameCode(String nameCode) {
        Country country = find(nameCode);
        if (country != null) {
            select(country);
        }
    }

    /** The selected country's calling code without "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return selected.getPhoneCode();
    }

    public String getDefaultCountryCode() {
        return defaultCountry.getPhoneCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }
}
