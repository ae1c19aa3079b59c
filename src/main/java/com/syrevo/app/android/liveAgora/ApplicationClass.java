/*
 * Process-wide Android Application that holds the services and state shared across screens. These
 * are one Agora RtcEngine with its event adapter and settings, Firebase Realtime Database
 * listeners for a pending chat or video order, a Firestore chat log, analytics calls to Firebase,
 * Facebook app events and Singular, and the flags, lists and LiveData that the order, queue and
 * live screens read and write. onCreate stores the instance in the static context field, registers
 * it for activity lifecycle callbacks and launches the delayed SDK start-up. Foreground state
 * comes from pairing onActivityResumed with a background check launched after each
 * onActivityPaused. The engine is created by initRtcEngine and released by destroyEngine, which
 * runs a deferred block only when requireEngine armed it. Order listeners are attached by
 * initChatListener or initVideoListener and removed together by cleanupListeners, which also drops
 * callbacks pending on the shared main-thread Handler.
 */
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

import androidx.lifecycle.MutableLiveData;

import com.facebook.appevents.AppEventsLogger;
import com.freshchat.consumer.sdk.Freshchat;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.singular.sdk.Singular;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.DailyNotificationSchedulerKt;
import com.syrevo.app.android.model.CheckBoxModel;
import com.syrevo.app.android.model.QueueItemModel;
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

public final class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks, androidx.work.Configuration.Provider {

    /**
     * Empty companion instance; nothing in this class reads from it.
     */
    public static final ApplicationClassCompanion Companion = new ApplicationClassCompanion();

    /**
     * Created in onCreate and null before then, which is why the restore-id receiver checks it.
     * writeFirestoreLog and initChatListener use it without a check, so they must run after
     * onCreate.
     */
    private SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * Null until initRtcEngine creates an engine and null again after destroyEngine. getRtcEngine
     * returns it as is, so callers must handle null.
     */
    private           RtcEngine       mRtcEngine;
    /**
     * Filled by initRtcEngine from the io.agora.openlive preferences: the stats flag and three
     * mirror indexes.
     */
    private final     AgoraRtcHelper  mGlobalConfig  = new AgoraRtcHelper();
    /**
     * Passed to RtcEngine.create as the event handler for every engine this class creates.
     * Listeners registered through addRtcEventListener are therefore not tied to one engine
     * instance.
     */
    private final     RtcEventAdapter mHandler       = new RtcEventAdapter();
    /**
     * Gets the same stats-enabled flag as mGlobalConfig in initRtcEngine.
     */
    private final     StatsManager    mStatsManager  = new StatsManager();
    /**
     * Used by writeFirestoreLog; set only through setDb or setFirestore.
     */
    private FirebaseFirestore db;

    /**
     * engineAvailable starts true, becomes false once initRtcEngine creates an engine, and becomes
     * true again in destroyEngine. engineRequired is set by requireEngine and cleared by
     * initRtcEngine, or by destroyEngine when it runs the pending block.
     */
    private boolean engineAvailable = true;
    private boolean engineRequired  = false;

    /**
     * Set to this at the start of onCreate and null before then; static, so any class can reach
     * the one Application instance.
     */
    public static ApplicationClass context;

    /**
     * Static, so it holds one value per process, shared by every caller of getVidIndex and
     * setVidIndex.
     */
    private static int vidIndex;

    private FirebaseAnalytics mFirebaseAnalytics;

    private AppEventsLogger appEventsLogger;

    /**
     * Turns true in onActivityResumed only when the app was marked backgrounded, so it flags a
     * return to the foreground. It stays true through later pauses until resetForeground clears
     * it.
     */
    private boolean isForeground;

    /**
     * Starts true so that the first resumed activity counts as a return to the foreground. Atomic
     * because it is read and written both from lifecycle callbacks and from the launched
     * background check.
     */
    private final AtomicBoolean applicationBackgrounded = new AtomicBoolean(true);
    /**
     * Milliseconds; within this class it is read only through getIntervalBackgroundStateChange.
     */
    private final long     INTERVAL_BACKGROUND_STATE_CHANGE = 750;
    private final String freshchat_Domain = "msdk.in.freshchat.com";

