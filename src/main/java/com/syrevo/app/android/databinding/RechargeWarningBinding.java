/*
 * Holds the views of a recharge warning card: a rechargeButton, an icon, and three text views. The
 * constructor stores each in a final field, and getRoot and getRootView return the CardView root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class RechargeWarningBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * rechargeButton is declared as a TextView even though it acts in the button role its name
     * gives, so it takes clicks through setOnClickListener.
     */
    @NonNull
    public final TextView rechargeButton;

    @NonNull
    public final ImageView rechargeIcon;

    @NonNull
    public final TextView textRecharge;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView warningTxt;

    /**
     * Arguments are stored in parameter order. The four TextViews share a type, so swapping two of
     * them compiles.
     */
    public RechargeWarningBinding(@NonNull CardView rootView, @NonNull TextView rechargeButton,
            @NonNull ImageView rechargeIcon, @NonNull TextView textRecharge,
            @NonNull TextView tvRecharge, @NonNull TextView warningTxt) {
        this.rootView = rootView;
        this.rechargeButton = rechargeButton;
        this.rechargeIcon = rechargeIcon;
        this.textRecharge = textRecharge;
        this.tvRecharge = tvRecharge;
        this.warningTxt = warningTxt;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
