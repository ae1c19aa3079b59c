/*
 * Wraps the live slider layout so callers reach its RecyclerView through a typed field. inflate
 * creates the tree, and bind fails fast with the missing id's name when the RecyclerView is
 * absent.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * Binding for layout_syrevo_live_slider. The ConstraintLayout root must contain a RecyclerView
 * with id rv_live_session.
 */
public final class LayoutSyrevoLiveSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, and never null once construction succeeds.
   */
  @NonNull
  public final RecyclerView rvLiveSession;

  private LayoutSyrevoLiveSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLiveSession) {
    this.rootView = rootView;
    this.rvLiveSession = rvLiveSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyrevoLiveSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyrevoLiveSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent contributes only layout params; the addView below
    // attaches when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_syrevo_live_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyrevoLiveSliderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Assigning id in the argument keeps it set for the error path if the search returns null.
      RecyclerView rvLiveSession = ViewBindings.findChildViewById(rootView, id = R.id.rv_live_session);
      if (rvLiveSession == null) {
        break missingId;
      }

      return new LayoutSyrevoLiveSliderBinding((ConstraintLayout) rootView, rvLiveSession);
    }
    // Maps the id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
