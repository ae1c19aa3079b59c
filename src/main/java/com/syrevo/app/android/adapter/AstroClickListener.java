/*
 * Turns a tap on a following-list row into a callback of (position, action). The holder builds one
 * instance per target view. On a click, the instance reads the holder's current binding position
 * and pairs it with an action string chosen by its click type.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

public final class AstroClickListener implements View.OnClickListener {
    public final int clickType;
    public final AstroViewHolder holder;
    public final Function2 callback;

    public AstroClickListener(AstroViewHolder holder, Function2 callback, int clickType) {
        this.clickType = clickType;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 reports "unfollow"; every other type, including 1, reports "detail".
        switch (clickType) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = this.holder;
                // A negative position is NO_POSITION, as when the row is being removed, so no
                // callback fires then.
                if (viewHolder.getBindingAdapterPosition() >= 0) {
                    Integer position = viewHolder.getBindingAdapterPosition();
                    callback.invoke(position, "unfollow");
                }
                return;
            }
            default: {
                RecyclerView.ViewHolder viewHolder = this.holder;
                if (viewHolder.getBindingAdapterPosition() >= 0) {
                    Integer position = viewHolder.getBindingAdapterPosition();
                    callback.invoke(position, "detail");
                }
                return;
            }
        }
    }
}
