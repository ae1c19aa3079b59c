/*
 * Handles the response to an FCM token update. On HTTP 200 it caches the server's copy of the FCM
 * token and the user's email in the activity's preferences and saves them. A 401 does nothing. Any
 * other code is logged with its error body, URL and code while the activity is running. Network
 * failures only write an error log entry.
 */
package com.syrevo.app.android;

import android.util.Log;

import com.syrevo.app.android.model.UserData;
import com.syrevo.app.android.model.UserProfileModel;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenUpdateCallback implements Callback<UserProfileModel>
{
    final BaseActivity activity;

    public TokenUpdateCallback(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<UserProfileModel> call, Throwable t)
    {
        if (!activity.isFinishing())
        {
            Log.e("updateToken", "failed");
        }
    }

    @Override
    public final void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> r)
    {
        try
        {
            // A 401 takes no action, so no token refresh or retry happens for this request.
            if (r.code() == 401)
            {

            }
            else if (r.code() == 200)
            {
                UserProfileModel body = r.body();
                UserData data = body == null ? null : body.getData();
                activity.sharedPreferenceUtil.putString(
                        "SERVER_SAVED_FCM_TOKEN",
                        data == null || data.getFcmToken() == null ? "" : String.valueOf(data.getFcmToken())
                );
                activity.sharedPreferenceUtil.putString("user_email", data == null || data.getEmail() == null ? "" : data.getEmail());
                activity.sharedPreferenceUtil.save();
            }
            else
            {
                if (!activity.isFinishing())
                {
                    AndroidHelpers.logHttpError(
                            r,
                            LogHolder.Companion,
                            String.valueOf(r.errorBody() == null ? null : r.errorBody().string()),
                            AndroidHelpers.requestUrl(r),
                            r.code()
                    );
                }
            }
        }
        catch (IOException e)
        {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked and erased, so no ClassCastException occurs. The caller infers T
        // as RuntimeException, which lets the checked IOException escape without a throws clause.
        throw (T) thrown;
    }
}
