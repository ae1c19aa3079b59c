// Stand-in for io.agora.rtc.IRtcEngineEventHandler (Agora RTC SDK 3.x): the callbacks the engine
// reports on its own thread. Every callback does nothing unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /**
     * Only these figures are kept here; the 3.x SDK's RtcStats also carries byte counts and more.
     */
    public static class RtcStats {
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

    public static class LocalVideoStats {
        public int sentFrameRate;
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

    /**
     * Empty here, whereas the SDK's probe result carries a state, a round-trip time and uplink and
     * downlink reports.
     */
    public static class LastmileProbeResult {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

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

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }
}
