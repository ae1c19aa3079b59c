// Stand-in for io.agora.rtc.Constants (Agora RTC SDK 3.x, used by the older live screens in live/):
// the same codes as the 4.x stand-in, plus the video mirror modes.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = io.agora.rtc2.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;

    public static final int CLIENT_ROLE_BROADCASTER = io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;
    public static final int CLIENT_ROLE_AUDIENCE = io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE;

    public static final int USER_OFFLINE_QUIT = io.agora.rtc2.Constants.USER_OFFLINE_QUIT;
    public static final int USER_OFFLINE_BECOME_AUDIENCE = io.agora.rtc2.Constants.USER_OFFLINE_BECOME_AUDIENCE;

    public static final int VIDEO_MIRROR_MODE_AUTO = 0;
    public static final int VIDEO_MIRROR_MODE_ENABLED = 1;
    public static final int VIDEO_MIRROR_MODE_DISABLED = 2;
}
