package com.syrevo.app.android.liveAgora;

import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * Video sizes for the live screens, smallest first. The index is the one the network type picks
 * (ApplicationClass.setVideoDimensionIndex, 0 for the poorest network up to 5).
 */
public final class VideoConfigs {
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            VideoEncoderConfiguration.VD_160x120,
            VideoEncoderConfiguration.VD_320x180,
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480
    };

    private VideoConfigs() {
    }
}
