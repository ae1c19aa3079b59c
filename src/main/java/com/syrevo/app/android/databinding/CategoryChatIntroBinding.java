/*
 * Inflates a RelativeLayout screen and collects five required child views into final fields.
 * inflate builds the view tree without a parent, then find resolves each child in argument order
 * before the constructor runs. If any child is absent, the binding fails fast with a
 * NullPointerException that names the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.syrevo.app.android.R;

public final class CategoryChatIntroBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnStartChat;

  public final KonfettiView konParty;

  public final RecyclerView recCategory;

  public final RelativeLayout rlMain;

  public final TextView tvSkip;

  public CategoryChatIntroBinding(RelativeLayout rootView, Button btnStartChat,
      KonfettiView konParty, RecyclerView recCategory, RelativeLayout rlMain,
      TextView tvSkip) {
    this.rootView = rootView;
    this.btnStartChat = btnStartChat;
    this.konParty = konParty;
    this.recCategory = recCategory;
    this.rlMain = rlMain;
    this.tvSkip = tvSkip;
  }

  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
  /**
   * Passing a null parent with attachToRoot false returns the layout's own root, unattached. The
   * cast throws ClassCastException if that root is not a RelativeLayout.
   */
  public static CategoryChatIntroBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_free_chat_category, null, false);
    // Java evaluates these arguments left to right, so if both rec_category and tv_skip are
    // missing, the error names rec_category and tv_skip is never looked up.
    return new CategoryChatIntroBinding((RelativeLayout) root, find(root, R.id.btn_start_chat),
        find(root, R.id.kon_party), find(root, R.id.rec_category), find(root, R.id.rl_main),
        find(root, R.id.tv_skip));
  }

  /**
   * The child with the given id, or the generated missing-view error naming it.
   */
  private static <T extends View> T find(View root, int id) {
      // T is inferred from the constructor parameter each call fills, so a child of the wrong
      // class fails with ClassCastException at the call, not here. findChildViewById searches the
      // root's descendants, not the root itself.
      T view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
          // getResourceName gives a package:type/entry name for the id.
          throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
      return view;
  }
}