    private String chatFirestoreLogPath = "";

    /**
     * Each reference and listener pair is replaced by its init method and detached by
     * cleanupListeners.
     */
    private DatabaseReference databaseReferenceChat;
    private DatabaseReference databaseReferenceVideo;
    private ValueEventListener valueEventListenerChat;
    private ValueEventListener valueEventListenerVideo;

    /**
     * Main-looper Handler created by initChatListener or initVideoListener, and null until one of
     * them runs; listeners drop changes while it is null. Both listeners read this single field,
     * so the Handler from the latest init call serves both.
     */
    private Handler handler;

    /**
     * Getters return these lists by reference, so a screen that edits a returned list edits the
     * shared one; setters replace the reference. expertiseList is also exposed as specialities.
     */
    private ArrayList<CheckBoxModel> languagesList = new ArrayList<>();
    private ArrayList<CheckBoxModel> expertiseList = new ArrayList<>();
    private ArrayList<CheckBoxModel> skillsList = new ArrayList<>();

    /**
     * The order the user is queued for or talking in; null when there is none. Callers know it as
     * queueItemLiveData, the queue live data and the app state.
     */
    private MutableLiveData<QueueItemModel> currentOrder = new MutableLiveData<>();

    /** Set while a live session runs; cleared (null) when it ends. */
    private final MutableLiveData<Boolean> liveSessionEvent = new MutableLiveData<>();

    // Order-flow flags that screens set and read across activities.
    private boolean chatAccepted = false;
    private boolean chatScreenVisible = false;
    private boolean acceptingOrder = false;
    private boolean callActive = false;
    private boolean orderInProgress = false;
    private boolean requestInProgress = false;
    private boolean queueActionTaken = false;
    private boolean dialogShowing = false;
    private boolean chatRequestShowing = false;
    private boolean chatServiceStarted = false;

    // Live-stream settings the live screens choose before joining.
    private static int videoDimensionIndex;
    private static int networkQuality;
    private static int streamMode;
    private static int liveMode;

    /**
     * The SDK start-up (Singular, Freshchat, Firestore) runs once, startupDelay ms after onCreate,
     * through DelayedStartupCheck.
     */
    private final AtomicBoolean startupTriggered = new AtomicBoolean(false);
    /**
     * Null until runStartup has finished running its initializer.
     */
    private Object startupResult;
    private final long startupDelay = 1000;

    private boolean stopDialog = false;

    private boolean stopClick = false;

    /**
     * On any broadcast it receives, it stores the current Freshchat user's restore id under
     * freshchat_restoreId and saves the preferences. getBroadcastReceiver and getRestoreIdReceiver
     * both return this same instance, and this class never registers it itself.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String restoreId = Freshchat.getInstance(getApplicationContext()).getUser().getRestoreId();

            // sharedPreferenceUtil is null only before onCreate has created it; the restore id is
            // then read but not stored.
            if(sharedPreferenceUtil!=null)
                sharedPreferenceUtil.putString("freshchat_restoreId", restoreId);
            if(sharedPreferenceUtil!=null)
                sharedPreferenceUtil.save();
        }
    };

    private WeakReference<Activity> currentActivityReference;

    /**
     * Sends a Singular event with one name/value attribute pair; every three-string Singular alias
     * below ends here.
     */
    public static void trackSingularEvent(String cart,String cartValue, String revenue){
        Singular.event(cart, cartValue, revenue);
    }

    /**
     * price is unboxed before the try, so a null price throws NullPointerException. The article
     * entries become JSON fields, then the currency, revenue and revenue flag are added; these
     * overwrite article entries with the same keys. Example: article {item: x} and price 99.0 give
     * {item: x, pcc: INR, r: 99.0, is_revenue_event: true}.
     */
    public static void  trackRevenueEvent(String cart, Double price, HashMap article){
        double revenue = price;
        try {
            JSONObject args = new JSONObject(article);
            args.put("pcc", "INR");
            args.put("r", revenue);
            args.put("is_revenue_event", true);
            Singular.eventJSON(cart, args);
        } catch (JSONException e) {
            e.printStackTrace();
            Singular.event(cart, "pcc", "INR", "r", price, "is_revenue_event", Boolean.TRUE);
        }
    }

