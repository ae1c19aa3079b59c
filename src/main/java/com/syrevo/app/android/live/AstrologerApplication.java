/*
 * Sets up process-wide services when the app starts and hands them to the rest of the program:
 * analytics and event loggers, a Firestore handle, the support-chat SDK, the Agora RtcEngine with
 * its shared config, stats manager and event handler, and a voice worker thread created on
 * request. A listener on the Realtime Database "chat" node watches for the astrologer's answer to
 * the current order. After a delay it logs that answer to Firestore and may open
 * ChatRequestActivity. Order and astrologer ids are read from SharedPreferenceUtil each time they
 * are needed, so other screens steer these writes by updating those keys.
 */
package com.syrevo.app.android.live;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.appevents.AppEventsLogger;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.invitereferrals.invitereferrals.InviteReferralsApplication;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.ChatRequestActivity;
import com.syrevo.app.android.live.rtc.AgoraEventHandler;
import com.syrevo.app.android.live.rtc.EngineConfig;
import com.syrevo.app.android.live.rtc.EventHandler;
import com.syrevo.app.android.live.stats.StatsManager;
import com.syrevo.app.android.live.utils.FileUtil;
import com.syrevo.app.android.live.utils.PrefManager;
import com.syrevo.app.android.model.ChatInitiatedModel;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;
import com.syrevo.app.android.voice.model.WorkerThread;

import io.agora.rtc.RtcEngine;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

/**
 * Registered as the process lifecycle observer in onCreate, so the annotated methods below fire
 * when the whole app starts, resumes, pauses or stops, not when a single activity does.
 */
public class AstrologerApplication extends Application implements LifecycleObserver {

    /**
     * Shared video settings; initConfig fills the stats and mirror fields from preferences, and
     * callers read them through engineConfig().
     */
    private EngineConfig mGlobalConfig = new EngineConfig();

    /**
     * Passed to RtcEngine.create as the engine's single callback object; screens attach and detach
     * their own EventHandler instances to it through registerEventHandler and removeEventHandler.
     */
    private AgoraEventHandler mHandler = new AgoraEventHandler();

    private StatsManager mStatsManager = new StatsManager();

    /**
     * Stays null if engine creation in onCreate throws, in which case rtcEngine() returns null.
     */
    private RtcEngine mRtcEngine;
    /**
     * Created on demand by initWorkerThread and cleared by deInitWorkerThread; every access goes
     * through synchronized methods.
     */
    private WorkerThread mWorkerThread;

    public static int vidIndex = 0;

    public FirebaseFirestore db;
    /**
     * Set to this instance in onCreate, so getContext() returns null only before onCreate has run.
     */
    private static Context context;

    private FirebaseAnalytics mFirebaseAnalytics;

    private AppEventsLogger appEventsLogger;

    /**
     * Boxed flag written only by the lifecycle callbacks: true from start or resume until pause or
     * stop.
     */
    public Boolean isForeground = false;

    private SharedPreferenceUtil sharedPreferenceUtil;

    private DatabaseReference databaseReference;

    private ValueEventListener valueEventListener;

    private String freshchat_AppId = "YOUR_FRESHCHAT_APP_ID";
    private String freshchat_AppKey = "YOUR_FRESHCHAT_APP_KEY";
    private String freshchat_Domain = "msdk.in.freshchat.com";


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getContext() and the listeners created later in this method can use
        // the application context.
        AstrologerApplication.context = this;
        InviteReferralsApplication.register(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        db = FirebaseFirestore.getInstance();


        // The config is fully set up, and the image loader installed, before init is called with
        // it below.
        FreshchatConfig freshchatConfig = new FreshchatConfig(freshchat_AppId, freshchat_AppKey);
        freshchatConfig.setDomain(freshchat_Domain);
        freshchatConfig.setCameraCaptureEnabled(false);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);

