/*
 * Holds the views of the subscription purchase screen under a swipe-to-refresh root: plan and
 * advantage lists, a radio group of payment methods, a proceed button, header texts and a back
 * image. It adds no behaviour beyond storing these references.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionPaymentBinding implements ViewBinding {
    /**
     * The root and subscriptionSwipe are both SwipeRefreshLayout but are separate parameters, so
     * they are the same view only if the caller passes the same object for both.
     */
    private final SwipeRefreshLayout rootView;
    /**
     * Seven RadioButton fields are exposed alongside paymentMethodRg. This class does not check
     * that the buttons are children of that group, so whether a single choice is enforced depends
     * on the layout.
     */
    public final RadioButton credicardRb;
    public final RadioButton gpayRb;
    public final ImageView ivBack;
    public final RadioButton netbankingRb;
    public final ConstraintLayout paymentGatewayContainer;
    public final RadioGroup paymentMethodRg;
    public final RadioButton paypalRb;
    public final RadioButton paytmRb;
    public final RadioButton phonepayRb;
    /**
     * proceedButton is typed as a TextView, not a Button, so click handling is set through the
     * plain View API.
     */
    public final TextView proceedButton;
    public final RelativeLayout rlPayuContainer;
    public final RecyclerView rvSubscriptionAdvantages;
    public final RecyclerView rvSubscriptionPlans;
    public final TextView subscriptionPaymentMethods;
    public final ConstraintLayout subscriptionProceedContainer;
    public final SwipeRefreshLayout subscriptionSwipe;
    public final ImageView subscriptionTitleBg;
    public final NestedScrollView svParent;
    public final TextView tvJoinMemebership;
    public final TextView tvSubscriptionGetPlus;
    public final TextView tvTitle;
    public final TextView tvUserName;
    public final RadioButton upiRb;
    public final View viewPaypal;

    /**
     * Twenty-four views plus the root are taken by position in alphabetical field order. With
     * seven RadioButtons, six TextViews and two RecyclerViews, a swapped pair of one type still
     * compiles; for example, passing rvSubscriptionPlans where rvSubscriptionAdvantages is
     * expected would fill the wrong list.
     */
    public SubscriptionPaymentBinding(SwipeRefreshLayout rootView, RadioButton credicardRb, RadioButton gpayRb, ImageView ivBack, RadioButton netbankingRb, ConstraintLayout paymentGatewayContainer, RadioGroup paymentMethodRg, RadioButton paypalRb, RadioButton paytmRb, RadioButton phonepayRb, TextView proceedButton, RelativeLayout rlPayuContainer, RecyclerView rvSubscriptionAdvantages, RecyclerView rvSubscriptionPlans, TextView subscriptionPaymentMethods, ConstraintLayout subscriptionProceedContainer, SwipeRefreshLayout subscriptionSwipe, ImageView subscriptionTitleBg, NestedScrollView svParent, TextView tvJoinMemebership, TextView tvSubscriptionGetPlus, TextView tvTitle, TextView tvUserName, RadioButton upiRb, View viewPaypal) {
        this.rootView = rootView;
        this.credicardRb = credicardRb;
        this.gpayRb = gpayRb;
        this.ivBack = ivBack;
        this.netbankingRb = netbankingRb;
        this.paymentGatewayContainer = paymentGatewayContainer;
        this.paymentMethodRg = paymentMethodRg;
        this.paypalRb = paypalRb;
        this.paytmRb = paytmRb;
        this.phonepayRb = phonepayRb;
        this.proceedButton = proceedButton;
        this.rlPayuContainer = rlPayuContainer;
        this.rvSubscriptionAdvantages = rvSubscriptionAdvantages;
        this.rvSubscriptionPlans = rvSubscriptionPlans;
        this.subscriptionPaymentMethods = subscriptionPaymentMethods;
        this.subscriptionProceedContainer = subscriptionProceedContainer;
        this.subscriptionSwipe = subscriptionSwipe;
        this.subscriptionTitleBg = subscriptionTitleBg;
        this.svParent = svParent;
        this.tvJoinMemebership = tvJoinMemebership;
        this.tvSubscriptionGetPlus = tvSubscriptionGetPlus;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.upiRb = upiRb;
        this.viewPaypal = viewPaypal;
    }

    public final SwipeRefreshLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
