/*
 * Handles the reply to the token refresh that SendBirdDeductCallback starts after a 401. Only a
 * 200 reply has any effect: it logs the action, saves both tokens and shows a session-expired
 * toast on every success, whether or not the deduction is rerun. A failed call is only logged.
 */
package com.syrevo.app.android.services;

import android.util.Log;
import android.widget.Toast;

import com.syrevo.app.android.R;
import com.syrevo.app.android.model.UpdatedTokenModel;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the refreshed tokens after an expired session and runs the passed
 * function again while the action occurs at most twice among the recent actions.
 *
 * @see ChatEndService
 */
public final class TokenRefreshCallback implements Callback {
    final kotlin.jvm.functions.Function0 passedFunction;
    final ChatEndService service;
    final String action = "sendbird_chat_deduct";

    public TokenRefreshCallback(ChatEndService service, ChatEndDeductRetryAction passedFunction) {
        this.service = service;
        this.passedFunction = passedFunction;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            // Keeps at most ten entries: when ten are present, the oldest is dropped before the
            // new one is added.
            if (this.service.getActionArray().size() > 9) {
                this.service.getActionArray().remove(0);
            }
            this.service.getActionArray().add(this.action);
            UpdatedTokenModel body = (UpdatedTokenModel) response.body();
            String token = "";
            String token2 = body != null ? body.getToken() : null;
            // A missing body or token leaves an empty string, so the stored value becomes just the
            // Bearer prefix; the refresh token is handled the same way.
            if (token2 == null) {
                token2 = token;
            }
            UpdatedTokenModel body2 = (UpdatedTokenModel) response.body();
            String refresh_token = body2 != null ? body2.getRefresh_token() : null;
            if (refresh_token != null) {
                token = refresh_token;
            }
            SharedPreferenceUtil prefsManager2 = this.service.sharedPreferenceUtil;
            prefsManager2.putString("token", "Bearer ".concat(token2));
            SharedPreferenceUtil prefsManager3 = this.service.sharedPreferenceUtil;
            prefsManager3.putString("refresh_token", "Bearer ".concat(token));
            SharedPreferenceUtil prefsManager4 = this.service.sharedPreferenceUtil;
            prefsManager4.save();
            Toast.makeText(this.service, this.service.getString(R.string.session_expired), Toast.LENGTH_LONG).show();
            // Counts this action in the recent list. The first and second refreshes in one service
            // instance give 1 and 2 and rerun the deduction, while the third gives 3 and does not.
            if (Collections.frequency(this.service.getActionArray(), this.action) <= 2) {
                this.passedFunction.invoke();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e("updatedTokenFetch", "failed");
    }
}
