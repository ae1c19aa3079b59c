// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (firebase-config).
// The in-process config never fails a real-time update, so nothing raises it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
