package com.syrevo.app.android

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.viewbinding.ViewBindings
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.activities.FreeOrderActivity
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.adapter.HomePagerAdapter
import com.syrevo.app.android.adapter.HomeTabsAdapter
import com.syrevo.app.android.chat.activity.ChatCountdownTimer
import com.syrevo.app.android.databinding.BirthDetailsBinding
import com.syrevo.app.android.databinding.UserDetailsSheetBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.ProceedToChatCallVideoBinding
import com.syrevo.app.android.databinding.ProgressDialogBinding
import com.syrevo.app.android.databinding.BottomSheetPhoneNumberBinding
import com.syrevo.app.android.databinding.ReportBottomSheetBinding
import com.syrevo.app.android.interfaces.Marker
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.interfaces.Tagged
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.liveAgora.video.VideoCallActivity
import com.syrevo.app.android.model.FirebaseNotificationModel
import com.syrevo.app.android.model.FirstOrderPriceModel
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.NewTokenResponse
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.model.ReportResponse
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.model.SendBirdChatStartModel
import com.syrevo.app.android.model.ExotelCalling
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.network.RetrofitInterface
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.ui.fragment.home.HomeFragment2
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.BackgroundLauncher
import com.syrevo.app.android.utilities.EventBusUtils
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.ViewUtils
import com.syrevo.app.android.utilities.WaitTimerManager
import java.util.ArrayList
import java.util.Locale
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screens extend this open class and must let super.onCreate run first: app, sharedPreferenceUtil
 * and ref are lateinit and set there, so any method below that touches them throws
 * UninitializedPropertyAccessException when called earlier.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * These launchers are assigned in init, while the activity is being constructed, because
     * registerForActivityResult must be called before the activity reaches the started state; each
     * launch later delivers its result to the BaseActivityResultCallback paired with it.
     */
    private lateinit var loginFreeResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var signUpResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var videoCallReviewResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var locationResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The permission launchers are vals with no initializer, which Kotlin accepts because init
     * assigns each of them exactly once.
     */
    private val phoneStatePermissionLauncher: ActivityResultLauncher<String>
    private val videoCallPermissionLauncher: ActivityResultLauncher<Array<String>>
    private val notificationPermissionLauncher: ActivityResultLauncher<String>

    companion object {

        // Shared by every instance: init reads it each time an activity is constructed, so a value
        // set here takes effect for activities created afterwards, not for ones already running.
        @JvmStatic
        var dLocale: Locale? = null
        // A single process-wide flag, not one per activity; resetUpdate sets it back to true.
        var update: Boolean = true

        // Callers' name for setting the flag before they open the login screen (MyAccountFragment
        // sets it with setUpdate(true) at the same points).
        @JvmStatic
        fun resetUpdate() {
            update = true
        }
        // Whether an order is connecting, with its order id; the dialogs post ("0", false) when
        // it ends.
        @JvmStatic
        var isConnectingLD: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

        // Takes the details sheet's answers: checks that the fields are filled, copies them into
        // the activity's firstChatContent fields, sends them to the profile and to preferences,
        // then starts or queues the chat or call. Date and time are not read from the text boxes
        // here; they come from onBirthDateSelected, onBirthTimeSelected or the profile prefill in
        // showDetailBottomSheet, which write the stored fields directly. The Ref parameters let
        // the caller pass holders that other listeners update, such as the selectedGender holder
        // that GenderSpinnerListener writes in showDetailBottomSheet.
        @JvmStatic
        fun submitFirstChat(
            editable: Ref.BooleanRef,
            activity: BaseActivity,
            gender: Ref.ObjectRef<String>,
            profile: Ref.ObjectRef<UserProfileModel?>,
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
                // The blank check on the four text boxes runs only while editable.element is true;
                // restoreFirstChatForm sets it to false, after which only the stored-field check
                // below guards the submit. Gender is not a text box and is checked only there.
                if (activity.bindingUserDetail.etEnterName.text.toString() == ""
                    || activity.bindingUserDetail.birthlocationDetailsPopupTv.text.toString() == ""
                    || activity.bindingUserDetail.birthdateeField.text.toString() == ""
                    || activity.bindingUserDetail.timeField.text.toString() == ""
                ) {
                    activity.showMessage(activity.getString(R.string.dmsgfill))
                    return
                }
            }
            // Name and location are taken from the text boxes on every submit, so a typed edit
            // overrides the prefilled value; gender comes from the Ref holder, which stays empty
            // until the spinner reports a selection.
            activity.firstChatContentName = activity.bindingUserDetail.etEnterName.text.toString()
            activity.firstChatContentLocation = activity.bindingUserDetail.birthlocationDetailsPopupTv.text.toString()
            activity.firstChatContentGender = gender.element
            // All five stored fields must be non-empty. Services and language are not checked:
            // services may still be empty, and language starts as Hindi whenever the sheet opens.
            // Failing this falls through to the same fill-in message at the end of the method.
            if (activity.firstChatContentName != ""
                && activity.firstChatContentDate != ""
                && activity.firstChatContentTime != ""
                && activity.firstChatContentGender != ""
                && activity.firstChatContentLocation != ""
            ) {
                // The sheet is closed before the profile request and the order start, so their
                // progress dialog and popups appear over the screen rather than over the sheet.
                activity.details_dialog.dismiss()
                // profile.element must be non-null here, or !! throws; its isUserNameChanged
                // becomes updateProfile's hidePhoneNumber argument, which decides whether the name
                // goes into the request.
                activity.updateProfile(
                    activity.firstChatContentName,
                    profile.element!!.isUserNameChanged,
                    activity.firstChatContentDate,
                    activity.firstChatContentTime,
                    activity.firstChatContentGender,
                    activity.firstChatContentLocation,
                    activity.firstChatLocationLatitude,
                    activity.firstChatLocationLongitude
                )
                // Human-readable block saved under FIRST_CHAT_CONTENT; the JSON below holds the
                // same fields plus the coordinates and is saved under FIRST_CHAT_CONTENT_JSON.
                activity.firstChatContent = "Name: ${activity.firstChatContentName}" +
                        "\nBirth Date: ${activity.firstChatContentDate}" +
                        "\nBirth Time: ${activity.firstChatContentTime}" +
                        "\nGender: ${activity.firstChatContentGender}" +
                        "\nBirth Location: ${activity.firstChatContentLocation}" +
                        "\nServices: ${activity.firstChatContentServices}" +
                        "\nPreferred Language: ${activity.firstChatContentLanguage}"
                // JSONObject.put throws JSONException for a NaN or infinite double; the catch
                // turns that into a log line, but every userDetailsQueue entry and the JSON save
                // come after the puts, so all of them are then skipped for this submit.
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
                    // The map keeps its entries across submits and each key is overwritten here;
                    // addToOrdersQueue accepts a map of this type and stores it as userDetails on
                    // both queue entries.
                    activity.userDetailsQueue["Name"] = activity.firstChatContentName
                    activity.userDetailsQueue["Gender"] = activity.firstChatContentGender
                    activity.userDetailsQueue["Reason"] =
                        activity.firstChatContentServices.replace("&", "&", false)
                    activity.userDetailsQueue["BirthDate"] = activity.firstChatContentDate
                    activity.userDetailsQueue["BirthTime"] = activity.firstChatContentTime
                    activity.userDetailsQueue["BirthLocation"] = activity.firstChatContentLocation
                    // The same fixed "1" that startChat and startExotelCall send as platformId.
                    activity.userDetailsQueue["PlatformId"] = "1"
                    activity.userDetailsQueue["Latitude"] = activity.firstChatLocationLatitude
                    activity.userDetailsQueue["Longitude"] = activity.firstChatLocationLongitude
                    // Saved inside the try, so the JSON is stored only when every put succeeded.
                    activity.sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT_JSON", firstChatJson.toString())
                    activity.sharedPreferenceUtil.save()
                } catch (e: Exception) {
                    Log.i("firschatJson", e.toString())
                }
                // These two keys are written after the try, so they are saved even when building
                // the JSON failed.
                activity.sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT", activity.firstChatContent)
                activity.sharedPreferenceUtil.putString("ORDER_SERVICE_REQUESTED", activity.firstChatContentServices)
                activity.sharedPreferenceUtil.save()
                // When isQueued is true a chat starts at once through startChat; otherwise, for an
                // orderType of chat, the astrologer's queue is read first and the expected wait is
                // shown. Any other dialogType is treated as a call, with the same split between
                // starting at once and looking up the wait.
                if (dialogType == "chat") {
                    if (isQueued) {
                        // isOwnPrice arrives as startChat's is15min parameter, and the lambda,
                        // which closes the progress dialog, is handed on to ChatStartCallback.
                        activity.startChat({ activity.dismissProgressDialog() }, isOwnPrice)
                    } else if (orderType == "chat") {
                        activity.showProgressDialog()
                        // The wait starts from offerMinutes and grows by the sessions already
                        // queued: 10 offer minutes with queued entries of 15 and 20 give 45. The
                        // progress dialog stays up until the listener answers.
                        listenAstrologerQueue(
                            activity.sharedPreferenceUtil.getString("astrologer_id", "0").toString(),
                            offerMinutes
                        ) { waitTime ->
                            activity.dismissProgressDialog()
                            // The popup gets the total wait and a ChatBusyCheckAction built from
                            // this order's parameters, so it can act on the user's choice without
                            // this method's locals.
                            DialogUtil.addInQueuePopup(activity, waitTime, ChatBusyCheckAction(orderType, activity, offerMinutes, maxMinutes, dialogType, mobile))
                        }
                    }
                } else if (isQueued) {
                    // A queued call request goes out at once; the stored order_deduction_type
                    // decides its endpoint inside startExotelCall.
                    activity.startExotelCall(mobile, isOwnPrice) { activity.dismissProgressDialog() }
                } else {
                    // A plain call reads the queue wait first, while emergency and
                    // personal-consultation calls skip the wait and start at once; an orderType
                    // other than these three starts nothing, though the answers are saved and the
                    // profile update has already been sent.
                    when (orderType) {
                        "call" -> {
                            activity.showProgressDialog()
                            listenAstrologerQueue(
                                activity.sharedPreferenceUtil.getString("astrologer_id", "0").toString(),
                                offerMinutes
                            ) { waitTime ->
                                activity.dismissProgressDialog()
                                DialogUtil.addInQueuePopup(activity, waitTime, CallBusyCheckAction(orderType, activity, offerMinutes, maxMinutes, dialogType, mobile))
                            }
                        }
                        "emergencyCall" -> activity.startExotelCall(mobile, isOwnPrice) {}
                        // A personal-consultation call goes out like the emergency call; its
                        // "pc" deduction type picks the PC endpoint in startExotelCall.
                        "callPC" -> activity.startExotelCall(mobile, isOwnPrice) {}
                    }
                }
                // Returning here skips the fill-in message below, which belongs only to the
                // incomplete case.
                return
            }
            // Reached when any of the five stored fields is still empty, for example when no
            // gender was chosen.
            activity.showMessage(activity.getString(R.string.dmsgfill))
        }

        @JvmStatic
        fun onAutocompleteResult(activity: BaseActivity, result: ActivityResult) {
            val resultCode = result.resultCode
            if (resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    val place = Autocomplete.getPlaceFromIntent(result.data!!)
                    activity.bindingUserDetail.birthlocationDetailsPopupTv.setText(place.address)
                    activity.bindingUserDetail.birthlocationDetailsPopupTv.clearFocus()
                    // LatLng.toString() has the form "lat/lng: (latitude,longitude)"
                    val latLng = place.latLng.toString()
                        .substring(10, place.latLng.toString().length - 1).split(",")
                    // Worked example: a LatLng printing as "lat/lng: (12.5,45.25)" is cut from
                    // index 10, just past "lat/lng: (", to one before the closing bracket, giving
                    // "12.5,45.25", which splits into 12.5 and 45.25.
                    activity.firstChatLocationLatitude = latLng[0].toDouble()
                    activity.firstChatLocationLongitude = latLng[1].toDouble()
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR && result.data != null) {
                // An error result only logs the status message; the box keeps its previous
                // location and coordinates.
                Log.i("TAG", Autocomplete.getStatusFromIntent(result.data!!).statusMessage.toString())
            }
        }

        @JvmStatic
        fun startFreeSession(
            activity: BaseActivity,
            type: String,
            detailsPopupVendorchatOrderNow: Dialog,
            context: Context,
            isOwnPrice: Boolean,
            offerMinutes: Int
        ) {
            activity.sharedPreferenceUtil.putString("order_deduction_type", "free")
            activity.sharedPreferenceUtil.save()
            if (type == "chat") {
                activity.dialogType = "chat"
                detailsPopupVendorchatOrderNow.dismiss()
                    // showDetailBottomSheet's parameters are positional: dialogType fills
                    // screen_name, the empty string tag_item (a chat has no phone number),
                    // isOwnPrice introOffer, offerMinutes distance, max_minutes grade, type
                    // imageUrl and false askQuestion.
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
                // Here type goes in as chatAstroId, offerMinutes as walletBalance, max_minutes as
                // chatRate, isOwnPrice as getMinutesFromApi and false as is15min. The sheet is
                // shown before the order dialog is dismissed, the reverse of the chat branch.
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

        @JvmStatic
        fun validateAndStartCall(
            activity: BaseActivity,
            bindingPhone: BottomSheetPhoneNumberBinding,
            context: Context,
            isOwnPrice: Boolean,
            offerMinutes: Int,
            maxMinutes : Int,
            type : String,
            isQueued : Boolean,
            dialogNumber : BottomSheetDialog
        ) {
            // dialogType is set to call before the check, so it stays call even when the number is
            // rejected.
            activity.dialogType="call"
            val mobile = bindingPhone.numberField.text.toString().trim()
            // Accepted numbers are ten characters after trimming and must not start with 0 to 5:
            // 9876543210 passes, 5876543210 fails on its first digit and 987654321 fails on
            // length.
            if (mobile.isNotEmpty() && !mobile.startsWith("0") && !mobile.startsWith("1") && !mobile.startsWith("2") && !mobile.startsWith("3") && !mobile.startsWith("4") && !mobile.startsWith("5")&& mobile.length == 10) {
                activity.showDetailBottomSheet(context,activity.dialogType, mobile, isOwnPrice, offerMinutes, maxMinutes, type,isQueued)
                dialogNumber.dismiss()
            } else {
                activity.showLongToast(activity.getString(R.string.valid_num))
            }
        }

        @JvmStatic
        fun restoreFirstChatForm(editable: Ref.BooleanRef, activity: BaseActivity) {
            editable.element = false
            activity.bindingUserDetail.etEnterName.setText(activity.firstChatContentName)
            activity.bindingUserDetail.birthdateeField.setText(activity.firstChatContentDate)
            activity.bindingUserDetail.timeField.setText(activity.firstChatContentTime)
            // Spinner position 0 stands for Male and 1 for Female, the same mapping
            // showDetailBottomSheet uses; any other stored gender leaves the spinner where it is.
            if (activity.firstChatContentGender == "Male") {
                activity.bindingUserDetail.detailsPopupGenderSpinner.setSelection(0)
            } else if (activity.firstChatContentGender == "Female") {
                activity.bindingUserDetail.detailsPopupGenderSpinner.setSelection(1)
            }
            activity.bindingUserDetail.birthlocationDetailsPopupTv.setText(activity.firstChatContentLocation)
        }

        @JvmStatic
        fun navigateToFreeOrder(activity : BaseActivity,orderAgain : Boolean){
            if(orderAgain) {
                activity.startActivity(Intent(activity,FreeOrderActivity::class.java))
            }else {
                activity.navigateToMain()
            }
        }

        /** The video call's result: a finished call asks for a review of the order. */
        @JvmStatic
        fun handleOrderResult(activity: BaseActivity, result: ActivityResult) {
                // Only RESULT_OK opens the review. The order id extra is converted with toInt, so
                // a missing extra passes null, while a value that is not a whole number throws
                // NumberFormatException.
                if (result.resultCode == Activity.RESULT_OK) {
                    val orderId = result.data?.getStringExtra("orderId")
                    // The review names the astrologer saved under the chat_astrologer keys when
                    // the order dialog was prepared, and offers giftsListBase as it stands at this
                    // moment.
                    AppDialogs.showChatReviewSheet(
                        activity.context_base,
                        "videocall",
                        activity.giftsListBase,
                        activity.sharedPreferenceUtil.getString("chat_astrologer_name", ""),
                        activity.sharedPreferenceUtil.getString("chat_astrologer_image", ""),
                        orderId?.toInt(),
                        activity.sharedPreferenceUtil.getString("chat_astrologer_id", ""),
                        true
                    ) { }
                }
        }

        /** The phone-state permission's answer. */
        @JvmStatic
        fun readCarrierName(activity: BaseActivity, isGranted: Boolean?) {
                // A null answer counts as a denial, since only true reads the carrier.
                // Subscriptions whose carrier name is null are skipped and leave the earlier value
                // in place.
                if (isGranted == true) {
                    // Takes the carrier name of the last active SIM
                    val subscriptions = SubscriptionManager.from(activity.applicationContext).activeSubscriptionInfoList
                    if (subscriptions != null) {
                        for (info in subscriptions) {
                            if (info != null && info.carrierName != null) {
                                activity.networkProvider = info.carrierName.toString()
                            }
                        }
                    }
                } else {
                    activity.runOnUiThread(BaseActivityRunnable(activity, 1))
                }
        }

        /** The camera and microphone permissions' answer before a video call. */
        @JvmStatic
        fun handlePermissionResult(activity: BaseActivity, permissions: Map<*, *>) {
                // The loop stops at the first denied permission, so allGranted is false and
                // deniedPermission names that one; an empty map leaves allGranted true and the
                // wallet check runs. Example: RECORD_AUDIO granted and CAMERA denied gives
                // allGranted false and deniedPermission CAMERA.
                var allGranted = true
                var deniedPermission = ""
                for ((permission, granted) in permissions) {
                    allGranted = granted == true
                    if (granted != true) {
                        deniedPermission = permission.toString()
                        break
                    }
                }
                // After a grant the wallet check uses the stored astrologer price and the
                // videoCallType that startVideoCall saved before asking, since the permission
                // result carries no order data.
                if (allGranted) {
                    activity.checkWalletBalance(
                        activity.sharedPreferenceUtil.getInt("astrologer_price_int", 0),
                        0,
                        false,
                        false,
                        activity.videoCallType
                    )
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission)) {
                    // Permission permanently denied: point the user to the app settings
                    AppDialogs.showPermissionDeniedAlert(activity, AppUtils.getPermissionLabel(deniedPermission))
                } else {
                    // When a rationale may still be shown the user can be asked again later, so
                    // only a toast naming the permission appears.
                    activity.showToast(
                        String.format(
                            activity.getString(R.string.denied_permission),
                            AppUtils.getPermissionLabel(deniedPermission)
                        )
                    )
                }
        }

        /**
         * Adds up the session lengths already queued for the astrologer, starting from busyTime
         * (the minutes left in the astrologer's current session), and hands the total to action
         * once.
         */
        @JvmStatic
        fun listenAstrologerQueue(astrologerId: String, busyTime: Int, action: (Int) -> Unit) {
            // The total lives in a Ref.IntRef so WaitTimeListener can add to the same counter from
            // its callback.
            val maxWaitTime = Ref.IntRef()
            maxWaitTime.element = busyTime
            // A single-value read: the wait is worked out once from the queue as it stands, and
            // later queue changes do not call action again. It reads the same astrologers node
            // that addToOrdersQueue and getQueuePosition use.
            FirebaseDatabase.getInstance("https://realtime-db.example/")
                .getReference("orders_queue").child("").child("astrologers").child(astrologerId)
                .addListenerForSingleValueEvent(WaitTimeListener(maxWaitTime, action))
        }

        // Lets listener classes outside this class open the chat-request screen, whose handler is
        // private here.
        @JvmStatic
        fun openChatRequest(activity: BaseActivity) {
            activity.openChatRequestScreen()
        }

        // Forwards the date picker's answer to the private handler; month is still zero-based at
        // this point.
        @JvmStatic
        fun updateBirthdateField(activity: BaseActivity, year: Int, month: Int, day: Int) {
            activity.onBirthDateSelected(year, month, day)
        }

        // Forwards the time picker's hour and minute to the private handler that formats and
        // stores them.
        @JvmStatic
        fun updateTimeField(activity: BaseActivity, hour: Int, minute: Int) {
            activity.onBirthTimeSelected(hour, minute)
        }

    }

    /**
     * Built in onCreate inside a try; when building fails the property stays unset.
     */
    private lateinit var database: AppDatabase
    /**
     * Set in onCreate; most methods here and the companion helpers read and write order state
     * through it, so it must not be touched before super.onCreate has run.
     */
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil
    /**
     * Root of the realtime database opened at the end of onCreate; fetchInstallReferrer builds its
     * path from here.
     */
    lateinit var ref: DatabaseReference
    /**
     * The Application object cast in onCreate; the analytics calls and order-state changes go
     * through it.
     */
    lateinit var app: ApplicationClass
    /**
     * A copy of the token taken in onCreate; the network calls below read token from preferences
     * each time instead, which is how a token saved by refreshAccessToken reaches them.
     */
    var authToken: String? = null
    // The list type (chat, call, chatNav, callNav) the older list screens set and their skill strip reads.
    var typee: String = ""
    /**
     * Holds -1 until setCallChatAstroStatus stores a value.
     */
    private var call_chat_astroStatus = -1
    /**
     * Gift list offered in the video-call review sheet; empty until setGiftsListBase replaces it.
     */
    private var giftsListBase: List<GiftsModel.Data> = arrayListOf()

    // loading dialog
    private lateinit var progressDialog: Dialog

    /**
     * Assigned each time showDetailBottomSheet runs; submitFirstChat dismisses it, so the sheet
     * must have been built first.
     */
    lateinit var details_dialog: Dialog
    /**
     * The activity itself, kept as a Context for dialogs, preferences and network checks.
     */
    private var context_base: Context = this
    private var onItemClickListener: PositionListener? = null
    private var onItemClickListenerNew: HomeFragment2? = null
    /**
     * Sent to ChatRequestActivity as the queueData extra when an accepted chat opens that screen.
     */
    var queueItemModel: QueueItemModel? = null

    private var valueEventListenerCampaign: ValueEventListener? = null
    private val TAG = "BASE_ACTIVITY"
    private var oneSignalUUID = ""

    /**
     * Assembled by hand in showDetailBottomSheet; restoreFirstChatForm, submitFirstChat,
     * onAutocompleteResult and the picker handlers all write to it, so they work only after that
     * sheet has been built once.
     */
    lateinit var bindingUserDetail: UserDetailsSheetBinding
    private var firstOrderPriceCall: Call<FirstOrderPriceModel>? = null

    private var cTimer: CountDownTimer? = null
    /**
     * Longest session in minutes, set by showProceedDialog, showCallRequestDialog,
     * startConsultation or setMaxMinutes and passed on to the phone-number and details sheets.
     */
    private var max_minutes = 0
    private var selectedOnItemClickListener: HomeFragment2? = null
    private var totalBalancee = 0.0
    private var updateFlag: Boolean = true

    private var orderAgain: Boolean = false
    private var language = ""
    private var actionArray = arrayListOf<String>()
    var bottomNavigationViewAdapter: HomeTabsAdapter? = null
    var freeBottomNavigationViewAdapter: HomePagerAdapter? = null
    private var query: String = ""
    /**
     * The user's queue node that the current waiting-list listener is attached to, kept so
     * observeWaitingQueue can detach that listener before attaching a new one.
     */
    private var userTableReferenceReference: DatabaseReference? = null

    /**
     * Carrier name, filled by loadNetworkProvider or readCarrierName; stays empty without the
     * phone-state permission.
     */
    var networkProvider: String = ""
    private val typeSignUp = "sign_up"
    private val typeLogin = "login"
    private var retryCount = 0

    /**
     * The firstChat fields carry the details sheet's answers between the sheet, the pickers, the
     * place search and the order requests; showDetailBottomSheet clears them each time it opens
     * and then prefills them from the saved profile.
     */
    private var firstChatContent = ""
    private var firstChatContentName = ""
    private var firstChatContentDate = ""
    private var firstChatContentTime = ""
    private var firstChatContentGender = ""
    private var firstChatContentLocation = ""
    private var firstChatContentLanguage = ""
    private var firstChatContentServices = ""
    /**
     * A coordinate of 0.0 means no place is known yet; the profile prefill copies the city only
     * when both stored coordinates are non-zero.
     */
    private var firstChatLocationLatitude: Double = 0.0
    private var firstChatLocationLongitude: Double = 0.0
    /**
     * Extra user details keyed by name, filled by submitFirstChat and returned by
     * getUserDetailsQueue.
     */
    private val userDetailsQueue = WeakHashMap<String, Any>()
    private var currentAct: AppCompatActivity = this

    /**
     * Set to chat or call before a details sheet opens and passed to it as screen_name.
     */
    private var dialogType = ""
    /**
     * Saved by startVideoCall so the permission callback, which gets only the grant map, can still
     * pass the call type to checkWalletBalance.
     */
    private var videoCallType = ""
    /**
     * Starts at 1 and changes only through setInstallCount.
     */
    private var installCount = 1
    private var deviceId = ""

    /**
     * Waiting-list entries for the user; waitingListMutable1 and getWaitingListMutable2 return
     * this same LiveData object.
     */
    var waitingListMutable: MutableLiveData<ArrayList<QueueItemModel>> = MutableLiveData()

    private var campaignName: String? = null
    private var campaignSource: String? = null
    private var campaignMedium: String? = null

    /**
     * The listener currently attached to userTableReferenceReference, or null before
     * observeWaitingQueue first runs.
     */
    private var waitingArrayListValueEventListener: ValueEventListener? = null
    /**
     * Posted true after a chat is accepted or a rejection is handled, for observers that reload
     * the astrologer's details.
     */
    var refreshAstroDetails: MutableLiveData<Boolean> = MutableLiveData()

    internal var waitingArrayList = ArrayList<QueueItemModel>()
    /**
     * Runs posted work on the main thread; updateQueueOrderId uses it to delay opening the
     * accept/reject screen.
     */
    val queueDialogHandler = Handler(Looper.getMainLooper())

    /**
     * startVideoCall goes straight to the wallet check only when every permission in this array is
     * granted; otherwise the whole array is requested at once.
     */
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

    /**
     * Runs while the activity is constructed, before onCreate. applyOverrideConfiguration must be
     * called before the activity's resources are first used, so the locale override happens here
     * rather than in onCreate.
     */
    init {
        // A locale other than the root locale becomes both the default locale and this activity's
        // configuration locale.
        if (dLocale != Locale("")) {
            Locale.setDefault(dLocale!!)
            val configuration = Configuration()
            configuration.setLocale(dLocale!!)
            applyOverrideConfiguration(configuration)
        }
        // The shared first-time-screen counter rises by one for every activity instance
        // constructed.
        AppConstants.setFirstTimeScreen(AppConstants.getFirstTimeScreen() + 1)
        // Every launcher uses BaseActivityResultCallback, and the number passed with this activity
        // differs for each launcher, which is how one callback class tells the results apart.
        loginFreeResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                BaseActivityResultCallback(this, 0)
            )
        loginResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                BaseActivityResultCallback(this, 1)
            )
        signUpResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                BaseActivityResultCallback(this, 8)
            )
        videoCallReviewResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                BaseActivityResultCallback(this, 2)
            )
        locationResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                BaseActivityResultCallback(this, 3)
            )
        phoneStatePermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                BaseActivityResultCallback(this, 4)
            )
        videoCallPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                BaseActivityResultCallback(this, 5)
            )
        notificationPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                BaseActivityResultCallback(this, 6)
            )
    }

    /**
     * Sends the same event name with the user id through three separate ApplicationClass logging
     * calls.
     */
    fun logOrderHistoryFollowUp(userId: String) {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        app.logEvent(bundle, "home_order_history_followUp_order")
        app.trackEvent(bundle, "home_order_history_followUp_order")
        app.trackEventWithParam("home_order_history_followUp_order", "user_id", userId)
    }

    /**
     * With nothing focused, a new unattached View stands in so there is always a view to ask for a
     * window token; such a view has none, and the hide request then has no effect.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Upper-cases only the first character: acme gives Acme, Acme is returned as is, and an empty
     * string stays empty.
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

    /**
     * The model is used alone when it already starts with the manufacturer, compared
     * case-insensitively: manufacturer acme with model X1 gives Acme X1, while acme with model
     * acme x1 gives Acme x1.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        if (model.lowercase().startsWith(manufacturer.lowercase())) {
            return capitalize(model)
        }
        return capitalize(manufacturer) + " " + model
    }

    /**
     * Adds the number of direct children under the astrologer's queue node to startPosition: a
     * start of 1 with three queued users gives 4. It reads once, and a cancelled read never calls
     * onResult.
     */
    fun getQueuePosition(astrologerId: String, startPosition: Int, onResult: (Int) -> Unit) {
        var position = startPosition
        FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("orders_queue").child("").child("astrologers").child(astrologerId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    position += snapshot.childrenCount.toInt()
                    onResult(position)
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    /**
     * Starts a personal-consultation order: order_deduction_type becomes pc before either flow, so
     * startExotelCall and createVideoCall choose their PC endpoints. callPC opens the phone-number
     * sheet with 0 as its walletBalance argument, videocallPC requests the video call, and any
     * other orderType only stores the type and leaves the dialog open.
     */
    fun handlePcPaymentChoice(
        orderType: String,
        context: BaseActivity,
        isFree: Boolean,
        isOrderAgain: Boolean,
        dialog: Dialog
    ) {
        sharedPreferenceUtil.putString("order_deduction_type", "pc")
        sharedPreferenceUtil.save()
        if (orderType == "callPC") {
            showPhoneNumberSheet(context, orderType, 0, max_minutes, isFree, isOrderAgain)
            dialog.dismiss()
            logProceedEvent(orderType)
            return
        }
        if (orderType == "videocallPC") {
            createVideoCall(isOrderAgain)
            dialog.dismiss()
            logProceedEvent(orderType)
        }
    }

    /**
     * Starts a paid order: paid is stored first, then an emergency call overwrites it with
     * emergencyCall so startExotelCall picks the emergency endpoint. Chat goes to the details
     * sheet, calls to the phone-number sheet and video to createVideoCall, with price passed on as
     * the sheets' walletBalance or distance argument; an unknown orderType leaves paid stored and
     * the dialog open.
     */
    fun handlePaymentOption(
        orderType: String,
        dialog: Dialog,
        context: BaseActivity,
        isFree: Boolean,
        price: Int,
        isOrderAgain: Boolean
    ) {
        sharedPreferenceUtil.putString("order_deduction_type", "paid")
        sharedPreferenceUtil.save()
        when (orderType) {
            "emergencyCall" -> {
                sharedPreferenceUtil.putString("order_deduction_type", "emergencyCall")
                sharedPreferenceUtil.save()
                showPhoneNumberSheet(context, orderType, price, max_minutes, isFree, isOrderAgain)
                dialog.dismiss()
                logProceedEvent(orderType)
            }
            "call" -> {
                showPhoneNumberSheet(context, orderType, price, max_minutes, isFree, isOrderAgain)
                dialog.dismiss()
                logProceedEvent(orderType)
            }
            "chat" -> {
                dialogType = "chat"
                dialog.dismiss()
                logProceedEvent(orderType)
                showDetailBottomSheet(context, dialogType, "", isFree, price, max_minutes, orderType, isOrderAgain)
            }
            "videocall" -> {
                createVideoCall(isOrderAgain)
                dialog.dismiss()
                logProceedEvent(orderType)
            }
        }
    }

    /**
     * The formatted time is stored as well as shown, because submitFirstChat checks the stored
     * field, not the text box.
     */
    private fun onBirthTimeSelected(hour: Int, minute: Int) {
        firstChatContentTime = AppUtils.formatTimeOfDay(hour, minute)
        bindingUserDetail.timeField.setText(firstChatContentTime)
    }

    /**
     * Records that the astrologer accepted the chat, then opens the request screen with the
     * chat_accepted_by_astrologer status and the queued order, but only when the chat screen is
     * not already visible.
     */
    private fun openChatRequestScreen() {
        (applicationContext as ApplicationClass).setChatAccepted(true)
        if (!(applicationContext as ApplicationClass).isChatScreenVisible()) {
            startActivity(
                Intent(this, ChatRequestActivity::class.java)
                    .putExtra("status", "chat_accepted_by_astrologer")
                    .putExtra("queueData", queueItemModel)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Maps the language radio buttons to the stored language; any other id leaves the current
     * value. The sheet's own radio-group listener applies the same mapping.
     */
    private fun onPreferredLanguageChecked(checkedId: Int) {
        when (checkedId) {
            R.id.preferred_language_english_rb -> firstChatContentLanguage = "English"
            R.id.preferred_language_hindi_rb -> firstChatContentLanguage = "Hindi"
        }
    }

    // Month from the date picker is zero-based
    private fun onBirthDateSelected(year: Int, month: Int, day: Int) {
        // Worked example: year 1990, month 0, day 5 gives month number 1, padded to 01, and the
        // text 5-01-1990; the day is not padded.
        val monthNumber = month + 1
        val monthText = if (monthNumber >= 10) monthNumber.toString() else "0$monthNumber"
        firstChatContentDate = "$day-$monthText-$year"
        bindingUserDetail.birthdateeField.setText(firstChatContentDate)
    }

    /**
     * Reads the carrier name when READ_PHONE_STATE is granted, otherwise asks for it, and the
     * answer then comes back through phoneStatePermissionLauncher. With several SIMs each
     * subscription overwrites the value, so the last one wins, and a null carrier name sets it to
     * empty, unlike readCarrierName, which skips such entries.
     */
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
                for (subscriptionInfo in activeSubscriptionInfoList) {
                    networkProvider = if(subscriptionInfo.carrierName!=null) subscriptionInfo.carrierName.toString() else ""
                }
            }else{
                networkProvider=""
            }
        }else{
            phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    fun showLongToast(text : String){
        Toast.makeText(this,text,Toast.LENGTH_LONG).show()
    }

    /**
     * Short duration unless isLongTime is true; showLongToast above always uses the long one.
     */
    fun showToast(text : String, isLongTime : Boolean = false){
        Toast.makeText(this,text,if(isLongTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * A dialog already on screen is left alone; otherwise a new non-cancelable dialog replaces the
     * field, so dismissProgressDialog closes the one most recently shown. Calls are not counted:
     * one dismiss closes it however many times show was called.
     */
    fun showProgressDialog()
    {
        if(!isFinishing && this::progressDialog.isInitialized && progressDialog.isShowing){
            return
        }
        progressDialog = Dialog(this)
        val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context_base))
        progressDialog.setContentView(binding.root)
        progressDialog.setCancelable(false)
        progressDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        progressDialog.show()

    }

    /**
     * Opens the video call once per order: the id saved under VIDEO_CALL_REQUEST_DIALOG_ORDER_ID
     * is compared with the current video_all_order_id, so a repeated accept event for the same
     * order does nothing. The gift list is requested before the call screen launches, and the
     * astrologer's request node is removed after the id is saved.
     */
    fun launchVideoCallRequest(){
        val currentRequestId = sharedPreferenceUtil.getString("video_all_order_id","")
        if(!sharedPreferenceUtil.getString("VIDEO_CALL_REQUEST_DIALOG_ORDER_ID","").equals(currentRequestId, false)) {
            AppDialogs.resetOrderState(this)
            app.prepareVideoCall()
            val callPage = Intent(this, VideoCallActivity::class.java)
            fetchGifts()
            videoCallReviewResultLauncher.launch(callPage)
            sharedPreferenceUtil.putString("VIDEO_CALL_REQUEST_DIALOG_ORDER_ID",currentRequestId)
            sharedPreferenceUtil.save()
            removeVideoRequest()
        }
    }

    /**
     * Does nothing when no dialog was ever created, none is showing, or the activity is finishing;
     * an exception from dismiss, such as one for a window already gone, is swallowed.
     */
    fun dismissProgressDialog()
    {
        if(!isFinishing && this::progressDialog.isInitialized && progressDialog.isShowing){
            try {
                progressDialog.dismiss()
            }catch (e : Exception){}
        }
    }

    /**
     * Reads the map key from the manifest meta-data, then reads the syrevo node once and hands
     * both to GoogleKeysListener; the key travels in a Ref holder so the listener can read it from
     * its callback.
     */
    fun loadFirebaseConfig() {
        val databaseReference = FirebaseDatabase.getInstance("https://app-data.firebasedatabase.example/").getReference("syrevo")
        val googleMapKey = Ref.ObjectRef<String>()
        googleMapKey.element = ""
        val applicationInfo = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        val bundleManifest = applicationInfo.metaData
        // toString turns a missing entry into the text null rather than an empty value.
        googleMapKey.element = bundleManifest.getString("com.syrevo.app.android.google_map_key").toString()
        bundleManifest.getString("com.syrevo.app.android.google_api_key")
        databaseReference.addListenerForSingleValueEvent(
            GoogleKeysListener(
                this,
                googleMapKey
            )
        )
    }

    /**
     * An empty or missing astrologer tag is reported as No Tag. The same four values go to the two
     * ApplicationClass logging calls and, as a JSON payload, to the Singular SDK.
     */
    fun trackAstrologerEvent(eventName: String, userId: String?, astrologerId: String?) {
        var astrologerTag = sharedPreferenceUtil.getString("astrologer_tag", "")
        if (astrologerTag.isNullOrEmpty()) astrologerTag = "No Tag"
        val astrologerScreen = sharedPreferenceUtil.getString("astrologer_screen", "")
        val bundle = Bundle().apply {
            putString("user_id", userId)
            putString("astrologer_id", astrologerId)
            putString("astrologer_tag", astrologerTag)
            putString("astrologer_screen", astrologerScreen)
        }

        app.logAnalyticsEvent(bundle, eventName)
        app.logAppEvent(bundle, eventName)
        val singularPayload = JSONObject().apply {
            put("user_id", userId)
            put("astrologer_id", astrologerId)
            put("astrologer_tag", astrologerTag)
            put("astrologer_screen", astrologerScreen)
        }
        com.singular.sdk.Singular.eventJSON(eventName, singularPayload)
    }


    /**
     * videoCallType is saved before anything else, because when permissions are missing their
     * answer arrives later in handlePermissionResult, which reads the type from here.
     */
    fun startVideoCall(callType: String, isFreeCall: Boolean) {
        videoCallType = callType

        if (!videoCallPermissions.all {
                ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            videoCallPermissionLauncher.launch(videoCallPermissions)
        } else {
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
     * A signed-in user logs the event as given; an empty user id logs it with a visitor_ prefix,
     * so open_app becomes visitor_open_app.
     */
    fun trackUserOrVisitorEvent(userId: String, event: String) {
        if (userId.isNotEmpty()) {
            trackUserEvent(userId, event)
            return
        } else {
            trackUserEvent(userId, "visitor_$event")
        }
    }


    /**
     * Logs through the two ApplicationClass event calls and records the user id as an event
     * property; logUserEvent below does the same.
     */
    fun trackUserEvent(userId: String?, event: String) {
        val bundle = Bundle().apply {
            putString("user_id", userId)
        }

        app.logAnalyticsEvent(bundle, event)
        app.logAppEvent(bundle, event)
        app.logPropertyEvent(event, "user_id", userId)
    }

    /**
     * Read-only views of private state for callers outside this class.
     */
    val waitingArrayListValueEventListener1: ValueEventListener?
        get() = waitingArrayListValueEventListener

    val waitingListMutable1: MutableLiveData<ArrayList<QueueItemModel>>
        get() = waitingListMutable
    /**
     * Creates a video call order. The astrologer is the one of the running session when
     * IS_TIMER_RUNNING is set, otherwise the one saved under chat_astrologer_id when the order
     * dialog opened; startChat and startExotelCall use the same rule. A pc deduction type goes to
     * the PC endpoint with astrologer_pc_id, and every other type, free included, goes to the
     * normal endpoint. The progress dialog is shown before the request, and
     * VideoCallInitiateCallback takes the response.
     */
    fun createVideoCall(isFreeCall: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            var astrologerId: String?
            val userId = sharedPreferenceUtil.getString("user_id", "")
            astrologerId =
                if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false)!!) {
                    sharedPreferenceUtil.getString("astrologer_id", "")
                } else {
                    sharedPreferenceUtil.getString("chat_astrologer_id", "")
                }

            val astroId = sharedPreferenceUtil.getString("astro_uuid_api", "")

            val requestBody: WeakHashMap<String, String> = WeakHashMap()
            requestBody["userId"] = userId.toString()
            requestBody["astrologerId"] = astrologerId.toString()
            val countryName = sharedPreferenceUtil.getString("country_name", "")

            val deductionType =
                sharedPreferenceUtil.getString("order_deduction_type", "paid")!!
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


    /**
     * Adds the user to an astrologer's queue. Two entries are built: one for the user's side, with
     * the user's name, image and uuid and the deduction type, and one for the astrologer's side;
     * both carry the astrologer's name and image, the wait, the maximum duration, the order type
     * and the user details. The write itself is left to AstroQueueCapacityListener, which gets
     * both maps and both references after one read of the astrologer's node.
     */
    fun addToOrdersQueue(
        astrologerId: String, userId: String,
        maxDuration: Int, dialogType: String, duration: Int, mobileNumber: String, userDetailsQueue:
        WeakHashMap<String, Any>
    ) {
        // Both references are handed to the queue listener, which works on them later
        val mAstrologerReference = Ref.ObjectRef<DatabaseReference>()
        mAstrologerReference.element = FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("orders_queue").child("")
            .child("astrologers").child(astrologerId)
        val mUserReference = Ref.ObjectRef<DatabaseReference>()
        mUserReference.element = FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("orders_queue").child("")
            .child("users").child(userId)

        // ServerValue.TIMESTAMP is replaced by the database server's time when written, and
        // observeWaitingQueue orders the user's entries by this field.
        val hashMap = hashMapOf<String, Any>(
            "userId" to userId,
            "userName" to sharedPreferenceUtil.getString("user_name", "").toString(),
            "userImage" to sharedPreferenceUtil.getString("user_image", "")
                .toString(),
            "userUuid" to sharedPreferenceUtil.getString("user_uuid_api", "")
                .toString(),
            "maxDuration" to maxDuration,
            "waitTime" to duration,
            "orderType" to dialogType,
            "deductionType" to sharedPreferenceUtil.getString(
                "order_deduction_type",
                ""
            ).toString(),
            "timeStamp" to ServerValue.TIMESTAMP,
            "userDetails" to userDetailsQueue,
            "astroName" to sharedPreferenceUtil.getString("astrologer_name", "")
                .toString(),
            "astroImage" to sharedPreferenceUtil.getString("astrologer_image", "")
                .toString()
        )
        // The number is added only when one is given; a chat passes an empty string and the key is
        // left out of both entries.
        if (mobileNumber != "") {
            hashMap["number"] = mobileNumber
        }
        val astrologerHashMap = hashMapOf<String, Any>(
            "astroId" to astrologerId,
            "astroImage" to sharedPreferenceUtil.getString("astrologer_image", "")
                .toString(),
            "astroName" to sharedPreferenceUtil.getString("astrologer_name", "")
                .toString(),
            "maxDuration" to maxDuration,
            "waitTime" to duration,
            "orderType" to dialogType,
            "timeStamp" to ServerValue.TIMESTAMP,
            "userDetails" to userDetailsQueue
        )
        if (mobileNumber != "") {
            astrologerHashMap["number"] = mobileNumber
        }

        mAstrologerReference.element.addListenerForSingleValueEvent(
            AstroQueueCapacityListener(
                this, userId, astrologerId, hashMap, astrologerHashMap,
                mAstrologerReference, mUserReference
            )
        )
    }


    /**
     * Chooses the event name from country and type: India with call gives call_proceed, any other
     * country gives call_proceed_international. Types other than chat, call and emergencyCall,
     * including callPC and videocallPC, take the video-call name.
     */
    fun logProceedEvent(type: String) {
        val countryName = sharedPreferenceUtil.getString("country_name", "")
        val userId = sharedPreferenceUtil.getString("user_id", "")
        val astrologerName = sharedPreferenceUtil.getString("astrologer_name", "")

        val bundle = Bundle().apply {
            putString("user_id", userId)
            putString("astrologer_name", astrologerName)
        }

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
        com.singular.sdk.Singular.eventJSON(eventName, singularPayload)
    }




    /**
     * Requests the gift list, which GiftsCallback handles; offline, the no-internet dialog appears
     * instead.
     */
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


    /**
     * Only chat has its own free event name; every other type is logged as a free call, for
     * example call_proceed_free or, outside India, call_proceed_free_international.
     */
    fun logFreeProceedEvent(type: String) {
        val countryName = sharedPreferenceUtil.getString("country_name", "")
        val userId = sharedPreferenceUtil.getString("user_id", "")
        val astrologerName = sharedPreferenceUtil.getString("astrologer_name", "")

        val bundle = Bundle().apply {
            putString("user_id", userId)
            putString("astrologer_name", astrologerName)
        }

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
        com.singular.sdk.Singular.eventJSON(eventName, singularPayload)
    }


    /**
     * Same reporting as trackAstrologerEvent without the astrologer tag.
     */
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
        com.singular.sdk.Singular.eventJSON(eventName, singularPayload)
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so MainActivity is
     * left as the only screen.
     */
    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }


    /**
     * Sends a review. The rating in the request is at least 1, so 0 or a negative value goes as 1
     * while 4 goes as 4. A history of video is sent as videocall and other values pass through
     * unchanged. SubmitReviewCallback gets the raw rating, the gift details and reviewSuccess.
     */
    fun submitReview(review: String, history: String, rating: Int, id: Int?, reviewSuccess: () -> Unit, gift: String, giftCost: String, astrologerId: String, fromCurrentOrder: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {

            val body: WeakHashMap<String, Any?> = WeakHashMap()
            body["id"] = id
            if (rating >= 1) {
                body["rating"] = rating.toString()
            } else {
                body["rating"] = "1"
            }

            body["description"] = review
            val reviewType = if (history == "video") "videocall" else history

            val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
            val call = retrofitInterface.addReview(
                sharedPreferenceUtil.getString("token", "").toString(),
                reviewType, body
            )
            call.enqueue(SubmitReviewCallback(rating, this, id, gift, giftCost, astrologerId, review, history, reviewSuccess, fromCurrentOrder))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }


    /**
     * Asks to be notified about an astrologer. Without a stored user id the login screen opens
     * instead; offline with a user id, nothing happens and no dialog is shown.
     */
    fun requestNotifyMe(astrologerId: String) {
        val userId = sharedPreferenceUtil.getString("user_id", "").toString()
        if (userId != "") {
            if (NetworkState.isNetworkAvailable(this)) {
                showProgressDialog()
                val retrofitInterface: RetrofitInterface = RetrofitClient.createApi()
                val call = retrofitInterface.notifyMe(
                    sharedPreferenceUtil.getString("token", "").toString(), userId,
                    astrologerId
                )

                call.enqueue(
                    NotifyMeCallback(
                        this,
                        astrologerId
                    )
                )
            }

        } else {
            launchLogin()
        }
    }

    /**
     * Sends the order call without a token header and hands the response to UnauthorizedCallback;
     * offline it does nothing.
     */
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

    /**
     * launchLogin and launchFreeLogin open the same screen through different launchers, so the
     * result reaches BaseActivityResultCallback with a different number.
     */
    fun launchLogin() {
        val intent = Intent(this, LoginSignUpActivity::class.java)
        loginResultLauncher!!.launch(intent)
    }

    fun launchFreeLogin() {
        val intent = Intent(this, LoginSignUpActivity::class.java)
        loginFreeResultLauncher!!.launch(intent)
    }

    // Chat becomes available again two minutes after it was last disabled.
    fun getChatEligibility(): Pair<Boolean, String> {
        // Example: disabled at time T and checked at T plus 90 seconds gives 90000 ms, below the
        // 120000 ms limit, so chat is not allowed; at T plus 120 seconds it is. A stored 0 means
        // never disabled. The stored astrologer id, or 0 when none is stored, comes back either
        // way.
        val lastDisabledTime = sharedPreferenceUtil.getLong("last_disabled_time", 0)
        val astrologerId = sharedPreferenceUtil.getString("astrologerIDChat", "0") ?: "0"

        if (lastDisabledTime == 0.toLong())
            return Pair(true, astrologerId)
        return if ((System.currentTimeMillis() - lastDisabledTime) >= (2*1000*60)) {
            Pair(true, astrologerId)
        } else {
            Pair(false, astrologerId)
        }
    }

    /**
     * Same screen again, this time through the sign-up launcher.
     */
    fun openLoginSignUp(){
        val intent = Intent(this,LoginSignUpActivity::class.java)
        signUpResultLauncher.launch(intent)
    }

    /**
     * Counts installs per campaign under install_referrer, then source, medium and name, then the
     * device id; a null campaign value becomes the text null in the path. An existing count is
     * read and written back one higher, and a missing node is set to 1.
     */
    fun fetchInstallReferrer(){
        val referralRef = ref.child("install_referrer")
            .child(campaignSource.toString())
            .child(campaignMedium.toString())
            .child(campaignName.toString())
            .child(deviceId)

        referralRef.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()){
                    val installCount = (snapshot.value as Long) + 1
                    referralRef.setValue(installCount).addOnSuccessListener {

                    }.addOnFailureListener {

                    }
                }else{
                    referralRef.setValue(1)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("BaseActivity", "Error Fetching Referrer Data of Firebase", error.toException())

            }

        })
    }


    // Shows the price, balance and maximum duration before a call, chat or video call starts.
    fun showProceedDialog(
        context: BaseActivity,
        balance: Double,
        buttonClicked: String,
        isEmergency: Boolean,
        orderId: Int,
        isScheduledCall: Boolean,
    ) {
        // The price line depends on the first_order, second_order and first_order_active flags,
        // which never apply to emergency calls, and the maximum duration is the whole balance
        // divided by the applicable per-minute price. isEmergency, orderId and isScheduledCall are
        // not used for the display and only travel on to DialogActionClickListener.
        if (NetworkState.isNetworkAvailable(this)) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val binding =
                ProceedToChatCallVideoBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Currency symbol for the price and balance text; a rupee sign is swapped for the
            // rupees string only in the low-balance note.
            val currency = AppUtils.getCurrencySymbol(this)
            // An unknown buttonClicked leaves the layout's default texts.
            when (buttonClicked) {
                "emergencyCall" ->
                {
                    binding.tvRequestType.text = context.getString(R.string.call)
                    binding.tvProceedButton.text = context.getString(R.string.proceed_for_call)
                }

                "call" -> {
                    binding.tvRequestType.text = context.getString(R.string.call)
                    binding.tvProceedButton.text = context.getString(R.string.proceed_for_call)
                }
                "chat" -> {
                    binding.tvRequestType.text = context.getString(R.string.chat)
                    binding.tvProceedButton.text = context.getString(R.string.proceed_for_chat)
                }
                "videocall" -> {
                    binding.tvRequestType.text = context.getString(R.string.video_call)
                    binding.tvProceedButton.text = context.getString(R.string.start_video_call)
                }
            }

            // The astrologer photo loads only when a URL is stored and the activity is not
            // finishing.
            if (sharedPreferenceUtil.getString("astrologer_image", "") != "" && !isFinishing) {
                ViewUtils.loadImageWithDefaultPic(binding.ivAstroProfile, sharedPreferenceUtil.getString(
                    "astrologer_image", "").toString(), this)
            }
            binding.tvAstroName.text = sharedPreferenceUtil.getString("astrologer_name", "")

            val firstOrder = SharedPreferenceUtil(context).getBoolean("first_order", false) == true
            val secondOrder = SharedPreferenceUtil(context).getBoolean("second_order", false) == true
            val firstOrderActive = sharedPreferenceUtil.getBoolean("first_order_active", false) == true

        // First-order pricing: the stored first_order_price value for the button decides what is
        // shown. When it is non-zero the dialog shows first_order_special_price alone, with no
        // per-minute suffix; when it is zero the regular astrologer price is shown with the
        // suffix.
        if (firstOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                val firstOrderPriceCall: Int
                when (buttonClicked) {
                    "call" ->
                        firstOrderPriceCall =
                            sharedPreferenceUtil.getInt("first_order_price_call", 0)

                    "chat" -> {
                        firstOrderPriceCall =
                            sharedPreferenceUtil.getInt("first_order_price_chat", 0)
                    }

                    "videocall" -> {
                        firstOrderPriceCall = sharedPreferenceUtil.getInt(
                            "first_order_price_video_call",
                            0
                        )
                    }

                    else -> firstOrderPriceCall = 0
                }
                val firstOrderSpecialPrice =
                    SharedPreferenceUtil(context).getInt("first_order_special_price", 0)
                if (firstOrderPriceCall != 0) {
                    val mainText = "$currency$firstOrderSpecialPrice"
                    val smallTextStart = mainText.length
                    val smallTextEnd = mainText.length

                    val spannable = SpannableString(mainText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable
                } else {
                    // Example: currency ₹, price 25 and the per-minute suffix give ₹25 followed by
                    // the suffix; the span starts at index 3, just after ₹25, and shrinks only the
                    // suffix to 70 percent.
                    val mainText =
                        "$currency${sharedPreferenceUtil.getInt("astrologer_price_int", 0)}"
                    val smallText = "$mainText${getString(R.string.coins_n_min_text)}"
                    val smallTextStart = mainText.length
                    val smallTextEnd = smallText.length

                    val spannable = SpannableString(smallText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable

                }
            } else if (secondOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                val secondOrderPriceCall: Int
                when (buttonClicked) {
                    "call" -> secondOrderPriceCall =
                        sharedPreferenceUtil.getInt("second_order_price_call", 0)

                    "chat" -> {
                        secondOrderPriceCall =
                            sharedPreferenceUtil.getInt("second_order_price_chat", 0)
                    }

                    "videocall" -> {
                        secondOrderPriceCall = sharedPreferenceUtil.getInt(
                            "second_order_price_video_call",
                            0
                        )
                    }

                    else -> secondOrderPriceCall = 0
                }
                if (secondOrderPriceCall != 0) {
                    val mainText = "$currency$secondOrderPriceCall"
                    val smallText =
                        "${mainText}${getString(R.string.coins_n_min_text)}"
                    val smallTextStart = mainText.length
                    val smallTextEnd = smallText.length

                    val spannable = SpannableString(smallText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable
                } else {
                    val mainText =  "$currency${sharedPreferenceUtil.getInt("astrologer_price_int", 0)}"
                    val smallText = "${mainText}${getString(R.string.coins_n_min_text)}"
                    val smallTextStart = mainText.length
                    val smallTextEnd = smallText.length

                    val spannable = SpannableString(smallText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable

                }
            } else {
                val mainText = "$currency${sharedPreferenceUtil.getInt("astrologer_price_int", 0)}"
                val smallText =
                    "${mainText}${getString(R.string.coins_n_min_text)}"
                val smallTextStart = mainText.length
                val smallTextEnd = smallText.length

                val spannable = SpannableString(smallText)
                spannable.setSpan(
                    RelativeSizeSpan(0.7f),
                    smallTextStart,
                    smallTextEnd,
                    0
                )
                binding.tvPrice.text = spannable
            }
            // The balance prints as the Double does, for example ₹99.5.
            val balanceText = "$currency$balance"
            binding.tvBalance.text = balanceText
            // toInt drops the fraction, so 99.9 counts as 99. A negative balance skips everything
            // below, including show(), so no dialog appears.
            val balanceInt = balance.toInt()
            if (balanceInt >= 0) {
                if (firstOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                    when (buttonClicked) {
                        "call" -> {
                            val firstOrderPriceCall =
                                sharedPreferenceUtil.getInt("first_order_price_call", 0)
                            // Example: a balance of 100 with a first-order call price of 5 allows
                            // 20 minutes; with no first-order price the regular price is the
                            // divisor.
                            max_minutes = if (firstOrderPriceCall != 0) {
                                balanceInt / firstOrderPriceCall
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "chat" -> {
                            val firstOrderPriceChat =
                                sharedPreferenceUtil.getInt("first_order_price_chat", 0)
                            max_minutes = if (firstOrderPriceChat != 0) {
                                balanceInt / firstOrderPriceChat
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "videocall" -> {
                            val firstOrderPriceVideoCall = sharedPreferenceUtil.getInt(
                                "first_order_price_video_call",
                                0
                            )
                            max_minutes = if (firstOrderPriceVideoCall != 0) {
                                balanceInt / firstOrderPriceVideoCall
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }
                    }
                } else if (secondOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                    when (buttonClicked) {
                        "call" -> {
                            val secondOrderPriceCall =
                                sharedPreferenceUtil.getInt("second_order_price_call", 0)
                            max_minutes = if (secondOrderPriceCall != 0) {
                                balanceInt / secondOrderPriceCall
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "chat" -> {
                            val secondOrderPriceChat =
                                sharedPreferenceUtil.getInt("second_order_price_chat", 0)
                            max_minutes = if (secondOrderPriceChat != 0) {
                                balanceInt / secondOrderPriceChat
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "videocall" -> {
                            val secondOrderPriceVideoCall = sharedPreferenceUtil.getInt(
                                "second_order_price_video_call",
                                0
                            )
                            max_minutes = if (secondOrderPriceVideoCall != 0) {
                                balanceInt / secondOrderPriceVideoCall
                            } else {
                                // In this branch a regular price of 0 ends the method before the
                                // dialog is shown.
                                val price =
                                    sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                                if (price != 0) {
                                    balanceInt / price
                                } else {
                                    return
                                }
                            }
                        }
                    }
                } else {
                    // Integer division drops any part-minute. A balance of 99 at a price of 20
                    // gives 4 minutes. With no stored price, the method ends here, as above.
                    val price = sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                    if (price == 0) return
                    max_minutes = balanceInt / price
                }
                // Remember the astrologer of the session about to start unless a session timer is already running.
                if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false) != true) {
                    sharedPreferenceUtil.putString("chat_astrologer_image", sharedPreferenceUtil.getString("astrologer_image", ""))
                    sharedPreferenceUtil.putString("chat_astrologer_name", sharedPreferenceUtil.getString("astrologer_name", ""))
                    sharedPreferenceUtil.putString("chat_astrologer_id", sharedPreferenceUtil.getString("astrologer_id", ""))
                    sharedPreferenceUtil.putString("chat_astrologer_uuid", sharedPreferenceUtil.getString("astro_uuid_api", ""))
                    sharedPreferenceUtil.putInt("MAX_MINUTES", max_minutes)
                }
                binding.tvMaxDuration.text =
                    "${max_minutes} ${getString(R.string.mins_text)}"
                // The low-balance note appears only when this is not a first order and fewer than
                // 10 minutes are affordable. The suggested top-up is ten minutes at the regular
                // price minus the balance: price 20 and balance 150 give 200 minus 150, shown as
                // 50.0 after formatting.
                if (!firstOrder) {
                    if (max_minutes < 10) {
                        binding.tvProceedNote.visible()
                        val minPrice = (sharedPreferenceUtil.getInt(
                            "astrologer_price_int",
                            0
                        ) * 10) - balance
                        val minimumPrice = AppUtils.formatTwoDecimals(minPrice).toDouble().toString()
                        val currencySymbol =
                            if (currency == "₹") getString(R.string.rupees)
                            else currency

                        when (buttonClicked) {
                            "chat" -> {
                                binding.tvProceedNote.text = String.format(
                                    getString(R.string.proceed_dialog_chat_message_text),
                                    minimumPrice,
                                    currencySymbol
                                )
                            }

                            "call" -> {
                                binding.tvProceedNote.text = String.format(
                                    getString(R.string.proceed_dialog_call_message_text),
                                    minimumPrice,
                                    currencySymbol
                                )
                            }

                            "videocall" -> {
                                binding.tvProceedNote.text = String.format(
                                    getString(R.string.proceed_dialog_video_call_message_text),
                                    minimumPrice,
                                    currencySymbol
                                )
                            }
                        }
                    } else {
                        binding.tvProceedNote.gone()
                    }
                }else{
                    binding.tvProceedNote.gone()
                }
                // Emergency calls get their own check after the block above, because when
                // firstOrder is true that block hides the note; this shows it again for an
                // emergency call under 10 minutes, using the call wording.
                if (buttonClicked == "emergencyCall"){
                    if (max_minutes < 10) {
                        binding.tvProceedNote.visible()
                        val minPrice = (sharedPreferenceUtil.getInt(
                            "astrologer_price_int",
                            0
                        ) * 10) - balance
                        val minimumPrice = AppUtils.formatTwoDecimals(minPrice).toDouble().toString()
                        val currencySymbol =
                            if (currency == "₹") getString(R.string.rupees)
                            else currency
                        binding.tvProceedNote.text = String.format(
                            getString(R.string.proceed_dialog_call_message_text),
                            minimumPrice,
                            currencySymbol
                        )
                    } else {
                        binding.tvProceedNote.gone()
                    }
                }
                // Recharge closes this dialog and opens the recharge screen with an empty Intent.
                binding.tvRecharge.setOnClickListener {
                    dialog.dismiss()
                    AppUtils.openRechargeScreen(this, Intent())
                }
                // The dialog is dismissed before the order starts: chat opens the birth-details
                // sheet, calls the phone-number sheet, video the call request.
                binding.tvProceedButton.setOnClickListener(DialogActionClickListener(this, buttonClicked, dialog, context, isEmergency, orderId, isScheduledCall))
                // show() is skipped when the activity that owns the dialog is finishing.
                if (!context.isFinishing)
                    dialog.show()
            }
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }


    /**
     * Loads service categories; FreeChatCategoryCallback gets addView, onResponse and freeChat.
     * Offline, any progress dialog is closed and the no-internet dialog appears, and onResponse is
     * not called.
     */
    fun fetchCategories(freeChat: Boolean, showDialog: Boolean, addView: Boolean, onResponse: (Boolean) -> Unit) {
        if (NetworkState.isNetworkAvailable(ApplicationClass.context)) {
            if (showDialog) {
                showProgressDialog()
            }
            RetrofitClient.getApiService().getListCategory()
                .enqueue(FreeChatCategoryCallback(addView, onResponse, this, freeChat))
            return
        }
        dismissProgressDialog()
        AppDialogs.showNoInternetDialog(ApplicationClass.context)
    }

    /**
     * The free-order dialog: price reads as free in red, balance as a dash, and the maximum
     * duration comes from the free chat or call minutes stored in preferences. Any other type
     * keeps the previous max_minutes and the layout's default texts. Unlike showProceedDialog,
     * Recharge here only closes the dialog.
     */
    fun showCallRequestDialog(
        context: Context,
        type: String,
        availableBalance: Int,
        shouldClearLiveCallStatus: Boolean
    ) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = ProceedToChatCallVideoBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set text and free minutes
        when (type) {
            "chat" -> {
                binding.tvRequestType.text = context.getString(R.string.chat)
                binding.tvProceedButton.text = context.getString(R.string.proceed_for_chat)
                max_minutes = sharedPreferenceUtil.getInt("free_chat_order_minutes", 0)
            }
            "call" -> {
                binding.tvRequestType.text = context.getString(R.string.call)
                binding.tvProceedButton.text = context.getString(R.string.proceed_for_call)
                max_minutes = sharedPreferenceUtil.getInt("free_call_order_minutes", 0)
            }
        }

        if (sharedPreferenceUtil.getString("astrologer_image", "") != "" && !isFinishing) {
            ViewUtils.loadImageWithDefaultPic(binding.ivAstroProfile, sharedPreferenceUtil.getString("astrologer_image", "").toString(), this)
        }
        binding.tvAstroName.text = sharedPreferenceUtil.getString("astrologer_name", "")


        binding.tvPrice.text = getString(R.string.free)
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red))
        binding.tvBalance.text = "-"
        binding.tvMaxDuration.text =  "$max_minutes " +getString(
            R.string.mins_text)

        // Remember the astrologer of this request unless a timer is already running
        if(sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false) == false) {
            sharedPreferenceUtil.putString("chat_astrologer_image", sharedPreferenceUtil.getString("astrologer_image", ""))
            sharedPreferenceUtil.putString("chat_astrologer_name", sharedPreferenceUtil.getString("astrologer_name", ""))
            sharedPreferenceUtil.putString("chat_astrologer_id", sharedPreferenceUtil.getString("astrologer_id", ""))
            sharedPreferenceUtil.putString("chat_astrologer_uuid", sharedPreferenceUtil.getString("astro_uuid_api", ""))

            sharedPreferenceUtil.putInt("MAX_MINUTES", max_minutes)
        }

       // Recharge click
        binding.tvRecharge.setOnClickListener {
            dialog.dismiss()
        }

    // Click proceed: the free session starts with the astrologer's availability and wait minutes
    binding.tvProceedButton.setOnClickListener(DialogButtonClickListener(this, type, dialog, context, shouldClearLiveCallStatus, availableBalance))

    dialog.show()
}

    /**
     * Swaps the refresh token for a new access token. onTokenRefreshed runs only after a 200
     * response and after the new token is saved, so a retried request that reads token from
     * preferences picks it up. Any other response or a failure leaves the old token and never
     * calls back.
     */
    fun refreshAccessToken(type: String, onTokenRefreshed: () -> Unit) {
        val retrofitInterface = RetrofitClient.createApi()
        val refreshToken = sharedPreferenceUtil.getString("refresh_token", "").toString()

        retrofitInterface.getUpdatedToken(refreshToken).enqueue(object : Callback<NewTokenResponse> {
            override fun onResponse(call: Call<NewTokenResponse>, response: Response<NewTokenResponse>) {
                // A body without data leaves newAccessToken null, and that null is what gets
                // stored under token.
                if (response.isSuccessful && response.code() == 200) {
                    val newAccessToken = response.body()?.data?.get(0)?.token
                    sharedPreferenceUtil.putString("token", newAccessToken)
                    sharedPreferenceUtil.save()
                    onTokenRefreshed()
                }
            }
            override fun onFailure(call: Call<NewTokenResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Checks the install referrer once per install: the flag is set only when setup answers OK, so
     * any other answer leaves it unset and the next call tries again. The connection is ended
     * after setup in either case, and the referrer details themselves are not read here.
     */
    fun checkInstallReferrer() {
        if (sharedPreferenceUtil.getBoolean("checkedInstallReferrer", false) == true) {
            // Referrer already checked, do not perform the check again
            return
        }
        // Create a new Install Referrer client
        val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(this).build()

        // Read the referrer in the background
        BackgroundLauncher.launchIo {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        // Mark referrer as checked
                        sharedPreferenceUtil.putBoolean("checkedInstallReferrer", true)
                        sharedPreferenceUtil.save()
                    }
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        }
    }

    /**
     * Deletes the video_request entry of the astrologer stored under astrologer_id.
     */
    fun removeVideoRequest() {
        val astrologerId = sharedPreferenceUtil.getString("astrologer_id", "").toString()
        FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("video_request").child(astrologerId).removeValue()
    }
    /**
     * Asks for POST_NOTIFICATIONS only when it is not yet granted; the answer goes to the callback
     * registered with notificationPermissionLauncher.
     */
    fun requestNotificationPermission() {
       if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED) {
            return
        }
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Reports an astrologer. Success needs both HTTP 200 and a code of 200 in the body; HTTP 480,
     * 483 or 485 shows the force-update dialog; anything else, including a network failure, shows
     * the generic error toast. submitPostReport follows the same rules.
     */
    fun reportAstrologer(reportingMessage: String, astroId:Int?) {
        if (NetworkState.isNetworkAvailable(this)) {
            val params = WeakHashMap<String, String?>()
            params["astroId"] = astroId.toString()
            params["userId"] = sharedPreferenceUtil.getString("user_id", "")
            params["reportingMessage"] = reportingMessage

            val retrofitInterface = RetrofitClient.createApi()
            retrofitInterface.reportAstrologer(sharedPreferenceUtil.getString("token", "").toString(), params)
                .enqueue(object : Callback<ReportResponse> {
                    override fun onResponse(call: Call<ReportResponse>, response: Response<ReportResponse>) {
                        val statusCode = response.code()
                        if (statusCode == 200) {
                            if (response.body()?.code == 200) {
                                showToast(getString(R.string.astrologer_reported_success))
                            } else {
                                showToast(getString(R.string.error_text))
                            }
                        } else if (statusCode == 485 || statusCode == 480 || statusCode == 483) {
                            AppDialogs.showForceUpdateDialog(this@BaseActivity, sharedPreferenceUtil)
                        } else {
                            showToast(getString(R.string.error_text))
                        }
                    }

                    override fun onFailure(call: Call<ReportResponse>, t: Throwable) {
                        showToast(getString(R.string.error_text))
                    }
                })
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * Checks the wallet before an order: type carries the per-minute price that callers such as
     * startVideoCall and handlePermissionResult pass in, and activity names the order kind. The
     * astrologer is the one under astrologer_id, and WalletBalanceCallback receives every
     * argument.
     */
    fun checkWalletBalance(type: Int, connectionSubType: Int, shouldClearLiveCallStatus: Boolean, shouldFinishCtiListenerService:Boolean, activity: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()

            val retrofitInterface = RetrofitClient.createApi()
            retrofitInterface.walletBalance(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil.getString("user_id", "").toString(),
                sharedPreferenceUtil.getString("astrologer_id", "").toString()
            ).enqueue(WalletBalanceCallback(this, activity, shouldClearLiveCallStatus, connectionSubType, shouldFinishCtiListenerService, type))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }

    }

    /**
     * Reports a post with its id and its author's id sent as astrologerId.
     */
    fun submitPostReport(data: PostData, reportingMessage: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            val params = WeakHashMap<String, String?>()
            params["postId"] = data.id.toString()
            params["userId"] = sharedPreferenceUtil.getString("user_id", "")
            params["astrologerId"] = data.userId.toString()
            params["reportingMessage"] = reportingMessage

            val retrofitInterface = RetrofitClient.createApi()
            retrofitInterface.reportPost(sharedPreferenceUtil.getString("token", "").toString(), params)
                .enqueue(object : Callback<ReportResponse> {
                    override fun onResponse(call: Call<ReportResponse>, response: Response<ReportResponse>) {
                        val statusCode = response.code()
                        if (statusCode == 200) {
                            if (response.body()?.code == 200) {
                                showToast(getString(R.string.post_reported_success))
                            } else {
                                showToast(getString(R.string.error_text))
                            }
                        } else if (statusCode == 485 || statusCode == 480 || statusCode == 483) {
                            AppDialogs.showForceUpdateDialog(this@BaseActivity, sharedPreferenceUtil)
                        } else {
                            showToast(getString(R.string.error_text))
                        }
                    }

                    override fun onFailure(call: Call<ReportResponse>, t: Throwable) {
                        showToast(getString(R.string.error_text))
                    }
                })
        } else {
            AppDialogs.showNoInternetDialog(this)
        }

    }

    /**
     * The reason is the text of the checked radio button; submitting without one shows a toast and
     * keeps the sheet open. A screenName of Astrologer reports the post's author through
     * reportAstrologer, and any other value reports the post.
     */
    fun showReportDialog(data: PostData, screenName: String) {
        if (NetworkState.isNetworkAvailable(context_base)) {
            val dialog = BottomSheetDialog(context_base, R.style.CustomBottomSheetDialogTheme)
            val binding = ReportBottomSheetBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            var reportReason = ""
            if(screenName == "Astrologer") {
                binding.tvReportTitle.text = getString(R.string.report_astrologer)
            } else {
                binding.tvReportTitle.text = getString(R.string.report_post_text)
            }

            binding.rgReport.setOnCheckedChangeListener { group, checkedId ->
                reportReason = group.findViewById<RadioButton>(checkedId)?.text?.toString() ?: ""
            }

            binding.reportButton.setOnClickListener {
                if (TextUtils.isEmpty(reportReason)) {
                    showToast(getString(R.string.select_report_from_list))
                } else {
                    dialog.dismiss()
                    if (screenName == "Astrologer") {
                        reportAstrologer(reportReason, data.userId)
                    } else {
                        submitPostReport(data, reportReason)
                    }
                }
            }
            dialog.show()

        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * Offline the no-internet dialog is shown instead of the generic message.
     */
    fun showGenericError() {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        showLongToast("Something went wrong, Please try again after sometime")
    }

    /**
     * After this, getChatEligibility answers false for two minutes and returns this astrologer id.
     */
    fun storeChatAstrologerId(astrologerId: String) {
        // The current time is stored with the astrologer id, and save() follows both puts.
        sharedPreferenceUtil.putLong("last_disabled_time", System.currentTimeMillis())
        sharedPreferenceUtil.putString("astrologerIDChat", astrologerId)
        sharedPreferenceUtil.save()
    }

    /**
     * Normal orders, and any orderType other than PC, need a balance of at least four times
     * currentPrice and then open showProceedDialog; PC orders need one currentPrice and open their
     * own dialog with a fixed duration. Too little balance shows the recharge warning.
     * isFreeTrial, currentUserId and paymentCompleted reach showProceedDialog in its isEmergency,
     * orderId and isScheduledCall positions.
     */
    fun startConsultation(
        orderType: String,
        availableBalance: Double,
        currentPrice: Int,
        consultationType: String,
        isFreeTrial: Boolean,
        currentUserId: Int,
        paymentCompleted: Boolean
    ) {
        when (orderType) {
            "normal" -> {
                // Example: a price of 20 needs a balance of at least 80, so 79.99 gets the
                // recharge warning.
                if (availableBalance >= currentPrice * 4) {
                    showProceedDialog(this, AppUtils.formatTwoDecimals(availableBalance).toDouble(), consultationType, isFreeTrial, currentUserId, paymentCompleted)
                } else {
                    AppDialogs.showRechargeWarningSheet(this, consultationType)
                }
            }
            "PC" -> {
                // A PC order needs only the balance to cover currentPrice once.
                if (availableBalance >= currentPrice) {
                    val balanceValue = AppUtils.formatTwoDecimals(availableBalance).toDouble()
                    if (NetworkState.isNetworkAvailable(this)) {
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(true)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        val binding = ProceedToChatCallVideoBinding.inflate(LayoutInflater.from(this))
                        dialog.setContentView(binding.root)
                        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)

                        val currencyCode = AppUtils.getCurrencySymbol(this)
                        if (consultationType == "callPC") {
                            binding.tvRequestType.text = getString(R.string.call)
                            binding.tvProceedButton.text = getString(R.string.start_personal_consultation)
                        } else if (consultationType == "videocallPC") {
                            binding.tvRequestType.text = getString(R.string.video_call)
                            binding.tvProceedButton.text = getString(R.string.start_personal_consultation)
                        }

                        if (sharedPreferenceUtil.getString("astrologer_image", "") != "" && !isFinishing) {
                            ViewUtils.loadImageWithDefaultPic(binding.ivAstroProfile, sharedPreferenceUtil.getString("astrologer_image", "").toString(), this)
                        }
                        binding.tvAstroName.text = sharedPreferenceUtil.getString("astrologer_name", "")

                        val balanceWhole = balanceValue.toInt()
                        if (balanceWhole >= 0) {
                            // A PC order's duration is the stored astrologer_price_mins, not
                            // worked out from the balance.
                            max_minutes = sharedPreferenceUtil.getInt("astrologer_price_mins", 0)
                            // Remember the astrologer of this request unless a timer is already running
                            if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false) == false) {
                                sharedPreferenceUtil.putString("chat_astrologer_image", sharedPreferenceUtil.getString("astrologer_image", ""))
                                sharedPreferenceUtil.putString("chat_astrologer_name", sharedPreferenceUtil.getString("astrologer_name", ""))
                                sharedPreferenceUtil.putString("chat_astrologer_id", sharedPreferenceUtil.getString("astrologer_id", ""))
                                sharedPreferenceUtil.putString("chat_astrologer_uuid", sharedPreferenceUtil.getString("astro_uuid_api", ""))

                                sharedPreferenceUtil.putInt("MAX_MINUTES", max_minutes)
                            }
                            if (balanceWhole >= 0) {
                                max_minutes = sharedPreferenceUtil.getInt("astrologer_price_mins", 0)
                                // Example: a price of 500 with 30 minutes reads ₹500/30 followed
                                // by the minutes text, and everything after ₹500 is shrunk to 70
                                // percent.
                                val priceText = currencyCode + sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                                val fullPriceText = priceText + "/" + max_minutes + getString(R.string.mins_text)
                                // Shrink the "/minutes" part after the price
                                val spannablePrice = SpannableString(fullPriceText)
                                spannablePrice.setSpan(RelativeSizeSpan(0.7f), priceText.length, fullPriceText.length, 0)
                                binding.tvPrice.text = spannablePrice
                                binding.tvBalance.text = currencyCode + balanceValue
                                binding.tvMaxDuration.text = "$max_minutes " + getString(R.string.mins_text)
                                binding.tvRecharge.setOnClickListener {
                                    dialog.dismiss()
                                }
                                // Proceed hands the choice to handlePcPaymentChoice, which stores
                                // the pc deduction type before starting the call or video call.
                                binding.tvProceedButton.setOnClickListener {
                                    handlePcPaymentChoice(consultationType, this, isFreeTrial, paymentCompleted, dialog)
                                }
                                dialog.show()
                                return
                            }
                        }
                        // A negative whole balance ends here without showing the dialog.
                        return
                    }
                    AppDialogs.showNoInternetDialog(this)
                } else {
                    AppDialogs.showRechargeWarningSheet(this, consultationType)
                }
            }
            else -> {
                if (availableBalance >= currentPrice * 4) {
                    showProceedDialog(this, AppUtils.formatTwoDecimals(availableBalance).toDouble(), consultationType, isFreeTrial, currentUserId, paymentCompleted)
                } else {
                    AppDialogs.showRechargeWarningSheet(this, consultationType)
                }
            }
        }
    }

    /**
     * Starts a chat. A paid deduction type uses the paid start endpoint with the user and
     * astrologer uuids; every other type, including free, pc and emergencyCall, uses the free
     * endpoint, which takes only the token, the user ids and the country. ChatStartCallback
     * receives callbackChatBilling along with the order details.
     */
    fun startChat(
        callbackChatBilling: () -> Unit,
        is15min: Boolean
    ) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val fromId = sharedPreferenceUtil.getString("user_id", "0").toString()
            val toId = if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false) == true) {
                sharedPreferenceUtil.getString("astrologer_id", "")
            } else {
                sharedPreferenceUtil.getString("chat_astrologer_id", "")
            }
            val astroUUIDApi =
                sharedPreferenceUtil.getString("astro_uuid_api", "")
            val map = WeakHashMap<String, String?>()
            map["fromUserId"] = fromId
            map["toUserId"] = toId
            map["platformId"] = "1"

            val orderDeductionType =
                sharedPreferenceUtil.getString("order_deduction_type", "paid")
            val countryName = sharedPreferenceUtil.getString("country_name", "")
            val call: Call<SendBirdChatStartModel> =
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
                    countryName.toString(),
                    orderDeductionType.toString(),
                    callbackChatBilling
                )
            )
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * Saves the birth details to the profile. When hidePhoneNumber is true the name is left out of
     * the request; submitFirstChat passes the profile's isUserNameChanged here. The birth location
     * is sent as both birthLocation and city, and the coordinates as their Double text, so an
     * unpicked place goes as 0.0.
     */
    fun updateProfile(
        name: String?, hidePhoneNumber: Boolean, dateOfBirth: String?, birthTime: String?,
        gender: String?, birthLocation: String?, lat: Double, lon: Double
    ) {
        val map = WeakHashMap<String, Any?>()
        if (!hidePhoneNumber) map["name"] = name
        map["gender"] = gender
        map["dateOfBirth"] = dateOfBirth
        map["birthTime"] = birthTime
        map["birthLocation"] = birthLocation
        map["city"] = birthLocation
        map["lat"] = lat.toString()
        map["lon"] = lon.toString()
        val api: RetrofitInterface = RetrofitClient.createApi()
        val call: Call<UserProfileModel> = api.editProfile(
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

    fun setCTimer(cTimerNew: ChatCountdownTimer) {
        cTimer = cTimerNew
    }

    /**
     * Phone-number sheet prefilled with the saved mobileNumber. Callers pass values positionally
     * that do not match these names: the order type arrives as chatAstroId, a price or offer
     * minutes as walletBalance, max_minutes as chatRate, a free or own-price flag as
     * getMinutesFromApi and an order-again or queued flag as is15min. Submitting is handled by
     * BottomSheetActionClickListener, which gets all of them.
     */
    fun showPhoneNumberSheet(
        context: Context,
        chatAstroId: String,
        walletBalance: Int,
        chatRate: Int,
        getMinutesFromApi: Boolean,
        is15min: Boolean
    ) {
        if (NetworkState.isNetworkAvailable(this)) {
            val sheet = BottomSheetDialog(context)
            val layoutInflater = LayoutInflater.from(context)
            val rechargeBinding = BottomSheetPhoneNumberBinding.inflate(layoutInflater)
            sheet.setContentView(rechargeBinding.getRoot())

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

    /**
     * Places the phone call. The request carries the birth details from the firstChatContent
     * fields, so they must already have been filled through the details sheet. The astrologer is
     * chosen by the same IS_TIMER_RUNNING rule as startChat, and the stored order_deduction_type
     * picks the endpoint: free, pc, emergencyCall, or the paid endpoint for anything else. The
     * emergency endpoint is the only one sent without the country.
     */
    fun startExotelCall(
        mobileNumber: String,
        getMinutesFromApi: Boolean,
        callCallbackExotel: () -> Unit,
    ) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val map = WeakHashMap<String, Any?>()
            map["mobileNumber"] = mobileNumber
            val fromUserId = sharedPreferenceUtil.getString("user_id", "")
            val toUserId = if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false) == true) {
                sharedPreferenceUtil.getString("astrologer_id", "")
            } else {
                sharedPreferenceUtil.getString("chat_astrologer_id", "")
            }
            val astroUUIDApi =
                sharedPreferenceUtil.getString("astro_uuid_api", "")
            map["fromUserId"] = fromUserId
            map["toUserId"] = toUserId
            map["name"] = this.firstChatContentName
            map["gender"] = this.firstChatContentGender
            map["reason"] =
                this.firstChatContentServices!!.replace("&", "&")
            map["birthTime"] = this.firstChatContentTime
            map["birthDate"] = this.firstChatContentDate
            map["birthPlace"] = this.firstChatContentLocation
            // Coordinates go as Double values here, while updateProfile sends them as text.
            map["userLat"] = this.firstChatLocationLatitude
            map["userLon"] = this.firstChatLocationLongitude
            map["platformId"] = "1"

            val countryName = sharedPreferenceUtil.getString("country_name", "")
            val orderDeductionType =
                sharedPreferenceUtil.getString("order_deduction_type", "paid")
            // Each order deduction type goes to its own call endpoint
            val call: Call<ExotelCalling> = when (orderDeductionType) {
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
            // ExotelCallCallback gets the ids, types, number and callCallbackExotel, which
            // submitFirstChat uses to close the progress dialog.
            call.enqueue(ExotelCallCallback(this, getMinutesFromApi, fromUserId.toString(), orderDeductionType.toString(), countryName.toString(), toUserId.toString(), callCallbackExotel, mobileNumber))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun setCampaignMedium(campaignMedium: String) {
        this.campaignMedium = campaignMedium
    }

    /**
     * Reads one Firestore document once and passes it to PujaUpdateCountHandler; a failure is
     * ignored.
     */
    fun loadOnlinePuja() {

        val db = Firebase.firestore
        val docRef = db.collection("OnlinePuja").document("vMWdyDuMYwbhhygwIXBz")

        docRef.get().addOnSuccessListener(PujaUpdateCountHandler(this)).addOnFailureListener(
            {})
    }

    fun setCampaignName(campaignName: String) {
        this.campaignName = campaignName
    }

    /**
     * Keeps one live listener on the user's queue entries. Any earlier listener is removed from
     * its reference first, so repeated calls do not stack listeners. Entries are ordered by
     * timeStamp, the server time written by addToOrdersQueue, and unlike the single reads
     * elsewhere this listener fires on every change until removed.
     */
    fun observeWaitingQueue() {
        if (waitingArrayListValueEventListener != null) {
            userTableReferenceReference?.removeEventListener(waitingArrayListValueEventListener!!)
        }
        waitingArrayListValueEventListener = OrdersQueueListener(this)
        val userID = sharedPreferenceUtil.getString("user_id", "").toString()
        // Without a stored user id the new listener is created but not attached.
        if (userID != "") {
            val databaseReference = FirebaseDatabase.getInstance("https://realtime-db.example/")
                .getReference("orders_queue").child("").child("users")
            userTableReferenceReference = databaseReference.child(sharedPreferenceUtil.getString("user_id", "").toString())
            userTableReferenceReference?.orderByChild("timeStamp")
                ?.addValueEventListener(waitingArrayListValueEventListener!!)
        }
    }

    fun setCampaignSource(campaignSource: String) {
        this.campaignSource = campaignSource
    }

    /**
     * Fetches the wallet balance with an empty astrologer id, unlike checkWalletBalance;
     * WalletBalanceFetchCallback handles the answer.
     */
    fun fetchWalletBalance() {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val api: RetrofitInterface = RetrofitClient.createApi()
            val call: Call<WalletModel> = api.walletBalance(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil.getString("user_id", "").toString(), ""
            )
            call.enqueue(WalletBalanceFetchCallback(this))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun getWaitingListMutable2(): MutableLiveData<ArrayList<QueueItemModel>>? {
        return waitingListMutable
    }

    fun setFirstChatContent(firstChatContent: String) {
        this.firstChatContent = firstChatContent
    }

    fun getFirstChatContent(): String = firstChatContent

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

    fun getInstallCount(): Int = installCount

    fun getTotalBalancee(): Double = totalBalancee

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

    private var updatePending = false

    /**
     * The order matters: app and sharedPreferenceUtil are set first because everything after them,
     * and most methods of this class, use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as ApplicationClass
        sharedPreferenceUtil = SharedPreferenceUtil(context_base)
        // Portrait is forced only below UPSIDE_DOWN_CAKE (API 34).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        authToken = sharedPreferenceUtil?.getString("token", "").toString()
        // A failure building the Room database or starting the puja read is swallowed so the
        // screen still opens.
        try {
            database = Room.databaseBuilder(context_base, AppDatabase::class.java, "app-db").fallbackToDestructiveMigration().build()
            loadOnlinePuja()
        } catch (_: Exception) {}
        // Locale.setDefault changes the process-wide default; it does not alter this activity's
        // configuration, which init already set from dLocale.
        Locale.setDefault(Locale(sharedPreferenceUtil?.getString("language_id", "en").toString()))
        if (!isFinishing) {
            // WaitTimerManager holds a single context and preferences object, so each newly
            // created activity replaces the one set before it.
            WaitTimerManager.context = context_base
            WaitTimerManager.sharedPreferenceUtil = SharedPreferenceUtil(context_base)
        }
        // deviceId comes from ANDROID_ID and is the last key of the install-referrer path.
        deviceId = androidId.toString()
        Log.i("deviceId",deviceId)
        // ref is set last, so fetchInstallReferrer works only once onCreate has finished.
        ref =
            Firebase.database("https://app-rtdb.example/").reference

    }


    /**
     * Receives order notifications on the main thread while the activity is between onStart and
     * onStop. The chat_accepted, chat_rejected and videocall_rejected branches remember the order
     * id they handled in preferences, so a repeated notification for the same order does not open
     * its dialog twice; unknown notification types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(excl: FirebaseNotificationModel) {
        when (excl.notificationType) {
            "chat_accepted" -> {
                (applicationContext as ApplicationClass).logEvent("chatAcceptedByAstrologer_Notification")
                // The accept dialog opens only when this ORDER_ID has not been handled yet and
                // ORDER_IN_QUEUE is stored as false; a missing ORDER_IN_QUEUE counts as true and
                // blocks it.
                if (!sharedPreferenceUtil?.getString("CHAT_REQUEST_DIALOG_ORDER_ID", "").equals(sharedPreferenceUtil?.getString("ORDER_ID", ""), false) && (sharedPreferenceUtil?.getBoolean("ORDER_IN_QUEUE", true) == false)) {

                    AppDialogs.resetOrderState(this@BaseActivity)
                    AppDialogs.showChatAcceptRejectDialog(this@BaseActivity, null)

                    app?.onOrderStatusChanged()
                    sharedPreferenceUtil?.putString("CHAT_REQUEST_DIALOG_ORDER_ID", sharedPreferenceUtil?.getString("ORDER_ID", ""))
                    sharedPreferenceUtil?.save()

                }

                // Posted for every chat_accepted event, whether or not the dialog was opened.
                refreshAstroDetails.postValue(true)

            }

            "chat_rejected" -> {
                (applicationContext as ApplicationClass).logEvent("chatRejectedByAstrologer_Notification")
                val cancelledOrderId = sharedPreferenceUtil?.getString("CHAT_REQUEST_CANCEL_ORDER_ID", "")
                // free_chat_init_time is reset on every rejection, even a repeated one.
                sharedPreferenceUtil?.putLong("free_chat_init_time", 0L)
                sharedPreferenceUtil?.save()
                if (!cancelledOrderId.equals(sharedPreferenceUtil?.getString("ORDER_ID", ""), false)) {
                    AppDialogs.resetOrderState(this@BaseActivity)
                    AppDialogs.showSimpleMessageDialog(this@BaseActivity,excl.message)
                    app?.onOrderStatusChanged()
                    sharedPreferenceUtil?.putString("CHAT_REQUEST_CANCEL_ORDER_ID", sharedPreferenceUtil?.getString("ORDER_ID", ""))
                    val chat = FirebaseDatabase.getInstance(
                        "https://realtime-db.example/"
                    ).getReference("chat")
                    // The rejected order's chat node is removed from the realtime database.
                    chat.child(sharedPreferenceUtil?.getString("ORDER_ID", "")!!).removeValue()
                    refreshAstroDetails.postValue(true)
                }
                // Clears the connecting state that isConnectingLD observers show, whatever order
                // it named.
                if (isConnectingLD.value?.second == true) {
                    isConnectingLD.postValue(Pair("0", false))
                }

            }

            "videocall_rejected" -> {
                // Handled once per video_all_order_id; the saved id prevents a second dialog and a
                // second removal.
                if (!sharedPreferenceUtil?.getString("VIDEO_CALL_REQUEST_CANCEL_ORDER_ID", "").equals(sharedPreferenceUtil?.getString("video_all_order_id", ""), false)) {

                    AppDialogs.resetOrderState(this@BaseActivity)
                    app?.onOrderStatusChanged()
                    AppDialogs.showSimpleMessageDialog(this@BaseActivity, excl.message)
                    sharedPreferenceUtil?.putString("VIDEO_CALL_REQUEST_CANCEL_ORDER_ID", sharedPreferenceUtil?.getString("video_all_order_id", ""))
                    sharedPreferenceUtil?.save()
                    removeVideoRequest()
                }
            }

            "videocall_accepted" -> {
                // launchVideoCallRequest applies its own once-per-order check.
                launchVideoCallRequest()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getBooleanExtra("stopDynamicLink", false)
    }

    /**
     * EventBus throws when a subscriber registers twice, so an existing registration is reported
     * through EventBusUtils and left as it is.
     */
    override fun onStart() {
        super.onStart()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusUtils.onAlreadyRegistered()
            return
        }
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here means notifications arriving while the screen is stopped are not
        // delivered to it.
        EventBus.getDefault().unregister(this)
    }

    fun setSelectedOnItemClickListener(selectedOnItemClickListener: HomeFragment2) {
        this.selectedOnItemClickListener = selectedOnItemClickListener
    }

    /**
     * Read from Settings.Secure on every access.
     */
    val androidId: String?
        get() = android.provider.Settings.Secure.getString(
            contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )

    /**
     * Uses the toolbar as the action bar with its own title text and hides the default title; the
     * back arrow finishes the activity.
     */
    fun setupToolbar(title: String, binding: CommonToolbarBinding) {
        binding.toolbarCommon.setContentInsetStartWithNavigation(0)
        val icLeftArrowCom: View = binding.icLeftArrowCom
        val titleCommon: TextView = binding.titleCommon
        setSupportActionBar(binding.toolbarCommon)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setTitle("")
        }
        titleCommon.text = title
        icLeftArrowCom.setOnClickListener {
            finish()
        }

    }
    fun setTotalBalancee(totalBalancee: Double) {
        this.totalBalancee = totalBalancee
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it; the view needs focus for it to
     * appear.
     */
    fun showKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The callback is never invoked when no network is available. FirstOrderPriceCallback stores
     * the first- and second-order prices and the free minutes, then calls it with true on HTTP 200.
     */
    fun fetchFirstOrderPrice(callback: (Boolean) -> Unit) {
        if (NetworkState.isNetworkAvailable(context_base)) {
            // Each call replaces the stored Call with a new request.
            firstOrderPriceCall = RetrofitClient.createApi().getFirstOrderPrice()
            @Suppress("UNCHECKED_CAST")
            firstOrderPriceCall?.enqueue(FirstOrderPriceCallback(this, callback) as Callback<FirstOrderPriceModel>)
        }
    }

    fun setUpdatePending() {
        updatePending = true
    }


    fun getGiftList(): List<GiftsModel.Data> {
        return giftsListBase
    }

    /**
     * Opens the full-screen place search. onAutocompleteResult reads the address and coordinates,
     * so ADDRESS and LAT_LNG must stay in this list. Places must already be initialized, which
     * launchPlaceAutocompleteChecked takes care of.
     */
    fun launchPlaceAutocomplete() {
        val fields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .setInitialQuery(query)
            .build(this)

        locationResultLauncher.launch(intent)
    }

    /**
     * The birth-place field's click: Places is set up first with the key stored under
     * "google_map_key", falling back to the manifest key in mapKeyRef, then the search opens.
     */
    fun launchPlaceAutocompleteChecked(mapKeyRef: Ref.ObjectRef<String>) {
        if (!Places.isInitialized()) {
            try {
                Places.initialize(this, sharedPreferenceUtil.getString("google_map_key", mapKeyRef.element).toString())
                launchPlaceAutocomplete()
            } catch (e: IllegalStateException) {
                ErrorReporter.logClassError("PlaceAutoCompleteActivity", e.message.toString())
            }
        } else {
            launchPlaceAutocomplete()
        }
    }

    fun getMaxMinutes() = max_minutes
    fun getOnItemClickListenerValue(): PositionListener? {
        return onItemClickListener
    }
    fun setWaitingArrayList(waitingArrayList: ArrayList<QueueItemModel>) {
        this.waitingArrayList = waitingArrayList
    }
    /**
     * Called when a queued order is taken. The in-progress flags on ApplicationClass are cleared
     * on every call, but a QUEUE_ORDER_ID equal to the saved one stops there: receiving order 42
     * twice posts the screen once.
     */
    fun updateQueueOrderId(s: String) {

        (applicationContext as ApplicationClass).setOrderInProgress(false)
        (applicationContext as ApplicationClass).setRequestInProgress(false)
        if (sharedPreferenceUtil?.getString("QUEUE_ORDER_ID", "") == s) {
            return
        }
        sharedPreferenceUtil?.putString("QUEUE_ORDER_ID", s)
        sharedPreferenceUtil?.save()
        // The astrologer took this queued order: the accept/reject screen opens shortly after.
        queueDialogHandler.postDelayed(BaseActivityRunnable(this, 0), 500)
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

        // The two removals mirror the queue layout: astrologers, then astroId, then userId, and
        // users, then userId, then astroId.
        val queueRef = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("orders_queue").child("").child("astrologers")
            .child(queueItemModel.astroId.toString()).child(sharedPreferenceUtil?.getString("user_id", "").toString())

        val devicesRef = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("orders_queue").child("").child("users")
            .child(sharedPreferenceUtil?.getString("user_id", "").toString()).child(queueItemModel.astroId.toString())

        // The user-side entry is removed only after the astrologer-side removal succeeds. If the
        // first removal fails, both entries stay. The progress dialog closes once it ends.
        queueRef.removeValue().addOnSuccessListener {
            devicesRef.removeValue()
        }.addOnCompleteListener { dismissProgressDialog() }
    }

    /**
     * Builds and shows the birth-details sheet. Callers pass arguments positionally: the dialog
     * type arrives as screen_name, a phone number or empty string as tag_item, an own-price or
     * free flag as introOffer, a price or offer minutes as distance, max_minutes as grade, the
     * order type as imageUrl and an order-again or queued flag as askQuestion; all of them reach
     * ActionClickListener for the submit. The sheet is rebuilt on every call, replacing
     * details_dialog and bindingUserDetail.
     */
    fun showDetailBottomSheet(context: Context, screen_name: String, tag_item: String, introOffer: Boolean, distance: Int, grade: Int, imageUrl: String, askQuestion: Boolean) {
        if (NetworkState.isNetworkAvailable(this@BaseActivity)){
            val isDetailsAdd = Ref.BooleanRef()
            val selectedGender = Ref.ObjectRef<String>()
            selectedGender.element = ""
            details_dialog = BottomSheetDialog(context)

            // Inflated without a parent, then bound view by view below instead of through a
            // generated inflate.
            val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_user_details, null, false)
            // A required view that is missing from the layout fails with its resource name
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val birthdateeField = ViewBindings.findChildViewById<View>(view, R.id.birthdatee_field) as TextView?
                ?: missingView(R.id.birthdatee_field)
            val birthlocationDetailsPopupTv = ViewBindings.findChildViewById<View>(view, R.id.birthlocation_details_popup_tv) as TextView?
                ?: missingView(R.id.birthlocation_details_popup_tv)
            val detailsPopupGenderSpinner = ViewBindings.findChildViewById<View>(view, R.id.details_popup_gender_spinner) as Spinner?
                ?: missingView(R.id.details_popup_gender_spinner)
            val detailsPopupGenderTv = ViewBindings.findChildViewById<View>(view, R.id.details_popup_gender_tv) as TextView?
                ?: missingView(R.id.details_popup_gender_tv)
            val detailsPopupServices = ViewBindings.findChildViewById<View>(view, R.id.details_popup_services) as TextView?
                ?: missingView(R.id.details_popup_services)
            val detailsPopupServicesSpinner = ViewBindings.findChildViewById<View>(view, R.id.details_popup_services_spinner) as Spinner?
                ?: missingView(R.id.details_popup_services_spinner)
            val etEnterName = ViewBindings.findChildViewById<View>(view, R.id.etEnterName) as EditText?
                ?: missingView(R.id.etEnterName)
            val preferredLanguageEnglishRb = ViewBindings.findChildViewById<View>(view, R.id.preferred_language_english_rb) as RadioButton?
                ?: missingView(R.id.preferred_language_english_rb)
            val preferredLanguageGroup = ViewBindings.findChildViewById<View>(view, R.id.preferred_language_group) as Group?
                ?: missingView(R.id.preferred_language_group)
            val preferredLanguageHindiRb = ViewBindings.findChildViewById<View>(view, R.id.preferred_language_hindi_rb) as RadioButton?
                ?: missingView(R.id.preferred_language_hindi_rb)
            val preferredLanguageRadioGroup = ViewBindings.findChildViewById<View>(view, R.id.preferred_language_radio_group) as RadioGroup?
                ?: missingView(R.id.preferred_language_radio_group)
            val preferredLanguageTxtTv = ViewBindings.findChildViewById<View>(view, R.id.preferred_language_txt_tv) as TextView?
                ?: missingView(R.id.preferred_language_txt_tv)
            val profileRg = ViewBindings.findChildViewById<View>(view, R.id.profile_rg) as RadioGroup?
                ?: missingView(R.id.profile_rg)
            val rbCheckAnother = ViewBindings.findChildViewById<View>(view, R.id.rb_check_another) as RadioButton?
                ?: missingView(R.id.rb_check_another)
            val rbCheckYourself = ViewBindings.findChildViewById<View>(view, R.id.rb_check_yourself) as RadioButton?
                ?: missingView(R.id.rb_check_yourself)
            val textDetails = ViewBindings.findChildViewById<View>(view, R.id.text_details) as TextView?
                ?: missingView(R.id.text_details)
            val timeField = ViewBindings.findChildViewById<View>(view, R.id.time_field) as TextView?
                ?: missingView(R.id.time_field)
            val tvSubmitDetails = ViewBindings.findChildViewById<View>(view, R.id.tv_submit_details) as TextView?
                ?: missingView(R.id.tv_submit_details)

            // The root view must be a CardView for this cast to succeed.
            bindingUserDetail = UserDetailsSheetBinding(view as CardView,
                birthdateeField, birthlocationDetailsPopupTv, detailsPopupGenderSpinner, detailsPopupGenderTv, detailsPopupServices,
                detailsPopupServicesSpinner, etEnterName, preferredLanguageEnglishRb, preferredLanguageGroup, preferredLanguageHindiRb,
                preferredLanguageRadioGroup, preferredLanguageTxtTv, profileRg, rbCheckAnother, rbCheckYourself,
                textDetails, timeField, tvSubmitDetails)

            details_dialog.setContentView(bindingUserDetail.getRoot())
            details_dialog.setCancelable(true)


            // Clears the previous answers so nothing from an earlier sheet carries over before the
            // profile prefill.
            firstChatContentName = ""
            firstChatContentDate = ""
            firstChatContentTime = ""
            firstChatContentGender  = ""
            firstChatContentLocation = ""
            firstChatLocationLatitude = 0.0
            firstChatLocationLongitude = 0.0
            firstChatContentServices = ""
            // Hindi is the language unless a radio button changes it.
            firstChatContentLanguage = "Hindi"

            val UserData = Ref.ObjectRef<UserProfileModel?>()
            // The saved profile JSON is parsed with Gson; an empty string leaves UserData null,
            // and the method then stops at the profile check below.
            var sharedPrefUserDetails: String = sharedPreferenceUtil.getString("user_details", "")
                .toString()

            if (sharedPrefUserDetails != "") {
                UserData.element = Gson().fromJson(
                    sharedPrefUserDetails,
                    object : TypeToken<UserProfileModel>() {
                    }.type)
            }

            // rbCheckAnother and rbCheckYourself share BirthDetailsClickListener with the same
            // isDetailsAdd holder and differ only in the number passed.
            bindingUserDetail.rbCheckAnother.setOnClickListener(BirthDetailsClickListener(
                isDetailsAdd,
                this,
                0))
            // The map key from the manifest meta-data is the place search's fallback when no
            // google_map_key is stored in preferences.
            val GOOGLE_MAPS_API_KEY = Ref.ObjectRef<String>()
            GOOGLE_MAPS_API_KEY.element = ""
            val info =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metadata = info.metaData
            GOOGLE_MAPS_API_KEY.element = metadata.getString("google_map_key").toString()
            metadata.getString("google_api_key")


            bindingUserDetail.birthlocationDetailsPopupTv.setOnClickListener { launchPlaceAutocompleteChecked(GOOGLE_MAPS_API_KEY) }

            // The date and time fields use PickerClickListener with the activity and context in
            // opposite order.
            bindingUserDetail.birthdateeField.setOnClickListener( PickerClickListener(this, context))

            bindingUserDetail.timeField.setOnClickListener(

                PickerClickListener(context, this))
            // This return comes after the listeners are attached but before show(), so a missing
            // profile or one without data only produces the toast and the sheet never appears.
            if(UserData.element?.data == null){
                Toast.makeText(context,getString(R.string.avoid_issue), Toast.LENGTH_LONG).show()
                return
            }
            // The profile name is prefilled only when isUserNameChanged is true; otherwise the
            // name box starts empty.
            if (UserData.element!!.data!!.name != null) {
                if(UserData.element!!.isUserNameChanged == true){
                    firstChatContentName = UserData.element!!.data!!.name ?: ""
                }

            }
            if (UserData.element!!.data!!.dateOfBirth != null) {
                firstChatContentDate =
                    UserData.element!!.data!!.dateOfBirth!!
            }
            if (UserData.element!!.data!!.birthTime != null) {
                firstChatContentTime = UserData.element!!.data!!.birthTime!!
            }
            // Male selects spinner position 0 and Female position 1; other values leave the
            // spinner's default.
            if (UserData.element!!.data!!.gender != null) {
                firstChatContentGender = UserData.element!!.data!!.gender!!
                if (firstChatContentGender == "Male") {
                    bindingUserDetail.detailsPopupGenderSpinner.setSelection(0)
                } else if (firstChatContentGender == "Female") {
                    bindingUserDetail.detailsPopupGenderSpinner.setSelection(1)
                }
            }
            // The city is prefilled only when both latitude and longitude are non-zero, so a city
            // without coordinates leaves the place box empty and the user must pick it through the
            // search, which also sets the coordinates.
            if (UserData.element!!.data!!.city != null) {
                if(UserData.element!!.data!!.lat != 0.0 && UserData.element!!.data!!.lon != 0.0){
                    firstChatContentLocation =UserData.element!!.data!!.city!!
                    firstChatLocationLatitude = UserData.element!!.data!!.lat
                    firstChatLocationLongitude = UserData.element!!.data!!.lon
                }
            }

            bindingUserDetail.preferredLanguageRadioGroup.setOnCheckedChangeListener{ radioGroup, i ->

                when (i) {
                    R.id.preferred_language_english_rb -> {
                        firstChatContentLanguage = "English"
                    }
                    R.id.preferred_language_hindi_rb -> {
                        firstChatContentLanguage = "Hindi"
                    }
                }
            }


            // The language choice is shown only for chats.
            if (screen_name == "chat") {
                bindingUserDetail.preferredLanguageGroup.visible()

            } else {
                bindingUserDetail.preferredLanguageGroup.gone()
            }

            // The listener gets the shared holders, so it sees the gender chosen and the details
            // mode set after this point.
            bindingUserDetail.tvSubmitDetails.setOnClickListener( ActionClickListener(
                isDetailsAdd,
                this,
                selectedGender,
                UserData,
                screen_name,
                introOffer,
                askQuestion,
                imageUrl,
                distance,
                tag_item,
                grade))
            bindingUserDetail.detailsPopupGenderTv.setOnClickListener( ViewClickListener(this, 0))
            // Spinner items come from gender_array; positions 0 and 1 must stay Male and Female
            // for the prefill above and in restoreFirstChatForm.
            val adapter_gender = ArrayAdapter(this, R.layout.layout_spinner_item, this.resources.getStringArray(R.array.gender_array) )
            adapter_gender.setDropDownViewResource(R.layout.layout_spinner_item)
            bindingUserDetail.detailsPopupGenderSpinner.adapter = adapter_gender
            bindingUserDetail.detailsPopupGenderSpinner.onItemSelectedListener = GenderSpinnerListener(selectedGender)

            bindingUserDetail.detailsPopupServices.setOnClickListener(
                ViewClickListener(this, 1)
            )

            val adapter_services = ArrayAdapter( this,  R.layout.layout_spinner_item,   this.resources.getStringArray(R.array.services_array) )
            adapter_services.setDropDownViewResource(R.layout.layout_spinner_item)
            bindingUserDetail.detailsPopupServicesSpinner.adapter = adapter_services
            bindingUserDetail.detailsPopupServicesSpinner.onItemSelectedListener =
                 SpinnerItemSelectedListener(this)


            // isDetailsAdd is still false on a new sheet, so rbCheckYourself starts checked.
            if (isDetailsAdd.element) {
                bindingUserDetail.rbCheckYourself.isChecked = false
                bindingUserDetail.rbCheckAnother.isChecked = true
            }else{
                bindingUserDetail.rbCheckAnother.isChecked = false
                bindingUserDetail.rbCheckYourself.isChecked = true
            }
            bindingUserDetail.rbCheckYourself.setOnClickListener(BirthDetailsClickListener(
                isDetailsAdd,
                this,
                1)
            )

            // The boxes are filled after the profile values have been copied, so they show the
            // prefill or stay empty.
            bindingUserDetail.etEnterName.setText(firstChatContentName)
            bindingUserDetail.birthdateeField.setText(firstChatContentDate)
            bindingUserDetail.timeField.setText(firstChatContentTime)
            if (firstChatContentGender == "Male") {
                bindingUserDetail.detailsPopupGenderSpinner.setSelection(0)
            } else if (firstChatContentGender == "Female") {
                bindingUserDetail.detailsPopupGenderSpinner.setSelection(1)
            }
            bindingUserDetail.birthlocationDetailsPopupTv.setText(firstChatContentLocation)

            details_dialog.show()

        }else{

            AppDialogs.showNoInternetDialog(this)
        }
    }



    fun getOnItemClickListenerNew(): HomeFragment2?{
        return onItemClickListenerNew
    }

    fun getSelectedOnItemClickListener(): HomeFragment2? {
        return selectedOnItemClickListener
    }

    fun getUserDetailsQueue(): WeakHashMap<String, Any> {
        return userDetailsQueue
    }

    /**
     * Shows message in the failure popup, or the server_error text when message is empty; nothing
     * appears while the activity is finishing.
     */
    fun showMessage(message: String) {
        if (!isFinishing){
            if (message != ""){
                AppDialogs.showFailurePopup(this, message)
            }else{
                val message = getString(R.string.server_error)
                AppDialogs.showFailurePopup(this, message)
            }
        }
    }

    /**
     * The success or failure popup of the login, sign-up and password screens: a success greets
     * the user by name, a failure shows msg. Either closes with its button or a back press.
     */
    fun LoginDialog(isSuccess: Boolean, msg: String) {
        // Each findViewById result is forced with !!, so dialog_success_popup must contain every
        // view used here; show() is skipped while the activity is finishing.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_success_popup)
        dialog.setCancelable(true)
        if (isSuccess) {
            dialog.findViewById<TextView>(R.id.popup_title)!!.text = getString(R.string.successfull)
            dialog.findViewById<TextView>(R.id.popup_description)!!.text =
                sharedPreferenceUtil.getString("user_name", "") + " " + getString(R.string.welcome_message)
            dialog.findViewById<View>(R.id.success)!!.visibility = View.VISIBLE
        } else {
            dialog.findViewById<TextView>(R.id.popup_title)!!.text = getString(R.string.failed)
            dialog.findViewById<TextView>(R.id.popup_description)!!.text = msg
            dialog.findViewById<View>(R.id.failed)!!.visibility = View.VISIBLE
        }
        dialog.findViewById<TextView>(R.id.recharge_button)!!.setOnClickListener { dialog.dismiss() }
        if (!isFinishing) dialog.show()
    }
}
