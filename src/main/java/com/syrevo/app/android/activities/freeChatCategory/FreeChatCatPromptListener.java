/*
 * Handles the free chat category prompt. Confirm navigates to the main screen. Cancel triggers
 * performClick on btnStartChat, which runs the button's registered click listener directly, just
 * as if the user had pressed start-chat.
 */
package com.syrevo.app.android.activities.freeChatCategory;

import com.syrevo.app.android.databinding.CategoryChatIntroBinding;
import com.syrevo.app.android.utilities.DialogCallback;

public final class FreeChatCatPromptListener implements DialogCallback {
    final FreeChatCatActivity activity;

    public FreeChatCatPromptListener(FreeChatCatActivity freeChatCatActivity) {
        this.activity = freeChatCatActivity;
    }

    @Override
    public final void confirm() {
        this.activity.navigateToMain();
    }

    @Override
    public final void onCancel() {
        FreeChatCatActivity context = this.activity;
        CategoryChatIntroBinding binding = context.getBinding();
        binding.btnStartChat.performClick();
    }
}
