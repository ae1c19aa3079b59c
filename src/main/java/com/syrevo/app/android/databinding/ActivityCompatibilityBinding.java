/*
 * Binds the compatibility screen's layout to typed view references. Either inflate method builds
 * the tree from R.layout.activity_compatibility and hands its root to bind. bind looks up sixteen
 * views under that root by id, wraps the appbar view in a LayoutToolbarBinding, and passes
 * everything to the private constructor. The result keeps the root and each view in final fields,
 * so callers use fields instead of repeated lookups. bind also works on a root that is already
 * inflated, and it throws a NullPointerException naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCompatibilityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the toolbar layout, built from the view found under R.id.appbar rather than
   * from this root.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final RecyclerView compatibilityRv;

  @NonNull
  public final ScrollView df;

  @NonNull
  public final CircleImageView female;

  @NonNull
  public final View femaleBg;

  @NonNull
  public final TextView femaleSign;

  @NonNull
  public final CircleImageView male;

  @NonNull
  public final View maleBg;

  @NonNull
  public final TextView maleSign;

  @NonNull
  public final ConstraintLayout selectFemale;

  @NonNull
  public final ImageView selectHeart;

  @NonNull
  public final ConstraintLayout selectMale;

  @NonNull
  public final ConstraintLayout selectPerson;

  @NonNull
  public final ImageView selectedFemale;

  @NonNull
  public final ImageView selectedMale;

  @NonNull
  public final TextView zodiacBtn;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null as the annotations state.
   */
  private ActivityCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull RecyclerView compatibilityRv,
      @NonNull ScrollView df, @NonNull CircleImageView female, @NonNull View femaleBg,
      @NonNull TextView femaleSign, @NonNull CircleImageView male, @NonNull View maleBg,
      @NonNull TextView maleSign, @NonNull ConstraintLayout selectFemale,
      @NonNull ImageView selectHeart, @NonNull ConstraintLayout selectMale,
      @NonNull ConstraintLayout selectPerson, @NonNull ImageView selectedFemale,
      @NonNull ImageView selectedMale, @NonNull TextView zodiacBtn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.compatibilityRv = compatibilityRv;
    this.df = df;
    this.female = female;
    this.femaleBg = femaleBg;
    this.femaleSign = femaleSign;
    this.male = male;
    this.maleBg = maleBg;
    this.maleSign = maleSign;
    this.selectFemale = selectFemale;
    this.selectHeart = selectHeart;
    this.selectMale = selectMale;
    this.selectPerson = selectPerson;
    this.selectedFemale = selectedFemale;
    this.selectedMale = selectedMale;
    this.zodiacBtn = zodiacBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no container, so no parent can supply layout params for the root and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent then only helps
    // the inflater produce layout params for the root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_compatibility, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so bind sees the same tree whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up one at a time in a fixed order. When several are absent, only the
   * first one in this order appears in the exception.
   */
  @NonNull
  public static ActivityCompatibilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching. After any break, id therefore holds the id
    // that was not found. The block never falls through, because it ends in a return.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.compatibility_rv;
      // The result is cast to the declared variable type at the assignment. A view with this id
      // but of another class causes a ClassCastException, not the missing-view error.
      RecyclerView compatibilityRv = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityRv == null) {
        break missingId;
      }

      id = R.id.df;
      ScrollView df = ViewBindings.findChildViewById(rootView, id);
      if (df == null) {
        break missingId;
      }

      id = R.id.female;
      CircleImageView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_bg;
      View femaleBg = ViewBindings.findChildViewById(rootView, id);
      if (femaleBg == null) {
        break missingId;
      }

      id = R.id.female_sign;
      TextView femaleSign = ViewBindings.findChildViewById(rootView, id);
      if (femaleSign == null) {
        break missingId;
      }

      id = R.id.male;
      CircleImageView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_bg;
      View maleBg = ViewBindings.findChildViewById(rootView, id);
      if (maleBg == null) {
        break missingId;
      }

      id = R.id.male_sign;
      TextView maleSign = ViewBindings.findChildViewById(rootView, id);
      if (maleSign == null) {
        break missingId;
      }

      id = R.id.select_female;
      ConstraintLayout selectFemale = ViewBindings.findChildViewById(rootView, id);
      if (selectFemale == null) {
        break missingId;
      }

      id = R.id.select_heart;
      ImageView selectHeart = ViewBindings.findChildViewById(rootView, id);
      if (selectHeart == null) {
        break missingId;
      }

      id = R.id.select_male;
      ConstraintLayout selectMale = ViewBindings.findChildViewById(rootView, id);
      if (selectMale == null) {
        break missingId;
      }

      id = R.id.select_person;
      ConstraintLayout selectPerson = ViewBindings.findChildViewById(rootView, id);
      if (selectPerson == null) {
        break missingId;
      }

      id = R.id.selected_female;
      ImageView selectedFemale = ViewBindings.findChildViewById(rootView, id);
      if (selectedFemale == null) {
        break missingId;
      }

      id = R.id.selected_male;
      ImageView selectedMale = ViewBindings.findChildViewById(rootView, id);
      if (selectedMale == null) {
        break missingId;
      }

      id = R.id.zodiac_btn;
      TextView zodiacBtn = ViewBindings.findChildViewById(rootView, id);
      if (zodiacBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityCompatibilityBinding((ConstraintLayout) rootView, binding_appbar,
          compatibilityRv, df, female, femaleBg, femaleSign, male, maleBg, maleSign, selectFemale,
          selectHeart, selectMale, selectPerson, selectedFemale, selectedMale, zodiacBtn);
    }
    // getResourceName returns the full name. For example, a missing compatibility_rv gives a
    // message ending in the app package followed by :id/compatibility_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
