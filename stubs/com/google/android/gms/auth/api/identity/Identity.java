// Stand-in for Play services' Identity (com.google.android.gms.auth.api.identity), a device
// service: hands out the SignInClient used for the phone-number hint.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient(context);
    }
}
