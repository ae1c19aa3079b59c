package com.syrevo.app.android

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.SubscriptionManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.adapter.HomePagerAdapter
import com.syrevo.app.android.adapter.HomeTabsAdapter
import com.syrevo.app.android.databinding.BirthDetailsBinding2
import com.syrevo.app.android.interfaces.Marker
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.interfaces.Tagged
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.FirstOrderPriceModel
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils2
import com.syrevo.app.android.utilities.PrefsManager
import java.util.Locale
import java.util.WeakHashMap
import retrofit2.Call

open class BaseActivity : AppCompatActivity() {

    private lateinit var loginFreeResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var signUpResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var videoCallReviewResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var locationResultLauncher: ActivityResultLauncher<Intent>
    private val phoneStatePermissionLauncher: ActivityResultLauncher<String>
    private val videoCallPermissionLauncher: ActivityResultLauncher<Array<String>>
    private val notificationPermissionLauncher: ActivityResultLauncher<String>

    companion object {

        // Shared by every activity instance. It is read in the constructor, so it must be set
        // before an activity is created for that activity to use it.
        var dLocale: Locale? = null
        var update: Boolean = true
        var isConnectingLD = androidx.lifecycle.N<Boolean>()

    }

    private lateinit var database: AppDatabase
    lateinit var sharedPreferenceUtil: PrefsManager
    lateinit var ref: DatabaseReference
    lateinit var app: ApplicationClass
    var authToken: String? = null
    private var call_chat_astroStatus = -1
    private var giftsListBase: MutableList<GiftsModel.Data> = arrayListOf()

    // loading dialog
    private var progressDialog: Dialog? = null

    var details_dialog: Dialog? = null
    private var context_base: Context = this
    private var onItemClickListener: PositionListener? = null
    private var onItemClickListenerNew: Marker? = null
    private var queueItemModel: QueueItemModel? = null

    private var valueEventListenerCampaign: ValueEventListener? = null
    private val TAG = "BASE_ACTIVITY"
    private var oneSignalUUID = ""

    lateinit var bindingUserDetail: BirthDetailsBinding2
    private var firstOrderPriceCall: Call<FirstOrderPriceModel>? = null

    private var cTimer: CountDownTimer? = null
    private var max_minutes = 0
    private var selectedOnItemClickListener: Tagged? = null
    private var totalBalancee = 0.0
    private var updateFlag: Boolean = true

    private var orderAgain: Boolean = false
    private var language = ""
    private var actionArray = arrayListOf<String>()
    var bottomNavigationViewAdapter: HomeTabsAdapter? = null
    var freeBottomNavigationViewAdapter: HomePagerAdapter? = null
    private var query: String = ""
    private var userTableReferenceReference: DatabaseReference? = null

    private var networkProvider: String = ""
    private val typeSignUp = "sign_up"
    private val typeLogin = "login"
    private var retryCount = 0

    private var firstChatContent = ""
    private var firstChatContentName = ""
    private var firstChatContentDate = ""
    private var firstChatContentTime = ""
    private var firstChatContentGender = ""
    private var firstChatContentLocation = ""
    private var firstChatContentLanguage = ""
    private var firstChatContentServices = ""
    private var firstChatContentLocationLatitude: Double = 0.0
    private var firstChatContentLocationLongitude: Double = 0.0
    /**
     * Entries can disappear once their keys are no longer strongly referenced elsewhere.
     */
    private val userDetailsQueue = WeakHashMap<String, Any>()
    private var currentAct: AppCompatActivity = this

    private var dialogType = ""
    private var videoCallType = ""
    private var installCount = 1
    private var deviceId = ""

    private var waitingListMutable: androidx.lifecycle.N<Boolean> = androidx.lifecycle.N()

    private var campaignName: String? = null
    private var campaignSource: String? = null
    private var campaignMedium: String? = null

    private var waitingArrayListValueEventListener: ValueEventListener? = null
    private var refreshAstroDetails: androidx.lifecycle.N<Boolean> = androidx.lifecycle.N()

    private var waitingArrayList = ArrayList<QueueItemModel>()
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private var queueDialogHandler = Handler(Looper.getMainLooper())

