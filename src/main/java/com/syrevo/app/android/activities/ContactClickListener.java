/*
 * Routes clicks on ContactActivity by the action code given at construction: 0 finishes the
 * activity, and any other value, negatives included, calls ContactActivity.submitContact.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    public final ContactActivity activity;
    public final int action;
    public ContactClickListener(ContactActivity contactActivity, int action) {
        this.action = action;
        this.activity = contactActivity;
    }

    @Override
    public final void onClick(View view) {
        ContactActivity contactActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ContactActivity.UNSET_CODE;
                contactActivity.finish();
                break;
            default:
                ContactActivity.submitContact(contactActivity);
                break;
        }
    }

}
