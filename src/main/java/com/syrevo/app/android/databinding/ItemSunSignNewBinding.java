/*
 * Binds the item_sun_sign_new layout, where the item container is the root ConstraintLayout and an
 * image view and two text views are required beneath it. The inflate overloads create the view
 * tree and pass its root to bind, which casts the root once, looks up the three children in order
 * and builds the binding. A missing child makes bind throw a NullPointerException naming the id,
 * and a root of the wrong type throws ClassCastException before any lookup.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemSunSignNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView imgHoroscope;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHoroscope;

  private ItemSunSignNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView imgHoroscope,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvHoroscope) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imgHoroscope = imgHoroscope;
    this.tvDate = tvDate;
    this.tvHoroscope = tvHoroscope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSunSignNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSunSignNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; that root is what bind
    // casts into clItem.
    View root = inflater.inflate(R.layout.item_sun_sign_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSunSignNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root of the wrong type fails here and
      // never reaches the missing-id message.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Each id is stored before its search, so a missing tv_date, for example, leaves
      // R.id.tv_date in id for the error.
      id = R.id.img_horoscope;
      AppCompatImageView imgHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (imgHoroscope == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_horoscope;
      AppCompatTextView tvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscope == null) {
        break missingId;
      }

      // clItem fills both rootView and clItem, so getRoot and the field return the same view.
      return new ItemSunSignNewBinding(clItem, clItem, imgHoroscope, tvDate, tvHoroscope);
    }
    // Converts the stored integer id to its package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
