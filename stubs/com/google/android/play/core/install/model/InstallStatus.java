// Stand-in for Play in-app update's InstallStatus (com.google.android.play.core.install.model):
// the stages of an update's download and install.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
