/*
 * Handles the server's answer to the add-profile request for AddProfileActivity. A 401 starts a
 * token refresh, and a 200 whose success field reads "true" writes the profile into shared
 * preferences and moves to the main screen. A 200 without that success shows the server's message,
 * and other statuses on a live activity are parsed into an alert. Network failures reach
 * onFailure, which picks the timeout dialog or the generic server_error text. Both callbacks close
 * the activity's progress dialog: onFailure before its message, and onResponse after whichever
 * branch ran, unless that branch threw.
 */
package com.syrevo.app.android.activities;

import com.google.gson.Gson;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.UserData;
import com.syrevo.app.android.model.UserProfileModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddProfileCallback implements Callback {
    /**
     * Every branch works through this activity: its preferences, dialogs, messages and navigation.
     */
    final AddProfileActivity addProfileActivity;

    public AddProfileCallback(AddProfileActivity addProfileActivity) {
        this.addProfileActivity = addProfileActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Failures are handled only on a live activity. A timeout shows the timeout dialog; other
        // failures show the server_error message.
        if (this.addProfileActivity.isFinishing()) {
            return;
        }
        // The progress dialog is closed before either failure message is shown.
        this.addProfileActivity.dismissProgressDialog();
        if (!(throwable instanceof SocketTimeoutException)) {
            this.addProfileActivity.showMessage(this.addProfileActivity.getString(R.string.server_error));
            return;
        }
        AppDialogs appDialogs = AppDialogs.INSTANCE;
        AddProfileActivity addProfileActivity = this.addProfileActivity;
        appDialogs.getClass();
        AppDialogs.showTimeoutFailure(addProfileActivity);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // On 401 the token refresh runs only while the activity is alive, and it is handed an
            // AddProfileRetryAction.
            if (response.code() == 401) {
                if (!this.addProfileActivity.isFinishing()) {
                    // The request tag and the retry action are built only from this callback's
                    // activity.
                    this.addProfileActivity.refreshAccessToken("add_user_profile", new AddProfileRetryAction(this.addProfileActivity));
                }
            } else if (response.code() == 200) {
                UserProfileModel body = (UserProfileModel) response.body();
                // ignoreCase is false, so only the exact lowercase "true" counts; "True", a null
                // success field or a null body all give false and take the message branch.
                boolean isSuccess = StringsKt.equals(body != null ? body.getSuccess() : null, "true", false);
                String serverMessage = null;
                // On success the name is stored only when present, the whole body is saved as JSON
                // under user_details, and the username-changed flag is stored. All of this happens
                // before save() and navigateToMain.
                if (isSuccess) {
                    UserProfileModel body2 = (UserProfileModel) response.body();
                    if (body2 != null) {
                        UserData data = body2.getData();
                        if (data != null) {
                            String name = data.getName();
                            // A null name skips the put, so no user_name is written by this
                            // response.
                            if (name != null) {
                                SharedPreferenceUtil prefsManager = this.addProfileActivity.sharedPreferenceUtil;
                                prefsManager.putString("user_name", name);
                            }
                        }
                    }
                    SharedPreferenceUtil prefsManager2 = this.addProfileActivity.sharedPreferenceUtil;
                    // Gson serialises the whole response model, not only its data part, so the
                    // stored JSON carries every field Gson writes for UserProfileModel.
                    prefsManager2.putString("user_details", (new Gson()).toJson(response.body()));
                    SharedPreferenceUtil prefsManager3 = this.addProfileActivity.sharedPreferenceUtil;
                    UserProfileModel body3 = (UserProfileModel) response.body();
                    // A null body hands putBoolean a null rather than false.
                    prefsManager3.putBoolean("is_username_changed", body3 != null ? Boolean.valueOf(body3.isUserNameChanged()) : null);
                    SharedPreferenceUtil prefsManager4 = this.addProfileActivity.sharedPreferenceUtil;
                    prefsManager4.save();
                    this.addProfileActivity.navigateToMain();
                } else {
                    BaseActivity baseActivity = this.addProfileActivity;
                    UserProfileModel body4 = (UserProfileModel) response.body();
                    if (body4 != null) {
                        serverMessage = body4.getMessage();
                    }
                    // Only a null body or a null message falls back to server_error; any other
                    // message text from the server is shown unchanged.
                    baseActivity.showMessage(serverMessage == null ? this.addProfileActivity.getString(R.string.server_error) : serverMessage);
                }
            } else if (this.addProfileActivity.isFinishing()) {
            } else {
                // The error body is read as text (String.valueOf turns a missing body into
                // "null"), and parseHttpError builds an Ero from the response, the reporter, that
                // text, the request URL and the code; its message becomes the alert.
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                String errorText = String.valueOf(errorBody != null ? errorBody.string() : null);
                String responseDetails = AndroidHelpers.requestUrl(response);
                int code = response.code();
                Ero ero = AndroidHelpers.parseHttpError(response, errorReporter, errorText, responseDetails, code);
                this.addProfileActivity.showAlert(ero.getMessage());
            }
            // This runs after every branch that didn't throw, including the 401 and success paths
            // and the finishing-activity path.
            this.addProfileActivity.dismissProgressDialog();
        } catch (Throwable thrown) {
            // A throw from any branch skips the dismiss above, so the progress dialog stays up.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of ResponseBody.string()) unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
