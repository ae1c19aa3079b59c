/*
 * Holds typed references to the views of one admin chat bubble: the root ConstraintLayout, the
 * bubble text and a date tag. The static bind factory builds it from a root that is already
 * inflated. getRoot hands that same root back to callers that work through the ViewBinding
 * interface.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.chat.ui.DateTagView;
import com.syrevo.app.android.R;

public final class AdminChatBubbleBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final TextView chatBubbleAdminView;
   public final DateTagView dateTagView;

   public AdminChatBubbleBinding(ConstraintLayout rootView, TextView chatBubbleAdminView, DateTagView dateTagView) {
      this.rootView = rootView;
      this.chatBubbleAdminView = chatBubbleAdminView;
      this.dateTagView = dateTagView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

    /**
     * Binds the views of R.layout.list_item_chat_admin; a missing view throws, naming its id.
     */
    public static AdminChatBubbleBinding bind(View rootView) {
        // Java evaluates the arguments left to right, so the root is cast first. A root that is
        // not a ConstraintLayout throws ClassCastException before either child is looked up.
        return new AdminChatBubbleBinding((ConstraintLayout) rootView,
                (TextView) BindingViews.find(rootView, R.id.chat_bubble_admin_view),
                (DateTagView) BindingViews.find(rootView, R.id.date_tag_view));
    }
}
