// Stand-in for Play in-app update's InstallStateUpdatedListener (com.google.android.play.core.install):
// told as a flexible update downloads and installs.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
