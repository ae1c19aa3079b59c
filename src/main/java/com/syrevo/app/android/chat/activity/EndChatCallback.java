/*
 * Retrofit callback for the end-chat request made for NewChatBaseActivity. On a network failure it
 * dismisses the progress dialog and shows the error text, unless the activity is finishing. On
 * success it tears the chat down in a fixed order: timer, Firebase order entry, toast, local chat
 * state, progress dialog, and then either stops the chat service and closes the task or updates
 * the message list.
 */
package com.syrevo.app.android.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.database.DatabaseReference;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.model.FollowUnfollowModel;
import com.syrevo.app.android.services.ChatEndService;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the end-chat response. A 401 refreshes the access token with ChatDeductRetryAction as the
 * follow-up. A 200 ends the chat locally, and any other code is logged.
 */
public final class EndChatCallback implements Callback<FollowUnfollowModel> {
    final NewChatBaseActivity chatActivity;

    public EndChatCallback(NewChatBaseActivity chatActivity) {
        super();
        this.chatActivity = chatActivity;
    }

    @Override
    public void onFailure(Call<FollowUnfollowModel> call, Throwable t) {
        if (!this.chatActivity.isFinishing()) {
            this.chatActivity.dismissChatProgressDialog();
            AppDialogs.showSimpleMessageDialog(this.chatActivity, t.getMessage());
        }

    }

    @Override
    public void onResponse(Call<FollowUnfollowModel> call, Response<FollowUnfollowModel> response) {
        try {
            if (response.code() == 401) {
                chatActivity.refreshAccessToken("sendbird_chat_deduct", new ChatDeductRetryAction(this.chatActivity));
            } else if (response.code() == 200) {
                try {
                    this.chatActivity.cancelTimer();
                    // Firebase stores this map as the order's node with two string children,
                    // orderId and chat.
                    HashMap map = new HashMap<>();
                    map.put("orderId", String.valueOf(this.chatActivity.getOrderId()));
                    map.put("chat", "ended_by_user");
                    DatabaseReference reference = this.chatActivity.getDbReference();
                    // getDbReference may return null; the write is skipped then, but the rest of
                    // the teardown still runs.
                    if (reference != null) {
                        DatabaseReference orderReference = reference.child(String.valueOf(this.chatActivity.getOrderId()));
                        if (orderReference != null) {
                            // setValue replaces whatever the order node held before with these two
                            // entries.
                            orderReference.setValue(map);
                        }
                    }

                    Context context = this.chatActivity;
                    Toast.makeText(context, context.getString(R.string.chat_is_ended), Toast.LENGTH_SHORT).show();
                    this.chatActivity.disableNewChat();
                    this.chatActivity.clearChatData();
                    this.chatActivity.dismissChatProgressDialog();
                    // getChatKilled chooses between two exits: a killed chat stops ChatEndService
                    // through the service_stop extra and closes the whole task, otherwise the
                    // activity stays open and updateMessageAt(2) is called.
                    if (this.chatActivity.getChatKilled()) {
                        NewChatBaseActivity activity = this.chatActivity;
                        Intent intent = new Intent(this.chatActivity, ChatEndService.class);
                        intent.putExtra("service_stop", true);
                        // From Android O (API 26) on, the service is started through
                        // startForegroundService, as background starts of plain services are
                        // limited there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(this.chatActivity, intent);
                        } else {
                            this.chatActivity.startService(intent);
                        }

                        this.chatActivity.finishAndRemoveTask();
                    } else {
                        this.chatActivity.updateMessageAt(2);
                    }
                } catch (Exception e) {
                    // An exception anywhere in the teardown is only printed, so the steps after
                    // the failing one are skipped.
                    e.printStackTrace();
                }
            } else {
                ErrorReporter reporter = LogHolder.Companion;
                // A missing error body is logged as the text "null"; string() can throw an
                // IOException, which the catch below rethrows unchecked through sneakyThrow.
                ResponseBody errorBody = response.errorBody();
                AndroidHelpers.logHttpError(response, reporter,
                        String.valueOf(errorBody != null ? errorBody.string() : null),
                        AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows checked exceptions (such as from reading the error body) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
