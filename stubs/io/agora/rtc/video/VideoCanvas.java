// Stand-in for io.agora.rtc.video.VideoCanvas (Agora RTC SDK 3.x): binds a view to the local or a
// remote user's video, with a mirror mode. The stand-in engine draws nothing into it.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;
    public int mirrorMode;

    public VideoCanvas(View view, int renderMode, int uid) {
        this(view, renderMode, uid, io.agora.rtc.Constants.VIDEO_MIRROR_MODE_AUTO);
    }

    public VideoCanvas(View view, int renderMode, int uid, int mirrorMode) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
        this.mirrorMode = mirrorMode;
    }
}
