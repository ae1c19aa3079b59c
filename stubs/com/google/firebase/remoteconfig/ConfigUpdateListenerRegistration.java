// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
// (firebase-config): what addOnConfigUpdateListener returns, to remove the listener again.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
