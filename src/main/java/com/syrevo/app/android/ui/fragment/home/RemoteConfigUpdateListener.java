/*
 * Listens for real-time Remote Config updates. Only when the banner_welcome_2024 key changed, it
 * activates the fetched values on the fragment's FirebaseRemoteConfig and lets
 * HomeFragmentCallbacks handle completion. Updates to other keys and errors are ignored.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {

    final HomeFragment2 homeFragment2;

    public RemoteConfigUpdateListener(HomeFragment2 homeFragment2) {
        this.homeFragment2 = homeFragment2;
    }

    public void onError(FirebaseRemoteConfigException error) {
    }

    public void onUpdate(ConfigUpdate configUpdate) {
        if (configUpdate.getUpdatedKeys().contains("banner_welcome_2024")) {
            FirebaseRemoteConfig remoteConfig = this.homeFragment2.getRemoteConf();
            // activate is needed because updated values are fetched but not applied until they are
            // activated.
            Task task = remoteConfig.activate();
            task.addOnCompleteListener(new HomeFragmentCallbacks(this.homeFragment2));
        }

    }
}
