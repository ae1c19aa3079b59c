/*
 * Keeps the views of a layout that holds a WebView and a nested toolbar binding, both given to the
 * constructor, and returns the RelativeLayout root from getRoot.
 */
package com.syrevo.app.android.databinding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AboutBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final WebView aboutWv;
   @NonNull
   public final CommonToolbarBinding appbar;

   /**
    * The WebView comes first and the root second, so positional arguments must follow this order
    * rather than the field order.
    */
   public AboutBinding(WebView aboutWv, @NonNull RelativeLayout rootView, @NonNull CommonToolbarBinding appbar) {
      this.rootView = rootView;
      this.aboutWv = aboutWv;
      this.appbar = appbar;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
