/*
 * Binds the item_live_session_user_pics layout, a RelativeLayout root holding a CircleImageView
 * and a TextView, to typed final fields. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root to bind directly.
 * bind finds each required child by id and throws if any is absent, so a returned instance always
 * holds non-null views.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveSessionUserPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserPics;

  @NonNull
  public final TextView tvLiveUserName;

  private ItemLiveSessionUserPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUserPics, @NonNull TextView tvLiveUserName) {
    this.rootView = rootView;
    this.ivUserPics = ivUserPics;
    this.tvLiveUserName = tvLiveUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSessionUserPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container to supply its layout params,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSessionUserPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so bind gets
    // the item root in both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_session_user_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSessionUserPicsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ivUserPics;
      CircleImageView ivUserPics = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPics == null) {
        break missingId;
      }

      id = R.id.tvLiveUserName;
      TextView tvLiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserName == null) {
        break missingId;
      }

      return new ItemLiveSessionUserPicsBinding((RelativeLayout) rootView, ivUserPics,
          tvLiveUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
