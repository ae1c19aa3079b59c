/*
 * Holds a message that was sent successfully; toString prints its summary and needs the message to
 * be non-null.
 */
package com.sendbird.android.internal.message;

import com.sendbird.android.message.BaseMessage;

public final class SucceededState extends kotlin.reflect.B {
    private final BaseMessage message;

    public SucceededState(BaseMessage message) {
        this.message = message;
    }

    @Override
    public final String toString() { return "Succeeded(message=" + this.message.getSummary() + ")"; }
}
