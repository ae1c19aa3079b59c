/*
 * Retrofit callback for the paged recommended astrologer list that turns each outcome into a
 * result in HomeViewModel's LiveData. A successful 200 stores the page count and posts the model
 * as a DataResult, and a 200 without success posts an empty ErrorResult. Other statuses are parsed
 * into an error whose message is posted. A timeout posts NoContentResult, and any other failure
 * posts an empty ErrorResult.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.AstrologerListModel;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.network.DataResult;
import com.syrevo.app.android.network.ErrorResult;
import com.syrevo.app.android.network.NoContentResult;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecommendedAstrologersCallback implements Callback {

    final HomeViewModel homeViewModel;

    public RecommendedAstrologersCallback(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    public void onFailure(Call call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            homeViewModel._recommendedAstrologersList.setValue(new NoContentResult());
        } else {
            homeViewModel._recommendedAstrologersList.setValue(new ErrorResult(""));
        }

    }

    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                AstrologerListModel model = (AstrologerListModel) response.body();

                if (model != null && model.getSuccess()) {
                    // The page count is set before posting, so an observer that reacts to the
                    // DataResult already sees the new total pages.
                    homeViewModel.setTotalPages(model.getPageCount());
                    homeViewModel._recommendedAstrologersList.setValue(new DataResult(model));
                } else {
                    homeViewModel._recommendedAstrologersList.setValue(new ErrorResult(""));
                }


            } else {
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorResponseBody = response.errorBody();
                String errorBody = String.valueOf(errorResponseBody != null ? errorResponseBody.string() : null);
                // parseHttpError receives the response, the reporter, the raw error body, the URL
                // and the status, and the Ero it returns supplies the ErrorResult message.
                Ero ero = AndroidHelpers.parseHttpError(response, errorReporter, errorBody, AndroidHelpers.requestUrl(response), response.code());
                homeViewModel._recommendedAstrologersList.setValue(new ErrorResult(ero.getMessage()));
            }
        } catch (Throwable e) {
            // An IOException from reading the error body passes through rethrow unchanged.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
