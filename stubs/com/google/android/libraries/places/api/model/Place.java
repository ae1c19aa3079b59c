// Stand-in for Google Places' Place (com.google.android.libraries.places.api.model): a place
// chosen on the stand-in autocomplete screen (widget.AutocompleteActivity), with the fields the
// app reads.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

public final class Place {
    /** The place fields a caller may ask the autocomplete screen for. */
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, UTC_OFFSET
    }

    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;
    private final Integer utcOffsetMinutes;

    /** A town or city: its address is "name, region, country". */
    public Place(String name, String region, String country, LatLng latLng, Integer utcOffsetMinutes) {
        this.address = name + ", " + region + ", " + country;
        this.latLng = latLng;
        this.utcOffsetMinutes = utcOffsetMinutes;
        this.addressComponents = new AddressComponents(Arrays.asList(
                new AddressComponent(name, Arrays.asList("locality", "political")),
                new AddressComponent(region, Arrays.asList("administrative_area_level_1", "political")),
                new AddressComponent(country, Arrays.asList("country", "political"))));
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    /** The place's offset from UTC, in minutes. */
    public Integer getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }
}
