/*
 * Handles the server's reply to ending a video call for a VideoCallService. A 401 starts a token
 * refresh whose callback is given a DeductAmountAction for the same service. A 200 broadcasts
 * videoCallEnded locally with deduct set, and shows a toast when the body reports success. Any
 * other code is logged with its error body and request URL. Network failures are ignored.
 */
package com.syrevo.app.android.services;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.model.LiveOrderModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoCallEndCallback implements Callback<LiveOrderModel> {

    final VideoCallService videoCallService;

    public VideoCallEndCallback(VideoCallService videoCallService) {
        this.videoCallService = videoCallService;
    }

    /**
     * A request that fails produces no broadcast, toast or log entry.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            SharedPreferenceUtil prefsManager = null;
            // On 401 the stored refresh token, or an empty string when none is stored, is sent to
            // getUpdatedToken.
            if (response.code() == 401) {
                VideoCallService videoCallService = this.videoCallService;
                DeductAmountAction deductAmountAction = new DeductAmountAction(this.videoCallService);
                videoCallService.getClass();
                RetrofitInterface createApi = RetrofitClient.createApi();
                SharedPreferenceUtil prefsManager2 = videoCallService.sharedPreferenceUtil;
                if (prefsManager2 != null) {
                    prefsManager = prefsManager2;
                }
                createApi.getUpdatedToken(String.valueOf(prefsManager.getString("refresh_token", ""))).enqueue(new VideoCallTokenRefreshCallback(videoCallService, deductAmountAction));
                return;
            }
            if (response.code() == 200) {
                LiveOrderModel liveOrderModel = (LiveOrderModel) response.body();
                // The broadcast goes out on every 200, before the success flag in the body is
                // checked, and receivers always read deduct as true.
                Intent intent = new Intent("videoCallEnded");
                intent.putExtra("deduct", true);
                LocalBroadcastManager.getInstance(this.videoCallService).sendBroadcast(intent);
                // Only a body whose success flag is true shows the success toast; a false flag
                // ends without any message.
                if ((liveOrderModel != null ? liveOrderModel.getSuccess() : null).booleanValue()) {
                    Toast.makeText(this.videoCallService, this.videoCallService.getString(R.string.successfull), Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            ErrorReporter errorReporter = LogHolder.Companion;
            ResponseBody errorBody = response.errorBody();
            // errorBody().string() can throw IOException, which the catch below rethrows
            // unchanged; a missing body is logged as the text null.
            String errorBodyText = String.valueOf(errorBody != null ? errorBody.string() : null);
            String details = AndroidHelpers.requestUrl(response);
            AndroidHelpers.logHttpError(response, errorReporter, errorBodyText, details, response.code());
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onResponse as it is and reaches the
            // thread that delivers the callback.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
