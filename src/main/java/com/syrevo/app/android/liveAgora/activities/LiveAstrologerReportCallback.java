/*
 * Handles the server's reply to a live-session report sent from NewLiveActivity. On 401 it hides
 * the progress dialog and hands the activity's token refresh a ReportAction carrying the same
 * message, so the report is sent again after the refresh. On 200 with a body it shows the server's
 * message as a toast and closes the report dialog. Any other code shows a parsed error message
 * unless the activity is finishing, and a network failure only hides the progress dialog.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.content.Context;
import android.widget.Toast;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.LiveReportModel;
import com.syrevo.app.android.utilities.LogHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveAstrologerReportCallback implements Callback<LiveReportModel> {
    final NewLiveActivity activity;
    /**
     * Kept so that a retry after the token refresh resends the same text.
     */
    final String reportMessage;

    public LiveAstrologerReportCallback(NewLiveActivity newLiveActivity, String reportMessage) {
        this.activity = newLiveActivity;
        this.reportMessage = reportMessage;
    }

    @Override public final void onFailure(Call<LiveReportModel> call, Throwable t) {
        // The dialog is left alone when the activity is already closing.
        if (!this.activity.isFinishing()) {
            this.activity.hideProgressDialog();
        }
    }

    @Override public final void onResponse(Call<LiveReportModel> call, Response<LiveReportModel> response) {
        try {
            String toastText;
            if (response.code() == 401) {
                // Session expired: refresh the token, then send the report again
                this.activity.hideProgressDialog();
                this.activity.refreshTokenAndRetry("live_report", new ReportAction(this.activity, this.reportMessage));
            } else if (response.code() == 200) {
                this.activity.hideProgressDialog();
                // A 200 with no body only hides the progress dialog, so the report dialog stays open.
                if (response.body() != null) {
                    LiveReportModel liveReportModel = (LiveReportModel) response.body();
                    Context applicationContext = this.activity;
                    String message = liveReportModel.getMessage();
                    if (message != null) {
                        toastText = message;
                    } else {
                        // A null message still shows a toast, with empty text.
                        toastText = "";
                    }
                    Toast.makeText(applicationContext, toastText, Toast.LENGTH_SHORT).show();
                    // The dialog is dismissed only while it is still showing.
                    if (this.activity.reportDialog.isShowing()) {
                        this.activity.reportDialog.dismiss();
                    }
                }
            } else if (!this.activity.isFinishing()) {
                this.activity.hideProgressDialog();
                ResponseBody errorBody = response.errorBody();
                // The error body is read as a string, and a null body becomes the text "null". It
                // is passed with the request URL and status code to the shared parser, whose
                // message is shown.
                this.activity.showMessage((AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code())).getMessage());
            }
        } catch (Throwable thrown) {
            // Reading the error body can throw a checked IOException, which passes through this
            // catch unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException from reading the error body) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
