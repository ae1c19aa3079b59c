/*
 * Routes a click on a countdown row's control to the holder's detail or share handler, chosen by
 * the kind fixed at construction.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final CountdownViewHolder holder;
    public final int kind;

    public ActionClickListener(CountdownViewHolder holder, int kind) {

        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        // Kind 0 means detail; every other value, including 1 from the share icon, means share.
        switch(this.kind) {

            case 0: {
                CountdownViewHolder.onDetailClicked(holder);
                return;
            }
            default: {
                CountdownViewHolder.onShareClicked(holder);
                return;
            }

        }

    }
}
