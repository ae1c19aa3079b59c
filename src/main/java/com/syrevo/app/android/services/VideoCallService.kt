/*
 * Keeps a video call in a foreground service with a low-priority ongoing notification, counts down
 * the remaining call time and bills the consumed time. Each onStartCommand reads service_stop.
 * When it is false, the service stores time_consumed, time_left and orderId, posts the
 * notification, schedules a ServiceStopper and starts a VideoCallTimer. When it is true, it posts
 * the same notification, cancels the timer, leaves the foreground and stops itself.
 * deductCallAmount sends orderId and timeConsumed to one of two endpoints chosen by a stored
 * deduction type and hands the response to VideoCallEndCallback; DeductAmountAction calls it. The
 * fields timeLeft, timeConsumed, orderId, notificationTimer and cTimer carry state between these
 * calls, so a start with service_stop false must come before billing or timer cancellation has
 * anything to act on.
 */
package com.syrevo.app.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import com.syrevo.app.android.model.LiveOrderModel
import androidx.core.content.ContextCompat

import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.video.VideoCallActivity
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil

import okhttp3.ResponseBody

import retrofit2.Call

import java.util.WeakHashMap

class VideoCallService : Service() {
    private val TAG: String = "service_video"

    lateinit var notificationManager: NotificationManager
    lateinit var builder: NotificationCompat.Builder
    val actionArray: ArrayList<String?> = ArrayList<String?>()
    /**
     * Milliseconds, since onStartCommand passes it straight to postDelayed.
     */
    private var timeLeft = 0
    private var timeConsumed = 0
    /**
     * Length in milliseconds of the countdown and of the long-call stop delay; it defaults to
     * 60000 and becomes timeLeft when little time remains.
     */
    private var notificationTimer = 60000
    private var cTimer: CountDownTimer? = null
    private var service_stop = false
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil


    fun getNotificationTimer(): Int {
        return notificationTimer
    }

    /**
     * onStartCommand reads this value, so a change affects only later starts and not a timer
     * already running.
     */
    fun setNotificationTimer(timer: Int) {
        this.notificationTimer = timer
    }

    private var orderId = ""


    /**
     * Cancels without clearing cTimer, so calling it again is harmless.
     */
    fun cancelCallTimer() {
        if (cTimer != null) {
            cTimer!!.cancel()
        }
    }

    fun deductCallAmount() {
        var result: Call<LiveOrderModel>

        // The lateinit field is not set anywhere else in this class, so it must be created here
        // before the preferences are read.
        sharedPreferenceUtil = SharedPreferenceUtil(this)

        // Nothing is billed when no time was consumed. timeConsumed is only set from a start
        // without service_stop.
        if(timeConsumed == 0) return

        val map = WeakHashMap<String, Any?>()

        // orderId can be the text "null" when the start intent had no orderId. callEndByAstrologer
        // is sent as a string, not a boolean.
        map["id"] = orderId
        map["timeConsumed"] = timeConsumed
        map["callEndByAstrologer"] = "false"

        // Defaults to "paid" when unset; only the exact value "pc" selects the PC endpoint, and
        // any other value uses the regular one.
        var orderDeductionType =  sharedPreferenceUtil.getString("order_deduction_type", "paid")

        if(orderDeductionType == "pc"){
             // Token and user UUID fall back to an empty string when missing, so the request is
             // still sent.
             result = RetrofitClient.createApi()
                .videoOrderDeductAmountPC(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    map
                )
        }
        else{
            result = RetrofitClient.createApi()
                .videoOrderDeductAmount(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    map
                )
        }

        // enqueue runs the request asynchronously, and VideoCallEndCallback receives the response
        // or failure for this service.
        result.enqueue(
            VideoCallEndCallback(this)
        )
    }







    override fun onCreate() {
        super.onCreate()

  AppUtils.logLineNumber()
    }

