// Stand-in for Play services' Credentials (com.google.android.gms.auth.api.credentials; the
// Credentials API is discontinued): hands out the CredentialsClient used for the hint picker.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Context context, CredentialsOptions options) {
        return new CredentialsClient(context);
    }
}
