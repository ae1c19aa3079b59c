/*
 * Binds the layout_free_services layout, whose FrameLayout root also serves as one of its two
 * exposed views, alongside a Lottie animation view found below it. Either inflate overload
 * inflates the layout and hands the root to bind, which builds the instance or throws a
 * NullPointerException naming the missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class LayoutFreeServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gifIconContainer;

  @NonNull
  public final LottieAnimationView lavNoOrders;

  private LayoutFreeServicesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gifIconContainer, @NonNull LottieAnimationView lavNoOrders) {
    this.rootView = rootView;
    this.gifIconContainer = gifIconContainer;
    this.lavNoOrders = lavNoOrders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeServicesBinding bind(@NonNull View rootView) {
    // The root itself serves as the gif icon container.
    String missingId;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails at once with
      // ClassCastException. The container comes from the root because the lookup below searches
      // only descendants.
      FrameLayout gifIconContainer = (FrameLayout) rootView;

      LottieAnimationView lavNoOrders = ViewBindings.findChildViewById(rootView, R.id.lav_no_orders);
      if (lavNoOrders == null) {
        // missingId is set only on this path, so it is always assigned before the throw. The label
        // and the String share a name, which Java permits because labels have their own namespace.
        missingId = rootView.getResources().getResourceName(R.id.lav_no_orders);
        break missingId;
      }

      return new LayoutFreeServicesBinding((FrameLayout) rootView, gifIconContainer, lavNoOrders);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
