/*
 * Decorates a ProgressMessageHandler so that its result and progress calls reach the original
 * through CoreUtils.runWhenReady. They run on the client's configured thread once it is
 * initialized, or on the UI thread before that. A null original makes both calls do nothing.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ProgressMessageHandler;
import com.sendbird.android.message.AdminMessage2;

public final class MessageHandlerWrapper implements ProgressMessageHandler {
    final ProgressMessageHandler $original;

    public MessageHandlerWrapper(ProgressMessageHandler original) {
        this.$original = original;
    }

    @Override
    public final void onResult(AdminMessage2 adminMessage2, SendbirdException sendbirdException) {
        CoreUtils.runWhenReady(this.$original, new ResultCallbackBlock(adminMessage2, sendbirdException));
    }

    public final void notifyProgress(int i, int i2, int i3) {
        CoreUtils.runWhenReady(this.$original, new ProgressCallbackBlock(i, i2, i3));
    }
}
