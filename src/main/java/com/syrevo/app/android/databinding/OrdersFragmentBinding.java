/*
 * Holds the views of an orders screen: a shared toolbar binding, nine ConstraintLayout containers,
 * nine TextView labels and nine plain Views. The constructor stores the 29 references it is given,
 * in declared order, with no lookups or null checks. A correct instance therefore depends entirely
 * on the caller passing matching views. getRootView and getRoot return the same root layout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OrdersFragmentBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * appbar is a nested binding, not a View. The toolbar's root and children are reached through
    * its own fields and getRoot, and this class does not hold the toolbar root directly.
    */
   public final CommonToolbarBinding appbar;
   public final ConstraintLayout clAstroProfileOrders;
   public final ConstraintLayout clCallOrders;
   public final ConstraintLayout clChatOrders;
   public final ConstraintLayout clLiveCallOrders;
   public final ConstraintLayout clLiveDarshan;
   public final ConstraintLayout clLiveGiftOrders;
   public final ConstraintLayout clOnlinePujaOrders;
   public final ConstraintLayout clPremiumKundliOrders;
   public final ConstraintLayout clVideoOrders;
   /**
    * The labels are declared in the same name order as the containers above, but that match is by
    * name only; nothing here ties a label to its container.
    */
   public final TextView tvAstroProfileOrder;
   public final TextView tvCallOrder;
   public final TextView tvChatOrder;
   public final TextView tvLiveCallOrder;
   public final TextView tvLiveDarshan;
   public final TextView tvLiveGiftOrder;
   public final TextView tvOnlinePujaOrder;
   public final TextView tvPremiumKundliOrder;
   public final TextView tvVideoOrder;
   /**
    * Each group of fields is sorted by name, so these nine Views do not line up one to one with
    * the containers. For example, viewHrKundli is third here, while clPremiumKundliOrders is
    * eighth among the containers.
    */
   public final View viewHrCallOrder;
   public final View viewHrChatOrder;
   public final View viewHrKundli;
   public final View viewHrLiveCall;
   public final View viewHrLiveGift;
   public final View viewHrProfileGift;
   public final View viewHrPuja;
   public final View viewHrVideoCall;
   public final View viewLiveDarshan;

   /**
    * Parameters of the same type come in runs of nine, so any shift within a run still compiles.
    * Argument order must match this declaration exactly.
    */
   public OrdersFragmentBinding(
      ConstraintLayout rootView,
      CommonToolbarBinding appbar,
      ConstraintLayout clAstroProfileOrders,
      ConstraintLayout clCallOrders,
      ConstraintLayout clChatOrders,
      ConstraintLayout clLiveCallOrders,
      ConstraintLayout clLiveDarshan,
      ConstraintLayout clLiveGiftOrders,
      ConstraintLayout clOnlinePujaOrders,
      ConstraintLayout clPremiumKundliOrders,
      ConstraintLayout clVideoOrders,
      TextView tvAstroProfileOrder,
      TextView tvCallOrder,
      TextView tvChatOrder,
      TextView tvLiveCallOrder,
      TextView tvLiveDarshan,
      TextView tvLiveGiftOrder,
      TextView tvOnlinePujaOrder,
      TextView tvPremiumKundliOrder,
      TextView tvVideoOrder,
      View viewHrCallOrder,
      View viewHrChatOrder,
      View viewHrKundli,
      View viewHrLiveCall,
      View viewHrLiveGift,
      View viewHrProfileGift,
      View viewHrPuja,
      View viewHrVideoCall,
      View viewLiveDarshan
   ) {
      this.rootView = rootView;
      this.appbar = appbar;
      this.clAstroProfileOrders = clAstroProfileOrders;
      this.clCallOrders = clCallOrders;
      this.clChatOrders = clChatOrders;
      this.clLiveCallOrders = clLiveCallOrders;
      this.clLiveDarshan = clLiveDarshan;
      this.clLiveGiftOrders = clLiveGiftOrders;
      this.clOnlinePujaOrders = clOnlinePujaOrders;
      this.clPremiumKundliOrders = clPremiumKundliOrders;
      this.clVideoOrders = clVideoOrders;
      this.tvAstroProfileOrder = tvAstroProfileOrder;
      this.tvCallOrder = tvCallOrder;
      this.tvChatOrder = tvChatOrder;
      this.tvLiveCallOrder = tvLiveCallOrder;
      this.tvLiveDarshan = tvLiveDarshan;
      this.tvLiveGiftOrder = tvLiveGiftOrder;
      this.tvOnlinePujaOrder = tvOnlinePujaOrder;
      this.tvPremiumKundliOrder = tvPremiumKundliOrder;
      this.tvVideoOrder = tvVideoOrder;
      this.viewHrCallOrder = viewHrCallOrder;
      this.viewHrChatOrder = viewHrChatOrder;
      this.viewHrKundli = viewHrKundli;
      this.viewHrLiveCall = viewHrLiveCall;
      this.viewHrLiveGift = viewHrLiveGift;
      this.viewHrProfileGift = viewHrProfileGift;
      this.viewHrPuja = viewHrPuja;
      this.viewHrVideoCall = viewHrVideoCall;
      this.viewLiveDarshan = viewLiveDarshan;
   }

   public final ConstraintLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
