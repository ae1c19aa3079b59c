// Stand-in for Play in-app update's UpdateAvailability (com.google.android.play.core.install.model):
// the values of AppUpdateInfo.updateAvailability().
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