        Freshchat.setImageLoader(new FreshchatImageLoader() {
            @Override
            public void load(FreshchatImageLoaderRequest freshchatImageLoaderRequest, ImageView imageView) {
            }

            @Override
            public Bitmap get(FreshchatImageLoaderRequest freshchatImageLoaderRequest) {
                return null;
            }

            @Override
            public void fetch(FreshchatImageLoaderRequest freshchatImageLoaderRequest) {

            }
        });

        Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);

        // Listens for the restore id broadcast so the receiver at the end of the class can save
        // the id to preferences.
        IntentFilter filter = new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver, filter);


        //This will help to track foreground and background states of application.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


        // Created before firebaseRealtimeUpdate is called and before any addChatLog call can
        // arrive, since both paths read ids through it.
        sharedPreferenceUtil = new SharedPreferenceUtil(this);
        String language = sharedPreferenceUtil.getString("language_id", "").toString();
        //set the language on app launch
        BaseActivity.Companion.setDLocale(new Locale(language));

        try {
            // Any exception from creation or log-file setup is caught and printed, so app start
            // continues without an engine.
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.private_app_id), mHandler);
            mRtcEngine.setLogFile(FileUtil.initializeLogFile(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        initConfig();
        // Attaches the chat node listener once per process start.
        firebaseRealtimeUpdate();
    }

    /**
     * Static access to the application context for code that has no Context of its own; null
     * before onCreate.
     */
    public static Context getContext() {
        return AstrologerApplication.context;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStart() {
        // app moved to foreground
        isForeground = true;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForegrounded() {
        // app moved to foreground
        isForeground = true;
        // Unregistering first keeps a second registration from stacking on the one made in
        // onCreate; the receiver is then added again with the same action filter.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver, new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated"));
    }

    /**
     * The restore-id receiver is registered in onCreate and again on each resume, and is
     * unregistered on pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppBackgrounded() {
        isForeground = false;
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStop() {
        isForeground = false;

    }


    /**
     * Reflects the last lifecycle callback: true after ON_START or ON_RESUME, false after ON_PAUSE
     * or ON_STOP.
     */
    public boolean isAppForeground() {
        return isForeground;
    }

    public void trackFacebookEvents(String eventName, Bundle bundle) {
        appEventsLogger.logEvent(eventName, bundle);
    }

    public void trackFirebaseEvents(String eventName, Bundle bundle) {
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * The currency is fixed to INR; amount and params are passed to the logger unchanged.
     */
    public void trackFacebookPurchaseEvents(BigDecimal amount, Bundle purchaseParams) {
        // Invoke logPurchase method of facebook
        Currency currency_INR = Currency.getInstance("INR");
        appEventsLogger.logPurchase(amount, currency_INR, purchaseParams);
    }

    /**
     * price must be non-null, since it is unboxed before logging.
     */
    public void trackFacebookInitiateCheckout(Double price, Bundle purchaseParams) {
        // Invoke logEvent method of facebook
        appEventsLogger.logEvent("fb_mobile_initiated_checkout", price.doubleValue(), purchaseParams);
    }


    /**
     * Reads the stats flag and three mirror indices from PrefManager's preferences; missing keys
     * give stats off and index 0 for each mirror setting.
     */
    private void initConfig() {
        SharedPreferences pref = PrefManager.getPreferences(getApplicationContext());

        boolean showStats = pref.getBoolean("pref_enable_stats", false);
        mGlobalConfig.setIfShowVideoStats(showStats);
        // The same flag goes to both the config and the stats manager, so the two agree on whether
        // stats are shown.
        mStatsManager.enableStats(showStats);

        mGlobalConfig.setMirrorLocalIndex(pref.getInt("pref_mirror_local", 0));
        mGlobalConfig.setMirrorRemoteIndex(pref.getInt("pref_mirror_remote", 0));
        mGlobalConfig.setMirrorEncodeIndex(pref.getInt("pref_mirror_encode", 0));
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }


    public StatsManager statsManager() {
        return mStatsManager;
    }


    /**
     * Adds handler to the object the engine calls back into; pair each registration with
     * removeEventHandler when the screen goes away.
     */
    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
    }


    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Destroys the shared engine after the base teardown.
        RtcEngine.destroy();
    }

    /**
     * Maps a chat-flow tag to one field merged into a Firestore document, which in most cases is
     * named the same as the field; a tag with no matching case does nothing, as there is no
     * default branch. For example, "chatAcceptedByUser" merges {USER userRequestStatus: accepted}
     * into the document named USER userRequestStatus.
     */
    public void addChatLog(String tag) {
        switch (tag) {

            case "chatAcceptedByUser": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER userRequestStatus", "accepted");
                setFirebaseData(user, "USER userRequestStatus");
                break;
            }

            case "chatRejectedByUser": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER userRequestStatus", "rejected");
                setFirebaseData(user, "USER userRequestStatus");
                break;
            }

            case "userTimeout": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER userTimeout", "true");
                setFirebaseData(user, "USER userTimeout");
                break;
            }

            case "chatInitiated": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER userChatInitiated", "true");
                setFirebaseData(user, "USER userChatInitiated");
                user.clear();
                // A second document records the app version string for each initiated chat.
                user.put("USER appVersion", "1.2.12.4");
                setFirebaseData(user, "USER appVersion");
                break;
            }

            case "notificationSentToAstrologer": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER notificationSentToAstrologer", "true");
                setFirebaseData(user, "USER notificationSentToAstrologer");
                break;
            }

            case "chatAcceptedByAstrologer_Notification": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER astroRequestStatus_Notification", "accepted");
                // The notification and firebase variants both write to the "USER
                // astroRequestStatus" document under different field names. Writes are merged,
                // so both fields are kept.
                setFirebaseData(user, "USER astroRequestStatus");
                break;
            }

            // This variant is the one the realtime listener in firebaseRealtimeUpdate sends.
            case "chatAcceptedByAstrologer_firebase": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER astroRequestStatus_firebase", "accepted");
                setFirebaseData(user, "USER astroRequestStatus");
                break;
            }


            case "chatRejectedByAstrologer_Notification": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER astroRequestStatus_Notification", "rejected");
                setFirebaseData(user, "USER astroRequestStatus");
                break;
            }
            case "chatRejectedByAstrologer_firebase": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER astroRequestStatus_firebase", "rejected");
                setFirebaseData(user, "USER astroRequestStatus");
                break;
            }
            case "acceptRejectPopup": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER acceptRejectPopup", "shown");
                setFirebaseData(user, "USER acceptRejectPopup");
                break;
            }
            case "okClick": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER okClick", "true");
                setFirebaseData(user, "USER okClick");
                break;
            }
            case "chat_started": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER chatStarted", "true");
                setFirebaseData(user, "USER chatStarted");
                break;
            }

            case "ended_by_user": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER endedByUser", "true");
                setFirebaseData(user, "USER endedByUser");
                break;
            }
            case "chatScreen": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER chatScreen", "shown");
                setFirebaseData(user, "USER chatScreen");
                break;
            }
            case "ended_by_astrologer": {
                HashMap<String, String> user = new HashMap<>();
                user.put("USER endedByAstrologer", "true");
                setFirebaseData(user, "USER endedByAstrologer");
                break;
            }
        }
    }

    /**
     * Writes go to AstrologersListNew/{astrologerId}/{orderId}/{collectionName}, and only when
     * both the stored astrologer id and order id are non-empty; otherwise the call does nothing.
     * set() merges the fields in the map passed here into the document, keeping its other
     * fields.
     */
    public void setFirebaseData(HashMap<String, String> user, String collectionName) {

        String astrologerId = sharedPreferenceUtil.getString("chat_astrologer_id", "");
        String orderId = sharedPreferenceUtil.getString("ORDER_ID", "");


        // Ids are re-read on every call, so a write lands under whichever astrologer and order are
        // stored at that moment.
        if (!(astrologerId==null) && !(astrologerId.isEmpty())) {

            if ((orderId != null)&&(!orderId.isEmpty())) {
                // Success and failure are only logged; the caller gets no result, and a failed
                // write is not retried here.
                db.collection("AstrologersListNew").document(astrologerId).collection(orderId).document(collectionName)
                        .set(user, SetOptions.merge())
                        .addOnSuccessListener(aVoid -> Log.e("ChatLog", "DocumentSnapshot added"))
                        .addOnFailureListener(e -> Log.e("ChatLog", "Error adding document", e));
            }

        }

    }

    public void firebaseRealtimeUpdate() {

        // The listener receives the whole "chat" node on each change, not just the current order,
        // and scans its children for the stored order id.
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Work is deferred 20 * 1000 = 20000 ms, that is 20 seconds, on the main thread.
                // The order id is read when the delay ends, not when the change arrived, so an
                // order id changed in between selects a different child from the same snapshot.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String tempId = sharedPreferenceUtil.getString("ORDER_ID", "");


                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            String key = ds.getKey();

                            // Only the child whose key equals the current order id is handled;
                            // every other child is skipped.
                            if (key.equals(tempId)) {
                                ChatInitiatedModel chatInitiatedModel = ds.getValue(ChatInitiatedModel.class);

                                String status = chatInitiatedModel.getChat();
                                if ("chat_accepted_by_astrologer".equals(status)) {
                                    addChatLog("chatAcceptedByAstrologer_firebase");
                                    String dialogOrderId = sharedPreferenceUtil.getString("CHAT_REQUEST_DIALOG_ORDER_ID", "");
                                    // When the stored dialog order id equals the current order,
                                    // the acceptance is still logged but no activity is opened.
                                    // Example: ORDER_ID "A1" and CHAT_REQUEST_DIALOG_ORDER_ID "A1"
                                    // write the log entry and start nothing.
                                    if (!dialogOrderId.equals(tempId)) {
                                        // NEW_TASK is needed because the activity is started from
                                        // the application context rather than from an activity.
                                        startActivity(new Intent(context, ChatRequestActivity.class).putExtra("status", status).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    }

                                } else if ("chat_rejected_by_astrologer".equals(status)) {
                                    addChatLog("chatRejectedByAstrologer_firebase");
                                    String cancelOrderId = sharedPreferenceUtil.getString("CHAT_REQUEST_CANCEL_ORDER_ID", "");
                                    // Same check as for acceptance, made against the stored cancel
                                    // order id.
                                    if (!cancelOrderId.equals(tempId)) {
                                        startActivity(new Intent(context, ChatRequestActivity.class).putExtra("status", status).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    }
                                }


                            }

                        }
                    }
                }, 20*1000);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // The listener stays attached to the "chat" reference held in databaseReference.
        databaseReference = FirebaseDatabase.getInstance().getReference("chat");
        databaseReference.addValueEventListener(valueEventListener);


    }

    /**
     * Starts the worker only when none exists and blocks the caller in waitForReady before
     * returning; later calls do nothing while a worker is present.
     */
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();

            mWorkerThread.waitForReady();
        }
    }

    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    /**
     * Asks the worker to exit, waits for it to finish, then clears the field so that
     * initWorkerThread can create a new one. Call this only after initWorkerThread, since
     * mWorkerThread is used without a null check.
     */
    public synchronized void deInitWorkerThread() {
        mWorkerThread.exit();
        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mWorkerThread = null;
    }

    /**
     * The receiver ignores the intent's contents, reads the current restore id from the chat SDK
     * user, and saves it under freshchat_restoreId.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String restoreId = Freshchat.getInstance(getApplicationContext()).getUser().getRestoreId();
            sharedPreferenceUtil.setString("freshchat_restoreId", restoreId);
            sharedPreferenceUtil.save();
        }
    };

}
