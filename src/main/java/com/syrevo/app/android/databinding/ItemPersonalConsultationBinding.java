/*
 * Binds the item_personal_consultation layout, a ConstraintLayout root with a single CheckBox, to
 * the pcItem field. inflate produces the root and passes it to bind. bind returns a binding only
 * when the CheckBox is found and otherwise throws a NullPointerException carrying the id's
 * resource name.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemPersonalConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox pcItem;

  private ItemPersonalConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox pcItem) {
    this.rootView = rootView;
    this.pcItem = pcItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from that
    // parent, while the inflated root stays the view returned for bind.
    View root = inflater.inflate(R.layout.item_personal_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalConsultationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.pc_item;
      // With only one required view, a missing pc_item is the only way to reach the throw below.
      CheckBox pcItem = ViewBindings.findChildViewById(rootView, id);
      if (pcItem == null) {
        break missingId;
      }

      return new ItemPersonalConsultationBinding((ConstraintLayout) rootView, pcItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
