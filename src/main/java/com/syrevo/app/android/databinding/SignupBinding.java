/*
 * Holds the views of the sign-up screen inside a scrolling root: a country code picker and a
 * mobile number field, a terms checkbox with its text, a sign-up button, a skip text, several
 * informational texts, two images and two divider views. It does no lookups and has no logic; the
 * constructor receives every view already resolved.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryCodePicker;

public final class SignupBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so content taller than the screen scrolls as a single unit.
     */
    private final NestedScrollView rootView;
    public final ConstraintLayout bottomCl;
    public final AppCompatButton btnSignup;
    public final CheckBox cbTermsCondition;
    public final CountryCodePicker ccpCode;
    public final ConstraintLayout clSignupNumber;
    public final AppCompatEditText etMobile;
    public final AppCompatImageView ivPlanetPic;
    /**
     * ivSignupPic is typed as a LottieAnimationView, not an image view, so animation calls apply
     * to it.
     */
    public final LottieAnimationView ivSignupPic;
    public final AppCompatTextView tvPrivacyPer;
    public final AppCompatTextView tvReal;
    public final AppCompatTextView tvSatisfied;
    public final AppCompatTextView tvSkipSignup;
    public final AppCompatTextView tvSmsInfo;
    public final AppCompatTextView tvSyrevo;
    /**
     * tvTermsCondition is a plain TextView, while the other text fields are AppCompatTextView.
     */
    public final TextView tvTermsCondition;
    public final AppCompatTextView tvVerified;
    public final View viewVr;
    public final View viewVrr;

    /**
     * Eighteen views plus the root are taken by position in alphabetical field order. Six
     * AppCompatTextView parameters run consecutively from tvPrivacyPer to tvSyrevo, and viewVr and
     * viewVrr are both plain View, so a swap within either group compiles and only shows up at
     * runtime.
     */
    public SignupBinding(NestedScrollView rootView, ConstraintLayout bottomCl, AppCompatButton btnSignup, CheckBox cbTermsCondition, CountryCodePicker ccpCode, ConstraintLayout clSignupNumber, AppCompatEditText etMobile, AppCompatImageView ivPlanetPic, LottieAnimationView ivSignupPic, AppCompatTextView tvPrivacyPer, AppCompatTextView tvReal, AppCompatTextView tvSatisfied, AppCompatTextView tvSkipSignup, AppCompatTextView tvSmsInfo, AppCompatTextView tvSyrevo, TextView tvTermsCondition, AppCompatTextView tvVerified, View viewVr, View viewVrr) {
        this.rootView = rootView;
        this.bottomCl = bottomCl;
        this.btnSignup = btnSignup;
        this.cbTermsCondition = cbTermsCondition;
        this.ccpCode = ccpCode;
        this.clSignupNumber = clSignupNumber;
        this.etMobile = etMobile;
        this.ivPlanetPic = ivPlanetPic;
        this.ivSignupPic = ivSignupPic;
        this.tvPrivacyPer = tvPrivacyPer;
        this.tvReal = tvReal;
        this.tvSatisfied = tvSatisfied;
        this.tvSkipSignup = tvSkipSignup;
        this.tvSmsInfo = tvSmsInfo;
        this.tvSyrevo = tvSyrevo;
        this.tvTermsCondition = tvTermsCondition;
        this.tvVerified = tvVerified;
        this.viewVr = viewVr;
        this.viewVrr = viewVrr;
    }

    public final NestedScrollView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
