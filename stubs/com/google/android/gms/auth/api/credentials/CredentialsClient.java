// Stand-in for Play services' CredentialsClient (com.google.android.gms.auth.api.credentials; the
// Credentials API is discontinued): only the hint picker, the same picker the Identity API uses
// (identity.PhoneNumberHintActivity), which offers nothing to pick.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.auth.api.identity.PhoneNumberHintActivity;

public class CredentialsClient {
    private final Context context;

    CredentialsClient(Context context) {
        this.context = context;
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        return PhoneNumberHintActivity.pendingIntent(context);
    }
}
