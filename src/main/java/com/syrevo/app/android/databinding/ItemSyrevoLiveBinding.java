/*
 * Gives typed access to a live-session row of item_syrevo_live: the root container, a circular
 * profile image and two text views. The inflate overloads inflate the layout and pass its root to
 * bind, which casts it once and then searches for the three children in order before calling the
 * private constructor. Any absent child stops bind with a NullPointerException naming that id, so
 * every field of a returned binding is set.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_syrevo_live. clItem is the root ConstraintLayout itself, and the three other
 * views are required descendants.
 */
public final class ItemSyrevoLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvDuration;

  private ItemSyrevoLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CircleImageView ivAstroProfile,
      @NonNull TextView tvAstroName, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAstroProfile = ivAstroProfile;
    this.tvAstroName = tvAstroName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyrevoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyrevoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind casts into clItem;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_syrevo_live, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyrevoLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The profile image is searched first, then the name, then the duration; a layout missing only
    // tv_duration passes two lookups and reports R.id.tv_duration, while a missing image reports
    // iv_astro_profile regardless of the others.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The same cast root fills both rootView and clItem, so getRoot and clItem return one view.
      return new ItemSyrevoLiveBinding(clItem, clItem, ivAstroProfile, tvAstroName, tvDuration);
    }
    // Turns the integer id left by the failed lookup into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
