/*
 * Handles the reply to a request for an astrologer's blocked status on behalf of
 * AstrologerDetailsActivity. A 401 hands off to a token refresh keyed "blocked_status". A 200 with
 * a body stores the blocked flag on the activity and then updates its block menu title. Any other
 * code, unless the activity is finishing, is parsed into an Ero whose message is shown as an
 * alert, and a transport failure closes the dialog.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveReportModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BlockStatusCallback implements Callback<LiveReportModel> {

    /**
     * The activity whose dialog, blocked flag and menu this callback updates; every branch goes
     * through it.
     */
    final AstrologerDetailsActivity detailsActivity;

    public BlockStatusCallback(AstrologerDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onResponse(Call<LiveReportModel> call, Response<LiveReportModel> response) {
        try {
            if (response.code() == 401) {
                detailsActivity.dismissProgressDialog();
                // On 401 the progress dialog is closed and the access token refreshed, with
                // BlockStatusCheckAction handling what follows
                detailsActivity.refreshAccessToken("blocked_status", new BlockStatusCheckAction(detailsActivity));
            } else if (response.code() == 200) {
                if (null != response.body()) {
                    LiveReportModel body = response.body();
                    boolean blocked = body != null ? body.getBlocked() : false;
                    detailsActivity.setAstroBlocked(blocked);
                    AstrologerDetailsActivity.Companion.updateBlockMenuTitle(detailsActivity);
                }
            } else {
               // Skipped while the activity is finishing, so no alert is raised on a closing
               // screen.
               if(!detailsActivity.isFinishing()){
                    ErrorReporter error = ErrorReporter.INSTANCE;
                    ResponseBody errorBody = response.errorBody();
                    // With no error body, String.valueOf turns the null into the text "null", so
                    // the parser receives that text rather than a null reference.
                    String valueOf = String.valueOf(errorBody != null ? errorBody.string() : null);
                    Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, error, valueOf, com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                    detailsActivity.showAlert(ero.getMessage());
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler's flow check, since sneakyThrow throws
            // before it returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Call<LiveReportModel> call, Throwable t) {
        // Nothing happens while the activity is finishing; failures other than socket timeouts
        // just close the dialog with no message.
        if(!detailsActivity.isFinishing()){
            detailsActivity.dismissProgressDialog();
            if (t instanceof SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(detailsActivity);
            }
        }
    }

    // Rethrows checked exceptions (such as the IOException of reading the error body) undeclared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
