/*
 * Inflates the chat info dialog layout and binds its OK button and message text, failing at once
 * if either is absent. inflate resolves the children in a fixed order and keeps the id of the one
 * it is about to look up. As a result, the exception it throws names the first view it could not
 * find.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class ChatInfoDialogBinding implements ViewBinding {
   private final RelativeLayout rootView;
   public final AppCompatButton btnOk;
   public final TextView tvMessage;

   public ChatInfoDialogBinding(RelativeLayout rootView, AppCompatButton btnOk, TextView tvMessage) {
      this.rootView = rootView;
      this.btnOk = btnOk;
      this.tvMessage = tvMessage;
   }

   public static ChatInfoDialogBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root comes back detached and the caller
      // decides where it goes. The root's layout_ attributes from the XML are not turned into
      // layout params here.
      View root = inflater.inflate(R.layout.dialog_chat_info, null, false);
      // id of the child being looked up, reported if it is missing
      int missingId = R.id.btn_ok;
      AppCompatButton btnOk = (AppCompatButton)ViewBindings.findChildViewById(root, R.id.btn_ok);
      if (btnOk != null) {
         missingId = R.id.tv_message;
         TextView tvMessage = (TextView)ViewBindings.findChildViewById(root, R.id.tv_message);
         if (tvMessage != null) {
            return new ChatInfoDialogBinding((RelativeLayout)root, btnOk, tvMessage);
         }
      }

      // Example: btn_ok is found but tv_message is missing. missingId was already moved to
      // tv_message, so its resource name ends up in the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final RelativeLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
