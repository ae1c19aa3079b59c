package com.syrevo.app.android.liveAgora;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.N;

import com.facebook.appevents.x;
import com.freshchat.consumer.sdk.Freshchat;
import com.github.anrwatchdog.i;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sendbird.android.internal.caching.A;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.MultiCallbackDispatcher;
import com.syrevo.app.android.model.CheckBoxModel;
import com.syrevo.app.android.utilities.BackgroundLauncher;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;
import com.syrevo.app.android.liveAgora.rtc.AgoraRtcHelper;
import com.syrevo.app.android.liveAgora.rtc.RtcEventAdapter;
import com.syrevo.app.android.liveAgora.rtc.RtcEventListener;
import com.syrevo.app.android.liveAgora.stats.StatsManager;
import com.syrevo.app.android.liveAgora.utils.LogFileUtil;

import io.agora.rtc2.RtcEngine;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide Application that owns the RTC engine flags, the Firebase listeners and the
 * foreground state, which it tracks by registering itself for activity lifecycle callbacks.
 */
public final class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks {

    public static final ApplicationClassCompanion Companion = new ApplicationClassCompanion();

    private SharedPreferenceUtil sharedPreferenceUtil;

    private           RtcEngine       mRtcEngine;
    private final     AgoraRtcHelper  mGlobalConfig  = new AgoraRtcHelper();
    private final     RtcEventAdapter mHandler       = new RtcEventAdapter();
    private final     StatsManager    mStatsManager  = new StatsManager();
    private FirebaseFirestore db;

    /**
     * engineAvailable is true when no engine is held. engineRequired records that requireEngine
     * was called, so the next destroyEngine runs its block.
     */
    private boolean engineAvailable = true;
    private boolean engineRequired  = false;

    /**
     * Assigned first thing in onCreate and null before that. Code that runs earlier must not read
     * it.
     */
    public static ApplicationClass context;

    private static int vidIndex;

    private FirebaseAnalytics mFirebaseAnalytics;

    private x appEventsLogger;

    private boolean isForeground;

    /**
     * Starts true, so the very first onActivityResumed counts as a return to the foreground.
     */
    private final AtomicBoolean applicationBackgrounded = new AtomicBoolean(true);
    /**
     * Not read in this class; other code reads it through getIntervalBackgroundStateChange.
     */
    private final long     INTERVAL_BACKGROUND_STATE_CHANGE = 750;
    private final String freshchat_Domain = "msdk.in.freshchat.com";

    private String chatFirestoreLogPath = "";

    private DatabaseReference databaseReferenceChat;
    private DatabaseReference databaseReferenceVideo;
    private ValueEventListener valueEventListenerChat;
    private ValueEventListener valueEventListenerVideo;

    private Handler handler;

    private ArrayList<CheckBoxModel> languagesList = new ArrayList<>();
    private ArrayList<CheckBoxModel> expertiseList = new ArrayList<>();
    private ArrayList<CheckBoxModel> skillsList = new ArrayList<>();

    private N currentOrder = new N();

    private boolean stopDialog = false;

    private boolean stopClick = false;

    /**
     * Stores the Freshchat restore id on every broadcast. If the preferences helper does not exist
     * yet, nothing is written and no exception is thrown.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String restoreId = Freshchat.getInstance(getApplicationContext()).getUser().getRestoreId();

            if(sharedPreferenceUtil!=null)
                sharedPreferenceUtil.putString("freshchat_restoreId", restoreId);
            if(sharedPreferenceUtil!=null)
                sharedPreferenceUtil.commit2();
        }
    };

    private WeakReference<Activity> currentActivityReference;

    public static void trackSingularEvent(String cart,String cartValue, String revenue){
        com.singular.sdk.a.a(cart,cartValue,revenue);
    }

    /**
     * price is unboxed before the try, so a null price throws outside the catch. Example: price
     * 499.0 adds pcc=INR, r=499.0 and is_revenue_event=true to the article fields, replacing any
     * article keys with those names.
     */
    public static void  trackRevenueEvent(String cart, Double price, HashMap article){
        double revenue = price;
        int singularFlag = com.singular.sdk.a.a;
        try {
            JSONObject args = new JSONObject(article);
            args.put("pcc", "INR");
            args.put("r", revenue);
            args.put("is_revenue_event", true);
            com.singular.sdk.a.b(cart, args);
        } catch (JSONException e) {
            e.printStackTrace();
            // Fallback when building the JSON fails: sends the same three revenue fields without
            // the article fields.
            com.singular.sdk.a.a(cart, "pcc", "INR", "r", price, "is_revenue_event", Boolean.TRUE);
        }
    }

