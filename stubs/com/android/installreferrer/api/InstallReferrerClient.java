// Stand-in for the Play install referrer library's InstallReferrerClient
// (com.android.installreferrer.api), which asks the Play Store how the app was installed. Here
// the app was not installed from a store, so the connection succeeds and the referrer is empty.
// The setup result arrives on the main thread, as the library's does.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int OK = 0;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private volatile boolean connected;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) {
            throw new IllegalStateException("Not connected. Call startConnection first.");
        }
        return new ReferrerDetails("");
    }

    public void endConnection() {
        connected = false;
    }
}
