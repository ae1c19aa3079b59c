/*
 * Long-click listener whose answer is false in every mode, so the long press is reported as not
 * handled; the stored mode does not change the result.
 */
package com.syrevo.app.android.chat.activity;

import android.view.View;

import com.syrevo.app.android.chat.adapter.BaseChatViewHolder;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final int mode;

    public MessageLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (mode) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            default :
                return false;
        }
    }

}
