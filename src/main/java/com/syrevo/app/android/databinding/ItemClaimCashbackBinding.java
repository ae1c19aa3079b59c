/*
 * Binds the item_claim_cashback layout: a CardView root with one CircleImageView, one ImageView
 * and seven TextViews exposed as public final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks up the nine children by ID
 * in a fixed order and returns a binding only if all are found; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the {@code item_claim_cashback} layout.
 * <p>
 * Use one of the {@code inflate(...)} methods or the {@code bind(...)} method.
 * <ul>
 * <li>Inflating {@link LayoutInflater}
 * <li>Inflating {@link ViewGroup} with optional {@code attachToParent} param
 * <li>Binding {@link View}
 * </ul>
 */
public final class ItemClaimCashbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvClaimCashback;

  @NonNull
  public final TextView tvCoinsCashback;

  @NonNull
  public final TextView tvCoinsSpent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSpent;

  /**
   * Private, so every instance comes from bind with all nine views already checked as non-null.
   */
  private ItemClaimCashbackBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivAstroProfile, @NonNull ImageView ivType,
      @NonNull TextView tvAstroName, @NonNull TextView tvCashback, @NonNull TextView tvClaimCashback,
      @NonNull TextView tvCoinsCashback, @NonNull TextView tvCoinsSpent, @NonNull TextView tvDate,
      @NonNull TextView tvSpent) {
    this.rootView = rootView;
    this.ivAstroProfile = ivAstroProfile;
    this.ivType = ivType;
    this.tvAstroName = tvAstroName;
    this.tvCashback = tvCashback;
    this.tvClaimCashback = tvClaimCashback;
    this.tvCoinsCashback = tvCoinsCashback;
    this.tvCoinsSpent = tvCoinsSpent;
    this.tvDate = tvDate;
    this.tvSpent = tvSpent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is left to the step below so
    // bind receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.item_claim_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimCashbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup and breaks on null, so control leaves the block with
    // id naming the missing view; all nine lookups share the one error path below.
    missingId: {
      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_cashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      // If tv_claim_cashback is absent, the break happens here with id equal to
      // R.id.tv_claim_cashback, and tv_coins_cashback onward are not looked up even if they too
      // are absent.
      id = R.id.tv_claim_cashback;
      TextView tvClaimCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCashback == null) {
        break missingId;
      }

      id = R.id.tv_coins_cashback;
      TextView tvCoinsCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCashback == null) {
        break missingId;
      }

      id = R.id.tv_coins_spent;
      TextView tvCoinsSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsSpent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_spent;
      TextView tvSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpent == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here, after all
      // lookups have passed.
      return new ItemClaimCashbackBinding((CardView) rootView, ivAstroProfile, ivType, tvAstroName,
          tvCashback, tvClaimCashback, tvCoinsCashback, tvCoinsSpent, tvDate, tvSpent);
    }
    // getResourceName converts the ID to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
