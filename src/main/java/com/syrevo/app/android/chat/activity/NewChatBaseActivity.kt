/*
 * Runs a timed chat with an astrologer over Sendbird: it connects the user, loads the group
 * channel, pages messages into ChatMessageAdapter, and sends text, photo, gallery and
 * recorded-audio messages as pending rows that the send callbacks later resolve. Session values
 * such as channel url, order id and deduction type are read from shared preferences in onCreate,
 * and a countdown timer driven by wallet balance and astrologer price decides how many minutes
 * remain. When a new chat stops, ChatEndService is started with the time left and used, and a
 * local "Deducted" broadcast is awaited; on a later resume the service is told to stop and the
 * channel is reconnected and reloaded. A Firebase value listener is attached on resume and removed
 * on stop, and ending the chat goes through sendDeductRequest, the recharge page or the astrologer
 * details screen. Most senders return silently while mChannel is still null, so
 * connectAndLoadChannel must have completed first.
 */
package com.syrevo.app.android.chat.activity

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonParser
import com.library.extensions.debugLog
import com.library.extensions.gone
import com.library.extensions.visible
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.chat.adapter.ChatMessageAdapter
import com.syrevo.app.android.chat.adapter.ChatScrollObserver
import com.syrevo.app.android.chat.utils.ChatFileUtils
import com.syrevo.app.android.chat.utils.FileResult
import com.syrevo.app.android.databinding.ChatScreenBinding
import com.syrevo.app.android.databinding.DialogAudioBinding
import com.syrevo.app.android.databinding.DialogChatBinding
import com.syrevo.app.android.databinding.DialogChatProgressBinding
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.DataPlan
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.model.ProductList
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.services.ChatEndService
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.BackgroundLauncher
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.onBackPressedMethod
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.Locale
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Call

