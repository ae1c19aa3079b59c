/*
 * Routes a tap on a MyOrdersActivity row to the order screen for that row and starts it from the
 * activity the listener holds. Both fields are final and set once in the constructor, so each
 * listener keeps opening the same screen, and onClick never reads the view it is given.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;
import android.view.View;

/**
 * One listener class serves the nine MyOrdersActivity rows, and action picks the order screen:
 * 0 chat, 1 call, 2 video (the order history with its orderType), 3 live call, 4 live gifts,
 * 5 premium kundli, 6 online puja, 7 profile gifts, 8 live darshan.
 */
public final class MyOrdersClickListener implements View.OnClickListener {
    public final int action;
    public final MyOrdersActivity activity;

    public MyOrdersClickListener(MyOrdersActivity myOrdersActivity, int action) {
        this.action = action;
        this.activity = myOrdersActivity;
    }

    @Override
    public final void onClick(View view) {
        MyOrdersActivity myOrdersActivity = this.activity;
        // Any action outside 0 to 7, including a negative one, falls to the default and opens live
        // darshan orders, so a new row number needs its own case placed before default.
        switch (action) {
            // Cases 0 to 2 open the same OrderHistoryActivity and differ only in the orderType
            // string extra attached to the intent.
            case 0:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, OrderHistoryActivity.class).putExtra("orderType", "chat"));
                return;
            case 1:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, OrderHistoryActivity.class).putExtra("orderType", "call"));
                return;
            case 2:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, OrderHistoryActivity.class).putExtra("orderType", "video"));
                return;
            case 3:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, LiveCallOrdersActivity.class));
                return;
            case 4:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, LiveGiftsOrdersActivity.class));
                return;
            case 5:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, PremiumKundliOrdersActivity.class));
                return;
            case 6:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, OnlinePujaOrdersActivity.class));
                return;
            case 7:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, ProfileGiftOrderActivity.class));
                return;
            default:
                myOrdersActivity.startActivity(new Intent(myOrdersActivity, LiveDarshanOrdersActivity.class));
                return;
        }
    }
}
