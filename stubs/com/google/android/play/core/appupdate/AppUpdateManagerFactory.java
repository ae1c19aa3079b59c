// Stand-in for Play in-app update's AppUpdateManagerFactory (com.google.android.play.core.appupdate),
// which needs the Play Store. Its manager reports the installed version as the newest, so no
// update is ever offered, started or installed.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoUpdateManager();
    }

    private static final class NoUpdateManager implements AppUpdateManager {
        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return Tasks.forResult(new AppUpdateInfo());
        }

        /** No install ever runs, so the listener never hears of one. */
        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                int requestCode) {
            return appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
        }

        @Override
        public Task<Void> completeUpdate() {
            return Tasks.forException(new IllegalStateException("No update has been downloaded"));
        }
    }
}
