/*
 * Routes a tap on a gift cell to the matching GiftAdapter handler, passing the position captured
 * at bind time.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import android.view.View;

public final class GiftClickListener implements View.OnClickListener {
    public final int kind;
    public final GiftAdapter adapter;
    public final int position;

    public GiftClickListener(GiftAdapter giftAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = giftAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is a thali cell; any other kind is handled as a coin cell.
        switch (this.kind) {
            case 0:
                GiftAdapter.handleThaliClick(this.adapter, this.position, view);
                break;
            default:
                GiftAdapter.handleCoinClick(this.adapter, this.position, view);
                break;
        }
    }
}