    /**
     * These static accessors take the instance and expose private fields to helper classes;
     * ChatEventListener and VideoEventListener use getHandler this way.
     */
    public static final AtomicBoolean getApplicationBackgrounded(ApplicationClass app) {
        return app.applicationBackgrounded;
    }

    /**
     * Null between a pause and the next resume; the weak reference does not keep the activity
     * alive.
     */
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
     * Creates the engine with the app id string resource and mHandler, points its log file at
     * LogFileUtil's path, then loads the stats and mirror settings. If create throws, the error is
     * printed and the flags stay as they were, but the settings are still loaded.
     */
    public final void initRtcEngine() {
        try {
            // Creates an RtcEngine instance
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.private_app_id), mHandler);
            if(mRtcEngine!=null)
                mRtcEngine.setLogFile(LogFileUtil.getLogFilePath(this));
            // Reached only when create did not throw. It marks the engine as in use and clears any
            // pending requireEngine request, so a later destroyEngine runs no block until
            // requireEngine is called again.
            engineRequired  = false;
            engineAvailable = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Preferences file of its own; an absent key gives disabled stats and mirror index 0.
        final SharedPreferences pref = getApplicationContext().getSharedPreferences("io.agora.openlive", Context.MODE_PRIVATE);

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

    /**
     * writeFirestoreLog dereferences db, so this must be called before any chat event is logged.
     */
    public void setDb(FirebaseFirestore firebaseFirestore){
        db = firebaseFirestore;
    }

    /**
     * Arms destroyEngine: the next destroyEngine call runs its block and then disarms it. Example:
     * after requireEngine, prepareVideoCall runs its no-op block; without requireEngine, the block
     * given to whenConnected is skipped.
     */
    public final void requireEngine() {
        engineRequired = true;
    }

    /**
     * The listener stays attached to the shared adapter until removeRtcEventListener(watcher) is
     * called with it.
     */
    public final void addRtcEventListener(RtcEventListener watcher) {
        mHandler.registerRtcEventHandler(watcher);
    }

    /**
     * Only writes a log line and removes no listener; clearEventHandler calls this.
     */
    public final void removeRtcEventListener() {
        Log.e("RtcEventHandler", "removeRtcEventHandler");
    }

    public final void removeRtcEventListener(RtcEventListener watcher) {
        mHandler.unregisterRtcEventHandler(watcher);
    }

    /**
     * WorkManager's default configuration, for a first use before the manifest's startup
     * initializer has run (on-demand initialisation; on a device the initializer runs first).
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that the rest of onCreate, and anything that runs later, can use the
        // static context.
        context = this;

        // Sends every activity's lifecycle to the callbacks below, which drive the foreground
        // tracking.
        registerActivityLifecycleCallbacks(this);

        try {
            ANRWatchDog anrWatchdog = new ANRWatchDog();
            // A main thread that stays blocked is recorded to Crashlytics instead of crashing.
            anrWatchdog.setANRListener(error -> FirebaseCrashlytics.getInstance().recordException(error));
            anrWatchdog.setReportMainThreadOnly();
            anrWatchdog.start();
        }catch (Exception e){
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
        }


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        appEventsLogger = AppEventsLogger.newLogger(this);

        // Launched before the preferences object is created in the following steps.
        BackgroundLauncher.launchIo(new DelayedStartupCheck(this));

        sharedPreferenceUtil = new SharedPreferenceUtil(this);

        // Schedules the notification unless the user turned it off; an absent key counts as
        // enabled.
        if(sharedPreferenceUtil.getBoolean("isDailyNotificationEnable", Boolean.TRUE) == Boolean.TRUE){
            DailyNotificationSchedulerKt.scheduleDailyNotification(context, sharedPreferenceUtil);
        }

        // Passes BaseActivity a Locale built from the stored language_id.
        BaseActivity.setDLocale(new Locale(String.valueOf(sharedPreferenceUtil!=null?sharedPreferenceUtil.getString("language_id", ""):null)));

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Releases the Agora engine, then the database listeners and the pending Handler
        // callbacks.
        RtcEngine.destroy();

        cleanupListeners();
    }

    /**
     * Destroys the process's RtcEngine, clears the field and marks the engine available. block
     * runs only when requireEngine armed it, and the flag is cleared first, so a block that calls
     * destroyEngine again does not run twice. Exceptions, including those thrown by block, are
     * printed and swallowed; if destroy itself throws, the flags stay unchanged.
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

    /**
     * True before the first initRtcEngine and after each destroyEngine.
     */
    public final boolean isEngineAvailable() {
        return engineAvailable;
    }

