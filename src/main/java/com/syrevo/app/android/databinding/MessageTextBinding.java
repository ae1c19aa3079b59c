/*
 * Keeps two TextView references, the root and textviewMsg, set by the constructor. getRoot returns
 * the root only as a View, so text changes go through textviewMsg.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageTextBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;
   @NonNull
   public final TextView textviewMsg;

   public MessageTextBinding(@NonNull TextView rootView, @NonNull TextView textviewMsg) {
      this.rootView = rootView;
      this.textviewMsg = textviewMsg;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
