// Stand-in for Play in-app update's InstallState (com.google.android.play.core.install): where a
// running update is, as told to an InstallStateUpdatedListener.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    /** One of install.model.InstallStatus. */
    public int installStatus() {
        return installStatus;
    }
}
