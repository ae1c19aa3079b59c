// Stand-in for Play services' SignInClient (com.google.android.gms.auth.api.identity), a device
// service: only the phone-number hint. Its picker is PhoneNumberHintActivity, which offers no
// number, so reading a number from its result fails as it does when the user backs out.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    /** The picker's result extra holding the chosen number. */
    static final String EXTRA_PHONE_NUMBER = "phone_number_hint_result";

    private final Context context;

    SignInClient(Context context) {
        this.context = context;
    }

    public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
        return Tasks.forResult(PhoneNumberHintActivity.pendingIntent(context));
    }

    public String getPhoneNumberFromIntent(Intent data) throws ApiException {
        String number = data != null ? data.getStringExtra(EXTRA_PHONE_NUMBER) : null;
        if (number == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "No phone number was chosen"));
        }
        return number;
    }
}
