/*
 * Gives typed, final access to the views of R.layout.activity_horoscope_result. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by
 * id, wraps the appbar view in a LayoutToolbarBinding and passes everything to the private
 * constructor. bind can also be called directly on a root inflated elsewhere. Each field is
 * assigned once, so a binding always points at the view tree it was built from.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syrevo.app.android.R;

public final class ActivityHoroscopeResultBinding implements ViewBinding {
  /**
   * The layout root is kept private, so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding that LayoutToolbarBinding.bind builds from the view with id appbar, so
   * toolbar children are reached through it rather than as raw views here.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ViewPager2 horoscopeVp;

  @NonNull
  public final ImageView imageZodiac;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbTomorrow;

  @NonNull
  public final RadioButton rbYesterday;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvZodiacDate;

  @NonNull
  public final TextView tvZodiacName;

  private ActivityHoroscopeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ViewPager2 horoscopeVp,
      @NonNull ImageView imageZodiac, @NonNull RadioButton rbToday, @NonNull RadioButton rbTomorrow,
      @NonNull RadioButton rbYesterday, @NonNull RadioGroup rg, @NonNull TextView tvZodiacDate,
      @NonNull TextView tvZodiacName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.horoscopeVp = horoscopeVp;
    this.imageZodiac = imageZodiac;
    this.rbToday = rbToday;
    this.rbTomorrow = rbTomorrow;
    this.rbYesterday = rbYesterday;
    this.rg = rg;
    this.tvZodiacDate = tvZodiacDate;
    this.tvZodiacName = tvZodiacName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoroscopeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoroscopeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true the inflater would return the parent instead
    // of this layout's root, which bind needs. The parent still supplies layout params, and the
    // root is added by hand only on request.
    View root = inflater.inflate(R.layout.activity_horoscope_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoroscopeResultBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    // id is reassigned before every lookup, so on a break it names the first missing view: if
    // image_zodiac is absent, id stays R.id.image_zodiac and the later ids are never checked.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.horoscope_vp;
      ViewPager2 horoscopeVp = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeVp == null) {
        break missingId;
      }

      id = R.id.image_zodiac;
      ImageView imageZodiac = ViewBindings.findChildViewById(rootView, id);
      if (imageZodiac == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_tomorrow;
      RadioButton rbTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (rbTomorrow == null) {
        break missingId;
      }

      id = R.id.rb_yesterday;
      RadioButton rbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbYesterday == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_zodiac_date;
      TextView tvZodiacDate = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiacDate == null) {
        break missingId;
      }

      id = R.id.tv_zodiac_name;
      TextView tvZodiacName = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiacName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException here even
      // when every child was found.
      return new ActivityHoroscopeResultBinding((ConstraintLayout) rootView, binding_appbar,
          horoscopeVp, imageZodiac, rbToday, rbTomorrow, rbYesterday, rg, tvZodiacDate,
          tvZodiacName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
