// Stand-in for the Play install referrer library's ReferrerDetails
// (com.android.installreferrer.api): the referrer this install was made with.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    /** The referrer query string, e.g. "utm_source=x&utm_medium=y"; empty when there was none. */
    public String getInstallReferrer() {
        return installReferrer;
    }
}
