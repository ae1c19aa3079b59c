/*
 * Routes clicks on AddProfileActivity's views by the action number fixed when each listener is
 * built, so one class serves several views. Action 0 calls onBirthDateClick, 1 onBirthTimeClick, 2
 * launchAutocomplete, 3 onSaveClick, and any other number opens MainActivity and finishes the
 * profile screen.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;
import android.view.View;

public final class AddProfileClickListener implements View.OnClickListener {
    public final int action;
    public final AddProfileActivity activity;

    public AddProfileClickListener(AddProfileActivity addProfileActivity, int action) {
        this.action = action;
        this.activity = addProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        AddProfileActivity addProfileActivity = this.activity;
        switch (action) {
            case 0:
                AddProfileActivity.onBirthDateClick(addProfileActivity);
                return;
            case 1:
                AddProfileActivity.onBirthTimeClick(addProfileActivity);
                return;
            case 2:
                // The place field opens the place search; its answer comes back through
                // onTextSubmitted. Saving stays with the save button and its checks.
                addProfileActivity.launchAutocomplete();
                return;
            case 3:
                AddProfileActivity.onSaveClick(addProfileActivity);
                return;
            default:
                // Any action number outside 0 to 3 lands here, so a view given an unhandled number
                // skips the profile and goes to MainActivity; finish() runs after the start call.
                addProfileActivity.startActivity(new Intent(addProfileActivity, MainActivity.class));
                addProfileActivity.finish();
                return;
        }
    }
}
