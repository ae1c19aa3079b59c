/*
 * Wraps the chat's message input in a small binding that exposes just the send control container
 * and the text field. inflate hands all inflation and lookups to LayoutWriteMessageBinding and
 * reuses its root and two views, so both bindings point at the same view objects.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatInputBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final RelativeLayout chatFab;
   public final EditText chatInput;

   public ChatInputBinding(ConstraintLayout rootView, RelativeLayout chatFab, EditText chatInput) {
      this.rootView = rootView;
      this.chatFab = chatFab;
      this.chatInput = chatInput;
   }

   public final ConstraintLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * The message input sheet of the live chat is layout_write_message; its generated binding looks
    * the two views up.
    */
   public static ChatInputBinding inflate(LayoutInflater inflater) {
      LayoutWriteMessageBinding b = LayoutWriteMessageBinding.inflate(inflater);
      // The constructor takes a ConstraintLayout, so this line compiles only while the delegate's
      // getRoot is typed as ConstraintLayout or a subtype.
      return new ChatInputBinding(b.getRoot(), b.chatFab, b.chatInput);
   }
}
