package com.syrevo.app.android

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.syrevo.app.android.chat.activity.ChatCountdownTimer
import com.syrevo.app.android.databinding.RechargeNumberBinding
import com.syrevo.app.android.interfaces.Marker
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.network.RetrofitInterface
import com.syrevo.app.android.ui.fragment.home.HomeFragment2
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.PrefsManager

import okhttp3.ResponseBody
import retrofit2.Call

import java.util.ArrayList
import java.util.WeakHashMap

/**
 * Shared base for activities that start chats and calls, update the profile, read the wallet and
 * watch the order queue; most of it reads session values from sharedPreferenceUtil.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Must be assigned before any method here runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferenceUtil: PrefsManager
    private var cTimer: CountDownTimer? = null
    /**
     * Stays -1 until setCallChatAstroStatus is called.
     */
    private var call_chat_astroStatus: Int = -1
    private var waitingArrayListValueEventListener: ValueEventListener? = null
    private var onItemClickListener: PositionListener? = null
    private var query: String? = null
    private var onItemClickListenerNew: Marker? = null
    /**
     * Always the activity itself, returned by getContextBase.
     */
    private var context_base: Context = this
    private var firstChatContentName: String? = null
    private var firstChatContentDate: String? = null
    private var firstChatContentTime: String? = null
    private var firstChatContentGender: String? = null
    private var firstChatContentLocation: String? = null
    private var firstChatContentServices: String? = null
    private var firstChatLocationLatitude: Double = 0.0
    private var firstChatLocationLongitude: Double = 0.0
    private var orderAgain: Boolean = false
    private var giftsListBase: List<GiftsModel.Data> = ArrayList()
    private var firstChatContent: String? = null
    private var deviceId: String? = null
    private var installCount: Int = 0

    private var userTableReferenceReference: DatabaseReference? = null

    private var max_minutes: Int = 0
    private var campaignMedium: String? = null
    private var campaignSource: String? = null
    private var campaignName: String? = null
    private var waitingListMutable: MutableLiveData<List<DataModel.queue>>? = null
    private var actionArray: ArrayList<String>? = null


    fun startChat(
        callbackChatBilling: () -> Unit,
        is15min: Boolean
    ) {
        // When offline, only the no-internet dialog is shown and no request is sent.
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            // A missing user id becomes "0" here, while startExotelCall falls back to "".
            val fromId = sharedPreferenceUtil.getString("user_id", "0").toString()
            // The recipient depends on IS_TIMER_RUNNING: astrologer_id while a timer runs,
            // otherwise chat_astrologer_id. startExotelCall uses the same rule.
            val toId = if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false)) {
                sharedPreferenceUtil.getString("astrologer_id", "")
            } else {
                sharedPreferenceUtil.getString("chat_astrologer_id", "")
            }
            val astroUUIDApi =
                sharedPreferenceUtil.getString("astro_uuid_api", "")
            val map: MutableMap<String, String?> = WeakHashMap()
            map["fromUserId"] = fromId
            map["toUserId"] = toId
            map["platformId"] = "1"

            val orderDeductionType =
                sharedPreferenceUtil.getString("order_deduction_type", "paid")
            val countryName = sharedPreferenceUtil.getString("country_name", "")
            val call: Call<ChatModel1> =
                if (orderDeductionType == "paid") {
                    RetrofitClient.createApi()
                        .sendBirdChatStart(
                            sharedPreferenceUtil.getString("token", "").toString(),
                            sharedPreferenceUtil.getString("user_uuid_api", "")
                                .toString(), astroUUIDApi.toString(), map, countryName.toString()
                        )
                } else {
                    RetrofitClient.createApi()
                        .sendBirdChatStartFree(
                            sharedPreferenceUtil.getString("token", "").toString(),
                            map, countryName.toString()
                        )
                }
            call.enqueue(
                ChatStartCallback(
                    this,
                    fromId,
                    is15min,
                    countryName,
                    orderDeductionType,
                    callbackChatBilling
                )
            )
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun updateProfile(
        name: String?, hidePhoneNumber: Boolean, dateOfBirth: String?, birthTime: String?,
        gender: String?, birthLocation: String?, lat: Double, lon: Double
    ) {
        val map = WeakHashMap<String, Any?>()
        // The name is sent only when hidePhoneNumber is false; otherwise the key is left out of
        // the body.
        if (!hidePhoneNumber) map["name"] = name
        map["gender"] = gender
        map["dateOfBirth"] = dateOfBirth
        map["birthTime"] = birthTime
        map["birthLocation"] = birthLocation
        // city always carries the same value as birthLocation.
        map["city"] = birthLocation
        // Coordinates go out as strings here, for example 28.61 becomes "28.61".
        map["lat"] = lat.toString()
        map["lon"] = lon.toString()
        val api: RetrofitInterface = RetrofitClient.createApi()
        val call: Call<ResponseBody> = api.editProfile(
            sharedPreferenceUtil.getString("token", "").toString(),
            sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
            sharedPreferenceUtil.getString("user_id", ""), map
        )
        call.enqueue(
            ProfileUpdateCallback(
                this,
                name,
                hidePhoneNumber,
                dateOfBirth,
                birthTime,
                gender,
                birthLocation,
                lat,
                lon
            )
        )
    }

    /**
     * The parameter is a ChatCountdownTimer but is stored as a plain CountDownTimer, so getCTimer
     * returns the base type.
     */
    fun setCTimer(cTimerNew: ChatCountdownTimer) {
        cTimer = cTimerNew
    }

    fun showPhoneNumberSheet(
        context: Context,
        chatAstroId: String,
        walletBalance: Int,
        chatRate: Int,
        getMinutesFromApi: Boolean,
        is15min: Boolean
    ) {
        // When offline, no sheet is built.
        if (NetworkState.isNetworkAvailable(this)) {
            val sheet = BottomSheetDialog(context)
            val layoutInflater = LayoutInflater.from(context)
            val rechargeBinding = RechargeNumberBinding.inflate(layoutInflater)
            sheet.setContentView(rechargeBinding.getRoot())

            // The field starts with the stored mobile number, or empty if none is stored.
            rechargeBinding.numberField.setText(sharedPreferenceUtil.getString("mobileNumber", ""))
            rechargeBinding.submitNumber.setOnClickListener(
                BottomSheetActionClickListener(
                    this,
                    rechargeBinding,
                    context,
                    getMinutesFromApi,
                    walletBalance,
                    chatRate,
                    chatAstroId,
                    is15min,
                    sheet
                )
            )

            // The user can dismiss the sheet without submitting.
            sheet.setCancelable(true)
            sheet.show()
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun setCallChatAstroStatus(call_chat_astroStatus: Int) {
        this.call_chat_astroStatus = call_chat_astroStatus
    }

    fun getCallChatAstroStatus(): Int {
        return this.call_chat_astroStatus
    }

    fun startExotelCall(
        mobileNumber: String,
        getMinutesFromApi: Boolean,
        callCallbackExotel: () -> Unit,
    ) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val map: MutableMap<String, Any?> = WeakHashMap()
            map["mobileNumber"] = mobileNumber
            val fromUserId = sharedPreferenceUtil.getString("user_id", "")
            val toUserId = if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false)) {
                sharedPreferenceUtil.getString("astrologer_id", "")
            } else {
                sharedPreferenceUtil.getString("chat_astrologer_id", "")
            }
            val astroUUIDApi =
                sharedPreferenceUtil.getString("astro_uuid_api", "")
            map["fromUserId"] = fromUserId
            map["toUserId"] = toUserId
            // These fields are null until their setters run, and they are sent as they are.
            map["name"] = this.firstChatContentName
            map["gender"] = this.firstChatContentGender
            // setFirstChatContentServices must run before this method, or the !! throws a
            // NullPointerException.
            map["reason"] =
                this.firstChatContentServices!!.replace("&", "&")
            map["birthTime"] = this.firstChatContentTime
            map["birthDate"] = this.firstChatContentDate
            map["birthPlace"] = this.firstChatContentLocation
            // Unlike updateProfile, coordinates are sent as Double values. They are 0.0 if never
            // set.
            map["userLat"] = this.firstChatLocationLatitude
            map["userLon"] = this.firstChatLocationLongitude
            map["platformId"] = "1"

            val countryName = sharedPreferenceUtil.getString("country_name", "")
            // As in startChat, a missing deduction type counts as "paid".
            val orderDeductionType =
                sharedPreferenceUtil.getString("order_deduction_type", "paid")
            // Each order deduction type goes to its own call endpoint
            val call: Call<ExotelCallModel1> = when (orderDeductionType) {
                "free" -> {
                    RetrofitClient.createApi()
                        .exotelCallCreateFree(
                            sharedPreferenceUtil.getString("token", "").toString(),
                            sharedPreferenceUtil.getString("user_uuid_api", "")
                                .toString(), astroUUIDApi.toString(), countryName.toString(), map
                        )
                }
                "pc" -> {
                    RetrofitClient.createApi()
                        .exotelCallPC(
                            sharedPreferenceUtil.getString("token", "").toString(),
                            sharedPreferenceUtil.getString("user_uuid_api", "")
                                .toString(), astroUUIDApi.toString(),
                            sharedPreferenceUtil.getString("astrologer_pc_id", "").toString(), countryName.toString(), map
                        )
                }

                "emergencyCall" -> {
                    RetrofitClient.createApi()
                        .emergencyCall(
                            sharedPreferenceUtil.getString("token", "").toString(),
                            sharedPreferenceUtil.getString("user_uuid_api", "")
                                .toString(), astroUUIDApi.toString(), map
                        )
                }
                else -> {
                    RetrofitClient.createApi()
                        .exotelCall(
                            sharedPreferenceUtil.getString("token", "").toString(),
                            sharedPreferenceUtil.getString("user_uuid_api", "")
                                .toString(), astroUUIDApi.toString(), countryName.toString(), map
                        )
                }
            }
            // The callback receives the deduction type and both ids, so it can handle the response
            // for the endpoint that was chosen.
            call.enqueue(ExotelCallCallback(this, getMinutesFromApi, fromUserId, orderDeductionType, countryName, toUserId, callCallbackExotel, mobileNumber))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun setCampaignMedium(campaignMedium: String) {
        this.campaignMedium = campaignMedium
    }

    fun loadOnlinePuja() {

        val db = Firebase.firestore
        val docRef = db.collection("OnlinePuja").document("vMWdyDuMYwbhhygwIXBz")

        // Failures are dropped, so the handler runs only when the document is read successfully.
        docRef.get().addOnSuccessListener(PujaUpdateCountHandler(this)).addOnFailureListener(
            {})
    }

    fun setCampaignName(campaignName: String) {
        this.campaignName = campaignName
    }

    fun observeWaitingQueue() {
        // The previous listener is detached first, so repeated calls do not stack listeners on the
        // same node.
        if (waitingArrayListValueEventListener != null) {
            userTableReferenceReference?.removeEventListener(waitingArrayListValueEventListener!!)
        }
        // A new listener is created even when no user id is stored, but it is attached only below.
        waitingArrayListValueEventListener = OrdersQueueListener(this)
        val userID = sharedPreferenceUtil.getString("user_id", "").toString()
        // With no stored user id, nothing is observed, and any earlier listener has already been
        // removed.
        if (userID != "") {
            val databaseReference = FirebaseDatabase.getInstance("https://realtime-db.example/")
                .getReference("orders_queue").child("").child("users")
            // Keeps this reference so the next call can detach the listener from the same node.
            userTableReferenceReference = databaseReference.child(sharedPreferenceUtil.getString("user_id", "").toString())
            // Children are delivered in timeStamp order.
            userTableReferenceReference?.orderByChild("timeStamp")
                ?.addValueEventListener(waitingArrayListValueEventListener!!)
        }
    }

    fun setCampaignSource(campaignSource: String) {
        this.campaignSource = campaignSource
    }

    fun fetchWalletBalance() {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val api: RetrofitInterface = RetrofitClient.createApi()
            val call: Call<WalletModel> = api.walletBalance(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil.getString("user_id", "").toString(), ""
            )
            call.enqueue(WalletBalanceCallback2(this))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    /**
     * Returns null unless waitingListMutable has been assigned.
     */
    fun getWaitingListMutable2(): MutableLiveData<List<DataModel.queue>>? {
        return waitingListMutable
    }

    fun setFirstChatContent(firstChatContent: String) {
        this.firstChatContent = firstChatContent
    }

    fun setOrderAgain(orderAgain: Boolean) {
        this.orderAgain = orderAgain
    }

    fun getActionArray(): java.util.ArrayList<String>? {
        return actionArray
    }

    fun setFirstChatContentServices(firstChatContentServices: String) {
        this.firstChatContentServices = firstChatContentServices
    }

    fun getCTimer(): CountDownTimer? {
        return cTimer
    }

    fun setGiftsListBase(giftsListBase: List<GiftsModel.Data>) {
        this.giftsListBase = giftsListBase
    }

    fun setInstallCount(installCount: Int) {
        this.installCount = installCount
    }

    fun getCampaignMedium(): String? {
        return campaignMedium
    }

    fun setOnItemClickListener(listener: PositionListener?) {
        onItemClickListener = listener
    }

    fun getCampaignName(): String? {
        return campaignName
    }

    fun setOnItemClickListenerNew(onItemClickListenerNew: HomeFragment2) {
        this.onItemClickListenerNew = onItemClickListenerNew
    }

    fun getCampaignSource(): String? {
        return campaignSource
    }

    fun setMaxMinutes(maxMinutes: Int) {
        max_minutes = maxMinutes
    }

    fun getContextBase(): Context {
        return context_base
    }


}