    override fun onDestroy() {
        // Cancels the countdown so it cannot keep ticking or billing after the service is gone.
        cancelCallTimer()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        AppUtils.logLineNumber()

        // A null intent does nothing, and the service then never enters the foreground on this
        // start.
        if (intent != null) {
            service_stop = intent.getBooleanExtra("service_stop", false)

            var importance: Int
            if (!service_stop) {
                timeConsumed = intent.getIntExtra("time_consumed", 0)
                timeLeft = intent.getIntExtra("time_left", 0)

                // Kotlin's toString on a null String gives the text "null".
                orderId = intent.getStringExtra("orderId").toString()

                // Channel "12" is created only on Android 8 and later; the manager is fetched on
                // every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = applicationContext.getSystemService(
                        NOTIFICATION_SERVICE
                    ) as NotificationManager
                    importance = NotificationManager.IMPORTANCE_HIGH
                    val notificationChannel =
                        android.app.NotificationChannel(
                            "12",
                            "notificationChannel",
                            importance
                        )
                    notificationChannel.lightColor = Color.BLUE
                    notificationChannel.enableVibration(true)
                    notificationChannel.vibrationPattern =
                        longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationChannel.setShowBadge(true)
                    notificationManager.createNotificationChannel(notificationChannel)
                } else {
                    notificationManager = applicationContext.getSystemService(
                        NOTIFICATION_SERVICE
                    ) as NotificationManager
                }

                val intentNotification = Intent(applicationContext, VideoCallActivity::class.java)
                intentNotification.putExtra("stopDynamicLink", true)
                intentNotification.putExtra("time_consumed", timeConsumed)
                intentNotification.putExtra("name", intent.getStringExtra("name"))
                // CLEAR_TOP with SINGLE_TOP reuses an existing VideoCallActivity at the top of the
                // task and delivers this intent to its onNewIntent.
                intentNotification.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // NO_FLAGS is used as the request code. With FLAG_UPDATE_CURRENT, each start
                // replaces the extras of the earlier PendingIntent instead of adding a new one.
                val pendingIntent =
                    PendingIntent.getActivity(
                        applicationContext,
                        NO_FLAGS,
                        intentNotification,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                val builder =
                    NotificationCompat.Builder(
                        applicationContext,
                        "12"
                    )
                builder.setSmallIcon(R.drawable.ic_small_icon)
                builder.setContentTitle("Syrevo")
                builder.setContentText("")
                builder.setColor(ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                ))
                builder.setPriority(NotificationCompat.PRIORITY_LOW)
                builder.setStyle(NotificationCompat.BigTextStyle())
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
                builder.setAutoCancel(true)
                builder.setOngoing(true)
                builder.setSound(null)
                builder.setContentIntent(pendingIntent)
                // The local builder shadows the field; this stores it in the field for later use.
                this.builder = builder

                val notification = builder.build()

                notification.visibility = Notification.VISIBILITY_PUBLIC
                notification.flags = Notification.FLAG_AUTO_CANCEL

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Android 14 and later require the foreground service type, which must match
                    // the manifest. ID 1 is shared by both branches, so the stop branch posts over
                    // the same notification.
                    startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)

                } else {
                    startForeground(1, notification)
                }

     // Integer division of milliseconds, so this holds whole seconds despite the name. Example:
     // 90500 gives 90, and 60999 gives 60.
     val minutes = this.timeLeft / 1000

                // More than 60 s left: the stopper fires and the countdown runs after the default
                // 60000 ms, with mode 0. Otherwise it fires after exactly timeLeft with mode 1.
                // Example: timeLeft 45000 schedules at 45000 and sets notificationTimer to 45000.
                if (minutes > 60) {
                    android.os.Handler(Looper.getMainLooper()).postDelayed(
                        ServiceStopper(
                            this,
                            0
                        ), notificationTimer.toLong()
                    )
                } else {
                    android.os.Handler(Looper.getMainLooper()).postDelayed(
                        ServiceStopper(this,
                            1
                        ), timeLeft.toLong()
                    )
                    // Set after posting, so the VideoCallTimer below counts the same 45000-style
                    // interval as the stopper.
                    notificationTimer = timeLeft
                }
                // Counts down from notificationTimer, which is now timeLeft when 60 s or less are
                // left, and bills the call when it reaches 00:00.
                cTimer = VideoCallTimer(
                    this@VideoCallService,
                    notificationTimer.toLong()
                )
                cTimer!!.start()
            } else {
                // On a stop request the notification is still posted first. That keeps the
                // startForeground requirement met when this start came from
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = applicationContext.getSystemService(
                        NOTIFICATION_SERVICE
                    ) as NotificationManager
                    importance = NotificationManager.IMPORTANCE_HIGH
                    val notificationChannel =
                        android.app.NotificationChannel(
                            "12",
                            "notificationChannel",
                            importance
                        )
                    notificationChannel.lightColor = Color.BLUE
                    notificationChannel.enableVibration(true)
                    notificationChannel.vibrationPattern =
                        longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationChannel.setShowBadge(true)
                    notificationManager.createNotificationChannel(notificationChannel)
                } else {
                    notificationManager = applicationContext.getSystemService(
                        NOTIFICATION_SERVICE
                    ) as NotificationManager
                }

                val intentNotification = Intent(applicationContext, VideoCallActivity::class.java)
                intentNotification.putExtra("stopDynamicLink", true)
                intentNotification.putExtra("time_consumed", timeConsumed)
                intentNotification.putExtra("name", intent.getStringExtra("name"))
                intentNotification.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                val pendingIntent =
                    PendingIntent.getActivity(
                        applicationContext,
                        NO_FLAGS,
                        intentNotification,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                val builder =
                    NotificationCompat.Builder(
                        applicationContext,
                        "12"
                    )
                builder.setSmallIcon(R.drawable.ic_small_icon)
                builder.setContentTitle("Syrevo")
                builder.setContentText("")
                builder.setColor(ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                ))
                builder.setPriority(NotificationCompat.PRIORITY_LOW)
                builder.setStyle(NotificationCompat.BigTextStyle())
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
                builder.setAutoCancel(true)
                builder.setOngoing(true)
                builder.setSound(null)
                builder.setContentIntent(pendingIntent)
                this.builder = builder
        
                val notification = builder.build()
                notification.visibility = Notification.VISIBILITY_PUBLIC
                notification.flags = Notification.FLAG_AUTO_CANCEL

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)

                } else {
                    startForeground(1, notification)
                }
              

                // The timer is cancelled before leaving the foreground, so no tick or final
                // billing follows the stop.
                cancelCallTimer()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // STOP_FOREGROUND_REMOVE and the older stopForeground(true) both remove the
                    // notification along with foreground state.
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                } else {
                    stopForeground(true)
                }
                stopSelf()
            }

        }

        // The system will not recreate the service after it is killed, so timers lost that way are
        // not restarted.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        /**
         * Used as the PendingIntent request code, not as flags.
         */
        const val NO_FLAGS: Int = 0
    }
}
