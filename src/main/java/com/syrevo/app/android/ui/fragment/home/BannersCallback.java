/*
 * Retrofit callback for the home banner request that posts its outcome into HomeViewModel's banner
 * LiveData. A successful 200 body becomes a DataResult, and a network failure or non-200 status
 * becomes an ErrorResult with an empty message. For non-200 responses it also logs the status, the
 * error body and the request URL through the shared error reporter.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.ApiBannerModel;
import com.syrevo.app.android.network.DataResult;
import com.syrevo.app.android.network.ErrorResult;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BannersCallback implements Callback {

    final HomeViewModel homeViewModel;

    public BannersCallback(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    public void onFailure(Call call, Throwable t) {
        homeViewModel._bannersList.setValue(new ErrorResult(""));
    }

    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                ApiBannerModel apiModel = (ApiBannerModel) response.body();

                if (apiModel != null) {
                    // A 200 with a null body or success false posts nothing, so observers keep the
                    // previous value.
                    if (apiModel.getSuccess() ) {
                        homeViewModel._bannersList.setValue(new DataResult(response.body()));
                    }
                }
            } else {
                homeViewModel._bannersList.setValue(new ErrorResult(""));
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                AndroidHelpers.logHttpError(response, errorReporter, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (Throwable e) {
            // Reading the error body can throw IOException; rethrow passes it on unchanged,
            // without wrapping.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
