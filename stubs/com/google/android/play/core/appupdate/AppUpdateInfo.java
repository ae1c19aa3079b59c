// Stand-in for Play in-app update's AppUpdateInfo (com.google.android.play.core.appupdate): what
// the Play Store knows about an update. Here there is no store, so the installed version is the
// newest one.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    /** One of install.model.UpdateAvailability: always UPDATE_NOT_AVAILABLE here. */
    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    /** Whether an update of that install.model.AppUpdateType may be started: not without an update. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
