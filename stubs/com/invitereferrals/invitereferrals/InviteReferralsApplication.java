// Stand-in for the InviteReferrals SDK's InviteReferralsApplication
// (com.invitereferrals.invitereferrals), which is not served here and reports to a remote
// referral service. Registering only marks the SDK as set up for this application.
package com.invitereferrals.invitereferrals;

import android.app.Application;

public class InviteReferralsApplication {
    private static Application registered;

    public static void register(Application application) {
        registered = application;
    }
}
