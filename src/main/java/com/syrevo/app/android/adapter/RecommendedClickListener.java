/*
 * Carries one action code per clickable view of a RecommendedAstroViewHolder. On a tap, it calls
 * the holder's notify method for that code.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

public final class RecommendedClickListener implements View.OnClickListener {
    public final int actionType;
    public final RecommendedAstroViewHolder holder;

    public RecommendedClickListener(RecommendedAstroViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 3 map to detail, chat, call and video call; 4 and any unknown code fall
        // through to the banner click.
        switch (this.actionType) {
            case 0:
                RecommendedAstroViewHolder.notifyDetailClick(this.holder);
                return;
            case 1:
                RecommendedAstroViewHolder.notifyChatClick(this.holder);
                return;
            case 2:
                RecommendedAstroViewHolder.notifyCallClick(this.holder);
                return;
            case 3:
                RecommendedAstroViewHolder.notifyVideoCallClick(this.holder);
                return;
            default:
                RecommendedAstroViewHolder.notifyBannerClick(this.holder);
                return;
        }
    }
}
