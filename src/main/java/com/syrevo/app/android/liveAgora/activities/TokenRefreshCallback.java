/*
 * Completes a token refresh started by refreshTokenAndRetry. On status 200 it records the action
 * in the activity's refresh history, saves the new token and refresh token with a "Bearer "
 * prefix, and then either runs the retry function or logs the user out if the same action has
 * needed more than two refreshes among the recent entries. Any other status logs out, and a
 * network failure does nothing, so the retry never runs.
 */
package com.syrevo.app.android.liveAgora.activities;

import androidx.annotation.NonNull;

import com.syrevo.app.android.model.UpdatedTokenModel;
import com.syrevo.app.android.utilities.PlanHolder;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenRefreshCallback implements Callback<UpdatedTokenModel> {

    final NewRtcBaseActivity activity;
    final String action;
    final Function0 passedFunction;

    public TokenRefreshCallback(NewRtcBaseActivity activity, String action, Function0 passedFunction) {
        this.activity = activity;
        this.action = action;
        this.passedFunction = passedFunction;
    }

    @Override
    public void onResponse(@NonNull Call<UpdatedTokenModel> call, @NonNull Response<UpdatedTokenModel> response) {
        if (response.code() == 200) {

            // Keeps at most ten entries: with ten stored, the oldest is removed before adding, so
            // the size stays 10.
            if (NewRtcBaseActivity.getActionArray(activity).size() > 9) {
                NewRtcBaseActivity.getActionArray(activity).remove(0);
            }
            NewRtcBaseActivity.getActionArray(activity).add(action);

            UpdatedTokenModel updatedToken = response.body();
            String token = updatedToken != null && updatedToken.getToken() != null ? updatedToken.getToken() : "";

            UpdatedTokenModel updatedRefreshToken = response.body();
            String refresh_token = updatedRefreshToken != null && updatedRefreshToken.getRefresh_token() != null ? updatedRefreshToken.getRefresh_token() : "";

            // A missing body or token is stored as the prefix alone, and because the refresh token
            // also gets the prefix, the next refresh sends a value already starting with "Bearer
            // ".
            activity.sharedPreferenceUtil.putString("token", "Bearer " + (token));
            activity.sharedPreferenceUtil.putString("refresh_token", "Bearer " + (refresh_token));
            activity.sharedPreferenceUtil.save();

            // The same action needing repeated refreshes ends the session instead of retrying
            if (Collections.frequency(NewRtcBaseActivity.getActionArray(activity), action) > 2) {
                // The count includes the entry just added: with two earlier "live_report" entries,
                // this third one gives 3 and ends the session.
                PlanHolder.Companion.clearSessionAndLogout(activity);
            } else {
                // Runs the retry action supplied by the caller, such as the ReportSubmitAction
                // built by the 401 branch of LiveReportCallback.
                passedFunction.invoke();
            }
        } else {
            PlanHolder.Companion.clearSessionAndLogout(activity);
        }
    }

    @Override
    public void onFailure(@NonNull Call<UpdatedTokenModel> call, @NonNull Throwable t) {
    }
}
