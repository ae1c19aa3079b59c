/*
 * Inflates an image confirmation dialog and holds its image, message text and yes and no buttons
 * under a RelativeLayout root. inflate checks the views: it finds each one by id in turn and
 * builds the holder only when all four exist, otherwise it throws with the first missing id. The
 * constructor skips those checks.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.syrevo.app.android.R;

public final class ConfirmImageDialogBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageView;

  public final AppCompatButton noBtn;

  public final TextView tvMessage;

  public final AppCompatButton yesBtn;

  public ConfirmImageDialogBinding(RelativeLayout rootView, ImageView imageView,
      AppCompatButton noBtn, TextView tvMessage, AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noBtn = noBtn;
    this.tvMessage = tvMessage;
    this.yesBtn = yesBtn;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ConfirmImageDialogBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflater returns the layout's own root detached,
    // so the caller still has to place it in a dialog or window. Because there is no parent, the
    // root's layout_ attributes are not applied.
    View view = inflater.inflate(R.layout.dialog_confirm_image, null, false);
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves it naming the view
    // that came back null. For example, if no_btn is absent, the block ends with id equal to
    // R.id.no_btn and image_view is not blamed.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no_btn;
      AppCompatButton noBtn = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.no_btn);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatButton yesBtn = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.yes_btn);
      if (yesBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast assumes the layout's top
      // element is a RelativeLayout.
      return new ConfirmImageDialogBinding((RelativeLayout) view, imageView, noBtn, tvMessage,
          yesBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. The
    // local String shares its name with the label, which Java keeps in a separate namespace.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
