/*
 * Handles the server response to a live report and drives the report dialog and progress
 * indicator. A 401 starts a token refresh that resubmits the same report, a 200 with a body shows
 * the server message and closes the report dialog, and other codes show the parsed error unless
 * the activity is finishing. A network failure only hides the progress dialog.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveReportModel;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveReportCallback implements Callback<LiveReportModel> {

    final NewLiveActivity activity;
    final String reportMessage;
    final String toUserId;


    public LiveReportCallback(NewLiveActivity activity, String reportMessage, String toUserId) {
        this.activity = activity;
        this.reportMessage = reportMessage;
        this.toUserId = toUserId;
    }

    @Override
    public void onFailure(@NonNull Call<LiveReportModel> call, @NonNull Throwable t) {
        if (!activity.isFinishing()) {
            activity.hideProgressDialog();
        }
    }

    @Override
    public void onResponse(@NonNull Call<LiveReportModel> call, @NonNull Response<LiveReportModel> response) {

        if (response.code() == 401) {
            activity.hideProgressDialog();
            // The message and target user go to ReportSubmitAction so a successful refresh resends
            // the same report; the action name counts toward the refresh limit in
            // TokenRefreshCallback.
            activity.refreshTokenAndRetry("live_report", new ReportSubmitAction(activity, reportMessage, toUserId));
            return;
        }


        activity.hideProgressDialog();
        if (response.code() == HttpURLConnection.HTTP_OK) {
            if (response.body() != null) {
                LiveReportModel success = response.body();
                // A body without a message still shows a toast, with empty text.
                Toast.makeText(activity, success != null && success.getMessage() != null ? success.getMessage() : "", Toast.LENGTH_SHORT).show();
                // reportDialog is read without a null check, so it must already exist when a
                // report succeeds.
                if (activity.reportDialog.isShowing()) {
                    activity.reportDialog.dismiss();
                }
            }
        } else if (!activity.isFinishing()) {
            try {
                // A missing error body becomes the text "null" through String.valueOf before it is
                // parsed together with the request URL and status code.
                Ero model = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(response.errorBody() != null ? response.errorBody().string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                activity.showMessage(model.getMessage());
            } catch (IOException e) {
                // A failure while reading the error body is rethrown unchecked out of the
                // callback.
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception object propagates; the return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
