/*
 * Reads the Play install referrer once the referrer client has connected, and copies utm_source,
 * utm_medium and utm_campaign into the activity, using fallback names when a parameter is missing.
 * When the capture succeeds and all three values are non-empty, it saves them, sets
 * utm_install_new, and then either signs in anonymously or calls fetchInstallReferrer. On the OK
 * code, the client connection is ended on every path, including after a RemoteException; other
 * response codes do nothing.
 */
package com.syrevo.app.android;

import android.net.Uri;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

public final class InstallReferrerHandler implements InstallReferrerStateListener {

    final InstallReferrerClient referrerClient;

    final BaseActivity activity;
    public InstallReferrerHandler(InstallReferrerClient client,BaseActivity activity) {
        this.referrerClient = client;
        this.activity = activity;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            // Only the OK response is handled. Any other code changes nothing and does not call
            // endConnection.
            case InstallReferrerClient.InstallReferrerResponse.OK:
                ReferrerDetails response = null;
                try {
                    response = referrerClient.getInstallReferrer();

                } catch (RemoteException e) {
                    e.printStackTrace();
                    referrerClient.endConnection();
                    return;
                }
                // Prefixing the store URL gives Uri a query string to parse. For example, a
                // referrer of utm_source=a&utm_medium=b makes getQueryParameter("utm_source")
                // return "a".
                final Uri referrerUrl = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.android&" + response.getInstallReferrer());
                // Each missing parameter falls back to a fixed default name; for example, a
                // referrer without utm_medium stores mediumDefault.
                activity.setCampaignSource(referrerUrl != null && referrerUrl.getQueryParameter("utm_source") != null ? referrerUrl.getQueryParameter("utm_source") : "sourceDefault");
                activity.setCampaignMedium(referrerUrl != null && referrerUrl.getQueryParameter("utm_medium") != null ? referrerUrl.getQueryParameter("utm_medium") : "mediumDefault");
                activity.setCampaignName(referrerUrl != null && referrerUrl.getQueryParameter("utm_campaign") != null ? referrerUrl.getQueryParameter("utm_campaign") : "appDefault");
                // Values are stored and utm_install_new is set to true only when the flag is unset
                // and all three getters return non-empty values. Every other path writes the flag as
                // false.
                if (activity.sharedPreferenceUtil.getBoolean("utm_install_new", false) == false) {
                    String campaignSource = activity.getCampaignSource();
                    // An empty parameter such as utm_source= gives an empty string rather than
                    // null. No default is applied in that case, so this check sends the flow to
                    // the branch that writes false.
                    if (campaignSource != null && campaignSource.length() != 0) {
                        String campaignMedium = activity.getCampaignMedium();
                        if (campaignMedium != null && campaignMedium.length() != 0) {
                            String campaignName = activity.getCampaignName();
                            if (campaignName != null && campaignName.length() != 0) {
                                activity.sharedPreferenceUtil.putString("campaign_source", String.valueOf(activity.getCampaignSource()));
                                activity.sharedPreferenceUtil.putString("campaign_medium", String.valueOf(activity.getCampaignMedium()));
                                activity.sharedPreferenceUtil.putString("campaign_name", String.valueOf(activity.getCampaignName()));
                                activity.sharedPreferenceUtil.putBoolean("utm_install_new", true);

                                activity.sharedPreferenceUtil.save();

                                // Anonymous sign-in runs only when there is no current Firebase
                                // user, and its completion is handled by
                                // BaseActivityResultCallback with code 9. A user who is already
                                // signed in goes straight to fetchInstallReferrer.
                                FirebaseAuth firebaseAuthentication = AuthKt.getAuth(Firebase.INSTANCE);
                                FirebaseUser loggedInUser = firebaseAuthentication.getCurrentUser();
                                if (loggedInUser == null) {
                                    firebaseAuthentication.signInAnonymously().addOnCompleteListener(new
                                            BaseActivityResultCallback(activity,
                                            9));
                                } else {
                                    activity.fetchInstallReferrer();
                                }
                                // The connection is ended here because the early return skips the
                                // endConnection call at the bottom.
                                referrerClient.endConnection();
                                return;
                            }
                        }
                    }

                    activity.sharedPreferenceUtil.putBoolean("utm_install_new", false);
                    activity.sharedPreferenceUtil.save();
                } else {
                    // A flag that is already true is overwritten with false, so a later setup
                    // callback would capture and store the referrer again.
                    activity.sharedPreferenceUtil.putBoolean("utm_install_new", false);
                    activity.sharedPreferenceUtil.save();
                }

                referrerClient.endConnection();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
