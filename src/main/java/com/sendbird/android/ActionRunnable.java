package com.sendbird.android;

import com.sendbird.android.handler.DisconnectHandler;
import com.syrevo.app.android.chat.activity.NewChatBaseActivity;

/**
 * kind 0 casts target back to ActionRunnable and passes it to m.e with NoArgCallbackLambda. Any
 * other kind casts target to NewChatBaseActivity, so a mismatched target throws
 * ClassCastException.
 */
public final class ActionRunnable implements DisconnectHandler {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // kind selects which of the merged actions runs on target
    @Override
    public final void onDisconnected() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                com.sendbird.android.internal.utils.m.e((ActionRunnable) obj, NoArgCallbackLambda.INSTANCE);
                return;
            default:
                NewChatBaseActivity newChatBaseActivity = (NewChatBaseActivity) obj;
                newChatBaseActivity.cancelTimer();
                newChatBaseActivity.finishChat();
                return;
        }
    }
}
