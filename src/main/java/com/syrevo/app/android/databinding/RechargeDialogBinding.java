/*
 * Gives typed access to a CardView-rooted dialog with two Buttons and two TextViews. getRoot and
 * getRootView return the same CardView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class RechargeDialogBinding implements androidx.viewbinding.ViewBinding {

    private final CardView rootView;

    public final Button btnConsultNow;

    public final Button btnLater;

    public final TextView tvRechargeMessage;

    public final TextView tvRechargeTitle;

    /**
     * The two Buttons share a type, and so do the two TextViews, so swapping either pair still
     * compiles. Arguments are stored without null checks.
     */
    public RechargeDialogBinding(CardView rootView, Button btnConsultNow, Button btnLater,
            TextView tvRechargeMessage, TextView tvRechargeTitle) {
        this.rootView = rootView;
        this.btnConsultNow = btnConsultNow;
        this.btnLater = btnLater;
        this.tvRechargeMessage = tvRechargeMessage;
        this.tvRechargeTitle = tvRechargeTitle;
    }

    public final CardView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
