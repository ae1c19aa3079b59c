// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf): no
// timings are sent, so the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
