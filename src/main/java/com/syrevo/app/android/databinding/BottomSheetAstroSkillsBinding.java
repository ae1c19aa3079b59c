/*
 * Binds the astro skills bottom sheet layout to a typed holder whose seven public final fields
 * point at its required children. The static inflate methods create the tree from
 * R.layout.bottom_sheet_astro_skills and pass its root to bind. bind resolves each child by id and
 * throws on the first absent one; otherwise it hands the views to the private constructor, so a
 * holder exists only once every field is non-null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetAstroSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applybuttonSkill;

  @NonNull
  public final RecyclerView expertiseRvDialog;

  /**
   * R.id.options is also looked up by the languages sheet; each binding searches only inside its
   * own root, so the shared id does not clash.
   */
  @NonNull
  public final TextView options;

  @NonNull
  public final CheckBox selectIvSkill;

  @NonNull
  public final ConstraintLayout selectSkillCl;

  @NonNull
  public final CardView skillCard;

  @NonNull
  public final TextView titleSkill;

  private BottomSheetAstroSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applybuttonSkill, @NonNull RecyclerView expertiseRvDialog,
      @NonNull TextView options, @NonNull CheckBox selectIvSkill,
      @NonNull ConstraintLayout selectSkillCl, @NonNull CardView skillCard,
      @NonNull TextView titleSkill) {
    this.rootView = rootView;
    this.applybuttonSkill = applybuttonSkill;
    this.expertiseRvDialog = expertiseRvDialog;
    this.options = options;
    this.selectIvSkill = selectIvSkill;
    this.selectSkillCl = selectSkillCl;
    this.skillCard = skillCard;
    this.titleSkill = titleSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAstroSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAstroSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, so the
    // view is never attached twice.
    View root = inflater.inflate(R.layout.bottom_sheet_astro_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an incomplete layout fails the same way whether the caller
    // inflated or bound an existing tree.
    return bind(root);
  }

  @NonNull
  public static BottomSheetAstroSkillsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a chain of early exits. A break skips both the constructor call
    // and the return and lands on the throw, with id naming the lookup that failed, for example
    // R.id.select_skill_cl if that view is absent.
    missingId: {
      id = R.id.applybutton_skill;
      TextView applybuttonSkill = ViewBindings.findChildViewById(rootView, id);
      if (applybuttonSkill == null) {
        break missingId;
      }

      id = R.id.expertise_rv_dialog;
      RecyclerView expertiseRvDialog = ViewBindings.findChildViewById(rootView, id);
      if (expertiseRvDialog == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.select_iv_skill;
      CheckBox selectIvSkill = ViewBindings.findChildViewById(rootView, id);
      if (selectIvSkill == null) {
        break missingId;
      }

      id = R.id.select_skill_cl;
      ConstraintLayout selectSkillCl = ViewBindings.findChildViewById(rootView, id);
      if (selectSkillCl == null) {
        break missingId;
      }

      id = R.id.skill_card;
      CardView skillCard = ViewBindings.findChildViewById(rootView, id);
      if (skillCard == null) {
        break missingId;
      }

      id = R.id.title_skill;
      TextView titleSkill = ViewBindings.findChildViewById(rootView, id);
      if (titleSkill == null) {
        break missingId;
      }

      // The root cast checks that the layout's top view is a ConstraintLayout, the type getRoot
      // returns.
      return new BottomSheetAstroSkillsBinding((ConstraintLayout) rootView, applybuttonSkill,
          expertiseRvDialog, options, selectIvSkill, selectSkillCl, skillCard, titleSkill);
    }
    // Runs only after a break; getResourceName turns id into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
