package com.syrevo.app.android.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrevo.app.android.live.stats.StatsManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the video surfaces of a legacy live session, one per user id: one surface fills the
 * container, more share it in rows of up to two. While stats are on, each shown user gets a stats
 * entry in the StatsManager.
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

    public void setStatsManager(StatsManager statsManager) {
        this.statsManager = statsManager;
    }

    /** Shows the surface for uid, in place of any surface it had. */
    public void addUserVideoSurface(int uid, SurfaceView surface, boolean isLocal) {
        if (surface == null) {
            return;
        }
        View old = views.remove(uid);
        if (old != null) {
            removeView(old);
        }
        if (surface.getParent() instanceof ViewGroup) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        views.put(uid, surface);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statsManager != null) {
            statsManager.addUserStats(uid, isLocal);
        }
    }

    public void removeUserVideo(int uid, boolean isLocal) {
        View view = views.remove(uid);
        if (view != null) {
            removeView(view);
        }
        if (statsManager != null) {
            statsManager.removeUserStats(uid);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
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
            int x = (i % columns) * cellWidth;
            int y = (i / columns) * cellHeight;
            getChildAt(i).layout(x, y, x + cellWidth, y + cellHeight);
        }
    }
}
