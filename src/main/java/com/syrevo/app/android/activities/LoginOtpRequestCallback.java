/*
 * Handles the reply to an OTP request made from LoginActivity. A 200 whose data reports success
 * opens OtpVerificationActivity through the activity's OTP result launcher, carrying the country
 * code, mobile number, request UUID and a false sign-up flag. A 200 without success shows the
 * body's error message. Other codes show a parsed HTTP error. Failures show either the timeout
 * dialog or the exception message. loginContext is the reference checked for finishing, while
 * loginActivity receives the UI calls.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LoginModelResp;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.DialogHelper;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit callback for the request-otp endpoint of LoginActivity. */
public final class LoginOtpRequestCallback implements Callback<LoginModelResp> {

    final LoginActivity loginContext;
    final LoginActivity loginActivity;
    /**
     * The country code and mobile number as entered, passed on unchanged to the OTP screen.
     */
    final String countryCode;
    final String mobile;

    public LoginOtpRequestCallback(
            LoginActivity loginContext,
            LoginActivity loginActivity,
            String countryCode,
            String mobile) {
        this.loginContext = loginContext;
        this.loginActivity = loginActivity;
        this.countryCode = countryCode;
        this.mobile = mobile;
    }

    @Override
    public final void onFailure(Call<LoginModelResp> call, Throwable t) {
        // Only the timeout branch requires the activity to be alive; any other failure dismisses
        // the dialog and shows the message regardless.
        if (!loginActivity.isFinishing() && (t instanceof SocketTimeoutException)) {
            loginActivity.dismissProgressDialog();
            AppDialogs.showTimeoutFailure(loginActivity);
        } else {
            loginActivity.dismissProgressDialog();
            // String.valueOf turns a null exception message into the text "null".
            loginActivity.showMessage(String.valueOf(t.getMessage()));
        }
    }

    @Override
    public final void onResponse(Call<LoginModelResp> call, Response<LoginModelResp> response) {
        try {
            if (response.code() == 200) {
                if (!loginContext.isFinishing()) {
                    loginActivity.dismissProgressDialog();
                    LoginModelResp loginModelResp = response.body();
                    // The Intent is built only when data is present and reports success. Otherwise
                    // it is null, which selects the error-message branch below.
                    Intent e = (loginModelResp.getData() == null || !loginModelResp.getData().getSuccess())
                            ? null
                            : new Intent(loginActivity, OtpVerificationActivity.class)
                            .putExtra("isSignUp", false)
                            .putExtra("countryCode", countryCode)
                            .putExtra("mobileNo", mobile)
                            .putExtra("requestUuid", loginModelResp.getData() != null
                                    ? loginModelResp.getData().getRequestUuid() : null);
                    if (e != null) {
                        // The launcher is registered by LoginActivity, so the OTP screen's result
                        // comes back to that activity's result callback.
                        LoginActivity.getOtpResultLauncher(loginActivity).launch(e);
                    } else {
                        loginActivity.showMessage(loginModelResp.getError().getMessage());
                    }
                }
            } else if (!loginContext.isFinishing()) {
                loginActivity.dismissProgressDialog();
                ErrorReporter reporter = LogHolder.Companion;
                ResponseBody body = response.errorBody();
                // The error body text, request URL and code are parsed into an Ero with LogHolder
                // as reporter. A missing body becomes "null".
                Ero ero = AndroidHelpers.parseHttpError(
                        response, reporter, String.valueOf(body != null ? body.string() : null), AndroidHelpers.requestUrl(response), response.code());
                loginActivity.showMessage(ero.getMessage());
            }
        } catch (IOException exception) {
            // An IOException from reading the error body is rethrown unchecked.
            throw sneakyThrow(exception);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
