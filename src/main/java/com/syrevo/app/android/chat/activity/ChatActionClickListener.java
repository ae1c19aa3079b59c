/*
 * Handles the chat screen's buttons, choosing behavior from the action code given at construction:
 * closing the reply preview, clearing the clipboard, sending typed text, picking an attachment,
 * opening the review sheet, showing chat info, or confirming the end of the chat. Any other code
 * ends the chat, and asks first only for a new chat. The listener keeps no state beyond the
 * activity and the code.
 */
package com.syrevo.app.android.chat.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ChatScreenBinding;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.regex.Pattern;

public final class ChatActionClickListener implements View.OnClickListener {

    public final int action;
    public final NewChatActivity activity;

    public ChatActionClickListener(NewChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NewChatActivity activity = this.activity;
        ChatScreenBinding chatScreenBinding;
        switch (action) {
            case 0:
                chatScreenBinding = activity.binding;
                VisibilityKt.gone(chatScreenBinding.messageToReplyCl);
                // The swiped message is dropped along with hiding the preview, so no stale reply
                // target stays stored on the activity.
                activity.setSwipedMessage(null);
                return;
            case 1:
                // Below Android 9 (API 28) nothing happens, since clearPrimaryClip needs that
                // level; the loop repeats until hasPrimaryClip reports no clip.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ClipboardManager service = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    while (service.hasPrimaryClip()) {
                        service.clearPrimaryClip();
                    }
                    return;
                }
                return;
            case 2:
                chatScreenBinding = activity.binding;
                String obj = String.valueOf(chatScreenBinding.chatChatBoxMessageEt.getText());
                // An empty field does nothing, with no toast or dialog.
                if (obj.length() > 0) {
                    NetworkState networkState = NetworkState.INSTANCE;
                    if (NetworkState.isNetworkAvailable(activity)) {
                        chatScreenBinding = activity.binding;
                        String a2 = String.valueOf(chatScreenBinding.chatChatBoxMessageEt.getText());
                        // Block messages that look like they contain an e-mail address
                        if (!Pattern.compile("([\\s\\S]+)?([A-Za-z0-9]+)@([a-zA-Z]{3,10})[.]?([A-Za-z]{2,5})?([\\s\\S]+)?").matcher(a2).matches()) {
                            chatScreenBinding = activity.binding;
                            String a3 = String.valueOf(chatScreenBinding.chatChatBoxMessageEt.getText());
                            // Block messages that look like they contain a phone number
                            if (!Pattern.compile("([\\s\\S]+)?\\d{6,10}([\\s\\S]+)?").matcher(a3).matches()) {
                                chatScreenBinding = activity.binding;
                                VisibilityKt.gone(chatScreenBinding.messageToReplyCl);
                                // The preview is hidden before sending, and the field is cleared
                                // only after sendTextMessage returns.
                                activity.sendTextMessage(obj, false);
                                chatScreenBinding = activity.binding;
                                chatScreenBinding = chatScreenBinding == null ? null : chatScreenBinding;
                                chatScreenBinding.chatChatBoxMessageEt.setText("");
                                return;
                            }
                        }
                        // Reached when either pattern matches; the text stays in the field so it
                        // can be edited.
                        Toast.makeText(activity, "Vexora does not allow user to share personal contact information as email or phone number.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AppDialogs.showNoInternetDialog(activity);
                    return;
                }
                return;
            case 3:
                activity.checkPermissionsAndPick();
                return;
            case 4:
                // getOrderId must hold a decimal integer string, otherwise Integer.parseInt throws
                // NumberFormatException before the sheet opens; HideChatReviewAction is the
                // sheet's callback.
                AppDialogs.showChatReviewSheet(activity, "chat", activity.getGiftList(), activity.getAstrologerName(), activity.getAstroImage(), Integer.valueOf(Integer.parseInt(activity.getOrderId())), activity.getAstroId(), true, new HideChatReviewAction(activity));
                return;
            case 5:
                AppDialogs.showChatInfoDialog(activity);
                return;
            case 6:
                activity.showChatDialog(activity.getString(R.string.are_you_sure_you_want_to_end_chat), false, false, false);
                return;
            default:
                if (activity.isNewChat()) {
                    activity.showChatDialog(activity.getString(R.string.are_you_sure_you_want_to_end_chat), false, false, false);
                    return;
                } else {
                    activity.finishChat();
                    return;
                }
        }
    }
}
