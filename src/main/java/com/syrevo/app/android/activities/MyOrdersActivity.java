/*
 * Inflates the orders screen, resolves each child view by hand into an OrdersFragmentBinding, sets
 * the toolbar title and gives every order category row a click listener carrying its own index.
 * The device currency symbol decides whether the call-orders row is shown and which label the puja
 * row gets. The binding field is assigned before setContentView, and every later step reads views
 * through that field.
 */
package com.syrevo.app.android.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.OrdersFragmentBinding;
import com.syrevo.app.android.utilities.AppUtils;

public final class MyOrdersActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Assigned once in onCreate, before any listener wiring, and holds every view the screen
     * touches afterwards.
     */
    private OrdersFragmentBinding myOrdersBinding;

    /** Looks up a required child view and fails with its resource name when it is missing. */
    private static View requireView(View root, int id) {
        // findChildViewById searches the descendants of root and returns null when no view carries
        // this id.
        View found = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName turns the numeric id into its readable resource name, so the
            // exception message names the layout entry rather than a bare integer.
            String resourceName = root.getResources().getResourceName(id);
            // Failing here at inflation time stops a layout that lacks one of these ids from
            // crashing later at an unrelated line.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false; setContentView attaches the view
        // afterwards.
        View root = layoutInflater.inflate(R.layout.activity_my_orders, null, false);
        // The app bar is an included layout, so it gets its own generated binding instead of a
        // plain view.
        CommonToolbarBinding appbar = CommonToolbarBinding.bind(requireView(root, R.id.appbar));
        ConstraintLayout clAstroProfileOrders = (ConstraintLayout) requireView(root, R.id.cl_astro_profile_orders);
        ConstraintLayout clCallOrders = (ConstraintLayout) requireView(root, R.id.cl_call_orders);
        ConstraintLayout clChatOrders = (ConstraintLayout) requireView(root, R.id.cl_chat_orders);
        ConstraintLayout clLiveCallOrders = (ConstraintLayout) requireView(root, R.id.cl_live_call_orders);
        ConstraintLayout clLiveDarshan = (ConstraintLayout) requireView(root, R.id.cl_live_darshan);
        ConstraintLayout clLiveGiftOrders = (ConstraintLayout) requireView(root, R.id.cl_live_gift_orders);
        ConstraintLayout clOnlinePujaOrders = (ConstraintLayout) requireView(root, R.id.cl_online_puja_orders);
        ConstraintLayout clPremiumKundliOrders = (ConstraintLayout) requireView(root, R.id.cl_premium_kundli_orders);
        ConstraintLayout clVideoOrders = (ConstraintLayout) requireView(root, R.id.cl_video_orders);
        TextView tvAstroProfileOrder = (TextView) requireView(root, R.id.tv_astro_profile_order);
        TextView tvCallOrder = (TextView) requireView(root, R.id.tv_call_order);
        TextView tvChatOrder = (TextView) requireView(root, R.id.tv_chat_order);
        TextView tvLiveCallOrder = (TextView) requireView(root, R.id.tv_live_call_order);
        TextView tvLiveDarshan = (TextView) requireView(root, R.id.tv_live_darshan);
        TextView tvLiveGiftOrder = (TextView) requireView(root, R.id.tv_live_gift_order);
        TextView tvOnlinePujaOrder = (TextView) requireView(root, R.id.tv_online_puja_order);
        TextView tvPremiumKundliOrder = (TextView) requireView(root, R.id.tv_premium_kundli_order);
        TextView tvVideoOrder = (TextView) requireView(root, R.id.tv_video_order);
        View viewHrCallOrder = requireView(root, R.id.view_hr_callOrder);
        View viewHrChatOrder = requireView(root, R.id.view_hr_chatOrder);
        View viewHrKundli = requireView(root, R.id.view_hr_kundli);
        View viewHrLiveCall = requireView(root, R.id.view_hr_liveCall);
        View viewHrLiveGift = requireView(root, R.id.view_hr_liveGift);
        View viewHrProfileGift = requireView(root, R.id.view_hr_profile_gift);
        View viewHrPuja = requireView(root, R.id.view_hr_puja);
        View viewHrVideoCall = requireView(root, R.id.view_hr_videoCall);
        View viewLiveDarshan = requireView(root, R.id.view_live_darshan);
        // The cast assumes the layout's root element is a ConstraintLayout, otherwise a
        // ClassCastException is thrown. The arguments must follow the binding constructor's
        // parameter order, because many share a type and a swap would still compile.
        OrdersFragmentBinding createdBinding = new OrdersFragmentBinding((ConstraintLayout) root,
                appbar, clAstroProfileOrders, clCallOrders, clChatOrders, clLiveCallOrders,
                clLiveDarshan, clLiveGiftOrders, clOnlinePujaOrders, clPremiumKundliOrders,
                clVideoOrders, tvAstroProfileOrder, tvCallOrder, tvChatOrder, tvLiveCallOrder,
                tvLiveDarshan, tvLiveGiftOrder, tvOnlinePujaOrder, tvPremiumKundliOrder, tvVideoOrder,
                viewHrCallOrder, viewHrChatOrder, viewHrKundli, viewHrLiveCall, viewHrLiveGift,
                viewHrProfileGift, viewHrPuja, viewHrVideoCall, viewLiveDarshan);
        this.myOrdersBinding = createdBinding;
        // The content view must come from this binding's root, or the views wired below would not
        // be the ones on screen.
        setContentView(createdBinding.getRoot());
        String string = getString(R.string.my_orders);
        OrdersFragmentBinding ordersFragmentBinding = this.myOrdersBinding;
        setupToolbar(string, ordersFragmentBinding.appbar);
        OrdersFragmentBinding ordersFragmentBinding2 = this.myOrdersBinding;
        // Each row gets its own index, from 0 for chat up to 8 for live darshan, and the listener
        // receives both the activity and that index.
        ordersFragmentBinding2.clChatOrders.setOnClickListener(new MyOrdersClickListener(this, 0));
        // This is an exact string match on the rupee sign. Any other symbol hides the call row and
        // relabels the puja row as healing orders. With the rupee sign, the call row is made
        // visible again and the puja label is used.
        if (!AppUtils.getCurrencySymbol(this).equals("₹")) {
            OrdersFragmentBinding ordersFragmentBinding3 = this.myOrdersBinding;
            VisibilityKt.gone(ordersFragmentBinding3.clCallOrders);
            OrdersFragmentBinding ordersFragmentBinding4 = this.myOrdersBinding;
            ordersFragmentBinding4.tvOnlinePujaOrder.setText(getString(R.string.healing_orders));
        } else {
            OrdersFragmentBinding ordersFragmentBinding5 = this.myOrdersBinding;
            VisibilityKt.visible(ordersFragmentBinding5.clCallOrders);
            OrdersFragmentBinding ordersFragmentBinding6 = this.myOrdersBinding;
            ordersFragmentBinding6.tvOnlinePujaOrder.setText(getString(R.string.online_puja_orders));
        }
        OrdersFragmentBinding ordersFragmentBinding7 = this.myOrdersBinding;
        // The call-orders listener is attached whether or not the branch above hid that row.
        ordersFragmentBinding7.clCallOrders.setOnClickListener(new MyOrdersClickListener(this, 1));
        OrdersFragmentBinding ordersFragmentBinding8 = this.myOrdersBinding;
        ordersFragmentBinding8.clVideoOrders.setOnClickListener(new MyOrdersClickListener(this, 2));
        OrdersFragmentBinding ordersFragmentBinding9 = this.myOrdersBinding;
        ordersFragmentBinding9.clLiveCallOrders.setOnClickListener(new MyOrdersClickListener(this, 3));
        OrdersFragmentBinding ordersFragmentBinding10 = this.myOrdersBinding;
        ordersFragmentBinding10.clLiveGiftOrders.setOnClickListener(new MyOrdersClickListener(this, 4));
        OrdersFragmentBinding ordersFragmentBinding11 = this.myOrdersBinding;
        ordersFragmentBinding11.clPremiumKundliOrders.setOnClickListener(new MyOrdersClickListener(this, 5));
        OrdersFragmentBinding ordersFragmentBinding12 = this.myOrdersBinding;
        ordersFragmentBinding12.clOnlinePujaOrders.setOnClickListener(new MyOrdersClickListener(this, 6));
        OrdersFragmentBinding ordersFragmentBinding13 = this.myOrdersBinding;
        ordersFragmentBinding13.clAstroProfileOrders.setOnClickListener(new MyOrdersClickListener(this, 7));
        OrdersFragmentBinding ordersFragmentBinding14 = this.myOrdersBinding;
        ordersFragmentBinding14.clLiveDarshan.setOnClickListener(new MyOrdersClickListener(this, 8));
    }
}
