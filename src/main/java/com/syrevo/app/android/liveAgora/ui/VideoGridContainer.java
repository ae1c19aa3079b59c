/*
 * Keeps a uid-to-view map next to the FrameLayout's children. addVideoView and removeVideoView
 * change both together, and the four user-video methods only forward to them. onMeasure and
 * onLayout share one grid rule: one column for a single child, two columns otherwise, rows by
 * ceiling division, and each child sized exactly to its cell. Views added before a StatsManager is
 * set get no stats entry.
 */
package com.syrevo.app.android.liveAgora.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrevo.app.android.liveAgora.stats.RemoteStreamStats;
import com.syrevo.app.android.liveAgora.stats.StatsManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the video views of a live session, one per user id, in a grid: one view fills the
 * container, more share it in rows of up to two. While stats are on, each remote user gets a stats
 * entry in the StatsManager for as long as the view is shown.
 */
public class VideoGridContainer extends FrameLayout {
    private final Map<Integer, View> views = new LinkedHashMap<>();
    private StatsManager statsManager;

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGridContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatsManager getStatsManager() {
        return statsManager;
    }

    public void setStatsManager(StatsManager statsManager) {
        this.statsManager = statsManager;
    }

    /** Shows the view for uid, in place of any view it had. */
    public void addVideoView(int uid, View view) {
        if (view == null) {
            return;
        }
        // Removing the old view first keeps one child per uid. Re-adding a uid moves its view to
        // the end of both the map and the child list.
        View old = views.remove(uid);
        if (old != null) {
            removeView(old);
        }
        // A View can have only one parent, and addView throws if the view is still attached
        // elsewhere, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        views.put(uid, view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // uid 0 is skipped, so only nonzero uids get a fresh RemoteStreamStats, and re-adding a
        // uid resets its entry.
        if (statsManager != null && statsManager.isEnabled() && uid != 0) {
            statsManager.putStatsData(uid, new RemoteStreamStats());
        }
    }

    public void removeVideoView(int uid) {
        View view = views.remove(uid);
        if (view != null) {
            removeView(view);
        }
        if (statsManager != null) {
            statsManager.removeUserStats(uid);
        }
    }

    public void addUserVideoSurface(int uid, View view) {
        addVideoView(uid, view);
    }

    public void showUserVideo(int uid, View view) {
        addVideoView(uid, view);
    }

    public void removeUserVideo(int uid) {
        removeVideoView(uid);
    }

    public void hideUserVideo(int uid) {
        removeVideoView(uid);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        // Example: 3 children give 2 columns and (3+1)/2 = 2 rows, so a 1080x1920 container makes
        // 540x960 cells. With 0 children, rows stays 1, which avoids dividing by zero.
        int columns = count > 1 ? 2 : 1;
        int rows = Math.max(1, (count + columns - 1) / columns);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / rows, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int columns = count > 1 ? 2 : 1;
        int rows = Math.max(1, (count + columns - 1) / columns);
        int cellWidth = (right - left) / columns;
        int cellHeight = (bottom - top) / rows;
        for (int i = 0; i < count; i++) {
            // Cells fill row by row, so with 3 children, index 2 sits at column 0, row 1, and the
            // cell beside it stays empty. Integer division may leave a few pixels unused at the
            // right and bottom.
            int x = (i % columns) * cellWidth;
            int y = (i / columns) * cellHeight;
            getChildAt(i).layout(x, y, x + cellWidth, y + cellHeight);
        }
    }
}
