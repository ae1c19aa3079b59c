/*
 * Handles the response to a profile update request. On HTTP 200 with success equal to "true", it
 * caches the returned name, the whole response as JSON and the username-changed flag in the
 * activity's preferences, then saves them. On 401, if the activity is still running, it asks the
 * activity to refresh the access token and hands over a ProfileUpdateAction built from the same
 * profile values this callback was constructed with. Other codes and network failures are ignored.
 */
package com.syrevo.app.android;

import com.google.gson.Gson;
import com.syrevo.app.android.model.UserData;
import com.syrevo.app.android.model.UserProfileModel;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUpdateCallback implements Callback<UserProfileModel> {
    final BaseActivity activity;
    /**
     * The profile fields from here down are used only to build the ProfileUpdateAction on a 401.
     */
    final String name;
    final boolean isUserNameChanged;
    final String birthDate;
    final String birthTime;
    final String gender;
    final String birthLocation;
    final double latitude;
    final double longitude;

    public ProfileUpdateCallback(BaseActivity activity, String name, boolean isUserNameChanged, String birthDate, String birthTime, String gender, String birthLocation, double latitude, double longitude) {
        this.activity = activity;
        this.name = name;
        this.isUserNameChanged = isUserNameChanged;
        this.birthDate = birthDate;
        this.birthTime = birthTime;
        this.gender = gender;
        this.birthLocation = birthLocation;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onResponse(
            Call<UserProfileModel> call,
            Response<UserProfileModel> response
    ) {
        int code = response.code();
        if (code == 200) {
            UserProfileModel body = response.body();
            // Case-sensitive and null-safe: a missing body, or any success value other than
            // exactly "true", skips all caching.
            if (StringsKt.equals(body == null ? null : body.getSuccess(), "true", false)) {
                UserProfileModel body2 = response.body();
                if (body2 != null) {
                    UserData data = body2.getData();
                    if (data != null) {
                        // user_name is overwritten only when the response carries a non-null name;
                        // otherwise the previous value stays.
                        String name2 = data.getName();
                        if (name2 != null) {
                            SharedPreferenceUtil prefsManager = activity.sharedPreferenceUtil;
                            prefsManager.putString("user_name", name2);
                        }
                    }
                }
                SharedPreferenceUtil prefsManager2 = activity.sharedPreferenceUtil;
                // The full body is stored as JSON under user_details, replacing any earlier copy.
                prefsManager2.putString("user_details", new Gson().toJson(response.body()));
                SharedPreferenceUtil prefsManager3 = activity.sharedPreferenceUtil;
                UserProfileModel body3 = response.body();
                prefsManager3.putBoolean("is_username_changed", body3 == null ? null : Boolean.valueOf(body3.isUserNameChanged()));
                SharedPreferenceUtil prefsManager4 = activity.sharedPreferenceUtil;
                // The puts above are written out only by this save call, so nothing is saved when
                // success is not "true".
                prefsManager4.save();
            }
        } else if (code == 401 && !activity.isFinishing()) {
            activity.refreshAccessToken("add_user_profile", new ProfileUpdateAction(activity, name, isUserNameChanged, birthDate, birthTime, gender, birthLocation, latitude, longitude));
        }
    }

    @Override
    public final void onFailure(Call<UserProfileModel> call, Throwable t) {
    }
}
