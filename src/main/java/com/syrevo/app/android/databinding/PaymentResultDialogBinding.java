package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.util.concurrent.o;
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

    /**
     * Inflates dialog_success_popup with no parent. It returns only when all eight child views are
     * present, checked in the order below.
     */
    public static PaymentResultDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater builds no layout params for the root. Its layout_
        // size attributes take effect only once the caller attaches it somewhere.
        View inflate = layoutInflater.inflate(R.layout.dialog_success_popup, null, false);
        // Each step records the id it is about to check. The exception therefore reports the first
        // absent view, even when later ones are missing too.
        int missingId = R.id.auth_anim;
        LottieAnimationView authAnim = (LottieAnimationView) o.f(R.id.auth_anim, inflate);
        if (authAnim != null) {
            missingId = R.id.btn_ok;
            AppCompatButton btnOk = (AppCompatButton) o.f(R.id.btn_ok, inflate);
            if (btnOk != null) {
                missingId = R.id.failed;
                LottieAnimationView failed = (LottieAnimationView) o.f(R.id.failed, inflate);
                if (failed != null) {
                    missingId = R.id.order_type;
                    LottieAnimationView orderType = (LottieAnimationView) o.f(R.id.order_type, inflate);
                    if (orderType != null) {
                        missingId = R.id.success;
                        LottieAnimationView success = (LottieAnimationView) o.f(R.id.success, inflate);
                        if (success != null) {
                            missingId = R.id.timeout_anim;
                            LottieAnimationView timeoutAnim = (LottieAnimationView) o.f(R.id.timeout_anim, inflate);
                            if (timeoutAnim != null) {
                                missingId = R.id.tv_desc;
                                TextView tvDesc = (TextView) o.f(R.id.tv_desc, inflate);
                                if (tvDesc != null) {
                                    missingId = R.id.tv_title;
                                    TextView tvTitle = (TextView) o.f(R.id.tv_title, inflate);
                                    if (tvTitle != null) {
                                        // success, failed, timeoutAnim, authAnim and orderType are
                                        // all LottieAnimationView, so swapping any of them here
                                        // would still compile.
                                        return new PaymentResultDialogBinding((RelativeLayout) inflate, authAnim, btnOk, failed, orderType, success, timeoutAnim, tvDesc, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of missingId, which is easier to trace than the raw
        // int.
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
