/*
 * Holds the views of one sent-image chat row under a ConstraintLayout root: the image and its
 * card, an error button, a date tag, a delivery-status icon, a progress bar and a time label. The
 * constructor takes already-found views, while bind takes an inflated row, finds each view by id
 * and only then builds the holder. The public final fields let adapter code reach every view
 * directly, while the root stays private behind getRoot.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrevo.app.android.chat.ui.ChatErrorButton;
import com.syrevo.app.android.chat.ui.DateTagView;
import com.syrevo.app.android.R;

public final class ChatImageSendBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView chatBubbleImageSend;

  public final CardView chatBubbleImageSendCv;

  public final ChatErrorButton chatImageErrorButton;

  public final DateTagView dateTagView;

  public final ImageView deliveryStatus;

  public final ProgressBar progressImageSend;

  public final TextView textviewTime;

  /**
   * Arguments are positional and several share a type (two ImageViews, for example), so swapping
   * them still compiles but wires the wrong views; nothing here checks for null.
   */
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

    /**
     * Binds the views of R.layout.list_item_chat_image_send; a missing view throws, naming its id.
     */
    public static ChatImageSendBinding bind(View rootView) {
        // The root is cast before any lookup, then chat_bubble_image_send is searched first and
        // textview_time last. Each found view is also cast, so an id that points at a view of
        // another class fails with ClassCastException rather than the missing-id error.
        return new ChatImageSendBinding((ConstraintLayout) rootView,
                (ImageView) BindingViews.find(rootView, R.id.chat_bubble_image_send),
                (CardView) BindingViews.find(rootView, R.id.chat_bubble_image_send_cv),
                (ChatErrorButton) BindingViews.find(rootView, R.id.chat_image_error_button),
                (DateTagView) BindingViews.find(rootView, R.id.date_tag_view),
                (ImageView) BindingViews.find(rootView, R.id.delivery_status),
                (ProgressBar) BindingViews.find(rootView, R.id.progress_image_send),
                (TextView) BindingViews.find(rootView, R.id.textview_time));
    }
}
