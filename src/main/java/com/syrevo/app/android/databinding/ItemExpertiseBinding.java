package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * A view binding for the {@code item_expertise} layout.
 * <p>
 * Use one of the {@code inflate(...)} methods or the {@code bind(...)} method.
 * <ul>
 * <li>Inflating {@link LayoutInflater}
 * <li>Inflating {@link ViewGroup} with optional {@code attachToParent} param
 * <li>Binding {@link View}
 * </ul>
 */
public final class ItemExpertiseBinding implements ViewBinding {
  /**
   * Shares the title ID and root type with ItemAstrologerSkillBinding. Only the image ID differs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expertiseImg;

  @NonNull
  public final TextView title;

  private ItemExpertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expertiseImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.expertiseImg = expertiseImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item, not parent, is returned and bound. The parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_expertise, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertiseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // expertise_img is checked before title, so if both are missing the error names expertise_img.
    missingId: {
      id = R.id.expertise_img;
      ImageView expertiseImg = ViewBindings.findChildViewById(rootView, id);
      if (expertiseImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemExpertiseBinding((ConstraintLayout) rootView, expertiseImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
