/*
 * Repeating task for BannerAutoScroller; it reads the scroller's private state through that
 * class's static accessors and moves its ViewPager2.
 */
package com.syrevo.app.android.utilities;

public final class BannerAutoScrollRunnable implements Runnable {
    final BannerAutoScroller scroller;

    public BannerAutoScrollRunnable(BannerAutoScroller bannerAutoScroller) {
        this.scroller = bannerAutoScroller;
    }

    // Advances to the next page (wrapping to the first) unless the user is scrolling, then reschedules itself.
    @Override
    public final void run() {
        if (!BannerAutoScroller.isUserScrolling(this.scroller)) {
            int itemCount = BannerAutoScroller.getAdapter(this.scroller).getItemCount();
            int currentItem = BannerAutoScroller.getViewPager(this.scroller).getCurrentItem();
            // Example: with 5 banners, page 4 wraps to 0 and page 2 goes to 3.
            int i = currentItem + 1;
            if (currentItem == itemCount - 1) {
                i = 0;
            }
            BannerAutoScroller.getViewPager(this.scroller).setCurrentItem(i, true);
        }
        // The repost happens whether or not the page moved. The cycle keeps running every 4
        // seconds, and a user scroll only skips that tick.
        BannerAutoScroller.getHandler(this.scroller).postDelayed(this, 4000L);
    }
}
