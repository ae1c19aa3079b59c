/*
 * Binds the item_subscription_advantages layout, where the container field is the root
 * ConstraintLayout itself and only the title text view is searched for. The inflate overloads
 * produce a root and pass it to bind, which checks for the title and builds the instance or throws
 * a NullPointerException naming the missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemSubscriptionAdvantagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final ConstraintLayout advantageContainerCl;

  @NonNull
  public final TextView tvAdvantagesTitle;

  private ItemSubscriptionAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advantageContainerCl, @NonNull TextView tvAdvantagesTitle) {
    this.rootView = rootView;
    this.advantageContainerCl = advantageContainerCl;
    this.tvAdvantagesTitle = tvAdvantagesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind casts to serve as this
    // container.
    View root = inflater.inflate(R.layout.item_subscription_advantages, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionAdvantagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Takes the root itself rather than searching by id; no lookup runs here, so a wrong root
      // type throws ClassCastException, not the NullPointerException below.
      ConstraintLayout advantageContainerCl = (ConstraintLayout) rootView;

      // This is the only lookup, so tv_advantages_title is the only id the error can name.
      id = R.id.tv_advantages_title;
      TextView tvAdvantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantagesTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, filling both rootView and advantageContainerCl.
      return new ItemSubscriptionAdvantagesBinding((ConstraintLayout) rootView,
          advantageContainerCl, tvAdvantagesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
