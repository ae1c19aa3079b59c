/*
 * Connects the testimonial popup layout to typed view fields. One of the two inflate overloads
 * builds the view tree from the layout resource and then hands the root to bind. bind finds each
 * required child by id and keeps those references in a new instance. Callers can also call bind
 * directly on a root they already have. After that they read the public fields and getRoot,
 * because each instance holds only these view references and no other state.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class DialogTestimonialPopupBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts whatever view it is given to RelativeLayout,
   * so a layout with any other root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vw;

  private DialogTestimonialPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View vw) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vw = vw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestimonialPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no container-specific LayoutParams and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestimonialPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build LayoutParams that suit that parent
    // without attaching; the view is added afterwards only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_testimonial_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestimonialPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its id before searching, so when a view is missing, id still names it;
      // the lookups stop at the first missing view and the later ones are never searched.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw;
      View vw = ViewBindings.findChildViewById(rootView, id);
      if (vw == null) {
        break missingId;
      }

      return new DialogTestimonialPopupBinding((RelativeLayout) rootView, btnOk, tvMessage, tvName,
          tvTitle, vw);
    }
    // getResourceName returns package:type/entry, so if tv_name were absent the message would read
    // "Missing required view with ID: <package>:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
