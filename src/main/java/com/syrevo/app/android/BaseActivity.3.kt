package com.syrevo.app.android

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.network.RetrofitInterface
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.PrefsManager
import java.util.ArrayList
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import org.json.JSONObject

open class BaseActivity : AppCompatActivity() {


    lateinit var sharedPreferenceUtil: PrefsManager
    private var videoCallType: String? = null
    /**
     * This must be initialized before startVideoCall runs while permissions are missing. Otherwise
     * launch throws UninitializedPropertyAccessException.
     */
    private lateinit var videoCallPermissionLauncher : ActivityResultLauncher<Array<String>>
    private val videoCallPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
    private var waitingArrayListValueEventListener: ValueEventListener? = null
    private var waitingArrayList = ArrayList<QueueItemModel>()
    private var waitingListMutable: MutableLiveData<ArrayList<QueueItemModel>> =
        MutableLiveData<ArrayList<QueueItemModel>>()
    val userDetailsQueue: WeakHashMap<String, Any> = WeakHashMap()


    fun trackAstrologerEvent(eventName: String, userId: String?, astrologerId: String?) {
        var astrologerTag = sharedPreferenceUtil.getString("astrologer_tag", "")
        // An empty tag is replaced so the event never carries an empty tag. The screen value may
        // still be empty.
        if (astrologerTag.isEmpty()) astrologerTag = "No Tag"
        val astrologerScreen = sharedPreferenceUtil.getString("astrologer_screen", "")
        val bundle = Bundle().apply {
            putString("user_id", userId)
            putString("astrologer_id", astrologerId)
            putString("astrologer_tag", astrologerTag)
            putString("astrologer_screen", astrologerScreen)
        }

        app.logAnalyticsEvent(bundle, eventName)
        app.logAppEvent(bundle, eventName)
        // The JSON payload repeats the bundle's four keys and values. Keep the two in step when
        // adding fields.
        val singularPayload = JSONObject().apply {
            put("user_id", userId)
            put("astrologer_id", astrologerId)
            put("astrologer_tag", astrologerTag)
            put("astrologer_screen", astrologerScreen)
        }
        com.singular.sdk.a.b(eventName, singularPayload)
    }


    fun startVideoCall(callType: String, isFreeCall: Boolean) {
        // The type is stored before the permission check, so it is set whether the call goes ahead
        // now or waits on the permission request.
        videoCallType = callType

        if (!videoCallPermissions.all {
                androidx.core.content.j.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            // If either permission is missing, both are requested again and no wallet check is run
            // here.
            videoCallPermissionLauncher.launch(videoCallPermissions)
        } else {
            // The price falls back to 0 when unset. The second and third arguments are always 0
            // and false on this path.
            checkWalletBalance(
                sharedPreferenceUtil.getInt("astrologer_price_int", 0),
                0,
                false,
                isFreeCall,
                callType
            )
        }
    }

    /**
     * An empty userId is treated as a visitor. The event is then prefixed, so "open" becomes
     * "visitor_open", and the empty id is still sent.
     */
    fun trackUserOrVisitorEvent(userId: String, event: String) {
        if (userId.isNotEmpty()) {
            trackUserEvent(userId, event)
            return
        } else {
            trackUserEvent(userId, "visitor_$event")
        }
    }


    fun trackUserEvent(userId: String?, event: String) {
        val bundle = Bundle().apply {
            putString("user_id", userId)
        }

        // This logs the same data as logUserEvent, and both also record user_id as a property for
        // the event.
        app.logAnalyticsEvent(bundle, event)
        app.logAppEvent(bundle, event)
        app.logPropertyEvent(event, "user_id", userId)
    }




    var userTableReferenceReference: DatabaseReference? = null
        private set

    private var loginResultLauncher: ActivityResultLauncher<Intent>? = null
    private var loginFreeResultLauncher: ActivityResultLauncher<Intent>? = null

    lateinit var app: ApplicationClass

    /**
     * This returns the same list instance, so changes through it affect the activity's own list.
     */
    val waitingArrayList1: ArrayList<QueueItemModel>
        get() = waitingArrayList

    val waitingArrayListValueEventListener1: ValueEventListener?
        get() = waitingArrayListValueEventListener

    val waitingListMutable1: MutableLiveData<ArrayList<QueueItemModel>>
        get() = waitingListMutable
    fun createVideoCall(isFreeCall: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            // The progress dialog is shown only on the online path. The offline path shows the
            // no-internet dialog instead.
            showProgressDialog()
            var astrologerId: String
            val userId = sharedPreferenceUtil.getString("user_id", "")
            // A running timer takes the astrologer id from astrologer_id. Otherwise it comes from
            // chat_astrologer_id. The same id goes into the request body and the callback.
            astrologerId =
                if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false)!!) {
                    sharedPreferenceUtil.getString("astrologer_id", "")
                } else {
                    sharedPreferenceUtil.getString("chat_astrologer_id", "")
                }

