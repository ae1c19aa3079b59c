/*
 * Ties the views of the activity_maintenance layout to typed fields under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up six child ids in order and
 * builds the binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first one that is missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView maintenanceBg;

  @NonNull
  public final LottieAnimationView maintenanceBgAnim;

  /**
   * Guidelines are looked up like any other child, so bind requires both guideline ids to exist
   * and to hold Guideline instances.
   */
  @NonNull
  public final Guideline maintenanceBgAnimGuideline;

  @NonNull
  public final Guideline maintenanceBgGuideline;

  @NonNull
  public final TextView maintenanceBodyTv;

  @NonNull
  public final TextView maintenanceTitleTv;

  /**
   * The constructor is private, so instances come only from bind, once every field has a non-null
   * view.
   */
  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView maintenanceBg, @NonNull LottieAnimationView maintenanceBgAnim,
      @NonNull Guideline maintenanceBgAnimGuideline, @NonNull Guideline maintenanceBgGuideline,
      @NonNull TextView maintenanceBodyTv, @NonNull TextView maintenanceTitleTv) {
    this.rootView = rootView;
    this.maintenanceBg = maintenanceBg;
    this.maintenanceBgAnim = maintenanceBgAnim;
    this.maintenanceBgAnimGuideline = maintenanceBgAnimGuideline;
    this.maintenanceBgGuideline = maintenanceBgGuideline;
    this.maintenanceBodyTv = maintenanceBodyTv;
    this.maintenanceTitleTv = maintenanceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so bind receives the inflated view
    // itself. parent is still passed for LayoutParams and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup. For example, if maintenance_bg_anim is missing:
      // maintenance_bg is found, id becomes R.id.maintenance_bg_anim, the null result breaks out
      // of the block, and the exception names that id.
      id = R.id.maintenance_bg;
      ImageView maintenanceBg = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceBg == null) {
        break missingId;
      }

      id = R.id.maintenance_bg_anim;
      LottieAnimationView maintenanceBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceBgAnim == null) {
        break missingId;
      }

      id = R.id.maintenance_bg_anim_guideline;
      Guideline maintenanceBgAnimGuideline = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceBgAnimGuideline == null) {
        break missingId;
      }

      id = R.id.maintenance_bg_guideline;
      Guideline maintenanceBgGuideline = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceBgGuideline == null) {
        break missingId;
      }

      id = R.id.maintenance_body_tv;
      TextView maintenanceBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceBodyTv == null) {
        break missingId;
      }

      id = R.id.maintenance_title_tv;
      TextView maintenanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView is checked only here, after all six lookups.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, maintenanceBg,
          maintenanceBgAnim, maintenanceBgAnimGuideline, maintenanceBgGuideline, maintenanceBodyTv,
          maintenanceTitleTv);
    }
    // Resolves the id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
