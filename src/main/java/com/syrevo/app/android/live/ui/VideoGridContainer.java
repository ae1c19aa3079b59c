package com.syrevo.app.android.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.syrevo.app.android.live.stats.StatsManager;

/**
 * The video grid of the legacy live screen: liveAgora's grid (one surface per user id), with the
 * legacy stack's stats kept per shown user (local or remote) while stats are on.
 */
public class VideoGridContainer extends com.syrevo.app.android.liveAgora.ui.VideoGridContainer {
    private StatsManager legacyStats;

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatsManager(StatsManager statsManager) {
        legacyStats = statsManager;
    }

    /** Shows the surface for uid, in place of any surface it had. */
    public void addUserVideoSurface(int uid, SurfaceView surface, boolean isLocal) {
        if (surface == null) {
            return;
        }
        addVideoView(uid, surface);
        if (legacyStats != null) {
            legacyStats.addUserStats(uid, isLocal);
        }
    }

    public void removeUserVideo(int uid, boolean isLocal) {
        removeVideoView(uid);
        if (legacyStats != null) {
            legacyStats.removeUserStats(uid);
        }
    }
}
