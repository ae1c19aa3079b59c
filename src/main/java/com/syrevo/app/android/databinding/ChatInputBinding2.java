/*
 * Holds an EditText, an ImageView and a TextView under a ConstraintLayout root, exposed as final
 * fields.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatInputBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edittextMsg;

  @NonNull
  public final ImageView imageviewSendFile;

  @NonNull
  public final TextView textviewSend;

  public ChatInputBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText edittextMsg,
      @NonNull ImageView imageviewSendFile, @NonNull TextView textviewSend) {
    this.rootView = rootView;
    this.edittextMsg = edittextMsg;
    this.imageviewSendFile = imageviewSendFile;
    this.textviewSend = textviewSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared to return View rather than ConstraintLayout, unlike most bindings here, so callers
    // that need ConstraintLayout methods on the root must cast it.
    return rootView;
  }
}
