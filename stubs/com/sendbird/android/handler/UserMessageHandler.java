// Stand-in for the Sendbird Chat SDK's UserMessageHandler (not served): the sent text message, or
// the error.
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.UserMessage;

public interface UserMessageHandler {
    void onResult(UserMessage message, SendbirdException e);
}
