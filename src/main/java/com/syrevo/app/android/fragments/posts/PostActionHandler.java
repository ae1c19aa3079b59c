/*
 * Handles post-row actions for a PostsFragment: action type 3, sent for post image and details
 * taps, opens a full-screen bottom sheet in the fragment's child fragment manager, and any other
 * type does nothing.
 */
package com.syrevo.app.android.fragments.posts;

import com.syrevo.app.android.fragments.posts.bottomSheet.FullScreenPostBottomSheet;
import com.syrevo.app.android.interfaces.PostActionCallback;

public final class PostActionHandler implements PostActionCallback {
    final PostsFragment fragment;

    public PostActionHandler(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionSelected(int position, int actionType) {
        if (actionType != 3) {
            return;
        }
        FullScreenPostBottomSheet fullScreenPostBottomSheet = new FullScreenPostBottomSheet();
        fullScreenPostBottomSheet.show(fragment.getChildFragmentManager(), "FullScreenBottomSheet");
    }
}
