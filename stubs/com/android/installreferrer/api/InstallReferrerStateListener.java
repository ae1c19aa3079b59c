// Stand-in for the Play install referrer library's InstallReferrerStateListener
// (com.android.installreferrer.api), which needs the Play Store: told when the connection is set
// up, with an InstallReferrerClient.InstallReferrerResponse code.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
