/*
 * Receives a row position and action type; PostsAdapter calls it, PostActionHandler implements it.
 */
package com.syrevo.app.android.interfaces;

public interface PostActionCallback {
    void onActionSelected(int position, int actionType);
}
