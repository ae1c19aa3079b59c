package com.syrevo.app.android

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.libraries.places.widget.Autocomplete
import com.google.firebase.database.FirebaseDatabase
import com.syrevo.app.android.activities.FreeOrderActivity
import com.syrevo.app.android.databinding.BirthDetailsBinding
import com.syrevo.app.android.databinding.ProgressDialogBinding
import com.syrevo.app.android.databinding.RechargeNumberBinding
import com.syrevo.app.android.interfaces.OnItemClickListener
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.liveAgora.video.VideoCallActivity
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.PrefsManager
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * Base screen holding the shared state of the first-chat details form, the progress dialog and the
 * order flows that free sessions, calls and chats start from.
 */
open class BaseActivity : AppCompatActivity() {

    private val context_base = this
    lateinit var details_dialog: Dialog
    lateinit var bindingUserDetail: BirthDetailsBinding
    private var networkProvider: String = ""
    private var firstChatContent: String = ""
    private var firstChatContentName: String = ""
    private var firstChatContentDate: String = ""
    private var firstChatContentTime: String = ""
    private var firstChatContentGender: String = ""
    private var firstChatContentLocation: String = ""
    private var firstChatContentLanguage: String = ""
    private var firstChatContentServices: String = ""
    private var firstChatLocationLatitude: Double = 0.0
    private var firstChatLocationLongitude: Double = 0.0
    private val userDetailsQueue = WeakHashMap<String, Any>()
    private var dialogType: String = ""
    private lateinit var progressDialog : Dialog
    private  var max_minutes : Int = 0
    lateinit var sharedPreferenceUtil: PrefsManager
    lateinit var app: ApplicationClass
    var totalBalancee : Double = 0.0
    var orderAgain : Boolean = false
    var selectedOnItemClickListener: OnItemClickListener? = null
    var refreshAstroDetails: androidx.lifecycle.N<Boolean>? = null
    var queueDialogHandler: Handler? = null

    private lateinit var videoCallReviewResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var phoneStatePermissionLauncher: ActivityResultLauncher<String>

