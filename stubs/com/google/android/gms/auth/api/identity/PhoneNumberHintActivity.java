// Stand-in for the Play services phone-number picker that the hint PendingIntents of
// Identity.getSignInClient(..).getPhoneNumberHintIntent and Credentials.getClient(..)
// .getHintPickerIntent open (com.google.android.gms.auth.api.*; a device service). This device
// has no phone numbers to offer, so the picker ends at once with nothing chosen (RESULT_CANCELED).
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PhoneNumberHintActivity extends Activity {
    /** A PendingIntent that opens this picker. */
    public static PendingIntent pendingIntent(Context context) {
        return PendingIntent.getActivity(context, 0, new Intent(context, PhoneNumberHintActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
