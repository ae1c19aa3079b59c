/*
 * Decorates a MultiProgressMessageHandler the same way as the single-progress wrapper, routing
 * results and per-item progress through CoreUtils.runWhenReady. The string given to notifyProgress
 * is passed first to MultiProgressCallbackBlock, ahead of the three counts.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.MultiProgressMessageHandler;
import com.sendbird.android.message.AdminMessage2;

public final class UploadHandlerWrapper implements MultiProgressMessageHandler {
    final MultiProgressMessageHandler $original;

    public UploadHandlerWrapper(MultiProgressMessageHandler original) {
        this.$original = original;
    }

    @Override
    public final void onResult(AdminMessage2 adminMessage2, SendbirdException sendbirdException) {
        CoreUtils.runWhenReady(this.$original, new MultiResultCallbackBlock(adminMessage2, sendbirdException));
    }

    public final void notifyProgress(int i, int i2, int i3, String str) {
        CoreUtils.runWhenReady(this.$original, new MultiProgressCallbackBlock(str, i, i2, i3));
    }
}
