/*
 * Generic callback that reacts only to HTTP 401. It asks the activity to refresh its access token
 * under the tag call_create_For_orders, with NoOpUnitAction as the follow-up. All other responses
 * and failures are ignored.
 */
package com.syrevo.app.android;

public final class UnauthorizedCallback<T> implements retrofit2.Callback<T>
{
    final BaseActivity activity;

    public UnauthorizedCallback(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response)
    {
        if (response.code() == 401)
        {
            activity.refreshAccessToken("call_create_For_orders", NoOpUnitAction.INSTANCE);
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<T> call, Throwable throwable)
    {

    }
}
