/*
 * Handles the result of an access-token refresh. On success it records the action key in the
 * activity's list of recent actions and stores both new tokens with a Bearer prefix. It then runs
 * the deferred function, unless that key has appeared too often, in which case it clears the
 * session and logs out. Any non-200 status also logs out.
 */
package com.syrevo.app.android;

import android.util.Log;

import com.syrevo.app.android.model.UpdatedTokenModel;
import com.syrevo.app.android.utilities.PlanHolder;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenRefreshCallback implements Callback {

    final BaseActivity activity;

    final String action;

    final Function0 passedFunction;

    public TokenRefreshCallback(BaseActivity activity, String action, Function0 passedFunction) {
        this.activity = activity;
        this.action = action;
        this.passedFunction = passedFunction;
    }

    @Override
    public final void onResponse(Call call, Response response) {

        if (response.code() == 200) {
            // This caps the history at ten entries: when the list already holds ten, the oldest is
            // dropped before the new key is added.
            if (activity.getActionArray().size() > 9) {
                activity.getActionArray().remove(0);
            }
            activity.getActionArray().add(action);

            String newToken = "";
            String refToken = "";
            // A missing body or token leaves the empty string, so the stored value becomes just
            // "Bearer ".
            newToken = response.body() != null && ((UpdatedTokenModel) response.body()).getToken() != null ? ((UpdatedTokenModel) response.body()).getToken() : newToken;
            refToken = response.body() != null && ((UpdatedTokenModel) response.body()).getRefresh_token() != null ? ((UpdatedTokenModel) response.body()).getRefresh_token() : refToken;
            activity.sharedPreferenceUtil.putString("token", "Bearer " + newToken);
            activity.sharedPreferenceUtil.putString("refresh_token", "Bearer " + refToken);
            activity.sharedPreferenceUtil.save();

            // The key is counted after it has been added, so the third refresh for one action
            // among the last ten logs out instead of calling passedFunction.
            if (Collections.frequency(activity.getActionArray(), action) > 2) {
                PlanHolder.Companion.clearSessionAndLogout(activity);
            } else {
                passedFunction.invoke();
            }
        } else {
            if (!activity.isFinishing()) {
                PlanHolder.Companion.clearSessionAndLogout(activity);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A network failure is only logged; the deferred function is not run and the session is
        // kept.
        if (!activity.isFinishing()) {
            Log.e("updatedTokenFetch", "failed");
        }
    }
}
