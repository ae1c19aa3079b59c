/*
 * Holds a message that failed to send and its exception; toString accepts a null message.
 */
package com.sendbird.android.internal.message;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;

public final class NonAutoResendFailedState extends kotlin.reflect.B {
    private final BaseMessage message;
    private final SendbirdException e;

    public NonAutoResendFailedState(BaseMessage message, SendbirdException e) {
        this.message = message;
        this.e = e;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NonAutoResendableFailed(message=");
        BaseMessage tempMessage = this.message;
        // A null message appends the text "null" instead of calling getSummary(), so the output
        // reads NonAutoResendableFailed(message=null, e=...).
        sb.append(tempMessage == null ? (Object) null : (Object) tempMessage.getSummary());
        sb.append(", e=");
        sb.append(this.e);
        sb.append(')');
        return sb.toString();
    }
}
