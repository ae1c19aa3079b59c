package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Sets the consultation type from the selected tab position, then reloads the astrologer list.
 */
public final class ConsultTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final FreeAstrologerFragment fragment;

    public ConsultTabSelectedListener(FreeAstrologerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        String typeValue = "call";
        // Position 0 picks chat, then call, then video, depending on the free service flags.
        // Position 1 is call only when the chat and call tabs both show, else video. Position 2
        // is always video. Any other position keeps the previous type.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    fragment.setTypeValue("video");
                }
            } else {
                fragment.setTypeValue(fragment.getFreeChatService() && fragment.getFreeCallService() ? typeValue : "video");
            }
        } else {
            if (fragment.getFreeChatService()) {
                typeValue = "chat";
            } else if (!fragment.getFreeCallService()) {
                typeValue = "video";
            }
            fragment.setTypeValue(typeValue);
        }
        // The list is cleared and the adapter notified before the fetch, so entries of the old
        // type disappear while the new list loads.
        fragment.getAstrologersList().clear();
        com.syrevo.app.android.adapter.AstrologerAdapter astrologerAdapter = fragment.getAdapter();
        if (astrologerAdapter != null) {
            astrologerAdapter.setType(fragment.getType());
        }
        RecyclerView.Adapter<?> adapter = fragment.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        fragment.fetchAstrologers(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
