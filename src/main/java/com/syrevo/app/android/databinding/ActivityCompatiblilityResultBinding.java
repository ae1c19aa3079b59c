/*
 * Binds the compatibility result screen to typed view references. inflate builds the tree from
 * R.layout.activity_compatiblility_result and passes its root to bind. bind finds twenty-one views
 * under that root by id, including the appbar, which becomes a nested LayoutToolbarBinding. It
 * then stores them with the root in final fields through the private constructor. Lookups run in
 * declaration order and stop at the first absent id, which is reported by its resource name in a
 * NullPointerException. The bound object only holds references and sets no view state.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCompatiblilityResultBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, stored as a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutToolbarBinding.bind from the appbar view, so its fields point into this same
   * tree.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final TextView checkAnotherButton;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView compatPercentData;

  @NonNull
  public final TextView compatReportData;

  @NonNull
  public final TextView compatibilityReportTv;

  /**
   * Bound as a NestedScrollView. The layout's view with id df must be of that class, or bind fails
   * at the lookup.
   */
  @NonNull
  public final NestedScrollView df;

  @NonNull
  public final View femaleBg;

  @NonNull
  public final CircleImageView femaleSi;

  @NonNull
  public final TextView femaleSignn;

  @NonNull
  public final View maleBg;

  @NonNull
  public final CircleImageView maleSi;

  @NonNull
  public final TextView maleSignn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout selectFemale;

  @NonNull
  public final ImageView selectHeart;

  @NonNull
  public final ConstraintLayout selectMale;

  @NonNull
  public final ImageView shareTv;

  /**
   * Bound under the plain id view and kept as a View, so its lookup involves no class check.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind after all twenty-one lookups have succeeded. Every field is therefore
   * set once and never null.
   */
  private ActivityCompatiblilityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull TextView checkAnotherButton,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clTop, @NonNull TextView compatPercentData,
      @NonNull TextView compatReportData, @NonNull TextView compatibilityReportTv,
      @NonNull NestedScrollView df, @NonNull View femaleBg, @NonNull CircleImageView femaleSi,
      @NonNull TextView femaleSignn, @NonNull View maleBg, @NonNull CircleImageView maleSi,
      @NonNull TextView maleSignn, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout selectFemale, @NonNull ImageView selectHeart,
      @NonNull ConstraintLayout selectMale, @NonNull ImageView shareTv, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkAnotherButton = checkAnotherButton;
    this.clBottom = clBottom;
    this.clParent = clParent;
    this.clTop = clTop;
    this.compatPercentData = compatPercentData;
    this.compatReportData = compatReportData;
    this.compatibilityReportTv = compatibilityReportTv;
    this.df = df;
    this.femaleBg = femaleBg;
    this.femaleSi = femaleSi;
    this.femaleSignn = femaleSignn;
    this.maleBg = maleBg;
    this.maleSi = maleSi;
    this.maleSignn = maleSignn;
    this.progressBar = progressBar;
    this.selectFemale = selectFemale;
    this.selectHeart = selectHeart;
    this.selectMale = selectMale;
    this.shareTv = shareTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated detached, and its layout params are not
   * derived from any container.
   */
  @NonNull
  public static ActivityCompatiblilityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompatiblilityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Giving it parent with false only lets it create
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_compatiblility_result, parent, false);
    // Attaching is done here, before bind. With attachToParent true, parent must not be null,
    // since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a tree that is already inflated, as long as the given view is a
   * ConstraintLayout holding all required ids.
   */
  @NonNull
  public static ActivityCompatiblilityResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break leaves the labelled block with id set to the lookup that just failed. The code
    // after the block runs only in that case, because the success path returns from inside.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        // This check comes before LayoutToolbarBinding.bind is called, so a missing appbar is
        // reported as R.id.appbar rather than as an error from the nested binding.
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.check_another_button;
      TextView checkAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (checkAnotherButton == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.compat_percent_data;
      TextView compatPercentData = ViewBindings.findChildViewById(rootView, id);
      if (compatPercentData == null) {
        break missingId;
      }

      id = R.id.compat_report_data;
      TextView compatReportData = ViewBindings.findChildViewById(rootView, id);
      if (compatReportData == null) {
        break missingId;
      }

      id = R.id.compatibility_report_tv;
      TextView compatibilityReportTv = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityReportTv == null) {
        break missingId;
      }

      id = R.id.df;
      // The generic lookup returns the type of the variable it is assigned to. A df view that is
      // not a NestedScrollView throws ClassCastException at this assignment.
      NestedScrollView df = ViewBindings.findChildViewById(rootView, id);
      if (df == null) {
        break missingId;
      }

      id = R.id.female_bg;
      View femaleBg = ViewBindings.findChildViewById(rootView, id);
      if (femaleBg == null) {
        break missingId;
      }

      id = R.id.female_si;
      CircleImageView femaleSi = ViewBindings.findChildViewById(rootView, id);
      if (femaleSi == null) {
        break missingId;
      }

      id = R.id.female_signn;
      TextView femaleSignn = ViewBindings.findChildViewById(rootView, id);
      if (femaleSignn == null) {
        break missingId;
      }

      id = R.id.male_bg;
      View maleBg = ViewBindings.findChildViewById(rootView, id);
      if (maleBg == null) {
        break missingId;
      }

      id = R.id.male_si;
      CircleImageView maleSi = ViewBindings.findChildViewById(rootView, id);
      if (maleSi == null) {
        break missingId;
      }

      id = R.id.male_signn;
      TextView maleSignn = ViewBindings.findChildViewById(rootView, id);
      if (maleSignn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.share_tv;
      ImageView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a ConstraintLayout; with another
      // class the call throws ClassCastException before any field is set.
      return new ActivityCompatiblilityResultBinding((ConstraintLayout) rootView, binding_appbar,
          checkAnotherButton, clBottom, clParent, clTop, compatPercentData, compatReportData,
          compatibilityReportTv, df, femaleBg, femaleSi, femaleSignn, maleBg, maleSi, maleSignn,
          progressBar, selectFemale, selectHeart, selectMale, shareTv, view);
    }
    // For example, if share_tv is absent, id equals R.id.share_tv, and the message ends with the
    // full resource name, of the form package:id/share_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
