/*
 * Runs a paid or free text chat with an astrologer for one order on a SendBird group channel, and
 * afterwards shows the same channel as read-only history. onCreate reads the order, channel and
 * astrologer from shared preferences and connects to SendBird; for a new chat it also writes a
 * "start" entry for the order under the Firebase "chat" node and watches that entry for the
 * astrologer ending the chat. Once the channel is fetched, a CountDownTimer sized from the stored
 * maximum minutes runs the session. An end by the user, the astrologer or a timeout goes through
 * chatDialog and endChat, and billing for the elapsed seconds goes through sendBirdDeduct. When
 * the screen stops during a live chat, ChatEndService is started with the remaining time, and a
 * local "Deducted" broadcast later closes the screen. Text, camera or gallery images and recorded
 * audio are sent as channel messages, and text messages can be swiped to reply.
 */
package com.syrevo.app.android.chatSendBird.activities

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonParser
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.FileMessageParams
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.User
import com.sendbird.android.UserMessage
import com.sendbird.android.UserMessageParams
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.chatSendBird.adapter.GroupChatAdapter
import com.syrevo.app.android.chatSendBird.utils.ConnectionManager
import com.syrevo.app.android.chatSendBird.utils.FileUtils
import com.syrevo.app.android.chatSendBird.utils.TextUtils
import com.syrevo.app.android.databinding.ActivityChatBinding
import com.syrevo.app.android.databinding.DialogAudioBinding
import com.syrevo.app.android.databinding.DialogChatBinding
import com.syrevo.app.android.databinding.DialogChatProgressBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.DataPlan
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.model.ProductList
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.services.ChatEndService
import com.syrevo.app.android.utilities.AndroidUtils
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.onBackPressedMethod
import com.syrevo.app.android.utilities.visible

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.file.Files
import java.nio.file.Path
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lifecycle callbacks, SDK channel handlers, Firebase listeners and Retrofit callbacks all read
 * and write the same mutable fields below. The flags newChat, timerStarted, chatKilled, timeOut
 * and alreadyEndedByAstrologer decide which path each callback takes, so changing one flag changes
 * several flows at once.
 */
@Suppress("DEPRECATION")
class ChatActivity : BaseActivity() {

    private val logTag: String = "ChatActivity"
    /**
     * Page size passed to both loadLatestMessages in refresh and loadPreviousMessages in the
     * scroll listener.
     */
    private val channelListLimit = 30

    /**
     * Keys under which this screen registers its ConnectionManager and SendBird channel handlers.
     * onStop and sendBirdLogout remove the handlers by the same keys, and connectionHandler adds
     * them again on later resumes, so these keys must stay in step.
     */
    private val connectionHandlerId = "CONNECTION_HANDLER_GROUP_CHAT"
    private val channelHandlerId = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT"
    /**
     * Bundle key for the channel URL saved in onSaveInstanceState. onCreate reads it first, and
     * the stored "CHANNEL_URL" preference then replaces it.
     */
    private val stateChannelUrl: String = "STATE_CHANNEL_URL"

    private var mRecyclerView: RecyclerView? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mMessageEditText: EditText? = null
    private var mMessageSendButton: Button? = null
    private var mChatAdapter: GroupChatAdapter? = null

    /**
     * True while the chat session is live and false for read-only history. switchToHistory and a
     * successful deduction clear it, which also switches off the work in onPause, onResume, onStop
     * and onDestroy that only runs for a live chat.
     */
    var newChat = false
    /**
     * Number of onResume calls. refresh sends the prefilled first message and closes the progress
     * dialog only when this is exactly 1, and onResume reconnects the handlers only from the
     * second resume on.
     */
    private var firstResume = 0
    /**
     * Whether a channel audio message is playing. Together with lastPosition it lets
     * playAudioFiles allow one playback at a time.
     */
    private var isPlay = false
    /**
     * Set when the first message goes out with the profile JSON attached, so refresh does not send
     * the prefilled text a second time.
     */
    private var firstMessageSent = false

    /**
     * Permissions requested together before the attachment picker opens. From Android 13 on, the
     * two media read permissions take the place of the storage write permission.
     */
    private val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
     * The single progress dialog that startChatProgressDialog reuses while it is showing and that
     * stopChatProgressDialog dismisses.
     */
    private var progressChatDialog: Dialog? = null
    /**
     * Kept so that onDestroy can cancel a deduction request that is still in flight during a live
     * chat.
     */
    private var sendBirdDeductApiCall: Call<FollowUnfollowModel>? = null
    private var mIsTyping = false
    lateinit var binding: ActivityChatBinding
    var channelUrl: String? = ""
    private var mChannel: GroupChannel? = null
    var timerStarted = false
    /**
     * Set only in the branch where the chat is reopened after being left. A successful deduction
     * then stops ChatEndService and removes the task instead of showing history.
     */
    var chatKilled = false
    /**
     * Whole seconds elapsed in the chat, written by the timer's onTick or taken from the
     * "time_consumed" extra. It becomes the chatDuration that sendBirdDeduct sends.
     */
    private var timeConsumed = 0
    /**
     * Either "paid" or "free", compared without regard to case. It selects the deduction endpoint,
     * hides "chat again" in the end dialog and drives the preference switch in chatTypeComplete.
     */
    var orderDeductType: String? = ""
    /**
     * Set on release of a swipe that passed the threshold, and cleared on every release that did
     * not.
     */
    var replyMessageActive = false
    /**
     * Set on each touch release so that the next convertToAbsoluteDirection call returns 0 once,
     * which springs the row back instead of letting it be swiped away.
     */
    var swipeBack = false
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set when the astrologer ends the chat while the app is in the background. onResume then
     * shows the end dialog instead of listening again.
     */
    var chatAlreadyEnded = false
    /**
     * Guards the Firebase listener, so the astrologer-ended handling runs at most once even though
     * every change under the "chat" node triggers it again.
     */
    var alreadyEndedByAstrologer = false
    var orderId: String? = ""
    var astroId = "0"
    /**
     * The message being replied to. Its messageId becomes the parent id of the next outgoing
     * message, and null means the next message is not a reply.
     */
    private var swipedMessage: BaseMessage? = null
    var name: String? = ""
    var astroImage: String? = ""
    var userUUID: String? = ""
    private var userAccessToken: String? = ""
    /**
     * Filled by plans(), with plans whose specialOffer is true going to specialRechargePlanList
     * and all others going here.
     */
    var rechargePlanList = arrayListOf<DataPlan>()
    var specialRechargePlanList = arrayListOf<DataPlan>()
    private var offerText = ""
    /**
     * Offer text shown in the end dialog. It stays empty unless rechargeOffer runs for country
     * code "91", or chatDialog replaces it with generic text for other countries.
     */
    private var offerDescription: SpannableString = SpannableString("")
    var offerTag: SpannableString = SpannableString("")
    var plansListCall: Call<ProductList>? = null
    private var userDetailsJson = ""
    var userName = ""
    var dbReference: DatabaseReference? = null
    /**
     * Total session length in milliseconds, set in refresh from the maximum minutes and used as
     * the CountDownTimer length.
     */
    var counter: Long = 0
    /**
     * Milliseconds left at the last tick. onStop hands this value to ChatEndService as
     * "time_left".
     */
    private var timeLeft: Long = 0
    /**
     * Set when the countdown finishes, so a later astrologer end does not open a second end dialog
     * over the timeout dialog.
     */
    var timeOut = false
    /**
     * The last Firebase listener created by realTimeUpdate. onStop removes it by this reference.
     */
    private var valueEventListener: ValueEventListener? = null
    /**
     * Holds the delayed post that sends the first message, so that onPause can drop the post if
     * the screen pauses within that second.
     */
    private var messageHandler: Handler? = null
    /**
     * The running countdown. cancelChatTimer stops it but leaves the reference in place.
     */
    private var cTimer: CountDownTimer? = null

    //Permission Launcher
    private val chatPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var deniedPermission = ""
        // all() stops at the first false entry, so deniedPermission names the first denied
        // permission in the result map's order. If camera and audio were both denied, only one of
        // them is named.
        val isPermissionGranted = permissions.all {
            if (!it.value) deniedPermission = it.key
            it.value
        }

