package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.g;
import com.google.android.material.tabs.k;

/**
 * Sets the consultation type from the selected tab position, then reloads the astrologer list.
 */
public final class ConsultTabSelectedListener implements g {
    final FreeAstrologerFragment fragment;

    public ConsultTabSelectedListener(FreeAstrologerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(k tab) {
        int position = tab.g();
        String str = "call";
        // Position 0 picks chat, then call, then video, depending on the free service flags.
        // Position 1 picks call or video. Position 2 is always video. Any other position keeps the
        // previous type.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    FreeAstrologerFragment.setType(fragment, "video");
                }
            } else {
                FreeAstrologerFragment.setType(fragment, !FreeAstrologerFragment.getFreeCallService(fragment).booleanValue() ? "video" : str);
            }
        } else {
            if (FreeAstrologerFragment.getFreeChatService(fragment)) {
                str = "chat";
            } else if (!FreeAstrologerFragment.getFreeCallService(fragment)) {
                str = "video";
            }
            FreeAstrologerFragment.setType(fragment, str);
        }
        // The list is cleared and the adapter notified before the fetch, so entries of the old
        // type disappear while the new list loads.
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
