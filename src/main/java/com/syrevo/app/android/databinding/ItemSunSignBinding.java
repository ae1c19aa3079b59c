/*
 * Binds the item_sun_sign layout, exposing a date text view, an image view and a name text view
 * under a ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind,
 * which finds the three children in a fixed order and builds the binding. If any is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemSunSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sunSignDate;

  @NonNull
  public final ImageView sunSignImages;

  @NonNull
  public final TextView sunSignName;

  private ItemSunSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sunSignDate,
      @NonNull ImageView sunSignImages, @NonNull TextView sunSignName) {
    this.rootView = rootView;
    this.sunSignDate = sunSignDate;
    this.sunSignImages = sunSignImages;
    this.sunSignName = sunSignName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSunSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSunSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind then searches;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_sun_sign, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSunSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is date, image, name, so a layout missing both the image and the name reports
    // sun_sign_images, since id holds it when the loop breaks.
    missingId: {
      id = R.id.sun_sign_date;
      TextView sunSignDate = ViewBindings.findChildViewById(rootView, id);
      if (sunSignDate == null) {
        break missingId;
      }

      id = R.id.sun_sign_images;
      ImageView sunSignImages = ViewBindings.findChildViewById(rootView, id);
      if (sunSignImages == null) {
        break missingId;
      }

      id = R.id.sun_sign_name;
      TextView sunSignName = ViewBindings.findChildViewById(rootView, id);
      if (sunSignName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of item_sun_sign is not a ConstraintLayout.
      return new ItemSunSignBinding((ConstraintLayout) rootView, sunSignDate, sunSignImages,
          sunSignName);
    }
    // getResourceName turns the remembered integer into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