        if (isPermissionGranted) {
            if (!isFinishing) openCameraOrGallery()
        } else {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again. A false result here opens DialogUtil's
            // denied-permissions dialog, and a true result shows a toast naming the permission
            // type.
            if (!deniedPermissionCheck(deniedPermission)) {
                DialogUtil.deniedPermissionsDialog(this, Utils.identifyPermissionType(deniedPermission))
            } else {
                val message = getString(R.string.denied_permission)
                val customMessage = String.format(message, Utils.identifyPermissionType(deniedPermission))
                showToast(customMessage)
            }
        }
    }

    //Payment Launcher
    var rechargeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The payment result is not inspected. Returning from the payment screen always closes
            // this screen through chatTypeComplete, which for a free order also switches the
            // stored order type to paid.
            chatTypeComplete()
        }

    // Declare the Broadcast Receiver
    private val deductReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered in onStop under the "Deducted" action during a live chat. On receipt it
        // refreshes the wallet, unregisters itself so that one broadcast acts only once, and
        // closes the screen.
        override fun onReceive(context: Context, intent: Intent) {
            // Handle the received status

            Log.e("chatTest", "walletUpdated")
            Utils.walletUpdated(this@ChatActivity)

            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(this)

           chatTypeComplete()
        }
    }
    /*Camera Launcher*/
    private var cameraUri: Uri? = null

    private val startForCameraResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean ->
            if (result) {
                // cameraUri is set in openCameraOrGallery before the camera is launched, so it is
                // non-null whenever the result is true.
                try {
                    val bitmap: Bitmap
                    // ImageDecoder is used from Android 10 on, and the older MediaStore getBitmap
                    // below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val source = ImageDecoder.createSource(contentResolver, cameraUri!!)
                        bitmap = ImageDecoder.decodeBitmap(source)
                    } else {
                        bitmap = MediaStore.Images.Media.getBitmap(
                            contentResolver, cameraUri
                        )
                    }
                    // The photo is rotated using the orientation read from cameraUri, then passed
                    // with 1000000 to reduceBitmapSize. The result is written to a new Uri because
                    // sendFileWithThumbnail needs a local file path from FileUtils.getFileInfo.
                    val galleryImageBitmap =
                        FileUtils.reduceBitmapSize(Utils.getRotationBitmap(bitmap, cameraUri!!, this), 1000000)
                    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Utils.saveBitMap(this, galleryImageBitmap)
                    } else {
                        Utils.getImageUri(this, galleryImageBitmap)
                    }
                    // Camera photos are sent straight away, while gallery picks first go through a
                    // confirmation dialog.
                    if (ConnectivityUtil.checkInternetConnection(this)) {
                        sendFileWithThumbnail(uri)
                    } else {
                        DialogUtil.showNoInternetDialog(this)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    //Gallery Launcher
    private val startForGetMediaResult = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            // OpenDocument returns null when the user backs out of the picker, and nothing happens
            // then.
            try {
                // A null source selects the MediaStore decoder below Android 10.
                val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageDecoder.createSource(this.contentResolver, uri)
                } else {
                    null
                }

                val bitmap = if (source != null) {
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
                }

                val rotatedBitmap = FileUtils.reduceBitmapSize(bitmap, 1000000)
                val uri1: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Utils.saveBitMap(this, bitmap)
                } else {
                    Utils.getImageUri(this, rotatedBitmap)
                }

                if (ConnectivityUtil.checkInternetConnection(this)) {
                    // Gallery images are not sent from here. DialogUtil.confirmImageMessage
                    // receives the saved Uri and is left to send it.
                    DialogUtil.confirmImageMessage(this, uri1)
                } else {
                    DialogUtil.showNoInternetDialog(this)
                }
            } catch (e: IOException) {
                // Only IOException is caught here, and a toast reports it.
                e.printStackTrace()
                showToast("Could not load the selected image")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The URL is stored before super so that it is part of the state bundle the framework
        // saves.
        outState.putString(stateChannelUrl, channelUrl)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets up the screen in one of three modes. If the chat was left while live, it bills at once.
     * If it is a new chat, it starts the live session. Otherwise it shows read-only history of the
     * stored channel. Listeners are wired only in the last two modes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The drawable background is used on newer platform versions, and a plain grey color on
        // older ones.
        if (Utils.isAppVersionAboveOreo()) {
            binding.layoutGroupChatRoot.setBackgroundResource(R.drawable.bg_chat)
        } else {
            binding.layoutGroupChatRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.light_grey))
        }

        mRecyclerView = binding.recyclerGroupChat
        mMessageEditText = binding.edittextGroupChatMessage
        mMessageSendButton = binding.buttonGroupChatSend
        // Send stays disabled until the first text watcher sees at least one character.
        mMessageSendButton?.isEnabled = false

        if (savedInstanceState != null) {
            channelUrl = savedInstanceState.getString(stateChannelUrl)
        }
        val extras = intent.extras
        // A missing "NEW_CHAT" extra counts as false, which opens the channel as history.
        newChat = extras?.getBoolean("NEW_CHAT", false) ?: false
        name = sharedPreferenceUtil.getString("chat_astrologer_name", "")
        astroImage = sharedPreferenceUtil.getString("chat_astrologer_image", "")
        channelUrl = sharedPreferenceUtil.getString("CHANNEL_URL", "")
        userUUID = sharedPreferenceUtil.getString("USER_UUID", "")
        userAccessToken = sharedPreferenceUtil.getString("USER_ACCESS_TOKEN", "")
        // Falls back to "paid" when no type is stored, which selects the paid deduction endpoint.
        orderDeductType = sharedPreferenceUtil.getString("order_deduction_type", "paid")
        userName = sharedPreferenceUtil.getString("user_name", "").toString()
        orderId = sharedPreferenceUtil.getString("ORDER_ID", "")
        binding.chatName.text = name
        // onDestroy stores the live order id under "chat_channel_left_order_id". When that id
        // matches the current ORDER_ID, the chat was left while live, so the screen bills right
        // away with the "time_consumed" extra and does not reconnect to SendBird. Setting
        // timerStarted makes sendBirdDeduct send that value, and chatKilled makes a successful
        // deduction stop ChatEndService and close the task.
        if (sharedPreferenceUtil.getString("chat_channel_left_order_id", "0").equals(orderId)) {
            Utils.walletUpdated(this)
            timeConsumed = extras?.getInt("time_consumed", 0) ?: 0
            astroId = sharedPreferenceUtil.getString("chat_astrologer_id", "0")!!.toString()
            dbReference = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("chat")
            timerStarted = true
            chatKilled = true
            cancelChatTimer()
            sendBirdDeduct()
        } else {
            // The progress dialog stays up until refresh closes it on the first resume, or until a
            // login or channel failure closes it.
            startChatProgressDialog(true)

            // Only a live chat stores its astrologer id, clears notifications, sets the offer and
            // starts Firebase tracking.
            if (newChat) {
                setMaxMinutes(sharedPreferenceUtil.getInt("MAX_MINUTES", 0))
                setFirstChatContent(sharedPreferenceUtil.getString("FIRST_CHAT_CONTENT", "").toString())
                astroId = sharedPreferenceUtil.getString("chat_astrologer_id", "0")!!.toString()

                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                // Fills offerTag with a default until plans() replaces it through rechargeOffer.
                defaultOffer()

                // Set while the chat screen is live, and cleared in onDestroy.
                sharedPreferenceUtil.setString("current_activity", "chat_activity")
                sharedPreferenceUtil.save()

                // Connecting is asynchronous. Fetching the channel and starting the timer follow
                // later from the connection handler.
                sendBirdInitLogin()

                dbReference = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("chat")
                (applicationContext as ApplicationClass).logChatEvent("chatScreen")

                // Writes the map {orderId, chat: "start"} as the order's child, replacing any
                // earlier value. realTimeUpdate watches this child for "stop" or
                // "ended_by_astrologer".
                val hashMap = HashMap<String, String>()
                hashMap["orderId"] = orderId.toString()
                hashMap["chat"] = "start"
                dbReference?.child(orderId.toString())?.setValue(hashMap)

                realTimeUpdate()
                // The prefilled text is sent automatically by refresh once the channel is ready on
                // the first resume.
                mMessageEditText?.setText(getFirstChatContent())
            } else {
                // History mode shows only the back arrow and hides the info button and the
                // live-chat controls.
                binding.chatBackImg.visible()
                binding.chatInfo.invisible()
                binding.chatHistoryGp.gone()
                sendBirdInitLogin()
            }
            fetchGifts()

            binding.messageToReplyCrossIv.setOnClickListener {
                binding.messageToReplyCl.gone()
                swipedMessage = null
            }

            // During a live chat, both the back arrow and system back ask for confirmation before
            // ending and billing. In history mode they leave through chatTypeComplete.
            binding.chatBackImg.setOnClickListener {
                if (newChat) {
                    val message = getString(R.string.are_you_sure_you_want_to_end_chat)
                    chatDialog(message, astroDeduct = false, complete = false, autoDeducted = false)
                } else {
                    chatTypeComplete()
                }
            }

            onBackPressedMethod({
                if (newChat) {
                    val message = getString(R.string.are_you_sure_you_want_to_end_chat)
                    chatDialog(message, astroDeduct = false, complete = false, autoDeducted = false)
                } else {
                    chatTypeComplete()
                }
            }, false)

            // orderId must be numeric here, because toInt throws NumberFormatException for an
            // empty or non-numeric value.
            binding.chatReviewLl.setOnClickListener {
                DialogUtil.showChatReviewBottomSheet(
                    this@ChatActivity,
                    "chat",
                    getGiftList(),
                    name,
                    astroImage,
                    orderId!!.toInt(),
                    astroId,
                    true,
                    { chatTypeComplete() }
                )
            }

            binding.chatInfo.setOnClickListener {
                DialogUtil.chatInfo(this@ChatActivity)
            }

            // The end button starts out at whatever state the layout gives it. onTick enables it
            // once 10 seconds have elapsed.
            binding.chatEnd.setOnClickListener {
                val message = getString(R.string.are_you_sure_you_want_to_end_chat)
                chatDialog(message, astroDeduct = false, complete = false, autoDeducted = false)
            }

            mMessageEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (mMessageSendButton != null) {
                        val editTextLength = mMessageEditText?.text?.length ?: 0
                        // Only the length is checked, so a field holding only spaces still enables
                        // send.
                        mMessageSendButton?.isEnabled = editTextLength > 0
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            mMessageSendButton?.setOnClickListener {
                val currentMessage = mMessageEditText?.text.toString()
                // Text that looks like an email address or phone number is refused. See
                // isValidMail and isValidMobile for what matches.
                if (currentMessage.isNotEmpty()) {
                    if (ConnectivityUtil.checkInternetConnection(this@ChatActivity)) {
                        // For example, "call 9876543" contains seven digits in a row and is
                        // blocked, while "see you at 5" is sent.
                        if (!isValidMail(mMessageEditText?.text.toString()) && !isValidMobile(mMessageEditText?.text.toString())) {
                            sendUserMessage(currentMessage, false)
                            mMessageEditText?.setText("")
                        } else {
                            Toast.makeText(
                                this@ChatActivity,
                                "Acme does not allow user to share personal contact information as email or phone number.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        DialogUtil.showNoInternetDialog(this@ChatActivity)
                    }
                }
            }

            binding.buttonGroupChatUpload.setOnClickListener {
                // Opens the picker at once when every permission in permissions is granted, and
                // otherwise requests all of them through chatPermissionLauncher.
                checkPermission()
            }

            // This second watcher drives typing status. From idle, a change that leaves text starts
            // typing. While typing, an empty field ends it.
            mMessageEditText?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (mIsTyping) {
                        setTypingStatus((s?.length ?: 0) != 0)
                    } else if ((s?.length ?: 0) != 0) {
                        setTypingStatus(true)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun isValidMail(email: String): Boolean {
        val EMAIL_STRING = "([\\s\\S]+)?([A-Za-z0-9]+)@([a-zA-Z]{3,10})[.]?([A-Za-z]{2,5})?([\\s\\S]+)?"
        return Pattern.compile(EMAIL_STRING).matcher(email).matches()
    }

    private fun isValidMobile(phone: String): Boolean {
        // The optional parts on either side can take up extra digits, so any text with six or more
        // digits in a row matches. For example, "id 123456" matches and "12345" does not.
        val MOBILE_STRING = "([\\s\\S]+)?\\d{6,10}([\\s\\S]+)?"
        var check = false
        check = if (!Pattern.compile(MOBILE_STRING).matcher(phone).matches()) {
            false
        } else {
            true
        }
        return check
    }

    private fun setTypingStatus(typing: Boolean) {
        // Does nothing until refresh has fetched the channel. mIsTyping records the last state
        // sent to the server, which the second text watcher uses.
        val channel = mChannel ?: return

        if (typing) {
            mIsTyping = true
            channel.startTyping()
        } else {
            mIsTyping = false
            channel.endTyping()
        }
    }

    private fun sendBirdInitLogin() {
        // The SDK must be initialised before connect. connect authenticates with the stored user
        // UUID and access token.
        SendBird.init("YOUR_SENDBIRD_APP_ID", applicationContext)
        SendBird.connect(userUUID.orEmpty(), userAccessToken) { user, sendBirdException ->
            if (sendBirdException != null) {
                val message = getString(R.string.unable_to_connect_chat)
                showToast(message)
                ErrorUtils.manualSentryException(
                    "SendBirdException-" + sendBirdException.localizedMessage + "\n" +
                            "                        code-" + sendBirdException.code + "\n" +
                            "                        Id-" + sharedPreferenceUtil.getString("user_id", "") + "\n" +
                            "                        astroUUid-" + userUUID + "\n" +
                            "                        orderID-" + orderId
                )
                stopChatProgressDialog()
                finish()

            } else {
                // Setup that uses mChatAdapter!! depends on it being created here. The adapter
                // listeners and the recycler view are set up only after a successful connect, and
                // refresh then runs from ConnectionManager's onConnected callback.
                mChatAdapter = GroupChatAdapter(this, this)
                connectionHandler()
                setUpChatListAdapter()
                setUpRecyclerView()
                if (newChat) {
                    // Recharge plans are needed only for the offer in a live chat's end dialog.
                    plans()
                }
            }
        }
    }

    private fun realTimeUpdate() {
        // Registers a listener on the whole "chat" node, so a change under any order calls
        // onDataChange. The loop picks the child whose key equals orderId and checks each field's
        // value. For example, the map {orderId: "123", chat: "ended_by_astrologer"} ends order
        // 123.
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                for (ds in dataSnapshot.children) {
                    if (ds.key.equals(orderId)) {
                        for (child in ds.children) {
                            val chatStatus = child.value.toString()
                            if (chatStatus.equals("stop") || chatStatus.equals("ended_by_astrologer")) {
                                if (!alreadyEndedByAstrologer) {
                                    (applicationContext as ApplicationClass).logChatEvent("ended_by_astrologer")
                                    // In the foreground, the end dialog is shown unless the
                                    // timeout dialog already appeared. In the background,
                                    // chatAlreadyEnded defers the dialog to onResume.
                                    if ((applicationContext as ApplicationClass).isForeground) {
                                        if (!isFinishing) {
                                            if (!timeOut) {
                                                cancelChatTimer()
                                                val message = getString(R.string.chat_end_msg)
                                                chatDialog(message, true, true, false)
                                            }
                                        }
                                    } else {
                                        chatAlreadyEnded = true
                                    }
                                    alreadyEndedByAstrologer = true
                                }
                            }
                        }
                    }
                }
            }

            // Cancelled listens are ignored, so the astrologer end is then not noticed through
            // this listener.
            override fun onCancelled(databaseError: DatabaseError) {
            }
        }

        // The listener is stored in valueEventListener so that onStop can detach it from
        // dbReference.
        dbReference = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("chat")
        dbReference?.addValueEventListener(valueEventListener!!)
    }

    /*Send Bird Chat Deduction*/
    fun sendBirdDeduct() {
        // Bills the chat and, on success, ends it on every side: it stops the timer, marks the
        // order "ended_by_user" in Firebase, clears the stored chat keys and shows history or
        // closes. It needs a network connection.
        if (ConnectivityUtil.checkInternetConnection(this@ChatActivity)) {

            // timerStarted becomes true only after 10 seconds of countdown, so a chat ended within
            // its first 10 seconds is billed as 0. For example, an end at 8 seconds sends "0", and
            // an end at 95 seconds sends "95".
            val finalTimeConsumed = if (timerStarted) timeConsumed else 0
            val map = WeakHashMap<String, String?>().apply {
                put("fromUserId", sharedPreferenceUtil.getString("user_id", ""))
                put("toUserId", astroId)
                put("chatDuration", finalTimeConsumed.toString())
                put("orderId", orderId)
                // This request always reports that the user ended the chat.
                put("chatEndByAstrologer", "false")
            }


            // Free orders, compared without regard to case, go to a separate endpoint that takes
            // the same map.
            sendBirdDeductApiCall = if (orderDeductType.equals("paid", true)) {
                RetrofitClient.getGetClient().sendBirdDeduct(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    map
                )
            } else {
                RetrofitClient.getGetClient().sendBirdDeductFree(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    map
                )
            }
            sendBirdDeductApiCall?.enqueue(object : Callback<FollowUnfollowModel> {
                override fun onResponse(
                    call: Call<FollowUnfollowModel>,
                    response: Response<FollowUnfollowModel>
                ) {
                    if (response.code() == 401) {
                        // On 401 the token is refreshed and this whole method runs again with the
                        // new token.
                        refreshAccessToken("sendbird_chat_deduct", { sendBirdDeduct() })
                    } else {
                        if (response.code() == 200) {
                            try {
                                // The node written with "ended_by_user" here is removed again by
                                // clearChatDataInSharedPref a few lines later.
                                cancelChatTimer()
                                val hashMap = HashMap<String, String>()
                                hashMap["orderId"] = orderId.toString()
                                hashMap["chat"] = "ended_by_user"
                                dbReference?.child(orderId.toString())?.setValue(hashMap)
                                Toast.makeText(
                                    this@ChatActivity,
                                    getString(R.string.chat_is_ended),
                                    Toast.LENGTH_SHORT
                                ).show()

                                // Clearing newChat stops onStop from starting ChatEndService and
                                // stops onDestroy from marking the order as left.
                                newChat = false
                                clearChatDataInSharedPref()
                                stopChatProgressDialog()

                                // In the left-while-live branch, the service is told to stop and
                                // the task is removed. Otherwise the screen switches to history
                                // with the "you ended" text.
                                if (this@ChatActivity.chatKilled) {
                                    val intent =
                                        Intent(this@ChatActivity, ChatEndService::class.java)
                                    intent.putExtra("service_stop", true)
                                    this@ChatActivity.startService(intent)
                                    finishAndRemoveTask()
                                } else {
                                    endType(2)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            // Status codes other than 200 and 401 are passed to
                            // ErrorUtils.apiError with the URL and error body.
                            ErrorUtils.apiError(
                                response.errorBody()?.string().toString(),
                                response.raw().request.url.toString(),
                                response.code(),
                                response.message()
                            )
                        }

                    }

                }

                override fun onFailure(call: Call<FollowUnfollowModel>, t: Throwable) {
                    // Network failures close the progress dialog and show the error text. Nothing
                    // retries the request.
                    if (!isFinishing) {
                        stopChatProgressDialog()
                        DialogUtil.showError(this@ChatActivity, t.message)
                    }
                }
            })


        } else {
            // With no connection, nothing is billed and the no-internet dialog is shown.
            stopChatProgressDialog()
            DialogUtil.showNoInternetDialog(this@ChatActivity)

        }


    }

    /*Used to get plans listing*/
    fun plans() {
        // Loads recharge plans for the offer text in the end dialog. Offline calls are skipped
        // silently, and a previous request still in flight is cancelled first.
        if (ConnectivityUtil.checkInternetConnection(this)) {
            plansListCall?.cancel()
            plansListCall = RetrofitClient.getGetClient().paymentPlan(
                sharedPreferenceUtil.getString(
                    "token",
                    ""
                ).toString(),
                sharedPreferenceUtil.getString("user_id", "").toString(),
                sharedPreferenceUtil.getBoolean("utm_install", false) == true,
                sharedPreferenceUtil.getString("country_name", "").toString()
            )
            plansListCall?.enqueue(object : Callback<ProductList> {
                override fun onResponse(
                    call: Call<ProductList>,
                    response: Response<ProductList>
                ) {
                    if (response.code() == 401) {
                        // The token is refreshed and plans() runs again on 401.
                        refreshAccessToken("recharge_plans_listing", { plans() })
                    } else {

                        when (response.code()) {
                            200 -> {
                                val successResponse: ProductList? = response.body()
                                // success arrives as the string "true", and an empty plan list
                                // takes the else branch.
                                if (successResponse != null && successResponse.success == "true" && successResponse.data.size > 0) {

                                    // Each plan goes to exactly one list, depending on
                                    // specialOffer.
                                    for (i in 0 until successResponse.data.size) {
                                        if (successResponse.data[i].specialOffer) {
                                            specialRechargePlanList.add(successResponse.data[i])
                                        } else {
                                            rechargePlanList.add(successResponse.data[i])
                                        }
                                    }
                                    // A recommended special plan wins. Otherwise the recommended
                                    // regular plan is used, or the first regular one: indexOfFirst
                                    // returns -1 when none is recommended, and coerceAtLeast turns
                                    // that into 0.
                                    if (specialRechargePlanList.size > 0) {
                                        val position =
                                            specialRechargePlanList.indexOfFirst { it?.recommendedPlan == true }
                                        if (position >= 0) {
                                            val offerPlan = specialRechargePlanList[position]
                                            rechargeOffer(offerPlan)
                                        } else {
                                            if (rechargePlanList.size > 0) {
                                                val firstPlan =
                                                    rechargePlanList.indexOfFirst { it?.recommendedPlan == true }.coerceAtLeast(0)

                                                val offerPlan = rechargePlanList[firstPlan]
                                                rechargeOffer(offerPlan)
                                            }
                                        }
                                    } else if (rechargePlanList.size > 0) {
                                        val firstPlan =
                                            rechargePlanList.indexOfFirst { it?.recommendedPlan == true }.coerceAtLeast(0)

                                        val offerPlan = rechargePlanList[firstPlan]
                                        rechargeOffer(offerPlan)
                                    }

                                } else {
                                    showToast(successResponse?.message!!)
                                }

                            }

                            else -> {
                                if (!isFinishing) {
                                    val errorUtils =
                                        ErrorUtils.apiError(
                                            response.errorBody()?.string().toString(),
                                            response.raw().request.url.toString(),
                                            response.code(),
                                            response.message()
                                        )


                                    // showMessage receives the message that ErrorUtils.apiError
                                    // returns.
                                    showMessage(errorUtils.message)
                                }


                            }
                        }

                    }
                }

                override fun onFailure(call: Call<ProductList>, t: Throwable) {
                    // Only a timeout gets its own dialog, and other failures just close the
                    // progress dialog.
                    if (!this@ChatActivity.isFinishing) {
                        this@ChatActivity.dismissProgressDialog()
                        if (t is SocketTimeoutException) {
                            DialogUtil.timeoutException(this@ChatActivity)
                        }
                    }

                }
            })
        }
    }

    /**
     * For country code "91", builds the rupee offer text with enlarged spans and a percentage tag
     * from Utils.rechargeOfferPercent. Other countries get the generic offer string.
     */
    fun rechargeOffer(
        offerPlan: DataPlan?,
    ) {
        if (sharedPreferenceUtil.getString("country_code", "91").toString() == "91") {
            val offerTagValue = Utils.rechargeOfferPercent(offerPlan, this, "")

            // With coins 100 the text is "Get ₹100 on recharge of ₹200". The first span runs from
            // 4 to 5 + 3 = 8, enlarging "₹100".
            offerDescription = SpannableString(
                "Get ₹" + (offerPlan?.coins
                    ?: 0) + " on recharge of ₹" + (offerPlan?.amount?.toInt()).toString()
            )
            offerDescription.setSpan(
                RelativeSizeSpan(1.4f),
                4,
                5 + (offerPlan?.coins ?: 0).toString().length,
                0
            )
            // The second span starts at 20 + 3 + 1 = 24, which is the second "₹" in the example.
            // Its end uses the length of amount's own string form, not of the Int shown in the
            // text, so an amount that prints as "200.0" gives an end of 28 and covers "₹200".
            offerDescription.setSpan(
                RelativeSizeSpan(1.4f),
                20 + (offerPlan?.coins ?: 0).toString().length + 1,
                20 + (offerPlan?.coins ?: 0).toString().length + (offerPlan?.amount
                    ?: 0).toString().length,
                0
            )

            offerTag = SpannableString(offerTagValue)

        } else {
            offerTag = SpannableString(getString(R.string.offer))
        }
    }

    private fun defaultOffer() {
        // The span covers characters 0 to 9, "Upto 25% ", enlarged by 1.4 times.
        offerText = "Upto 25% OFF"
        offerTag = SpannableString(offerText)

        offerTag.setSpan(RelativeSizeSpan(1.4f), 0, 9, 0)

    }

    /*Used to clear the chat section in SF*/
    private fun clearChatDataInSharedPref() {
        // Resetting "chat_channel_left_order_id" to "0" keeps the next onCreate from taking the
        // left-while-live billing branch for this order.
        sharedPreferenceUtil.setString("chat_astrologer_id", "")
        sharedPreferenceUtil.setString("ORDER_ID", "")
        sharedPreferenceUtil.setString("CHANNEL_URL", "")
        sharedPreferenceUtil.setString("FIRST_CHAT_CONTENT", "")
        sharedPreferenceUtil.setInt("MAX_MINUTES", 0)
        sharedPreferenceUtil.setString("chat_channel_left_order_id", "0")
        sharedPreferenceUtil.setString("FIRST_CHAT_CONTENT_JSON", "")
        sharedPreferenceUtil.save()
        // Removes the order's Firebase child, including the "ended_by_user" value just written by
        // sendBirdDeduct.
        dbReference?.child(orderId.toString())?.removeValue()

    }

    private fun setUpChatListAdapter() {
        mChatAdapter!!.setItemClickListener(object : GroupChatAdapter.OnItemClickListener {

            override fun onUserMessageItemClick(message: UserMessage) {
                // Failed messages open the retry dialog. Messages still being sent ignore taps.
                if (mChatAdapter!!.isFailedMessage(message)) {
                    retryFailedMessage(message)
                } else if (mChatAdapter!!.isTempMessage(message)) {

                }
            }

            override fun onFileMessageItemClick(message: FileMessage) {
                if (mChatAdapter!!.isFailedMessage(message)) {
                    retryFailedMessage(message)
                } else if (mChatAdapter!!.isTempMessage(message)) {

                } else {
                    // Only tapped image messages open a viewer.
                    onFileMessageClicked(message)
                }
            }

            override fun onAudioMessageItemClick(
                message: FileMessage,
                iconView: ImageView,
                position: Int, type: String
            ) {
                playAudioFiles(message, iconView, position, type)
            }
        })
    }

    /*Used to retry failed messages*/
    private fun retryFailedMessage(failedMessage: BaseMessage) {
        // Both choices remove the failed copy from the list. Resending creates a new message
        // rather than retrying the failed one.
        AlertDialog.Builder(this@ChatActivity)
            .setMessage("Retry?")
            .setPositiveButton(R.string.resend_message) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (failedMessage is UserMessage) {
                        val message = failedMessage.message
                        // Resent text goes as a normal message without the profile JSON, and it
                        // picks up whatever reply target is active now.
                        sendUserMessage(message, false)
                    } else if (failedMessage is FileMessage) {
                        val tempFileMessageUri: Uri? = mChatAdapter!!.getTempFileMessageUri(failedMessage)
                        // A file can be resent only if addTempFileMessageInfo recorded its Uri.
                        // Without one nothing is sent, but the failed entry is still removed.
                        if (tempFileMessageUri == null || tempFileMessageUri == Uri.EMPTY) {

                        } else {
                            sendFileWithThumbnail(tempFileMessageUri)
                        }
                    }
                    mChatAdapter!!.removeFailedMessage(failedMessage)
                }
            }
            .setNegativeButton(R.string.delete_message) { _, which ->
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    mChatAdapter!!.removeFailedMessage(failedMessage)
                }
            }
            .show()
    }

    private fun onFileMessageClicked(message: FileMessage) {
        // Compares the MIME type in lower case, so "image/jpeg" and "IMAGE/PNG" both open the
        // picture dialog.
        val type: String = message.type.lowercase(Locale.getDefault())
        if (type.startsWith("image")) {
            DialogUtil.showAstroPic(this@ChatActivity, message.url)
        }
    }

    /*Used to add user text message*/
    private fun sendUserMessage(text: String, firstMessage: Boolean) {
        // Messages are dropped while no channel is set.
        val channel = mChannel ?: return

        val messageParams = UserMessageParams()
            .setMessage(text).setParentMessageId(swipedMessage?.messageId ?: 0L)

        if (firstMessage) {
            userDetailsJson =
                sharedPreferenceUtil.getString("FIRST_CHAT_CONTENT_JSON", "")
                    .toString()
            // The first message carries the stored profile JSON as message data. Its "Name"
            // element becomes userName, which the reply bar shows for the user's own messages.
            val jsonObject = JsonParser.parseString(userDetailsJson).asJsonObject
            val value = jsonObject.get("Name").toString()
            userName = value
            firstMessageSent = true
            messageParams.data = userDetailsJson
        }

        // The SDK returns a pending message at once, which is added to the list below. The
        // callback later reports either the sent message or the failed one.
        val tempUserMessage = channel.sendUserMessage(messageParams) { userMessage, e ->
            binding.messageToReplyCl.gone()
            swipedMessage = null
            if (e != null) {
                if (!this@ChatActivity.isFinishing) {
                    Log.e(logTag, e.toString())
                    Toast.makeText(
                        this@ChatActivity, "Send failed with error " + e.code + ": " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    mChatAdapter!!.markMessageFailed(userMessage)
                }
                return@sendUserMessage
            }
            if (!this@ChatActivity.isFinishing) {
                // Send message success
                if ((mChatAdapter?.itemCount ?: 0) != 0) {
                    // With reverseLayout, position 0 is the newest row at the bottom.
                    scrollToPosition(0)
                }
                mChatAdapter?.markMessageSent(userMessage)
            }
        }

        if (!isFinishing) {
            mChatAdapter!!.addFirst(tempUserMessage)
        }
    }

    /*Used to Send Image Message*/
    fun sendFileWithThumbnail(uri: Uri) {
        // Uploads an image as a file message with two thumbnail sizes. The file must have a real
        // path on local storage.
        if (mChannel == null) return

        val thumbnailSizes: MutableList<FileMessage.ThumbnailSize> = ArrayList()
        thumbnailSizes.add(FileMessage.ThumbnailSize(240, 240))
        thumbnailSizes.add(FileMessage.ThumbnailSize(320, 320))

        // getFileInfo supplies the name, path, mime type and size. A null or empty table stops the
        // send with a toast.
        val info: Hashtable<String, Any?>? = FileUtils.getFileInfo(this, uri)
        if (info == null || info.isEmpty()) {
            Toast.makeText(this, "Extracting file information failed.", Toast.LENGTH_LONG)
                .show()
            return
        }
        val name = if (info.containsKey("name")) info["name"] as String? else "Sendbird File"
        val path: String? = info["path"] as String?
        val file = File(path.toString())
        val mime = info["mime"] as String?
        val size = info["size"] as Int

        // An empty or missing path means the Uri could not be mapped to a file, so nothing is
        // sent.
        if (path == null || path == "") {
            Toast.makeText(this@ChatActivity, "File must be located in local storage.", Toast.LENGTH_LONG) .show()
        } else {
            val handler = BaseChannel.SendFileMessageHandler { fileMessage, e ->
                binding.messageToReplyCl.gone()
                swipedMessage = null
                if (e != null) {
                    if (!this@ChatActivity.isFinishing) {
                        Toast.makeText(
                            this@ChatActivity, e.code
                                .toString() + ":" + e.message, Toast.LENGTH_SHORT
                        ).show()
                        mChatAdapter!!.markMessageFailed(fileMessage)
                    }
                }
                if (!this@ChatActivity.isFinishing) {
                    if ((mChatAdapter?.itemCount ?: 0) != 0) {
                        scrollToPosition(0)
                    }
                    mChatAdapter!!.markMessageSent(fileMessage)
                }
            }

            if (!isFinishing) {
                val tempFileMessage =
                    mChannel!!.sendFileMessage(file, name, mime, size, "", null, thumbnailSizes, handler)
                // The Uri is stored against the pending message so retryFailedMessage can send the
                // same image again.
                mChatAdapter!!.addTempFileMessageInfo(tempFileMessage, uri)
                mChatAdapter!!.addFirst(tempFileMessage)
            }
        }
    }

    /*Checks the required permissions and requests the missing ones*/
    private fun checkPermission() {
        // A single missing permission is enough to request the whole set again.
        var permissionCheck = true
        for (permission in permissions) {
            if (!permissionGranted(permission)) {
                permissionCheck = false
                break
            }
        }

        if (permissionCheck) {
            if (!isFinishing) {
                openCameraOrGallery()
            }
        } else {
            chatPermissionLauncher.launch(permissions)
        }

    }

    /*Used to check permission granted*/
    private fun permissionGranted(
        permission: String
    ): Boolean {
        // A plain check with no prompt; it is true only for PERMISSION_GRANTED.
        val permissionCheck = ContextCompat.checkSelfPermission(this, permission)
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    /*Returns whether a rationale should be shown for the denied permission*/
    private fun deniedPermissionCheck(permissionType: String): Boolean {
        // Used only by the permission launcher's denial branch.
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permissionType)
    }

    private fun openCameraOrGallery() {
        val alertDialog = AlertDialog.Builder(this)
        val types = arrayOf<CharSequence>(
            getString(R.string.audio),
            getString(R.string.camera),
            getString(R.string.gallery)
        )
        // The item indexes follow the order of types: 0 is audio, 1 is camera and 2 is gallery.
        alertDialog.setItems(types) { dialog, which ->
            when (which) {
                0 -> {
                    // Any playback is released first, and the recording dialog opens only if the
                    // recorder actually started.
                    stopRecordedAudioFile()
                    if (startRecording()) {
                        setStartAudioRecordingDialog()
                    }
                }

                1 -> {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.TITLE, "New Picture")
                    values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")

                    // Inserts an empty MediaStore image entry for the camera to write into. The
                    // camera launcher decodes it through cameraUri.
                    cameraUri = contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                    startForCameraResult.launch(cameraUri!!)
                    // Turns off the SDK's automatic background detection while the camera or
                    // picker is in front.
                    SendBird.setAutoBackgroundDetection(false)
                }

                2 -> {
                    val mimeType = arrayOf("image/*")
                    startForGetMediaResult.launch(mimeType)
                    SendBird.setAutoBackgroundDetection(false)

                }
            }

        }
        alertDialog.create().show()
    }

    /**
     * Called on every SendBird connect. The first call fetches the channel, sends the prefilled
     * message and starts the timer. Later calls only refresh the channel and reload the newest
     * page.
     */
    private fun refresh() {
        if (mChannel == null) {
            GroupChannel.getChannel(channelUrl.orEmpty()) { channel, e ->
                if (e != null) {
                    val message = getString(R.string.unable_to_connect_chat)
                    showToast(message)
                    // A failed channel fetch is reported with the channel URL as well, then the
                    // screen closes.
                    ErrorUtils.manualSentryException(
                        "SendBirdException-" + e.localizedMessage + "\n" +
                                "                        code-" + e.code + "\n" +
                                "                        Id-" + sharedPreferenceUtil.getString("user_id", "") + "\n" +
                                "                        astroUUid-" + userUUID + "\n" +
                                "                        channelUrl-" + channelUrl + "\n" +
                                "                        orderID-" + orderId
                    )
                    stopChatProgressDialog()
                    finish()
                } else {

                    if (!this@ChatActivity.isFinishing) {
                        mChannel = channel
                        mChatAdapter!!.setChannel(mChannel)
                    }

                    // Runs only while exactly one onResume has happened, so reconnects after later
                    // resumes skip the automatic first message.
                    if (firstResume == 1) {
                        if (newChat && !firstMessageSent) {
                            val currentMessage = mMessageEditText?.text.toString()
                            if (currentMessage.isNotEmpty()) {
                                messageHandler = Handler(Looper.getMainLooper())
                                // The first message is posted after 1000 ms with firstMessage
                                // true. onPause drops the post if the screen pauses first.
                                messageHandler!!.postDelayed({
                                    sendUserMessage(currentMessage, true)
                                    mMessageEditText?.setText("")
                                    setTypingStatus(false)
                                }, 1000)
                            }
                        }
                        stopChatProgressDialog()
                    }

                    mChatAdapter!!.loadLatestMessages(channelListLimit) { messages, _ ->
                        if (!this@ChatActivity.isFinishing) {
                            mChatAdapter!!.markAllMessagesAsRead()
                        }
                        // timerStarted keeps reloads from restarting a countdown that has already
                        // passed 10 seconds.
                        if (timerStarted) {
                            return@loadLatestMessages
                        }

                        if (newChat) {
                            // The max minutes are multiplied as an Int before widening, so 5 minutes
                            // gives 300000 ms. Values above 35791 minutes exceed Int range before
                            // the conversion.
                            counter = ((getMaxMinutes()) * 60000).toLong()
                            startChatTimer()
                            (applicationContext as ApplicationClass).logChatEvent("chat_started")
                        }
                    }
                    updateActionBarTitle()
                }
            }
        } else {
            // An existing channel is refreshed in place, and the newest page is reloaded and
            // marked read.
            mChannel?.refresh { e ->
                if (e != null && !this@ChatActivity.isFinishing) {
                    e.printStackTrace()
                } else {
                    if (!this@ChatActivity.isFinishing) {
                        mChatAdapter!!.loadLatestMessages(channelListLimit) {
                            _, _ -> mChatAdapter!!.markAllMessagesAsRead()
                        }
                    }
                    updateActionBarTitle()
                }
            }

        }

    }

    private fun updateActionBarTitle() {
        // Without a channel the title is cleared.
        setActionBarTitle(if (mChannel != null) TextUtils.getGroupChannelTitle(mChannel) else "")
    }

    private fun displayTyping(typingUsers: MutableList<User>) {
        if (typingUsers.size > 0) {
            binding.layoutGroupChatCurrentEvent.visibility = View.VISIBLE
            // One typer shows the fixed astrologer label, two typers show both nicknames, and
            // three or more show the generic string.
            val string: String = when (typingUsers.size) {
                1 -> {
                    val name = "Astrologer"
                    String.format(getString(R.string.user_typing), name)
                }

                2 -> String.format(
                    getString(R.string.two_users_typing), typingUsers[0].nickname,
                    typingUsers[1].nickname
                )

                else -> getString(R.string.users_typing)
            }

            binding.textGroupChatCurrentEvent.text = string

        } else {
            binding.layoutGroupChatCurrentEvent.visibility = View.GONE
        }

    }

    private fun setActionBarTitle(title: String) {
        // The title is set only when the activity has an action bar.
        if (supportActionBar != null) {
            supportActionBar?.let {
                it.title = title
            }
        }
    }

    /**
     * One dialog for every end. With complete false it asks for confirmation, and Yes bills
     * through endChat. With complete true the chat has already ended: the screen switches to
     * history at once, Yes opens recharge and No reopens the astrologer. The calls use
     * (astroDeduct true, complete true) for an astrologer end and (complete true, autoDeducted
     * true) for a timeout.
     */
    private fun chatDialog(
        message: String,
        astroDeduct: Boolean,
        complete: Boolean,
        autoDeducted: Boolean
    ) {
        val endChatDialog = Dialog(this)
        endChatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        endChatDialog.setCancelable(true)
        endChatDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding: DialogChatBinding =
            DialogChatBinding.inflate(LayoutInflater.from(this))
        endChatDialog.setContentView(dialogBinding.root)

        val metrics: DisplayMetrics = resources.displayMetrics
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px wide screen.
        val width = (metrics.widthPixels * 0.9).toInt()
        val height: Int = WindowManager.LayoutParams.WRAP_CONTENT
        endChatDialog.window!!.setLayout(width, height)

        if (newChat) {
            Utils.walletUpdated(this)
        }

        dialogBinding.chatDialogOfferTv.text = offerTag

        dialogBinding.tvMessage.text = message

        dialogBinding.btnNo.setOnClickListener {
            endChatDialog.dismiss()

            // Outside the completed state, No only closes the dialog. Afterwards it starts chat
            // again.
            if (complete) {
                dialogBinding.btnNo.setClickable(false)
                endChatDialog.dismiss()
                endChat(astroDeduct, autoDeducted, false)
            }

        }

        dialogBinding.btnYes.setOnClickListener {
            if (complete) {
                dialogBinding.btnYes.setClickable(false)
                endChatDialog.dismiss()
                // In the completed state, Yes leads to recharge, because endChat is called with
                // recharge true.
                endChat(astroDeduct, autoDeducted, true)
            } else {
                dialogBinding.btnYes.setClickable(false)
                // Before a confirmed user end, the timer stops so it cannot time out while billing
                // runs.
                cancelChatTimer()
                endChatDialog.dismiss()
                endChat(astroDeduct, autoDeducted, false)
            }

        }

        dialogBinding.btnDismiss.setOnClickListener {
            endChatDialog.dismiss()
        }

        if (complete) {
            if (sharedPreferenceUtil.getString("country_code", "91")
                    .toString() == "91"
            ) {
                dialogBinding.chatDialogOfferTv.visible()
                dialogBinding.chatDialogOfferIv.visible()

            } else {
                offerDescription = SpannableString("Exciting recharge offers are available.")
                dialogBinding.chatDialogOfferTv.gone()
                dialogBinding.chatDialogOfferIv.gone()
            }

            // Offer text longer than one character replaces the message. With the empty default,
            // the message line is hidden.
            if (offerDescription.length > 1) {
                dialogBinding.tvMessage.text = offerDescription
            } else {
                dialogBinding.tvMessage.gone()
            }
            dialogBinding.btnNo.text =
                getString(R.string.chat_again).replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()) else it.toString() }
            dialogBinding.btnYes.text = getString(R.string.recharge)
            // Free orders cannot start another chat from this dialog.
            if (orderDeductType.equals("free", true)) {
                dialogBinding.btnNo.gone()
            }

            // The history banner is set as soon as the dialog opens: code 0 for a timeout and 1
            // for an astrologer end.
            if (autoDeducted) {
                endType(0)
            } else {
                endType(1)
            }
        }
        endChatDialog.show()
    }

    private fun setUpRecyclerView() {
        mLayoutManager = LinearLayoutManager(this@ChatActivity)
        // Reversed, so position 0 is the newest message at the bottom. addFirst and
        // scrollToPosition(0) both rely on this.
        mLayoutManager!!.reverseLayout = true
        mRecyclerView!!.layoutManager = mLayoutManager
        mRecyclerView!!.adapter = mChatAdapter

        // Only a right swipe is allowed, and it is used to pick a reply target, not to remove
        // rows.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // Nothing is removed on swipe, because convertToAbsoluteDirection makes the row spring
            // back.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun getMovementFlags(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
            ): Int {
                // Called as a drag starts. It records the touched message as the candidate reply
                // target.
                if (newChat) {
                    if (viewHolder.bindingAdapterPosition >= 0) {
                        swipedMessage = mChatAdapter?.retrieveMessage(viewHolder.bindingAdapterPosition)
                    }
                    // File messages and messages that are already replies cannot be swiped.
                    if (swipedMessage is FileMessage || (swipedMessage?.parentMessageId ?: 0L) != 0L) {
                        swipedMessage = null
                        return makeMovementFlags(0, 0)
                    } else if (replyMessageActive) {
                        return super.getMovementFlags(recyclerView, viewHolder)
                    }
                    swipedMessage = null
                    return super.getMovementFlags(recyclerView, viewHolder)
                } else {
                    swipedMessage = null
                    return makeMovementFlags(0, 0)
                }
            }

            override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
                // Returning 0 once after release cancels the swipe direction, so the row returns
                // to its place.
                if (swipeBack) {
                    swipeBack = false
                    return 0
                }
                return super.convertToAbsoluteDirection(flags, layoutDirection)
            }

            override fun onChildDraw(
                c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float,
                actionState: Int, isCurrentlyActive: Boolean
            ) {
                // Only swipe drags install the release listener that decides whether the reply bar
                // opens.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) setTouchListener(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        })

        // Swipe-to-reply is attached only for a live chat.
        if (newChat) {
            itemTouchHelper?.attachToRecyclerView(mRecyclerView)
        }

        /*Loads older messages when the end of the list is reached*/
        mRecyclerView!!.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!this@ChatActivity.isFinishing) {
                    // With reversed layout, the last visible position equal to itemCount - 1 means
                    // the oldest loaded row is on screen, so the previous page is loaded.
                    if ((mLayoutManager!!.findLastVisibleItemPosition() == mChatAdapter!!.itemCount - 1)
                    ) {
                        if (ConnectivityUtil.checkInternetConnection(this@ChatActivity)) {
                            mChatAdapter!!.loadPreviousMessages(channelListLimit, null)
                        } else {
                            DialogUtil.showNoInternetDialog(this@ChatActivity)
                        }
                    }
                }
            }

        })
    }

    private fun convertTodp(pixel: Int): Int {
        return AndroidUtils.dp(pixel.toFloat(), this)
    }

    /**
     * Adapter position of the audio message last started, or -1 before any playback.
     */
    private var lastPosition = -1

    private fun setTouchListener(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Replaces the recycler's touch listener on every swipe frame. On release it always arms
        // swipeBack and clears replyMessageActive, then sets it again if the drag went far enough.
        recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                swipeBack = true
                replyMessageActive = false
                // The row must have moved right by more than the value AndroidUtils.dp gives for
                // 40, and it must still be bound to a position.
                if (viewHolder.itemView.translationX > convertTodp(40) && viewHolder.bindingAdapterPosition >= 0) {
                    replyMessageActive = true
                    binding.messageToReplyCl.visible()

                    swipedMessage = mChatAdapter?.retrieveMessage(viewHolder.adapterPosition)
                    // The reply bar shows userName for the user's own messages and the
                    // astrologer's name for all others.
                    if (swipedMessage?.sender?.userId.equals(userUUID)) {
                        binding.messageToReplyName.text = userName
                    } else {
                        binding.messageToReplyName.text = name
                    }
                    binding.messageToReplyMessage.text = swipedMessage?.message ?: null
                    binding.edittextGroupChatMessage.requestFocus()
                    showKeyboard(binding.edittextGroupChatMessage)
                    return@setOnTouchListener false
                }
            }
            false
        }
    }

    fun scrollToPosition(position: Int) {
        mRecyclerView?.smoothScrollToPosition(position)
    }

    private fun connectionHandler() {
        // The ConnectionManager handler calls refresh on every connect or reconnect.
        ConnectionManager.addConnectionManagementHandler(connectionHandlerId, userUUID,
            object : ConnectionManager.ConnectionManagementHandler {
                override fun onConnected(reconnect: Boolean) {
                    refresh()
                }
            }
        )
        if (!isFinishing){
            mChatAdapter?.setContext(this@ChatActivity)}

        // Every event is checked against channelUrl, so events from other channels that share the
        // connection are ignored.
        SendBird.addChannelHandler(channelHandlerId, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage) {
                if (baseChannel.url == channelUrl) {
                    if (!this@ChatActivity.isFinishing) {
                        mChatAdapter!!.markAllMessagesAsRead()
                        mChatAdapter!!.addFirst(baseMessage)
                    }
                }
            }

            override fun onMessageDeleted(baseChannel: BaseChannel, i: Long) {
                super.onMessageDeleted(baseChannel, i)
                if (baseChannel.url == channelUrl) {
                    if (!this@ChatActivity.isFinishing) {
                        mChatAdapter!!.delete(i)
                    }
                }
            }

            override fun onMessageUpdated(baseChannel: BaseChannel, baseMessage: BaseMessage) {
                super.onMessageUpdated(baseChannel, baseMessage)
                if (baseChannel.url == channelUrl) {
                    if (!this@ChatActivity.isFinishing) {
                        mChatAdapter!!.update(baseMessage)
                    }
                }
            }

            override fun onReadReceiptUpdated(groupChannel: GroupChannel) {
                if (groupChannel.url == channelUrl) {
                    if (!this@ChatActivity.isFinishing) {
                        // A read receipt change redraws every row, since any row's read state may
                        // have changed.
                        mChatAdapter!!.notifyDataSetChanged()
                    }
                }
            }

            override fun onTypingStatusUpdated(groupChannel: GroupChannel) {
                if (groupChannel.url == channelUrl) {
                    if (!this@ChatActivity.isFinishing) {
                        val typingUsers = groupChannel.typingUsers
                        displayTyping(typingUsers)
                    }
                }
            }

            override fun onDeliveryReceiptUpdated(groupChannel: GroupChannel) {
                if (groupChannel.url == channelUrl) {
                    if (!this@ChatActivity.isFinishing) {
                        mChatAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        })

    }

    private fun startChatTimer() {
        // Ticks run every 1000 ms. With counter 300000 and 289400 ms remaining, timeConsumed is 10
        // and the label shows "00:04:49". A countdown still running from an earlier start is
        // cancelled first.
        cancelChatTimer()
        cTimer = object : CountDownTimer(counter, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                binding.chatTimer.text = hms
                val timeDiff = counter - millisUntilFinished
                timeConsumed = (timeDiff / 1000).toInt()
                timeLeft = millisUntilFinished
                // Once 10 seconds have passed, timerStarted begins billing real time in
                // sendBirdDeduct and the end button is enabled with a red background.
                if (timeConsumed >= 10 && !binding.chatEnd.isEnabled()) {
                    timerStarted = true
                    binding.chatEnd.isEnabled = true
                    binding.chatEnd.background = ContextCompat.getDrawable(
                        this@ChatActivity,
                        R.drawable.rounded_corner_selected_red
                    )
                }
            }

            override fun onFinish() {
                // When time runs out while the screen is open, the timeout end dialog is shown
                // with autoDeducted true, and timeOut stops an astrologer end from opening a
                // second dialog.
                if (!isFinishing) {
                    (applicationContext as ApplicationClass).logChatEvent("userTimeout")
                    timeOut = true
                    val message = getString(R.string.limit_over)
                    chatDialog(message, false, true, true)
                }
                cancelChatTimer()
            }
        }.start()
    }

    fun cancelChatTimer() {
        // Cancelling before any timer exists does nothing.
        if (cTimer != null) {
            cTimer!!.cancel()
        }
    }

    /**
     * Shows the progress dialog and stops typing, then chooses the next step. After an astrologer
     * end or a timeout, recharge opens payment and anything else reopens the astrologer. A user
     * end with neither set bills through sendBirdDeduct.
     */
    private fun endChat(astroDeduct: Boolean, autoDeducted: Boolean, recharge: Boolean) {
        startChatProgressDialog(false)
        setTypingStatus(false)
        if (!astroDeduct) {
            if (autoDeducted) {
                if (recharge) {
                    rechargeAgain()
                } else {
                    chatAgain()
                }
            } else {
                sendBirdDeduct()
            }
        } else {
            if (recharge) {
                rechargeAgain()
            } else {
                chatAgain()
            }
        }
    }

    private fun endType(endType: Int) {
        // Codes used: 0 low-balance timeout, 1 astrologer end, 2 user end after billing. Any other
        // value gives the generic text.
        when (endType) {
            0 -> {
                switchToHistory("Your chat has ended due to low balance.")
            }

            1 -> {
                switchToHistory("Your chat has ended from astrologer side.")
            }

            2 -> {
                switchToHistory("Your have ended your chat.")
            }

            else -> {
                switchToHistory("Your chat has ended.")

            }
        }
    }

    private fun switchToHistory(message: String) {
        // Turns the screen into read-only history: it records the spend event, drops the reply
        // state, shows the automated end banner and the review button, and hides the live
        // controls.
        newChat = false
        addSpendVirtualCurrencyEvent()
        itemTouchHelper = null
        swipedMessage = null
        binding.chatEndMessage.text =
            "This is an automated message. " + message +
                    " For any issue, contact our customer support."
        binding.messageToReplyCl.gone()
        binding.chatEndMessage.visible()
        binding.chatBackImg.visible()
        binding.chatInfo.invisible()
        binding.chatHistoryGp.gone()
        binding.chatReviewLl.visible()
        stopChatProgressDialog()
    }

    private fun rechargeAgain() {
        // The payment screen gets the stored deduction type and "Recharge". Its result returns
        // through rechargeLauncher.
        val paymentIntent = Intent(this, NewPaymentActivity::class.java)
        paymentIntent.putExtra(
            "deductionType",
            sharedPreferenceUtil.getString("order_deduction_type", "paid")
        )
        paymentIntent.putExtra("intentType", "Recharge")
        rechargeLauncher.launch(paymentIntent)
    }

    private fun chatAgain() {
        val i = Intent(this, AstrologerDetailsActivity::class.java)
        i.putExtra("astrologerId", astroId)
        i.putExtra("fromChat", true)
        startActivity(i)
        // finishAffinity closes this task's activities below this one as well, so back from the
        // details screen does not return to the chat.
        finishAffinity()
    }

    /**
     * Sends the same "spend_virtual_currency" event with the user id to the three trackers on app.
     */
    private fun addSpendVirtualCurrencyEvent() {
        val userId = sharedPreferenceUtil.getString("user_id", "")
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putString("spend_type", "Chat Order")

        app.trackFacebookEvents("spend_virtual_currency", bundle)
        app.trackFirebaseEvents("spend_virtual_currency", bundle)

        val eventAttributes = JSONObject().apply {
            put("user_id", userId)
            put("spend_type", "Chat Order")
        }
        app.tracksSingularJSONEvents("spend_virtual_currency", eventAttributes)

    }

    private fun startChatProgressDialog(showText: Boolean) {
        if (!isFinishing) {
            // A dialog that is already showing is kept, so repeated calls do not stack dialogs.
            if (progressChatDialog != null && progressChatDialog!!.isShowing) {
            } else {
                progressChatDialog = Dialog(this@ChatActivity)
                val dialogBinding = DialogChatProgressBinding.inflate(
                    LayoutInflater.from(this)
                )
                progressChatDialog!!.setContentView(dialogBinding.root)
                progressChatDialog!!.setCancelable(false)
                progressChatDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)

                // The text line shows only for a live chat when showText is true.
                if (!newChat) {
                    dialogBinding.message.visibility = View.GONE
                } else {
                    if (!showText) {
                        dialogBinding.message.visibility = View.GONE
                    }
                }
                progressChatDialog!!.show()
            }
        }
    }

    fun stopChatProgressDialog() {
        // Nothing is dismissed once the activity is finishing.
        if (!isFinishing) {
            if (progressChatDialog != null) {
                if (progressChatDialog!!.isShowing) {
                    progressChatDialog!!.dismiss()
                }
            }
        }
    }

    fun chatTypeComplete() {
        // After a free order, the stored flags switch the user to paid second orders, and the app
        // restarts at MainActivity. Paid orders and finishing activities just finish.
        if (!isFinishing && orderDeductType.equals("free", true)) {
            sharedPreferenceUtil.setBoolean("first_order", false)
            sharedPreferenceUtil.setString("order_deduction_type", "paid")
            sharedPreferenceUtil.setBoolean("second_order", true)
            sharedPreferenceUtil.save()
            startActivity(Intent(this@ChatActivity, MainActivity::class.java))
            finishAffinity()
        } else {
            finish()
        }
    }

    override fun onPause() {
        // A pending first-message post is dropped so it cannot fire while the screen is paused.
        if (newChat) {
            setTypingStatus(false)
            if (messageHandler != null) {
                messageHandler!!.removeCallbacksAndMessages(null)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // firstResume is read by refresh, so it must be incremented before any reconnect.
        firstResume += 1
        if (newChat) {
            // On a return to the screen, handlers removed in onStop are added back, and
            // ChatEndService is told to stop if the app is in the foreground.
            if(firstResume>1){
                connectionHandler()
                val stopIntent = Intent(this@ChatActivity, ChatEndService::class.java)
                stopIntent.putExtra("service_stop", true)
                if (app.isForeground) {
                    startService(stopIntent)
                }
            }

            // An astrologer end that arrived while the app was in the background is shown now.
            // Otherwise the Firebase listener removed in onStop is registered again.
            if (chatAlreadyEnded) {
                Utils.customLog(logTag, "test", Utils.getCurrentLine())
                cancelChatTimer()
                val message = getString(R.string.chat_end_msg)
                chatDialog(message, true, true, false)
            } else {
                Utils.customLog(logTag, "test", Utils.getCurrentLine())
                realTimeUpdate()
            }
        }

    }

    /**
     * Leaves the chat service for a chat that was only being read: its channel and connection
     * handlers are removed.
     */
    private fun sendBirdLogout(channelHandlerId: String, connectionHandlerId: String) {
        SendBird.removeChannelHandler(channelHandlerId)
        ConnectionManager.removeConnectionManagementHandler(connectionHandlerId)
    }

    override fun onStop() {
        try {
            // The Firebase listener is detached each time the screen stops, so an astrologer end
            // that arrives while stopped is not seen here.
            valueEventListener?.let { dbReference?.removeEventListener(it) }
            if (newChat) {
                setTypingStatus(false)
                ConnectionManager.removeConnectionManagementHandler(connectionHandlerId)
                SendBird.removeChannelHandler(channelHandlerId)

                // Unregistering first keeps repeated stops from registering deductReceiver more
                // than once.
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(deductReceiver)

                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(deductReceiver, IntentFilter("Deducted"))

                // Hands the live session to ChatEndService with the milliseconds left, the seconds
                // used and the order id. From Android 8 on it must start as a foreground service.
                val stopIntent = Intent(this@ChatActivity, ChatEndService::class.java)
                stopIntent.putExtra("service_stop", false)
                stopIntent.putExtra("time_left", timeLeft.toInt())
                stopIntent.putExtra("time_consumed", timeConsumed)
                stopIntent.putExtra("orderId", orderId)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, stopIntent)
                } else {
                    this.startService(stopIntent)
                }
            } else {
                // History mode only removes the two handlers by their keys.
                sendBirdLogout(
                    channelHandlerId,
                    connectionHandlerId
                )
            }
        } catch (e: Exception) {
        }
        // Any exception from the steps above is swallowed so that super.onStop still runs.
        super.onStop()
    }

    override fun onDestroy() {
        // Clears the live-chat marker set in onCreate.
        sharedPreferenceUtil.setString("current_activity", "")
        sharedPreferenceUtil.save()
        if (newChat) {
            cancelChatTimer()
            // A live chat destroyed without billing leaves its order id here, so the next onCreate
            // bills it at once.
            sharedPreferenceUtil.setString("chat_channel_left_order_id", orderId.toString())
            sharedPreferenceUtil.save()
            sendBirdDeductApiCall?.cancel()
        }
        // Unregistering always runs, whether or not onStop registered the receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deductReceiver)
        super.onDestroy()
    }


    /*Audio recording*/
    private fun setStartAudioRecordingDialog() {
        // startRecording has already begun recording when this dialog opens. Stop ends the
        // recording and shows play and send. Send releases the player and uploads the file. Close
        // stops both and dismisses without sending.
        var isAudioPlay = true
        val dialog = Dialog(this)
        val dialogBinding: DialogAudioBinding =
            DialogAudioBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.btStopAudio.setOnClickListener {
            dialogBinding.lavAudioRecording.pauseAnimation()
            dialogBinding.btStopAudio.gone()
            dialogBinding.btPlayAudio.visible()
            dialogBinding.btSendAudioFile.visible()
            dialogBinding.txtSpeakAudio.gone()
            saveAudioRecordingFile()
        }
        dialogBinding.btSendAudioFile.setOnClickListener {
            dialog.dismiss()
            stopRecordedAudioFile()
            val uri = Uri.fromFile(File(mFileName))
            sendAudioFileWithThumbnail(uri)
        }
        dialogBinding.btPlayAudio.setOnClickListener {
            if (isAudioPlay) {
                isAudioPlay = false
                dialogBinding.lavAudioRecording.playAnimation()
                dialogBinding.btPlayAudio.text = resources.getString(R.string.stop)
                // Playback starts asynchronously from the file named by mFileName.
                playRecordedAudioFile(mFileName)
            } else {
                isAudioPlay = true
                dialogBinding.lavAudioRecording.pauseAnimation()
                dialogBinding.btPlayAudio.text = resources.getString(R.string.play)
                stopRecordedAudioFile()
            }
            // The completion listener resets the button and the animation when the recording plays
            // to its end.
            if (mPlayer != null) {
                mPlayer?.setOnCompletionListener {
                    isAudioPlay = true
                    dialogBinding.lavAudioRecording.pauseAnimation()
                    dialogBinding.btPlayAudio.text = resources.getString(R.string.play)
                    stopRecordedAudioFile()

                }
            }

        }

        dialogBinding.btClose.setOnClickListener {
            stopRecordedAudioFile()
            // Stops the recorder if it is still running, and does nothing when Stop was already
            // pressed.
            saveAudioRecordingFile()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Full path of the current recording, set by startRecording. Reading it before the first
     * recording throws, since it is lateinit.
     */
    private lateinit var mFileName: String
    /**
     * Bare file name of the current recording, used as the uploaded file's name.
     */
    private lateinit var fileName: String
    private var mRecorder: MediaRecorder? = null
    private var mPlayer: MediaPlayer? = null

    private fun startRecording(): Boolean {
        // Without the audio and storage permissions, it requests them through checkPermission and
        // reports false, so no dialog opens.
        if (checkPermissions()) {
            mFileName = getFilename()
            // The context-taking MediaRecorder constructor is used from Android 12 on.
            mRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(this)
            } else {
                MediaRecorder()
            }
            // The source, format and encoder must be set before setOutputFile and prepare. A
            // prepare failure shows a toast and reports false.
            mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mRecorder!!.setOutputFile(mFileName)

            try {
                mRecorder!!.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMsg = resources.getString(R.string.audio_recording_error_message)
                showToast(errorMsg)
                return false
            }
            mRecorder!!.start()
        } else {
            checkPermission()
            return false
        }
        return true
    }

    private fun checkPermissions(): Boolean {
        var storagePermissionStatus: Int
        // Checks the storage-side permission that matches the platform version, plus microphone
        // access. It returns true only when both are granted.
        storagePermissionStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        val recordPermissionStatus =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        return ((storagePermissionStatus == PackageManager.PERMISSION_GRANTED)
                && recordPermissionStatus == PackageManager.PERMISSION_GRANTED)
    }

    private fun getFilename(): String {
        val destFile: File
        // From Android 10 on, recordings go in the app's external files directory, and below that
        // in a subfolder of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            destFile = File(getExternalFilesDir(null).toString())
        } else {
            val storageDir: File? = getExternalFilesDir(null)
            destFile = File(storageDir?.absolutePath, "AcmeRecording")
        }

        if (!destFile.exists()) {
            destFile.mkdirs()
        }
        // Uses the last four digits of the current time in milliseconds, so a time ending in 98765
        // gives "audio_file_8765.mp3". Names repeat whenever those digits repeat.
        var value: String = System.currentTimeMillis().toString()
        if (value.length > 4) {
            value = value.substring(value.length - 4)
        }
        fileName = "audio_file_$value.mp3"
        try {
            destFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return destFile.absolutePath + "/" + fileName
    }

    private fun saveAudioRecordingFile() {
        // stop must come before release, and the field is cleared so the next call does nothing.
        if (mRecorder != null) {
            mRecorder!!.stop()
            mRecorder!!.release()
            mRecorder = null
        }
    }

    private fun playRecordedAudioFile(filePath: String) {
        // Each call creates a new player. Playback starts from the prepared listener after
        // prepareAsync.
        mPlayer = MediaPlayer()
        try {
            mPlayer!!.setDataSource(filePath)
            mPlayer!!.setOnPreparedListener { it.start() }
            mPlayer!!.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            val errorMsg = resources.getString(R.string.media_player_error_message)
            showToast(errorMsg)
        }
    }

    private fun stopRecordedAudioFile() {
        // Release frees the player, and the field is cleared so later checks see no playback.
        if (mPlayer != null) {
            mPlayer!!.release()
            mPlayer = null
        }
    }

    /*Used to send audio recording file*/
    private fun sendAudioFileWithThumbnail(uri: Uri) {
        // Uploads the recording at mFileName with a MIME type probed from the file, which happens
        // only from Android 8 on.
        if (mChannel == null) {
            return
        }
        val thumbnailSizes: MutableList<FileMessage.ThumbnailSize> = ArrayList()
        thumbnailSizes.add(FileMessage.ThumbnailSize(240, 240))
        thumbnailSizes.add(FileMessage.ThumbnailSize(320, 320))

        val file = File(mFileName)
        val path: Path?
        var contentType: String? = ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            path = file.toPath()
        } else {
            path = null
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                contentType = Files.probeContentType(path)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // File size in whole kilobytes. FileMessageParams below does not use it.
        val size = Integer.parseInt((file.length() / 1024).toString())
        if (mFileName == "") {
            val errorMsg = resources.getString(R.string.file_storage_error_message)
            showToast(errorMsg)
            return
        } else {
            val function = BaseChannel.SendFileMessageHandler { fileMessage, e ->
                binding.messageToReplyCl.gone()
                swipedMessage = null
                if (e != null) {
                    if (!this@ChatActivity.isFinishing) {
                        val errorMessage = e.code.toString() + ":" + e.message

                        showToast(errorMessage)
                        mChatAdapter!!.markMessageFailed(fileMessage)
                    }
                }
                if (!this@ChatActivity.isFinishing) {
                    // Send message success
                    if ((mChatAdapter?.itemCount ?: 0) != 0) {
                        scrollToPosition(0)
                    }
                    mChatAdapter!!.markMessageSent(fileMessage)
                }
            }

            if (!isFinishing) {

                val params = FileMessageParams()
                    .setFile(file).setFileName(fileName).setMimeType(contentType)
                    .setThumbnailSizes(thumbnailSizes)

                val tempFileMessage = mChannel!!.sendFileMessage(params, function)
                // The Uri is stored against the pending message so retryFailedMessage can resend
                // the recording.
                mChatAdapter!!.addTempFileMessageInfo(tempFileMessage, uri)
                mChatAdapter!!.addFirst(tempFileMessage)
            }
        }

    }

    /*Used to play audio file*/
    private fun playAudioFiles(
        message: FileMessage,
        icon: ImageView,
        position: Int,
        type: String
    ) {
        // Messages without a URL are ignored. Tapping the playing row stops it, tapping another
        // row while one plays shows a toast, and tapping when idle starts playback and records the
        // row in lastPosition.
        if (message.url.isNotEmpty()) {
            if (isPlay) {
                if (lastPosition == position) {
                    isPlay = false
                    stopRecordedAudioFile()
                    setIconByType(icon, type, !isPlay)
                } else {
                    isPlay = true
                    val message = resources.getString(R.string.stop_current_recording)
                    showToast(message)
                }
            } else {
                lastPosition = position
                isPlay = true
                setIconByType(icon, type, !isPlay)
                playRecordedAudioFile(message.url)
            }

            // After the track ends, the icon is reset, or the adapter redraws the row in
            // lastPosition when the completion belongs to a different tap.
            if (mPlayer != null) {
                mPlayer?.setOnCompletionListener {
                    isPlay = false
                    stopRecordedAudioFile()
                    if (lastPosition == position) {
                        setIconByType(icon, type, !isPlay)
                    } else {
                        if (!this@ChatActivity.isFinishing) {
                            mChatAdapter?.notifyItemChanged(lastPosition)
                        }
                    }

                }
            }
        }
    }

    private fun setIconByType(icon: ImageView, type: String, s: Boolean) {
        // true shows the play icon and false the pause icon. The "me" type selects orange and any
        // other type grey.
        icon.setBackgroundResource(
            when (s) {
                true -> {
                    if (type == "me") R.drawable.ic_orange_play else R.drawable.ic_grey_play
                }

                false -> {
                    if (type == "me") R.drawable.ic_orange_pause else R.drawable.ic_grey_pause
                }
            }
        )
    }


}
