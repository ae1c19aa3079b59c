package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Binding for the category chat intro. rootView and rlMain are both RelativeLayouts but are held
 * as separate fields.
 */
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

  /**
   * Returns rootView, not rlMain, as the ViewBinding root.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
