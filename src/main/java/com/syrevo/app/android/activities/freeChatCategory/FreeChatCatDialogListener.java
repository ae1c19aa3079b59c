/*
 * Responds to the free chat category intro dialog. Confirming goes back to the main screen.
 * Cancelling calls performClick on the start-chat button through the activity's binding, which
 * runs that button's click handler again.
 */
package com.syrevo.app.android.activities.freeChatCategory;

import com.syrevo.app.android.databinding.CategoryChatIntroBinding;
import com.syrevo.app.android.utilities.DialogCallback;

public final class FreeChatCatDialogListener implements DialogCallback {
    final FreeChatCatActivity activity;

    public FreeChatCatDialogListener(FreeChatCatActivity freeChatCatActivity) {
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
