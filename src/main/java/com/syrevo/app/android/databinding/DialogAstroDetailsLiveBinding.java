/*
 * Binds a dialog_astro_details_live layout rooted in a RelativeLayout and exposes fourteen views
 * found under it: ten TextViews, a CircleImageView, a RatingBar and two plain Views. Either
 * inflate overload produces the root and passes it to bind. bind walks the ids in a fixed order,
 * stops at the first absent one, and builds the instance only when all fourteen are present. The
 * result is a fixed set of references with no behaviour beyond getRoot.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Ten of the fourteen fields share the TextView type. Their correctness depends on argument
 * position in bind's constructor call, which the compiler cannot check.
 */
public final class DialogAstroDetailsLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView astroName;

  @NonNull
  public final TextView expTv;

  @NonNull
  public final TextView expValTv;

  /**
   * Declared as TextView, so the view under follow_btn must be a TextView or a subclass of it for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView followTxt;

  @NonNull
  public final TextView followValTv;

  @NonNull
  public final TextView orderValTv;

  @NonNull
  public final TextView ordrTxt;

  @NonNull
  public final CircleImageView panditImg;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingTv;

  /**
   * viewVertical and viewVerticalTwo are plain View, so their lookups accept any view class that
   * carries those ids.
   */
  @NonNull
  public final View viewVertical;

  @NonNull
  public final View viewVerticalTwo;

  @NonNull
  public final TextView yearTv;

  /**
   * Parameters follow the field order, and each one is stored without a check.
   */
  private DialogAstroDetailsLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView astroName, @NonNull TextView expTv, @NonNull TextView expValTv,
      @NonNull TextView followBtn, @NonNull TextView followTxt, @NonNull TextView followValTv,
      @NonNull TextView orderValTv, @NonNull TextView ordrTxt, @NonNull CircleImageView panditImg,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingTv, @NonNull View viewVertical,
      @NonNull View viewVerticalTwo, @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.astroName = astroName;
    this.expTv = expTv;
    this.expValTv = expValTv;
    this.followBtn = followBtn;
    this.followTxt = followTxt;
    this.followValTv = followValTv;
    this.orderValTv = orderValTv;
    this.ordrTxt = ordrTxt;
    this.panditImg = panditImg;
    this.ratingBar = ratingBar;
    this.ratingTv = ratingTv;
    this.viewVertical = viewVertical;
    this.viewVerticalTwo = viewVerticalTwo;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAstroDetailsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAstroDetailsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The explicit addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_astro_details_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAstroDetailsLiveBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the message can name the exact
    // lookup that failed.
    int id;
    missingId: {
      // The checks run from astro_name first to year_tv last, and the error only ever reports one
      // id: the earliest missing one.
      id = R.id.astro_name;
      TextView astroName = ViewBindings.findChildViewById(rootView, id);
      if (astroName == null) {
        break missingId;
      }

      id = R.id.exp_tv;
      TextView expTv = ViewBindings.findChildViewById(rootView, id);
      if (expTv == null) {
        break missingId;
      }

      id = R.id.exp_val_tv;
      TextView expValTv = ViewBindings.findChildViewById(rootView, id);
      if (expValTv == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_txt;
      TextView followTxt = ViewBindings.findChildViewById(rootView, id);
      if (followTxt == null) {
        break missingId;
      }

      id = R.id.follow_val_tv;
      TextView followValTv = ViewBindings.findChildViewById(rootView, id);
      if (followValTv == null) {
        break missingId;
      }

      id = R.id.order_val_tv;
      TextView orderValTv = ViewBindings.findChildViewById(rootView, id);
      if (orderValTv == null) {
        break missingId;
      }

      id = R.id.ordr_txt;
      TextView ordrTxt = ViewBindings.findChildViewById(rootView, id);
      if (ordrTxt == null) {
        break missingId;
      }

      // For example, if pandit_img is missing, the eight TextView lookups before it pass, id is
      // R.id.pandit_img at the break, and rating_bar through year_tv are never looked up.
      id = R.id.pandit_img;
      CircleImageView panditImg = ViewBindings.findChildViewById(rootView, id);
      if (panditImg == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_tv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      id = R.id.view_vertical_two;
      View viewVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalTwo == null) {
        break missingId;
      }

      id = R.id.year_tv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last. A root of another class throws ClassCastException,
      // but only after all fourteen lookups have succeeded.
      return new DialogAstroDetailsLiveBinding((RelativeLayout) rootView, astroName, expTv,
          expValTv, followBtn, followTxt, followValTv, orderValTv, ordrTxt, panditImg, ratingBar,
          ratingTv, viewVertical, viewVerticalTwo, yearTv);
    }
    // getResourceName gives the full "package:type/entry" name, and the next line appends it to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
