/*
 * Turns the result of the blocked-astrologer list request into screen state on
 * BlockedAstrologerActivity. A 401 asks the activity to refresh the access token and passes a
 * BlockedAstrologerRefreshLambda carrying the same isSwipe flag. A 200 either refills the
 * activity's blocked list in place and notifies its adapter, or switches to the empty-state views.
 * Any other code is parsed into an error whose message is shown as an alert. The activity's
 * binding, list and adapter are the state shared across these steps.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.ActivityBlockedAstrologerBinding;
import com.syrevo.app.android.model.BlockedAstrologerList;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.AndroidHelpers;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the blocked-astrologer list. The progress dialog is dismissed only when isSwipe is
 * false, and the swipe indicator is stopped in both onResponse and onFailure.
 */
public final class BlockedAstrologerResponseCallback implements Callback<BlockedAstrologerList> {
    /**
     * Activity whose binding, blocked list, adapter and dialogs the branches below update.
     */
    final BlockedAstrologerActivity activity;
    /**
     * Passed on unchanged to the token-refresh lambda, so the retried request handles the progress
     * dialog the same way this one does.
     */
    final boolean isSwipe;

    public BlockedAstrologerResponseCallback(BlockedAstrologerActivity blockedAstrologerActivity, boolean isSwipe) {
        this.activity = blockedAstrologerActivity;
        this.isSwipe = isSwipe;
    }

    @Override
    public final void onFailure(Call<BlockedAstrologerList> call, Throwable t) {
        if (!this.isSwipe) {
            this.activity.dismissProgressDialog();
        }
        this.activity.getBinding().swipeBlockedAstro.setRefreshing(false);
        // Only a SocketTimeoutException shows a dialog, and never while finishing. Other failures
        // only close the progress dialog and stop the swipe indicator.
        if (!this.activity.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            BlockedAstrologerActivity blockedAstrologerActivity = this.activity;
            appDialogs.getClass();
            AppDialogs.showTimeoutFailure(blockedAstrologerActivity);
        }
    }

    @Override
    public final void onResponse(Call<BlockedAstrologerList> call, Response<BlockedAstrologerList> response) {
        RecyclerView.Adapter adapter;
        try {
            ActivityBlockedAstrologerBinding binding;
            BlockedAstrologerActivity blockedAstrologerActivity;
            BlockedAstrologerActivity blockedAstrologerActivity2;
            BlockedAstrologerActivity blockedAstrologerActivity3;

            // After asking for the refresh this branch falls through, so the progress dialog and
            // swipe indicator below are still cleared within this call.
            if (response.code() == 401) {
                this.activity.refreshAccessToken("following_list", new BlockedAstrologerRefreshLambda(this.activity, this.isSwipe));
            } else if (response.code() == 200) {
                // A 200 with no body changes no views; only the dialog and swipe cleanup at the
                // end runs.
                if (response.body() != null) {
                    BlockedAstrologerList body = (BlockedAstrologerList) response.body();
                    if (body.getSuccess()) {
                        // An empty data list hides rvBlockedAstro and shows lavBlocked and
                        // tvBlocked in its place.
                        if (body.getData().isEmpty()) {
                            binding = this.activity.getBinding();
                            VisibilityKt.gone(binding.rvBlockedAstro);
                            binding = this.activity.getBinding();
                            VisibilityKt.visible(binding.lavBlocked);
                            binding = this.activity.getBinding();
                            VisibilityKt.visible(binding.tvBlocked);
                        } else {
                            // The list is refilled in place rather than replaced, so whatever
                            // holds this list sees the new rows; for example, 3 old rows and 5 new
                            // leave exactly 5.
                            this.activity.getBlockedList().clear();
                            this.activity.getBlockedList().addAll(body.getData());
                            adapter = this.activity.getAdapter();
                            // With no adapter set, the rows are still stored and the views still
                            // switch.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            binding = this.activity.getBinding();
                            VisibilityKt.visible(binding.rvBlockedAstro);
                            VisibilityKt.gone(binding.lavBlocked);
                            VisibilityKt.gone(binding.tvBlocked);
                        }
                    } else {
                        // When success is false the same empty-state views are used as for an
                        // empty list, and a message is shown as well.
                        binding = this.activity.getBinding();
                        VisibilityKt.gone(binding.rvBlockedAstro);
                        binding = this.activity.getBinding();
                        VisibilityKt.visible(binding.lavBlocked);
                        binding = this.activity.getBinding();
                        VisibilityKt.visible(binding.tvBlocked);
                        blockedAstrologerActivity3 = this.activity;
                        blockedAstrologerActivity3.showMessage("");
                    }
                }
            } else if (!this.activity.isFinishing()) {
                // For other codes, and only while the activity is not finishing, the error body
                // text, request URL and code are parsed into an Ero. A missing error body reaches
                // the parser as the text "null" through String.valueOf.
                ErrorReporter handler = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                Ero unparsedError = AndroidHelpers.parseHttpError(response, handler, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
                blockedAstrologerActivity = this.activity;
                String message = unparsedError.getMessage();
                blockedAstrologerActivity.showAlert(message);
            }

            if (!this.isSwipe) {
                blockedAstrologerActivity2 = this.activity;
                blockedAstrologerActivity2.dismissProgressDialog();
            }
            // Runs for every response that got this far without throwing, whatever its code.
            binding = this.activity.getBinding();
            binding.swipeBlockedAstro.setRefreshing(false);
        } catch (Throwable thrown) {
            // Any exception, including the IOException that errorBody().string() may throw, leaves
            // before the cleanup above has run.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of the error body) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler accept throwing any Throwable, and at run
        // time the same object is thrown without wrapping.
        throw (T) thrown;
    }
}
