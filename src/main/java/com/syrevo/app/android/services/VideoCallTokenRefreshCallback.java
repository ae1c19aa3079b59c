/*
 * Retrofit callback for a token refresh that reruns the video call service's deduction afterwards.
 * On a 200 it records the action in the service's action history and stores the new access and
 * refresh tokens with a "Bearer " prefix. It then shows the session-expired toast and reruns the
 * deduction while the action appears at most twice in that history. A failure is only logged, and
 * any other code is ignored.
 */
package com.syrevo.app.android.services;

import android.util.Log;
import android.widget.Toast;

import com.syrevo.app.android.R;
import com.syrevo.app.android.model.UpdatedTokenModel;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoCallTokenRefreshCallback implements Callback {

    final VideoCallService videoCallService;
    final String action;
    final Function0 passedFunction;

    public VideoCallTokenRefreshCallback(VideoCallService videoCallService, DeductAmountAction deductAmountAction) {
        this.videoCallService = videoCallService;
        this.action = "video_call_ended";
        this.passedFunction = deductAmountAction;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.e("updatedTokenFetch", "failed");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            // Caps the history at ten entries: when ten are already stored, the oldest is dropped
            // before this add.
            if (this.videoCallService.getActionArray().size() > 9) {
                this.videoCallService.getActionArray().remove(0);
            }
            this.videoCallService.getActionArray().add(this.action);
            UpdatedTokenModel updatedTokenModel = (UpdatedTokenModel) response.body();
            String token = updatedTokenModel == null ? null : updatedTokenModel.getToken();
            // String.concat throws on null, so a missing body or token is turned into an empty
            // string first.
            if (token == null) {
                token = "";
            }
            UpdatedTokenModel updatedTokenModel2 = (UpdatedTokenModel) response.body();
            String refresh_token = updatedTokenModel2 == null ? null : updatedTokenModel2.getRefresh_token();
            if (refresh_token == null) {
                refresh_token = "";
            }
            SharedPreferenceUtil prefsManager2 = this.videoCallService.sharedPreferenceUtil;
            prefsManager2.putString("token", "Bearer ".concat(token));
            SharedPreferenceUtil prefsManager3 = this.videoCallService.sharedPreferenceUtil;
            prefsManager3.putString("refresh_token", "Bearer ".concat(refresh_token));
            SharedPreferenceUtil prefsManager4 = this.videoCallService.sharedPreferenceUtil;
            prefsManager4.save();
            Log.e("actionArray", String.valueOf(this.videoCallService.getActionArray()));
            Toast.makeText(this.videoCallService, this.videoCallService.getString(R.string.session_expired), Toast.LENGTH_LONG).show();
            // The count includes this call's own entry. Within the last ten entries, the first two
            // refreshes rerun the deduction and a third does not: two earlier "video_call_ended"
            // entries plus this one give 3, which is above 2.
            if (Collections.frequency(this.videoCallService.getActionArray(), this.action) <= 2) {
                this.passedFunction.invoke();
            }
        }
    }
}
