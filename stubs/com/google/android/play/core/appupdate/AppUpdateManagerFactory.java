// Stand-in for Play in-app update's AppUpdateManagerFactory (com.google.android.play.core.appupdate),
// which needs the Play Store. Its manager reports the installed version as the newest, so no
// update is ever offered, started or installed.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoUpdateManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class NoUpdateManager implements AppUpdateManager {
        private final Context context;
        private final CopyOnWriteArrayList<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

        NoUpdateManager(Context context) {
            this.context = context;
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            int versionCode;
            try {
                versionCode = (int) context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                return Tasks.forException(e);
            }
            return Tasks.forResult(new AppUpdateInfo(versionCode));
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            listeners.addIfAbsent(listener);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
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
