/*
 * Handles the offers response for MainActivity: on HTTP 200 with a successful body it stores the
 * profile-completion price and the special-offer price and coins in shared preferences, and on
 * other codes it logs the error body, request URL and code. Failed calls do nothing.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.AppOffersModel;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.ErrorReporter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OffersResponseCallback implements Callback<AppOffersModel> {
    final MainActivity mainActivity;

    public OffersResponseCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFailure(Call<AppOffersModel> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<AppOffersModel> call, Response<AppOffersModel> response) {
        try {
            // Only 200 counts as success; a 200 whose body is null or unsuccessful returns without
            // logging.
            if (response.code() == 200) {
                if (response.body() != null) {
                    AppOffersModel appOffersModel2 = response.body();
                    Boolean success = appOffersModel2 != null ? appOffersModel2.getSuccess() : null;
                    if (success.booleanValue()) {
                        AppOffersModel appOffersModel3 = response.body();
                        MainActivity activity = this.mainActivity;
                        Integer profileComplete = appOffersModel3 != null ? appOffersModel3.getProfileComplete() : null;
                        // The price saved here is the one OffersActivity reads under the same key,
                        // with 10 as its fallback.
                        activity.sharedPreferenceUtil.putInt("complete_profile_price", profileComplete);
                        activity.sharedPreferenceUtil.putInt("special_offer_price", appOffersModel3.getSpecialOfferPrice());
                        activity.sharedPreferenceUtil.putInt("special_offer_coins", appOffersModel3.getSpecialOfferCoins());
                        // The three puts are written as one batch, so save() must come after all
                        // of them.
                        activity.sharedPreferenceUtil.save();
                    }
                }
                return;
            }
            ErrorReporter companion = LogHolder.Companion;
            ResponseBody errorBody = response.errorBody();
            // Reading the error body can throw IOException, which the catch rethrows unchecked.
            AndroidHelpers.logHttpError(response, companion, String.valueOf(errorBody != null ? errorBody.string() : null),
                    AndroidHelpers.requestUrl(response), response.code());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original exception
        // propagates unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
