/*
 * Sendbird completion handler whose kind picks the behavior. Kinds 0 and 1 act the same: a
 * non-null exception is logged through the activity, and a null one, meaning success, does
 * nothing.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.exception.SendbirdException;

public final class ErrorCallbackAdapter implements com.sendbird.android.handler.CompletionHandler {
    public final int kind;
    public final Object target;

    /**
     * target must be a NewChatBaseActivity for kinds 0 and 1 and a CompletionHandler otherwise, or
     * the cast in onResult throws ClassCastException.
     */
    public ErrorCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(SendbirdException e) {
        Object target = this.target;
        switch (kind) {

            case 0:
                if (e != null) {
                    ((NewChatBaseActivity) target).logSendbirdError(e);
                }

                break;
            case 1:
                if (e != null) {
                    ((NewChatBaseActivity) target).logSendbirdError(e);
                }

                break;
            // Any other kind ignores e and calls onResult(null) on the target.
            default:
                ((com.sendbird.android.handler.CompletionHandler) target).onResult(null);
        }

    }
}
