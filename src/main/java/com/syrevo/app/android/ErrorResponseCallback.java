/*
 * Handles the result of a Retrofit call whose body type is FollowUnfollowModel, on behalf of a
 * BaseActivity. A 200 reply is not read. Any other status code is turned into a readable message
 * by AndroidHelpers.parseHttpError and shown with showAlert. Transport failures go to onFailure
 * instead.
 */
package com.syrevo.app.android;

import com.syrevo.app.android.model.FollowUnfollowModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ErrorResponseCallback implements Callback<FollowUnfollowModel> {

    final BaseActivity activity;

    public ErrorResponseCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onFailure(Call<FollowUnfollowModel> call, Throwable t) {
        // Any failure dismisses the progress dialog; only a timeout shows an alert. A finishing
        // activity does nothing.
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            if (t instanceof SocketTimeoutException) {
                AppDialogs companion = AppDialogs.INSTANCE;
                BaseActivity baseActivity = this.activity;
                companion.getClass();
                AppDialogs.showTimeoutFailure(baseActivity);
            }
        }
    }

    @Override
    public final void onResponse(Call<FollowUnfollowModel> call, Response<FollowUnfollowModel> response) {
        try {
            // Only non-200 codes are reported; a 200 reply goes straight on to dismissing the
            // dialog.
            if (response.code() != 200) {
                if (!this.activity.isFinishing()) {
                    ErrorReporter companion = ErrorReporter.INSTANCE;
                    ResponseBody errorBody = response.errorBody();
                    // string() reads the error body and can throw IOException. A missing body
                    // becomes the text "null", because String.valueOf receives a null String.
                    String errorBodyText = String.valueOf(errorBody != null ? errorBody.string() : null);
                    String message = AndroidHelpers.parseHttpError(response, companion, errorBodyText,
                            AndroidHelpers.requestUrl(response), response.code()).getMessage();
                    BaseActivity baseActivity = this.activity;
                    baseActivity.showAlert(message);
                }
            }
            // Runs after the status check for any code, even when the activity is finishing,
            // unless reading the error body threw first.
            this.activity.dismissProgressDialog();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
