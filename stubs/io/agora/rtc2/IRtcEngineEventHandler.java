// Stand-in for io.agora.rtc2.IRtcEngineEventHandler (Agora RTC SDK 4.x): the callbacks the engine
// reports on its own thread. Every callback does nothing unless overridden. The stand-in engine
// carries no media, so it reports channel events only; the stats callbacks exist for the code that
// overrides them.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** Call statistics; the stand-in reports them, all media figures 0, when a channel is left. */
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
        public int users;
        public int lastmileDelay;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public double cpuAppUsage;
        public double cpuTotalUsage;
        public int txPacketLossRate;
        public int rxPacketLossRate;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int delay;
        public int width;
        public int height;
        public int rendererOutputFrameRate;
    }

    public static class LastmileProbeResult {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    /** A broadcaster (any user, in a communication channel) is in the channel. */
    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason is one of Constants.USER_OFFLINE_*. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onLastmileProbeResult(LastmileProbeResult result) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }
}
