/*
 * Holds the views of a wallet screen: a shared toolbar binding, balance texts and their container,
 * a recharge label, a SwipeRefreshLayout, a transaction RecyclerView, a Lottie animation view and
 * a no-data text. The constructor stores the twelve references it receives in declared order, with
 * no lookups or null checks. Both root getters return the same root layout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class WalletFragmentBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * appbar is a nested binding; the toolbar's views are reached through its fields, not through
    * this class.
    */
   public final CommonToolbarBinding appbar;
   public final TextView balanceAmtTv;
   public final ConstraintLayout clTotalBalance;
   public final LottieAnimationView emptyRecharge;
   public final TextView noData;
   public final TextView rechargeTv;
   public final TextView tvTotalBal;
   public final View viewVr;
   public final ConstraintLayout walletCl;
   public final SwipeRefreshLayout walletSwipePull;
   public final RecyclerView walletTransRv;

   /**
    * balanceAmtTv, noData, rechargeTv and tvTotalBal are all TextViews, and some of them are
    * adjacent, so a swapped argument compiles and binds the wrong text.
    */
   public WalletFragmentBinding(
      ConstraintLayout rootView,
      CommonToolbarBinding appbar,
      TextView balanceAmtTv,
      ConstraintLayout clTotalBalance,
      LottieAnimationView emptyRecharge,
      TextView noData,
      TextView rechargeTv,
      TextView tvTotalBal,
      View viewVr,
      ConstraintLayout walletCl,
      SwipeRefreshLayout walletSwipePull,
      RecyclerView walletTransRv
   ) {
      this.rootView = rootView;
      this.appbar = appbar;
      this.balanceAmtTv = balanceAmtTv;
      this.clTotalBalance = clTotalBalance;
      this.emptyRecharge = emptyRecharge;
      this.noData = noData;
      this.rechargeTv = rechargeTv;
      this.tvTotalBal = tvTotalBal;
      this.viewVr = viewVr;
      this.walletCl = walletCl;
      this.walletSwipePull = walletSwipePull;
      this.walletTransRv = walletTransRv;
   }

   public final ConstraintLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
