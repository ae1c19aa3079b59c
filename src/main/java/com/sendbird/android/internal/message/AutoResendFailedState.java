/*
 * Holds, in final fields, a message that failed to send and its exception; toString calls
 * message.getSummary() directly, so it needs a non-null message, unlike NonAutoResendFailedState.
 */
package com.sendbird.android.internal.message;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;

public final class AutoResendFailedState extends kotlin.reflect.B {
    private final BaseMessage message;
    private final SendbirdException e;

    public AutoResendFailedState(BaseMessage message, SendbirdException e) {
        this.message = message;
        this.e = e;
    }

    @Override
    public final String toString() {
        return "AutoResendableFailed(message=" + this.message.getSummary() + ", e=" + this.e + ')';
    }
}
