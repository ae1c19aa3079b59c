/*
 * Fills CompatibilityResultActivity's report screen from a zodiac compatibility reply: both signs,
 * the report text, an animated progress bar and a percentage label, then the parent layout is made
 * visible. Non-200 replies show an alert with the Ero message parsed from the error body. A
 * transport failure shows a timeout dialog or the exception message. The progress dialog is
 * dismissed on failure and after each handled response, but an exception thrown inside onResponse
 * skips that dismissal.
 */
package com.syrevo.app.android.activities;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.databinding.CompatibilityReportBinding;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.ZodiacCompatibleModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CompatibilityResultCallback implements Callback<ZodiacCompatibleModel> {
    final CompatibilityResultActivity activity;
    public CompatibilityResultCallback(CompatibilityResultActivity compatibilityResultActivity) {
        this.activity = compatibilityResultActivity;
    }

    @Override
    public final void onFailure(Call<ZodiacCompatibleModel> call, Throwable t) {
        // The dialog is dismissed first, even when the activity is finishing, before the branches
        // below check isFinishing.
        this.activity.dismissProgressDialog();
        // Socket timeouts get the shared timeout dialog; any other throwable shows its message,
        // and a null message becomes the text "null" via String.valueOf.
        if (!this.activity.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            CompatibilityResultActivity compatibilityResultActivity = this.activity;
            appDialogs.getClass();
            appDialogs.showTimeoutFailure(compatibilityResultActivity);
        } else if (!this.activity.isFinishing()) {
            this.activity.showAlert(String.valueOf(t.getMessage()));
        }
    }

    @Override
    public final void onResponse(Call<ZodiacCompatibleModel> call, Response<ZodiacCompatibleModel> response) {
        try {
            // Only 200 counts as success and there is no 401 branch here, so an expired token
            // falls through to the error alert.
            if (response.code() == 200) {
                if (response.body() != null) {
                    ZodiacCompatibleModel body = response.body();
                    CompatibilityReportBinding binding = CompatibilityResultActivity.getBinding(this.activity);
                    binding.maleSignn.setText(body != null ? body.getYour_sign() : null);
                    CompatibilityReportBinding binding2 = CompatibilityResultActivity.getBinding(this.activity);
                    binding2.femaleSignn.setText(body != null ? body.getYour_partner_sign() : null);
                    CompatibilityReportBinding binding3 = CompatibilityResultActivity.getBinding(this.activity);
                    binding3.compatReportData.setText(body != null ? body.getCompatibility_report() : null);
                    // The percentage is read as an Integer here, and the animation only starts
                    // when it is non-null.
                    Integer compatibility_percentage = body != null ? body.getCompatibility_percentage() : null;
                    if (compatibility_percentage != null) {
                        CompatibilityResultActivity.animateProgressBar(this.activity, compatibility_percentage.intValue());
                    }
                    // The label is built from the same value, so 72 gives "72%".
                    Object percentage = body != null ? Integer.valueOf(body.getCompatibility_percentage()) : null;
                    CompatibilityResultActivity.setCompatpercent(this.activity, percentage + "%");
                    CompatibilityReportBinding binding4 = CompatibilityResultActivity.getBinding(this.activity);
                    // The bar is also set directly to the same integer, with 0 as the fallback
                    // when there is no body.
                    binding4.progressBar.setProgress(((Number) (body != null ? Integer.valueOf(body.getCompatibility_percentage()) : Float.valueOf(0.0f))).intValue());
                    CompatibilityReportBinding binding5 = CompatibilityResultActivity.getBinding(this.activity);
                    VisibilityKt.visible(binding5.clParent);
                } else {
                    // A 200 with no body shows an empty message and leaves clParent as it was.
                    this.activity.showMessage("");
                }
            } else if (!this.activity.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                Ero ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
                this.activity.showAlert(ero.getMessage());
            }
            this.activity.dismissProgressDialog();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
