package com.sendbird.android;

import com.sendbird.android.handler.e;
import com.syrevo.app.android.chat.activity.NewChatBaseActivity;
import com.syrevo.app.android.chat.activity.NewChatBaseActivity$deductReceiver$1;

/**
 * kind 0 casts target back to ActionRunnable and passes it to m.e with n.INSTANCE. Any other kind
 * casts target to NewChatBaseActivity, so a mismatched target throws ClassCastException.
 */
public final class ActionRunnable implements e {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // kind selects which of the merged actions runs on target
    @Override // com.sendbird.android.handler.e
    public final void a() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                com.sendbird.android.internal.utils.m.e((ActionRunnable) obj, n.INSTANCE);
                return;
            default:
                int i = NewChatBaseActivity$deductReceiver$1.state;
                NewChatBaseActivity newChatBaseActivity = (NewChatBaseActivity) obj;
                newChatBaseActivity.cancelTimer();
                newChatBaseActivity.finishChat();
                return;
        }
    }
}
