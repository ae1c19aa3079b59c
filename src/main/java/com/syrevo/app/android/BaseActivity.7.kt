package com.syrevo.app.android

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.interfaces.Tagged
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.FirebaseNotificationModel
import com.syrevo.app.android.model.FirstOrderPriceModel
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.ui.fragment.home.HomeFragment2
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.EventBusUtils
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.PrefsManager
import com.syrevo.app.android.utilities.WaitTimerManager
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This file is an excerpt of the BaseActivity class. It holds the lifecycle callbacks, the Firebase
// notification handling, the toolbar setup, the queue and first-order-price helpers, and their accessors.
// Members used here but declared in other parts of the class:
// fun showProgressDialog()
// fun launchVideoCallRequest()
// fun removeVideoRequest()
// fun loadOnlinePuja()
open class BaseActivity : AppCompatActivity() {
    var app: ApplicationClass? = null
    var authToken: String? = null
    var sharedPreferenceUtil: PrefsManager? = null
    private lateinit var database: AppDatabase
    var ref: DatabaseReference? = null
    private var selectedOnItemClickListener: Tagged? = null
    private var onItemClickListener: PositionListener? = null
    var queueItemModel: QueueItemModel? = null
    private var firstOrderPriceCall: Call<FirstOrderPriceModel>? = null

    companion object {
        private var isConnectingLD: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    }

    private var context_base: Context = this

    private var giftsListBase: ArrayList<GiftsModel.Data> = arrayListOf()

    private var updatePending = false
    private var query: String? = null
    var networkProvider: String? = null
    private var max_minutes = 0

    var firstChatContent: String? = null

    var installCount = 0

