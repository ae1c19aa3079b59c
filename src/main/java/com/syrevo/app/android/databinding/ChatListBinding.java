/*
 * Holds a nested toolbar binding, a RecyclerView, a SwipeRefreshLayout, a LottieAnimationView and
 * a TextView from one layout. All are fixed at construction, and getRoot returns the
 * RelativeLayout root.
 */
package com.syrevo.app.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ChatListBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   /**
    * A binding object rather than a view, so its own views are reached through it, for example
    * appbar.getRoot().
    */
   @NonNull
   public final CommonToolbarBinding appbar;
   @NonNull
   public final LottieAnimationView chatFailed;
   @NonNull
   public final RecyclerView chatListRv;
   @NonNull
   public final SwipeRefreshLayout chatSwipePull;
   @NonNull
   public final TextView noChatText;

   /**
    * Assigns the arguments as given, in the same order as the fields are declared.
    */
   public ChatListBinding(@NonNull RelativeLayout rootView, @NonNull CommonToolbarBinding appbar, @NonNull LottieAnimationView chatFailed, @NonNull RecyclerView chatListRv, @NonNull SwipeRefreshLayout chatSwipePull, @NonNull TextView noChatText) {
      this.rootView = rootView;
      this.appbar = appbar;
      this.chatFailed = chatFailed;
      this.chatListRv = chatListRv;
      this.chatSwipePull = chatSwipePull;
      this.noChatText = noChatText;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