    /**
     * Reports a return to the foreground since the last resetForeground, not whether an activity
     * is visible now; currentActivityReference tracks the latter.
     */
    public final boolean isForeground() {
        return this.isForeground;
    }

    /**
     * Lets a caller acknowledge the return; isForeground turns true again only after the app has
     * been marked backgrounded and an activity then resumes.
     */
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
     * Synchronized on this, the same monitor that setApplicationBackgrounded takes, so a resume
     * and the delayed background decision cannot interleave. Example: A pauses (reference null,
     * check launched) and B resumes before the check decides (reference set). The check then sees
     * a non-null reference and leaves the app foregrounded.
     */
    @Override
    public synchronized void onActivityResumed(Activity activity) {
        this.currentActivityReference = new WeakReference<>(activity);
        // Resumes while the app is already foregrounded change neither flag.
        if (this.applicationBackgrounded.get()) {
            this.isForeground = true;
            this.applicationBackgrounded.set(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The background check decides by this null reference; any later resume sets it again.
        this.currentActivityReference = null;
        BackgroundLauncher.launchIo(new DelayedBackgroundCheck(this));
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
     * AstrologersListRelease/{astrologerId}/{orderId}/{chatLog}, and the map's fields are merged
     * into that document, keeping its other fields.
     */
    public final void writeFirestoreLog(String chatLog, HashMap response){
        // Empty defaults make a missing id fail the check below, so nothing is written.
        String astrologerId = sharedPreferenceUtil.getString("chat_astrologer_id", "");
        String orderId = sharedPreferenceUtil.getString("ORDER_ID", "");
        if (astrologerId!=null&&!astrologerId.isEmpty() && (orderId!=null&&!orderId.isEmpty())){

            chatFirestoreLogPath = "AstrologersListRelease";

            // Asynchronous: success goes to DocumentAddedLogger and failure is logged under the
            // ChatLog tag, and the caller hears of neither.
            db.collection("AstrologersListRelease")
                    .document(astrologerId)
                    .collection(orderId)
                    .document(chatLog)
                    .set(response, SetOptions.merge())
                    .addOnSuccessListener(result -> DocumentAddedLogger.INSTANCE.invoke(result))
                    .addOnFailureListener(e -> Log.e("ChatLog", "Error adding document", e));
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
     * Each listener is removed only when both its reference and listener are set, so nothing
     * happens for one never attached. removeCallbacksAndMessages(null) drops every pending status
     * runnable posted by either listener.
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

    /**
     * Does nothing while appEventsLogger is null, that is, before onCreate has created it.
     */
    public final void logAppEvent(Bundle params, String event) {
        if (appEventsLogger != null)
            appEventsLogger.logEvent(event, params);
    }

    public final void logAppEventWithValue(Double value, Bundle params) {
        if (appEventsLogger != null)
            // Facebook's standard "spent credits" event, which carries a value to sum.
            appEventsLogger.logEvent("fb_mobile_spent_credits", value, params);

    }

    /**
     * The currency is always INR.
     */
    public final void logPurchase(BigDecimal amount, Bundle params){
        Currency currency = Currency.getInstance("INR");
        if (appEventsLogger != null)
            appEventsLogger.logPurchase(amount,currency,params);
    }

    /**
     * Does nothing before onCreate has created the analytics instance.
     */
    public final void logFirebaseEvent(Bundle params, String event) {
        if (mFirebaseAnalytics!=null){
            mFirebaseAnalytics.logEvent(event,params);
        }
    }

    /**
     * Event names that do not match a case write nothing. Accepted and rejected events share a
     * document name, and writes are merged, so the firebase and notification fields are both kept
     * and a later status replaces only its own field. Example: chatRejectedByAstrologer_Notification
     * sets "USER astroRequestStatus_Notification" to "rejected" in "USER astroRequestStatus".
     */
    public final void logChatEvent(String chatEvent){
        HashMap<String, String> response = new HashMap<>();

        // A null chatEvent throws NullPointerException from the string switch.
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
                // The second write goes to its own document, and the map is cleared before it so
                // that it carries only the app version field.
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

    /**
     * Reads ORDER_ID from preferences, so it must be stored before this call. The listener is
     * attached at chat/{orderId} and is called once with the current value, then on each change.
     */
    public final void initChatListener() {
        // Main looper, so the status runnables that the listeners post with a 10 s delay run on
        // the main thread.
        handler = new Handler(Looper.getMainLooper());
        String orderId = sharedPreferenceUtil.getString("ORDER_ID", "");

        // Detaches the previous chat listener first, so repeated calls leave one chat listener
        // attached.
        if (valueEventListenerChat != null && databaseReferenceChat != null) {
            databaseReferenceChat.removeEventListener(valueEventListenerChat);
        }
        valueEventListenerChat = new ChatEventListener(this, orderId);

        FirebaseDatabase firebaseDb = FirebaseDatabase.getInstance("https://realtime-db.example/");
        databaseReferenceChat = firebaseDb.getReference("chat").child(orderId);

        if (databaseReferenceChat != null) {
            databaseReferenceChat.addValueEventListener(valueEventListenerChat);
        }
    }

    /**
     * Same steps as initChatListener, for video_request/{astrologerId}; the id comes from the
     * caller, not from preferences.
     */
    public final void initVideoListener(String astrologerId) {
        handler = new Handler(Looper.getMainLooper());

        if (valueEventListenerVideo != null && databaseReferenceVideo != null) {
            databaseReferenceVideo.removeEventListener(valueEventListenerVideo);
        }
        valueEventListenerVideo = new VideoEventListener(this, astrologerId);

        FirebaseDatabase firebaseDb = FirebaseDatabase.getInstance("https://realtime-db.example/");
        // A different astrologer id moves the listener to that node, after the old one has been
        // detached above.
        databaseReferenceVideo = firebaseDb.getReference("video_request").child(astrologerId);

        if (databaseReferenceVideo != null) {
            databaseReferenceVideo.addValueEventListener(valueEventListenerVideo);
        }
    }

    public final BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }

    public final MutableLiveData<QueueItemModel> getCurrentOrder() {
        return currentOrder;
    }


    // ---- Start-up: SdkInitializer runs once, a moment after onCreate (see DelayedStartupCheck).

    public static final long getStartupDelay(ApplicationClass app) {
        return app.startupDelay;
    }

    public static final AtomicBoolean getStartupTriggered(ApplicationClass app) {
        return app.startupTriggered;
    }

    public static final Object getStartupResult(ApplicationClass app) {
        return app.startupResult;
    }

    /**
     * Runs the initializer synchronously on the caller's thread and stores it only afterwards.
     * getStartupResult therefore stays null while it runs, and stays null if run throws.
     */
    public final void runStartup() {
        SdkInitializer initializer = new SdkInitializer(this);
        initializer.run();
        startupResult = initializer;
    }

    /**
     * Same as setDb; it must be called before writeFirestoreLog.
     */
    public final void setFirestore(FirebaseFirestore firebaseFirestore) {
        setDb(firebaseFirestore);
    }

    public final BroadcastReceiver getRestoreIdReceiver() {
        return broadcastReceiver;
    }

    public static final void setApplicationBackgrounded(ApplicationClass app) {
        // Called by DelayedBackgroundCheck when no activity resumed within the interval.
        synchronized (app) {
            if (app.currentActivityReference == null) {
                app.applicationBackgrounded.set(true);
            }
        }
    }

    // ---- Analytics. Callers use several names for the same three calls: Firebase (bundle,
    // name), Facebook app events (bundle, name) and a Singular event with one attribute.

    public final void logEvent(Bundle params, String event) {
        logFirebaseEvent(params, event);
    }

    public final void logAnalyticsEvent(Bundle params, String event) {
        logFirebaseEvent(params, event);
    }

    public final void logEventFirebase(Bundle params, String event) {
        logFirebaseEvent(params, event);
    }

    public final void logBundleEvent(Bundle params, String event) {
        logFirebaseEvent(params, event);
    }

    public final void trackFirebaseEvents(String event, Bundle params) {
        logFirebaseEvent(params, event);
    }

    public final void trackEvent(Bundle params, String event) {
        logAppEvent(params, event);
    }

    public final void logCustomEvent(Bundle params, String event) {
        logAppEvent(params, event);
    }

    public final void logFacebookEvent(Bundle params, String event) {
        logAppEvent(params, event);
    }

    public final void logEventCustom(Bundle params, String event) {
        logAppEvent(params, event);
    }

    public final void logBundleEventSecondary(Bundle params, String event) {
        logAppEvent(params, event);
    }

    public final void logPartnerEvent(Bundle params, String event) {
        logAppEvent(params, event);
    }

    public final void trackFacebookEvents(String event, Bundle params) {
        logAppEvent(params, event);
    }

    public static void logUserEvent(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public static void trackUserProperty(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public static void logParamEvent(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public static void logEventWithParam(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public final void trackEventWithParam(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public final void logPropertyEvent(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public final void logEventWithProperty(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public final void sendEvent(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public final void trackUserEvent(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public final void logEventParam(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    public final void trackSingularEvents(String event, String key, String value) {
        trackSingularEvent(event, key, value);
    }

    /**
     * Sends the caller's JSON as is, without the currency and revenue fields that
     * trackRevenueEvent adds.
     */
    public final void tracksSingularJSONEvents(String event, JSONObject args) {
        Singular.eventJSON(event, args);
    }

    /**
     * price is a primitive that is boxed here, so this path never passes trackRevenueEvent a null
     * price.
     */
    public final void logRevenueEvent(String event, double price, HashMap article) {
        trackRevenueEvent(event, price, article);
    }

    /** Chat events by name go to the Firestore chat log (logChatEvent). */
    public final void logEvent(String chatEvent) {
        logChatEvent(chatEvent);
    }

    public final void sendEvent(String chatEvent) {
        logChatEvent(chatEvent);
    }

    public final void trackScreen(String chatEvent) {
        logChatEvent(chatEvent);
    }

    public final void setChatEndReason(String chatEvent) {
        logChatEvent(chatEvent);
    }

    // ---- Order state shared by the order, queue and chat screens.

    public final MutableLiveData<QueueItemModel> queueItemLiveData() {
        return currentOrder;
    }

    public final MutableLiveData<QueueItemModel> getQueueItemLiveData() {
        return currentOrder;
    }

    public final MutableLiveData<QueueItemModel> getQueueLiveData() {
        return currentOrder;
    }

    public final MutableLiveData<QueueItemModel> getQueueData() {
        return currentOrder;
    }

    public final MutableLiveData<QueueItemModel> getQueueStatusLiveData() {
        return currentOrder;
    }

    public final MutableLiveData<QueueItemModel> stateLiveData() {
        return currentOrder;
    }

    public final MutableLiveData<Boolean> getLiveSessionEvent() {
        return liveSessionEvent;
    }

    /**
     * Null (no session yet, or one that has ended) and false both count as inactive.
     */
    public final boolean isLiveSessionActive() {
        return Boolean.TRUE.equals(liveSessionEvent.getValue());
    }

    /** After a chat order starts: listen on chat/{ORDER_ID} for the astrologer's answer. */
    public final void refreshOrderState() {
        initChatListener();
    }

    /** After a video call order is created: listen on video_request/{astrologerId}. */
    public final void setAstrologerId(String astrologerId) {
        initVideoListener(astrologerId);
    }

    /** The answer to the order arrived (push or database): stop listening for it. */
    public final void onOrderStatusChanged() {
        cleanupListeners();
    }

    /**
     * Same effect as onOrderStatusChanged: both listeners and every pending status runnable are
     * dropped.
     */
    public final void onChatStatusHandled() {
        cleanupListeners();
    }

    /**
     * The video call screen creates its own engine, and Agora allows one per process, so the
     * shared live-preview engine is released first.
     */
    public final void prepareVideoCall() {
        // The block is a no-op, so a pending requireEngine request is only disarmed here.
        destroyEngine(() -> null);
    }

    /**
     * Destroys the engine like rtcDestroy; block runs only when requireEngine has armed it.
     */
    public final void whenConnected(Function0<?> block) {
        destroyEngine(block);
    }

    public final void rtcDestroy(Function0<?> block) {
        destroyEngine(block);
    }

    public final void addEventHandler(RtcEventListener watcher) {
        addRtcEventListener(watcher);
    }

    /**
     * Removes no listener; it only logs, through the no-argument removeRtcEventListener.
     */
    public final void clearEventHandler() {
        removeRtcEventListener();
    }

    /**
     * Same flag as isForeground.
     */
    public final boolean isInForeground() {
        return isForeground;
    }

    public final void setChatAccepted(boolean chatAccepted) {
        this.chatAccepted = chatAccepted;
    }

    public final boolean isChatAccepted() {
        return chatAccepted;
    }

    public final void setChatScreenVisible(boolean chatScreenVisible) {
        this.chatScreenVisible = chatScreenVisible;
    }

    public final boolean isChatScreenVisible() {
        return chatScreenVisible;
    }

    public final void setAcceptingOrder(boolean acceptingOrder) {
        this.acceptingOrder = acceptingOrder;
    }

    public final boolean isAcceptingOrder() {
        return acceptingOrder;
    }

    public final void setCallActive(boolean callActive) {
        this.callActive = callActive;
    }

    public final boolean isCallActive() {
        return callActive;
    }

    public final void setOrderInProgress(boolean orderInProgress) {
        this.orderInProgress = orderInProgress;
    }

    public final boolean isOrderInProgress() {
        return orderInProgress;
    }

    public final void setRequestInProgress(boolean requestInProgress) {
        this.requestInProgress = requestInProgress;
    }

    public final boolean isRequestInProgress() {
        return requestInProgress;
    }

    public final void setQueueActionTaken(boolean queueActionTaken) {
        this.queueActionTaken = queueActionTaken;
    }

    public final boolean isQueueActionTaken() {
        return queueActionTaken;
    }

    public final void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public final boolean isDialogShowing() {
        return dialogShowing;
    }

    public final void setChatRequestShowing(boolean chatRequestShowing) {
        this.chatRequestShowing = chatRequestShowing;
    }

    public final boolean isChatRequestShowing() {
        return chatRequestShowing;
    }

    public final void setChatServiceStarted(boolean chatServiceStarted) {
        this.chatServiceStarted = chatServiceStarted;
    }

    public final boolean isChatServiceStarted() {
        return chatServiceStarted;
    }

    // ---- Lists from the skills endpoint, under the names the screens use.

    public final ArrayList<CheckBoxModel> getLanguageList() {
        return languagesList;
    }

    public final ArrayList<CheckBoxModel> getSkillList() {
        return skillsList;
    }

    public final ArrayList<CheckBoxModel> getLanguages() {
        return languagesList;
    }

    public final void setLanguages(ArrayList<CheckBoxModel> languages) {
        this.languagesList = languages;
    }

    public final ArrayList<CheckBoxModel> getSkills() {
        return skillsList;
    }

    public final void setSkills(ArrayList<CheckBoxModel> skills) {
        this.skillsList = skills;
    }

    public final ArrayList<CheckBoxModel> getSpecialities() {
        return expertiseList;
    }

    public final void setSpecialities(ArrayList<CheckBoxModel> specialities) {
        this.expertiseList = specialities;
    }

    // ---- Live-stream settings.

    public static int getVideoDimensionIndex() {
        // These settings are static: one value per process, shared by every screen and 0 until
        // set.
        return videoDimensionIndex;
    }

    public static void setVideoDimensionIndex(int index) {
        videoDimensionIndex = index;
    }

    public static int getNetworkQuality() {
        return networkQuality;
    }

    public static void setNetworkQuality(int quality) {
        networkQuality = quality;
    }

    public static int getStreamMode() {
        return streamMode;
    }

    public static void setStreamMode(int mode) {
        streamMode = mode;
    }

    public static int getLiveMode() {
        return liveMode;
    }

    public static void setLiveMode(int mode) {
        liveMode = mode;
    }
}