    /**
     * These static accessors expose private fields to helper classes in this package;
     * ChatEventListener, for example, reads the handler this way.
     */
    public static final AtomicBoolean getApplicationBackgrounded(ApplicationClass app) {
        return app.applicationBackgrounded;
    }

    public static final WeakReference<Activity> getCurrentActivityReference(ApplicationClass app) {
        return app.currentActivityReference;
    }

    public static final String getFreshchatDomain(ApplicationClass app) {
        return app.freshchat_Domain;
    }

    public static final Handler getHandler(ApplicationClass app) {
        return app.handler;
    }

    public static final long getIntervalBackgroundStateChange(ApplicationClass app) {
        return app.INTERVAL_BACKGROUND_STATE_CHANGE;
    }

    public static final SharedPreferenceUtil getSharedPreferenceUtil(ApplicationClass app) {
        return app.sharedPreferenceUtil;
    }

    public final AgoraRtcHelper getGlobalConfig() {
        return mGlobalConfig;
    }

    public final RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public final StatsManager getStatsManager() {
        return mStatsManager;
    }

    /**
     * If engine creation throws, the error is only printed and both flags keep their old values.
     * The saved stats and mirror preferences are applied either way.
     */
    public final void initRtcEngine() {
        try {
            // Creates an RtcEngine instance
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.private_app_id), mHandler);
            if(mRtcEngine!=null)
                mRtcEngine.setLogFile(LogFileUtil.getLogFilePath(this));
            // A successful create means an engine is now held and no pending request is
            // outstanding.
            engineRequired  = false;
            engineAvailable = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final SharedPreferences pref = getApplicationContext().getSharedPreferences("io.agora.openlive", Context.MODE_PRIVATE);

        // Stats default to off and every mirror index defaults to 0 when the preference was never
        // saved.
        boolean enabled = pref.getBoolean("pref_enable_stats", false);
        this.mGlobalConfig.setStatsEnabled(enabled);
        this.mStatsManager.setStatsEnabled(enabled);

