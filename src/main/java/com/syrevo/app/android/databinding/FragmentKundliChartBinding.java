/*
 * Binds the fragment_kundli_chart layout, whose root is a ScrollView, to three views: the
 * lavNoData animation view, the tvNoData TextView, and wvChart, which is an ImageView. inflate
 * builds the layout and passes its root to bind, which finds each child by ID and either returns
 * the binding or throws a NullPointerException naming the first missing ID.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentKundliChartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView lavNoData;

  @NonNull
  public final TextView tvNoData;

  /**
   * Declared as an ImageView, so the layout entry with ID wv_chart must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView wvChart;

  private FragmentKundliChartBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView lavNoData, @NonNull TextView tvNoData, @NonNull ImageView wvChart) {
    this.rootView = rootView;
    this.lavNoData = lavNoData;
    this.tvNoData = tvNoData;
    this.wvChart = wvChart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKundliChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKundliChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root itself; the parent only
    // provides layout params, and attaching happens below on request.
    View root = inflater.inflate(R.layout.fragment_kundli_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKundliChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the ID that was absent. For
    // example, a missing tv_no_data stops here before wv_chart is searched.
    missingId: {
      id = R.id.lav_no_data;
      LottieAnimationView lavNoData = ViewBindings.findChildViewById(rootView, id);
      if (lavNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.wv_chart;
      ImageView wvChart = ViewBindings.findChildViewById(rootView, id);
      if (wvChart == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentKundliChartBinding((ScrollView) rootView, lavNoData, tvNoData, wvChart);
    }
    // Turns the leftover numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
