/*
 * Binds the ten views of the phone-number login layout to typed fields under a `NestedScrollView`
 * root. Either `inflate` overload inflates `activity_login_number` and passes the result to
 * `bind`, which can also be called on an existing tree. `bind` verifies each view in declaration
 * order and only then builds the object, so all fields are non-null afterwards.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.hbb20.CountryCodePicker;
import com.syrevo.app.android.R;

public final class ActivityLoginNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * `ccp_code` must be a `CountryCodePicker` from the imported library, because the typed lookup
   * in `bind` casts the found view to it.
   */
  @NonNull
  public final CountryCodePicker ccpCode;

  @NonNull
  public final ConstraintLayout clLoginNumber;

  /**
   * The field type requires `et_mobile` to be an `AppCompatEditText`. A plain `EditText` under
   * that id would fail the cast in `bind`.
   */
  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatImageView ivLoginPic;

  @NonNull
  public final AppCompatImageView ivPlanetPic;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvRegisterNow;

  @NonNull
  public final AppCompatTextView tvSkipLogin;

  @NonNull
  public final AppCompatTextView tvSmsInfo;

  /**
   * The constructor is private and only stores references, so every instance comes from a `bind`
   * call that has already checked all ten views.
   */
  private ActivityLoginNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnLogin, @NonNull CountryCodePicker ccpCode,
      @NonNull ConstraintLayout clLoginNumber, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatImageView ivLoginPic, @NonNull AppCompatImageView ivPlanetPic,
      @NonNull AppCompatTextView tvLoginTitle, @NonNull AppCompatTextView tvRegisterNow,
      @NonNull AppCompatTextView tvSkipLogin, @NonNull AppCompatTextView tvSmsInfo) {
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no parent layout parameters until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The view is added to it below only when
    // `attachToParent` is true, and `parent` must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from `btn_login` to `tv_sms_info`. The first one that returns null breaks
    // out with `id` naming it, and later ids are not searched.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ccp_code;
      CountryCodePicker ccpCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpCode == null) {
        break missingId;
      }

      id = R.id.cl_login_number;
      ConstraintLayout clLoginNumber = ViewBindings.findChildViewById(rootView, id);
      if (clLoginNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_login_pic;
      AppCompatImageView ivLoginPic = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPic == null) {
        break missingId;
      }

      id = R.id.iv_planet_pic;
      AppCompatImageView ivPlanetPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanetPic == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_now;
      AppCompatTextView tvRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.tv_skip_login;
      AppCompatTextView tvSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      id = R.id.tv_sms_info;
      AppCompatTextView tvSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws `ClassCastException` if
      // the layout root is not a `NestedScrollView`.
      return new ActivityLoginNumberBinding((NestedScrollView) rootView, btnLogin, ccpCode,
          clLoginNumber, etMobile, ivLoginPic, ivPlanetPic, tvLoginTitle, tvRegisterNow,
          tvSkipLogin, tvSmsInfo);
    }
    // Builds the message from the resource name of the missing id, so a layout without `et_mobile`
    // fails with text ending in `id/et_mobile` rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
