/*
 * Click handler for the yes and no buttons of the chat confirmation dialog in DialogChatBinding.
 * The two constructors take the same values in a different order and fix mode to 0 or 1, and
 * onClick switches on that mode: each path that ends the chat disables a button, dismisses the
 * dialog and calls handleChatExit with the stored isFromService and isFromChat flags plus a third
 * flag.
 */
package com.syrevo.app.android.chat.activity;

import android.app.Dialog;
import android.view.View;

import com.syrevo.app.android.databinding.DialogChatBinding;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    /**
     * Set only by which constructor is chosen, never passed in; 0 and 1 are the only values.
     */
    public final int mode;
    public final Dialog dialog;
    public final boolean isPositive;
    public final DialogChatBinding binding;
    public final NewChatBaseActivity activity;
    public final boolean isFromService;
    public final boolean isFromChat;

    public ConfirmDialogClickListener(
            Dialog dialog,
            boolean isPositive,
     @NotNull DialogChatBinding binding,
            NewChatBaseActivity activity,
     boolean isFromService,
            boolean isFromChat
    ) {
        this.mode = 0;
        this.dialog = dialog;
        this.isPositive = isPositive;
        this.binding = binding;
        this.activity = activity;
        this.isFromService = isFromService;
        this.isFromChat = isFromChat;
    }

    public ConfirmDialogClickListener(
            boolean isPositive,
            @NotNull DialogChatBinding binding,
            Dialog dialog,
            NewChatBaseActivity activity,
            boolean isFromService,
            boolean isFromChat
    ) {
        this.mode = 1;
        this.isPositive = isPositive;
        this.binding = binding;
        this.dialog = dialog;
        this.activity = activity;
        this.isFromService = isFromService;
        this.isFromChat = isFromChat;
    }

    @Override
    public void onClick(View view) {
        boolean isFromChat = this.isFromChat;
        boolean isFromService = this.isFromService;
        NewChatBaseActivity activity = this.activity;
        boolean isPositive = this.isPositive;
        Dialog dialog = this.dialog;
        DialogChatBinding binding = this.binding;
        switch (mode) {
            case 0: {
                // In mode 0 the dialog always closes; a non-positive click does nothing more.
                dialog.dismiss();
                if (isPositive) {
                    // Making the button unclickable keeps it from firing another click.
                    binding.btnNo.setClickable(false);
                    dialog.dismiss();
                    activity.handleChatExit(isFromService, isFromChat, false);
                }

                return;
            }
            default: {
                // Mode 1 exits in both cases: positive passes true as the third flag, negative
                // cancels the timer first and passes false.
                if (isPositive) {
                    binding.btnYes.setClickable(false);
                    dialog.dismiss();
                    activity.handleChatExit(isFromService, isFromChat, true);
                } else {  binding.btnYes.setClickable(false);
                    activity.cancelTimer();
                    dialog.dismiss();
                    activity.handleChatExit(isFromService, isFromChat, false);
                }

                return;
            }
        }
    }
}