    private val videoCallPermissions: Array<String> = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    } else {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    }

    init {
        // Runs in the constructor because an override configuration can only be applied before the
        // activity first reads its resources; applying it later throws.
        if (dLocale != Locale("")) {
            Locale.setDefault(dLocale!!)
            val configuration = Configuration()
            configuration.setLocale(dLocale!!)
            applyOverrideConfiguration(configuration)
        }
        // Counts every activity instance built from this class, including ones recreated after a
        // configuration change.
        AppConstants.setFirstTimeScreen(AppConstants.getFirstTimeScreen() + 1)
        // All launchers are registered while the activity is being constructed. Registering after
        // the activity reaches STARTED throws, so new launchers belong here too.
        loginFreeResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { }
        loginResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { }
        signUpResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { }
        videoCallReviewResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // orderId is null when the result carries no extra, and null is then passed
                    // on. A value that is not a whole number makes toInt() throw.
                    val orderId = result.data?.getStringExtra("orderId")
                    AppDialogs.showReviewDialog(
                        context_base,
                        "videocall",
                        giftsListBase,
                        sharedPreferenceUtil.getString("chat_astrologer_name", ""),
                        sharedPreferenceUtil.getString("chat_astrologer_image", ""),
                        orderId?.toInt(),
                        sharedPreferenceUtil.getString("chat_astrologer_id", ""),
                        true
                    ) { }
                }
            }
        locationResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { }
        phoneStatePermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) {
                    // Takes the carrier name of the last active SIM
                    val subscriptions = SubscriptionManager.from(applicationContext).activeSubscriptionInfoList
                    // The list can be null when no subscription is active; networkProvider then
                    // keeps its previous value.
                    if (subscriptions != null) {
                        for (info in subscriptions) {
                            if (info != null && info.carrierName != null) {
                                networkProvider = info.carrierName.toString()
                            }
                        }
                    }
                } else {
                    runOnUiThread { }
                }
            }
        videoCallPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                var allGranted = true
                var deniedPermission = ""
                // Stops at the first denied permission, so allGranted ends false and only that one
                // permission is named to the user.
                for ((permission, granted) in permissions) {
                    // If the result map is empty the loop does not run and allGranted stays true.
                    allGranted = granted
                    if (!granted) {
                        deniedPermission = permission
                        break
                    }
                }
                if (allGranted) {
                    createVideoCallOrder(
                        sharedPreferenceUtil.getInt("astrologer_price_int", 0),
                        0,
                        false,
                        false,
                        videoCallType
                    )
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission)) {
                    // Permission permanently denied: point the user to the app settings
                    AppDialogs.showPermissionSettingsDialog(this, AppUtils2.getPermissionName(deniedPermission))
                } else {
                    showToast(
                        String.format(
                            getString(R.string.denied_permission),
                            AppUtils2.getPermissionName(deniedPermission)
                        )
                    )
                }
            }
        notificationPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { }
    }

    private fun logFollowUpOrderEvent(userId: String) {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        // The same event name and user id go to three separate tracking calls.
        app.logEvent(bundle, "home_order_history_followUp_order")
        app.trackEvent(bundle, "home_order_history_followUp_order")
        app.trackEventWithParam("home_order_history_followUp_order", "user_id", userId)
    }

    fun hideKeyboard(activity: Activity) {
        // With nothing focused, a fresh View stands in so the call does not dereference null.
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only the first character changes. "" returns "", and text that already starts in upper case
     * comes back as is; "acme phone" gives "Acme phone".
     */
    fun capitalize(text: String): String {
        if (text.isEmpty()) {
            return ""
        }
        val first = text[0]
        if (Character.isUpperCase(first)) {
            return text
        }
        return Character.toUpperCase(first).toString() + text.substring(1)
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The case-insensitive check keeps the manufacturer from appearing twice. Manufacturer
        // "acme" with model "Acme X1" gives "Acme X1", and with model "X1" it also gives "Acme
        // X1".
        if (model.lowercase().startsWith(manufacturer.lowercase())) {
            return capitalize(model)
        }
        return capitalize(manufacturer) + " " + model
    }

    fun getQueuePosition(astrologerId: String, startPosition: Int, onResult: (Int) -> Unit) {
        var position = startPosition
        FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("orders_queue").child("").child("astrologers").child(astrologerId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Adds the number of entries queued under this astrologer to startPosition, so
                    // an empty or missing node gives back startPosition. Example: startPosition 1
                    // with 3 queued entries gives 4.
                    position += snapshot.childrenCount.toInt()
                    onResult(position)
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    private fun onPcOrderSelected(
        orderType: String,
        context: BaseActivity,
        isFree: Boolean,
        isOrderAgain: Boolean,
        dialog: Dialog
    ) {
        // Saved for every orderType, even one matching neither branch; in that case nothing starts
        // and the dialog stays open.
        sharedPreferenceUtil.putString("order_deduction_type", "pc")
        sharedPreferenceUtil.save()
        if (orderType == "callPC") {
            // PC call orders pass a price of 0.
            startCallOrder(context, orderType, 0, max_minutes, isFree, isOrderAgain)
            dialog.dismiss()
            logOrderEvent(orderType)
            return
        }
        if (orderType == "videocallPC") {
            startVideoCallFlow(isOrderAgain)
            dialog.dismiss()
            logOrderEvent(orderType)
        }
    }

    private fun onPaidOrderSelected(
        orderType: String,
        dialog: Dialog,
        context: BaseActivity,
        isFree: Boolean,
        price: Int,
        isOrderAgain: Boolean
    ) {
        // Written first for every orderType. emergencyCall then overwrites it, and an unmatched
        // type leaves "paid" saved with the dialog still open.
        sharedPreferenceUtil.putString("order_deduction_type", "paid")
        sharedPreferenceUtil.save()
        when (orderType) {
            "emergencyCall" -> {
                sharedPreferenceUtil.putString("order_deduction_type", "emergencyCall")
                sharedPreferenceUtil.save()
                startCallOrder(context, orderType, price, max_minutes, isFree, isOrderAgain)
                dialog.dismiss()
                logOrderEvent(orderType)
            }
            "call" -> {
                startCallOrder(context, orderType, price, max_minutes, isFree, isOrderAgain)
                dialog.dismiss()
                logOrderEvent(orderType)
            }
            "chat" -> {
                // dialogType is set before it is handed to the details dialog. The order dialog is
                // closed first so the two are not shown together.
                dialogType = "chat"
                dialog.dismiss()
                logOrderEvent(orderType)
                showUserDetailsDialog(context, dialogType, "", isFree, price, max_minutes, orderType, isOrderAgain)
            }
            "videocall" -> {
                startVideoCallFlow(isOrderAgain)
                dialog.dismiss()
                logOrderEvent(orderType)
            }
        }
    }

    private fun onBirthTimeSelected(hour: Int, minute: Int) {
        firstChatContentTime = AppUtils2.formatTime(hour, minute)
        bindingUserDetail.timeField.setText(firstChatContentTime)
    }

    private fun openChatRequestScreen() {
        (applicationContext as ApplicationClass).setChatAccepted(true)
        // The accepted flag is set whether or not the screen opens. ChatRequestActivity is started
        // only when the chat screen is not already visible, so a second one is not stacked on top.
        if (!(applicationContext as ApplicationClass).isChatScreenVisible()) {
            startActivity(
                Intent(this, ChatRequestActivity::class.java)
                    .putExtra("status", "chat_accepted_by_astrologer")
                    .putExtra("queueData", queueItemModel)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun onPreferredLanguageChecked(checkedId: Int) {
        // Any other id leaves the previously chosen language unchanged.
        when (checkedId) {
            R.id.preferred_language_english_rb -> firstChatContentLanguage = "English"
            R.id.preferred_language_hindi_rb -> firstChatContentLanguage = "Hindi"
        }
    }

    // Month from the date picker is zero-based
    private fun onBirthDateSelected(year: Int, month: Int, day: Int) {
        val monthNumber = month + 1
        // Pads the month to two digits but not the day: year 1990, month 0, day 5 gives
        // "5-01-1990".
        val monthText = if (monthNumber >= 10) monthNumber.toString() else "0$monthNumber"
        firstChatContentDate = "$day-$monthText-$year"
        bindingUserDetail.birthdateeField.setText(firstChatContentDate)
    }

}
