/*
 * Keeps the device token cache in step with user update commands from the server, and clears it
 * together with the pending push token on request. handleCommandEvent trims the cache by timestamp
 * only when the app info lists the cache attribute, and wipes the cache entirely otherwise.
 */
package com.sendbird.android.internal.user;

import android.content.Context;

import com.sendbird.android.internal.main.ClientContext;
import com.sendbird.android.internal.network.commands.ws.UserUpdateCommand;
import com.sendbird.android.internal.pref.DeviceTokenCache;

public final class DeviceTokenManager {
    private final Context applicationContext;
    private final ClientContext context;
    private final DeviceTokenCache deviceTokenCachePrefs;
    private String pendingPushToken;

    public DeviceTokenManager(Context context, ClientContext clientContext) {
        this.applicationContext = context;
        this.context = clientContext;
        this.deviceTokenCachePrefs = new DeviceTokenCache(context);
    }

    /**
     * Calls clear on the cache, which goes further than the clearTokens used for a newer server
     * timestamp.
     */
    public final void clearPendingPushToken() {
        this.pendingPushToken = null;
        this.deviceTokenCachePrefs.clear();
    }

    public final void handleCommandEvent(UserUpdateCommand command) {
        // Example: with lastDeletedAt at 100, a command timestamp of 150 clears the tokens and
        // stores 150. A later command still at 150 changes nothing, because the comparison is
        // strict.
        if (command.getAppInfo().getAttributes().contains("sdk_device_token_cache")) {
            // Drop cached tokens when the server reports a newer timestamp
            if (command.getDeviceTokenTimestamp() > this.deviceTokenCachePrefs.getLastDeletedAt()) {
                this.deviceTokenCachePrefs.clearTokens();
                this.deviceTokenCachePrefs.setLastDeletedAt(command.getDeviceTokenTimestamp());
                return;
            }
            return;
        }
        this.deviceTokenCachePrefs.clear();
    }
}
