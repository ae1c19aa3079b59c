/*
 * Inflates the low balance dialog layout and checks that its card and recharge text are present
 * before wrapping them with the RelativeLayout root. If either view is absent, inflate() throws a
 * NullPointerException that names the first missing id.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class LowBalanceDialogBinding implements ViewBinding {
    public final CardView lowBalCv;
    public final TextView lowBalRechargeTv;
    private final RelativeLayout rootView;

    public LowBalanceDialogBinding(RelativeLayout relativeLayout, CardView cardView, TextView textView) {
        this.rootView = relativeLayout;
        this.lowBalCv = cardView;
        this.lowBalRechargeTv = textView;
    }

    public static LowBalanceDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
        // attributes, and nothing is attached.
        View inflate = layoutInflater.inflate(R.layout.dialog_low_balance, null, false);
        // missingId always holds the id being looked up next. For example, when the card exists
        // but the text does not, missingId has already moved to low_bal_recharge_tv, so the
        // message names that id.
        int missingId = R.id.low_bal_cv;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.low_bal_cv);
        if (cardView != null) {
            missingId = R.id.low_bal_recharge_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.low_bal_recharge_tv);
            if (textView != null) {
                return new LowBalanceDialogBinding((RelativeLayout) inflate, cardView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
