package com.syrevo.app.android.activities;

import com.syrevo.app.android.R;
import com.syrevo.app.android.model.EditProfileModel;
import com.syrevo.app.android.utilities.AppDialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the delete-chat request sent from AppDialogs.deleteChat. A successful delete takes the
 * row at position out of the chat list; any other answer is shown to the user.
 */
public final class DeleteChatCallback implements Callback<EditProfileModel> {
    private final MyChatsActivity activity;
    private final int position;

    public DeleteChatCallback(MyChatsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<EditProfileModel> call, Response<EditProfileModel> response) {
        if (activity.isFinishing()) {
            return;
        }
        EditProfileModel body = response.body();
        if (response.code() == 200 && body != null && body.getSuccess()) {
            MyChatsActivity.getChatHistoryList(activity).remove(position);
            MyChatsActivity.getAdapter(activity).notifyItemRemoved(position);
        } else {
            String message = body != null ? body.getMessage() : activity.getString(R.string.error_text);
            AppDialogs.showSimpleMessageDialog(activity, message);
        }
    }

    @Override
    public void onFailure(Call<EditProfileModel> call, Throwable t) {
        if (!activity.isFinishing()) {
            AppDialogs.showSimpleMessageDialog(activity, t.getMessage());
        }
    }
}
