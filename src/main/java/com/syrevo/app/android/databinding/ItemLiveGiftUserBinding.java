/*
 * Binds the item_live_gift_user layout, a ConstraintLayout row with a user picture, a second
 * circular image, a position label, an amount and a user name. inflate loads the layout and passes
 * the root to bind, which reuses the root as conItem and then resolves five children by id in a
 * fixed order. Any absent child stops binding with a NullPointerException naming its id.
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

public final class ItemLiveGiftUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItem;

  @NonNull
  public final CircleImageView ivUserPic;

  @NonNull
  public final CircleImageView ivposi;

  @NonNull
  public final TextView posTv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvUserName;

  private ItemLiveGiftUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItem, @NonNull CircleImageView ivUserPic,
      @NonNull CircleImageView ivposi, @NonNull TextView posTv, @NonNull TextView tvAmount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.conItem = conItem;
    this.ivUserPic = ivUserPic;
    this.ivposi = ivposi;
    this.posTv = posTv;
    this.tvAmount = tvAmount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGiftUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGiftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root takes parent's layout params and is added to parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_gift_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveGiftUserBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // The five lookups run in the order ivUserPic, ivposi, pos_tv, tvAmount, tvUserName, and the
    // first null breaks out; if pos_tv and tvAmount are both absent, the message names pos_tv.
    missingId: {
      // conItem is the root, not a looked-up child, so it never reaches the missing-view path; the
      // cast throws ClassCastException first if the root is not a ConstraintLayout.
      ConstraintLayout conItem = (ConstraintLayout) rootView;

      id = R.id.ivUserPic;
      CircleImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.ivposi;
      CircleImageView ivposi = ViewBindings.findChildViewById(rootView, id);
      if (ivposi == null) {
        break missingId;
      }

      id = R.id.pos_tv;
      TextView posTv = ViewBindings.findChildViewById(rootView, id);
      if (posTv == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and conItem end up as the same object, so both fields refer to the whole row.
      return new ItemLiveGiftUserBinding((ConstraintLayout) rootView, conItem, ivUserPic, ivposi,
          posTv, tvAmount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