            val astroId = sharedPreferenceUtil.getString("astro_uuid_api", "")

            // The body carries the ids as strings, and toString() turns a null id into "null".
            val requestBody: WeakHashMap<String, String> = WeakHashMap()
            requestBody["userId"] = userId.toString()
            requestBody["astrologerId"] = astrologerId.toString()
            val countryName = sharedPreferenceUtil.getString("country_name", "")

            val deductionType =
                sharedPreferenceUtil.getString("order_deduction_type", "paid")!!
            // Only the exact value "pc" takes the PC endpoint, which also sends astrologer_pc_id.
            // Any other value, including the default "paid", uses videoCallCreate. Both paths pass
            // deductionType on to the same callback.
            if (deductionType == "pc") {
                val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
                val call = retrofitInterface.videoCallCreatePC(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    astroId.toString(),
                    sharedPreferenceUtil.getString("astrologer_pc_id", "").toString(),
                    countryName.toString(),
                    requestBody
                )

                call.enqueue(
                    VideoCallInitiateCallback(
                        this,
                        astrologerId, isFreeCall, userId, deductionType, countryName
                    )
                )
            } else {
                val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
                val call = retrofitInterface.videoCallCreate(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    astroId.toString(),
                    countryName.toString(),
                    requestBody
                )

                call.enqueue(
                    VideoCallInitiateCallback(
                        this,
                        astrologerId, isFreeCall, userId, deductionType, countryName
                    )
                )
            }
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }


    fun logUserEvent(userId: String?, eventName: String) {
        val bundle = Bundle().apply {
            putString("user_id", userId)
        }

        app.logAnalyticsEvent(bundle, eventName)
        app.logAppEvent(bundle, eventName)
        app.logPropertyEvent(eventName, "user_id", userId)
    }


    fun addToOrdersQueue(
        astrologerId: String, userId: String,
        maxDuration: Int, currentService: String, timeLeft: Int, number: String, userDetails:
        WeakHashMap<String, Any>
    ) {
        // Both references are handed to the queue listener, which works on them later
        val mAstrologerReference = Ref.ObjectRef<DatabaseReference>()
        // The user and astrologer references share the orders_queue root and differ only in the
        // users or astrologers branch.
        mAstrologerReference.element = FirebaseDatabase.getInstance("https://orders-db.example/")
            .getReference("orders_queue").child("")
            .child("astrologers").child(astrologerId)
        val mUserReference = Ref.ObjectRef<DatabaseReference>()
        mUserReference.element = FirebaseDatabase.getInstance("https://orders-db.example/")
            .getReference("orders_queue").child("")
            .child("users").child(userId)

        // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own clock at
        // write time, so both entries get server time rather than device time.
        val hashMap = hashMapOf<String, Any>(
            "userId" to userId,
            "userName" to sharedPreferenceUtil.getString("user_name", "").toString(),
            "userImage" to sharedPreferenceUtil.getString("user_image", "")
                .toString(),
            "userUuid" to sharedPreferenceUtil.getString("user_uuid_api", "")
                .toString(),
            "maxDuration" to maxDuration,
            "waitTime" to timeLeft,
            "orderType" to currentService,
            "deductionType" to sharedPreferenceUtil.getString(
                "order_deduction_type",
                ""
            ).toString(),
            "timeStamp" to ServerValue.TIMESTAMP,
            "userDetails" to userDetails,
            "astroName" to sharedPreferenceUtil.getString("astrologer_name", "")
                .toString(),
            "astroImage" to sharedPreferenceUtil.getString("astrologer_image", "")
                .toString()
        )
        // The number is added only when it is non-empty, so an empty number leaves the key out
        // instead of storing "". The astrologer-side map below follows the same rule.
        if (number != "") {
            hashMap["number"] = number
        }
        val astrologerHashMap = hashMapOf<String, Any>(
            "astroId" to astrologerId,
            "astroImage" to sharedPreferenceUtil.getString("astrologer_image", "")
                .toString(),
            "astroName" to sharedPreferenceUtil.getString("astrologer_name", "")
                .toString(),
            "maxDuration" to maxDuration,
            "waitTime" to timeLeft,
            "orderType" to currentService,
            "timeStamp" to ServerValue.TIMESTAMP,
            "userDetails" to userDetails
        )
        if (number != "") {
            astrologerHashMap["number"] = number
        }

        // Only the astrologer node is read here, and only once. The listener is not called again
        // on later changes. It gets both payloads and both references to act on.
        mAstrologerReference.element.addListenerForSingleValueEvent(
            OrderQueueListener(
                this, userId, astrologerId, hashMap, astrologerHashMap,
                mAstrologerReference, mUserReference
            )
        )
    }


    fun logProceedEvent(type: String) {
        val countryName = sharedPreferenceUtil.getString("country_name", "")
        val userId = sharedPreferenceUtil.getString("user_id", "")
        val astrologerName = sharedPreferenceUtil.getString("astrologer_name", "")

        val bundle = Bundle().apply {
            putString("user_id", userId)
            putString("astrologer_name", astrologerName)
        }

        // Only a country of exactly "India" gets the base name. Any other value, empty included,
        // gets the "_international" suffix. A type other than chat, call or emergencyCall counts
        // as video. For example, type "call" with "India" gives "call_proceed", and with "" gives
        // "call_proceed_international".
        val eventName = when {
            countryName == "India" -> when (type) {
                "chat" -> "chat_proceed"
                "call" -> "call_proceed"
                "emergencyCall" -> "emergencyCall_proceed"
                else -> "video_call_proceed"
            }

            else -> when (type) {
                "chat" -> "chat_proceed_international"
                "call" -> "call_proceed_international"
                "emergencyCall" -> "emergencyCall_proceed_international"
                else -> "video_call_proceed_international"
            }
        }

        app.logAnalyticsEvent(bundle, eventName)
        app.logAppEvent(bundle, eventName)
        val singularPayload = JSONObject().apply {
            put("user_id", userId)
            put("astrologer_name", astrologerName)
        }
        com.singular.sdk.a.b(eventName, singularPayload)
    }




    fun fetchGifts() {
        if (NetworkState.isNetworkAvailable(this)) {

            val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
            val call = retrofitInterface.giftsListing()

            call.enqueue(
                GiftsCallback(
                    this
                )
            )
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }


    fun logFreeProceedEvent(type: String) {
        val countryName = sharedPreferenceUtil.getString("country_name", "")
        val userId = sharedPreferenceUtil.getString("user_id", "")
        val astrologerName = sharedPreferenceUtil.getString("astrologer_name", "")

        val bundle = Bundle().apply {
            putString("user_id", userId)
            putString("astrologer_name", astrologerName)
        }

        // Any type other than "chat" is logged as a call. For example, "video" outside India gives
        // "call_proceed_free_international".
        val eventName = when {
            countryName == "India" -> when (type) {
                "chat" -> "chat_proceed_free"
                else -> "call_proceed_free"
            }

            else -> when (type) {
                "chat" -> "chat_proceed_free_international"
                else -> "call_proceed_free_international"
            }
        }

        app.logAnalyticsEvent(bundle, eventName)
        app.logAppEvent(bundle, eventName)
        val singularPayload = JSONObject().apply {
            put("user_id", userId)
            put("astrologer_name", astrologerName)
        }
        com.singular.sdk.a.b(eventName, singularPayload)
    }


    fun logAstrologerScreenEvent(eventName: String, userId: String?, astrologerId: String?) {
        val astrologerScreen = sharedPreferenceUtil.getString("astrologer_screen", "")
        val bundle = Bundle().apply {
            putString("user_id", userId)
            putString("astrologer_id", astrologerId)
            putString("astrologer_screen", astrologerScreen)
        }

        app.logAnalyticsEvent(bundle, eventName)
        app.logAppEvent(bundle, eventName)
        val singularPayload = JSONObject().apply {
            put("user_id", userId)
            put("astrologer_id", astrologerId)
            put("astrologer_screen", astrologerScreen)
        }
        com.singular.sdk.a.b(eventName, singularPayload)
    }

    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so Back does not return to them.
        finishAffinity()
    }


    fun submitReview(description: String, type: String, rating: Int, id: Int?, onDone: () -> Unit, headline: String, subline: String, footer: String, isPending: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {

            val body: WeakHashMap<String, Any?> = WeakHashMap()
            // id may be null and is then put into the body as a null value.
            body["id"] = id
            // Ratings below 1 are sent as "1", so 0 becomes "1" while 4 stays "4". The callback
            // still receives the original rating, not the adjusted one.
            if (rating >= 1) {
                body["rating"] = rating.toString()
            } else {
                body["rating"] = "1"
            }

            body["description"] = description
            // Only "video" is renamed, to "videocall", for the endpoint. The callback gets the
            // unchanged type.
            val reviewType = if (type == "video") "videocall" else type

            val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
            val call = retrofitInterface.addReview(
                sharedPreferenceUtil.getString("token", "").toString(),
                reviewType, body
            )
            call.enqueue(AddReviewCallback2(rating, this, id, headline, subline, footer, description, type, onDone, isPending))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }


    fun requestNotifyMe(astrologerId: String) {
        val userId = sharedPreferenceUtil.getString("user_id", "").toString()
        // An empty stored user_id means no one is logged in, so the login screen opens instead of
        // the request.
        if (userId != "") {
            if (NetworkState.isNetworkAvailable(this)) {
                showProgressDialog()
                val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
                val call = retrofitInterface.notifyMe(
                    sharedPreferenceUtil.getString("token", "").toString(), userId,
                    astrologerId
                )

                call.enqueue(
                    BusyDialogCallback(
                        this,
                        astrologerId
                    )
                )
            }

        } else {
            launchLogin()
        }
    }

    fun createOrderCall(astrologerId: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
            val call = retrofitInterface.callCreateForOrders(astrologerId)
            call.enqueue(
                UnauthorizedCallback(
                    this
                )
            )
        }
    }

    fun launchLogin() {
        val intent = Intent(this, LoginSignUpActivity::class.java)
        // The launcher is nullable and forced with !!. It must be registered before this is
        // called, or a NullPointerException is thrown.
        loginResultLauncher!!.launch(intent)
    }

    fun launchFreeLogin() {
        val intent = Intent(this, LoginSignUpActivity::class.java)
        // The same rule applies here: loginFreeResultLauncher must be set first, or !! throws.
        loginFreeResultLauncher!!.launch(intent)
    }



}
