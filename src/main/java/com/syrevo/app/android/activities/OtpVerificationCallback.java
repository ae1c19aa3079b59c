/*
 * Handles the OTP check response for OtpVerificationActivity. A 200 whose data reports success
 * passes the user id, token and refresh token to updatePlayerId and returns without dismissing the
 * progress dialog. A 200 without that success clears the entered OTP and shows the error object's
 * message. Other statuses on a live activity are parsed into an alert, and onFailure shows either
 * the timeout dialog or the failure's text.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.databinding.ActivityOtpVerificationBinding;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.Errorr;
import com.syrevo.app.android.model.MatchOtpModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpVerificationCallback implements Callback<MatchOtpModel> {
    final OtpVerificationActivity activity;

    public OtpVerificationCallback(OtpVerificationActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public final void onFailure(Call<MatchOtpModel> call, Throwable t) {
        // A failure on a live activity dismisses the dialog; a timeout shows the timeout dialog,
        // any other failure shows its message.
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            if (!(t instanceof SocketTimeoutException)) {
                // String.valueOf turns a null failure message into the text "null".
                this.activity.showAlert(String.valueOf(t.getMessage()));
                return;
            }
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            OtpVerificationActivity otpVerificationActivity = this.activity;
            appDialogs.getClass();
            AppDialogs.showTimeoutFailure(otpVerificationActivity);
        }
    }

    @Override
    public final void onResponse(Call<MatchOtpModel> call, Response<MatchOtpModel> response) {
        try {
            OtpVerificationActivity otpVerificationActivity;
            String errorMessage;
            if (response.code() == 200) {
                MatchOtpModel body = (MatchOtpModel) response.body();
                // Success needs both a data object and its success flag to be true; if either is
                // missing, the code takes the rejection path below.
                if (body.getData() != null && body.getData().getSuccess()) {
                    OtpVerificationActivity activity = this.activity;
                    // The numeric user id is turned into text with String.valueOf; this path does
                    // not dismiss the progress dialog.
                    activity.updatePlayerId(activity, String.valueOf(body.getData().getTokenDetails().getUserId()), body.getData().getTokenDetails().getToken(), body.getData().getTokenDetails().getRefresh_token());
                    return;
                }
                this.activity.dismissProgressDialog();
                ActivityOtpVerificationBinding otpVerifyBinding = this.activity.binding;
                // The entered code is cleared after a rejected attempt, before the error message
                // is shown.
                otpVerifyBinding.otpView.setText("");
                Errorr error = body.getError();
                // The message comes from the body's error object, not from its data.
                this.activity.showMessage(error.getMessage());
                return;
            } else if (this.activity.isFinishing()) {
                return;
            } else {
                this.activity.dismissProgressDialog();
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                String errorText = String.valueOf(errorBody != null ? errorBody.string() : null);
                String responseDetails = AndroidHelpers.requestUrl(response);
                int code = response.code();
                Ero ero = AndroidHelpers.parseHttpError(response, errorReporter, errorText, responseDetails, code);
                otpVerificationActivity = this.activity;
                errorMessage = ero.getMessage();
            }
            // Only the non-200 branch reaches this alert, because both 200 paths return early.
            otpVerificationActivity.showAlert(errorMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of ResponseBody.string()) unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
