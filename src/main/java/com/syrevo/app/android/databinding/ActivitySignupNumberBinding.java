/*
 * Binds the signup-by-number layout to one object holding typed, non-null references to its
 * eighteen child views. Callers get an instance from inflate, which inflates
 * R.layout.activity_signup_number and passes the resulting root to bind, or from bind directly on
 * a view that is already inflated. bind looks each child up by id in a fixed order and builds the
 * binding only once all of them are found. The first id that is absent ends the search and is
 * reported by resource name in a NullPointerException. The root must be a NestedScrollView, and
 * getRoot hands that same root back.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryCodePicker;
import com.syrevo.app.android.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it only constructs
 * one after every lookup has passed its null check; holders of a binding can therefore use each
 * public final field without null checks.
 */
public final class ActivitySignupNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final CheckBox cbTermsCondition;

  @NonNull
  public final CountryCodePicker ccpCode;

  @NonNull
  public final ConstraintLayout clSignupNumber;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatImageView ivPlanetPic;

  /**
   * Typed as LottieAnimationView despite the iv prefix; the assignment in bind only succeeds if
   * the layout's view with this id is of that class.
   */
  @NonNull
  public final LottieAnimationView ivSignupPic;

  @NonNull
  public final AppCompatTextView tvPrivacyPer;

  @NonNull
  public final AppCompatTextView tvReal;

  @NonNull
  public final AppCompatTextView tvSatisfied;

  @NonNull
  public final AppCompatTextView tvSkipSignup;

  @NonNull
  public final AppCompatTextView tvSmsInfo;

  @NonNull
  public final AppCompatTextView tvSyrevo;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView fields around it, so any TextView
   * subclass in the layout satisfies the cast in bind.
   */
  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final AppCompatTextView tvVerified;

  @NonNull
  public final View viewVr;

  @NonNull
  public final View viewVrr;

  /**
   * Only stores references without checking them; the non-null guarantee comes entirely from bind,
   * which calls this after all nineteen references have been obtained.
   */
  private ActivitySignupNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull AppCompatButton btnSignup,
      @NonNull CheckBox cbTermsCondition, @NonNull CountryCodePicker ccpCode,
      @NonNull ConstraintLayout clSignupNumber, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatImageView ivPlanetPic, @NonNull LottieAnimationView ivSignupPic,
      @NonNull AppCompatTextView tvPrivacyPer, @NonNull AppCompatTextView tvReal,
      @NonNull AppCompatTextView tvSatisfied, @NonNull AppCompatTextView tvSkipSignup,
      @NonNull AppCompatTextView tvSmsInfo, @NonNull AppCompatTextView tvSyrevo,
      @NonNull TextView tvTermsCondition, @NonNull AppCompatTextView tvVerified,
      @NonNull View viewVr, @NonNull View viewVrr) {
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no layout params generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because LayoutInflater with attach set to true returns the parent
    // rather than the layout's root, and bind needs the root itself; the parent is still passed so
    // the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_signup_number, parent, false);
    // When attachToParent is true, parent is dereferenced on the next line, so callers must supply
    // a non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySignupNumberBinding.bind(root);
  }

  @NonNull
  public static ActivitySignupNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_cl;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing there has the id; because its generic result is assigned to a typed local, a view
      // of the wrong class fails here with ClassCastException rather than yielding null.
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cb_terms_condition;
      CheckBox cbTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = R.id.ccp_code;
      CountryCodePicker ccpCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpCode == null) {
        break missingId;
      }

      id = R.id.cl_signup_number;
      ConstraintLayout clSignupNumber = ViewBindings.findChildViewById(rootView, id);
      if (clSignupNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_planet_pic;
      AppCompatImageView ivPlanetPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanetPic == null) {
        break missingId;
      }

      id = R.id.iv_signup_pic;
      LottieAnimationView ivSignupPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSignupPic == null) {
        break missingId;
      }

      id = R.id.tv_privacy_per;
      AppCompatTextView tvPrivacyPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPer == null) {
        break missingId;
      }

      id = R.id.tv_real;
      AppCompatTextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tv_satisfied;
      AppCompatTextView tvSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfied == null) {
        break missingId;
      }

      id = R.id.tv_skip_signup;
      AppCompatTextView tvSkipSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipSignup == null) {
        break missingId;
      }

      id = R.id.tv_sms_info;
      AppCompatTextView tvSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsInfo == null) {
        break missingId;
      }

      id = R.id.tv_syrevo;
      AppCompatTextView tvSyrevo = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrevo == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      AppCompatTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.view_vr;
      View viewVr = ViewBindings.findChildViewById(rootView, id);
      if (viewVr == null) {
        break missingId;
      }

      id = R.id.view_vrr;
      View viewVrr = ViewBindings.findChildViewById(rootView, id);
      if (viewVrr == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a layout whose root is not a
      // NestedScrollView fails here with ClassCastException instead of a missing-id error.
      return new ActivitySignupNumberBinding((NestedScrollView) rootView, bottomCl, btnSignup,
          cbTermsCondition, ccpCode, clSignupNumber, etMobile, ivPlanetPic, ivSignupPic, tvPrivacyPer,
          tvReal, tvSatisfied, tvSkipSignup, tvSmsInfo, tvSyrevo, tvTermsCondition, tvVerified,
          viewVr, viewVrr);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup; for example, if tv_real is absent, bottom_cl through tv_privacy_per have already
    // been found, and the name here ends in id/tv_real.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
