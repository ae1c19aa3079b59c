/*
 * Receives the user or the exception from a connect attempt and forwards both, with the stored key
 * and callback, to ChatMainController.setupLocalCachingAndNotify. The mode only decides whether
 * the result is logged first: mode 1 logs it at error level, while 0 and every other value forward
 * it without logging.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.UserResultCallback;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.UserResultListener;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.user.User;

public final class ConnectResultHandler implements UserResultListener {
    public final int mode;
    public final ChatMainController client;
    public final String key;
    public final UserResultCallback callback;

    public ConnectResultHandler(ChatMainController client,
                                String key,
                                UserResultCallback callback,
                                int mode) {
        this.mode = mode;
        this.client = client;
        this.key = key;
        this.callback = callback;
    }

    @Override public final void onResult(User user, SendbirdException exception) {
        // With mode 1, a null user prints as "null" in the log line; each branch then makes the
        // same forwarding call.
        switch (mode) {
            case 0:
                client.setupLocalCachingAndNotify(user, exception, key, callback);
                break;
            case 1:
                Logger.e("connect result : " + user + ", e: " + exception);
                client.setupLocalCachingAndNotify(user, exception, key, callback);
                break;
            default:
                client.setupLocalCachingAndNotify(user, exception, key, callback);
                break;
        }
    }
}
