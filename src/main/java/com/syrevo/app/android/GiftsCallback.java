/*
 * A Retrofit callback for a gifts request that updates the owning BaseActivity. Both the failure
 * and response paths first check that the activity is not finishing, then dismiss its progress
 * dialog. A 200 response stores the gift list, and any other status is logged and reported with a
 * generic error dialog.
 */
package com.syrevo.app.android;

import com.syrevo.app.android.model.GiftsModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftsCallback implements Callback<GiftsModel> {

    final BaseActivity activity;

    public GiftsCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<GiftsModel> call, Throwable throwable) {
        if (!activity.isFinishing()) {

            activity.dismissProgressDialog();
            // A timeout shows the timeout dialog; other failures show a generic error message.
            if (throwable instanceof SocketTimeoutException) {
                AppDialogs.INSTANCE.showTimeoutFailure(activity.getContextBase());
            } else {
                AppDialogs.INSTANCE.showSimpleMessageDialog(activity.getContextBase(), activity.getString(R.string.error_occurred));
            }

        }
    }

    @Override
    public final void onResponse(Call<GiftsModel> call, Response<GiftsModel> response) {
        try {
            if (!activity.isFinishing()) {
                // The balance is refreshed from stored preferences before the status is checked,
                // so it updates even when the request returned an error status.
                activity.setTotalBalancee(activity.sharedPreferenceUtil.getWalletBalance());
                activity.dismissProgressDialog();
                if (response.code() == 200) {
                    // This assumes a non-null body on 200. A null body throws
                    // NullPointerException, which the catch below rethrows.
                    activity.setGiftsListBase(((GiftsModel) response.body()).getData());
                } else {
                    // When errorBody is null, String.valueOf turns it into the text "null" before
                    // it is logged.
                    AndroidHelpers.logHttpError(response, LogHolder.Companion,
                            String.valueOf(response.errorBody() != null ? response.errorBody().string() : null), AndroidHelpers.requestUrl(
                                    response), response.code());
                    activity.dismissProgressDialog();
                    AppDialogs.INSTANCE.showSimpleMessageDialog(activity.getContextBase(), activity.getString(R.string.error_occurred));
                }

            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
