/*
 * Inflates and binds the dialog shown with a payment result: five Lottie animations (auth, failed,
 * order type, success and timeout), a title, a description and an OK button under a RelativeLayout
 * root. inflate resolves every child by id in a fixed order and builds the binding only when all
 * eight are found, so callers can use any field without null checks. getRootView and getRoot
 * return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

public final class PaymentResultDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LottieAnimationView authAnim;
    public final AppCompatButton btnOk;
    public final LottieAnimationView failed;
    public final LottieAnimationView orderType;
    public final LottieAnimationView success;
    public final LottieAnimationView timeoutAnim;
    public final TextView tvDesc;
    public final TextView tvTitle;

    public PaymentResultDialogBinding(RelativeLayout rootView, LottieAnimationView authAnim, AppCompatButton btnOk, LottieAnimationView failed, LottieAnimationView orderType, LottieAnimationView success, LottieAnimationView timeoutAnim, TextView tvDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.authAnim = authAnim;
        this.btnOk = btnOk;
        this.failed = failed;
        this.orderType = orderType;
        this.success = success;
        this.timeoutAnim = timeoutAnim;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public static PaymentResultDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root is attached nowhere and the layout_ attributes on its root
        // element are not turned into LayoutParams, so whatever container later receives the view
        // decides its size.
        View inflate = layoutInflater.inflate(R.layout.dialog_success_popup, null, false);
        // missingId is advanced before each lookup, so an absent view is named exactly. For
        // example, with auth_anim and btn_ok present but failed absent, the chain stops at the
        // third check and reports failed.
        int missingId = R.id.auth_anim;
        LottieAnimationView authAnim = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.auth_anim);
        if (authAnim != null) {
            missingId = R.id.btn_ok;
            // Each cast relies on the layout declaring that id with a compatible view class;
            // otherwise a ClassCastException occurs instead of the missing-view exception.
            AppCompatButton btnOk = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.failed;
                LottieAnimationView failed = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.failed);
                if (failed != null) {
                    missingId = R.id.order_type;
                    LottieAnimationView orderType = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.order_type);
                    if (orderType != null) {
                        missingId = R.id.success;
                        LottieAnimationView success = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.success);
                        if (success != null) {
                            missingId = R.id.timeout_anim;
                            LottieAnimationView timeoutAnim = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.timeout_anim);
                            if (timeoutAnim != null) {
                                missingId = R.id.tv_desc;
                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                                if (tvDesc != null) {
                                    missingId = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                    if (tvTitle != null) {
                                        // All eight children were found; the root cast requires
                                        // dialog_success_popup to have a RelativeLayout root
                                        // element.
                                        return new PaymentResultDialogBinding((RelativeLayout) inflate, authAnim, btnOk, failed, orderType, success, timeoutAnim, tvDesc, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one lookup returned null; the NullPointerException carries the full
        // resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
