/*
 * Holds typed references to the twenty-two child views of R.layout.activity_online_puja_detail.
 * inflate creates the tree and passes its root to bind, which hands it straight to the private
 * constructor. The constructor resolves every field through required, one id at a time. A missing
 * id throws from inside the constructor, so a half-filled binding is never returned.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * Binding for R.layout.activity_online_puja_detail (written: the checkout has no copy; fields are the layout's ids).
 */
public final class ActivityOnlinePujaDetailBinding implements ViewBinding {
  /**
   * The layout's ConstraintLayout root, returned by getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.ImageView icLeftArrowPf;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  @NonNull
  public final android.widget.TextView tvAstroNameTitle;

  @NonNull
  public final android.widget.ImageView ivShareProfile;

  @NonNull
  public final android.widget.ImageView ivBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAboutPuja;

  @NonNull
  public final android.widget.TextView tvAboutTitle;

  @NonNull
  public final android.widget.TextView tvAboutDesc;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBenefits;

  @NonNull
  public final android.widget.TextView tvBenefitsPuja;

  @NonNull
  public final android.widget.TextView tvBenefitsOne;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGallery;

  @NonNull
  public final android.widget.TextView tvPujaGallery;

  /**
   * vvCardOne and vvCardTwo are CardViews, while vvOne and vvTwo are typed as ImageViews.
   */
  @NonNull
  public final androidx.cardview.widget.CardView vvCardOne;

  @NonNull
  public final android.widget.ImageView vvOne;

  @NonNull
  public final androidx.cardview.widget.CardView vvCardTwo;

  @NonNull
  public final android.widget.ImageView vvTwo;

  @NonNull
  public final android.widget.RelativeLayout rLayout;

  @NonNull
  public final android.widget.ImageView iconFaq;

  @NonNull
  public final android.widget.TextView textFaqDetail;

  @NonNull
  public final android.widget.TextView tvCallNow;

  private ActivityOnlinePujaDetailBinding(@NonNull View root) {
    // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails with
    // ClassCastException even when every id is present.
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
    // Lookups run in field order, and the first id not found throws, so later ids are never
    // checked. Each result is cast to its field's type on assignment, so a view of another class
    // under the right id fails with ClassCastException here.
    this.appBar = required(root, R.id.app_bar);
    this.icLeftArrowPf = required(root, R.id.ic_left_arrow_pf);
    this.tvPageTitle = required(root, R.id.tv_page_title);
    this.tvAstroNameTitle = required(root, R.id.tv_astro_name_title);
    this.ivShareProfile = required(root, R.id.iv_share_profile);
    this.ivBanner = required(root, R.id.iv_banner);
    this.clAboutPuja = required(root, R.id.cl_about_puja);
    this.tvAboutTitle = required(root, R.id.tv_about_title);
    this.tvAboutDesc = required(root, R.id.tv_about_desc);
    this.clBenefits = required(root, R.id.cl_benefits);
    this.tvBenefitsPuja = required(root, R.id.tv_benefits_puja);
    this.tvBenefitsOne = required(root, R.id.tv_benefits_one);
    this.clGallery = required(root, R.id.cl_gallery);
    this.tvPujaGallery = required(root, R.id.tv_puja_gallery);
    this.vvCardOne = required(root, R.id.vv_card_one);
    this.vvOne = required(root, R.id.vv_one);
    this.vvCardTwo = required(root, R.id.vv_card_two);
    this.vvTwo = required(root, R.id.vv_two);
    this.rLayout = required(root, R.id.r_layout);
    this.iconFaq = required(root, R.id.icon_faq);
    this.textFaqDetail = required(root, R.id.text_faq_detail);
    this.tvCallNow = required(root, R.id.tv_call_now);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePujaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePujaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the returned root as the
    // inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_online_puja_detail, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePujaDetailBinding bind(@NonNull View rootView) {
    // bind does no checking of its own, because all lookups and failures happen in the
    // constructor.
    return new ActivityOnlinePujaDetailBinding(rootView);
  }

  /** A missing view fails with its resource name, as generated bindings do. */
  private static <T extends View> T required(View root, int id) {
    // T is inferred from the field the result is assigned to. The search covers the root's
    // descendants, and the root view itself is not matched.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the layout id rather than a number.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
