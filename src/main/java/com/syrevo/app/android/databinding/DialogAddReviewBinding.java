/*
 * Binds a dialog_add_review layout rooted in a RelativeLayout and gives typed access to five
 * views: an ImageView, a RatingBar, two TextViews and a TextInputEditText. Both inflate overloads
 * lead into bind, which resolves the ids in a fixed order. It either returns an instance with
 * every field filled or throws naming the first id it could not find. The field values are fixed
 * once the instance is built.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.syrevo.app.android.R;

public final class DialogAddReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addReviewDismissIv;

  @NonNull
  public final RatingBar addReviewRatingBar;

  @NonNull
  public final TextView addReviewSubmitTv;

  @NonNull
  public final TextView addReviewTxtTv;

  @NonNull
  public final TextInputEditText chatFieldCommentEt;

  /**
   * Private, so bind is the only way to get an instance, and its checks are the only source of the
   * non-null guarantee.
   */
  private DialogAddReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addReviewDismissIv, @NonNull RatingBar addReviewRatingBar,
      @NonNull TextView addReviewSubmitTv, @NonNull TextView addReviewTxtTv,
      @NonNull TextInputEditText chatFieldCommentEt) {
    this.rootView = rootView;
    this.addReviewDismissIv = addReviewDismissIv;
    this.addReviewRatingBar = addReviewRatingBar;
    this.addReviewSubmitTv = addReviewSubmitTv;
    this.addReviewTxtTv = addReviewTxtTv;
    this.chatFieldCommentEt = chatFieldCommentEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no LayoutParams type to apply the root's layout attributes
    // to. Use the other overload with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_review, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_review_dismiss_iv;
      ImageView addReviewDismissIv = ViewBindings.findChildViewById(rootView, id);
      if (addReviewDismissIv == null) {
        break missingId;
      }

      id = R.id.add_review_rating_bar;
      RatingBar addReviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (addReviewRatingBar == null) {
        break missingId;
      }

      id = R.id.add_review_submit_tv;
      TextView addReviewSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (addReviewSubmitTv == null) {
        break missingId;
      }

      id = R.id.add_review_txt_tv;
      TextView addReviewTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (addReviewTxtTv == null) {
        break missingId;
      }

      id = R.id.chat_field_comment_et;
      TextInputEditText chatFieldCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (chatFieldCommentEt == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. addReviewSubmitTv and addReviewTxtTv share the
      // TextView type, so swapping them would compile and bind each field to the other's view.
      return new DialogAddReviewBinding((RelativeLayout) rootView, addReviewDismissIv,
          addReviewRatingBar, addReviewSubmitTv, addReviewTxtTv, chatFieldCommentEt);
    }
    // For example, a layout lacking only chat_field_comment_et passes the four earlier lookups,
    // breaks with id set to R.id.chat_field_comment_et, and the message ends in
    // id/chat_field_comment_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
