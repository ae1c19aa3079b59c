/*
 * Gives typed access to R.layout.dialog_chat: a dismiss image, yes and no buttons, an offer image
 * with its text, and a message text. inflate creates the tree and hands it to bind, which looks up
 * the six views under the root and stores them in final fields. These fields are set once by the
 * private constructor. If any view is absent no holder is made; bind throws instead, naming the
 * view's resource.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class DialogChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ImageView chatDialogOfferIv;

  @NonNull
  public final TextView chatDialogOfferTv;

  @NonNull
  public final TextView tvMessage;

  private DialogChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDismiss,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull ImageView chatDialogOfferIv, @NonNull TextView chatDialogOfferTv,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.chatDialogOfferIv = chatDialogOfferIv;
    this.chatDialogOfferTv = chatDialogOfferTv;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form does the work, and the one-argument overload calls it with no parent
   * and no attach. attachToParent true requires a non-null parent, since parent.addView is then
   * called.
   */
  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookup order matches the constructor's parameter order. If two views are missing, only the
    // first in this sequence is reported, btn_dismiss before btn_no and so on.
    missingId: {
      id = R.id.btn_dismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.chat_dialog_offer_iv;
      ImageView chatDialogOfferIv = ViewBindings.findChildViewById(rootView, id);
      if (chatDialogOfferIv == null) {
        break missingId;
      }

      id = R.id.chat_dialog_offer_tv;
      TextView chatDialogOfferTv = ViewBindings.findChildViewById(rootView, id);
      if (chatDialogOfferTv == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot declares; a root of any other type
      // throws ClassCastException here.
      return new DialogChatBinding((RelativeLayout) rootView, btnDismiss, btnNo, btnYes,
          chatDialogOfferIv, chatDialogOfferTv, tvMessage);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name, such as one ending in id/btn_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
