/*
 * A Retrofit callback for reporting a post. A 401 triggers a token refresh carrying a
 * PostReportAction built from the same message and post. A 200 shows the server message as a
 * toast, and any other status shows the parsed error as an alert.
 */
package com.syrevo.app.android;

import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveReportModel;
import com.syrevo.app.android.model.PostData;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostReportCallback implements Callback {

    final BaseActivity activity;
    /**
     * reportMessage and post are used only to build the PostReportAction handed to the token
     * refresh on a 401.
     */
    final String reportMessage;
    final PostData post;

    public PostReportCallback(BaseActivity activity, String reportMessage, PostData post) {
        this.activity = activity;
        this.reportMessage = reportMessage;
        this.post = post;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {

        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
            // Failures other than timeouts only dismiss the progress dialog, with no message.
            if (throwable instanceof SocketTimeoutException) {
                AppDialogs.INSTANCE.showTimeoutFailure(activity);
            }

        }
    }


    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.code() == 401) {
                activity.dismissProgressDialog();
                // TokenRefreshCallback tallies the "post_report" key. A third refresh under the
                // same key within its last ten entries logs the user out instead of running the
                // action.
                activity.refreshAccessToken("post_report",
                        new PostReportAction(activity, reportMessage, post));
            } else if (response.code() == 200) {
                // Unlike the live report callback, this 200 path dismisses the progress dialog
                // before showing the toast.
                activity.dismissProgressDialog();

                if (response.body() != null) {
                    LiveReportModel liveReportModel = (LiveReportModel) response.body();
                    activity.showLongToast(liveReportModel.getMessage());
                }
            } else {
                // The error text is parsed and shown only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    Ero errorPayload = AndroidHelpers.parseHttpError(response, LogHolder.Companion,
                            String.valueOf(response.errorBody() != null ? response.errorBody().string() : null), AndroidHelpers.requestUrl(
                                    response), response.code());
                    activity.showAlert(errorPayload.getMessage());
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
