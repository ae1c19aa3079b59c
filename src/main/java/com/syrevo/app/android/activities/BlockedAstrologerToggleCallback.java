/*
 * Handles the server reply to a block or unblock request for one astrologer in
 * BlockedAstrologerActivity's list. A 200 with a body toasts the server message and removes the
 * item at the captured position. A 401 asks the activity to refresh the access token and hands it
 * a BlockedAstrologerToggleAction holding the same position, id and flag. Other codes show the
 * parsed error in an alert while the activity is alive.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveReportModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BlockedAstrologerToggleCallback implements Callback<LiveReportModel> {
    final BlockedAstrologerActivity activity;
    final int position;
    final String astroId;
    final boolean isBlocked;

    /**
     * position is the list index removed on success; astroId and isBlocked are used in this class
     * only to build the action passed to the token refresh.
     */
    public BlockedAstrologerToggleCallback(BlockedAstrologerActivity owner, int position, String astroId, boolean isBlocked) {
        this.activity = owner;
        this.position = position;
        this.astroId = astroId;
        this.isBlocked = isBlocked;
    }

    public final void onResponse(Call<LiveReportModel> call, Response<LiveReportModel> response) {
        Object str;
        try {
            if (response.code() == 401) {
                this.activity.dismissProgressDialog();
                this.activity.refreshAccessToken("block_unblock", new BlockedAstrologerToggleAction(this.activity, this.position, this.astroId, this.isBlocked));
            } else if (response.code() == 200) {
                // A 200 with a null body removes nothing and shows nothing; only the dialog is
                // closed below.
                if (response.body() != null) {
                    this.activity.showLongToast(((LiveReportModel) response.body()).getMessage());
                    // removeBlockedItem receives the list position that was captured when the
                    // request was made.
                    this.activity.removeBlockedItem(this.position);
                }
            } else if (!this.activity.isFinishing()) {
                ErrorReporter companion = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    str = errorBody.string();
                } else {
                    str = null;
                }
                Ero parseError = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, companion, String.valueOf(str),
                        com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                this.activity.showAlert(parseError.getMessage());
            }
            // This dismissal runs after every branch of the response handling, the 401 branch and
            // the finishing-activity case included.
            this.activity.dismissProgressDialog();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void onFailure(Call<LiveReportModel> call, Throwable t) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            // Only a SocketTimeoutException gets the timeout dialog; other failures just close the
            // progress dialog.
            if (t instanceof SocketTimeoutException) {
                AppDialogs appDialogs = AppDialogs.INSTANCE;
                BlockedAstrologerActivity blockedAstrologerActivity = this.activity;
                appDialogs.showTimeoutFailure(blockedAstrologerActivity);
            }
        }
    }

    // Rethrows checked exceptions (e.g. from ResponseBody.string()) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
