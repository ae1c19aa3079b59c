/*
 * Holds the views of a CardView-rooted list item: a circular profile image, a type icon and seven
 * text views for a name, amounts and a date. The constructor only stores the references it is
 * given and checks none of them, so a null argument stays null until a caller touches that field.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CashbackHistoryItemBinding implements ViewBinding {

    private final CardView rootView;

    public final CircleImageView ivAstroProfile;

    public final ImageView ivType;

    public final TextView tvAstroName;

    public final TextView tvCashback;

    public final TextView tvClaimCashback;

    public final TextView tvCoinsCashback;

    public final TextView tvCoinsSpent;

    public final TextView tvDate;

    public final TextView tvSpent;

    /**
     * Seven of the ten parameters are TextViews in a row, so argument order alone decides which
     * text view lands in which field.
     */
    public CashbackHistoryItemBinding(CardView rootView, CircleImageView ivAstroProfile,
            ImageView ivType, TextView tvAstroName, TextView tvCashback, TextView tvClaimCashback,
            TextView tvCoinsCashback, TextView tvCoinsSpent, TextView tvDate, TextView tvSpent) {
        this.rootView = rootView;
        this.ivAstroProfile = ivAstroProfile;
        this.ivType = ivType;
        this.tvAstroName = tvAstroName;
        this.tvCashback = tvCashback;
        this.tvClaimCashback = tvClaimCashback;
        this.tvCoinsCashback = tvCoinsCashback;
        this.tvCoinsSpent = tvCoinsSpent;
        this.tvDate = tvDate;
        this.tvSpent = tvSpent;
    }

    public CardView getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
