/*
 * Binds the single-list dialog layout: inflate creates the view tree, and bind checks that the
 * RecyclerView child exists and wraps it together with the RelativeLayout root.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class DialogLiveGiftUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvUsersList;

  private DialogLiveGiftUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvUsersList) {
    this.rootView = rootView;
    this.rvUsersList = rvUsersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGiftUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGiftUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is this layout's root; addView attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_gift_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGiftUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvUsersList;
      // Null means no view under the root carries this id, which sends control to the error path
      // below.
      RecyclerView rvUsersList = ViewBindings.findChildViewById(rootView, id);
      if (rvUsersList == null) {
        break missingId;
      }

      // Casting requires the root element to be a RelativeLayout.
      return new DialogLiveGiftUsersBinding((RelativeLayout) rootView, rvUsersList);
    }
    // Builds the exception text from the full resource name of the id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
