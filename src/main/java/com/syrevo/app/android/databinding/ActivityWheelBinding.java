/*
 * Binds the activity_wheel layout: a ConstraintLayout root holding a LuckyWheelView from the app's
 * spinWheel package and two TextViews, play and tv_title_banner. inflate creates the tree and
 * calls bind. bind resolves luckyWheel, play and tv_title_banner in that order. It either returns
 * a binding with all three non-null or throws a NullPointerException naming the first id not
 * found.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.spinWheel.LuckyWheelView;

public final class ActivityWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own LuckyWheelView; the lookup result is assigned straight to this type, so
   * a view of a different class under this id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final LuckyWheelView luckyWheel;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView tvTitleBanner;

  private ActivityWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuckyWheelView luckyWheel, @NonNull TextView play,
      @NonNull TextView tvTitleBanner) {
    this.rootView = rootView;
    this.luckyWheel = luckyWheel;
    this.play = play;
    this.tvTitleBanner = tvTitleBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false so that the layout root, not the parent, goes to bind; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWheelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // If luckyWheel is absent, neither TextView is looked up and the message names luckyWheel.
      id = R.id.luckyWheel;
      LuckyWheelView luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_title_banner;
      TextView tvTitleBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBanner == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ActivityWheelBinding((ConstraintLayout) rootView, luckyWheel, play,
          tvTitleBanner);
    }
    // The id from the failed step is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
