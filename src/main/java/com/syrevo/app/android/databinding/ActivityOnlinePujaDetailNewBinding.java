/*
 * Holds typed references to the thirty child views of R.layout.activity_online_puja_detail_new.
 * These include four numbered sets, each made of a RelativeLayout, an icon ImageView and two
 * TextViews, plus five plain separator Views. inflate builds the tree and passes the root to bind,
 * and bind delegates to the private constructor. The constructor fills each field through
 * required, in declaration order. Any missing id aborts construction with an exception naming that
 * id, so a returned binding always has every field set.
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
 * Binding for R.layout.activity_online_puja_detail_new (written: the checkout has no copy; fields are the layout's ids).
 */
public final class ActivityOnlinePujaDetailNewBinding implements ViewBinding {
  /**
   * The ConstraintLayout root of the layout, exposed through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backArrowIv;

  @NonNull
  public final android.widget.ImageView forwardArrowIv;

  @NonNull
  public final android.widget.ImageView iconFaq1;

  @NonNull
  public final android.widget.ImageView iconFaq2;

  @NonNull
  public final android.widget.ImageView iconFaq3;

  @NonNull
  public final android.widget.ImageView iconFaq4;

  @NonNull
  public final android.widget.LinearLayout ll;

  /**
   * A Material ShapeableImageView, so the field type supports shape appearance settings as well as
   * the usual ImageView members.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView onlinePujaBannerSIV;

  @NonNull
  public final android.widget.RelativeLayout payRl;

  @NonNull
  public final android.widget.TextView payTv;

  @NonNull
  public final android.widget.TextView priceTv;

  @NonNull
  public final android.widget.TextView pujaDescriptionTv;

  @NonNull
  public final android.widget.TextView pujaNameTv;

  @NonNull
  public final android.widget.RelativeLayout rLayout1;

  @NonNull
  public final android.widget.RelativeLayout rLayout2;

  @NonNull
  public final android.widget.RelativeLayout rLayout3;

  @NonNull
  public final android.widget.RelativeLayout rLayout4;

  @NonNull
  public final android.widget.TextView textFaq1;

  @NonNull
  public final android.widget.TextView textFaq1Detail;

  @NonNull
  public final android.widget.TextView textFaq2;

  @NonNull
  public final android.widget.TextView textFaq2Detail;

  @NonNull
  public final android.widget.TextView textFaq3;

  @NonNull
  public final android.widget.TextView textFaq3Detail;

  @NonNull
  public final android.widget.TextView textFaq4;

  @NonNull
  public final android.widget.TextView textFaq4Detail;

  /**
   * view through view5 are typed as plain View, so only generic View members such as visibility
   * and background apply to them.
   */
  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.view.View view2;

  @NonNull
  public final android.view.View view3;

  @NonNull
  public final android.view.View view4;

  @NonNull
  public final android.view.View view5;

  private ActivityOnlinePujaDetailNewBinding(@NonNull View root) {
    // Casting first means a root of the wrong type fails with ClassCastException before any id is
    // looked up.
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
    // The first id not found throws and stops construction, so the remaining lookups never run. A
    // view found under the right id but of another class fails with ClassCastException when
    // assigned.
    this.backArrowIv = required(root, R.id.back_arrow_iv);
    this.forwardArrowIv = required(root, R.id.forward_arrow_iv);
    this.iconFaq1 = required(root, R.id.icon_faq1);
    this.iconFaq2 = required(root, R.id.icon_faq2);
    this.iconFaq3 = required(root, R.id.icon_faq3);
    this.iconFaq4 = required(root, R.id.icon_faq4);
    // ll is a LinearLayout, so children can be added or reordered through it.
    this.ll = required(root, R.id.ll);
    this.onlinePujaBannerSIV = required(root, R.id.online_puja_banner_siv);
    this.payRl = required(root, R.id.pay_rl);
    this.payTv = required(root, R.id.pay_tv);
    this.priceTv = required(root, R.id.price_tv);
    this.pujaDescriptionTv = required(root, R.id.puja_description_tv);
    this.pujaNameTv = required(root, R.id.puja_name_tv);
    this.rLayout1 = required(root, R.id.r_layout1);
    this.rLayout2 = required(root, R.id.r_layout2);
    this.rLayout3 = required(root, R.id.r_layout3);
    this.rLayout4 = required(root, R.id.r_layout4);
    this.textFaq1 = required(root, R.id.text_faq1);
    this.textFaq1Detail = required(root, R.id.text_faq1_detail);
    this.textFaq2 = required(root, R.id.text_faq2);
    this.textFaq2Detail = required(root, R.id.text_faq2_detail);
    this.textFaq3 = required(root, R.id.text_faq3);
    this.textFaq3Detail = required(root, R.id.text_faq3_detail);
    this.textFaq4 = required(root, R.id.text_faq4);
    this.textFaq4Detail = required(root, R.id.text_faq4_detail);
    this.view = required(root, R.id.view);
    this.view2 = required(root, R.id.view2);
    this.view3 = required(root, R.id.view3);
    this.view4 = required(root, R.id.view4);
    this.view5 = required(root, R.id.view5);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePujaDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePujaDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false at this call. The parent, when given, only lends its layout
    // params type, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_online_puja_detail_new, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePujaDetailNewBinding bind(@NonNull View rootView) {
    // Every check happens in the constructor, so bind itself only forwards the root.
    return new ActivityOnlinePujaDetailNewBinding(rootView);
  }

  /** A missing view fails with its resource name, as generated bindings do. */
  private static <T extends View> T required(View root, int id) {
    // The generic return is cast at the assignment site in the constructor. A type mismatch
    // therefore shows up there, not inside this method.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The id is converted to its resource name so the exception message identifies which view
      // the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
