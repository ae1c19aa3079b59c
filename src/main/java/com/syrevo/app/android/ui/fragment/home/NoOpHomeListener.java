/*
 * A PostActionCallback that ignores every selection, discarding the position and action type.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.syrevo.app.android.interfaces.PostActionCallback;

public final class NoOpHomeListener implements PostActionCallback {

    @Override
    public final void onActionSelected(int position, int actionType) {
    }
}
