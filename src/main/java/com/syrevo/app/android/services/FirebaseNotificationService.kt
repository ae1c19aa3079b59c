/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, broadcasts
 * and events. onMessageReceived is the entry point: a message with a notification block goes to
 * showNotification. Data-only messages go to Freshchat when it recognises them; otherwise the
 * "data" entry is parsed with Gson into a FirebaseNotificationModel and routed on
 * notificationType. Most routes set the notificationIntent field and then call
 * showOrderNotification, which reads it, so the field must be set first. onNewToken hands each new
 * token to Freshchat and stores it in preferences.
 */
package com.syrevo.app.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.greenrobot.eventbus.EventBus
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.FreeOrderActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.activities.OrderHistoryActivity
import com.syrevo.app.android.activities.WelcomeActivity
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.FirebaseNotificationModel
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil

import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

/**
 * The fields carry state from a branch of onMessageReceived into the notification method it calls;
 * each message may overwrite them.
 */
class FirebaseNotificationService : FirebaseMessagingService() {
    /**
     * Tap target for showOrderNotification. A message that does not assign it leaves the previous
     * value in place.
     */
    private var notificationIntent: Intent? = null
    /**
     * lateinit, assigned in onMessageReceived and onNewToken; reading it before either has run
     * throws UninitializedPropertyAccessException, and showNotification reads it for
     * "percent_off".
     */
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil

    /**
     * Posts the message's notification block under channel "12" with id 1, so each call replaces
     * the previous notification from this method. notificationType in the data map decides whether
     * an action button is added and where it leads. Tapping the body always opens WelcomeActivity.
     */
    fun showNotification(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        val notificationType = remoteMessage.data["notificationType"]
        var intent: Intent? = null
        var bigPicturePendingIntent: PendingIntent? = null
        var selectedButtonText: String

        // Channels exist only from Android O on. Creating a channel whose id already exists adds
        // no second channel, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifyManger = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // This id must match the one passed to NotificationCompat.Builder below; on Android O
            // and later a notification sent to a missing channel is not shown.
            val chan1 = NotificationChannel("12", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            chan1.enableLights(true)
            chan1.enableLights(true)
            chan1.enableVibration(true)
            chan1.shouldShowLights()
            val mVibratePattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            chan1.vibrationPattern = mVibratePattern
            notifyManger.createNotificationChannel(chan1)
        }

        // Each known type sets a button label and a target. For example, "percent_off" sends a
        // user with a non-empty saved user_id to NewPaymentActivity with intentType
        // ServicesPayment, and any other user to MainActivity. An unknown or missing type gets an
        // empty label, which later suppresses the button.
        when (notificationType) {
            "baat_to_karo" -> {
                intent = Intent(this, MainActivity::class.java)
                selectedButtonText = "Baat to karo"
            }
            "consult_astro" -> {
                intent = Intent(this, MainActivity::class.java)
                selectedButtonText = "Consult Astro"
            }
            "percent_off" -> {
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    intent = Intent(this, NewPaymentActivity::class.java)
                    intent.putExtra("intentType", "ServicesPayment")
                } else {
                    intent = Intent(this, MainActivity::class.java)
                }
                selectedButtonText = "25% Off"
            }
            else -> {
                intent = Intent(this, WelcomeActivity::class.java)
                selectedButtonText = ""
            }
        }

