/*
 * Supplies paging hooks for the chats list from MyChatsActivity state: hasNoMore and isLoading
 * read the activity's last-page and loading flags, and loadMore starts the next page request.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class MyChatsScrollListener extends LinearScrollListener {
    final MyChatsActivity activity;

    public MyChatsScrollListener(MyChatsActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean hasNoMore() {
        return MyChatsActivity.getIsLastPage(activity);
    }

    @Override
    public final boolean isLoading() {
        return MyChatsActivity.getIsLoading(activity);
    }

    @Override
    public final void loadMore() {
        // isLoading is set first, so isLoading() reports true while the next page loads. The footer
        // row shows it until ChatNextPageCallback removes it.
        MyChatsActivity.setIsLoading(activity, true);
        MyChatsActivity.getAdapter(activity).addLoadingFooter();
        MyChatsActivity myChatsActivity = activity;
        // The page number is bumped before loadNextPage, so that call sees the new page: from page
        // 2 it asks for page 3.
        MyChatsActivity.setCurrentPage(myChatsActivity, MyChatsActivity.getCurrentPage(myChatsActivity) + 1);
        activity.loadNextPage();
    }

    @Override
    public final int onScrollOffset(int offset) {
        // The offset passes through unchanged.
        return offset;
    }
}
