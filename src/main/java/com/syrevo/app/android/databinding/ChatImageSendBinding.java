package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrevo.app.android.chat.ui.ChatErrorButton;
import com.syrevo.app.android.chat.ui.DateTagView;

/**
 * Binding for a sent image chat row. Beyond the received row, it adds an error button, a delivery
 * status icon and a progress bar. There is no getRootLayout(); getRoot() returns the
 * ConstraintLayout typed as View.
 */
public final class ChatImageSendBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView chatBubbleImageSend;

  public final CardView chatBubbleImageSendCv;

  public final ChatErrorButton chatImageErrorButton;

  public final DateTagView dateTagView;

  public final ImageView deliveryStatus;

  public final ProgressBar progressImageSend;

  public final TextView textviewTime;

  public ChatImageSendBinding(ConstraintLayout rootView, ImageView chatBubbleImageSend,
      CardView chatBubbleImageSendCv, ChatErrorButton chatImageErrorButton,
      DateTagView dateTagView, ImageView deliveryStatus, ProgressBar progressImageSend,
      TextView textviewTime) {
    this.rootView = rootView;
    this.chatBubbleImageSend = chatBubbleImageSend;
    this.chatBubbleImageSendCv = chatBubbleImageSendCv;
    this.chatImageErrorButton = chatImageErrorButton;
    this.dateTagView = dateTagView;
    this.deliveryStatus = deliveryStatus;
    this.progressImageSend = progressImageSend;
    this.textviewTime = textviewTime;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
