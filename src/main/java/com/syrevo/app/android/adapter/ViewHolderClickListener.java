/*
 * Turns clicks on a blocked-astrologer row into calls of one two-argument callback with the row's
 * binding-adapter position and an action string: "unblock" for kind 0 and "detail" otherwise.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ViewHolderClickListener implements View.OnClickListener {

    // 0: unblock button, any other value: whole row
    public final int kind;
    public final FollowingViewHolder holder;
    public final Function2 callback;

    public ViewHolderClickListener(FollowingViewHolder holder, Function2 callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch(kind){
            case 0:
                 // A negative position means the holder has no bound item, for example after
                 // removal, so the click is ignored.
                 if (this.holder.getBindingAdapterPosition() >= 0) {
                this.callback.invoke(this.holder.getBindingAdapterPosition(), "unblock");
                }

                break;
            default:

                 if (this.holder.getBindingAdapterPosition() >= 0) {
                this.callback.invoke(this.holder.getBindingAdapterPosition(), "detail");
                }
                break;
        }
    }
}
