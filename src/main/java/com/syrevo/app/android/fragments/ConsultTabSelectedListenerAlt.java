/*
 * Reacts to a tab selection in FreeAstrologerFragment by choosing the consultation type from the
 * tab position and the fragment's international free chat and call flags. It then empties the
 * astrologer list, passes the new type to the adapter, and fetches again.
 */
package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class ConsultTabSelectedListenerAlt implements TabLayout.OnTabSelectedListener {
    final FreeAstrologerFragment fragment;

    public ConsultTabSelectedListenerAlt(FreeAstrologerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        String typeValue = "call";
        if (position != 0) {
            if (position != 1) {
                // Position 0 picks chat, then call, then video. Position 1 is call only when the
                // chat and call tabs both show, else video. Position 2 is always video. Other
                // positions keep the type.
                if (position == 2) {
                    fragment.setTypeValue("video");
                }
            } else {
                // Example: with both international flags true, position 1 gives call. With the
                // chat flag false, it gives video.
                fragment.setTypeValue(fragment.getFreeInternationalChatService() && fragment.getFreeInternationalCallService() ? typeValue : "video");
            }
        } else {
            if (fragment.getFreeInternationalChatService()) {
                typeValue = "chat";
            } else if (!fragment.getFreeInternationalCallService()) {
                typeValue = "video";
            }
            fragment.setTypeValue(typeValue);
        }
        // The list is cleared and the adapter notified before the fetch, so rows of the old type
        // disappear at once.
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

    /**
     * Unselect and reselect do nothing, so tapping the current tab again triggers no refetch.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
