/*
 * Maps the fifteen views of R.layout.dialog_call_chat_video_request onto final fields: two
 * circular images, three constraint layouts, a card, a Lottie animation, seven text views and an
 * image. Callers build an instance through inflate, which inflates the layout and delegates to
 * bind, or call bind directly on an existing tree. bind looks each view up under the root in a
 * fixed order and gives up at the first absent one, so a partly filled binding is never returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCallChatVideoRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView astroChatIv;

  @NonNull
  public final ConstraintLayout astroCon;

  @NonNull
  public final TextView astroNamePopChat;

  @NonNull
  public final ConstraintLayout clUserAstro;

  @NonNull
  public final TextView dontBeAwayButton;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final TextView pleaseWait;

  @NonNull
  public final CardView popup;

  @NonNull
  public final LottieAnimationView requesting;

  @NonNull
  public final TextView textChargeWarn;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView timer;

  @NonNull
  public final CircleImageView userChatIv;

  @NonNull
  public final ConstraintLayout userCon;

  @NonNull
  public final TextView userNamePopChat;

  /**
   * Takes the views bind has already resolved, in the same order as the lookups. It performs no
   * checks of its own, so it is private and reached only from bind.
   */
  private DialogCallChatVideoRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView astroChatIv, @NonNull ConstraintLayout astroCon,
      @NonNull TextView astroNamePopChat, @NonNull ConstraintLayout clUserAstro,
      @NonNull TextView dontBeAwayButton, @NonNull ImageView ivMinimize,
      @NonNull TextView pleaseWait, @NonNull CardView popup, @NonNull LottieAnimationView requesting,
      @NonNull TextView textChargeWarn, @NonNull TextView textMessage, @NonNull TextView timer,
      @NonNull CircleImageView userChatIv, @NonNull ConstraintLayout userCon,
      @NonNull TextView userNamePopChat) {
    this.rootView = rootView;
    this.astroChatIv = astroChatIv;
    this.astroCon = astroCon;
    this.astroNamePopChat = astroNamePopChat;
    this.clUserAstro = clUserAstro;
    this.dontBeAwayButton = dontBeAwayButton;
    this.ivMinimize = ivMinimize;
    this.pleaseWait = pleaseWait;
    this.popup = popup;
    this.requesting = requesting;
    this.textChargeWarn = textChargeWarn;
    this.textMessage = textMessage;
    this.timer = timer;
    this.userChatIv = userChatIv;
    this.userCon = userCon;
    this.userNamePopChat = userNamePopChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallChatVideoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls inflate with parent but attachToRoot false, so the root gets layout params from parent
   * while the returned view is still the inflated root. When attachToParent is true, parent must
   * not be null.
   */
  @NonNull
  public static DialogCallChatVideoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_chat_video_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallChatVideoRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labelled block gives all fifteen null checks one shared exit. break leaves the block
    // with id still set to the failed lookup, skipping the constructor call.
    missingId: {
      id = R.id.astro_chat_iv;
      CircleImageView astroChatIv = ViewBindings.findChildViewById(rootView, id);
      if (astroChatIv == null) {
        break missingId;
      }

      id = R.id.astro_con;
      ConstraintLayout astroCon = ViewBindings.findChildViewById(rootView, id);
      if (astroCon == null) {
        break missingId;
      }

      id = R.id.astro_name_pop_chat;
      TextView astroNamePopChat = ViewBindings.findChildViewById(rootView, id);
      if (astroNamePopChat == null) {
        break missingId;
      }

      id = R.id.cl_user_astro;
      ConstraintLayout clUserAstro = ViewBindings.findChildViewById(rootView, id);
      if (clUserAstro == null) {
        break missingId;
      }

      id = R.id.dont_be_away_button;
      TextView dontBeAwayButton = ViewBindings.findChildViewById(rootView, id);
      if (dontBeAwayButton == null) {
        break missingId;
      }

      // ID styles are mixed: most IDs are snake case and map to camel-case fields, while
      // ivMinimize is used as written. Renaming an ID in the layout requires changing the matching
      // line here.
      id = R.id.ivMinimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.please_wait;
      TextView pleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWait == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so the cast happens on this assignment. If the
      // layout placed a view of another type under this ID, the result would be a
      // ClassCastException here rather than the missing-view message.
      id = R.id.popup;
      CardView popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.requesting;
      LottieAnimationView requesting = ViewBindings.findChildViewById(rootView, id);
      if (requesting == null) {
        break missingId;
      }

      id = R.id.text_charge_warn;
      TextView textChargeWarn = ViewBindings.findChildViewById(rootView, id);
      if (textChargeWarn == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.user_chat_iv;
      CircleImageView userChatIv = ViewBindings.findChildViewById(rootView, id);
      if (userChatIv == null) {
        break missingId;
      }

      id = R.id.user_con;
      ConstraintLayout userCon = ViewBindings.findChildViewById(rootView, id);
      if (userCon == null) {
        break missingId;
      }

      id = R.id.user_name_pop_chat;
      TextView userNamePopChat = ViewBindings.findChildViewById(rootView, id);
      if (userNamePopChat == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, matching getRoot's return type. Binding a tree whose
      // root is another type throws ClassCastException here.
      return new DialogCallChatVideoRequestBinding((RelativeLayout) rootView, astroChatIv, astroCon,
          astroNamePopChat, clUserAstro, dontBeAwayButton, ivMinimize, pleaseWait, popup, requesting,
          textChargeWarn, textMessage, timer, userChatIv, userCon, userNamePopChat);
    }
    // For a missing timer, the message ends in id/timer, because getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
