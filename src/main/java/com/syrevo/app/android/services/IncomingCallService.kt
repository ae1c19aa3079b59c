/*
 * Starts a foreground service that rings and vibrates when a chat or video call request has been
 * accepted, and shows a custom notification whose answer and decline buttons open MainActivity.
 * onStartCommand reads a FirebaseNotificationModel from the start intent and maps its type to a
 * title, message and layout. It then saves the current ringer mode and forces normal mode so the
 * looping ring tone is heard, vibrates the pattern once, and goes to the foreground. Last, it
 * schedules a stop of the sound after 40 seconds. stopNotificationSound, stopVibration and
 * onDestroy undo that state: they release the player, restore the saved ringer mode, cancel
 * vibration and drop the pending stop.
 */
package com.syrevo.app.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.syrevo.app.android.R
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.model.FirebaseNotificationModel
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.SharedPreferenceUtil

class IncomingCallService : Service() {

    lateinit var builder: NotificationCompat.Builder
    private var handler: Handler? = null
    private var isVibrating = false
    lateinit var wakeLock: PowerManager.WakeLock
    private var audioManager: AudioManager? = null
    /**
     * Ringer mode captured before it is forced to normal; stopNotificationSound writes it back,
     * and null means nothing was captured yet.
     */
    private var previousRingerMode: Int? = null
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Can be called repeatedly, because the player is nulled after release so later calls skip it.
     * The saved ringer mode is written back on every call.
     */
    fun stopNotificationSound() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }

            if (previousRingerMode != null) {
                // On newer Android, changing the ringer mode while Do Not Disturb is active can
                // throw SecurityException without notification policy access; the catch below logs
                // that instead of crashing.
                if (audioManager != null) audioManager!!.ringerMode = previousRingerMode!!
            }
        } catch (e: Exception) {
            val errorMessage = e.message.toString()
            ErrorReporter.logClassError("IncomingCallService -> stopNotificationSound", errorMessage)
            e.printStackTrace()
        }
    }

    private var vibrator: Vibrator? = null
    private var mediaPlayer: MediaPlayer? = null

    fun stopVibration() {
        try {
            // Guard flag keeps cancel from running when no vibration was started here, and makes
            // repeated calls no-ops.
            if (!isVibrating) return
            if (vibrator != null) vibrator!!.cancel()
            isVibrating = false
        } catch (e: Exception) {
            val errorMessage = e.message.toString()
            ErrorReporter.logClassError("IncomingCallService -> stopVibration", errorMessage)
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending 40-second stop so it cannot run against a destroyed service.
        handler?.removeCallbacksAndMessages(null)
        stopNotificationSound()
        stopVibration()
        // The isInitialized check is needed because reading an unset lateinit property throws.
        if (::wakeLock.isInitialized && wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The channel sound points at the raw ring resource in this package.
        val soundUri = Uri.parse("android.resource://" + packageName + "/raw/landline_phone_ring")

        var audioAttributes : AudioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()
        // Timings in milliseconds, starting with an off delay: wait 100, vibrate 200, pause 300,
        // and so on, about 2800 ms in total.
        val vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

        // A channel's sound, vibration and importance are fixed when it is first created under an
        // ID; later calls with the same ID only update name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int
            importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHAT_CALL_CHANNEL_ID, "Incoming Chat/Video Call", importance)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = vibrationPattern
            notificationChannel.setSound(soundUri, audioAttributes)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.setShowBadge(true)
            val notificationManager =
                this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        sharedPreferenceUtil = SharedPreferenceUtil(this)

        val notificationData: FirebaseNotificationModel?


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Android 13 added the typed getSerializableExtra; older versions use the untyped call
            // with a cast.
            notificationData = intent?.getSerializableExtra("notificationData", FirebaseNotificationModel::class.java)
        } else {
            notificationData = intent?.getSerializableExtra("notificationData") as FirebaseNotificationModel?
        }

        var incomingType = ""

        var title = ""
        var message = ""

        // Requires a start intent carrying notificationData, otherwise the !! throws. Only
        // "chat_accepted" and "videocall_accepted" are recognised, and every other type falls to
        // "other".
        if (notificationData!!.notificationType == "chat_accepted") {
            incomingType = "chat"
            title = "Incoming Chat"
            message = "Astrologer accepted your chat"
        } else if (notificationData.notificationType == "videocall_accepted") {
            incomingType = "videoCall"
            title = "Incoming Call"
            message = "Astrologer accepted your video call"
        } else {
            incomingType = "other"
            title = "Incoming Request"
            message = "Astrologer accepted your request"
        }

        val customContentView: RemoteViews
        // Only videoCall uses the call layout; chat and other both use the chat layout, which must
        // contain the same view IDs.
        if (incomingType == "videoCall") {
            customContentView = RemoteViews(packageName, R.layout.custom_incoming_call_notification)

        } else {
            customContentView = RemoteViews(packageName, R.layout.custom_incoming_chat_notification)

        }



        // Set up intents
        val answerIntent = Intent(this, MainActivity::class.java)
        // Both intents carry the same type and data; the action and notificationAccepted tell
        // MainActivity which button was pressed.
        answerIntent.action = "ACTION_ANSWER"
        answerIntent.putExtra("incomingType", incomingType) // e.g., "videoCall"
        answerIntent.putExtra("notificationAccepted", true)
        answerIntent.putExtra("dataNotification", notificationData)

        val declineIntent = Intent(this, MainActivity::class.java)
        declineIntent.action = "ACTION_DECLINE"
        declineIntent.putExtra("incomingType", incomingType) // e.g., "videoCall"
        declineIntent.putExtra("notificationAccepted", false)
        declineIntent.putExtra("dataNotification", notificationData)


        // PendingIntents are matched by intent action plus request code. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing match, so each new start puts its own data on the
        // buttons.
        customContentView.setOnClickPendingIntent(
            R.id.rlAnswer,
            PendingIntent.getActivity(this, 0, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )


        customContentView.setOnClickPendingIntent(
            R.id.rlDecline,
            PendingIntent.getActivity(this, 1, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )


        customContentView.setTextViewText(R.id.notificationTitle, title)
        customContentView.setTextViewText(R.id.notificationMessage, message)

        val pending: PendingIntent
        val notificationIntent = Intent(this, MainActivity::class.java)
        // The full-screen target opens MainActivity with no extras; its different action keeps it
        // apart from the answer intent that also uses request code 0.
        pending = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        // Build notification
        val notificationBuilder =
            NotificationCompat.Builder(this, CHAT_CALL_CHANNEL_ID)
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        notificationBuilder.setSmallIcon(R.drawable.default_pic)
        notificationBuilder.setCustomContentView(customContentView)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setVibrate(vibrationPattern)
        notificationBuilder.setAutoCancel(false)
        // With high priority and the call category, this lets the system launch the activity
        // directly when the device is locked.
        notificationBuilder.setFullScreenIntent(pending, true)
        notificationBuilder.setUsesChronometer(true)
        // Ongoing and no auto-cancel keep the notification up until the service leaves the
        // foreground.
        notificationBuilder.setOngoing(true)

      try{
          // play sound even when it is in vibrate mode
          audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
          // Runs before the mode is captured. On a repeated start it first restores the mode saved
          // last time, so the captured mode is the user's own and not the forced normal one.
          // Example: on vibrate, the first start saves vibrate and sets normal; a second start
          // restores vibrate and saves vibrate again.
          stopNotificationSound()
          previousRingerMode = audioManager?.ringerMode
          try {
              // Caught here on its own so a refused mode change still lets the ring tone play
              // below.
              audioManager?.ringerMode = AudioManager.RINGER_MODE_NORMAL
          } catch (e: SecurityException) {
              e.printStackTrace()
          }
          // MediaPlayer.create returns null on failure, so the calls below use ?. and simply skip
          // playback; the tone loops until stopNotificationSound.
          mediaPlayer = MediaPlayer.create(this, R.raw.landline_phone_ring)
          mediaPlayer?.isLooping = true
          mediaPlayer?.start()
      }catch(e: Exception){
          val errorMessage = e.message.toString()
          ErrorReporter.logClassError(
              "IncomingCallService -> playSoundEvenInVibrateMode",
              errorMessage
          )
          e.printStackTrace()
      }


      try{
          // make the phone vibrate
          vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
          val pattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              // A repeat index of -1 plays the waveform once, about 2.8 seconds, rather than
              // looping.
              vibrator?.vibrate(VibrationEffect.createWaveform(pattern, -1))
          } else {
              vibrator?.vibrate(pattern, -1)
          }
          isVibrating = true
      }catch(e: Exception){
          val errorMessage = e.message.toString()
          ErrorReporter.logClassError(
              "IncomingCallService -> vibratePhone",
              errorMessage
          )
          e.printStackTrace()
      }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From Android 14 a foreground service must pass its type, which must match the
                // type declared for it in the manifest. ID 25 identifies this notification.
                startForeground(25, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)

            }
            else{
                startForeground(25, notificationBuilder.build())
            }
        }
        else{
            startForeground(25, notificationBuilder.build())
        }


        // stop ringing if the call is not answered within 40 seconds
        handler?.removeCallbacksAndMessages(null)
        // Earlier callbacks are removed first, so repeated starts leave one pending stop. The
        // posted runnable stops only the sound after 40000 ms; the foreground notification stays.
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed({ stopNotificationSound()
                              stopNotificationSound()}, 40000)




        // If the process is killed, the system does not recreate this service.
        return START_NOT_STICKY
    }

    companion object {
        private val TAG = "IncomingCallService"
        /**
         * Channel ID the notification is posted to; its settings come from the first creation
         * under this ID.
         */
        private val CHAT_CALL_CHANNEL_ID = "chat_and_video_call_notification4"
    }
}
