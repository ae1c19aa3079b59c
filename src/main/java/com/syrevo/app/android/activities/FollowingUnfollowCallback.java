/*
 * Handles the server reply to an unfollow request sent from FollowingActivity. A 200 whose success
 * field is the string "true" removes the row at the stored position, and any other 200 shows the
 * server message. A 401 asks the activity to refresh its access token and passes a
 * FollowingActionCallback built with the same position and astroId. Any other code, while the
 * activity is still alive, shows the message parsed from the error body.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.FollowUnfollowModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FollowingUnfollowCallback implements Callback<FollowUnfollowModel> {

    /**
     * position is the list row removed on success; astroId is used only to build the retry
     * callback on a 401.
     */
    final FollowingActivity followingActivity;

    final int position;
    final int astroId;

    public FollowingUnfollowCallback(FollowingActivity followingActivity, int position, int astroId) {
        this.followingActivity = followingActivity;
        this.position = position;
        this.astroId = astroId;
    }

    @Override
    public final void onFailure(Call<FollowUnfollowModel> call, Throwable t) {
        this.followingActivity.dismissProgressDialog();
        // The progress dialog is dismissed on every failure, but only a timeout on a live activity
        // shows a dialog. Other failures show nothing.
        if (!this.followingActivity.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs.showTimeoutFailure(this.followingActivity);
        }
    }

    @Override
    public final void onResponse(Call<FollowUnfollowModel> call, Response<FollowUnfollowModel> response) {
        try {
            if (response.code() == 401) {
                this.followingActivity.refreshAccessToken("astrologer_details_follow_unfollow", new FollowingActionCallback(this.followingActivity, this.position, this.astroId));
            } else if (response.code() == 200) {
                FollowUnfollowModel model = response.body();
                Object success;
                // getSuccess is held as an Object, so only a value equal to the string "true"
                // counts. A null, "false" or a Boolean true all go to the message branch.
                if (model != null && (success = model.getSuccess()) != null && success.equals("true")) {
                    this.followingActivity.removeItem(this.position);
                } else {
                    String message;
                    // A null body or a null message shows an empty string.
                    if (model == null || (message = model.getMessage()) == null) {
                        message = "";
                    }
                    this.followingActivity.showMessage(message);
                }
            } else if (!this.followingActivity.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                // String.valueOf turns a missing error body into the text "null" before it is
                // parsed.
                Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, LogHolder.Companion,
                        String.valueOf(errorBody != null ? errorBody.string() : null),
                        com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                this.followingActivity.showAlert(ero.getMessage());
            }
            // Runs after all three branches. That includes the 401 branch, before the token
            // refresh completes, and the case where the activity is finishing.
            this.followingActivity.dismissProgressDialog();
        } catch (Throwable thrown) {
            // If any step above throws, dismissProgressDialog is skipped and the throwable leaves
            // onResponse.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
