/*
 * Retrofit callback for the selected recommended astrologer list, posting results into
 * HomeViewModel's matching LiveData. A successful 200 body becomes a DataResult, and a non-200
 * status becomes an ErrorResult with the message parsed from the error body. A timeout becomes
 * NoContentResult, and any other failure an empty ErrorResult.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModel;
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

public final class SelectedRecommendedAstrologersCallback implements Callback {

    final HomeViewModel homeViewModel;

    public SelectedRecommendedAstrologersCallback(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    public void onFailure(Call call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            homeViewModel._selectedRecommendedAstrologersList.setValue(new NoContentResult());
        } else {
            homeViewModel._selectedRecommendedAstrologersList.setValue(new ErrorResult(""));
        }

    }

    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                SelectedRecommendedAstrologersListModel model = (SelectedRecommendedAstrologersListModel) response.body();

                // Unlike the paged list, a 200 with no body or with success false posts nothing,
                // so the EmptyResult set by loadSelectedRecommendedAstrologersList remains the
                // value.
                if (model != null && model.getSuccess()) {
                    homeViewModel._selectedRecommendedAstrologersList.setValue(new DataResult(model));
                }
            } else {
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorResponseBody = response.errorBody();
                // String.valueOf turns a missing error body into the text null before it is
                // parsed.
                String errorBody = String.valueOf(errorResponseBody != null ? errorResponseBody.string() : null);
                Ero ero = AndroidHelpers.parseHttpError(response, errorReporter, errorBody, AndroidHelpers.requestUrl(response), response.code());
                homeViewModel._selectedRecommendedAstrologersList.setValue(new ErrorResult(ero.getMessage()));
            }
        } catch (Throwable e) {
            // An IOException from reading the error body is thrown on unchanged by rethrow.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
