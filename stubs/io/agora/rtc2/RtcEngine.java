// Stand-in for io.agora.rtc2.RtcEngine (Agora RTC SDK 4.x, io.agora.rtc:full-sdk), whose native
// media engine can't run here. It carries no audio or video. The engines of this process meet in
// channels by name: a join, a leave, a role change and the first frame of published video are
// reported to the other engines in the channel as the real engine reports remote users, so a test
// can play the far side (an astrologer going live, or answering a video call) with an engine of
// its own. Callbacks arrive in order on one background thread, as on the SDK's callback thread.
// Tokens are kept as given: the stand-in can't read their expiry, so it never asks to renew one.
package io.agora.rtc2;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class RtcEngine {
    private static final String TAG = "RtcEngine";

    /** The callback thread. A test in this package may wait on it to see the events delivered. */
    static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-rtc-events");
        t.setDaemon(true);
        return t;
    });
    /** Every engine not yet destroyed; also the lock for all channel state. */
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final AtomicInteger NEXT_UID = new AtomicInteger(1000);

    private final Context application;
    private final String appId;
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private volatile boolean destroyed;
    private String logFile;
    private int channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean frontCamera = true;
    private int audioProfile;
    private int audioScenario;
    private VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration();
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private String channel;
    private int uid;
    private long joinedAt;
    /** Remote users this engine has been told about, and those whose first frame it decoded. */
    private final Set<Integer> joinedUsers = new HashSet<>();
    private final Set<Integer> decodedUsers = new HashSet<>();

    private RtcEngine(Context application, String appId, IRtcEngineEventHandler handler) {
        this.application = application;
        this.appId = appId;
        if (handler != null) handlers.add(handler);
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine needs a context and an app id");
        }
        RtcEngine engine = new RtcEngine(context.getApplicationContext(), appId, handler);
        synchronized (ENGINES) {
            // Engines of an application that is gone (an earlier test's) went with its process.
            for (RtcEngine old : new ArrayList<>(ENGINES)) {
                if (old.application != engine.application) old.release();
            }
            ENGINES.add(engine);
        }
        return engine;
    }

    /** Releases every engine of this process (one process is one device); peers see them quit. */
    public static void destroy() {
        synchronized (ENGINES) {
            for (RtcEngine engine : new ArrayList<>(ENGINES)) engine.release();
        }
    }

    private void release() {
        leave(false);
        destroyed = true;
        handlers.clear();
        ENGINES.remove(this);
    }

    /** The view a canvas draws into. The stand-in draws nothing, so it stays blank. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setLogFile(String filePath) {
        if (filePath == null || filePath.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        logFile = filePath;
        return 0;
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setChannelProfile(int profile) {
        if (profile != Constants.CHANNEL_PROFILE_COMMUNICATION && profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        return update(() -> channelProfile = profile);
    }

    public int setClientRole(int role) {
        return setClientRole(role, new ClientRoleOptions());
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        return update(() -> this.role = role);
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int enableVideo() {
        return update(() -> videoEnabled = true);
    }

    public int enableAudio() {
        return update(() -> audioEnabled = true);
    }

    public int disableAudio() {
        return update(() -> audioEnabled = false);
    }

    public int enableLocalVideo(boolean enabled) {
        return update(() -> localVideoEnabled = enabled);
    }

    public int enableLocalAudio(boolean enabled) {
        return update(() -> localAudioEnabled = enabled);
    }

    public int muteLocalVideoStream(boolean muted) {
        return update(() -> localVideoMuted = muted);
    }

    public int muteLocalAudioStream(boolean muted) {
        return update(() -> localAudioMuted = muted);
    }

    public int switchCamera() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (!videoEnabled || !localVideoEnabled) return -Constants.ERR_NOT_READY;
        frontCamera = !frontCamera;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null || configuration.dimensions == null) return -Constants.ERR_INVALID_ARGUMENT;
        return update(() -> encoderConfiguration = configuration);
    }

    /** A null canvas, or one without a view, unbinds the local video. */
    public int setupLocalVideo(VideoCanvas canvas) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        localCanvas = canvas == null || canvas.view == null ? null : canvas;
        return 0;
    }

    /** A canvas without a view unbinds that user's video. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (canvas == null) return -Constants.ERR_INVALID_ARGUMENT;
        synchronized (remoteCanvases) {
            if (canvas.view == null) remoteCanvases.remove(canvas.uid);
            else remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    /** uid 0 lets the engine pick one; onJoinChannelSuccess reports it. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty() || channelName.length() > 64) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        synchronized (ENGINES) {
            if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
            if (channel != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            channel = channelName;
            this.uid = uid != 0 ? uid : NEXT_UID.incrementAndGet();
            joinedAt = System.currentTimeMillis();
            String joined = channel;
            int joinedUid = this.uid;
            post(h -> h.onJoinChannelSuccess(joined, joinedUid, 0));
            syncChannel(channel);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (ENGINES) {
            if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
            leave(true);
        }
        return 0;
    }

    /** Leaves the channel, if in one: the others in it see this user quit. */
    private void leave(boolean report) {
        if (channel == null) return;
        String left = channel;
        List<RtcEngine> others = inChannel(left);
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        stats.users = others.size();
        channel = null;
        joinedUsers.clear();
        decodedUsers.clear();
        synchronized (remoteCanvases) {
            remoteCanvases.clear();
        }
        int leftUid = uid;
        for (RtcEngine other : others) {
            if (other == this) continue;
            if (other.joinedUsers.remove(leftUid)) {
                other.decodedUsers.remove(leftUid);
                other.post(h -> h.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT));
            }
        }
        if (report) post(h -> h.onLeaveChannel(stats));
    }

    /** Applies a setting and, in a channel, tells everyone there what it changed. */
    private int update(Runnable change) {
        synchronized (ENGINES) {
            if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
            change.run();
            if (channel != null) syncChannel(channel);
        }
        return 0;
    }

    private static List<RtcEngine> inChannel(String name) {
        List<RtcEngine> list = new ArrayList<>();
        for (RtcEngine engine : ENGINES) {
            if (name.equals(engine.channel)) list.add(engine);
        }
        return list;
    }

    /** Others see a user in a communication channel, or a broadcaster in a live one. */
    private boolean visible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private boolean sendsVideo() {
        return visible() && videoEnabled && localVideoEnabled && !localVideoMuted;
    }

    /** Brings what each engine in the channel knows of the others up to date. */
    private static void syncChannel(String name) {
        List<RtcEngine> members = inChannel(name);
        for (RtcEngine receiver : members) {
            for (RtcEngine sender : members) {
                if (sender == receiver) continue;
                int senderUid = sender.uid;
                int elapsed = (int) (System.currentTimeMillis() - receiver.joinedAt);
                if (sender.visible() && receiver.joinedUsers.add(senderUid)) {
                    receiver.post(h -> h.onUserJoined(senderUid, elapsed));
                } else if (!sender.visible() && receiver.joinedUsers.remove(senderUid)) {
                    receiver.decodedUsers.remove(senderUid);
                    receiver.post(h -> h.onUserOffline(senderUid, Constants.USER_OFFLINE_BECOME_AUDIENCE));
                }
                if (sender.sendsVideo() && receiver.videoEnabled && receiver.decodedUsers.add(senderUid)) {
                    VideoEncoderConfiguration.VideoDimensions size = sender.encoderConfiguration.dimensions;
                    receiver.post(h -> h.onFirstRemoteVideoDecoded(senderUid, size.width, size.height, elapsed));
                }
            }
        }
    }

    private void post(Consumer<IRtcEngineEventHandler> event) {
        EVENTS.execute(() -> {
            if (destroyed) return;
            for (IRtcEngineEventHandler handler : handlers) {
                try {
                    event.accept(handler);
                } catch (RuntimeException e) {
                    Log.e(TAG, "event handler failed", e);
                }
            }
        });
    }
}
