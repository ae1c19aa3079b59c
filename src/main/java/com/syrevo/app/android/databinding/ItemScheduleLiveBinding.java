/*
 * Holds the root of the item_schedule_live layout together with its circular profile image and
 * three text views, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each required child
 * and calls the private constructor; bind can also be used on a root that was inflated elsewhere.
 * Once built, the binding's references never change, and bind throws unless the root is a
 * ConstraintLayout holding all four ids.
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

public final class ItemScheduleLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvTimer;

  private ItemScheduleLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAstroProfile, @NonNull TextView tvAstroName,
      @NonNull TextView tvSkills, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivAstroProfile = ivAstroProfile;
    this.tvAstroName = tvAstroName;
    this.tvSkills = tvSkills;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, which
    // is the view bind must receive, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_schedule_live, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out on the first null leaves that
    // view's id for the error below; a layout lacking tv_skills, for example, passes two lookups,
    // stops at the third and reports tv_skills.
    missingId: {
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

      id = R.id.tv_skills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemScheduleLiveBinding((ConstraintLayout) rootView, ivAstroProfile, tvAstroName,
          tvSkills, tvTimer);
    }
    // getResourceName gives a name of the form package:id/entry, so the message names the absent
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
