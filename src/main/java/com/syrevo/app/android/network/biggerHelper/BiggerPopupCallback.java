/*
 * Retrofit callback that feeds a BiggerPopupService's LiveData with the popup response body. A
 * successful response whose data list is non-empty is posted, while a successful response that is
 * empty or has no body posts nothing. HTTP errors and transport failures are only logged under the
 * same tag, so observers see no change on any failure.
 */
package com.syrevo.app.android.network.biggerHelper;

import com.syrevo.app.android.model.DataItem;
import com.syrevo.app.android.model.ResponseBigPopupModel;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BiggerPopupCallback implements Callback {
    private final BiggerPopupService service;

    public BiggerPopupCallback(BiggerPopupService biggerPopupService) {
        this.service = biggerPopupService;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorReporter errorReporter = LogHolder.Companion;
        // String.valueOf turns a null message into the text null, so the log call always receives
        // a string.
        String message = String.valueOf(t.getMessage());
        errorReporter.getClass();
        errorReporter.logClassError("BiggerPopupService line::", message);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                ResponseBigPopupModel responseBigPopupModel = (ResponseBigPopupModel) response.body();
                List<DataItem> data = responseBigPopupModel == null ? null : responseBigPopupModel.getData();
                if (data != null && !data.isEmpty()) {
                    // postValue is used because this callback may run off the main thread; the
                    // body is posted whole, not just its list.
                    BiggerPopupService.getLiveData(this.service).postValue(response.body());
                }
            } else {
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                // string() consumes the error body and can throw IOException; a missing error body
                // logs the text null.
                String message = String.valueOf(errorBody != null ? errorBody.string() : null);
                errorReporter.getClass();
                errorReporter.logClassError("BiggerPopupService line::", message);
            }
        } catch (Throwable t) {
            // Rethrows whatever was caught unchanged and unwrapped, including that IOException,
            // which onResponse cannot declare.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
