/*
 * Dispatches clicks on the free chat category screen by an integer action fixed at construction.
 * Action 0 goes to the activity's primary click handler, and any other value calls the free chat
 * category request.
 */
package com.syrevo.app.android.activities.freeChatCategory;

import android.view.View;

public final class FreeChatCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final FreeChatCatActivity activity;

    public FreeChatCategoryClickListener(FreeChatCatActivity freeChatCatActivity, int i) {
        this.action = i;
        this.activity = freeChatCatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FreeChatCatActivity freeChatCatActivity = this.activity;
        // Any value other than 0, including an unexpected one, takes the category-call branch.
        switch (i) {
            case 0:
                FreeChatCatActivity.handlePrimaryClick(freeChatCatActivity);
                return;
            default:
                FreeChatCatActivity.callFreeChatCategory(freeChatCatActivity);
                return;
        }
    }
}
