package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.g;
import com.google.android.material.tabs.k;

/**
 * Same as the domestic tab listener, but it reads the international free service flags.
 */
public final class ConsultTabSelectedListenerAlt implements g {
    final FreeAstrologerFragment fragment;

    public ConsultTabSelectedListenerAlt(FreeAstrologerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k tab) {
        int position = tab.g();
        String str = "call";
        if (position != 0) {
            if (position != 1) {
                // Position 0 picks chat, then call, then video. Position 1 picks call or video.
                // Position 2 is always video. Other positions keep the type.
                if (position == 2) {
                    FreeAstrologerFragment.setType(fragment, "video");
                }
            } else {
                FreeAstrologerFragment.setType(fragment, !FreeAstrologerFragment.getFreeInternationalCallService(fragment).booleanValue() ? "video" : str);
            }
        } else {
            if (FreeAstrologerFragment.getFreeInternationalChatService(fragment)) {
                str = "chat";
            } else if (!FreeAstrologerFragment.getFreeInternationalCallService(fragment)) {
                str = "video";
            }
            FreeAstrologerFragment.setType(fragment, str);
        }
        // The list is cleared and the adapter notified before fetching, so entries of the old type
        // are not shown during the load.
        FreeAstrologerFragment.getAstrologersList(fragment).clear();
        com.syrevo.app.android.adapter.AstrologerAdapter astrologerAdapter = fragment.getAdapter();
        if (astrologerAdapter != null) {
            astrologerAdapter.setType(FreeAstrologerFragment.getType(fragment));
        }
        RecyclerView.Adapter<?> adapter = fragment.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        fragment.fetchAstrologers(false);
    }
}
