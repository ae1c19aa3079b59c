/*
 * Click listener for an astrologer row that forwards the holder's current adapter position to a
 * one-argument callback, skipping the call when the holder has no position.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final AstrologerViewHolder holder;
    public final Function1 callback;
    public final int type;

    public ItemClickListener(AstrologerViewHolder holder, Function1 callback, int type) {

        this.type = type;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {

            // Both branches run the same steps, so type 0 (row) and type 1 (connect again) differ
            // only in which callback was passed in.
            switch (this.type) {
                case 0: {
                        if (this.holder.getAbsoluteAdapterPosition() >= 0) {
                            // Boxed to Integer because Function1.invoke takes an Object;
                            // NO_POSITION (-1) never reaches this line.
                            Integer position = this.holder.getAbsoluteAdapterPosition();
                            this.callback.invoke(position);
                        }
                    return;
                }
                default: {
                        if (this.holder.getAbsoluteAdapterPosition() >= 0) {
                            Integer position = this.holder.getAbsoluteAdapterPosition();
                            this.callback.invoke(position);
                        }
                    return;
                }
            }
        }
}
