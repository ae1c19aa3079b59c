/*
 * Forwards a tap on an astrologer card to one of the holder's static notify methods, passing along
 * the adapter whose list supplies the tapped item.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

public final class AstroItemClickListener implements View.OnClickListener {
    public final int clickType;
    public final AstroListViewHolder holder;
    public final AstrologerAdapter owner;

    public AstroItemClickListener(AstroListViewHolder holder, AstrologerAdapter owner, int clickType) {
        this.clickType = clickType;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 is wired to the card's button and goes to the order callback; any other type goes
        // to the item callback.
        switch (this.clickType) {
            case 0: {
                AstrologerAdapter owner = this.owner;
                AstroListViewHolder.notifyOrderClick(this.holder, owner);
                return;
            }
            default: {
                AstrologerAdapter owner = this.owner;
                AstroListViewHolder.notifyItemClick(this.holder, owner);
                return;
            }
        }
    }
}
