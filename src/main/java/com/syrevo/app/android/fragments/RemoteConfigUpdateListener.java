/*
 * Listens for real-time remote config updates. When the banner_welcome_2d key changes, it
 * activates the fetched values and then reloads the home fragment's banners.
 */
package com.syrevo.app.android.fragments;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
    final HomeFragment homeFragment;

    public RemoteConfigUpdateListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        // Updates that do not touch banner_welcome_2d are ignored.
        if (configUpdate.getUpdatedKeys().contains("banner_welcome_2d")) {
            HomeFragment homeFragment2 = this.homeFragment;
            FirebaseRemoteConfig remoteConf = homeFragment2.getRemoteConf();
            // With no config instance on the fragment, the update is dropped.
            if (remoteConf == null) {
                return;
            }
            // loadBanners runs once activate completes, whether it succeeded or failed, because
            // the completion listener does not check the task result.
            remoteConf.activate().addOnCompleteListener(task -> homeFragment2.loadBanners());
        }
    }
}
