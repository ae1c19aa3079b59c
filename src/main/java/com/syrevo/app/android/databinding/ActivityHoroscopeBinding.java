/*
 * Wraps the activity_horoscope layout in typed, final fields: a toolbar binding, an image, a list
 * and three text views. inflate builds the tree and delegates to bind, which finds each view in
 * field order. bind then either throws a NullPointerException naming the first absent id or passes
 * every view to the private constructor. getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityHoroscopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * ivSun and tvDate use AppCompat types, while tvDay and tvMonth are plain TextView; since
   * AppCompatTextView extends TextView, the three text fields share the TextView methods.
   */
  @NonNull
  public final AppCompatImageView ivSun;

  @NonNull
  public final RecyclerView sunsignRv;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  private ActivityHoroscopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull AppCompatImageView ivSun,
      @NonNull RecyclerView sunsignRv, @NonNull AppCompatTextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivSun = ivSun;
    this.sunsignRv = sunsignRv;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take that container's layout parameters without
    // being attached. The attachment happens in addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoroscopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order, and the first null result ends the block with id still set
    // to that view. So a tree missing both iv_sun and tv_day is reported as missing iv_sun.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.iv_sun;
      AppCompatImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.sunsign_rv;
      RecyclerView sunsignRv = ViewBindings.findChildViewById(rootView, id);
      if (sunsignRv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityHoroscopeBinding((ConstraintLayout) rootView, binding_appbar, ivSun,
          sunsignRv, tvDate, tvDay, tvMonth);
    }
    // When only tv_month is absent, the message reads "Missing required view with ID:
    // com.syrevo.app.android:id/tv_month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
