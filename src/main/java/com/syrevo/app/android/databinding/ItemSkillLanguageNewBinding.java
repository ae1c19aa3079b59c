/*
 * Binds the item_skill_language_new layout, which has one required checkbox beneath a
 * ConstraintLayout root. Inflation always goes through bind, which either finds the checkbox and
 * builds the binding or throws a NullPointerException naming the absent id.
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

public final class ItemSkillLanguageNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  private ItemSkillLanguageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillLanguageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillLanguageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root matters because bind casts and searches it; parent here only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_skill_language_new, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillLanguageNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_select;
      // With a single lookup, the only id the error below can report is cb_select.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout root is not a ConstraintLayout.
      return new ItemSkillLanguageNewBinding((ConstraintLayout) rootView, cbSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
