// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model; play-services-maps is not
// on the class path): the coordinates a Places stand-in Place carries. The app parses toString(),
// "lat/lng: (latitude,longitude)".
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
