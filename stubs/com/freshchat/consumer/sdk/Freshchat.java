// Stand-in for the Freshchat Android SDK's Freshchat entry point (com.freshchat.consumer.sdk),
// which is not served here and talks to a remote support-chat service. This one keeps the user,
// config and push token in memory and sends nothing: identifying a user without a restore id
// makes a new restore id and announces it with the SDK's local broadcast, as the app expects.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.UUID;

public class Freshchat {
    /** The local broadcast sent once a new user has a restore id. */
    private static final String FRESHCHAT_USER_RESTORE_ID_GENERATED =
            "com.freshchat.consumer.sdk.UserRestoreIdGenerated";

    private static Freshchat instance;
    private static FreshchatImageLoader imageLoader;

    private final Context context;
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String pushToken;

    private Freshchat(Context context) {
        this.context = context;
    }

    /** One per application: a new application (as each Robolectric test has) starts afresh. */
    public static synchronized Freshchat getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new Freshchat(app);
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public static void setImageLoader(FreshchatImageLoader loader) {
        imageLoader = loader;
    }

    /** Ties this install to the app's own user id; a null restoreId starts a new chat user. */
    public void identifyUser(String externalId, String restoreId) {
        FreshchatUser next = new FreshchatUser(user);
        next.setExternalId(externalId);
        boolean generated = restoreId == null || restoreId.isEmpty();
        next.setRestoreId(generated ? UUID.randomUUID().toString() : restoreId);
        synchronized (this) {
            user = next;
        }
        if (generated) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
        }
    }

    /** A copy of the current user; changes take effect through setUser. */
    public synchronized FreshchatUser getUser() {
        return new FreshchatUser(user);
    }

    public synchronized Freshchat setUser(FreshchatUser user) {
        this.user = new FreshchatUser(user);
        return this;
    }

    /** Forgets the current user, for example when another person logs in on this device. */
    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        synchronized (freshchat) {
            freshchat.user = new FreshchatUser();
        }
    }

    public synchronized void setPushRegistrationToken(String token) {
        this.pushToken = token;
    }

    /**
     * Takes the FCM RemoteMessage (typed Object so this stand-in does not depend on the messaging
     * stand-in). This stand-in registers with no push service, so no message is ever its own.
     */
    public static boolean isFreshchatNotification(Object remoteMessage) {
        return false;
    }

    /** Nothing to show: no message reaches here from a Freshchat service (see above). */
    public static void handleFcmMessage(Context context, Object remoteMessage) {
    }
}
