// Stand-in for the Sendbird Chat SDK's CompletionHandler (not served): null when the call
// succeeded.
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface CompletionHandler {
    void onResult(SendbirdException e);
}