/**
 * The lateinit fields binding, mChatAdapter and mChatAdapterObserver are never assigned in this
 * class, so they must be set before any method that touches them runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
open class NewChatBaseActivity : BaseActivity() {
    lateinit var binding: ChatScreenBinding
    /**
     * Acts once per registration. On the "Deducted" broadcast it refreshes the wallet, unregisters
     * itself so later broadcasts are ignored until onStop registers it again, and then disconnects
     * Sendbird.
     */
    private val deductReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            AppUtils.refreshWalletState(this@NewChatBaseActivity)
            LocalBroadcastManager.getInstance(this@NewChatBaseActivity).unregisterReceiver(this)
            SendbirdChat.requireChatMain(true).disconnect(
                com.sendbird.android.ActionRunnable(com.sendbird.android.ActionRunnable(this@NewChatBaseActivity, 1), 0)
            )
        }
    }
    lateinit var mChatAdapter: ChatMessageAdapter
    var timerStarted = false
    lateinit var mChatAdapterObserver: ChatScrollObserver
    var newChat: Boolean = false
        private set
    /**
     * Counts onResume calls. It is 1 on the first showing and above 1 on every return, which is
     * how onResume tells a return visit from the initial start.
     */
    private var firstResume: Int = 0
    var mChannel: GroupChannel? = null
        private set
    /**
     * Countdown length in milliseconds handed to ChatCountdownTimer. For example, addRechargeTime
     * turns 18 minutes into 18 * 60000 = 1,080,000.
     */
    var counter: Long = 0
    var mIsTyping: Boolean = false
        private set
    /**
     * One player is shared by the recording preview and the chat audio rows. startPlayer assigns a
     * new one and releasePlayer releases it and nulls it.
     */
    private var mPlayer: MediaPlayer? = null
    /**
     * Non-null only while a recording is running; stopRecording stops it, releases it and clears
     * it.
     */
    private var mRecorder: MediaRecorder? = null
    private lateinit var mFileName: String
    var minutesLeft: Long = 0
    /**
     * Together with lastPosition, tells whether a chat audio row is playing and which adapter
     * position started it.
     */
    private var isPlay = false
    var replyMessageActive: Boolean = false
    var positiona: Int = 0
    var dbReference: DatabaseReference? = null
    var typingStatusListener: ChatEventListener? = null
    /**
     * Seconds of chat already used. addRechargeTime subtracts it, and sendDeductRequest falls back
     * to it when no chat_start_time_user was stored.
     */
    var timeConsumed: Int = 0
    var swipeBack = false
    var viewUpdateListener: ChatActionListener? = null
    /**
     * Set to a fresh MediaStore row just before the camera is launched; the TakePicture result
     * reads the photo back from this uri.
     */
    private var cameraUri: Uri? = null
    /**
     * Set through markChatAlreadyEnded. Once true, onResume cancels the timer and shows the
     * chat-ended dialog instead of reconnecting.
     */
    private var chatAlreadyEnded = false
    var timeOut = false
        private set
    var chatKilled = false
        private set
    var alreadyEndedByAstrologer = false
        private set
    var userUUID = ""
        private set
    var userAccessToken = ""
        private set
    var channelUrl = ""
        private set
    var astrologerName: String? = ""
        private set
    var astrologerPrice = 0
        private set
    var astroImage: String? = ""
        private set
    var astroId = "0"
    private var firstMessageSent = false
    /**
     * Fixed keys under which the channel handler and the connection handler are registered with
     * SendbirdChat.
     */
    val CHANNEL_HANDLER_ID = "channel_handler_id"
    val CONNECTION_HANDLER_ID = "connection_handler_id"
    /**
     * The message being replied to. Its id becomes the parentMessageId of the next text, file or
     * recharge message, and each send callback clears it.
     */
    var swipedMessage: BaseMessage? = null
    /**
     * Turns false once a page of older messages comes back empty.
     */
    var hasPrevious: Boolean = true
        private set
    private var userDetailsJson = ""

    /**
     * From API 33 the granular READ_MEDIA_IMAGES and READ_MEDIA_AUDIO permissions replace
     * WRITE_EXTERNAL_STORAGE. The whole array is requested at once by checkPermissionsAndPick.
     */
    private val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    /**
     * Opens the attachment chooser only if no requested permission came back denied. If any one is
     * refused nothing happens, and the user has to tap the attachment action again.
     */
    private val chatPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            var allGranted = true
            for (result in isGranted) {
                if (!result.value) allGranted = false
            }
            if (allGranted) {
                showAttachmentDialog()
            }
        }

    private var lastPosition = -1
    var timeLeft: Long = 0
    private var sendBirdDeductApiCall: Call<FollowUnfollowModel>? = null
    private val playbackStates = mutableMapOf<Long, Boolean>()
    private var progressChatDialog: Dialog? = null

    /**
     * Foreground is set back to true first, because the camera branch of showAttachmentDialog set
     * it to false before leaving the app.
     */
    private val startForCameraResult =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { result ->
            if (SendbirdChat.isInitialized()) {
                SendbirdChat.setAppInForeground(true)
            }
            if (result == true) {
                try {
                    // From Android Q a Bitmap is decoded with ImageDecoder; older versions use the
                    // MediaStore helper. Both read the same cameraUri that the camera wrote to.
                    val rotatedBitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val source = ImageDecoder.createSource(contentResolver, cameraUri!!)
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(contentResolver, cameraUri)
                    }

                    // Fix the rotation using the EXIF data
                    val correctedBitmap = AppUtils.rotateBitmapByExif(
                        rotatedBitmap,
                        cameraUri!!,
                        this@NewChatBaseActivity
                    )

                    // Compression may return null. The two branches below handle that case
                    // differently.
                    val compressedBitmap = ChatFileUtils.compressBitmap(correctedBitmap)

                    var finalUri: Uri? = null
                    // From Q the picture is saved even when compression failed, falling back to
                    // the rotated bitmap. Below Q a null compressed bitmap leaves finalUri null,
                    // so nothing is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        finalUri = AppUtils.saveBitmapToMediaStore(
                            this@NewChatBaseActivity,
                            compressedBitmap ?: correctedBitmap
                        )
                    } else {
                        if (compressedBitmap != null) {
                            finalUri = AppUtils.insertBitmapImage(
                                this@NewChatBaseActivity,
                                compressedBitmap
                            )
                        }
                    }

                    // Connectivity is checked only after the image was stored. An offline user
                    // therefore keeps the saved picture, but no message is sent.
                    if (!NetworkState.isNetworkAvailable(this@NewChatBaseActivity)) {
                        AppDialogs.showNoInternetDialog(this@NewChatBaseActivity)
                        return@registerForActivityResult
                    }
                    if (finalUri != null) {
                        sendFileFromUri(finalUri)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    private val startForChooseMediaResult =
        registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { uri: Uri? ->
            SendbirdChat.setAppInForeground(true)
            if (!NetworkState.isNetworkAvailable(this)) {
                AppDialogs.showNoInternetDialog(this)
                return@registerForActivityResult
            }
            if (uri != null) {
                sendFileFromUri(uri)
            }
        }

    var rechargePlanList = arrayListOf<DataPlan>()
        private set
    var specialRechargePlanList = arrayListOf<DataPlan>()
        private set
    /**
     * Kept so fetchRechargePlans can cancel a request still in flight before it starts another.
     */
    private var plansListCall: Call<ProductList>? = null
    private var offerText = ""
    private var offerDescription = SpannableString("")
    /**
     * Defaults to "paid". The value "free" (case-insensitive) selects the free deduct endpoint,
     * hides the Chat again button and changes how finishChat leaves.
     */
    private var orderDeductType: String? = ""
    var isNormalOrder = false
        private set
    var isMessageLoading = false
    var orderId: String? = ""
        private set

    /**
     * The result callback is empty, so returning from the recharge screen triggers nothing in this
     * class.
     */
    private var rechargeLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and keeps the chat out of screen recordings and non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val intent = this.intent
        val extra = intent.extras
        // A missing extras bundle or a missing NEW_CHAT key both leave newChat false, which turns
        // off the service, timer and Firebase handling tied to it.
        newChat = extra?.getBoolean("NEW_CHAT", false) ?: false
        astrologerName = sharedPreferenceUtil.getString("chat_astrologer_name", "")
        astroImage = sharedPreferenceUtil.getString("chat_astrologer_image", "")
        channelUrl = sharedPreferenceUtil.getString("CHANNEL_URL", "").toString()
        userUUID = sharedPreferenceUtil.getString("USER_UUID", "").toString()
        userAccessToken = sharedPreferenceUtil.getString("USER_ACCESS_TOKEN", "").toString()
        orderDeductType = sharedPreferenceUtil.getString("order_deduction_type", "paid")
        userName = sharedPreferenceUtil.getString("user_name", "").toString()
        orderId = sharedPreferenceUtil.getString("ORDER_ID", "")
        userId = sharedPreferenceUtil.getString("user_id", "").toString()
        val isFirstOrder = sharedPreferenceUtil.getBoolean("first_order", false)
        val isSecondOrder = sharedPreferenceUtil.getBoolean("second_order", false)
        // True only when neither the first_order nor the second_order flag is set. For example,
        // first_order=false and second_order=true gives false.
        isNormalOrder = isFirstOrder == false && isSecondOrder == false

        onBackPressedMethod(EndChatClickAction(this), false)
    }

    /**
     * While ChatEndService reports that it is running, local cleanup is skipped so the service can
     * finish the session. The receiver is still unregistered either way.
     */
    override fun onDestroy() {
        if (!ChatEndService.isRunningChatService()) {
            progressChatDialog?.dismiss()
            sharedPreferenceUtil.putString("current_activity", "")
            sharedPreferenceUtil.save()
            cancelTimer()
            if (newChat) {
                // The order id is stored so that a chat left without a proper end can be
                // recognised from preferences later.
                sharedPreferenceUtil.putString("chat_channel_left_order_id", orderId.toString())
                sharedPreferenceUtil.save()
                sendBirdDeductApiCall?.cancel()
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deductReceiver)
        super.onDestroy()
    }

    /**
     * On a return visit the running ChatEndService is sent service_stop=true, which undoes the
     * start made in onStop.
     */
    override fun onResume() {
        super.onResume()
        firstResume++

        if (newChat) {
            if (firstResume > 1) {
                val intent = Intent(this, ChatEndService::class.java)
                intent.putExtra("service_stop", true)
                if (app.isChatServiceStarted()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(this, intent)
                    } else {
                        startService(intent)
                    }
                }
            }

            if (chatAlreadyEnded) {
                Utils.customLog("NewChatBaseActivity", "test", Utils.getCurrentLine())
                cancelTimer()
                if (!isFinishing) {
                    showChatDialog(getString(R.string.chat_end_msg), true, true, false)
                }
            } else {
                Utils.customLog("NewChatBaseActivity", "test", Utils.getCurrentLine())
                // Reconnect and reload only on return visits, and only once SendbirdChat is
                // initialized.
                if (firstResume > 1 && SendbirdChat.isInitialized()) {
                    // The connection handler is registered again with an empty action before
                    // reconnecting, so only the reload below refreshes the message list.
                    connectSendbird(NoOpAction)
                    SendbirdChat.requireChatMain(true).reconnect()
                    reloadMessages()
                }

                // Each resume creates a new listener. onStop removes the one stored in
                // valueEventListener.
                attachFirebaseListener()
            }
        }
    }

    override fun onStop() {
        try {
            // Only new chats attach a listener in onResume. For other chats the !! throws and the
            // catch ends the block, which has nothing else to do then.
            dbReference?.removeEventListener(valueEventListener!!)
            if (newChat) {
                setTyping(false)
                // The receiver is unregistered before it is registered again, so repeated stops
                // never leave two registrations that would each run on one broadcast.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(deductReceiver)
                LocalBroadcastManager.getInstance(this).registerReceiver(deductReceiver, IntentFilter("Deducted"))

                val intent = Intent(this, ChatEndService::class.java)
                intent.putExtra("service_stop", false)
                // The time left is passed as an Int, so values above Int.MAX_VALUE would wrap. The
                // service receives both the remaining time and the seconds consumed.
                intent.putExtra("time_left", timeLeft.toInt())
                intent.putExtra("time_consumed", timeConsumed)
                intent.putExtra("orderId", orderId)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, intent)
                } else {
                    startService(intent)
                }
            }
        } catch (e: Exception) {
            Utils.customLog("NewChatBaseActivity", "test", Utils.getCurrentLine())
        }
        super.onStop()
    }

    /**
     * The timer starts from the current counter in milliseconds. Callers must set counter first,
     * as addRechargeTime does.
     */
    fun startCountdown(chatTimer: TextView, chatEndTv: TextView) {
        val counter = this.counter
        setCTimer(ChatCountdownTimer(chatTimer, this, chatEndTv, counter))
        getCTimer()!!.start()
    }

    fun cancelTimer() {
        getCTimer()?.cancel()
    }

    /**
     * A new dialog is built only when none is showing, so repeated calls do not stack dialogs. Its
     * message stays visible only for a new chat called with showMessage true.
     */
    fun showProgressDialog(showMessage: Boolean) {
        if (isFinishing) return
        if (progressChatDialog == null || !progressChatDialog!!.isShowing) {

            progressChatDialog = Dialog(this)
            val binding = DialogChatProgressBinding.inflate(LayoutInflater.from(this))
            progressChatDialog?.setContentView(binding.root)
            progressChatDialog?.setCancelable(false)
            progressChatDialog?.window?.setBackgroundDrawableResource(R.color.transparent)

            if (newChat) {
                if (!showMessage) {
                    binding.message.visibility = View.GONE
                }
            } else {
                binding.message.visibility = View.GONE
            }
            progressChatDialog!!.show()
        }
    }

    /**
     * Guarded by isFinishing so a closing activity does not touch its window.
     */
    fun dismissChatProgressDialog() {
        if (isFinishing) return
        if (progressChatDialog != null && progressChatDialog!!.isShowing) {
            progressChatDialog?.dismiss()
        }
    }

    var userId = ""
        private set
    var userName = ""
        private set

    /**
     * Requests up to messagesLimit (30) messages older than ts and none newer, in ascending order,
     * including parent-message info for replies. Passing Long.MAX_VALUE loads the latest 30.
     */
    fun loadMessages(ts: Long) {
        val channel = mChannel ?: return
        isMessageLoading = true
        val params = com.sendbird.android.params.MessageListParams()
        params.previousResultSize = messagesLimit
        params.nextResultSize = 0
        params.reverse = false
        params.messageTypeFilter = com.sendbird.android.channel.MessageTypeFilter.ALL
        params.messagePayloadFilter = com.sendbird.android.params.common.MessagePayloadFilter(includeParentMessageInfo = true)
        channel.getMessagesByTimestamp(ts, params) { messages, e -> onMessagesLoaded(messages, e) }
    }

    /**
     * A non-empty page is prepended above the current rows. An empty page means the start of
     * history and clears hasPrevious. An error only logs and releases the loading flag.
     */
    private fun onMessagesLoaded(messages: List<BaseMessage>?, e: SendbirdException?) {
        if (e != null) {
            logSendbirdError(e)
            isMessageLoading = false
            return
        }
        if (messages != null) {
            if (messages.isNotEmpty()) {
                mChatAdapter.prependMessages(messages)
            } else {
                hasPrevious = false
            }
        }
        isMessageLoading = false
    }

    val messagesLimit = 30

    /**
     * Unlike loadMessages, this asks for up to 30 messages newer than ts and none older. It is
     * used to catch up after the last message the adapter already holds.
     */
    fun loadPreviousMessages(ts: Long, action: () -> Unit) {
        val channel = mChannel ?: return
        isMessageLoading = true
        val params = com.sendbird.android.params.MessageListParams()
        params.previousResultSize = 0
        params.nextResultSize = messagesLimit
        params.reverse = false
        params.messageTypeFilter = com.sendbird.android.channel.MessageTypeFilter.ALL
        params.messagePayloadFilter = com.sendbird.android.params.common.MessagePayloadFilter(includeParentMessageInfo = true)
        channel.getMessagesByTimestamp(ts, params) { messages, e -> onNextMessagesLoaded(action, messages, e) }
    }

    internal fun onNextMessagesLoaded(action: () -> Unit, messages: List<BaseMessage>?, e: SendbirdException?) {
        if (e != null) {
            logSendbirdError(e)
            isMessageLoading = false
            resetReloading()
            // Code 400108 gets a fixed toast about the chat possibly ended by the astrologer; any
            // other error shows its own message. Both paths call resetReloading first so
            // reloadMessages can run again.
            if (e.code == 400108) {
                showLongToast("Your chat might have been already been ended from astro side")
                return
            }
            showLongToast(e.message.toString())
            return
        }
        // When new messages arrive, action runs through RefreshThenInvokeAction after they are
        // appended. When there is nothing new, action runs at once.
        if (!messages.isNullOrEmpty()) {
            mChatAdapter.appendMessages(messages, RefreshThenInvokeAction(this, action))
        } else {
            action()
        }
        isMessageLoading = false
    }

    /**
     * Uses the same query as loadMessages, a page of up to 30 messages older than ts; message is
     * the reply whose parent should be reached.
     */
    fun loadMessagesAround(ts: Long, message: UserMessage) {
        val channel = mChannel ?: return
        isMessageLoading = true
        val params = com.sendbird.android.params.MessageListParams()
        params.previousResultSize = messagesLimit
        params.nextResultSize = 0
        params.reverse = false
        params.messageTypeFilter = com.sendbird.android.channel.MessageTypeFilter.ALL
        params.messagePayloadFilter = com.sendbird.android.params.common.MessagePayloadFilter(includeParentMessageInfo = true)
        channel.getMessagesByTimestamp(ts, params) { messages, e -> onMessagesAroundLoaded(message, messages, e) }
    }

    // Inserts the loaded messages until the parent of the given message is reached
    internal fun onMessagesAroundLoaded(message: UserMessage, messages: List<BaseMessage>?, e: SendbirdException?) {
        if (e != null) {
            logSendbirdError(e)
            isMessageLoading = false
            return
        }
        isMessageLoading = false
        if (messages != null) {
            if (messages.isNotEmpty()) {
                // Walks the page newest first, prepending each item. When an item's createdAt
                // matches the parent's, that item is prepended with true and a scroll action, and
                // the walk stops. With no match, or with no parent, the whole page is prepended
                // with IncrementReadCountAction.
                for ((index, item) in messages.reversed().withIndex()) {
                    val parentMessage = message.parentMessage
                    if (parentMessage != null && item.createdAt == parentMessage.createdAt) {
                        mChatAdapter.prependMessage(item, true, ParentMessageScrollAction(this, item))
                        return
                    }
                    mChatAdapter.prependMessage(item, false, IncrementReadCountAction(this, item, index, message))
                }
            } else {
                hasPrevious = false
            }
        }
    }

    /**
     * An empty channelUrl never reaches getChannel. Instead an invalid-arguments exception is
     * built, and the lambda passed below reports a null channel with that exception to the
     * callback.
     */
    fun loadGroupChannel(action: () -> Unit) {
        val id = channelUrl
        val callback = ChatLoadCallbackHandler(this, action)
        val channelType = ChannelType.GROUP
        if (id.isEmpty()) {
            val exception = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            com.sendbird.android.internal.log.h.w(exception.message)
            com.sendbird.android.internal.utils.m.e(callback) { it.onResult(null, exception) }
            return
        }
        GroupChannel.getChannel(id, callback)
    }

    /**
     * Ignored once the activity is finishing. A load error is reported together with the user id,
     * UUID and channel url, and then the screen closes.
     */
    fun onGroupChannelLoaded(action: () -> Unit, channel: GroupChannel?, e: SendbirdException?) {
        if (isFinishing) return
        if (e != null) {
            e.message
            val error = "SendBirdException-" + e.localizedMessage +
                    "\n                        code-" + e.code +
                    "\n                        Id-" + userId +
                    "\n                        userUUID-" + userUUID +
                    "\n                        channelUrl-" + channelUrl
            ErrorReporter.logException(error)
            finish()
            return
        }
        if (channel != null) {
            mChannel = channel
            val firstChatContent = getFirstChatContent()
            // The first chat content is sent only once per activity. firstMessageSent, set in
            // sendTextMessage, blocks a second send when the channel is loaded again.
            if (newChat && firstChatContent.isNotEmpty() && !firstMessageSent) {
                BackgroundLauncher.launchMain(UserDetailsSendCoroutine(this, firstChatContent))
            }
            // After the latest page is requested, the channel handler is registered under its
            // fixed id so live events reach ChatEventHandler.
            loadMessages(Long.MAX_VALUE)
            val handlerId = CHANNEL_HANDLER_ID
            val handler = ChatEventHandler(this)
            com.sendbird.android.internal.log.h.e("id: $handlerId, handler: $handler")
            if (handlerId.isNotEmpty()) {
                SendbirdChat.requireChatMain(true).addChannelHandler(handlerId, handler)
            }
            action()
            // A free order clears the free_order flag as soon as its channel has loaded.
            if (orderDeductType.equals("free", ignoreCase = true)) {
                sharedPreferenceUtil.putBoolean("free_order", false)
                sharedPreferenceUtil.save()
            }
        }
    }

    /**
     * If any single permission is missing, the whole array is requested and the result launcher
     * decides. The chooser opens directly only when all are already granted.
     */
    fun checkPermissionsAndPick() {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                chatPermissionLauncher.launch(permissions)
                return
            }
        }
        showAttachmentDialog()
    }

    /**
     * The uri content is copied into the cache first because the send parameters take a File. A
     * null copy result shows a toast and adds no row.
     */
    fun sendFileFromUri(uri: Uri) {
        val channel = mChannel ?: return
        // Two thumbnail sizes, 100x100 and 200x200, are requested for every file message sent here
        // and for recorded audio.
        val thumbnailSizes = arrayListOf(ThumbnailSize(100, 100), ThumbnailSize(200, 200))
        val result: FileResult? = copyUriToCache(applicationContext, uri)
        if (result == null) {
            showLongToast("File must be located in local storage.")
            return
        }

        val params = FileMessageCreateParams()
        params.file = result.file
        params.fileName = result.name
        params.fileSize = result.size
        params.thumbnailSizes = thumbnailSizes
        params.mimeType = result.mime

        // The pending message returned by the send is added at once and the list scrolls to the
        // bottom; onFileMessageSent later replaces it or confirms it.
        val message = channel.sendFileMessage(params) { sent, e -> onFileMessageSent(sent, e) }
        mChatAdapter.addPendingMessage(message)
        mChatAdapterObserver.requestScrollToBottom()
    }

    // Copies the content behind the uri into the cache directory
    private fun copyUriToCache(context: Context, uri: Uri): FileResult? {
        // The streams are kept outside the try so the finally block can close them even when
        // copying fails midway.
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor.use {
                val mimeType = context.contentResolver.getType(uri)
                if (cursor != null) {
                    val nameIndex = cursor.getColumnIndex("_display_name")
                    val sizeIndex = cursor.getColumnIndex("_size")
                    if (cursor.moveToFirst()) {
                        // Name and size come from the provider's _display_name and _size columns.
                        // The size is cut to Int, and a missing size column makes getLong throw,
                        // which ends in the catch and returns null.
                        var fileName = cursor.getString(nameIndex)
                        val size = cursor.getLong(sizeIndex).toInt()
                        // With no display name, a name is made from the uri hash and an extension.
                        // For example, hash 12345 with type image/jpeg gives "Temp_12345.jpg".
                        if (fileName.isNullOrEmpty()) {
                            val hashCode = uri.hashCode()
                            val extension = if (uri.scheme == "content") {
                                val type = context.contentResolver.getType(uri)
                                if (type != null) {
                                    MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                                        ?: ChatFileUtils.getExtensionFromUri(uri)
                                } else {
                                    ChatFileUtils.getExtensionFromUri(uri)
                                }
                            } else {
                                ChatFileUtils.getExtensionFromUri(uri)
                            }
                            fileName = "Temp_" + hashCode + "." + extension
                        }
                        // Only the last path segment is kept. The canonical-path check below then
                        // returns null for any name that would resolve outside cacheDir.
                        fileName = File(fileName).name
                        val file = File(context.cacheDir, fileName)
                        if (!file.canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)) {
                            return null
                        }
                        val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                        val input = ParcelFileDescriptor.AutoCloseInputStream(descriptor)
                        inputStream = input
                        val output = FileOutputStream(file)
                        outputStream = output
                        // Copies in 1 KB chunks until read returns -1. An existing cache file of
                        // the same name is overwritten.
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                        }
                        // The returned size is the provider's byte count, not the number of bytes
                        // copied.
                        return FileResult(file, size, mimeType, fileName)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a cursor with no rows or a null cursor, ends with a null
            // result and no file message.
            e.printStackTrace()
            Log.e(e.localizedMessage, "File not found.")
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        return null
    }

    /**
     * The reply bar is hidden and swipedMessage cleared whether the send succeeded or not. On
     * failure the pending row is replaced so it shows as failed.
     */
    private fun onFileMessageSent(message: FileMessage?, e: SendbirdException?) {
        mChatAdapter.chatActivity.binding.messageToReplyCl.gone()
        swipedMessage = null
        if (e != null) {
            logSendbirdError(e)
            mChatAdapter.replacePendingMessage(message)
            return
        }
        // A successful file message is handed to AddMessageCoroutine on the IO launcher; the !!
        // relies on Sendbird returning a message when there is no error.
        BackgroundLauncher.launchIo(AddMessageCoroutine(this, message!!))
    }

    /**
     * The three options are matched by position: 0 records audio, 1 takes a photo, 2 picks from
     * the gallery. Reordering the array changes which branch runs.
     */
    fun showAttachmentDialog() {
        val optionsList: Array<String> =
            arrayOf(
                getString(R.string.audio),
                getString(R.string.camera),
                getString(R.string.gallery)
            )
        val builder = AlertDialog.Builder(this)
        builder.setItems(
            optionsList
        ) { dialog: DialogInterface?, which: Int ->
            when (which) {
                0 -> {
                    releasePlayer()
                    // Recording needs both the media permission for the running API level and
                    // RECORD_AUDIO. If either is missing, checkPermissionsAndPick requests the
                    // whole set.
                    val hasMediaPermission1 =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ContextCompat.checkSelfPermission(
                                this, Manifest.permission.READ_MEDIA_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        } else {
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        }
                    val hasMediaPermission =
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    if (hasMediaPermission1 && hasMediaPermission) {
                        // Recordings go to the app's external files directory, with an
                        // AppRecording subfolder below Android Q. The directory is created if it
                        // does not exist.
                        val dir: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File(getExternalFilesDir(null).toString())
                        } else {
                            File(getExternalFilesDir(null)?.absolutePath, "AppRecording")
                        }
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val millis = System.currentTimeMillis()
                        val millisString = millis.toString()
                        // The file name uses only the last four digits of the current millis. For
                        // example, 1700000001234 gives "audio_file_1234.mp3", so names repeat and
                        // overwrite every 10 seconds.
                        val millisLast4 = if (millisString.length > 4)
                            millisString.substring(millisString.length - 4)
                        else
                            millisString

                        compactFileName = "audio_file_" + millisLast4 + ".mp3"
                        try {
                            dir.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        mFileName = dir.absolutePath + "/" + compactFileName

                        // From API 31 the recorder is built with this context, as the no-argument
                        // constructor is deprecated there.
                        val recorder =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
                        mRecorder = recorder
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                        mRecorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                        mRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        mRecorder?.setOutputFile(mFileName)

                        // If prepare or start fails, a toast is shown and the branch returns
                        // before the dialog exists, leaving mRecorder set.
                        try {
                            mRecorder?.prepare()
                            mRecorder?.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showLongToast(getString(R.string.audio_recording_error_message))
                            e.message
                            return@setItems
                        }
                        // Holds the preview state shared with the play button. true means the next
                        // tap starts playback, false means the next tap stops it.
                        val playing = Ref.BooleanRef()
                        playing.element = true

                        val dialog = Dialog(this)
                        val binding = DialogAudioBinding.inflate(LayoutInflater.from(this))
                        dialog.setContentView(binding.root)
                        dialog.setCancelable(false)
                        // Stopping swaps the stop button for play and send, so a recording can
                        // only be sent or previewed after stopRecording has run.
                        binding.btStopAudio.setOnClickListener {
                            binding.lavAudioRecording.pauseAnimation()
                            binding.btStopAudio.gone()
                            binding.btPlayAudio.visible()
                            binding.btSendAudioFile.visible()
                            binding.txtSpeakAudio.gone()
                            stopRecording()
                        }
                        binding.btSendAudioFile.setOnClickListener {
                            sendRecordedAudio(dialog)
                        }
                        binding.btPlayAudio.setOnClickListener {
                            togglePreviewPlayback(binding.btPlayAudio, binding.lavPlayAudioRecording, playing)
                        }
                        binding.btClose.setOnClickListener(
                            DialogActionClickListener(
                                this,
                                dialog
                            )
                        )
                        val window = dialog.window
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                    } else {
                        checkPermissionsAndPick()
                    }
                }
                1 -> {
                    // Sendbird is told the app is in the background before the camera opens. The
                    // camera result callback sets it back.
                    SendbirdChat.setAppInForeground(false)
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.TITLE, "New Picture")
                    values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
                    // A MediaStore row is inserted so the camera has a target uri. If the insert
                    // returns null, the !! throws here.
                    cameraUri =
                        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    startForCameraResult.launch(cameraUri!!)
                }
                2 -> {
                    SendbirdChat.setAppInForeground(false)
                    startForChooseMediaResult.launch(arrayOf("image/*"))
                }
            }
        }
        builder.create().show()
    }

    /**
     * The dialog is closed and any preview playback is released before the recording is read from
     * mFileName.
     */
    private fun sendRecordedAudio(dialog: Dialog) {
        dialog.dismiss()
        releasePlayer()
        Uri.fromFile(File(mFileName))
        if (mChannel != null) {
            val thumbnailSizes = arrayListOf(ThumbnailSize(100, 100), ThumbnailSize(200, 200))
            val file = File(mFileName)
            val path: Path? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) file.toPath() else null
            // The MIME type is probed from the file from API 26 only. Older devices, and probe
            // failures, send an empty type.
            val mimeType: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Files.probeContentType(path)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            } else {
                ""
            }
            // Size is sent in bytes here, like the provider's byte count the gallery path sends.
            val fileSize = file.length().toInt()
            if (mFileName == "") {
                showLongToast(getString(R.string.file_storage_error_message))
            } else {
                val params = FileMessageCreateParams()
                params.file = file
                params.fileName = compactFileName
                params.fileSize = fileSize
                params.thumbnailSizes = thumbnailSizes
                params.mimeType = mimeType
                val message = mChannel?.sendFileMessage(params) { sent, e -> onFileMessageSent(sent, e) }
                mChatAdapter.addPendingMessage(message)
                mChatAdapterObserver.requestScrollToBottom()
            }
        }
    }

    /**
     * Starts or stops the preview depending on playing, keeping the animation and the button label
     * in step with it.
     */
    private fun togglePreviewPlayback(button: Button, animationView: LottieAnimationView, playing: Ref.BooleanRef) {
        animationView.visibility = View.VISIBLE
        if (playing.element) {
            playing.element = false
            animationView.playAnimation()
            button.text = resources.getString(R.string.stop)
            startPlayer(mFileName)
        } else {
            playing.element = true
            animationView.pauseAnimation()
            button.text = resources.getString(R.string.play)
            releasePlayer()
        }
        // The completion listener is attached only when a player exists, which means only after a
        // start. A stop has already nulled mPlayer.
        mPlayer?.setOnCompletionListener(PlaybackCompletionListener(button, animationView, this, playing))
    }

    /**
     * Only one audio row plays at a time. Tapping the playing row stops it, and tapping another
     * row while one plays just shows a toast and leaves the first one playing.
     */
    fun playAudioMessage(
        message: FileMessage,
        playButton: ImageView,
        position: Int,
        stringData: String?
    ) {
        // Messages whose url is empty are ignored.
        if (message.url.isNotEmpty()) {
            if (!isPlay) {
                isPlay = true
                lastPosition = position
                updatePlayIcon(playButton, stringData, false)
                startPlayer(message.url)
            } else {
                if (lastPosition == position) {
                    isPlay = false
                    updatePlayIcon(playButton, stringData, true)
                    releasePlayer()
                    // Keyed by the message id and pushed to the adapter so the row redraws in the
                    // stopped state.
                    playbackStates[message.messageId] = true
                    // The stopped state is stored per message id and pushed to the adapter, then
                    // the row is redrawn so its icon resets.
                    mChatAdapter.setPlaybackStates(playbackStates)
                    mChatAdapter.notifyItemChanged(lastPosition)
                } else {
                    isPlay = true
                    showLongToast(getString(R.string.stop_current_recording))
                }
            }
            // When playback ends on its own, the player is released and the row that started it is
            // marked stopped. The icon passed in is reset only if it belongs to the same position.
            mPlayer?.setOnCompletionListener {
                isPlay = false
                releasePlayer()
                playbackStates[message.messageId] = true
                mChatAdapter.setPlaybackStates(playbackStates)
                mChatAdapter.notifyItemChanged(lastPosition)
                if (lastPosition == position) {
                    updatePlayIcon(playButton, stringData, true)
                    return@setOnCompletionListener
                }
                if (!isFinishing) {
                    mChatAdapter.notifyItemChanged(lastPosition)
                }
            }
        }
    }

    /**
     * sender "me" selects the orange icons and anything else the grey ones. isPaused chooses
     * between the play and pause shapes.
     */
    fun updatePlayIcon(view: ImageView, sender: String?, isPaused: Boolean) {
        val icon = when (isPaused) {
            true -> if (sender == "me") R.drawable.ic_orange_play else R.drawable.ic_grey_play
            false -> if (sender == "me") R.drawable.ic_orange_pause else R.drawable.ic_grey_pause
        }
        view.setBackgroundResource(icon)
    }

    /**
     * Preparation is asynchronous and playback starts in onPrepared, so the call returns before
     * sound starts. An IOException shows a toast.
     */
    fun startPlayer(fileName: String) {
        val player = MediaPlayer()
        mPlayer = player
        try {
            player.setDataSource(fileName)
            // Starting in the prepared listener avoids calling start on a player that is still
            // preparing.
            player.setOnPreparedListener { it.start() }
            mPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            showLongToast(getString(R.string.media_player_error_message))
        }
    }

    fun releasePlayer() {
        if (mPlayer != null) {
            mPlayer?.release()
            mPlayer = null
        }
    }

    /**
     * Stop must come before release. The field is cleared so a second call does nothing.
     */
    fun stopRecording() {
        val recorder = mRecorder
        if (recorder != null) {
            recorder.stop()
            mRecorder!!.release()
            mRecorder = null
        }
    }

    /**
     * Stored so onStop can remove exactly the listener that onResume added.
     */
    private var valueEventListener: ValueEventListener? = null

    /**
     * The listener watches the whole "chat" node. EndedByAstrologerListener receives every change
     * below it while the screen is visible.
     */
    fun attachFirebaseListener() {
        valueEventListener = EndedByAstrologerListener(this)
        // The same instance ApplicationClass.initChatListener and the chat start and end writers
        // use.
        dbReference = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("chat")
        dbReference?.addValueEventListener(valueEventListener!!)
    }

    /**
     * Set in the audio branch of showAttachmentDialog before recording. sendRecordedAudio reads it
     * as the file name sent to Sendbird.
     */
    private lateinit var compactFileName: String

    fun sendTextMessage(message: String, isFirst: Boolean) {
        val channel = mChannel ?: return
        val params: UserMessageCreateParams = if (isFirst) {
            // The stored first-chat JSON is attached unchanged as the message data, and its "Name"
            // field replaces userName. An empty string leaves userName empty.
            userName = sharedPreferenceUtil.getString("FIRST_CHAT_CONTENT_JSON", "").toString()
            userDetailsJson = userName
            userName = if (userName.isNotEmpty()) {
                val jsonObject = JsonParser.parseString(userName).asJsonObject
                jsonObject["Name"].asString
            } else {
                ""
            }
            // Marked before the send completes, so a failed first message is not sent again by
            // onGroupChannelLoaded.
            firstMessageSent = true
            UserMessageCreateParams().apply {
                this.message = message.trim()
                data = userDetailsJson
                // parentMessageId is 0 when no message was swiped, and the reply target's id
                // otherwise.
                parentMessageId = swipedMessage?.messageId ?: 0L
            }
        } else {
            UserMessageCreateParams().apply {
                this.message = message.trim()
                parentMessageId = swipedMessage?.messageId ?: 0L
            }
        }
        // The pending message from sendUserMessage is shown immediately and the list scrolls down.
        // onUserMessageSent resolves it later.
        val pendingMessage = channel.sendUserMessage(params) { sent, e -> onUserMessageSent(sent, e) }
        mChatAdapter.addPendingMessage(pendingMessage)
        mChatAdapterObserver.requestScrollToBottom()
    }

    private fun onUserMessageSent(message: UserMessage?, e: SendbirdException?) {
        swipedMessage = null
        if (e != null) {
            logSendbirdError(e)
            // Code 900020 shows a fixed toast and returns without replacing the pending row. Other
            // errors replace it so it shows as failed.
            if (e.code == 900020) {
                showLongToast("Your chat might have been already been ended from user side")
                return
            }
            mChatAdapter.replacePendingMessage(message)
            return
        }
        // A successful message is handed to AddUserMessageCoroutine on the IO launcher, and
        // swipedMessage has already been cleared above.
        BackgroundLauncher.launchIo(AddUserMessageCoroutine(this, message!!))
    }

    /**
     * Sends a failed text message again under its request id. Its row shows pending until the
     * result marks it sent or failed. A failed file message is not sent again here and stays
     * failed.
     */
    fun resendFailedMessage(message: BaseMessage) {
        val channel = mChannel ?: return
        // Only UserMessage instances are resent, and the same callback as a normal send resolves
        // the returned pending message.
        if (message is UserMessage) {
            val pendingMessage = channel.resendMessage(message) { sent, e -> onUserMessageSent(sent, e) }
            mChatAdapter.replacePendingMessage(pendingMessage)
        }
    }

    /**
     * isFromChat, hold and hold5 are passed to both button listeners. When hold is true the dialog
     * is shaped as a recharge offer, and hold5 picks the low-balance text over the
     * astrologer-ended text.
     */
    fun showChatDialog(message: String?, isFromChat: Boolean, hold: Boolean, hold5: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(this)
        val binding = DialogChatBinding.inflate(inflater)
        dialog.setContentView(binding.root)

        // The dialog takes 90% of the screen width. For example, 1080 px gives 972.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (newChat) {
            AppUtils.refreshWalletState(this)
        }

        binding.chatDialogOfferTv.text = offerTag
        binding.tvMessage.text = message

        binding.btnNo.setOnClickListener(
            ConfirmDialogClickListener(dialog, hold, binding, this, isFromChat, hold5)
        )

        binding.btnYes.setOnClickListener(
            ConfirmDialogClickListener(hold, binding, dialog, this, isFromChat, hold5)
        )

        binding.btnDismiss.setOnClickListener {
            dialog.dismiss()
        }

        // Country code 91 shows the offer tag and image. Any other country hides them and uses a
        // generic recharge sentence as the description.
        if (hold) {
            val countryCode = sharedPreferenceUtil.getString("country_code", "91")
            if (countryCode.toString() == "91") {
                binding.chatDialogOfferTv.visible()
                binding.chatDialogOfferIv.visible()
            } else {
                offerDescription =
                    SpannableString("Exciting recharge offers are available.")
                binding.chatDialogOfferTv.gone()
                binding.chatDialogOfferIv.gone()
            }
            // The description appears only when it has more than one character. The empty default
            // hides the message view.
            if (offerDescription.length > 1) {
                binding.tvMessage.text = offerDescription
            } else {
                binding.tvMessage.gone()
            }
            // Only the first character is title-cased with the default locale; the rest of the
            // string is kept.
            binding.btnNo.text = getString(R.string.chat_again).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            binding.btnYes.text = getString(R.string.recharge)

            if (orderDeductType.equals("free", ignoreCase = true)) {
                binding.btnNo.gone()
            }

            // The ended message is pushed to the chat screen through updateMessageAt: 0 for low
            // balance, 1 for ended by the astrologer.
            if (hold5) {
                updateMessageAt(0)
            } else {
                updateMessageAt(1)
            }
        }

        dialog.show()
    }

    /**
     * A free order flips the flags so the next order counts as the second, paid one, then opens
     * MainActivity and clears the task. Any other order simply finishes.
     */
    fun finishChat() {
        if (!isFinishing && orderDeductType.equals("free", ignoreCase = true)) {
            sharedPreferenceUtil.putBoolean("first_order", false)
            sharedPreferenceUtil.putString("order_deduction_type", "paid")
            sharedPreferenceUtil.putBoolean("second_order", true)
            sharedPreferenceUtil.save()
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            startActivity(intent)
            finishAffinity()
            return
        }
        finish()
    }

    fun sendDeductRequest() {
        if (NetworkState.isNetworkAvailable(this)) {
            val chatStartTimeUser = sharedPreferenceUtil.getLong("chat_start_time_user", 0L)
            // Elapsed seconds come from the stored start time when there is one. For example, a
            // start 125,000 ms ago gives 125.
            val timeConsumed = if (chatStartTimeUser == 0L) {
                timeConsumed
            } else {
                ((System.currentTimeMillis() - chatStartTimeUser) / 1000).toInt()
            }

            var chatDuration = timeConsumed
            // Chats shorter than 10 seconds are billed as 0. For example, 8 seconds is sent as
            // "0", while 125 seconds is sent as "125".
            if (chatDuration < 10) chatDuration = 0

            val params = WeakHashMap<String, String?>()
            params["fromUserId"] = sharedPreferenceUtil.getString("user_id", "")
            params["toUserId"] = astroId
            params["chatDuration"] = chatDuration.toString()
            params["orderId"] = orderId
            params["chatEndByAstrologer"] = "false"
            // A "paid" order calls sendBirdDeduct; any other value calls sendBirdDeductFree. Both
            // use the same parameters and token.
            val call: Call<FollowUnfollowModel> = if (orderDeductType.equals("paid", ignoreCase = true)) {
                val endApiCall = RetrofitClient.createApi()
                endApiCall.sendBirdDeduct(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    params
                )
            } else {
                val endApiCall = RetrofitClient.createApi()
                endApiCall.sendBirdDeductFree(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    params
                )
            }
            // The call is kept so onDestroy can cancel it for a new chat. EndChatCallback handles
            // the reply.
            sendBirdDeductApiCall = call
            call.enqueue(EndChatCallback(this))
            return
        }
        // Offline, the progress dialog shown by handleChatExit is dismissed and no request is
        // made.
        dismissChatProgressDialog()
        AppDialogs.showNoInternetDialog(this)
    }

    fun openRechargePage() {
        val intent = Intent(this, NewPaymentActivity::class.java)
        intent.putExtra(
            "deductionType",
            sharedPreferenceUtil.getString("order_deduction_type", "paid")
        )
        intent.putExtra(
            "intentType",
            "Recharge"
        )
        // The current deduction type is read again from preferences instead of the field, so a
        // change made by finishChat is seen.
        rechargeLauncher.launch(intent)
    }

    /**
     * The handler wraps action and is registered under the fixed connection id each time this
     * runs.
     */
    fun connectSendbird(action: () -> Unit) {
        val id = CONNECTION_HANDLER_ID
        val handler = ChannelCallbacks(this, action)
        com.sendbird.android.internal.log.h.e("id: $id, handler: $handler")
        if (id.isEmpty()) {
            return
        }
        SendbirdChat.requireChatMain(true).addConnectionHandler(
            id,
            handler
        )
    }

    fun connectAndLoadChannel(action: () -> Unit) {
        SendbirdChat.setAppInForeground(false)
        connectSendbird(action)
        // Only CLOSED starts a connection and only OPEN loads the channel right away. Any other
        // state does nothing here beyond the handler registered above.
        when (SendbirdChat.connectionState) {
            ConnectionState.CLOSED -> {
                val userUUID = this.userUUID
                val userAccessToken = this.userAccessToken
                val handler = ChatConnectionHandler(this)
                com.sendbird.android.internal.log.h.e("-- isInitialized=" + SendbirdChat.isInitialized())
                if (!SendbirdChat.isInitialized()) {
                    com.sendbird.android.internal.log.h.k("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
                    // Calling this before SendbirdChat.init throws a RuntimeException instead of
                    // failing quietly.
                    throw RuntimeException("SendbirdChat instance hasn't been initialized.")
                }
                if (userUUID.isEmpty()) {
                    com.sendbird.android.internal.utils.m.e(handler, com.sendbird.android.UserIdEmptyLambda)
                    return
                }
                // System.nanoTime gives each connect attempt its own request id, which is passed
                // both to connect and to its callback.
                val requestId = System.nanoTime().toString()
                SendbirdChat.requireChatMain(true).connect(
                    userUUID,
                    userAccessToken,
                    requestId,
                    com.sendbird.android.UserResultCallback(handler, requestId)
                )
            }
            ConnectionState.OPEN -> loadGroupChannel(action)
            else -> {}
        }
    }

    /**
     * Collects the message, code, user id and UUID into one string for ErrorReporter. Unlike
     * onGroupChannelLoaded, it leaves out the channel url.
     */
    fun logSendbirdError(e: SendbirdException) {
        val errorMessage = e.localizedMessage
        val errorCode = e.code

        val userId = userId
        val userUUID = userUUID
        val error = "SendBirdException-" + errorMessage +
                "\n                                    code-" + errorCode +
                "\n                                    Id-" + userId +
                "\n                                    userUUID-" + userUUID
        ErrorReporter.logException(error)
    }

    /**
     * mIsTyping mirrors the last request. With no channel nothing is sent and the flag stays as it
     * was.
     */
    fun setTyping(typing: Boolean) {
        val channel = mChannel ?: return
        if (typing) {
            mIsTyping = true
            channel.startTyping()
        } else {
            mIsTyping = false
            channel.endTyping()
        }
    }

    /**
     * The reloading flag keeps overlapping reloads out. It is cleared in the catch here, on an
     * error in onNextMessagesLoaded, or by resetReloading.
     */
    fun reloadMessages() {
        if (NetworkState.isNetworkAvailable(this)) {
            if (!reloading) {
                if (mChatAdapter.getBaseMessages().isNotEmpty()) {
                    try {
                        reloading = true
                        // Newer messages are fetched from the createdAt of the adapter's last
                        // item, and RestoreChatSessionAction runs afterwards.
                        if (mChatAdapter.getBaseMessages().lastOrNull() != null) {
                            val lastMessage = mChatAdapter.getBaseMessages().lastOrNull() as BaseMessage?
                            loadPreviousMessages(lastMessage!!.createdAt, RestoreChatSessionAction(this))
                        } else {
                            val tempLastMessage = mChatAdapter.getBaseMessages()[
                                mChatAdapter.getBaseMessages().size - 2
                            ] as BaseMessage?
                            loadPreviousMessages(tempLastMessage!!.createdAt, RefreshChatSessionAction(this))
                        }
                    } catch (e: Exception) {
                        reloading = false
                    }
                }
            }
        } else {
            if (!isFinishing) {
                AppDialogs.showNoInternetDialog(this)
            }
        }
    }

    private var reloading: Boolean = false

    fun resetReloading() {
        reloading = false
    }

    /**
     * The progress dialog is shown and typing ended first. A call from neither the service nor the
     * chat dialog goes to sendDeductRequest. Otherwise isPositive chooses between the recharge
     * page and the astrologer details screen, which also clears the task.
     */
    fun handleChatExit(isFromService: Boolean, isFromChat: Boolean, isPositive: Boolean) {
        showProgressDialog(false)
        setTyping(false)

        if (!isFromService) {
            if (isFromChat) {
                if (isPositive) {
                    openRechargePage()
                } else {
                    val intent = Intent(
                        this,
                        AstrologerDetailsActivity::class.java
                    )
                    intent.putExtra("astrologerId", astroId)
                    intent.putExtra("fromChat", true)
                    startActivity(intent)
                    finishAffinity()
                }
            } else {
                sendDeductRequest()
            }
        } else {
            if (isPositive) {
                openRechargePage()
            } else {
                val intent = Intent(
                    this,
                    AstrologerDetailsActivity::class.java
                )
                intent.putExtra("astrologerId", astroId)
                intent.putExtra("fromChat", true)
                startActivity(intent)
                finishAffinity()
            }
        }
    }

    /**
     * Codes 0 to 2 map to fixed texts and any other value to a generic one. The listener must be a
     * NewChatActivity, or the cast throws.
     */
    fun updateMessageAt(handler: Int) {
        val message: String = when (handler) {
            0 -> "Your chat has ended due to low balance."
            1 -> "Your chat has ended from astrologer side."
            2 -> "Your have ended your chat."
            else -> "Your chat has ended."
        }
        viewUpdateListener?.let { (it as NewChatActivity).showChatEnded(message) }
    }

    /**
     * Nothing is added before the channel has loaded, so a placeholder never appears above an
     * empty list.
     */
    fun showRechargePlaceholder(type: Int) {
        if (mChannel == null) return
        mChatAdapter.addRechargePlaceholder(type)
        mChatAdapterObserver.requestScrollToBottom()
    }

    /**
     * Offer text shown in the chat dialog. It is set by updateOfferText or setDefaultOfferText and
     * starts empty.
     */
    private var offerTag = SpannableString("")

    fun fetchRechargePlans() {
        if (NetworkState.isNetworkAvailable(this)) {
            // Any earlier request still running is cancelled so that only the newest reply reaches
            // RechargePlansCallback. Offline, nothing is fetched.
            plansListCall?.cancel()
            val apiInterface = RetrofitClient.createApi()
            val token = sharedPreferenceUtil.getString("token", "").toString()
            val userId = sharedPreferenceUtil.getString("user_id", "").toString()
            // The utm_install flag is sent to the server as the first-order value.
            val firstOrder = sharedPreferenceUtil.getBoolean("utm_install", false) == true
            val country = sharedPreferenceUtil.getString("country_name", "").toString()
            plansListCall = apiInterface.paymentPlan(token, userId, firstOrder, country)
            plansListCall?.enqueue(RechargePlansCallback(this))
        }
    }

    /**
     * For country code 91 the tag comes from the plan bonus, and the description reads "Get
     * ₹<coins> on recharge of ₹<amount>". Other countries get a fixed offer string.
     */
    fun updateOfferText(data: DataPlan?) {
        val offerText: CharSequence
        val country = sharedPreferenceUtil.getString("country_code", "91")
        if (country.toString() == "91") {
            offerText = AppUtils.buildPlanBonusText(data, this, "")

            offerDescription =
                SpannableString("Get ₹" + (data?.coins ?: 0) + " on recharge of ₹" + data?.amount?.toInt())
            // Enlarges the rupee sign and the coins. For coins 100 the span runs from index 4 to
            // 8, which covers "₹100".
            offerDescription.setSpan(
                RelativeSizeSpan(1.4f),
                4,
                (data?.coins ?: 0).toString().length + 5,
                0
            )
            // The second span starts at coins length + 21, where the rupee sign before the amount
            // sits. For coins 100 that is index 24.
            offerDescription.setSpan(
                RelativeSizeSpan(1.4f),
                (data?.coins ?: 0).toString().length + 21,
                (data?.amount ?: 0).toString().length + (data?.coins ?: 0).toString().length + 20,
                0
            )
        } else {
            offerText = getString(R.string.offer)
        }

        offerTag = SpannableString(offerText)
    }

    /**
     * Enlarges the first nine characters, "Upto 25% ", by 1.4 times.
     */
    fun setDefaultOfferText() {
        offerText = "Upto 25% OFF"
        offerTag = SpannableString(offerText)
        offerTag.setSpan(RelativeSizeSpan(1.4f), 0, 9, 0)
    }

    /**
     * Minutes left are the whole minutes the wallet buys, less the seconds already used. For
     * example, balance 500 at price 25 gives 20 minutes; (1200 - 90) / 60 = 18.
     */
    fun addRechargeTime() {
        val maxMinutes =
            ((sharedPreferenceUtil.getWalletBalance() / astrologerPrice).toInt() * 60 - timeConsumed) / 60
        sharedPreferenceUtil.putInt("MAX_MINUTES", maxMinutes)
        setMaxMinutes(maxMinutes)

        // The old timer is cancelled before counter is reset, so two timers never count down at
        // once.
        getCTimer()?.cancel()
        counter = (getMaxMinutes() * 60000).toLong()

        startCountdown(binding.chatTimer, binding.chatEndTv)

        // The timer restarts even without a channel, but the recharge notice is sent only once a
        // channel exists.
        val channel = mChannel ?: return
        val data = JSONObject()
            .put("minutes", maxMinutes)
            .put("type", "recharge_done_add_time")
        val params = UserMessageCreateParams().apply {
            message = "User Recharge Done"
            this.data = data.toString()
            parentMessageId = swipedMessage?.messageId ?: 0L
            customType = "recharge_done_add_time"
        }

        // The result is not read: success or failure alike only clears the swiped message.
        channel.sendUserMessage(params) { _, _ -> swipedMessage = null }
    }

    /**
     * Every session key is cleared in one save. The order's node under "chat" is deleted only if a
     * Firebase reference was attached.
     */
    fun clearChatData() {
        sharedPreferenceUtil.putString("chat_astrologer_id", "")
        sharedPreferenceUtil.putString("ORDER_ID", "")
        sharedPreferenceUtil.putString("CHANNEL_URL", "")
        sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT", "")
        sharedPreferenceUtil.putInt("MAX_MINUTES", 0)
        sharedPreferenceUtil.putString("chat_channel_left_order_id", "0")
        sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT_JSON", "")
        sharedPreferenceUtil.save()
        dbReference?.child(orderId.toString())?.removeValue()
    }

    fun fetchAstrologerDetails() {
        // astroId defaults to "0" until it is set. AstrologerDetailsCallback receives the reply.
        RetrofitClient.createApi().astrologerDetails(astroId, userId).enqueue(AstrologerDetailsCallback(this))
    }

    /**
     * A first order uses first_order_special_price when first_order_price_chat is non-zero and the
     * astrologer is active for first orders. A second order keeps second_order_price_chat only
     * when it is non-zero and that same flag is true. Every other case uses getEffectivePrice.
     */
    fun calculateAstrologerPrice(data: AstrologerDetailsModel.Data) {
        val isFirstOrder = sharedPreferenceUtil.getBoolean("first_order", false)
        val isSecondOrder = sharedPreferenceUtil.getBoolean("second_order", false)
        var price: Int
        if (isFirstOrder) {
            price = if (sharedPreferenceUtil.getInt("first_order_price_chat", 0) != 0) {
                if (data.activeForUserFirstOrder == true) {
                    sharedPreferenceUtil.getInt("first_order_special_price", 0)
                } else {
                    getEffectivePrice(data)
                }
            } else {
                getEffectivePrice(data)
            }
        } else if (isSecondOrder) {
            price = sharedPreferenceUtil.getInt("second_order_price_chat", 0)
            if (price != 0) {
                if (data.activeForUserFirstOrder != true) {
                    price = getEffectivePrice(data)
                }
            } else {
                price = getEffectivePrice(data)
            }
        } else {
            price = getEffectivePrice(data)
        }
        astrologerPrice = price
        debugLog("Price Astro ->>> $price")
    }

    /**
     * The discount rate wins when it is active. Otherwise, when onDiscount is set,
     * beforeDiscountChatPrice is used. The plain price comes last, cut to Int.
     */
    private fun getEffectivePrice(data: AstrologerDetailsModel.Data): Int {
        if (data.discountRateActive != null && data.discountRateActive == true) {
            return data.discountRate!!.toInt()
        }
        if (data.onDiscount) {
            return data.beforeDiscountChatPrice
        }
        return data.price.toInt()
    }

    /**
     * These mark functions set flags that are exposed read-only to other classes; none of them is
     * ever reset here.
     */
    fun markEndedByAstrologer() {
        alreadyEndedByAstrologer = true
    }

    fun markChatAlreadyEnded() {
        chatAlreadyEnded = true
    }

    fun markChatKilled() {
        chatKilled = true
    }

    fun markTimedOut() {
        timeOut = true
    }

    /**
     * Turns off new-chat handling, so later resumes, stops and destroys skip the service, timer
     * and Firebase steps.
     */
    fun disableNewChat() {
        newChat = false
    }

    fun isNewChat(): Boolean = newChat
}