        this.mGlobalConfig.setMirrorLocalIndex(pref.getInt("pref_mirror_local", 0));
        this.mGlobalConfig.setMirrorRemoteIndex(pref.getInt("pref_mirror_remote", 0));
        this.mGlobalConfig.setMirrorEncodeIndex(pref.getInt("pref_mirror_encode", 0));
    }

    public static int getVidIndex(){
        return vidIndex;
    }

    public static void setVidIndex(int vidIndex1){
        vidIndex =vidIndex1;
    }

    public void setDb(FirebaseFirestore firebaseFirestore){
        db = firebaseFirestore;
    }

    /**
     * Takes effect only on the next destroyEngine call, which then runs its block once.
     */
    public final void requireEngine() {
        engineRequired = true;
    }

    public final void addRtcEventListener(RtcEventListener watcher) {
        mHandler.registerRtcEventHandler(watcher);
    }

    public final void removeRtcEventListener() {
        Log.e("RtcEventHandler", "removeRtcEventHandler");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything below reads the static context, including the daily-notification
        // call.
        context = this;

        registerActivityLifecycleCallbacks(this);

        // Any exception during this setup is recorded to Crashlytics instead of aborting onCreate.
        try {
            i anrWatchdog = new i();
            anrWatchdog.c(new A(17));
            anrWatchdog.d();
            anrWatchdog.start();
        }catch (Exception e){
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
        }


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        appEventsLogger = new x(this);

        BackgroundLauncher.launchIo(new DelayedStartupCheck(this, null));

        // Must be created before the daily-notification check and the locale lookup below, and
        // before the broadcast receiver can store anything.
        sharedPreferenceUtil = new SharedPreferenceUtil(this);

        // When the preference has never been set, it is treated as enabled.
        if(sharedPreferenceUtil.getBoolean("isDailyNotificationEnable", Boolean.TRUE).equals(Boolean.TRUE)){
            _COROUTINE.b.U(context, sharedPreferenceUtil);
        }

        BaseActivity.setDLocale(new Locale(String.valueOf(sharedPreferenceUtil!=null?sharedPreferenceUtil.getString("language_id", ""):null)));

    }

    /**
     * Android calls onTerminate only in emulated processes, so this cleanup cannot be relied on
     * for devices.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

        RtcEngine.destroy();

        cleanupListeners();
    }

    /**
     * Releases the engine and marks it available. The block runs only if requireEngine was called
     * since the last create or destroy. engineRequired is cleared before the block runs, so a
     * block that throws is not retried.
     */
    public final void destroyEngine(Function0<?> block) {
        try {

            RtcEngine.destroy();
            mRtcEngine      = null;
            engineAvailable = true;

            if (engineRequired) {
                engineRequired = false;
                block.invoke();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isEngineAvailable() {
        return engineAvailable;
    }

    public final boolean isForeground() {
        return this.isForeground;
    }

    public final void resetForeground() {
        this.isForeground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * The activity is held weakly so the Application does not keep it alive. isForeground is set
     * only on the background-to-foreground transition; resetForeground clears it so each
     * transition is seen once.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivityReference = new WeakReference<>(activity);
        if (this.applicationBackgrounded.get()) {
            this.isForeground = true;
            this.applicationBackgrounded.set(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on every pause. A background check is scheduled each time, and the next
        // activity's resume resets the state.
        this.currentActivityReference = null;
        BackgroundLauncher.launchIo(new DelayedBackgroundCheck(this, null));
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public final ArrayList<CheckBoxModel> getLanguagesList() {
        return languagesList;
    }

    public final void setLanguagesList(ArrayList<CheckBoxModel> languagesList) {
        this.languagesList = languagesList;
    }

    public final ArrayList<CheckBoxModel> getExpertiseList() {
        return expertiseList;
    }

    public final void setExpertiseList(ArrayList<CheckBoxModel> expertiseList) {
        this.expertiseList = expertiseList;
    }

    public final ArrayList<CheckBoxModel> getSkillsList() {
        return skillsList;
    }

    public final void setSkillsList(ArrayList<CheckBoxModel> skillsList) {
        this.skillsList = skillsList;
    }

    /**
     * Writes nothing unless both the astrologer id and the order id are stored. db must have been
     * set through setDb first. The document path is
     * AstrologersListRelease/{astrologerId}/{orderId}/{chatLog}, and set replaces that whole
     * document.
     */
    public final void writeFirestoreLog(String chatLog, HashMap response){
        String astrologerId = sharedPreferenceUtil.getString("chat_astrologer_id", "");
        String orderId = sharedPreferenceUtil.getString("ORDER_ID", "");
        if (astrologerId!=null&&!astrologerId.isEmpty() && (orderId!=null&&!orderId.isEmpty())){

            chatFirestoreLogPath = "AstrologersListRelease";

            db.collection("AstrologersListRelease")
                    .document(astrologerId)
                    .collection(orderId)
                    .document(chatLog)
                    .set(response)
                    .addOnSuccessListener(new MultiCallbackDispatcher(DocumentAddedLogger.INSTANCE, 22))
                    .addOnFailureListener(new A(18));
        }

    }

    public final boolean getStopDialog(){
        return stopDialog;
    }

    public final void setStopDialog(boolean stopDialog1){
        stopDialog = stopDialog1;
    }

    public final boolean getStopClick(){
        return stopClick;
    }

    public final void setStopClick(boolean stopClick1){
        stopClick = stopClick1;
    }

    /**
     * Can be called repeatedly. The null token removes every runnable pending on the current
     * handler, so no delayed status check from it fires after cleanup.
     */
    public final void cleanupListeners() {
        if (valueEventListenerChat != null && databaseReferenceChat != null) {
            databaseReferenceChat.removeEventListener(valueEventListenerChat);
        }

        if (valueEventListenerVideo != null && databaseReferenceVideo != null) {
            databaseReferenceVideo.removeEventListener(valueEventListenerVideo);
        }

        // Remove pending runnables
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void logAppEvent(Bundle params, String event) {
        if (appEventsLogger != null)
            appEventsLogger.c(event, params);
    }

    public final void logAppEventWithValue(Double value, Bundle params) {
        if (appEventsLogger != null)
            appEventsLogger.b(value, params);

    }

    public final void logPurchase(BigDecimal amount, Bundle params){
        Currency currency = Currency.getInstance("INR");
        if (appEventsLogger != null)
            appEventsLogger.d(amount,currency,params);
    }

    public final void logFirebaseEvent(Bundle params, String event) {
        if (mFirebaseAnalytics!=null){
            mFirebaseAnalytics.logEvent(event,params);
        }
    }

    /**
     * Event names that do not match a case write nothing. Accepted and rejected events share a
     * document name, so the latest one replaces the earlier one. Example:
     * chatRejectedByAstrologer_Notification leaves "USER astroRequestStatus" holding only {"USER
     * astroRequestStatus_Notification": "rejected"}.
     */
    public final void logChatEvent(String chatEvent){
        HashMap<String, String> response = new HashMap<>();

        switch (chatEvent) {

            case "chatAcceptedByAstrologer_firebase":

                response.put("USER astroRequestStatus_firebase", "accepted");
                writeFirestoreLog("USER astroRequestStatus", response);

                break;

            case "chatAcceptedByAstrologer_Notification":

                response.put("USER astroRequestStatus_Notification", "accepted");
                writeFirestoreLog("USER astroRequestStatus", response);

                break;

            case "chatAcceptedByUser":

                response.put("USER userRequestStatus", "accepted");
                writeFirestoreLog("USER userRequestStatus", response);

                break;

            case "chatRejectedByAstrologer_firebase":

                response.put("USER astroRequestStatus_firebase", "rejected");
                writeFirestoreLog("USER astroRequestStatus", response);

                break;

            case "chatRejectedByAstrologer_Notification":

                response.put("USER astroRequestStatus_Notification", "rejected");
                writeFirestoreLog("USER astroRequestStatus", response);

                break;

            case "chatRejectedByUser":

                response.put("USER userRequestStatus", "rejected");
                writeFirestoreLog("USER userRequestStatus", response);

                break;

            case "acceptRejectPopup":

                response.put("USER acceptRejectPopup", "shown");
                writeFirestoreLog("USER acceptRejectPopup", response);

                break;

            case "userTimeout":

                response.put("USER userTimeout", "true");
                writeFirestoreLog("USER userTimeout", response);

                break;

            case "chatInitiated":

                response.put("USER userChatInitiated", "true");
                writeFirestoreLog("USER userChatInitiated", response);
                // The map is reused for a second write, so it is emptied first and appVersion
                // becomes its only entry.
                response.clear();
                response.put("USER appVersion", "1.2.18.39");
                writeFirestoreLog("USER appVersion", response);

                break;

            case "ended_by_astrologer":

                response.put("USER endedByAstrologer", "true");
                writeFirestoreLog("USER endedByAstrologer", response);

                break;

            case "ended_by_user":

                response.put("USER endedByUser", "true");
                writeFirestoreLog("USER endedByUser", response);

                break;
            case "chatScreen":

                response.put("USER chatScreen", "shown");
                writeFirestoreLog("USER chatScreen", response);

                break;

        }

    }

    public final void initChatListener() {
        // Each call replaces the handler, and cleanupListeners then cancels only runnables posted
        // through this newest one.
        handler = new Handler(Looper.getMainLooper());
        String orderId = sharedPreferenceUtil.getString("ORDER_ID", "");

        valueEventListenerChat = new ChatEventListener(this, orderId);

        FirebaseDatabase firebaseDb = FirebaseDatabase.getInstance("https://realtime-db.example/");
        // Listens on chat/{orderId} using the order id stored in preferences.
        databaseReferenceChat = firebaseDb.getReference("chat").child(orderId);

        if (databaseReferenceChat != null) {
            databaseReferenceChat.addValueEventListener(valueEventListenerChat);
        }
    }

    public final void initVideoListener(String astrologerId) {
        handler = new Handler(Looper.getMainLooper());

        valueEventListenerVideo = new VideoEventListener(this, astrologerId);

        FirebaseDatabase firebaseDb = FirebaseDatabase.getInstance("https://realtime-db.example/");
        // Listens on video_request/{astrologerId}.
        databaseReferenceVideo = firebaseDb.getReference("video_request").child(astrologerId);

        if (databaseReferenceVideo != null) {
            databaseReferenceVideo.addValueEventListener(valueEventListenerVideo);
        }
    }

    public final BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }

    public final N getCurrentOrder() {
        return currentOrder;
    }
}
