/*
 * Holds the views of one received-image chat row under a ConstraintLayout root: the image and its
 * card, a profile image, a date tag and a time label. Callers either pass the views to the
 * constructor or call bind on an already inflated row, which looks each view up by id before
 * building the holder. getRoot hands back the root for attaching to a parent.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrevo.app.android.chat.ui.DateTagView;
import com.syrevo.app.android.R;

public final class ChatImageReceiveBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView chatBubbleImageReceive;

  public final CardView chatBubbleImageReceiveCv;

  public final ImageView chatBubbleReceiveProfile;

  public final DateTagView dateTagView;

  public final TextView textviewTime;

  /**
   * Stores each reference as given, with no null checks, so a holder built here directly can carry
   * null fields that bind would have rejected.
   */
  public ChatImageReceiveBinding(ConstraintLayout rootView, ImageView chatBubbleImageReceive,
      CardView chatBubbleImageReceiveCv, ImageView chatBubbleReceiveProfile,
      DateTagView dateTagView, TextView textviewTime) {
    this.rootView = rootView;
    this.chatBubbleImageReceive = chatBubbleImageReceive;
    this.chatBubbleImageReceiveCv = chatBubbleImageReceiveCv;
    this.chatBubbleReceiveProfile = chatBubbleReceiveProfile;
    this.dateTagView = dateTagView;
    this.textviewTime = textviewTime;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of R.layout.list_item_chat_image_receive; a missing view
     * throws, naming its id.
     */
    public static ChatImageReceiveBinding bind(View rootView) {
        // The root cast runs first and throws ClassCastException for a root that is not a
        // ConstraintLayout. Java evaluates the remaining arguments left to right, so the ids are
        // searched in the order written and the first absent one is the one reported.
        return new ChatImageReceiveBinding((ConstraintLayout) rootView,
                (ImageView) BindingViews.find(rootView, R.id.chat_bubble_image_receive),
                (CardView) BindingViews.find(rootView, R.id.chat_bubble_image_receive_cv),
                (ImageView) BindingViews.find(rootView, R.id.chat_bubble_receive_profile),
                (DateTagView) BindingViews.find(rootView, R.id.date_tag_view),
                (TextView) BindingViews.find(rootView, R.id.textview_time));
    }
}
