package com.syrevo.app.android.activities;

import android.content.Intent;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.Dataa;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.SignUpModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.DialogHelper;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for loginSignUpByNumber of LoginSignUpActivity. A sent OTP opens
 * OtpVerificationActivity through the screen's result launcher with the number, country code,
 * request id, whether the number is new and, outside India, the OTP the server sends back. A
 * referral code kept under "referral_code" is checked first for a new number; an already
 * registered number is told that referral codes are for new users, and goes on from that message.
 */
public final class SignUpCallback implements Callback<SignUpModel> {
    final LoginSignUpActivity activity;

    public SignUpCallback(LoginSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<SignUpModel> call, Throwable t) {
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissProgressDialog();
        if (t instanceof SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity);
        } else {
            activity.showMessage(String.valueOf(t.getMessage()));
        }
    }

    @Override
    public final void onResponse(Call<SignUpModel> call, Response<SignUpModel> response) {
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissProgressDialog();
        SignUpModel body = response.body();
        if (response.code() != 200 || body == null) {
            ResponseBody errorBody = response.errorBody();
            String errorText;
            try {
                errorText = String.valueOf(errorBody != null ? errorBody.string() : null);
            } catch (IOException e) {
                errorText = String.valueOf(e.getMessage());
            }
            Ero ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion, errorText,
                    AndroidHelpers.requestUrl(response), response.code());
            activity.showAlert(ero.getMessage());
            return;
        }
        Dataa data = body.getData();
        if (data == null || !data.getSuccess()) {
            // The server's reason, e.g. a number it does not accept.
            AppDialogs.showSimpleMessageDialog(activity, body.getError().getMessage());
            return;
        }
        String countryCode = LoginSignUpActivity.getCountryCode(activity);
        String mobile = LoginSignUpActivity.getMobile(activity);
        Intent intent = new Intent(activity, OtpVerificationActivity.class)
                .putExtra("mobileNo", mobile)
                .putExtra("countryCode", countryCode)
                .putExtra("requestUuid", data.getRequestUuid())
                .putExtra("isSignUp", data.getUserSignUp());
        // Numbers outside India get their OTP in the answer; the OTP screen fills it in itself.
        if (!"91".equals(countryCode) && data.getStaticOtpForInternationalUsers() != null) {
            intent.putExtra("OTP", data.getStaticOtpForInternationalUsers());
        }
        String referralCode = String.valueOf(activity.sharedPreferenceUtil.getString("referral_code", ""));
        if (referralCode.isEmpty() || referralCode.equals("null")) {
            LoginSignUpActivity.getOtpResultLauncher(activity).launch(intent);
        } else if (data.getUserSignUp()) {
            // The new user's id is not known before the OTP, so 0 is sent;
            // ReferralCodeValidationCallback opens the OTP screen whatever the answer.
            RetrofitClient.createApi().validateReferralCode(0, referralCode, mobile)
                    .enqueue(new ReferralCodeValidationCallback(activity, intent));
        } else {
            DialogHelper.INSTANCE.showReferAndEarnMessage(activity, new LaunchIntentAction(activity, intent));
        }
    }
}
