/*
 * Retrofit callback for the deduction request sent by ChatEndService.deductChat, which acts on the
 * status code. A 401 starts a token refresh handled by TokenRefreshCallback with a
 * ChatEndDeductRetryAction. A 200 clears stored order values, runs endChatByUser and stops the
 * service. Any other code is logged with its error body and leaves the service running.
 */
package com.syrevo.app.android.services;

import android.app.Service;
import android.os.Build;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendBirdDeductCallback implements Callback {
    final ChatEndService service;

    public SendBirdDeductCallback(ChatEndService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // An expired token is refreshed. The refresh callback then reruns the deduction while
            // retries stay within its limit.
            if (response.code() == 401) {
                ChatEndService chatEndService = this.service;
                ChatEndDeductRetryAction chatEndServiceStopper = new ChatEndDeductRetryAction(this.service);
                RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
                SharedPreferenceUtil prefsManager2 = chatEndService.sharedPreferenceUtil;
                // The refresh token is sent exactly as stored, including the Bearer prefix that
                // TokenRefreshCallback adds; the default is an empty string.
                api.getUpdatedToken(String.valueOf(prefsManager2.getString("refresh_token", ""))).enqueue(new TokenRefreshCallback(service, chatEndServiceStopper));
            } else if (response.code() == 200) {
                PlanHolder.Companion.logLineNumber();
                SharedPreferenceUtil prefsManager3 = this.service.sharedPreferenceUtil;
                // Resets two stored order values to their zero forms and saves them before the
                // chat-ended broadcast and database write.
                prefsManager3.putString("chat_channel_left_order_id", "0");
                SharedPreferenceUtil prefsManager4 = this.service.sharedPreferenceUtil;
                prefsManager4.putLong("OrderStartTime", 0L);
                SharedPreferenceUtil prefsManager5 = this.service.sharedPreferenceUtil;
                prefsManager5.save();
                ChatEndService.endChatByUser(this.service);
                // The notification is removed and the service stopped only after endChatByUser has
                // sent its broadcast and started its database write.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    this.service.stopForeground(true);
                }
                this.service.stopSelf();
            } else {
                // Other codes are only logged, and nothing on this branch stops the service or
                // retries.
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                AndroidHelpers.logHttpError(response, errorReporter, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A network failure is ignored, so the service keeps running until another stop path ends it.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }

    // Rethrows checked exceptions, such as the one from reading the error body, without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
