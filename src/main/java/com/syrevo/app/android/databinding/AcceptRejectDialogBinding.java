/*
 * Wraps an inflated R.layout.dialog_chat_accept_reject tree and exposes its two buttons, profile
 * image and two text views as typed fields. Callers either use inflate, which creates the views
 * and passes the root to bind, or call bind on a root they already have. bind looks up each
 * required child in a fixed order and builds the holder only when all five are present. The fields
 * keep direct references, so no lookup happens after binding.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import com.syrevo.app.android.R;

/**
 * Binding for R.layout.dialog_chat_accept_reject, the astrologer's accept/decline prompt. The
 * constructor is public because AppDialogs looks the views up itself and builds the holder.
 */
public final class AcceptRejectDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnDecline;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvMessage;

  public AcceptRejectDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAccept, @NonNull AppCompatButton btnDecline, @NonNull CircleImageView ivAstroProfile, @NonNull TextView tvAstroName, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.ivAstroProfile = ivAstroProfile;
    this.tvAstroName = tvAstroName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptRejectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptRejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, and the parent, if given, only supplies layout
    // params for the root. Attaching through addView below keeps bind working on the inflated root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.dialog_chat_accept_reject, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptRejectDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that came
    // back null.
    int id;
    missingId: {
      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      AppCompatButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root fails here with
      // ClassCastException, even after all five views were found.
      return new AcceptRejectDialogBinding((RelativeLayout) rootView, btnAccept, btnDecline, ivAstroProfile, tvAstroName, tvMessage);
    }
    // Reached only by a break, with id naming the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
