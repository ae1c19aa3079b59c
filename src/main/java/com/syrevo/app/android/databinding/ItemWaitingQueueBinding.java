/*
 * Binds the item_waiting_queue layout: two ImageViews, a CircleImageView, three TextViews and one
 * plain View, plus the root. Both inflate overloads lead into bind, which resolves the seven
 * children one by one in declaration order. The first lookup that returns null ends the labeled
 * block, and the method throws with that view's resource name. Otherwise it returns a binding
 * holding all seven. The root is cast to ConstraintLayout only at construction.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWaitingQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final CircleImageView ivAstroImage;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private ItemWaitingQueueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAccept,
      @NonNull CircleImageView ivAstroImage, @NonNull ImageView ivReject,
      @NonNull TextView tvAstroName, @NonNull TextView tvOrderType, @NonNull TextView tvWaitTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivAstroImage = ivAstroImage;
    this.ivReject = ivReject;
    this.tvAstroName = tvAstroName;
    this.tvOrderType = tvOrderType;
    this.tvWaitTime = tvWaitTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitingQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitingQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waiting_queue, parent, false);
    // A true flag with a null parent throws at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitingQueueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this order. If iv_reject and view are both absent, the error names
      // iv_reject because it is checked third and view last.
      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_astro_image;
      CircleImageView ivAstroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroImage == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed; a root of another type then fails
      // here with ClassCastException.
      return new ItemWaitingQueueBinding((ConstraintLayout) rootView, ivAccept, ivAstroImage,
          ivReject, tvAstroName, tvOrderType, tvWaitTime, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
