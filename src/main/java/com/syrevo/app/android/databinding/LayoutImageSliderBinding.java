/*
 * Wraps the image slider layout, a LinearLayout root holding one ImageView, so callers get that
 * image without searching the tree. inflate creates the views, and bind checks that the image
 * child exists before building the holder.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class LayoutImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sliderImageView;

  private LayoutImageSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sliderImageView) {
    this.rootView = rootView;
    this.sliderImageView = sliderImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent provide layout params without attaching; the addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageSliderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The id is assigned inside the call so that, if the lookup fails, the block exits with it
      // already set for the error message.
      ImageView sliderImageView = ViewBindings.findChildViewById(rootView, id = R.id.slider_imageView);
      if (sliderImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutImageSliderBinding((LinearLayout) rootView, sliderImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
