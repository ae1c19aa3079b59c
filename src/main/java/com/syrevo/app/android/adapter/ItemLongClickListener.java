/*
 * Long-press listener for an astrologer row that passes the holder's adapter position to a
 * callback when the holder is bound.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final AstrologerViewHolder holder;
    public final Function1 longClickCallback;

    public ItemLongClickListener(AstrologerViewHolder holder, Function1 longClickCallback) {
        super();
        this.holder = holder;
        this.longClickCallback = longClickCallback;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.holder.getAbsoluteAdapterPosition() >= 0) {
            Integer position = this.holder.getAbsoluteAdapterPosition();
            this.longClickCallback.invoke(position);
        }

        // Returning true consumes the long press even when no callback ran, so the view does not
        // also perform a normal click after it.
        return true;
    }
}
