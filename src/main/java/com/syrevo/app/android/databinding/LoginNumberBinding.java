/*
 * Holds the views of a login-by-number screen rooted in a NestedScrollView: a country code picker,
 * a mobile number field, a login button, two images and four text views, inside an inner
 * ConstraintLayout. The constructor stores each reference as given, and getRoot and getRootLayout
 * return the same scroll view, one typed as View and one as NestedScrollView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

public final class LoginNumberBinding implements ViewBinding {

    private final NestedScrollView rootView;

    public final AppCompatButton btnLogin;

    /**
     * Imported from com.hbb20 rather than AndroidX or the platform, so its API is that library's,
     * not a standard widget's.
     */
    public final CountryCodePicker ccpCode;

    public final ConstraintLayout clLoginNumber;

    public final AppCompatEditText etMobile;

    public final AppCompatImageView ivLoginPic;

    public final AppCompatImageView ivPlanetPic;

    public final AppCompatTextView tvLoginTitle;

    public final AppCompatTextView tvRegisterNow;

    public final AppCompatTextView tvSkipLogin;

    public final AppCompatTextView tvSmsInfo;

    /**
     * Four AppCompatTextViews and two AppCompatImageViews sit next to each other in the parameter
     * list, so only their positions tell them apart.
     */
    public LoginNumberBinding(NestedScrollView rootView, AppCompatButton btnLogin, CountryCodePicker ccpCode,
            ConstraintLayout clLoginNumber, AppCompatEditText etMobile, AppCompatImageView ivLoginPic,
            AppCompatImageView ivPlanetPic, AppCompatTextView tvLoginTitle, AppCompatTextView tvRegisterNow,
            AppCompatTextView tvSkipLogin, AppCompatTextView tvSmsInfo) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.ccpCode = ccpCode;
        this.clLoginNumber = clLoginNumber;
        this.etMobile = etMobile;
        this.ivLoginPic = ivLoginPic;
        this.ivPlanetPic = ivPlanetPic;
        this.tvLoginTitle = tvLoginTitle;
        this.tvRegisterNow = tvRegisterNow;
        this.tvSkipLogin = tvSkipLogin;
        this.tvSmsInfo = tvSmsInfo;
    }

    public NestedScrollView getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
