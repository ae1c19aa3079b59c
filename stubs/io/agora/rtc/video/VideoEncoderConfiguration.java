// Stand-in for io.agora.rtc.video.VideoEncoderConfiguration (Agora RTC SDK 3.x): the size, frame
// rate, bitrate, orientation and mirror mode a broadcaster sends.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Only 15 fps here; the 3.x SDK also offers 1, 7, 10, 24, 30 and 60 fps.
     */
    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only fixed portrait here; the SDK also has adaptive and fixed landscape modes.
     */
    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public static final VideoDimensions VD_160x120 = new VideoDimensions(160, 120);
    public static final VideoDimensions VD_320x180 = new VideoDimensions(320, 180);
    public static final VideoDimensions VD_320x240 = new VideoDimensions(320, 240);
    public static final VideoDimensions VD_480x360 = new VideoDimensions(480, 360);
    public static final VideoDimensions VD_640x360 = new VideoDimensions(640, 360);
    public static final VideoDimensions VD_640x480 = new VideoDimensions(640, 480);

    public VideoDimensions dimensions;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;
    public int mirrorMode = io.agora.rtc.Constants.VIDEO_MIRROR_MODE_AUTO;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
