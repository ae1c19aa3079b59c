// Stand-in for the Sendbird Chat SDK's FileMessageHandler (not served): the sent file message, or
// the error.
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.FileMessage;

public interface FileMessageHandler {
    void onResult(FileMessage message, SendbirdException e);
}