    var deviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as ApplicationClass?
        sharedPreferenceUtil = PrefsManager(context_base)
        // Portrait is forced only below SDK 34. From 34 on, the orientation is left as declared
        // elsewhere.
        if (Build.VERSION.SDK_INT < 34) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // toString() on a nullable result turns null into the text "null", so authToken is never
        // null after onCreate.
        authToken = sharedPreferenceUtil?.getString("token", "").toString()
        try {
            // If the schema version changes without a migration, Room drops and recreates the
            // database, losing stored rows. Any exception here, from the build or from
            // loadOnlinePuja, is swallowed.
            database = Room.databaseBuilder(context_base, AppDatabase::class.java, "app-db").fallbackToDestructiveMigration().build()
            loadOnlinePuja()
        } catch (_: Exception) {}
        // Locale.setDefault changes the JVM-wide default, so formatting in every screen follows
        // "language_id", falling back to "en".
        Locale.setDefault(Locale(sharedPreferenceUtil?.getString("language_id", "en").toString()))
        if (!isFinishing) {
            // WaitTimerManager holds a single context, so the most recently created activity that
            // is not finishing replaces the previous one.
            WaitTimerManager.context = context_base
            WaitTimerManager.sharedPreferenceUtil = PrefsManager(context_base)
        }
        // ANDROID_ID is scoped to the signing key, user and device on API 26 and above, and can
        // change after a factory reset.
        deviceId = androidId
        Log.i("deviceId",deviceId)
        ref =
            Firebase.database("https://app-rtdb.example/").reference

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(excl: FirebaseNotificationModel) {
        when (excl.notificationType) {
            "chat_accepted" -> {
                (applicationContext as ApplicationClass).logEvent("chatAcceptedByAstrologer_Notification")
                // The dialog is shown once per order. It needs the current ORDER_ID to differ from
                // the one last recorded under CHAT_REQUEST_DIALOG_ORDER_ID, and ORDER_IN_QUEUE to
                // be false. A missing ORDER_IN_QUEUE defaults to true, which suppresses the
                // dialog.
                if (!sharedPreferenceUtil?.getString("CHAT_REQUEST_DIALOG_ORDER_ID", "").equals(sharedPreferenceUtil?.getString("ORDER_ID", ""), false) && (sharedPreferenceUtil?.getBoolean("ORDER_IN_QUEUE", true) == false)) {

                    AppDialogs.resetOrderState(this@BaseActivity)
                    AppDialogs.showChatAcceptRejectDialog(this@BaseActivity, null)

                    app?.onOrderStatusChanged()
                    // Recording ORDER_ID here makes a repeated "chat_accepted" for the same order
                    // skip the dialog and the reset.
                    sharedPreferenceUtil?.putString("CHAT_REQUEST_DIALOG_ORDER_ID", sharedPreferenceUtil?.getString("ORDER_ID", ""))
                    sharedPreferenceUtil?.commit2()

                }

                refreshAstroDetails.postValue(true)

            }

            "chat_rejected" -> {
                (applicationContext as ApplicationClass).logEvent("chatRejectedByAstrologer_Notification")
                val cancelledOrderId = sharedPreferenceUtil?.getString("CHAT_REQUEST_CANCEL_ORDER_ID", "")
                // The free-chat start time is cleared on every rejection, before the duplicate
                // check, so it is reset even for an order already handled.
                sharedPreferenceUtil?.putLong("free_chat_init_time", 0L)
                sharedPreferenceUtil?.commit2()
                // Same once-per-order rule as acceptance, keyed on CHAT_REQUEST_CANCEL_ORDER_ID. A
                // repeat for the same ORDER_ID skips the dialog and the removal of the chat node.
                if (!cancelledOrderId.equals(sharedPreferenceUtil?.getString("ORDER_ID", ""), false)) {
                    AppDialogs.resetOrderState(this@BaseActivity)
                    AppDialogs.showSimpleMessageDialog(this@BaseActivity,excl.message)
                    app?.onOrderStatusChanged()
                    sharedPreferenceUtil?.putString("CHAT_REQUEST_CANCEL_ORDER_ID", sharedPreferenceUtil?.getString("ORDER_ID", ""))
                    val chat = FirebaseDatabase.getInstance(
                        "https://app-rtdb.example/"
                    ).getReference("chat")
                    chat.child(sharedPreferenceUtil?.getString("ORDER_ID", "")!!).removeValue()
                    refreshAstroDetails.postValue(true)
                }
                // isConnectingLD lives in the companion, so every BaseActivity instance in the
                // process shares it. It is reset only when it currently reads true.
                if (isConnectingLD.value?.second == true) {
                    isConnectingLD.postValue(Pair("0", false))
                }

            }

            "videocall_rejected" -> {
                // Video rejections are de-duplicated against "video_all_order_id", not ORDER_ID.
                if (!sharedPreferenceUtil?.getString("VIDEO_CALL_REQUEST_CANCEL_ORDER_ID", "").equals(sharedPreferenceUtil?.getString("video_all_order_id", ""), false)) {

                    AppDialogs.resetOrderState(this@BaseActivity)
                    app?.onOrderStatusChanged()
                    AppDialogs.showSimpleMessageDialog(this@BaseActivity, excl.message)
                    sharedPreferenceUtil?.putString("VIDEO_CALL_REQUEST_CANCEL_ORDER_ID", sharedPreferenceUtil?.getString("video_all_order_id", ""))
                    sharedPreferenceUtil?.commit2()
                    removeVideoRequest()
                }
            }

            "videocall_accepted" -> {
                launchVideoCallRequest()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getBooleanExtra("stopDynamicLink", false)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice. A second onStart therefore
        // reports through EventBusUtils and keeps the existing registration. onStop always
        // unregisters, so each visible period registers once.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusUtils.onAlreadyRegistered()
            return
        }
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun setSelectedOnItemClickListener(selectedOnItemClickListener: HomeFragment2) {
        this.selectedOnItemClickListener = selectedOnItemClickListener
    }

    val androidId: String?
        get() = android.provider.Settings.Secure.getString(
            contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )

    fun setupToolbar(title: String, binding: CommonToolbarBinding) {
        // A zero inset removes the default gap between the navigation icon and the title.
        binding.toolbarCommon.setContentInsetStartWithNavigation(0)
        val icLeftArrowCom: View = binding.icLeftArrowCom
        val titleCommon: TextView = binding.titleCommon
        // supportActionBar is non-null only after setSupportActionBar.
        setSupportActionBar(binding.toolbarCommon)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.r()
            actionBar.y("")
        }
        titleCommon.text = title
        icLeftArrowCom.setOnClickListener {
            finish()
        }

    }


    private var totalBalancee = 0.0
    fun setTotalBalancee(totalBalancee: Double) {
        this.totalBalancee = totalBalancee
    }

    fun showKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The callback is never invoked when no network is available. When a request is made, it gets
     * true only for a successful response with a non-null body. The body itself is not passed on.
     */
    fun fetchFirstOrderPrice(callback: (Boolean) -> Unit) {
        if (NetworkState.isNetworkAvailable(context_base)) {
            firstOrderPriceCall = RetrofitClient.createApi().getFirstOrderPrice()
            firstOrderPriceCall?.enqueue(object : Callback<FirstOrderPriceModel> {
                override fun onResponse(
                    call: Call<FirstOrderPriceModel>, response: Response<FirstOrderPriceModel>
                ) {
                    if (response.isSuccessful && response.body() != null) callback(true)
                    else callback(false)
                }

                override fun onFailure(call: Call<FirstOrderPriceModel>, t: Throwable) {
                    callback(false)
                }
            })
        }
    }

    fun setUpdatePending() {
        updatePending = true
    }


    fun getGiftList(): List<GiftsModel.Data> {
        // This returns the backing ArrayList itself, so later changes to giftsListBase show
        // through.
        return giftsListBase
    }
    private lateinit var locationResultLauncher: ActivityResultLauncher<Intent>

    fun launchPlaceAutocomplete() {
        val fields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )
        // A null query opens the search with an empty box.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .setInitialQuery(query)
            .build(this)

        // locationResultLauncher must be registered before this runs, or launch throws
        // UninitializedPropertyAccessException.
        locationResultLauncher.launch(intent)
    }

