// Stand-in for Play in-app update's AppUpdateManager (com.google.android.play.core.appupdate),
// which needs the Play Store. Made by AppUpdateManagerFactory; it always answers "no update".
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    void registerListener(InstallStateUpdatedListener listener);

    /** Starts the update screen; returns whether it was started. */
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
            int requestCode);

    /** Installs a downloaded flexible update. */
    Task<Void> completeUpdate();
}
