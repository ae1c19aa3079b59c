/*
 * Static holder for a shared DeviceInfo, whose only method is static anyway.
 */
package com.syrevo.app.android.network.helpers.appVersionUpdate;

public abstract class DeviceInfoHolder {
    public static final DeviceInfo Companion = new DeviceInfo();
}