    fun getMaxMinutes() = max_minutes
    fun getOnItemClickListenerValue(): PositionListener? {
        return onItemClickListener
    }


    private var waitingArrayList: ArrayList<QueueItemModel>? = null
    fun setWaitingArrayList(waitingArrayList: ArrayList<QueueItemModel>) {
        this.waitingArrayList = waitingArrayList
    }

    private lateinit var queueDialogHandler: Handler
    fun updateQueueOrderId(s: String) {

        (applicationContext as ApplicationClass).setOrderInProgress(false)
        (applicationContext as ApplicationClass).setRequestInProgress(false)
        // The in-progress flags above are cleared even when the id is unchanged. Only the stored
        // id write and the delayed post are skipped for a repeat.
        if (sharedPreferenceUtil?.getString("QUEUE_ORDER_ID", "") == s) {
            return
        }
        sharedPreferenceUtil?.putString("QUEUE_ORDER_ID", s)
        sharedPreferenceUtil?.commit2()
        queueDialogHandler.postDelayed({

        }, 500)
    }


    fun showAlert(messageMsg: String) {
        if (!isFinishing) {
           AppDialogs.showFailurePopup(this,messageMsg)
        }
    }

    fun removeFromQueue(queueItemModel: QueueItemModel) {
        if (!isFinishing) {
           showProgressDialog()
        }

        val queueRef = FirebaseDatabase.getInstance("https://app-rtdb.example/").getReference("orders_queue").child("").child("astrologers")
            .child(queueItemModel.astroId.toString()).child(sharedPreferenceUtil?.getString("user_id", "").toString())

        val devicesRef = FirebaseDatabase.getInstance("https://app-rtdb.example/").getReference("orders_queue").child("").child("users")
            .child(sharedPreferenceUtil?.getString("user_id", "").toString()).child(queueItemModel.astroId.toString())

        // The user-side entry is removed only after the astrologer-side removal succeeds. If the
        // first removal fails, both entries stay.
        queueRef.removeValue().addOnSuccessListener {
            devicesRef.removeValue()
        }
    }

    private lateinit var refreshAstroDetails: MutableLiveData<Boolean>
}
