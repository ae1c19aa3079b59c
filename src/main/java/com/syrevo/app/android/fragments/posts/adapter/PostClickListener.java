/*
 * Forwards one row tap to the matching static method on PostsAdapter, carrying the row position
 * fixed at bind time.
 */
package com.syrevo.app.android.fragments.posts.adapter;

import android.view.View;

public final class PostClickListener implements View.OnClickListener {
    public final int actionType;
    public final PostsAdapter adapter;
    /**
     * Set when the row is bound, not looked up when clicked.
     */
    public final int position;

    public PostClickListener(PostsAdapter postsAdapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = postsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 each pick one method; every other value, including the 5 set on the follow
        // button, falls to onFollowClick.
        switch (actionType) {
            case 0:
                PostsAdapter.onPostImageClick(this.adapter, this.position);
                return;
            case 1:
                PostsAdapter.onPostDetailsClick(this.adapter, this.position);
                return;
            case 2:
                PostsAdapter.onAstrologerImageClick(this.adapter, this.position);
                return;
            case 3:
                PostsAdapter.onAstrologerNameClick(this.adapter, this.position);
                return;
            case 4:
                PostsAdapter.onChatNowClick(this.adapter, this.position);
                return;
            default:
                PostsAdapter.onFollowClick(this.adapter, this.position);
                return;
        }
    }
}
