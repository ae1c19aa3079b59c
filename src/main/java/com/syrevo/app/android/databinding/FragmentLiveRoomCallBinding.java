/*
 * Wraps the fragment_live_room_call layout, whose binding holds only its FrameLayout root and no
 * child views. Because of that, bind does no ID lookups and cannot fail on a missing view.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class FragmentLiveRoomCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLiveRoomCallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_room_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomCallBinding bind(@NonNull View rootView) {
    // The only check bind makes; this NullPointerException message names the parameter instead of
    // a view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentLiveRoomCallBinding((FrameLayout) rootView);
  }
}
