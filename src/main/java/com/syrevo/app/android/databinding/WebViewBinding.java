/*
 * Holds a constraint-layout root with a WebView and a ProgressBar, stored by the constructor and
 * exposed as final fields for the screen to load pages and show progress.
 */
package com.syrevo.app.android.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar1;

  public final WebView webview;

  public WebViewBinding(ConstraintLayout rootView, ProgressBar progressBar1, WebView webview) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.webview = webview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
