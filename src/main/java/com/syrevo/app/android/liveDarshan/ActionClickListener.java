/*
 * One click handler class serves the five offering buttons. The action code fixed in the
 * constructor picks which activity toggle runs, and each toggle gets the same activity and
 * binding.
 */
package com.syrevo.app.android.liveDarshan;

import android.view.View;

import com.syrevo.app.android.databinding.TempleBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LiveDarshanActivity activity;
    public final TempleBinding binding;

    public ActionClickListener(LiveDarshanActivity activity, TempleBinding binding, int actionType) {
        this.action = actionType;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to coins, thali, prashad and coin gift. Any other value, not only 4,
        // falls to the default and toggles flowers.
        switch (this.action) {
            case 0:
                LiveDarshanActivity.toggleCoins(this.activity, this.binding);
                return;
            case 1:
                LiveDarshanActivity.toggleThali(this.activity, this.binding);
                return;
            case 2:
                LiveDarshanActivity.togglePrashad(this.activity, this.binding);
                return;
            case 3:
                LiveDarshanActivity.toggleCoinsGift(this.activity, this.binding);
                return;
            default:
                LiveDarshanActivity.toggleFlowers(this.activity, this.binding);
                return;
        }
    }
}
