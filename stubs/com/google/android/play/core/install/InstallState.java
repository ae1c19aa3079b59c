// Stand-in for Play in-app update's InstallState (com.google.android.play.core.install): where a
// running update is, as told to an InstallStateUpdatedListener. No update runs here, so none is
// told.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** One of install.model.InstallStatus. */
    public abstract int installStatus();
}
