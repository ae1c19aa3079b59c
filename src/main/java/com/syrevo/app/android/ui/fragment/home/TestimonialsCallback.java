/*
 * Retrofit callback that saves a successful testimonials response to the Room database on an IO
 * coroutine, and HomeViewModel's DAO source delivers it from there. Non-200 statuses are only
 * logged with their error body and URL, and network failures are ignored.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.roomDatabase.AppDatabase;
import com.syrevo.app.android.roomDatabase.TestimonialModels;
import com.syrevo.app.android.utilities.BackgroundLauncher;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TestimonialsCallback implements Callback {

    final AppDatabase appDatabase;

    public TestimonialsCallback(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    public void onFailure(Call call, Throwable t) {
    }

    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                TestimonialModels model = (TestimonialModels) response.body();

                // A null body or success false leaves the stored testimonials untouched.
                if (model != null) {
                    if (model.getSuccess()) {
                        AppDatabase db = this.appDatabase;
                        BackgroundLauncher.launchIo(new SaveTestimonialsCoroutine(db, model));
                    }
                }
            } else {
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                // A missing error body is logged as the text null, because String.valueOf of a
                // null reference returns that string.
                AndroidHelpers.logHttpError(response, errorReporter, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (Throwable e) {
            // Checked exceptions, such as IOException from reading the error body, pass through
            // rethrow unchanged.
            throw rethrow(e);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
