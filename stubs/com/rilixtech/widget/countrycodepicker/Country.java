// Stand-in for the rilixtech CountryCodePicker's Country (com.rilixtech.widget.countrycodepicker;
// the library is on JCenter only, not served): a country as the picker offers it.
package com.rilixtech.widget.countrycodepicker;

public class Country {
    private final String iso;
    private final String phoneCode;
    private final String name;

    Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    /** The two-letter ISO code, upper case, e.g. "IN". */
    String getIso() {
        return iso;
    }

    /** The calling code without "+", e.g. "91". */
    public String getPhoneCode() {
        return phoneCode;
    }

    String getName() {
        return name;
    }
}