        // The button PendingIntent is built only when a type is present and a label was chosen.
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later PendingIntent for the same
        // activity reuse the existing one and overwrite its extras.
        if (notificationType != null)
            if (selectedButtonText != "")
                bigPicturePendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(this, WelcomeActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Uses the pushed image when one is present, else the launcher icon. downloadBitmap blocks
        // on an HTTP fetch and returns null on any failure, which leaves the notification without
        // a picture.
        var defaultBitmap : Bitmap?

        if (notification?.imageUrl != null) {
            defaultBitmap = downloadBitmap(notification.imageUrl)
        } else {
            defaultBitmap = BitmapFactory.decodeResource(resources, R.mipmap.syrevo_launcher)
        }
        // The same bitmap serves as the large icon and the expanded big picture. PRIORITY_HIGH
        // governs display only below Android O; from O on, the channel's IMPORTANCE_HIGH does.
        val notificationBuilder = NotificationCompat.Builder(this, "12")
            .setSmallIcon(R.drawable.ic_small_icon)
            .setLargeIcon(defaultBitmap)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(defaultBitmap))
            .setLargeIcon(defaultBitmap)
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)

        // Repeats the type-and-label test, so the button is added exactly when its PendingIntent
        // was created above.
        if (notificationType != null)
            if (selectedButtonText != "")
                notificationBuilder.addAction(NotificationCompat.Action(R.drawable.ic_small_icon, selectedButtonText, bigPicturePendingIntent))

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(1, notificationBuilder.build())
    }

    /**
     * Posts a text notification that opens the current notificationIntent when tapped, always with
     * id 123. Each call therefore replaces the last notification posted with that id, including
     * the in-chat fallback in onMessageReceived. An empty imageUrl selects the launcher icon, and
     * a failed download leaves no large icon.
     */
    fun showOrderNotification(title: String, message: String?, imageUrl: String) {
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity at the top is
        // reused and gets the intent through onNewIntent, instead of a new copy being stacked.
        notificationIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent: PendingIntent?
        pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        var bitmap: Bitmap? = null

        if (imageUrl.isNotEmpty())
            bitmap = downloadBitmap(Uri.parse(imageUrl))
        else
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.syrevo_launcher)

        var notificationBuilder : NotificationCompat.Builder

        // The app name plus a suffix, distinct from the "12" channel of showNotification, so the
        // two kinds of notification have separate channel settings.
        val NOTIFICATION_CHANNEL_ID = getString(R.string.app_name) + "_123"
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?

        // Notification channels are required from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)

            val mChannel: NotificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(mChannel)
        }

        notificationBuilder = NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        // BigTextStyle lets a long message expand beyond one line when the notification is opened
        // out.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        notificationBuilder.setSmallIcon(R.drawable.ic_small_icon)
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        notificationBuilder.setLargeIcon(bitmap)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setTicker(message)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setOngoing(false)
        val notification: Notification = notificationBuilder.build()
        notificationManager?.notify(123, notification)
    }

    /**
     * Lets other code preset the tap target; each branch of onMessageReceived that calls
     * showOrderNotification assigns its own first.
     */
    fun setNotificationIntent(notificationIntent: Intent?) {
        this.notificationIntent = notificationIntent
    }

    /**
     * Rebuilds the preferences helper on every message before any branch reads it. A message with
     * a notification block never reaches the data parsing below, even when it also carries data.
     */
    override fun onMessageReceived(paramRemoteMessage: RemoteMessage) {
        sharedPreferenceUtil = SharedPreferenceUtil(this)

        if (paramRemoteMessage.notification != null) {
            if (paramRemoteMessage.notification != null) {
                showNotification(paramRemoteMessage)
            }
        } else if (paramRemoteMessage.data.isNotEmpty()) {

            // Messages that Freshchat recognises are handed to its SDK and skip the app's own
            // parsing.
            val fresh = Freshchat.isFreshchatNotification(paramRemoteMessage)
            if (fresh) {
                Freshchat.handleFcmMessage(this, paramRemoteMessage)

                if (paramRemoteMessage.notification != null) {
                    if (paramRemoteMessage.notification != null) {
                        showNotification(paramRemoteMessage)
                    }
                }
            } else {
                // Only the string under the "data" key is parsed; a data message without that key
                // posts nothing.
                val firebaseNotificationModelJson = paramRemoteMessage.data["data"]
                if (firebaseNotificationModelJson != null) {
                    val gson = Gson()
                    // Parsed once; every branch below reads notificationType and message from this
                    // object.
                    val firebaseNotificationModel: FirebaseNotificationModel? = gson.fromJson(firebaseNotificationModelJson,
                            object : TypeToken<FirebaseNotificationModel>() {}.type)
                    // Shared defaults. Only the LiveNew branch assigns notificationImageUrl, so
                    // every other branch passes an empty URL and shows the launcher icon.
                    var notificationTitle = "Starwise"
                    var notificationMessage: String? = ""
                    var notificationImageUrl = ""
                    // While the stored current_activity is live_activity or chat_activity, routing
                    // is skipped and only the plain text notification in the final else is posted;
                    // otherwise the message is handled by notificationType.
                    if (sharedPreferenceUtil.getString("current_activity", "") != "live_activity" && sharedPreferenceUtil.getString("current_activity", "") != "chat_activity") {
                        // Builds a single Data entry only when astrologer id, name, image, session
                        // id and token are all non-null and non-empty; channelName and time are
                        // not checked. If any check fails, nothing is posted for this message.
                        if (firebaseNotificationModel!!.notificationType == "LiveNew") {
                            val userId = firebaseNotificationModel.astrologerId
                            val channelName = firebaseNotificationModel.channelName
                            val userName = firebaseNotificationModel.astroName
                            val pic = firebaseNotificationModel.astroImageUrl
                            val token = firebaseNotificationModel.sessionId
                            val callToken = firebaseNotificationModel.agoraToken
                            val time = firebaseNotificationModel.sessionIdCreatedDate
                            notificationMessage = firebaseNotificationModel.message
                            notificationImageUrl = pic.toString()
                            val dataList = ArrayList<Data>()
                            if (userId != "" && userName != "" && pic != "" && token != "" && callToken != "" &&
                                    userId != null && userName != null && pic != null && token != null && callToken != null) {
                                dataList.add(Data(pic, userName, callToken, userId, channelName, token, "", "", "", time))
                                val ensureConnected = LiveNewCallback(this, dataList, notificationTitle, notificationMessage, notificationImageUrl)
                                AppUtils.ensureConnected(application as ApplicationClass, ensureConnected)
                            }
                        } else if (firebaseNotificationModel!!.notificationType == "wallet_call_deduct") {
                            notificationMessage = firebaseNotificationModel.message
                            val first =
                                sharedPreferenceUtil.getBoolean("first_order", false)
                            val second =
                                sharedPreferenceUtil.getBoolean("second_order", false)
                            // first_order and second_order act as a two-step state. With first
                            // set, a deduction clears it and sets second and refresh_fragments.
                            // With only second set, it clears second. With neither set, no flag
                            // changes and no broadcast is sent. For example (first, second) goes
                            // true,false → false,true → false,false.
                            if (first) {
                                sharedPreferenceUtil.putBoolean("first_order", false)
                                sharedPreferenceUtil.putBoolean(
                                    "second_order",
                                    true
                                )
                                sharedPreferenceUtil.putBoolean(
                                    "refresh_fragments",
                                    true
                                )
                                sharedPreferenceUtil.commit()
                                val intent = Intent("CallDeducted")
                                intent.putExtra("deduct", true)
                                // LocalBroadcastManager delivers only to receivers registered for
                                // CallDeducted inside this process.
                                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                            } else if (second) {
                                sharedPreferenceUtil.putBoolean(
                                    "second_order",
                                    false
                                )
                                sharedPreferenceUtil.commit()
                                val intent = Intent("CallDeducted")
                                intent.putExtra("deduct", true)
                                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                            }
                            notificationIntent = Intent(this, OrderHistoryActivity::class.java).putExtra("orderType", "call")
                            showOrderNotification(notificationTitle, notificationMessage, notificationImageUrl)

                            // Report the call order spend as an analytics event
                            try {
                                // Analytics failures are caught and printed, so they cannot stop
                                // the wallet refresh that follows.
                                val app = getApplication() as ApplicationClass
                                val analyticsUserId = sharedPreferenceUtil.getString("user_id", "")
                                val bundle = Bundle()
                                bundle.putString("user_id", analyticsUserId)
                                bundle.putString("spend_type", "Call Order")
                                app.logEvent(bundle, "spend_virtual_currency")
                                app.trackEvent(bundle, "spend_virtual_currency")

                                val singularJson = JSONObject()
                                singularJson.put("user_id", analyticsUserId)
                                singularJson.put("spend_type", "Call Order")
                                com.singular.sdk.Singular.eventJSON("spend_virtual_currency", singularJson)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            AppUtils.refreshWalletState(this)
                        } else if (firebaseNotificationModel!!.notificationType == "wallet_deduct") {
                            notificationMessage = firebaseNotificationModel.message
                            notificationIntent = Intent(this, OrderHistoryActivity::class.java).putExtra("orderType", "chat")

                            showOrderNotification(notificationTitle, notificationMessage, notificationImageUrl)
                        } else if (firebaseNotificationModel!!.notificationType == "video_call_wallet_deduct") {
                            notificationMessage = firebaseNotificationModel.message
                            notificationIntent = Intent(this, OrderHistoryActivity::class.java).putExtra("orderType", "video")
                            showOrderNotification(notificationTitle, notificationMessage, notificationImageUrl)
                        } else if (firebaseNotificationModel!!.notificationType == "wallet_amount_added") {
                            notificationMessage = firebaseNotificationModel.message
                            notificationIntent = Intent(this, NewPaymentActivity::class.java)
                                .putExtra("intentType", "ServicesPayment")
                            showOrderNotification(notificationTitle, notificationMessage, notificationImageUrl)
                        } else if (firebaseNotificationModel!!.notificationType == "chat_accepted" || firebaseNotificationModel.notificationType == "chat_rejected" || firebaseNotificationModel.notificationType == "videocall_accepted" || firebaseNotificationModel.notificationType == "videocall_rejected") {
                            // An accepted chat or video call rings until the user answers or declines.
                            if (firebaseNotificationModel.notificationType.endsWith("_accepted")) {
                                // From Android O on, a service started this way must call
                                // startForeground soon after it starts. The whole model travels as
                                // the notificationData extra.
                                ContextCompat.startForegroundService(this, Intent(this, IncomingCallService::class.java).putExtra("notificationData", firebaseNotificationModel))
                            }
                            // All four types, accepted or rejected, are posted to the default
                            // EventBus for subscribers of FirebaseNotificationModel.
                            EventBus.getDefault().post(firebaseNotificationModel)
                        } else if (firebaseNotificationModel!!.notificationType == "notify_me") {
                            val astrologerId = firebaseNotificationModel.astrologerId
                            notificationMessage = firebaseNotificationModel.message
                            // The astrologerId from the payload is passed on so the details screen
                            // opens for that astrologer.
                            notificationIntent = Intent(this, AstrologerDetailsActivity::class.java).putExtra("astrologerId", astrologerId)
                            notificationIntent?.putExtra("stopDynamicLink", true)
                            showOrderNotification(notificationTitle, notificationMessage, notificationImageUrl)
                        } else if (firebaseNotificationModel!!.notificationType == "user_not_recharge") {
                            notificationMessage = firebaseNotificationModel.message
                            notificationIntent = Intent(this, FreeOrderActivity::class.java).putExtra("stopDynamicLink", true)
                            // free_order is stored as true before the notification is posted, so
                            // it is set even if the user never taps.
                            sharedPreferenceUtil.putBoolean("free_order", true)
                            sharedPreferenceUtil.commit()
                            showOrderNotification(notificationTitle, notificationMessage, notificationImageUrl)
                        } else {
                            // Any other or missing notificationType ends up here and opens
                            // MainActivity.
                            notificationMessage = firebaseNotificationModel.message
                            notificationIntent = Intent(this, MainActivity::class.java)
                            showOrderNotification(notificationTitle, notificationMessage, notificationImageUrl)
                        }
                    } else {
                        // Fallback while a live or chat screen is current. It uses the same
                        // channel and text style as showOrderNotification but has no content
                        // intent, so tapping it opens nothing. notificationImageUrl is still empty
                        // here, so the launcher icon is always used.
                        notificationMessage = firebaseNotificationModel!!.message
                        val bitmap: Bitmap?
                        if (notificationImageUrl.isNotEmpty()) {
                            bitmap = downloadBitmap(Uri.parse(notificationImageUrl))
                        } else {
                            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.syrevo_launcher)
                        }

                        // Notification channels are required from Android O on
                        val NOTIFICATION_CHANNEL_ID = getString(R.string.app_name) + "_123"
                        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val name = getString(R.string.app_name)

                            val mChannel: NotificationChannel = NotificationChannel(
                                NOTIFICATION_CHANNEL_ID,
                                name,
                                NotificationManager.IMPORTANCE_HIGH
                            )
                            notificationManager?.createNotificationChannel(mChannel)
                        }
                        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                            .setContentTitle(notificationTitle)
                            .setContentText(notificationMessage)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
                            .setSmallIcon(R.drawable.ic_small_icon)
                            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .setLargeIcon(bitmap)
                            .setAutoCancel(true)
                            .setTicker(notificationMessage)
                            .setWhen(System.currentTimeMillis())
                            .setOngoing(false)


                        val notification: Notification = notificationBuilder.build()
                        // Shares id 123 with showOrderNotification, so either notification
                        // replaces the other.
                        notificationManager?.notify(123, notification)

                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun downloadBitmap(uri: Uri?): Bitmap? {
            var bmp: Bitmap?
            bmp = try {
                val url = URL(uri.toString())
                val urlConnection = url.openConnection() as HttpURLConnection
                try {
                    urlConnection.setDoInput(true)
                    urlConnection.connect()
                    val inputStream = urlConnection.getInputStream()
                    // use closes the stream even when decoding throws.
                    inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    urlConnection.disconnect()
                }

            } catch (e: Exception) {
                e.toString()
                AppUtils.logLineNumber()
                null
            }
            return bmp

        }
    }

    /**
     * Registers each new token with Freshchat for its pushes and saves it under FCM_TOKEN. It also
     * assigns sharedPreferenceUtil, because this can run before any message has arrived.
     */
    override fun onNewToken(s: String) {
        val freshchat = Freshchat.getInstance(this)
        freshchat.setPushRegistrationToken(s)
        sharedPreferenceUtil = SharedPreferenceUtil(this)
        sharedPreferenceUtil.putString("FCM_TOKEN", s)
        sharedPreferenceUtil.commit()
    }
}
