/*
 * Drives automatic paging of a banner ViewPager2 with a main-looper Handler and one
 * BannerAutoScrollRunnable that reschedules itself. startAutoScroll posts the first run after 3
 * seconds; each run then advances the page unless isUserScrolling is true, and posts itself again
 * after 4 seconds. isUserScrolling starts false, and no method here changes it.
 */
package com.syrevo.app.android.utilities;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syrevo.app.android.ui.adapter.BannerAdapter;

public final class BannerAutoScroller {
    private final RecyclerView.Adapter<?> adapter;
    private final Handler handler;
    private boolean isUserScrolling;
    private final BannerAutoScrollRunnable scrollRunnable;
    private final ViewPager2 viewPager;

    public BannerAutoScroller(ViewPager2 viewPager2, BannerAdapter bannerAdapter) {
        this.viewPager = viewPager2;
        this.adapter = bannerAdapter;
        // Binding the Handler to the main looper makes every run touch the ViewPager2 on the UI
        // thread, whichever thread builds the scroller.
        this.handler = new Handler(Looper.getMainLooper());
        this.scrollRunnable = new BannerAutoScrollRunnable(this);
    }

    /**
     * These static accessors give BannerAutoScrollRunnable access to the private fields.
     */
    public static final RecyclerView.Adapter<?> getAdapter(BannerAutoScroller bannerAutoScroller) {
        return bannerAutoScroller.adapter;
    }

    public static final Handler getHandler(BannerAutoScroller bannerAutoScroller) {
        return bannerAutoScroller.handler;
    }

    public static final ViewPager2 getViewPager(BannerAutoScroller bannerAutoScroller) {
        return bannerAutoScroller.viewPager;
    }

    public static final boolean isUserScrolling(BannerAutoScroller bannerAutoScroller) {
        return bannerAutoScroller.isUserScrolling;
    }

    /**
     * Each call adds another pending post of the same runnable, so calling it twice starts two
     * interleaved cycles.
     */
    public final void startAutoScroll() {
        this.handler.postDelayed(this.scrollRunnable, 3000L);
    }
}