    fun loadNetworkProvider(){
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED ) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                networkProvider=""
                return
            }
            val subscriptionManager = SubscriptionManager.from(applicationContext)
            val activeSubscriptionInfoList: List<SubscriptionInfo>? = subscriptionManager.activeSubscriptionInfoList
            if (activeSubscriptionInfoList != null) {
                // When more than one subscription is active, the carrier of the last one in the
                // list is kept.
                for (subscriptionInfo in activeSubscriptionInfoList) {
                    networkProvider = if(subscriptionInfo.carrierName!=null) subscriptionInfo.carrierName.toString() else ""
                }
            }else{
                // A null subscription list leaves the provider empty rather than keeping an
                // earlier value.
                networkProvider=""
            }
        }else{
            // Without the permission nothing is read here, and networkProvider keeps whatever it
            // held before.
            phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    fun showLongToast(text : String){
        Toast.makeText(this,text,Toast.LENGTH_LONG).show()
    }

    fun showToast(text : String, isLongTime : Boolean){
        Toast.makeText(this,text,if(isLongTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun showProgressDialog()
    {
        // A dialog that is already showing is kept, so repeated calls don't stack a second
        // spinner.
        if(!isFinishing && this::progressDialog.isInitialized && progressDialog.isShowing){
            return
        }
        progressDialog = Dialog(this)
        val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context_base))
        progressDialog.setContentView(binding.root)
        // The dialog can't be dismissed by back or an outside touch; only dismissProgressDialog
        // closes it.
        progressDialog.setCancelable(false)
        progressDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        progressDialog.show()

    }

    fun launchVideoCallRequest(){
        val currentRequestId = sharedPreferenceUtil.getString("video_all_order_id","")
        // The call screen opens once per order id: the id is stored after launching, so a repeat
        // request for the same order does nothing. The comparison is case-sensitive.
        if(!sharedPreferenceUtil.getString("VIDEO_CALL_REQUEST_DIALOG_ORDER_ID","").equals(currentRequestId, false)) {
            AppDialogs.resetOrderState(this)
            app.prepareVideoCall()
            val callPage = Intent(this, VideoCallActivity::class.java)
            fetchGifts()
            videoCallReviewResultLauncher.launch(callPage)
            sharedPreferenceUtil.putString("VIDEO_CALL_REQUEST_DIALOG_ORDER_ID",currentRequestId)
            // The id is committed right away so the guard still holds if the screen is recreated
            // before the call ends.
            sharedPreferenceUtil.commit2()
            removeVideoRequest()
        }
    }

    fun dismissProgressDialog()
    {
        if(!isFinishing && this::progressDialog.isInitialized && progressDialog.isShowing){
            // Dismiss errors are swallowed, for example when the window is already gone.
            try {
                progressDialog.dismiss()
            }catch (e : Exception){}
        }
    }

    fun loadFirebaseConfig() {
        val databaseReference = FirebaseDatabase.getInstance("https://app-data.firebasedatabase.example/").getReference("syrevo")
        // The key sits in a mutable holder so the listener reads it when the database answers.
        val googleMapKey = Ref.ObjectRef<String>()
        googleMapKey.element = ""
        val applicationInfo = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        val bundleManifest = applicationInfo.metaData
        googleMapKey.element = bundleManifest.getString("com.syrevo.app.android.google_map_key").toString()
        bundleManifest.getString("com.syrevo.app.android.google_api_key")
        databaseReference.addListenerForSingleValueEvent(
            GoogleKeysListener(
                this,
                googleMapKey
            )
        )
    }

    companion object {

        fun submitFirstChatDetails(
            editable: Ref.BooleanRef,
            activity: BaseActivity,
            gender: Ref.ObjectRef<String>,
            profile: Ref.ObjectRef<UserProfileModel>,
            dialogType: String,
            isQueued: Boolean,
            isOwnPrice: Boolean,
            orderType: String,
            offerMinutes: Int,
            mobile: String,
            maxMinutes: Int
        ) {
            // While the form is editable, every field has to be filled in
            if (editable.element) {
                // This check runs only while the form is editable. After fillFirstChatDetails has
                // filled the form, it is skipped.
                if (activity.bindingUserDetail.etEnterName.text.toString() == ""
                    || activity.bindingUserDetail.birthlocationDetailsPopupTv.text.toString() == ""
                    || activity.bindingUserDetail.birthdateeField.text.toString() == ""
                    || activity.bindingUserDetail.timeField.text.toString() == ""
                ) {
                    AppDialogs.showMessage(activity, activity.getString(R.string.dmsgfill))
                    return
                }
            }
            // Name and location are read from the views, but date and time come from fields set
            // elsewhere. If either is still empty, the message below shows even when the date and
            // time views have text.
            activity.firstChatContentName = activity.bindingUserDetail.etEnterName.text.toString()
            activity.firstChatContentLocation = activity.bindingUserDetail.birthlocationDetailsPopupTv.text.toString()
            activity.firstChatContentGender = gender.element
            if (activity.firstChatContentName != ""
                && activity.firstChatContentDate != ""
                && activity.firstChatContentTime != ""
                && activity.firstChatContentGender != ""
                && activity.firstChatContentLocation != ""
            ) {
                activity.details_dialog.dismiss()
                // The profile is updated before the summary is built. The summary is sent whether
                // or not that update succeeds.
                activity.updateProfile(
                    activity.firstChatContentName,
                    profile.element.isUserNameChanged,
                    activity.firstChatContentDate,
                    activity.firstChatContentTime,
                    activity.firstChatContentGender,
                    activity.firstChatContentLocation,
                    activity.firstChatLocationLatitude,
                    activity.firstChatLocationLongitude
                )
                // This plain-text summary has no coordinates; only the JSON copy carries latitude
                // and longitude.
                activity.firstChatContent = "Name: ${activity.firstChatContentName}" +
                        "\nBirth Date: ${activity.firstChatContentDate}" +
                        "\nBirth Time: ${activity.firstChatContentTime}" +
                        "\nGender: ${activity.firstChatContentGender}" +
                        "\nBirth Location: ${activity.firstChatContentLocation}" +
                        "\nServices: ${activity.firstChatContentServices}" +
                        "\nPreferred Language: ${activity.firstChatContentLanguage}"
                try {
                    val firstChatJson = JSONObject()
                    firstChatJson.put("Name", activity.firstChatContentName)
                    firstChatJson.put("Birth Date", activity.firstChatContentDate)
                    firstChatJson.put("Birth Time", activity.firstChatContentTime)
                    firstChatJson.put("Gender", activity.firstChatContentGender)
                    firstChatJson.put("Birth Location", activity.firstChatContentLocation)
                    firstChatJson.put("Services", activity.firstChatContentServices)
                    firstChatJson.put("Preferred Language", activity.firstChatContentLanguage)
                    firstChatJson.put("Latitude", activity.firstChatLocationLatitude)
                    firstChatJson.put("Longitude", activity.firstChatLocationLongitude)
                    activity.userDetailsQueue["Name"] = activity.firstChatContentName
                    activity.userDetailsQueue["Gender"] = activity.firstChatContentGender
                    activity.userDetailsQueue["Reason"] =
                        activity.firstChatContentServices.replace("&", "&", false)
                    activity.userDetailsQueue["BirthDate"] = activity.firstChatContentDate
                    activity.userDetailsQueue["BirthTime"] = activity.firstChatContentTime
                    activity.userDetailsQueue["BirthLocation"] = activity.firstChatContentLocation
                    activity.userDetailsQueue["PlatformId"] = "1"
                    activity.userDetailsQueue["Latitude"] = activity.firstChatLocationLatitude
                    activity.userDetailsQueue["Longitude"] = activity.firstChatLocationLongitude
                    activity.sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT_JSON", firstChatJson.toString())
                    activity.sharedPreferenceUtil.commit2()
                } catch (e: Exception) {
                    Log.i("firschatJson", e.toString())
                }
                activity.sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT", activity.firstChatContent)
                activity.sharedPreferenceUtil.putString("ORDER_SERVICE_REQUESTED", activity.firstChatContentServices)
                activity.sharedPreferenceUtil.commit2()
                // Routing: a chat is started at once when queued; otherwise the astrologer queue
                // is watched for chat or call orders. An emergency call goes straight to the phone
                // call, and callPC goes to the order launcher.
                if (dialogType == "chat") {
                    if (isQueued) {
                        activity.startChat({ activity.dismissProgressDialog() }, isOwnPrice)
                    } else if (orderType == "chat") {
                        activity.showProgressDialog()
                        // The progress dialog stays up until the queue listener answers. "0" is
                        // used when no astrologer id is stored.
                        listenAstrologerQueue(
                            activity.sharedPreferenceUtil.getString("astrologer_id", "0").toString(),
                            offerMinutes
                        ) { _ -> activity.dismissProgressDialog() }
                    }
                } else if (isQueued) {
                    activity.startExotelCall(mobile, isOwnPrice) { activity.dismissProgressDialog() }
                } else {
                    when (orderType) {
                        "call" -> {
                            activity.showProgressDialog()
                            listenAstrologerQueue(
                                activity.sharedPreferenceUtil.getString("astrologer_id", "0").toString(),
                                offerMinutes
                            ) { _ -> activity.dismissProgressDialog() }
                        }
                        "emergencyCall" -> activity.startExotelCall(mobile, isOwnPrice) {}
                        "callPC" -> AppDialogs.launchOrder(activity, "call", "")
                    }
                }
                // The return keeps the fill-in message below for failed validation only.
                return
            }
            AppDialogs.showMessage(activity, activity.getString(R.string.dmsgfill))
        }

        fun onPlaceSelected(activity: BaseActivity, result: ActivityResult) {
            val resultCode = result.resultCode
            // Coordinates are set only on a successful pick with data. Other results keep the last
            // latitude and longitude.
            if (resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    val place = Autocomplete.getPlaceFromIntent(result.data!!)
                    activity.bindingUserDetail.birthlocationDetailsPopupTv.setText(place.address)
                    activity.bindingUserDetail.birthlocationDetailsPopupTv.clearFocus()
                    // LatLng.toString() has the form "lat/lng: (latitude,longitude)"
                    val latLng = place.latLng.toString()
                        .substring(10, place.latLng.toString().length - 1).split(",")
                    activity.firstChatLocationLatitude = latLng[0].toDouble()
                    activity.firstChatLocationLongitude = latLng[1].toDouble()
                }
            } else if (resultCode == 2 && result.data != null) {
                Log.i("TAG", Autocomplete.getStatusFromIntent(result.data!!).statusMessage.toString())
            }
        }

        fun startFreeSession(
            activity: BaseActivity,
            type: String,
            detailsPopupVendorchatOrderNow: Dialog,
            context: Context,
            isOwnPrice: Boolean,
            offerMinutes: Int
        ) {
            // The free deduction type is committed before either sheet opens, so it stays set even
            // if the user backs out. Types other than chat and call only write this preference.
            activity.sharedPreferenceUtil.putString("order_deduction_type", "free")
            activity.sharedPreferenceUtil.commit2()
            if (type == "chat") {
                activity.dialogType = "chat"
                detailsPopupVendorchatOrderNow.dismiss()
                    activity.logFreeProceedEvent(type)
                    activity.showDetailBottomSheet(
                        context,
                        activity.dialogType,
                        "",
                        isOwnPrice,
                        offerMinutes,
                        activity.max_minutes,
                        type,
                        false
                    )
            } else if (type == "call") {
                // dialogType is not set here for calls; validateAndStartCall sets it once a number
                // is entered.
                activity.showPhoneNumberSheet(
                    context,
                    type,
                    offerMinutes,
                    activity.max_minutes,
                    isOwnPrice,
                    false
                )
                detailsPopupVendorchatOrderNow.dismiss()
                    activity.logFreeProceedEvent(type)
            }
        }

        fun validateAndStartCall(
            activity: BaseActivity,
            bindingPhone: RechargeNumberBinding,
            context: Context,
            isOwnPrice: Boolean,
            offerMinutes: Int,
            maxMinutes : Int,
            type : String,
            isQueued : Boolean,
            dialogNumber : com.google.android.material.bottomsheet.p
        ) {
            activity.dialogType="call"
            val mobile = bindingPhone.numberField.text.toString().trim()
            // A number is accepted only with exactly 10 characters and a first character outside
            // 0–5. For example 9876543210 passes and 5876543210 fails; other characters are not
            // checked.
            if (mobile.isNotEmpty() && !mobile.startsWith("0") && !mobile.startsWith("1") && !mobile.startsWith("2") && !mobile.startsWith("3") && !mobile.startsWith("4") && !mobile.startsWith("5")&& mobile.length == 10) {
                activity.showDetailBottomSheet(context,activity.dialogType, mobile, isOwnPrice, offerMinutes, maxMinutes, type,isQueued)
                // The sheet closes only on success, so the user can correct an invalid number in
                // place.
                dialogNumber.dismiss()
            } else {
                activity.showLongToast(activity.getString(R.string.valid_num))
            }
        }

        fun fillFirstChatDetails(editable: Ref.BooleanRef, activity: BaseActivity) {
            // Marking the form non-editable makes submitFirstChatDetails skip its empty-field
            // check for these prefilled values.
            editable.element = false
            activity.bindingUserDetail.etEnterName.setText(activity.firstChatContentName)
            activity.bindingUserDetail.birthdateeField.setText(activity.firstChatContentDate)
            activity.bindingUserDetail.timeField.setText(activity.firstChatContentTime)
            // Spinner index 0 is Male and 1 is Female. Any other stored value leaves the current
            // selection unchanged.
            if (activity.firstChatContentGender == "Male") {
                activity.bindingUserDetail.detailsPopupGenderSpinner.setSelection(0)
            } else if (activity.firstChatContentGender == "Female") {
                activity.bindingUserDetail.detailsPopupGenderSpinner.setSelection(1)
            }
            activity.bindingUserDetail.birthlocationDetailsPopupTv.setText(activity.firstChatContentLocation)
        }

        fun navigateToFreeOrder(activity : BaseActivity,orderAgain : Boolean){
            // Ordering again opens the free order screen; otherwise the user returns to the main
            // screen.
            if(orderAgain) {
                activity.startActivity(Intent(activity,FreeOrderActivity::class.java))
            }else {
                activity.navigateToMain()
            }
        }
    }

}
