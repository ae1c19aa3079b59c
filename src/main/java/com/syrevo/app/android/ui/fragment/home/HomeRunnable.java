/*
 * Deferred task for HomeFragment2 that carries a list position: actionId 0 marks the remote user
 * at that position inactive, and any other id passes the position to handleDelayedPosition.
 */
package com.syrevo.app.android.ui.fragment.home;

public final class HomeRunnable implements Runnable {

    public final int actionId;

    public final HomeFragment2 homeFragment;

    public final int position;

    public HomeRunnable(HomeFragment2 homeFragment, int position, int actionId) {
        this.actionId = actionId;
        this.homeFragment = homeFragment;
        this.position = position;
    }

    public final void run() {
        switch (actionId) {
            case 0:
                HomeFragment2.markRemoteUserInactive(this.homeFragment, position);
                return;
            default:
                HomeFragment2.handleDelayedPosition(this.homeFragment, position);
                return;
        }
    }
}
