/*
 * Handles the reply to a block or unblock request made from AstrologerDetailsActivity. A 401 sends
 * the activity through refreshAccessToken with a BlockStatusAction holding this callback's message
 * and flag. A 200 with a body shows the server message, flips the activity's blocked flag and
 * updates the menu title. Any other status shows an alert with the message parsed from the error
 * body. Network failures only dismiss the loader, adding a dialog for socket timeouts.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveReportModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.ErrorReporter;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Handles the response of the block / unblock request.
public final class BlockUnblockCallback implements Callback<LiveReportModel> {
    /**
     * The activity that receives every UI update; the message and flag below are read only when
     * building the BlockStatusAction for the token refresh.
     */
    final AstrologerDetailsActivity detailsActivity;
    final String blockMessage;
    final boolean isBlocked;

    public BlockUnblockCallback(AstrologerDetailsActivity activity, String message, boolean block) {
        this.detailsActivity = activity;
        this.blockMessage = message;
        this.isBlocked = block;
    }

    @Override
    public final void onFailure(Call<LiveReportModel> call, Throwable t) {
        // A finishing activity is left alone, so no dialog is touched on a closing window.
        if (!detailsActivity.isFinishing()) {
            detailsActivity.dismissProgressDialog();
            if (t instanceof SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(detailsActivity);
            }
        }
    }

    @Override
    public final void onResponse(Call<LiveReportModel> call, Response<LiveReportModel> response) {
        try {
            // An expired token is handled before any body is read, keyed "block_unblock", with the
            // same message and flag passed on.
            if (response.code() == 401) {
                detailsActivity.dismissProgressDialog();
                detailsActivity.refreshAccessToken("block_unblock", new BlockStatusAction(detailsActivity, blockMessage, isBlocked));
                return;
            }
            if (response.code() == 200) {
                Object responseBody = response.body();
                if (responseBody != null) {
                    detailsActivity.dismissProgressDialog();
                    detailsActivity.showLongToast(((LiveReportModel) response.body()).getMessage());
                    // The flag is toggled from the activity's own current value, not set from
                    // isBlocked: a blocked astrologer (true) becomes false whatever the
                    // constructor received.
                    detailsActivity.setAstroBlocked(!detailsActivity.isAstroBlocked());
                    AstrologerDetailsActivity.Companion.updateBlockMenuTitle(detailsActivity);
                    return;
                }
                return;
            }
            if (!detailsActivity.isFinishing()) {
                detailsActivity.dismissProgressDialog();
                ErrorReporter companion = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                // errorBody.string() may throw IOException; a missing body becomes the text "null"
                // through String.valueOf before parsing.
                Ero jsonObject = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, companion, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                detailsActivity.showAlert(jsonObject.getMessage());
            }
        } catch (Throwable thrown) {
            // Passes the checked IOException of reading the error body on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to the inferred type parameter lets a checked exception escape
     * undeclared; the RuntimeException return type only lets callers write throw, and the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
