// Stand-in for Play in-app update's AppUpdateType (com.google.android.play.core.install.model):
// the two ways an update can be run.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
