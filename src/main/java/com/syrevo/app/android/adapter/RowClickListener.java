/*
 * Forwards a click on a puja row or its book-now button to the matching static notify method of
 * PujaViewHolder.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {

    // 0: whole row, any other value: book now button
    public final int kind;
    public final PujaViewHolder holder;

    public RowClickListener(PujaViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch(kind){
            case 0:
                // The holder, not this listener, checks the position before invoking the callback.
                PujaViewHolder.notifyPositionClicked(this.holder);
                break;
                
            default:
                PujaViewHolder.notifyBookNowClicked(this.holder);
                break;
        }
  
    }
}
