package com.syrevo.app.android.live;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Video settings of the legacy live screens: the sizes picked by network type (index 0 for the
 * poorest network up to 5) and the mirror modes the indices in config() (AgoraRtcHelper) point at.
 */
public class Constants {
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            VideoEncoderConfiguration.VD_160x120,
            VideoEncoderConfiguration.VD_320x180,
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480
    };

    public static final int[] VIDEO_MIRROR_MODES = {
            io.agora.rtc.Constants.VIDEO_MIRROR_MODE_AUTO,
            io.agora.rtc.Constants.VIDEO_MIRROR_MODE_ENABLED,
            io.agora.rtc.Constants.VIDEO_MIRROR_MODE_DISABLED
    };
}
