package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.databinding.ChatListBinding;
import com.syrevo.app.android.model.EditProfileModel;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the request about the chat at adapter position `position`. On success it
 * removes that row from the activity's chat list and shows the server message.
 */
public final class MyChatsCallback implements Callback<EditProfileModel> {
    final int position;
    final MyChatsActivity activity;
    public MyChatsCallback(MyChatsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onFailure(Call<EditProfileModel> call, Throwable t) {
        // Only a timeout gets a dialog. Any other failure, or a callback arriving while the
        // activity is finishing, is dropped silently.
        if (this.activity.isFinishing() || !(t instanceof SocketTimeoutException)) {
            return;
        }
        AppDialogs appDialogs = AppDialogs.INSTANCE;
        MyChatsActivity myChatsActivity = this.activity;
        appDialogs.getClass();
        AppDialogs.showTimeoutFailure(myChatsActivity);
    }

    @Override
    public final void onResponse(Call<EditProfileModel> call, Response<EditProfileModel> response) {
        try {
            // Codes other than 200 fall through with nothing shown.
            if (response.code() == 200) {
                EditProfileModel body = response.body();
                if (body != null && body.getSuccess()) {
                    // The size guard keeps remove() off an empty list. The catch below also
                    // absorbs an out-of-range position, such as when the list shrank after the
                    // request was sent.
                    if (MyChatsActivity.getChatHistoryList(this.activity).size() > 0) {
                        try {
                            MyChatsActivity.getChatHistoryList(this.activity).remove(this.position);
                            RecyclerView.Adapter<?> adapter = MyChatsActivity.getAdapter(this.activity);
                            if (adapter != null) {
                                adapter.notifyItemRemoved(this.position);
                            }
                            RecyclerView.Adapter<?> adapter2 = MyChatsActivity.getAdapter(this.activity);
                            if (adapter2 != null) {
                                // Rebinds from position to the end so later rows get their shifted
                                // positions. For example, 5 rows with row 2 removed gives (2, 2).
                                adapter2.notifyItemRangeChanged(this.position, MyChatsActivity.getChatHistoryList(this.activity).size() - this.position);
                            }
                        } catch (Exception unused) {
                        }
                        // Once the last chat is gone, hide the list and show the empty-state views
                        // instead.
                        if (MyChatsActivity.getChatHistoryList(this.activity).size() == 0) {
                            ChatListBinding binding = MyChatsActivity.getBinding(this.activity);
                            VisibilityKt.gone(binding.chatListRv);
                            ChatListBinding binding2 = MyChatsActivity.getBinding(this.activity);
                            VisibilityKt.visible(binding2.chatFailed);
                            ChatListBinding binding3 = MyChatsActivity.getBinding(this.activity);
                            VisibilityKt.visible(binding3.noChatText);
                        }
                    }
                    // The message is shown upper-cased in the device locale on every successful
                    // reply, even when no row was removed.
                    String upperCase = body.getMessage().toUpperCase(Locale.getDefault());
                    this.activity.showLongToast(upperCase);
                    return;
                }
                // Reached when a 200 reply has no body or reports failure. A failure reply shows
                // its own message; otherwise the alert text comes from the Ero built from the response.
                if (body != null) {
                    this.activity.showAlert(body.getMessage());
                    return;
                }
                ResponseBody errorBody = response.errorBody();
                Ero ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
                this.activity.showAlert(ero.getMessage());
            }
        } catch (Throwable t) {
            // Anything thrown, including while reading the error body, propagates unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
