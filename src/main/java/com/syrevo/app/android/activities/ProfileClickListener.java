package com.syrevo.app.android.activities;

import android.view.View;

/**
 * EditProfileActivity's click listener, one code per view as onCreate attaches them: 0 submit,
 * 1 photo, 2 birth place (Places), 3 male, 4 female, 5 birth date, 6 birth time.
 */
public final class ProfileClickListener implements View.OnClickListener {
    private final EditProfileActivity activity;
    private final int code;

    public ProfileClickListener(EditProfileActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0: EditProfileActivity.validateAndSubmit(activity); return;
            case 1: EditProfileActivity.checkPermissionsAndPick(activity); return;
            case 2: activity.launchAutocomplete(); return;
            case 3: EditProfileActivity.onMaleSelected(activity); return;
            case 4: EditProfileActivity.onFemaleSelected(activity); return;
            case 5: EditProfileActivity.onBirthDateClicked(activity); return;
            default: EditProfileActivity.onBirthTimeClicked(activity);
        }
    }
}
