package com.syrevo.app.android.activities;

import com.google.android.material.tabs.TabLayout;

/**
 * Sets the free consultation type from the selected tab of FreeAstrologerActivity, then reloads
 * the list. The tabs are chat, call (rupee users only) and video, each present only when its free
 * service is on, so a position maps to the first enabled type from that slot on.
 */
public final class FreeAstrologerTabListener implements TabLayout.OnTabSelectedListener {
    final FreeAstrologerActivity activity;

    public FreeAstrologerTabListener(FreeAstrologerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean chat = Boolean.TRUE.equals(activity.getFreeChatService());
        boolean call = Boolean.TRUE.equals(activity.getFreeCallService()) && "\u20b9".equals(activity.getPaymentSymbol());
        int position = tab.getPosition();
        if (position == 0) {
            activity.setType(chat ? "chat" : call ? "call" : "video");
        } else if (position == 1) {
            activity.setType(chat && call ? "call" : "video");
        } else if (position == 2) {
            activity.setType("video");
        }
        // The old type's rows go before the new list loads.
        activity.getAstrologersList().clear();
        if (activity.getAdapter() != null) {
            activity.getAdapter().setType(activity.getType());
            activity.getAdapter().notifyDataSetChanged();
        }
        activity.fetchAstrologers(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
