/*
 * Holds the views of a recharge number card: a number entry field, an icon, a submit text and two
 * more text views. The constructor stores them in final fields, and getRoot and getRootView return
 * the CardView root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class RechargeNumberBinding implements ViewBinding {

    /**
     * The root is a CardView, so getRootView returns CardView rather than the ConstraintLayout
     * used by most bindings in this package.
     */
    @NonNull
    private final CardView rootView;

    /**
     * numberField's getText returns an Editable, which must be turned into a String before it is
     * checked or sent on.
     */
    @NonNull
    public final EditText numberField;

    @NonNull
    public final ImageView rechargeIcon;

    /**
     * submitNumber is a TextView, so clicks on it are wired with setOnClickListener.
     */
    @NonNull
    public final TextView submitNumber;

    @NonNull
    public final TextView submitNumberNoteTv;

    @NonNull
    public final TextView tvEnterNumber;

    public RechargeNumberBinding(@NonNull CardView rootView, @NonNull EditText numberField,
            @NonNull ImageView rechargeIcon, @NonNull TextView submitNumber,
            @NonNull TextView submitNumberNoteTv, @NonNull TextView tvEnterNumber) {
        this.rootView = rootView;
        this.numberField = numberField;
        this.rechargeIcon = rechargeIcon;
        this.submitNumber = submitNumber;
        this.submitNumberNoteTv = submitNumberNoteTv;
        this.tvEnterNumber = tvEnterNumber;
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
