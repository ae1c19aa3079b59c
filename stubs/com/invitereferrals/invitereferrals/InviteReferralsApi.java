// Stand-in for the InviteReferrals SDK's InviteReferralsApi (com.invitereferrals.invitereferrals),
// which is not served here and reports to a remote referral service. This one sends nothing, so
// no install is ever tracked and a tracking listener is kept but never called.
package com.invitereferrals.invitereferrals;

import android.content.Context;

import org.json.JSONObject;

public class InviteReferralsApi {
    /** Called with the service's answer once an install is tracked. */
    public interface TrackingCallbackListener {
        void onTrackingResponse(JSONObject response);
    }

    private static InviteReferralsApi instance;

    private TrackingCallbackListener trackingListener;

    private InviteReferralsApi() {
    }

    public static synchronized InviteReferralsApi getInstance(Context context) {
        if (instance == null) {
            instance = new InviteReferralsApi();
        }
        return instance;
    }

    public void ir_TrackingCallbackListener(TrackingCallbackListener listener) {
        this.trackingListener = listener;
    }
}
