/*
 * Builds a one-line device description from Build fields, shaped as MANUFACTURER: a MODEL : b
 * BRAND: c PRODUCT: d.
 */
package com.syrevo.app.android.network.helpers.appVersionUpdate;

import android.os.Build;

import java.lang.reflect.Method;

public final class DeviceInfo {
    public static String getDeviceInfo() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String marketName;
        try {
            Method method = Class.forName("android.os.SystemProperties")
                    .getMethod("get", new Class[]{String.class});
            // SystemProperties is reached by reflection through its static get, hence the null
            // receiver.
            marketName = (String) method.invoke(null, new Object[]{"ro.product.marketname"});
            if (marketName.length() == 0) {
                marketName = model;
            }
        } catch (Exception e) {
            // Any failure, including a null from invoke reaching length(), falls back to the
            // model.
            marketName = Build.MODEL;
        }
        return "MANUFACTURER: " + manufacturer + " MODEL : " + model + " BRAND: " + brand + " PRODUCT: " + marketName;
    }
}
