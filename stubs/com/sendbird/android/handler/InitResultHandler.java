// Stand-in for the Sendbird Chat SDK's InitResultHandler (not served): the result of
// SendbirdChat.init.
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface InitResultHandler {
    void onInitFailed(SendbirdException e);

    void onInitSucceed();

    void onMigrationStarted();
}
