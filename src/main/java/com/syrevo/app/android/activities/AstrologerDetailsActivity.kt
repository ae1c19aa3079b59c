/*
 * Shows one astrologer's profile and turns its buttons into chat, call, video, emergency, gift and
 * personal consultation orders. onCreate reads the intent extras, wires every listener and starts
 * the details, posts and reviews requests. bindData then copies the details into shared fields
 * (status flags, prices, wait time, consultation packages) and decides which order buttons show.
 * Later taps read those fields: an order button sets type, startOrder maps it to a price and order
 * kind, and the consultation sheet relies on selectPcPrice having written its package to
 * preferences first. onStop cancels the requests held in fields, and onResume reloads the details
 * from the second resume on.
 */
package com.syrevo.app.android.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.libraries.places.api.Places
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.extensions.gone
import com.library.extensions.VisibilityKt.gone
import com.library.extensions.invisible
import com.library.extensions.VisibilityKt.invisible
import com.library.extensions.visible
import com.library.extensions.VisibilityKt.visible
import com.singular.sdk.Singular
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ExpertiseAdapter
import com.syrevo.app.android.adapter.PersonalConsultantAdapter
import com.syrevo.app.android.adapter.PostAdapter
import com.syrevo.app.android.adapter.ReviewAdapter
import com.syrevo.app.android.adapter.SkillAdapter
import com.syrevo.app.android.chatSendBird.activities.ChatActivity
import com.syrevo.app.android.databinding.AstroProfileBinding
import com.syrevo.app.android.databinding.BlockUserBinding
import com.syrevo.app.android.databinding.BottomSheetPersonalConsultationBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.liveAgora.adapter.GiftListAdapter
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.AstrologerPhotosModel
import com.syrevo.app.android.model.AstrologerStatus
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.NextAvailableModel
import com.syrevo.app.android.model.PersonalConsultant
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.model.Review
import com.syrevo.app.android.model.ReviewModel
import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.GiftBottomSheet
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.ViewUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import java.util.WeakHashMap
import kotlin.math.abs
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AstrologerDetailsActivity : BaseActivity(), PositionListener, LoadListener {
    private val ID_HOME = 1
    private val ID_EXPLORE = 2
    private val ID_MESSAGE = 3
    private val ID_NOTIFICATION = 4

    /**
     * Time of the last accepted tap, shared by toggleFollow (500 ms window) and openAllLives (2000
     * ms window). Because both read and write it, a follow tap at 1000 ms makes an openAllLives
     * tap at 2500 ms return early, as the 1500 ms gap is under 2000.
     */
    private var mLastClicked: Long = 0
    lateinit var mContext: Context

    /**
     * Each request is kept so onStop can cancel it; starting a new one of the same kind replaces
     * the reference, so only the latest call of that kind can be cancelled.
     */
    private var astrologerDetailsCall: Call<AstrologerDetailsModel>? = null
    private var astrologerStatusCall: Call<AstrologerStatus>? = null
    private var nextAvailableAstroTime: Call<NextAvailableModel>? = null
    private var walletBalanceCall: Call<UserWalletBalance>? = null
    private var astrologerPhotosCall: Call<AstrologerPhotosModel>? = null
    private var followUnfollowCall: Call<FollowUnfollowModel>? = null
    private var astrologerPostCall: Call<PostListModel>? = null
    private var postLikeUnlikeCall: Call<FollowUnfollowModel>? = null
    private var astrologerReviewsCall: Call<ReviewModel>? = null
    /**
     * "0" marks a signed-out user on this screen: it is the default read from the "user_id"
     * preference, and the button listeners send the user to login while it holds.
     */
    var userId = ""
    var astrologerId = ""
    var astroName = ""
    private var astroDesc = ""
    private var astroImage = ""
    /**
     * True while the description is limited to three lines; toggleDescriptionExpanded flips it
     * after each tap.
     */
    private var isCollapsed = true
    /**
     * The availability flags start true and stay true when the details leave them null, because
     * bindData falls back to true for each of them (broadCastStatus falls back to false).
     * currentStatus false means the astrologer is busy.
     */
    private var currentStatus = true
    private var callStatus = true
    private var chatStatus = true
    private var videoCallStatus = true
    private var emergencyCallStatus = true
    /**
     * Per-minute prices as whole numbers, cut by toInt in bindData's paid branch; startOrder picks
     * one of them by type and stores it as "astrologer_price_int".
     */
    private var callPrice = 0
    private var chatPrice = 0
    private var videoCallPrice = 0
    private var emergencyCallPrice = 0
    /**
     * Order kind chosen by the last order button: 0 chat, 1 call, 2 video, 3 emergency. The
     * starting value -1 takes startOrder's call branch and onPositionSelected's last branch.
     */
    private var type = -1
    var fromChat = false
    /**
     * Overwritten from the wallet preference at the start of each sendGift, so the check there
     * uses the saved balance.
     */
    var totalBalance = 0.0
    /**
     * Wallet text handed to the gift sheet by showGiftSheet; setWalletBalGiftBs replaces it.
     */
    var walletBalGiftBs = ""
    private var freePrice = ""
    private var miBlock:  MenuItem? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var binding: AstroProfileBinding
    var postAdapter: PostAdapter? = null
    var postList: ArrayList<PostData> = ArrayList()
    /**
     * Copied from the details in bindData; startOrder mirrors it into the "first_order_active"
     * preference, and showOrderPromotionIfNeeded needs it true before showing the first or second
     * order alert.
     */
    private var activeForUserFirstOrder = false
    private var pcCallPriceAdapter: PersonalConsultantAdapter? = null
    private var pcVideoPriceAdapter: PersonalConsultantAdapter? = null
    /**
     * Consultation packages split by bindData: entries of type "call" go to the call list and
     * every other type to the video list. The adapters hold these same list objects, so selection
     * flags set here appear after notifyDataSetChanged.
     */
    private var pcCallPriceList: ArrayList<PersonalConsultant> = ArrayList()
    private var pcVideoPriceList: ArrayList<PersonalConsultant> = ArrayList()
    private var pcCallSelected = false
    private var pcVideoSelected = false
    var reviewAdapter: ReviewAdapter? = null
    var reviewList: ArrayList<Review> = ArrayList()
    var allReviewList: ArrayList<Review> = ArrayList()
    private var giftCategoryAdapter: GiftListAdapter? = null
    /**
     * Counts onResume calls. The first resume follows onCreate, which already loads the details,
     * so only the second and later resumes reload, passing isFromOrder true.
     */
    private var tempIncremental = 0
    private var followStatus = false
    var followResult = 0
    private var broadCastStatus = false
    var isAstroBlocked = false
        private set
    private var giftsList: MutableList<GiftsModel.Data> = ArrayList()
    val categoryDataList: ArrayList<GiftsModel.Data> = ArrayList()
    /**
     * "paid" sends bindData through the price binding and startOrder through the wallet check; any
     * other value, taken from the "orderDeductType" extra, switches to updateOrderOptions and the
     * call request dialog.
     */
    var orderDeductType = "paid"
    /**
     * The "listType" extra ("chat", "call" or "video") picks the single button updateOrderOptions
     * keeps; a missing extra becomes the text "null" through toString and matches none of them.
     */
    private var listType = ""
    private var giftId = ""
    private var giftImage = ""
    private var giftName = ""
    private var paymentSymbol = ""
    /**
     * Busy time text from the details. startOrder divides its integer value by 60, so "150" gives
     * 2 and "59" gives 0; text that is not an integer makes toInt throw NumberFormatException.
     */
    private var waitTime = "0"
    /**
     * Price of the selected gift; sendGift compares the wallet balance against it.
     */
    private var coinAmt = 0
    /**
     * nextInt(7) yields 0 to 6, drawn once per activity instance; onCreate maps 1 to 6 to the
     * second to seventh backgrounds and 0 to the first.
     */
    private var random = Random()
    private var randomNumber = random.nextInt(7)

    private var canOrder = ""

    // Used by the order buttons of onCreate. orderAgain is the extra this screen was opened with
    // (BaseActivity keeps its own copy private). The details of the last load are kept for the
    // chat tokens, the read-more flag and the notify-me state.
    private var orderAgain = false
    private var astrologerDetails: AstrologerDetailsModel.Data? = null
    // An astrologer in a live session is busy for consultations.
    private val live get() = broadCastStatus
    /**
     * The inverse of currentStatus; tvLiveBusy starts a chat only when live and busy are both
     * true.
     */
    private val busy get() = !currentStatus
    /**
     * Looked up on each read, so the metered check looks at the network active at tap time.
     */
    private val connectivityManager get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * When true, the metered-network dialog is skipped and the SendBird chat opens at once.
     */
    private var overrideConnectivityMeteredCheck = false

    /**
     * The SendBird chat screen is opened straight away only when the loaded details carry the
     * astrologer's chat tokens that it is given.
     */
    private fun canUseSendBird(context: Context): Boolean {
        // With no details loaded both safe calls yield null, isNullOrEmpty returns true and the
        // result is false, so the buttons use the order flows until a response carrying both
        // tokens arrives.
        return !astrologerDetails?.authToken.isNullOrEmpty() && !astrologerDetails?.deviceToken.isNullOrEmpty()
    }

    /**
     * Gives the whole text the accent background of the wallet chip (a span has no corners, so
     * radius is not used).
     */
    private fun setRoundedCornerBackground(context: Context, spannable: SpannableString, text: String, radius: Float) {
        spannable.setSpan(
            BackgroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Builds and shows a two-button dialog where each button runs its lambda; the metered warnings
     * pass one lambda that opens the chat and one that opens the Wi-Fi settings.
     */
    private fun showAlertDialog(
        title: String, message: String, positiveText: String, negativeText: String,
        positiveAction: () -> Unit, negativeAction: () -> Unit
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveAction() }
            .setNegativeButton(negativeText) { _, _ -> negativeAction() }
            .show()
    }

    /**
     * Starts the order of a consult button through the order flows: a chat request (refused while
     * the user is already queued for this astrologer), an audio call or a video call. The
     * ChatActivity intent is the one the SendBird path opens directly.
     */
    private fun concurrent(
        activity: AstrologerDetailsActivity, view: View, userId: String, orderDeductType: String,
        canOrder: String, astrologerId: String, type: String, intent: Intent
    ) {
        // Only type selects the flow; any other string starts nothing.
        when (type) {
            "chat" -> startChatRequest(activity)
            "audio" -> selectAudioCall(activity)
            "video" -> selectVideoCall(activity)
        }
    }

    /**
     * The only way outside the class to change isAstroBlocked, whose setter is private;
     * onOptionsItemSelected reads the flag to choose between unblocking and showing the block
     * sheet, and updateBlockMenuTitle uses it for the menu title.
     */
    public fun setAstroBlocked(isAstroBlocked: Boolean) {
        this.isAstroBlocked = isAstroBlocked
    }

    // Astrologer profile screen: loads the astrologer's details, photos, posts and reviews,
    // blocks or follows the astrologer, and updates the status badges, gift selection and order flow.

    fun logAnalyticsEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putString("astrologer_id", astrologerId)
        app.trackEvent(bundle, eventName)
        app.logEvent(bundle, eventName)

        val singularProps =
            JSONObject()
        singularProps.put("user_id", userId)
        singularProps.put("astrologer_id", astrologerId)

        Singular.eventJSON(
            eventName,
            singularProps
        )
    }

    /**
     * Re-reads the user id from preferences on each call, so a login finished on another screen
     * goes out with the next request. initialLoad true skips the progress dialog; both flags
     * travel on to AstrologerDetailsCallback, and onResume passes isFromOrder true. Offline it
     * shows only the no-internet dialog.
     */
    fun loadAstrologerDetails(initialLoad: Boolean, isFromOrder: Boolean) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        if (!initialLoad) {
            showProgressDialog()
        }
        userId = sharedPreferenceUtil.getString("user_id", "0").toString()
        astrologerDetailsCall = RetrofitClient.getApi().astrologerDetails(astrologerId, userId)
        astrologerDetailsCall?.enqueue(AstrologerDetailsCallback(this, isFromOrder, initialLoad))
    }

    /**
     * type is "follow" or "unfollow", chosen by toggleFollow from followStatus. The user id here
     * defaults to an empty string rather than the "0" kept in userId, and FollowUnfollowCallback
     * receives the same type.
     */
    fun followUnfollow(type: String) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        val params =
            WeakHashMap<String, String?>()
        params["userId"] = sharedPreferenceUtil.getString("user_id", "")
        params["followingUserId"] = astrologerId
        followUnfollowCall = RetrofitClient.getApi().follow_unfollow(
            sharedPreferenceUtil.getString("token", "").toString(), type, params
        )
        followUnfollowCall?.enqueue(FollowUnfollowCallback(this, type))
    }

    /**
     * isBlock false with an empty message unblocks. The request is not stored in a field, so
     * onStop does not cancel it and BlockUnblockCallback can still run after the screen stops.
     */
    fun blockAstrologerWithMessage(message: String, isBlock: Boolean) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        val params =
            WeakHashMap<String, String>()
        params["astroId"] = astrologerId
        params["userId"] = userId
        params["message"] = message
        RetrofitClient.getApi().blockAstrologer(
            sharedPreferenceUtil.getString("token", "").toString(), isBlock, params
        ).enqueue(BlockUnblockCallback(this, message, isBlock))
    }

    /**
     * A disabled channel is grey whatever change says; an enabled one is green when change is true
     * and red otherwise. The consultation sheet passes currentStatus as change, so an enabled call
     * with the astrologer busy shows red, and online shows green.
     */
    fun setStatusBackground(text: TextView, status: Boolean, change: Boolean) {
        when {
            !status -> {
                text.background = ContextCompat.getDrawable(
                    mContext, R.drawable.background_grey_rounded
                )
            }
            change -> {
                text.background = ContextCompat.getDrawable(
                    mContext, R.drawable.background_green_rounded
                )
            }
            else -> {
                text.background = ContextCompat.getDrawable(
                    mContext, R.drawable.background_red_rounded
                )
            }
        }
    }

    /**
     * true gives red, false gives grey; onPositionSelected passes each other channel's flag so the
     * enabled channels turn red when the astrologer becomes busy.
     */
    fun setRedGreyBackground(connectFalse: Boolean, status: TextView) {
        if (connectFalse) status.background = ContextCompat.getDrawable(
            mContext, R.drawable.background_red_rounded
        )
        else status.background = ContextCompat.getDrawable(
            mContext, R.drawable.background_grey_rounded
        )
    }

    /**
     * Enabled channels turn red; disabled ones turn grey and their online-time text is shown. The
     * true branch leaves that text's visibility as it was.
     */
    fun setRedGreyBackgroundVisible(
        status: Boolean, statusTxt: TextView,
        statusTxtCount: TextView
    ) {
        if (status) {
            statusTxt.background = ContextCompat.getDrawable(
                mContext, R.drawable.background_red_rounded
            )
        } else {
            statusTxt.background = ContextCompat.getDrawable(
                mContext, R.drawable.background_grey_rounded
            )
            statusTxtCount.visible()
        }
    }

    // Returns true when the astrologer is online; otherwise shows the offline or busy dialog (or login).
    fun checkAvailabilityForCall(orderType: String, orderAgain: Boolean): Boolean {
        if (currentStatus) {
            return true
        } else {
            // When busy and orderAgain is false, only the offline dialog shows. When orderAgain is
            // true the busy dialog names the first enabled channel in the order call, video, chat
            // (call off and video on gives "videoCall"), or login opens for a signed-out user.
            // Callers pass a channel's status as orderAgain, and every busy path returns false.
            var online = true
            if (!orderAgain) {
                AppDialogs.showOfflineDialog(this, orderType)
                online = false
            }
            if (online) {
                val type = if (callStatus) "call"
                else if (videoCallStatus) "videoCall"
                else "chat"
                if (userId != "0")
                    AppDialogs.showBusyDialog(
                        this,
                        type,
                        ""
                    )
                else launchLogin()
            }
        }
        return false
    }

    /**
     * Launches login as a side effect when signed out, so callers only need to stop on false.
     */
    fun isUserLoggedIn(): Boolean {
        if (userId != "0") {
            return true
        }
        launchLogin()
        return false
    }

    /**
     * Online channel: green background, and the text emptied and made invisible, which keeps its
     * layout space; offline channel: grey and the text shown.
     */
    fun updateStatusIndicator(
        statusCheck: Boolean,
        statusImg: TextView,
        statusTxt: TextView,
    ) {
        if (statusCheck) {
            statusImg.background = ContextCompat.getDrawable(
                mContext, R.drawable.background_green_rounded
            )
            statusTxt.text = ""
            statusTxt.invisible()
        } else {
            statusImg.background = ContextCompat.getDrawable(
                mContext, R.drawable.background_grey_rounded
            )
            statusTxt.visible()
        }
    }

    /**
     * Resets the flags on both lists and both selected markers without notifying the adapters; the
     * sheet actions call it right before dismissing the sheet, so the stale highlight is not on
     * screen.
     */
    fun clearPersonalConsultSelection() {
        for (i in pcCallPriceList.indices) {
            pcCallPriceList[i].isSelected = false
        }
        for (i in pcVideoPriceList.indices) {
            pcVideoPriceList[i].isSelected = false
        }
        pcCallSelected = false
        pcVideoSelected = false
    }

    /**
     * Stores the gift picked in the gift sheet for sendGift; an empty giftId means nothing is
     * picked, and fetchGiftsList clears it before every new listing.
     */
    fun setGiftSelection(
        coin: Int,
        id: String,
        name: String,
        image: String
    ) {
        giftId = id
        giftImage = image
        giftName = name
        coinAmt = coin
    }

    fun getPaymentSymbol(): String {
        return paymentSymbol
    }

    /**
     * Called from onPositionSelected when a channel goes offline; the response goes to
     * NextAvailableTimeCallback.
     */
    fun loadNextAvailableTime() {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        nextAvailableAstroTime = RetrofitClient.getApi().nextAvailableTime(
            sharedPreferenceUtil.getString("token", "").toString(),
            astrologerId
        )
        nextAvailableAstroTime?.enqueue(NextAvailableTimeCallback(this))
    }

    /**
     * isFromButton is the chosen channel's status, passed in by selectAudioCall, selectVideoCall,
     * selectEmergencyCall and startChatRequest, so false means that channel is off. The when below
     * maps type to the price and the order kind string the flows expect.
     */
    fun startOrder(isFromButton: Boolean) {
        val astrologerPrice: Int
        val orderType: String
        when (type) {
            0 -> {
                astrologerPrice = chatPrice
                orderType = "chat"
            }
            1 -> {
                astrologerPrice = callPrice
                orderType = "call"
            }
            2 -> {
                astrologerPrice = videoCallPrice
                orderType = "videocall"
            }
            3 -> {
                astrologerPrice = emergencyCallPrice
                orderType = "emergencyCall"
            }
            else -> {
                astrologerPrice = callPrice
                orderType = "call"
            }
        }

        // "first_order_active" is written before the login check, so it is updated even when a
        // signed-out user is sent to login.
        if (activeForUserFirstOrder) {
            sharedPreferenceUtil.putBoolean("first_order_active", true)
            sharedPreferenceUtil.commit()
        } else {
            sharedPreferenceUtil.putBoolean("first_order_active", false)
            sharedPreferenceUtil.commit()
        }

        val loginCheck = isUserLoggedIn()
        if (loginCheck) {
            // The astrologer id, chosen price and screen name are stored only for signed-in users;
            // the order flows read them back.
            sharedPreferenceUtil.putString("astrologer_id", astrologerId)
            sharedPreferenceUtil.putInt("astrologer_price_int", astrologerPrice)
            sharedPreferenceUtil.putString("astrologer_screen","AstrologerDetail")
            sharedPreferenceUtil.commit()
            when (orderDeductType) {
                "paid" -> {
                    when (orderType) {
                        "videocall" -> {
                            // checkAvailabilityForCall returns true only while the astrologer is
                            // online; after that a disabled video channel (isFromButton false)
                            // shows the offline dialog instead of starting the call.
                            val isAvailableCheck = checkAvailabilityForCall(orderType, isFromButton)
                            if (isAvailableCheck) {
                                var isAvailable = true
                                if (!isFromButton) {
                                    AppDialogs.showOfflineDialog(this, orderType)
                                    isAvailable = false
                                }
                                if (isAvailable) {
                                    startVideoCall(
                                        orderType,
                                        orderAgain
                                    )
                                }
                            }
                        }
                        else -> {
                            // Every other paid kind, emergency included, goes to
                            // checkWalletBalance, with the availability flag true only when the
                            // astrologer is online and the channel enabled, and the wait time in
                            // whole minutes.
                            val isAvailableCheck1 = currentStatus && isFromButton
                            checkWalletBalance(
                                astrologerPrice,
                                waitTime.toInt() / 60,
                                isAvailableCheck1,
                                orderAgain,
                                orderType
                            )
                        }
                    }
                }
                else -> {
                    // Free orders exist only for chat and call; video and emergency taps do
                    // nothing in this branch.
                    if ((orderType == "chat") || (orderType == "call")) {
                        val isAvailableCheck2 = currentStatus && isFromButton
                        showCallRequestDialog(
                            this,
                            orderType,
                            (waitTime.toInt() / 60),
                            isAvailableCheck2
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks run as: no gift picked, then balance above zero and covering the price, then
     * insufficient. Balance 50 with price 80 gets the insufficient dialog; balance 0 with price 0
     * fails 0 > 0 and also 0 < 0, so the last branch shows the same insufficient message.
     */
    fun sendGift() {
        // Read from preferences on each send, because the success handler below writes the new
        // balance there.
        totalBalance = sharedPreferenceUtil!!.getWalletBalance()
        if (giftId.isEmpty()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            AppDialogs.showRechargeDialog(this,resources.getString(R.string.please_select_gift))
        }
        else if (totalBalance > 0 && totalBalance >= coinAmt) {
            if (NetworkState.isNetworkAvailable(this)) {
                if (giftId.isNotEmpty()) {
                    val params = WeakHashMap<String, Any>()
                    params["astrologerId"] = astrologerId
                    params["userId"] = sharedPreferenceUtil!!.getString("user_id", "")
                    params["giftId"] = giftId
                    showProgressDialog()
                    // The sheet is hidden and a progress dialog shown before the request; each
                    // response path dismisses the dialog again.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    val ri = RetrofitClient.createApi()
                    ri.sendGiftAstroProfileRaw(
                        sharedPreferenceUtil!!.getString("token", ""), params
                    )
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>, response: Response<ResponseBody>
                            ) {
                                dismissProgressDialog()
                                if (response.isSuccessful) {
                                    val jsonObject =
                                        JSONObject(response.body()!!.string())
                                    when {
                                        jsonObject.optBoolean("success") -> {
                                            dismissProgressDialog()
                                            // A whole remaining balance is shown without decimals:
                                            // 12.0 gives the symbol, a space and "12"; 12.5 gives
                                            // "12.50" with a dot-decimal default locale.
                                            val coinsRemaining = jsonObject.optDouble("coinsRemaining")
                                            val totalUserCoins = jsonObject.optInt("totalUserCoins")
                                            val coinsRemainingText = if (coinsRemaining % 1 == 0.0) {
                                                val doubleValue = coinsRemaining.toInt()
                                                "$paymentSymbol $doubleValue"
                                            } else {
                                                "$paymentSymbol ${
                                                    "%.2f".format(
                                                        coinsRemaining
                                                    )
                                                }"
                                            }


                                            // The new coin count and balance are saved so the next
                                            // sendGift and later reads of the wallet preference
                                            // see the reduced amount.
                                            sharedPreferenceUtil!!.putInt(
                                                Const.kEY_TOTAL_COINS,
                                                totalUserCoins
                                            )
                                            sharedPreferenceUtil!!.putDouble(
                                                Const.KEY_WALLET_BALANCE,
                                                coinsRemaining
                                            )
                                            // put* only stage: written here so the balance is kept.
                                            sharedPreferenceUtil!!.save()
                                            val spannable =
                                                SpannableString(coinsRemainingText)
                                            setRoundedCornerBackground(
                                                this@AstrologerDetailsActivity,
                                                spannable,
                                                coinsRemainingText,
                                                3f
                                            )
                                            // The "#coin" and "#newCoin" placeholders of the
                                            // string resource are both replaced with the
                                            // remaining-balance text.
                                            val msg =
                                                getString(R.string.coins_deducted_text)
                                                    .replace(
                                                        "#coin",
                                                        coinsRemainingText
                                                    )
                                                    .replace(
                                                        "#newCoin",
                                                        "$spannable"
                                                    )
                                            Toast.makeText(
                                                mContext,
                                                msg,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // EventBalance goes out only while the wallet-open
                                            // flag is set, handing the new balance to the open
                                            // wallet view.
                                            if (sharedPreferenceUtil!!.getIsWalletOpen()) {
                                                val eventBalance = EventBalance(coinsRemaining)
                                                EventBus.getDefault().post(eventBalance)
                                            }
                                        }

                                        // The second test reads "success" as text; a reply whose
                                        // success is "false" shows the server's message as a
                                        // toast.
                                        jsonObject.getString("success") == "false" -> {
                                            dismissProgressDialog()
                                            Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
                                        }

                                        else -> {
                                            dismissProgressDialog()
                                        }
                                    }
                                } else {
                                    dismissProgressDialog()
                                    Const.handleErrorResponse(this@AstrologerDetailsActivity, response)
                                }
                            }

                            // A network failure shows the throwable's message in a dialog and then
                            // removes the progress dialog.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                AppDialogs.showSimpleMessageDialog(this@AstrologerDetailsActivity, t.message)
                                dismissProgressDialog()
                            }
                        })
                } else {
                    AppDialogs.showRechargeDialog(this,getString(R.string.please_select_gift))
                }
            } else {
                AppDialogs.showNoInternetDialog(this)
            }
        }
        else if (totalBalance < coinAmt) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                AppDialogs.showRechargeDialog(this,getString(R.string.insufficient_balance_msg))

        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                AppDialogs.showRechargeDialog(this,getString(R.string.insufficient_balance_msg))
            }
        }

    /**
     * Text first: all three channels off gives the offline text, busy gives empty text, otherwise
     * the "connect with" text with astroName. Visibility next: with no live session and no
     * emergency call it shows only when online; otherwise rupee screens hide it. Last, an enabled
     * emergency call with any channel on shows it. Example: rupee, emergency on, chat on, online
     * is hidden by the middle block and shown again by the last.
     */
    fun updateStatusMessage() {
        if (!callStatus && !chatStatus && !videoCallStatus) {
            binding!!.tvStatusMessage.text = getString(R.string.astrologer_is_offline_text)
        } else {
            if(!currentStatus) {
                binding!!.tvStatusMessage.text=""
            }
            else
            {
                val formattedString = String.format(
                    getString(R.string.connect_with_text),
                    astroName
                )
                binding!!.tvStatusMessage.text = formattedString

            }

        }
        if(!broadCastStatus && !emergencyCallStatus){
            if(currentStatus) {
                visible(binding!!.tvStatusMessage)
            }
            else
            {
                gone(binding!!.tvStatusMessage)
            }
        }
        else
        {
            if(paymentSymbol=="₹"){
                gone(binding!!.tvStatusMessage)
            }
            else{
                visible(binding!!.tvStatusMessage)
            }
        }
if(emergencyCallStatus)
{
    if(callStatus || videoCallStatus || chatStatus) {
        visible(binding!!.tvStatusMessage)
    }
}


    }
    /**
     * Three layouts: an active discount rate shows each formatted price followed by the rate
     * through formatRateText, or plain prices when the rate is null; onDiscount shows each price
     * followed by its before-discount value, or plain prices when all three are null; otherwise
     * the price with a smaller per-minute suffix. Every branch ends with updateStatusMessage.
     */
    fun bindPrices(data: AstrologerDetailsModel.Data) {
        val formattedChatPrice =
            paymentSymbol + AppUtils.formatWholeNumber(data.price)
        val formattedCallPrice =
            paymentSymbol + AppUtils.formatWholeNumber(data.callPrice)
        val formattedVideoPrice =
            paymentSymbol + AppUtils.formatWholeNumber(data.videoCallPrice)

        if (data.discountRateActive == true) {
            if (data.discountRate != null) {
                binding!!.tvChatNow.text = formatRateText(formattedChatPrice, data.discountRate!!)
                binding!!.tvCallNow.text = formatRateText(formattedCallPrice, data.discountRate!!)
                binding!!.tvVideoCallNow.text = formatRateText(formattedVideoPrice, data.discountRate!!)
            } else {
                binding!!.tvChatNow.text = formattedChatPrice
                binding!!.tvCallNow.text = formattedCallPrice
                binding!!.tvVideoCallNow.text = formattedVideoPrice
            }
            updateStatusMessage()
        }
        else
        if (data.onDiscount) {
            if (data.beforeDiscountChatPrice == null && data.beforeDiscountCallPrice == null && data.beforeDiscountVideoCallPrice == null) {
                binding!!.tvChatNow.text = formattedChatPrice
                binding!!.tvCallNow.text = formattedCallPrice
                binding!!.tvVideoCallNow.text = formattedVideoPrice
            } else {
                // Each before-discount value passes through toInt first, so 9.9 is shown as 9; a
                // null one leaves that button on its plain formatted price.
                binding!!.tvChatNow.text = data.beforeDiscountChatPrice?.let { formatRateText(formattedChatPrice, it.toInt().toDouble()) } ?: formattedChatPrice
                binding!!.tvCallNow.text = data.beforeDiscountCallPrice?.let { formatRateText(formattedCallPrice, it.toInt().toDouble()) } ?: formattedCallPrice
                binding!!.tvVideoCallNow.text = data.beforeDiscountVideoCallPrice?.let { formatRateText(formattedVideoPrice, it.toInt().toDouble()) } ?: formattedVideoPrice
            }
            updateStatusMessage()
        } else {
            binding!!.tvChatNow.text = formatCoinsLabel(formattedChatPrice)
            binding!!.tvCallNow.text = formatCoinsLabel(formattedCallPrice)
            binding!!.tvVideoCallNow.text = formatCoinsLabel(formattedVideoPrice)
            updateStatusMessage()
        }
    }

    /**
     * For orders not charged: online, only the listType button gets its red or grey status and is
     * shown. Busy and live hides the order buttons and consultation card and shows tvLiveBusy;
     * busy with any channel on shows the buttons with their statuses; busy with none hides them.
     * The wait time is set only in the busy branch.
     */
    fun updateOrderOptions(data: AstrologerDetailsModel.Data?) {
        if (currentStatus) {
            if (listType == "chat") {
                binding!!.let {
                    setRedGreyBackgroundVisible(chatStatus, it.tvChatNow, it.tvChatOnlineTime)
                    visible(it.clChatNow)
                    visible(it.tvChatNow)

                }
            }
            if (listType == "call") {
                binding!!.let {
                    setRedGreyBackgroundVisible(callStatus, it.tvCallNow, it.tvCallOnlineTime)

                    visible(it.clCallNow)
                    visible(it.tvCallNow)
                }
            }
            if (listType == "video") {
                binding!!.let {
                    setRedGreyBackgroundVisible(videoCallStatus, it.tvVideoCallNow, it.tvVideoOnlineTime)
                    visible(it.clVideoNow)
                    visible(it.tvVideoCallNow)
                }
            }
        } else {
            if(broadCastStatus){
                binding!!.let {
                    gone(it.groupOrderTypeButtons)
                    gone(it.hrViewOrder)
                    gone(it.tvEmergencyCall)
                    visible(it.tvLiveBusy)
                    gone(it.cvPersonalConsultation)

                    gone(it.ivClosePc)

                }
            }
            else {
                if (callStatus || chatStatus || videoCallStatus) {
                    binding!!.let {
                        visible(it.groupOrderTypeButtons)
                        gone(it.tvLiveBusy)
                        gone(it.hrViewOrder)
                        gone(it.tvEmergencyCall)
                        setRedGreyBackgroundVisible(chatStatus, it.tvChatNow, it.tvChatOnlineTime)
                        setRedGreyBackgroundVisible(callStatus, it.tvCallNow, it.tvCallOnlineTime)
                        setRedGreyBackgroundVisible(videoCallStatus, it.tvVideoCallNow, it.tvVideoOnlineTime)
                    }

                } else {
                    binding!!.let {
                        gone(it.groupOrderTypeButtons)
                        gone(it.tvLiveBusy)
                        gone(it.hrViewOrder)
                        gone(it.tvEmergencyCall)
                    }

                }
            }
        AppUtils.showWaitTime(mContext!!, binding!!.tvWaitTime, data?.busyTime ?: "")

        }


        // These notify and status views can still change: updateStatusMessage runs at the end of
        // this method and has the final say on tvStatusMessage.
        if (!callStatus && !chatStatus && !videoCallStatus &&!broadCastStatus) {
            binding!!.let {
                gone(it.tvNotify)
                visible(it.tvStatusMessage)
                gone(it.hrViewOrder)
                gone(it.tvEmergencyCall)
                visible(it.groupOrderTypeButtons)

            }
        }
        else {
            binding!!.let {
                gone(it.hrViewOrder)
                gone(it.tvEmergencyCall)
                gone(it.tvNotify)
                gone(it.tvStatusMessage)

            }
        }
        // freePrice keeps its earlier value when listType matches none of the three.
        if (listType == "chat"){
            freePrice = paymentSymbol+AppUtils.formatWholeNumber(data?.price)
        }
        if (listType == "call"){
            freePrice = paymentSymbol+AppUtils.formatWholeNumber(data?.callPrice)
        }
        if (listType == "video"){
            freePrice = paymentSymbol+AppUtils.formatWholeNumber(data?.videoCallPrice)
        }
        // The label is price, suffix, a space and the free word. The span from applyStrikethrough
        // is set from 0 to strickString.length, so it covers the price and suffix while the free
        // word stays outside; with freePrice "₹10" it ends right before that space.
        val strickString = freePrice + getString(R.string.coins_n_min_text)
        val free = strickString + " " + getString(R.string.free)
        val mSpannableStrickStr = SpannableString(free)
        val mSpannableStrickSize = RelativeSizeSpan(0.7f)
        val mSpannableStrickFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        mSpannableStrickStr.setSpan(
            AndroidHelpers.applyStrikethrough(
                strickString,
                mSpannableStrickStr,
                mSpannableStrickSize,
                freePrice.length,
                mSpannableStrickFlag
            ), 0, strickString.length, mSpannableStrickFlag
        )
        // Only the listType button stays; the other two buttons and their containers are gone.
        if (listType == "chat") {
            binding!!.let {
                it.tvChatNow.text = mSpannableStrickStr
                gone(it.tvCallNow)
                gone(it.clCallNow)
                gone(it.clVideoNow)
                gone(it.tvVideoCallNow)

            }
        }
        if (listType == "call") {
            binding!!.let {
                it.tvCallNow.text = mSpannableStrickStr
                gone(it.tvChatNow)
                gone(it.clChatNow)
                gone(it.clVideoNow)
                gone(it.tvVideoCallNow)
            }

        }
        if (listType == "video") {
            binding!!.let {
                it.tvVideoCallNow.text = mSpannableStrickStr
                gone(it.tvChatNow)
                gone(it.tvCallNow)
                gone(it.clChatNow)
                gone(it.clCallNow)
            }
        }
        binding!!.let { visible(it.cvButtons) }
        updateStatusMessage()
    }

    /**
     * type is the last order kind chosen. Status 0 means the astrologer became busy: the chosen
     * button goes red and the others red or grey by their flags. Status 1 means the chosen channel
     * turned off: its button goes grey, the next available time is requested unless finishing, and
     * its online-time text shows. Other status values change nothing.
     */
    override fun onPositionSelected(status : Int) {
        when(type) {
            0 -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        setRedGreyBackground(callStatus, binding.tvCallNow)
                        setRedGreyBackground(videoCallStatus, binding.tvVideoCallNow)
                        binding.tvChatNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.background_red_rounded)
                    }
                    1 -> {
                        chatStatus = false
                        binding.tvChatNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_grey_new)
                        if(!isFinishing) {
                            loadNextAvailableTime()
                        }
                        binding.tvChatOnlineTime.visible()
                    }
                }
            }
            1 -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        setRedGreyBackground(chatStatus, binding.tvChatNow)
                        setRedGreyBackground(videoCallStatus, binding.tvVideoCallNow)
                        binding.tvCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.background_red_rounded)
                    }
                    1 -> {
                        callStatus = false
                        binding.tvCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_grey_new)
                        if(!isFinishing) {
                            loadNextAvailableTime()
                        }
                        binding.tvCallOnlineTime.visible()
                    }
                }
            }
            2 -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        setRedGreyBackground(chatStatus, binding.tvChatNow)
                        setRedGreyBackground(callStatus, binding.tvCallNow)
                        binding.tvVideoCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.background_red_rounded)
                    }
                    1 -> {
                        videoCallStatus = false
                        binding.tvVideoCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_grey_new)
                        if(!isFinishing) {
                            loadNextAvailableTime()
                        }
                        binding.tvVideoOnlineTime.visible()
                    }
                }
            }
            // Any other type: emergency call status
            else -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        // Busy with an emergency call enabled hides the status message and the
                        // online-time texts.
                        if(emergencyCallStatus) {
                            binding.tvStatusMessage.gone()
                            binding.tvVideoOnlineTime.gone()
                            binding.tvChatOnlineTime.invisible()
                            binding.tvCallOnlineTime.invisible()
                        }
                    }
                    1 -> {
                        emergencyCallStatus = false
                        binding.tvEmergencyCall.gone()
                        binding.hrViewOrder.gone()
                        binding.tvStatusMessage.visible()
                        binding.groupOrderTypeButtons.visible()
                    }
                }
            }
        }
    }

    /**
     * Text is coins, a space, the rate and the per-minute suffix; the span from applyStrikethrough
     * covers the space and the rate. If the rate were formatted as "15" and coins were "₹20", the
     * text would start "₹20 15" and the span would run from 3 to 6.
     */
    fun formatRateText(coins: String, rate: Double): SpannableString {
        val formattedRate = AppUtils.formatWholeNumber(rate)
        val text = "$coins $formattedRate${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        val coinsEnd = coins.length
        spannable.setSpan(
            AndroidHelpers.applyStrikethrough(text, spannable, RelativeSizeSpan(0.7f), coinsEnd, 0),
            coinsEnd, coinsEnd + 1 + formattedRate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Same text shape as formatRateText with the symbol and n as the leading part; the span starts
     * after the space and ends four characters past the rate. With prefix "₹5" and rate text "20"
     * it runs from 3 to 9, into the suffix, so the suffix string must be at least four characters
     * long or setSpan throws.
     */
    fun formatPaymentAmount(rate: Double, n: Int): SpannableString {
        val formattedRate = AppUtils.formatWholeNumber(rate)
        val prefix = "$paymentSymbol$n"
        val text = "$prefix $formattedRate${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        val prefixEnd = prefix.length
        spannable.setSpan(
            AndroidHelpers.applyStrikethrough(text, spannable, RelativeSizeSpan(0.7f), prefixEnd, 0),
            prefixEnd + 1, prefixEnd + 5 + formattedRate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Only the per-minute suffix is shrunk to 70 percent; the price keeps its full size.
     */
    fun formatCoinsLabel(coins: String): SpannableString {
        val text = "$coins${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        spannable.setSpan(RelativeSizeSpan(0.7f), coins.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Same text and span positions as formatPaymentAmount; bindData uses this one for second-order
     * prices with each channel's own saved price, and formatPaymentAmount for the single
     * first-order special price.
     */
    fun formatPaymentLabel(rate: Double, n: Int): SpannableString {
        val formattedRate = AppUtils.formatWholeNumber(rate)
        val prefix = "$paymentSymbol$n"
        val text = "$prefix $formattedRate${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        val prefixEnd = prefix.length
        spannable.setSpan(
            AndroidHelpers.applyStrikethrough(text, spannable, RelativeSizeSpan(0.7f), prefixEnd, 0),
            prefixEnd + 1, prefixEnd + 5 + formattedRate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Sends token, user uuid, user id and astrologer id, and hands the result to
     * AstrologerDetailsWalletCallback; offline it shows the no-internet dialog instead.
     */
    fun fetchWalletBalanceForAstrologer() {
        if(NetworkState.isNetworkAvailable(this)) {
            walletBalanceCall = RetrofitClient.createApi().walletBalance(
                sharedPreferenceUtil?.getString("token", "").toString(),
                sharedPreferenceUtil?.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil?.getString("user_id", "").toString(),
                astrologerId
            )
            walletBalanceCall?.enqueue(AstrologerDetailsWalletCallback(this))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    override fun onLoadRequested() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because the bottom sheet behaviour and every listener
        // below use it.
        binding = AstroProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pick one of the seven header backgrounds at random
        val backgroundImage = when (randomNumber) {
            1 -> R.drawable.astro_profile_bg_image2
            2 -> R.drawable.astro_profile_bg_image3
            3 -> R.drawable.astro_profile_bg_image4
            4 -> R.drawable.astro_profile_bg_image5
            5 -> R.drawable.astro_profile_bg_image6
            6 -> R.drawable.astro_profile_bg_image7
            else -> R.drawable.astro_profile_bg_image1
        }
        ViewUtils.loadImageResource(binding.shapeableImageView, backgroundImage, this)
        // The gift sheet starts hidden; the gift buttons move it to collapsed, while sendGift and
        // handleBack hide it again.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clGiftBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // dLocale gets the saved "language_id", or "en" when none is saved.
        val appLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        dLocale = appLocale

        // mContext must be set before any load finishes, as bindData and the background helpers
        // read this lateinit field.
        mContext = this
        // A missing extra gives the text "null", which then goes into every request and into the
        // report dialog's toInt.
        astrologerId = intent.getStringExtra("astrologerId").toString()
        fromChat = intent.getBooleanExtra("fromChat", false)
        orderAgain = intent.getBooleanExtra("orderAgain", false)

        paymentSymbol = AppUtils.getCurrencySymbol(this)
        // The manifest meta-data "google_map_key" is the fallback for the preference of the same
        // name when Places is first initialised; an IllegalStateException from initialize is
        // logged instead of thrown.
        val ai: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val bundle = ai.metaData
        val apiKey = bundle.getString("google_map_key").toString()
        bundle.getString("google_api_key")
        if (!Places.isInitialized()) {
            try {
                Places.initialize(this, sharedPreferenceUtil.getString("google_map_key", apiKey).toString())
            } catch (ise: IllegalStateException) {
                ErrorReporter.logClassError("PlaceAutoCompleteActivity", ise.message.toString())
            }
        }

        // Emergency calls are offered only when the currency symbol is the rupee sign.
        if(paymentSymbol != "₹"){
            binding.tvEmergencyCall.gone()
        }

        listType = intent.getStringExtra("listType").toString()
        if (intent.hasExtra("orderDeductType")) {
            orderDeductType = intent.getStringExtra("orderDeductType").toString()
        }

        userId = sharedPreferenceUtil.getString("user_id", "0").toString()

        val toolbar = findViewById<Toolbar>(R.id.astro_toolbar)
        setSupportActionBar(toolbar)
        setOnItemClickListener(this)

        // The adapters share reviewList and postList by reference, so the callbacks can fill those
        // lists and then refresh the adapters.
        reviewAdapter = ReviewAdapter(mContext!!, this, reviewList)
        binding.rvReviews.adapter = reviewAdapter
        binding.rvReviews.isNestedScrollingEnabled = false

        // The lambda handed to PostAdapter reloads the details with a progress dialog.
        postAdapter = PostAdapter(mContext!!, this, postList) {
            loadAstrologerDetails(false, false)
        }
        binding.rvPosts.adapter = postAdapter
        binding.rvPosts.isNestedScrollingEnabled = false

        binding.icLeftArrowPf.setOnClickListener {
            onBackPressed()
        }

        ViewUtils.registerBackHandler(this, {
            finish()
        }, false)

        binding.ivShareProfile.setOnClickListener {
            shareProfile(this)
        }

        binding.btFollow.setOnClickListener {
            if (userId == "0") {
                launchLogin()
            } else {
                toggleFollow(this)
            }
        }
        // Gift button: signed-in rupee users with chat tokens open the SendBird chat with
        // callingChatType "coin"; everyone else gets the gift sheet collapsed. Offline shows an
        // alert, and a metered network asks first, where Continue opens the chat and the other
        // button opens the Wi-Fi settings.
        binding.sendGiftCl.setOnClickListener {
            if (userId == "0") {
                launchLogin()
            } else {
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!NetworkState.isNetworkAvailable(this)) {
                        showAlert(getString(R.string.str_internet_connection_failed))
                    } else if (connectivityManager.isActiveNetworkMetered && !overrideConnectivityMeteredCheck) { // get meter line warnings
                        showAlertDialog(title=getString(R.string.lbl_unmetered_check), message=getString(R.string.msg_unmetered_check),
                                positiveText=getString(R.string.lbl_Continue),
                                negativeText=getString(R.string.lbl_setting),
                                positiveAction={
                                    val intent = Intent(this, ChatActivity::class.java)
                                    intent.putExtra("callingChatType", "coin")
                                    intent.putExtra("chatType", "chat")
                                    intent.putExtra("authToken", astrologerDetails?.authToken)
                                    intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                                    startActivity(intent)
                                },
                                negativeAction={
                                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                }
                        )
                    }else{
                        val intent = Intent(this, ChatActivity::class.java)
                        intent.putExtra("callingChatType", "coin")
                        intent.putExtra("chatType", "chat")
                        intent.putExtra("authToken", astrologerDetails?.authToken)
                        intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                        startActivity(intent)
                    }
                } else {
                    binding.clGiftBottomSheet.visible()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        binding.txtSend.setOnClickListener {
            binding.clGiftBottomSheet.visible()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Opens the recharge screen, as the gift sheet's other recharge links do.
        binding.txtRecharge.setOnClickListener {
            AppUtils.openRechargeScreen(this, Intent())
        }
        // Expands or collapses the description.
        binding.tvReadMore.setOnClickListener {
            toggleDescriptionExpanded(this)
        }

        binding.astroProfileSwipe.setOnRefreshListener {
            loadAstrologerDetails(false, false)
        }
        // The follow button hides once the app bar has scrolled more than half its range: with a
        // range of 400, offset -250 hides it and -150 shows it.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                verticalOffset == 0 -> {
                    binding.btFollow.visible()
                }

                abs(verticalOffset) > appBarLayout.totalScrollRange / 2 -> {
                    binding.btFollow.gone()
                }

                else -> {
                    binding.btFollow.visible()
                }
            }
        })
        // Unlike toggleInfoPostSection, this listener also restores tvReadMore from
        // displayReadMore, making it INVISIBLE rather than GONE when the flag is off.
        binding.rgInfoPost.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_info -> {
                    binding.clAstroInfo.visible()
                    binding.clAstroPost.gone()
                    binding.tvReadMore.visibility =
                        if (astrologerDetails?.displayReadMore == true) View.VISIBLE else View.INVISIBLE
                }

                R.id.rb_post -> {
                    binding.clAstroPost.visible()
                    binding.clAstroInfo.gone()
                    binding.tvReadMore.gone()
                }
            }
        }

        // The order buttons share one shape: signed-out users go to login; rupee users with chat
        // tokens reach the SendBird chat after the network and metered checks; everyone else goes
        // through concurrent, which starts the matching order flow.
        binding.tvChatNow.setOnClickListener {
            if (userId == "0") {
                launchLogin()
            } else {
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!NetworkState.isNetworkAvailable(this)) {
                        showAlert(getString(R.string.str_internet_connection_failed))
                    } else if (connectivityManager.isActiveNetworkMetered && !overrideConnectivityMeteredCheck) { // get meter line warnings
                        showAlertDialog(title=getString(R.string.lbl_unmetered_check), message=getString(R.string.msg_unmetered_check),
                                positiveText=getString(R.string.lbl_Continue),
                                negativeText=getString(R.string.lbl_setting),
                                positiveAction={
                                    val intent = Intent(this, ChatActivity::class.java)
                                    intent.putExtra("callingChatType", "chat")
                                    intent.putExtra("chatType", "chat")
                                    intent.putExtra("authToken", astrologerDetails?.authToken)
                                    intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                                    startActivity(intent)
                                },
                                negativeAction={
                                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                }
                        )
                    }else{
                        val intent = Intent(this, ChatActivity::class.java)
                        intent.putExtra("callingChatType", "chat")
                        intent.putExtra("chatType", "chat")
                        intent.putExtra("authToken", astrologerDetails?.authToken)
                        intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("chatType", "chat")
                    intent.putExtra("authToken", astrologerDetails?.authToken)
                    intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                    concurrent(this, binding.tvChatNow, userId, orderDeductType, canOrder, astrologerId, "chat", intent)
                }
            }
        }

        binding.tvCallNow.setOnClickListener {
            if (userId == "0") {
                launchLogin()
            } else {
                // The SendBird path passes "call", while the order path passes "audio", which
                // concurrent maps to selectAudioCall.
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!NetworkState.isNetworkAvailable(this)) {
                        showAlert(getString(R.string.str_internet_connection_failed))
                    } else if (connectivityManager.isActiveNetworkMetered && !overrideConnectivityMeteredCheck) { // get meter line warnings
                        showAlertDialog(title=getString(R.string.lbl_unmetered_check), message=getString(R.string.msg_unmetered_check),
                                positiveText=getString(R.string.lbl_Continue),
                                negativeText=getString(R.string.lbl_setting),
                                positiveAction={
                                    val intent = Intent(this, ChatActivity::class.java)
                                    intent.putExtra("callingChatType", "call")
                                    intent.putExtra("chatType", "call")
                                    intent.putExtra("authToken", astrologerDetails?.authToken)
                                    intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                                    startActivity(intent)
                                },
                                negativeAction={
                                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                }
                        )

                    }else{
                        val intent = Intent(this, ChatActivity::class.java)
                        intent.putExtra("callingChatType", "call")
                        intent.putExtra("chatType", "call")
                        intent.putExtra("authToken", astrologerDetails?.authToken)
                        intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                        startActivity(intent)
                    }

                } else {
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("chatType", "audio")
                    intent.putExtra("authToken", astrologerDetails?.authToken)
                    intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                    concurrent(this, binding.tvCallNow, userId, orderDeductType, canOrder, astrologerId, "audio", intent)
                }

            }
        }

        binding.tvVideoCallNow.setOnClickListener {
            if (userId == "0") {
                launchLogin()
            } else {
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!NetworkState.isNetworkAvailable(this)) {
                        showAlert(getString(R.string.str_internet_connection_failed))
                    } else if (connectivityManager.isActiveNetworkMetered && !overrideConnectivityMeteredCheck) { // get meter line warnings
                        showAlertDialog(title=getString(R.string.lbl_unmetered_check), message=getString(R.string.msg_unmetered_check),
                                positiveText=getString(R.string.lbl_Continue),
                                negativeText=getString(R.string.lbl_setting),
                                positiveAction={
                                    val intent = Intent(this, ChatActivity::class.java)
                                    intent.putExtra("callingChatType", "video")
                                    intent.putExtra("chatType", "video")
                                    intent.putExtra("authToken", astrologerDetails?.authToken)
                                    intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                                    startActivity(intent)
                                },
                                negativeAction={
                                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                }
                        )
                    }else{
                        val intent = Intent(this, ChatActivity::class.java)
                        intent.putExtra("callingChatType", "video")
                        intent.putExtra("chatType", "video")
                        intent.putExtra("authToken", astrologerDetails?.authToken)
                        intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                        startActivity(intent)
                    }

                } else {
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("chatType", "video")
                    // The details are dereferenced with !! here, so this path needs the first
                    // details response to have arrived before the tap.
                    intent.putExtra("authToken", astrologerDetails!!.authToken)
                    intent.putExtra("deviceToken", astrologerDetails!!.deviceToken)
                    concurrent(this, binding.tvVideoCallNow, userId, orderDeductType, canOrder, astrologerId, "video", intent)
                }

            }
        }

        // Emergency: signed-out users go to login, or to LoginActivity with the emergency flags
        // when AppUtils finds no home intent. Signed-in users with chat tokens get the SendBird
        // audio chat in any currency; the rest open EmergencyCallActivity with the user,
        // astrologer and canOrder values.
        binding.tvEmergencyCall.setOnClickListener {
            if (userId == "0") {
                if (AppUtils.checkIfHomeIntentExists(this)) {
                    launchLogin()
                } else {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("orderAgain", orderAgain)
                    intent.putExtra("isEmergency", true)
                    intent.putExtra("isChat", false)
                    startActivity(intent)
                }
            } else {
                if (canUseSendBird(this)) {
                    if (!NetworkState.isNetworkAvailable(this)) {
                        showAlert(getString(R.string.str_internet_connection_failed))
                    } else if (connectivityManager.isActiveNetworkMetered && !overrideConnectivityMeteredCheck) { // get meter line warnings
                        showAlertDialog(title=getString(R.string.lbl_unmetered_check), message=getString(R.string.msg_unmetered_check),
                                positiveText=getString(R.string.lbl_Continue),
                                negativeText=getString(R.string.lbl_setting),
                                positiveAction={
                                    val intent = Intent(this, ChatActivity::class.java)
                                    intent.putExtra("callingChatType", "audio")
                                    intent.putExtra("chatType", "audio")
                                    intent.putExtra("authToken", astrologerDetails?.authToken)
                                    intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                                    startActivity(intent)
                                },
                                negativeAction={
                                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                }
                        )
                    }else{
                        val intent = Intent(this, ChatActivity::class.java)
                        intent.putExtra("callingChatType", "audio")
                        intent.putExtra("chatType", "audio")
                        intent.putExtra("authToken", astrologerDetails?.authToken)
                        intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                        startActivity(intent)
                    }

                } else {
                    AppUtils.setUserID(this)
                    val intent = Intent(this, EmergencyCallActivity::class.java)
                    intent.putExtra("chatType", "audio")
                    intent.putExtra("userId", userId)
                    intent.putExtra("canOrder", canOrder)
                    intent.putExtra("astrologerId", astrologerId)
                    intent.putExtra("bannerId", "0")
                    startActivity(intent)
                }
            }
        }

        binding.lavNotify.setOnClickListener {
            if (userId == "0") {
                launchLogin()
            } else if (astrologerDetails?.notify_me != 0) {
                AppUtils.showToast(this@AstrologerDetailsActivity, getString(R.string.you_will_get_notified))
            } else {
                notifyMe(this)
            }

        }


        binding.tvLiveBusy.setOnClickListener {

            if (userId == "0") {
                launchLogin()
            } else {
                // Live and busy together start a chat, by SendBird or by order; any other state
                // forwards the tap to the notify button.
                if (live && busy) {
                    if (paymentSymbol == "₹" && canUseSendBird(this)) {
                        if (!NetworkState.isNetworkAvailable(this)) {
                            showAlert(getString(R.string.str_internet_connection_failed))
                        } else if (connectivityManager.isActiveNetworkMetered && !overrideConnectivityMeteredCheck) { // get meter line warnings
                            showAlertDialog(title=getString(R.string.lbl_unmetered_check), message=getString(R.string.msg_unmetered_check),
                                    positiveText=getString(R.string.lbl_Continue),
                                    negativeText=getString(R.string.lbl_setting),
                                    positiveAction={
                                        val intent = Intent(this, ChatActivity::class.java)
                                        intent.putExtra("callingChatType", "chat")
                                        intent.putExtra("chatType", "chat")
                                        intent.putExtra("authToken", astrologerDetails?.authToken)
                                        intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                                        startActivity(intent)
                                    },
                                    negativeAction={
                                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                    }
                            )
                        }else{
                            val intent = Intent(this, ChatActivity::class.java)
                            intent.putExtra("callingChatType", "chat")
                            intent.putExtra("chatType", "chat")
                            intent.putExtra("authToken", astrologerDetails?.authToken)
                            intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                            startActivity(intent)
                        }

                    } else {
                        val intent = Intent(this, ChatActivity::class.java)
                        intent.putExtra("chatType", "chat")
                        intent.putExtra("authToken", astrologerDetails?.authToken)
                        intent.putExtra("deviceToken", astrologerDetails?.deviceToken)
                        concurrent(this, binding.tvLiveBusy, userId, orderDeductType, canOrder, astrologerId, "chat", intent)
                    }

                } else {
                    binding.lavNotify.callOnClick()
                }
            }
        }

        // The consultation card takes over the screen: the app bar, swipe layout and follow button
        // hide while it shows, and ivClosePc brings them back.
        binding.btnPersonalConsultation.setOnClickListener {
            with(binding) {
                cvPersonalConsultation.visible()
                appBar.gone()
                astroProfileSwipe.gone()
                btFollow.gone()
            }
        }

        binding.ivClosePc.setOnClickListener {
            with(binding) {
                cvPersonalConsultation.gone()
                appBar.visible()
                astroProfileSwipe.visible()
                btFollow.visible()
            }
        }


        // The profile actions of AstrologerClickListener on the views this method leaves without
        // a listener: the gift sheet (after the wallet and gift list load), notify-me, all posts
        // and all reviews.
        binding.lavGift.setOnClickListener(AstrologerClickListener(this, 4))
        binding.tvNotify.setOnClickListener(AstrologerClickListener(this, 13))
        binding.tvViewAllPosts.setOnClickListener(AstrologerClickListener(this, 15))
        binding.tvViewAllReviews.setOnClickListener(AstrologerClickListener(this, 16))

        // This is the first load. After it, the LiveData reloads only when it emits true, and only
        // while this activity's lifecycle is active. Posts and reviews load beside it.
        loadAstrologerDetails(false, false)
        loadAstrologerPosts(this)
        loadAstrologerReviews(this)
        refreshAstroDetails.observe(this) {
            if (it) {
                loadAstrologerDetails(false, false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.astrologer_profile_menu, menu)
        // The block item is kept so updateBlockMenuTitle can retitle it; before the menu exists
        // miBlock is null and that update is skipped.
        miBlock = menu.findItem(R.id.mi_block)
        return true
    }


    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Report and block test the "user_id" preference against an empty string, not against "0".
        // Report builds a PostData whose astrologer id must parse as an integer. Block either
        // unblocks at once or, online, shows a sheet whose button sends the typed message; both
        // items are consumed.
        when (menuItem.itemId) {
            R.id.mi_report -> {
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    val post = PostData("", "", false, 0, "", "", false, 0, "", "", astrologerId.toInt())
                    showReportDialog(post, "Astrologer")
                } else {
                    launchLogin()
                }
            }

            R.id.mi_block -> {
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    if (isAstroBlocked) {
                        blockAstrologerWithMessage("", false)
                    } else {
                        if (NetworkState.isNetworkAvailable(getContextBase())) {
                            val bottomSheetDialog =
                                BottomSheetDialog(getContextBase(), R.style.CustomBottomSheetDialogTheme)
                            val view = layoutInflater.inflate(R.layout.bottom_sheet_block_astrologer, null, false)
                            // Looks up a required child of the bottom sheet, failing with its resource name
                            fun findRequiredView(id: Int): View =
                                ViewBindings.findChildViewById<View>(view, id)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + view.resources.getResourceName(id)
                                    )
                            val blockButton = findRequiredView(R.id.block_button) as TextView
                            val etBlockMessage = findRequiredView(R.id.et_block_message) as EditText
                            val tvBlockDesc = findRequiredView(R.id.tv_block_desc) as TextView
                            val tvBlockNote = findRequiredView(R.id.tv_block_note) as TextView
                            val tvBlockTitle = findRequiredView(R.id.tv_block_title) as TextView
                            val bottomSheet = BlockUserBinding(
                                view as ConstraintLayout,
                                blockButton,
                                etBlockMessage,
                                tvBlockDesc,
                                tvBlockNote,
                                tvBlockTitle
                            )
                            bottomSheetDialog.setContentView(bottomSheet.root)
                            bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            // The Done action with a plain text input class gives the keyboard a
                            // Done key for the block message.
                            bottomSheet.etBlockMessage.imeOptions = EditorInfo.IME_ACTION_DONE
                            bottomSheet.etBlockMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)
                            bottomSheet.blockButton.setOnClickListener {
                                blockAstrologerWithMessage(
                                    bottomSheet.etBlockMessage.text.toString(),
                                    true
                                )
                                bottomSheetDialog.dismiss()
                            }
                            bottomSheetDialog.show()
                        } else {
                            AppDialogs.showNoInternetDialog(this)
                        }
                    }
                } else {
                    launchLogin()
                }
            }

            else -> {
                return super.onOptionsItemSelected(menuItem)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        tempIncremental += 1
        if (tempIncremental > 1) loadAstrologerDetails(false, true)
    }

    override fun onStop() {
        // A cancelled Retrofit call reports to its callback's onFailure; fields still null are
        // skipped by the safe calls.
        astrologerStatusCall?.cancel()
        astrologerDetailsCall?.cancel()
        astrologerReviewsCall?.cancel()
        astrologerPhotosCall?.cancel()
        astrologerPostCall?.cancel()
        postLikeUnlikeCall?.cancel()
        followUnfollowCall?.cancel()
        nextAvailableAstroTime?.cancel()
        super.onStop()

    }

    companion object {
        /**
         * Marks the chosen personal consultation package (call or video) as selected
         * and stores its id, price and duration in the shared preferences.
         */
        fun selectPcPrice(
            activity: AstrologerDetailsActivity,
            position: Int,
            priceType: String,
        ) {
            // Clearing both lists first keeps at most one package selected across call and video.
            // position must be a valid index into the list that priceType picks, and any priceType
            // other than "call" uses the video list.
            for (i in activity.pcCallPriceList.indices) {
                activity.pcCallPriceList[i].isSelected = false
            }
            for (i in activity.pcVideoPriceList.indices) {
                activity.pcVideoPriceList[i].isSelected = false
            }
            activity.pcCallSelected = false
            activity.pcVideoSelected = false
            val consultantId: String
            val price: Int
            val minutes: Int
            if (priceType == "call") {
                activity.pcCallSelected = true
                activity.pcCallPriceList[position].isSelected = true
                consultantId = activity.pcCallPriceList[position].id
                price = activity.pcCallPriceList[position].coinsCharge.toInt()
                minutes = activity.pcCallPriceList[position].timeInMinute.toInt()
            } else {
                activity.pcVideoSelected = true
                activity.pcVideoPriceList[position].isSelected = true
                consultantId = activity.pcVideoPriceList[position].id
                price = activity.pcVideoPriceList[position].coinsCharge.toInt()
                minutes = activity.pcVideoPriceList[position].timeInMinute.toInt()
            }
            // Both adapters are refreshed because the previous selection may sit in the other
            // list.
            activity.pcCallPriceAdapter?.notifyDataSetChanged()
            activity.pcVideoPriceAdapter?.notifyDataSetChanged()
            activity.sharedPreferenceUtil.putString(
                "astrologer_id",
                activity.astrologerId
            )
            activity.sharedPreferenceUtil.putInt("astrologer_price_int", price)
            activity.sharedPreferenceUtil.putInt(
                "astrologer_price_mins",
                minutes
            )
            activity.sharedPreferenceUtil.putString(
                "astrologer_pc_id",
                consultantId
            )
            activity.sharedPreferenceUtil.putString(
                "astrologer_screen",
                "AstrologerDetail"
            )
            // The five values are written through one sharedPreferenceUtil instance and finished
            // by a single save() call after all of them are put.
            activity.sharedPreferenceUtil.save()
        }

        // Fills the profile screen and the order buttons from the astrologer details response.
        @JvmStatic
        fun bindData(
            activity: AstrologerDetailsActivity,
            data: AstrologerDetailsModel.Data?
        ) {

            // Stored first so canUseSendBird, the read-more toggle and the notify button see this
            // response.
            activity.astrologerDetails = data
            activity.astroImage =
                if (data != null) data.getImageUrl()?.let { it } ?: "" else ""
            // The !! means data must not be null; a null data throws here, before any view is
            // changed.
            activity.activeForUserFirstOrder =
                data?.getActiveForUserFirstOrder()!!
            if (!activity.isFinishing) {
                ViewUtils.loadImageWithDefaultPic(
                    activity.binding.ivAstroProfile,
                    activity.astroImage,
                    activity.mContext
                )
                ViewUtils.loadImageResized(
                    activity.binding.ivAstroProfileSmall, activity.astroImage, activity.mContext
                )
            }
            // The first letter is title-cased: "sky" becomes "Sky"; a null first name becomes the
            // text "null" and then "Null".
            var name = data!!.getFirstName().toString()
            if (name.length > 0) {
                name =
                    StringBuilder().append(
                        if (name.get(0).isLowerCase()) name.get(0).titlecase(Locale.getDefault()) else name.get(0).toString()
                    ).append(name.substring(1)).toString()
            }

            activity.astroName = name
            activity.binding?.tvAstroName?.setText(name)
            activity.binding?.tvAstroNameTitle?.setText(activity.astroName)
            activity.binding?.tvAstroExpertise?.setText("" + activity.astroName + " " + activity.getString(
                R.string.expertise
            ))
            activity.binding?.tvAstroSkills?.setText("" + activity.astroName + " " + activity.getString(
                R.string.skill
            ))
            activity.binding?.tvSendName?.setText(
                String.format(
                    activity.getString(R.string.send_gift),
                    activity.astroName
                )
            )

            // A null emergency flag counts as off.
            activity.emergencyCallStatus = data.getEmergencyCall() ?: false
            activity.emergencyCallPrice = data.getEmergencyCallRate().toInt()

            activity.binding?.tvEmergencyCall?.setText(activity.getString(R.string.emeregncy_call) + "@" + activity.emergencyCallPrice + activity.getString(
                R.string.coins_n_min_text
            ))
            activity.astroDesc = data.getDescription() ?: ""

            if (activity.astroDesc!!.length > 0) {
                activity.binding?.tvAstroAbout?.setText(
                    String.format(
                        activity.getString(R.string.description),
                        activity.astroName
                    )
                )
                activity.binding?.tvAstroDesc?.text = activity.astroDesc
                // Posted so lineCount is read after the TextView lays out the new text; before
                // layout it reports 0 and read more would stay hidden.
                activity.binding?.tvAstroDesc?.post(
                    Runnable { updateReadMoreVisibility(activity) }
                )
            } else {
                gone(activity.binding.tvAstroAbout)
            }
            activity.followStatus = data.getFollowed() == true
            if (activity.followStatus) {
                activity.binding?.btFollow?.text = activity.resources.getString(R.string.unfollow)
                activity.binding?.btFollow?.background = ContextCompat.getDrawable(
                    activity.mContext!!,
                    R.drawable.background_rounded_follow_sixsdp
                )
                activity.binding?.btFollow?.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.unfollow_text
                    )
                )
            } else {
                activity.binding?.btFollow?.text = activity.resources.getString(R.string.follow)
                activity.binding?.btFollow?.background = ContextCompat.getDrawable(
                    activity.mContext!!,
                    R.drawable.background_rounded_orange_sixsdp
                )
                activity.binding?.btFollow?.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            }
            // A null or NaN rating shows "N/a" and zero stars. Otherwise tvRating and the stars
            // take the one-decimal text, and tvAverageRating rounds down to at most two decimals
            // in US format: 4.567 gives "4.56" and 4.0 gives "4".
            val decimalNumber = data.getAggregateRating() ?: 0.0
            val newDecimalNumber = AppUtils.formatOneDecimal(decimalNumber!!)
            if (data.getAggregateRating() == null || data.getAggregateRating()!!.isNaN()) {
                activity.binding?.tvAverageRating?.text = "N/a"
                activity.binding?.rbReview?.rating =
                    AppUtils.formatOneDecimal(0.0).toFloat()
            } else {
                val roundedNumber = newDecimalNumber
                activity.binding?.tvRating?.text = roundedNumber
                activity.binding?.rbReview?.rating = roundedNumber.toFloat()
                activity.binding?.tvAverageRating?.text =
                    DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols(Locale.US)
                    ).also { df ->
                        df.roundingMode = RoundingMode.FLOOR
                    }.format(
                        data.getAggregateRating().toString().replace(",", ".").toDouble()
                    )
                        .toString()
            }

            // Experience below 10 gets a leading zero: "5" shows "05" and "12" shows "12"; text
            // that is not an integer makes toInt throw.
            if (data.getExperience() != null && data.getExperience()!!.length > 0) {
                if (data.getExperience()
                        ?.toInt()!! <= 9
                ) {
                    activity.binding?.tvExperience?.text = "0" + data.getExperience()!!.toInt()
                } else {
                    activity.binding?.tvExperience?.text = data.getExperience()!!.toInt().toString()
                }
            }
            // Zero or null counts leave the layout's own text in place.
            if (data.getFollowersCount() ?: 0 != 0) {
                activity.binding?.tvFollowers?.text =
                    AppUtils.formatCompactNumber(data.getFollowersCount()!!)
            }
            if (data.getCompletedOrder() ?: 0 != 0) {
                activity.binding?.tvOrders?.text =
                    AppUtils.formatCompactNumber(data.getCompletedOrder()!!)
            }
            // Languages are joined with commas: ["Hindi", "Tamil"] becomes "Hindi, Tamil". Setting
            // isSelected lets a marquee ellipsize, if the layout uses one, start scrolling.
            if (data.getLanguage()?.size ?: 0 > 0) {
                var lang = ""
                for (i in 0 until data.getLanguage()!!.size) {
                    lang += if (lang.length == 0) data.getLanguage()!!.get(i) else ", " + data.getLanguage()!!
                        .get(i)
                }
                activity.binding?.tvLanguage?.text = lang
                activity.binding?.tvLanguage?.isSelected = true
            }
            if (data.getSpecialities() != null && data.getSpecialities()!!.size > 0) {
                activity.binding?.rvExpertises?.setAdapter(
                    ExpertiseAdapter(
                        activity.mContext,
                        data.getSpecialities()!!
                    )
                )
                activity.binding?.rvExpertises?.setNestedScrollingEnabled(false)
            }
            if (data.getAstrologerSkillMap() != null && data.getAstrologerSkillMap()!!.size > 0) {
                activity.binding?.rvSkills?.setAdapter(
                    SkillAdapter(
                        activity.mContext,
                        data.getAstrologerSkillMap()!!
                    )
                )
                activity.binding?.rvSkills?.setNestedScrollingEnabled(false)
            }

            activity.currentStatus = data.getCurrentStatus() ?: true
            activity.callStatus = data.getCall() ?: true
            activity.chatStatus = data.getChat() ?: true
            activity.videoCallStatus = data.getVideoCall() ?: true
            activity.broadCastStatus = data.getBroadcast() ?: false

            activity.waitTime = data.getBusyTime() ?: "0"

            // Paid screens bind consultation packages, status views and prices here; other deduct
            // types go to updateOrderOptions instead.
            if (activity.orderDeductType.equals("paid")) {
                val pcConsultationList: ArrayList<PersonalConsultant>? =
                    data.getPersonalConsultant()
                if (pcConsultationList?.size ?: 0 > 0) {
                    visible(activity.binding?.cvPersonalConsultation!!)
                    visible(activity.binding?.ivClosePc!!)
                    activity.pcCallPriceList.clear()
                    activity.pcVideoPriceList.clear()

                    for (i in pcConsultationList!!.indices) {
                        if (pcConsultationList[i].type == "call") {
                            activity.pcCallPriceList.add(pcConsultationList[i])
                        } else {
                            activity.pcVideoPriceList.add(pcConsultationList[i])
                        }
                    }

                    // The button rate prefers the first video package. Without one, every package
                    // is a call package, so the call list cannot be empty; rupee screens then show
                    // its first entry and other currencies hide the card. Three call-only packages
                    // with "$" hide it.
                    var rate: String? = null
                    if (activity.pcVideoPriceList.size > 0) {
                        rate =
                            activity.paymentSymbol + activity.pcVideoPriceList[0].coinsCharge + "/" + activity.pcVideoPriceList[0].timeInMinute + " " + activity.getString(
                                R.string.mins_text
                            )
                    } else if (activity.paymentSymbol == "₹") {
                        rate =
                            activity.paymentSymbol + activity.pcCallPriceList[0].coinsCharge + "/" + activity.pcCallPriceList[0].timeInMinute + " " + activity.getString(
                                R.string.mins_text
                            )
                    } else {
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)

                    }
                    // The button text is only set when a rate could be shown
                    if (rate != null) {
                        activity.binding?.btnPersonalConsultation?.setText(
                            activity.getString(R.string.personal_consultation_text)
                                    + " @ " + rate
                        )
                    }
                } else {
                    gone(activity.binding?.cvPersonalConsultation!!)
                    gone(activity.binding?.ivClosePc!!)
                }
                // Online: each channel gets green or grey and the wait time is hidden. Busy: a
                // live session swaps the buttons for tvLiveBusy, otherwise enabled channels go red
                // and disabled grey with their time text, and the wait time is shown.
                if (activity.currentStatus) {
                    activity.updateStatusIndicator(
                        activity.callStatus,
                        activity.binding?.tvCallNow!!,
                        activity.binding?.tvCallOnlineTime!!
                    )
                    activity.updateStatusIndicator(
                        activity.chatStatus,
                        activity.binding?.tvChatNow!!,
                        activity.binding?.tvChatOnlineTime!!
                    )
                    activity.updateStatusIndicator(
                        activity.videoCallStatus,
                        activity.binding?.tvVideoCallNow!!,
                        activity.binding?.tvVideoOnlineTime!!
                    )
                    visible(activity.binding?.groupOrderTypeButtons!!)
                    gone(activity.binding?.tvLiveBusy!!)
                    invisible(activity.binding?.tvWaitTime!!)

                } else {
                    if (activity.broadCastStatus == true) {
                        gone(activity.binding?.groupOrderTypeButtons!!)
                        visible(activity.binding?.tvLiveBusy!!)
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)
                    } else if (activity.callStatus == true || activity.chatStatus == true || activity.videoCallStatus == true) {
                        visible(activity.binding?.groupOrderTypeButtons!!)
                        gone(activity.binding?.tvLiveBusy!!)
                        activity.setRedGreyBackgroundVisible(
                            activity.callStatus,
                            activity.binding?.tvCallNow!!,
                            activity.binding?.tvCallOnlineTime!!
                        )
                        activity.setRedGreyBackgroundVisible(
                            activity.chatStatus,
                            activity.binding?.tvChatNow!!,
                            activity.binding?.tvChatOnlineTime!!
                        )
                        activity.setRedGreyBackgroundVisible(
                            activity.videoCallStatus,
                            activity.binding?.tvVideoCallNow!!,
                            activity.binding?.tvVideoOnlineTime!!
                        )
                    } else {
                        gone(activity.binding?.groupOrderTypeButtons!!)
                        gone(activity.binding?.tvLiveBusy!!)
                    }
                    // With every channel, the emergency call and the live session off, all three
                    // buttons are red.
                    if (activity.emergencyCallStatus == false && activity.callStatus == false && activity.chatStatus == false && activity.videoCallStatus == false && activity.broadCastStatus == false) {
                        activity.binding?.tvCallNow?.setBackground(
                            ContextCompat.getDrawable(
                                activity.mContext!!,
                                R.drawable.background_red_rounded
                            )
                        )
                        activity.binding?.tvChatNow?.setBackground(
                            ContextCompat.getDrawable(
                                activity.mContext!!,
                                R.drawable.background_red_rounded
                            )
                        )
                        activity.binding?.tvVideoCallNow?.setBackground(
                            ContextCompat.getDrawable(
                                activity.mContext!!,
                                R.drawable.background_red_rounded
                            )
                        )
                    }
                    AppUtils.showWaitTime(
                        activity.mContext!!,
                        activity.binding?.tvWaitTime!!, data.getBusyTime() ?: ""
                    )
                }
                // Final visibility by combination: nothing enabled keeps the buttons and hides
                // consultation; only the emergency call enabled shows just the emergency button on
                // rupee screens, and the chat and video views with the status message elsewhere;
                // any other mix hides the notify, status message and emergency views.
                if (activity.emergencyCallStatus == false && activity.callStatus == false && activity.chatStatus == false && activity.videoCallStatus == false && activity.broadCastStatus == false) {
                    visible(activity.binding?.groupOrderTypeButtons!!)
                    gone(activity.binding?.tvNotify!!)
                    gone(activity.binding?.hrViewOrder!!)
                    gone(activity.binding?.tvEmergencyCall!!)
                    if (activity.currentStatus) {
                        visible(activity.binding?.tvStatusMessage!!)
                    } else {
                        gone(activity.binding?.tvStatusMessage!!)
                    }
                    gone(activity.binding?.cvPersonalConsultation!!)
                    gone(activity.binding?.ivClosePc!!)
                } else if (activity.emergencyCallStatus == true && activity.callStatus == false && activity.chatStatus == false && activity.videoCallStatus == false && activity.broadCastStatus == false) {
                    if (activity.paymentSymbol == "₹") {
                        gone(activity.binding?.groupOrderTypeButtons!!)
                        gone(activity.binding?.tvNotify!!)
                        gone(activity.binding?.hrViewOrder!!)
                        visible(activity.binding?.tvEmergencyCall!!)
                        gone(activity.binding?.tvStatusMessage!!)
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)


                    } else {
                        gone(activity.binding?.hrViewOrder!!)
                        gone(activity.binding?.tvEmergencyCall!!)
                        gone(activity.binding?.tvNotify!!)
                        visible(activity.binding?.tvStatusMessage!!)
                        visible(activity.binding?.tvChatNow!!)
                        visible(activity.binding?.tvChatOnlineTime!!)
                        visible(activity.binding?.tvVideoCallNow!!)
                        visible(activity.binding?.tvVideoOnlineTime!!)
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)
                    }

                } else {
                    gone(activity.binding?.tvNotify!!)
                    gone(activity.binding?.hrViewOrder!!)
                    gone(activity.binding?.tvStatusMessage!!)
                    gone(activity.binding?.tvEmergencyCall!!)

                }
                activity.chatPrice = data.getPrice().toInt()
                activity.callPrice = data.getCallPrice().toInt()
                activity.videoCallPrice = data.getVideoCallPrice().toInt()
                val usId = activity.sharedPreferenceUtil?.getString("user_id", "") ?: ""
                val firstOrder =
                    activity.sharedPreferenceUtil?.getBoolean("first_order", false)
                        ?: false
                val secondOrder =
                    activity.sharedPreferenceUtil?.getBoolean(
                        "second_order",
                        false
                    ) ?: false
                // First-order pricing applies when no user id is saved or "first_order" is set. It
                // needs all three saved first-order prices non-zero and the astrologer active for
                // first orders, and then shows the single "first_order_special_price" on all three
                // buttons; every other case falls back to bindPrices.
                if (usId.length == 0 || firstOrder == true) {
                    val chatFirstPrice =
                        activity.sharedPreferenceUtil?.getInt("first_order_price_chat", 0)
                            ?: 0
                    val callFirstPrice =
                        activity.sharedPreferenceUtil?.getInt("first_order_price_call", 0)
                            ?: 0
                    val videoFirstPrice =
                        activity.sharedPreferenceUtil?.getInt(
                            "first_order_price_video_call",
                            0
                        ) ?: 0
                    val activeFirstPrice =
                        activity.sharedPreferenceUtil?.getInt(
                            "first_order_special_price",
                            0
                        ) ?: 0

                    if (chatFirstPrice != 0 && callFirstPrice != 0 && videoFirstPrice != 0) {
                        if (data.getActiveForUserFirstOrder() == true) {
                            activity.binding?.tvChatNow?.text =
                                activity.formatPaymentAmount(data.getPrice(), activeFirstPrice)
                            activity.binding?.tvCallNow?.text =
                                activity.formatPaymentAmount(data.getCallPrice(), activeFirstPrice)
                            activity.binding?.tvVideoCallNow?.text =
                                activity.formatPaymentAmount(
                                    data.getVideoCallPrice(),
                                    activeFirstPrice
                                )
                            activity.updateStatusMessage()

                        } else {
                            activity.bindPrices(data)
                        }
                    } else {
                        activity.bindPrices(data)

                    }

                } else if (secondOrder == true) {
                    val secondChatPrice =
                        activity.sharedPreferenceUtil?.getInt("second_order_price_chat", 0)
                            ?: 0
                    val secondCallPrice =
                        activity.sharedPreferenceUtil?.getInt("second_order_price_call", 0)
                            ?: 0
                    val secondVideoPrice =
                        activity.sharedPreferenceUtil?.getInt(
                            "second_order_price_video_call",
                            0
                        ) ?: 0
                    // Second-order pricing needs all three saved second prices non-zero and, as
                    // above, the astrologer's first-order flag; each button then shows its own
                    // saved price.
                    if (secondChatPrice != 0 && secondCallPrice != 0 && secondVideoPrice != 0) {
                        if (data.getActiveForUserFirstOrder() == true) {
                            activity.binding?.tvChatNow?.text =
                                activity.formatPaymentLabel(data.getPrice(), secondChatPrice)
                            activity.binding?.tvCallNow?.text =
                                activity.formatPaymentLabel(data.getCallPrice(), secondCallPrice)
                            activity.binding?.tvVideoCallNow?.text =
                                activity.formatPaymentLabel(
                                    data.getVideoCallPrice(),
                                    secondVideoPrice
                                )
                            activity.updateStatusMessage()

                        } else {
                            activity.bindPrices(data)
                        }
                    } else {
                        activity.bindPrices(data)

                    }

                } else {

                    activity.bindPrices(data)

                }
                visible(activity.binding?.cvButtons!!)
            } else {
                activity.updateOrderOptions(data)
                gone(activity.binding?.cvPersonalConsultation!!)
                gone(activity.binding?.ivClosePc!!)
            }

            // Non-rupee screens never show the call button, whichever branch ran above.
            if (activity.paymentSymbol != "₹") {
                gone(activity.binding?.tvCallNow!!)
                gone(activity.binding?.tvCallOnlineTime!!)
                gone(activity.binding?.clCallNow!!)
            }

            // The capitalised name, image and uuid are put into preferences and written by the
            // save() below.
            activity.sharedPreferenceUtil?.putString(
                "astrologer_name",
                data.getFirstName()?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }.toString()
            )
            activity.sharedPreferenceUtil?.putString("astrologer_image", data.getImageUrl() ?: "")
            activity.sharedPreferenceUtil?.putString("astro_uuid_api", data.getAstrologerUuid() ?: "")
            activity.sharedPreferenceUtil?.save()
            gone(activity.binding.vwBlank)
        }

        fun markFollowResultOk(activity: AstrologerDetailsActivity) {
            // followResult becomes the result code handleBack passes to setResult, so the calling
            // screen can react to a follow change.
            activity.followResult = 1
        }

        fun setFollowStatus(activity: AstrologerDetailsActivity, followStatus: Boolean) {
            activity.followStatus = followStatus
        }

        fun setGiftsList(activity: AstrologerDetailsActivity, giftsList: MutableList<GiftsModel.Data>) {
            activity.giftsList = giftsList
        }

        fun updateBlockMenuTitle(activity: AstrologerDetailsActivity) {
            val item = activity.miBlock ?: return
            item.title = if (activity.isAstroBlocked) activity.getString(R.string.unblock) else activity.getString(R.string.block)
        }

        fun setTotalBalance(activity: AstrologerDetailsActivity, totalBalance: Double) {
            activity.totalBalance = totalBalance
        }

        fun setWalletBalGiftBs(activity: AstrologerDetailsActivity, value: String) {
            activity.walletBalGiftBs = value
        }

        fun initiateCallFromSheet(activity: AstrologerDetailsActivity, sheet: BottomSheetDialog) {
            // Without a picked package only a toast shows and the sheet stays open. Otherwise
            // checkAvailabilityForCall runs with callStatus as orderAgain; when online, with calls
            // enabled and signed in, checkWalletBalance gets the package price saved by
            // selectPcPrice, a wait of 0 and "callPC". Past the first check, the selection is
            // cleared and the sheet closed in every case.
            if (!activity.pcCallSelected) {
                activity.showLongToast(activity.getString(R.string.please_select_duration))
                return
            }
            val available = activity.checkAvailabilityForCall("call", activity.callStatus)
            if (available) {
                if (activity.callStatus) {
                    if (activity.isUserLoggedIn()) {
                        activity.checkWalletBalance(
                            activity.sharedPreferenceUtil!!.getInt("astrologer_price_int", 0),
                            0,
                            activity.currentStatus && activity.callStatus,
                            activity.orderAgain,
                            "callPC"
                        )
                        // type 1 makes later onPositionSelected updates treat this order as a
                        // call.
                        activity.type = 1
                    }
                } else {
                    AppDialogs.showOfflineDialog(activity, "call")
                }
            }
            activity.clearPersonalConsultSelection()
            sheet.dismiss()
        }

        fun fetchGiftsList(activity: AstrologerDetailsActivity) {
            // giftId is cleared first so sendGift demands a fresh pick from the new list; the
            // progress dialog is skipped while finishing.
            activity.giftId = ""
            if (!NetworkState.isNetworkAvailable(activity)) {
                AppDialogs.showNoInternetDialog(activity.mContext!!)
                return
            }
            if (!activity.isFinishing) activity.showProgressDialog()
            RetrofitClient.createApi().giftsListing().enqueue(GiftsCallback(activity))
        }

        fun onAppBarOffsetChanged(activity: AstrologerDetailsActivity, appBarLayout: AppBarLayout, verticalOffset: Int) {
            // diff is 0 only at full collapse (offset -400 with a range of 400), where the small
            // name and photo replace the title.
            val diff = Math.abs(verticalOffset) - appBarLayout.totalScrollRange
            if (diff == 0) {
                visible(activity.binding!!.tvAstroNameTitle)
                visible(activity.binding!!.ivAstroProfileSmall)
                gone(activity.binding!!.tvTitle)
            } else {
                gone(activity.binding!!.tvAstroNameTitle)
                gone(activity.binding!!.ivAstroProfileSmall)
                visible(activity.binding!!.tvTitle)
            }
        }

        fun showOrderPromotionIfNeeded(activity: AstrologerDetailsActivity) {
            // Signed-out users go to login. A first-order user, then a second-order user, sees the
            // matching alert when the astrologer is active for first orders; otherwise the wallet
            // balance is fetched directly.
            if (!activity.isUserLoggedIn()) return

            val firstOrder = activity.sharedPreferenceUtil!!.getBoolean("first_order", false)
            if (firstOrder == true && activity.activeForUserFirstOrder) {
                AppDialogs.showOrderAlert(activity.mContext!!, "firstOrder", AstrologerDetailsWalletFetchAction(activity))
                return
            }
            val secondOrder = activity.sharedPreferenceUtil!!.getBoolean("second_order", false)
            if (secondOrder == true && activity.activeForUserFirstOrder) {
                AppDialogs.showOrderAlert(activity.mContext!!, "secondOrder", AstrologerDetailsWalletFetchAction(activity))
                return
            }

            activity.fetchWalletBalanceForAstrologer()
        }

        fun shareProfile(activity: AstrologerDetailsActivity) {
            activity.showGenericError()
            // Records the share as a share event through trackEvent, the same values plus "method"
            // through logEvent, and a "share" Singular event, each carrying the content type and
            // astrologer id.
            val event1 = Bundle().apply {
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "astrologer_profile")
                putString("astrologer_id", activity.astrologerId)
            }
            activity.app!!.trackEvent(event1, FirebaseAnalytics.Event.SHARE)
            val event = Bundle().apply {
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "astrologer_profile")
                putString("astrologer_id", activity.astrologerId)
                putString("method", FirebaseAnalytics.Event.SHARE)
            }
            activity.app!!.logEvent(event, FirebaseAnalytics.Event.SHARE)

            val properties = JSONObject().apply {
                put(FirebaseAnalytics.Param.CONTENT_TYPE, "astrologer_profile")
                put("astrologer_id", activity.astrologerId)
            }
            Singular.eventJSON("share", properties)
        }

        fun updateReadMoreVisibility(activity: AstrologerDetailsActivity) {
            // Read more appears only above three lines, the collapsed limit set by
            // toggleDescriptionExpanded.
            if (activity.binding!!.tvAstroDesc.lineCount > 3) {
                visible(activity.binding!!.tvReadMore)
            } else {
                gone(activity.binding!!.tvReadMore)
            }
        }

        fun selectAudioCall(activity: AstrologerDetailsActivity) {
            activity.type = 1
            // The call channel's flag goes in as isFromButton, so startOrder treats a disabled
            // call channel like an offline astrologer.
            activity.startOrder(activity.callStatus)
        }

        fun initiateVideoFromSheet(activity: AstrologerDetailsActivity, sheet: BottomSheetDialog) {
            // Works like initiateCallFromSheet, but starts the video call directly with
            // "videocallPC" instead of going through checkWalletBalance.
            if (!activity.pcVideoSelected) {
                activity.showLongToast(activity.getString(R.string.please_select_duration))
                return
            }
            val available = activity.checkAvailabilityForCall("videocall", activity.videoCallStatus)
            if (available) {
                if (activity.videoCallStatus) {
                    if (activity.isUserLoggedIn()) {
                        activity.type = 2
                        activity.startVideoCall("videocallPC", activity.orderAgain)
                    }
                } else {
                    AppDialogs.showOfflineDialog(activity, "videocall")
                }
            }
            activity.clearPersonalConsultSelection()
            sheet.dismiss()
        }

        fun selectEmergencyCall(activity: AstrologerDetailsActivity) {
            activity.type = 3
            activity.startOrder(activity.emergencyCallStatus)
        }

        fun toggleFollow(activity: AstrologerDetailsActivity) {
            // A 500 ms debounce; the signed-in check also covers callers that skip onCreate's
            // guard, and followStatus, set by bindData, picks the request.
            if (System.currentTimeMillis() - activity.mLastClicked >= 500) {
                activity.mLastClicked = System.currentTimeMillis()
                if (activity.isUserLoggedIn()) {
                    if (activity.followStatus) {
                        activity.followUnfollow("unfollow")
                    } else {
                        activity.followUnfollow("follow")
                    }
                }
            }
        }

        fun toggleDescriptionExpanded(activity: AstrologerDetailsActivity) {
            // Expanding removes the line limit and the ellipsis; collapsing restores three lines
            // ending in an ellipsis.
            if (activity.isCollapsed) {
                activity.binding!!.tvAstroDesc.maxLines = Int.MAX_VALUE
                activity.binding!!.tvAstroDesc.ellipsize = null
                activity.binding!!.tvReadMore.text = activity.resources.getString(R.string.read_less)
            } else {
                activity.binding!!.tvAstroDesc.maxLines = 3
                activity.binding!!.tvAstroDesc.ellipsize = TextUtils.TruncateAt.END
                activity.binding!!.tvReadMore.text = activity.resources.getString(R.string.read_more)
            }
            activity.isCollapsed = !activity.isCollapsed
        }

        fun handleBack(activity: AstrologerDetailsActivity) {
            // From chat, back opens MainActivity. As the task root, it removes the task. Otherwise
            // an expanded gift sheet is hidden first, and only the next back finishes with
            // followResult as the result code.
            if (activity.fromChat) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            } else {
                if (activity.isTaskRoot) activity.finishAndRemoveTask() else {
                    // 3 = expanded: hide the sheet (5) instead of leaving the screen
                    if (activity.bottomSheetBehavior == null || activity.bottomSheetBehavior!!.state != 3) {
                        val intent = Intent()
                        activity.setResult(activity.followResult, intent)
                        activity.finish()
                    } else {
                        activity.bottomSheetBehavior?.state = 5
                    }
                }
            }
        }

        fun openAllLives(activity: AstrologerDetailsActivity) {
            // Two-second debounce, sharing mLastClicked with toggleFollow.
            if (System.currentTimeMillis() - activity.mLastClicked < 2000) return
            activity.mLastClicked = System.currentTimeMillis()
            activity.startActivity(Intent(activity.mContext!!, AllLivesActivity::class.java).putExtra("astrologerId", activity.astrologerId).putExtra("orderDeductType", activity.orderDeductType))
        }

        fun refreshProfile(activity: AstrologerDetailsActivity) {
            // Offline, the swipe spinner is stopped here since no request will stop it; online,
            // initialLoad true keeps the progress dialog from covering the spinner.
            if (!NetworkState.isNetworkAvailable(activity)) {
                activity.binding!!.astroProfileSwipe.setRefreshing(false)
                AppDialogs.showNoInternetDialog(activity)
                return
            }
            activity.loadAstrologerDetails(true, false)
        }

        fun selectVideoCall(activity: AstrologerDetailsActivity) {
            activity.type = 2
            activity.startOrder(activity.videoCallStatus)
        }

        fun notifyMe(activity: AstrologerDetailsActivity) {
            // An empty id is skipped, but the "null" text from a missing extra is not empty and
            // goes through.
            if (activity.astrologerId != "") {
                activity.logAnalyticsEvent("notify_me")
                activity.requestNotifyMe(activity.astrologerId)
            }
        }

        fun showPersonalConsultationSheet(activity: AstrologerDetailsActivity) {
            // Built anew on each call and not cancelable, so only the close icon or an action
            // dismisses it. Non-rupee screens show only the video packages. The adapters are
            // stored on the activity so selectPcPrice can refresh them.
            val sheet = BottomSheetDialog(activity.mContext!!)
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE)
            sheet.setCancelable(false)
            sheet.window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
            sheet.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val binding = BottomSheetPersonalConsultationBinding.inflate(LayoutInflater.from(activity.mContext!!))
            sheet.setContentView(binding.root)

            // Personal call prices are only offered for rupee payments
            if (activity.paymentSymbol != "\u20b9") {
                gone(binding.groupPersonalCall)
                visible(binding.groupPersonalVideo)
            } else {
                if (activity.pcCallPriceList.isNotEmpty()) visible(binding.groupPersonalCall) else gone(binding.groupPersonalCall)
                if (activity.pcVideoPriceList.isNotEmpty()) visible(binding.groupPersonalVideo) else gone(binding.groupPersonalVideo)
            }

            activity.setStatusBackground(binding.tvInitiateCall, activity.callStatus, activity.currentStatus)
            activity.setStatusBackground(binding.tvInitiateVideo, activity.videoCallStatus, activity.currentStatus)

            activity.pcCallPriceAdapter = PersonalConsultantAdapter(activity.mContext!!, activity.paymentSymbol, AstrologerCallAction(activity), activity.pcCallPriceList, "call")
            binding.rvCallPrice.adapter = activity.pcCallPriceAdapter

            activity.pcVideoPriceAdapter = PersonalConsultantAdapter(activity.mContext!!, activity.paymentSymbol, AstrologerVideoCallAction(activity), activity.pcVideoPriceList, "video")
            binding.rvVideoPrice.adapter = activity.pcVideoPriceAdapter

            binding.tvInitiateCall.setOnClickListener { initiateCallFromSheet(activity, sheet) }
            binding.tvInitiateVideo.setOnClickListener { initiateVideoFromSheet(activity, sheet) }
            binding.ivClose.setOnClickListener { sheet.dismiss() }
            sheet.show()
        }

        fun toggleInfoPostSection(activity: AstrologerDetailsActivity, checkedId: Int) {
            // Switches only the info and post sections, leaving tvReadMore as it is.
            when (checkedId) {
                R.id.rb_info -> {
                    visible(activity.binding!!.clAstroInfo)
                    gone(activity.binding!!.clAstroPost)
                }

                R.id.rb_post -> {
                    gone(activity.binding!!.clAstroInfo)
                    visible(activity.binding!!.clAstroPost)
                }
            }
        }

        @JvmStatic
        fun hidePersonalConsultation(activity: AstrologerDetailsActivity) {
            // Clears the selection before hiding the card, so a later sheet starts with nothing
            // picked.
            activity.clearPersonalConsultSelection()
            activity.binding.cvPersonalConsultation.gone()
            activity.binding.ivClosePc.gone()
        }

        @JvmStatic
        fun loadAstrologerPhotos(activity: AstrologerDetailsActivity) {
            // Offline shows the no-internet dialog; otherwise the photos request is stored so
            // onStop can cancel it.
            if (!NetworkState.isNetworkAvailable(activity)) {
                AppDialogs.showNoInternetDialog(activity)
                return
            }
            activity.astrologerPhotosCall =
                RetrofitClient.getApi().astrologerPhotos(activity.astrologerId)
            activity.astrologerPhotosCall?.enqueue(AstrologerPhotosCallback(activity))
        }

        @JvmStatic
        fun openPostOrLogin(activity: AstrologerDetailsActivity, position: Int) {
            // Checks login against the "user_id" preference rather than userId; position must
            // index postList.
            val userId = activity.sharedPreferenceUtil.getString("user_id", "")
            if (userId != "") {
                activity.showReportDialog(activity.postList[position], "Post")
            } else {
                activity.launchLogin()
            }
        }

        @JvmStatic
        fun startChatRequest(activity: AstrologerDetailsActivity) {
            // getChatEligibility is read twice; the refusal needs its first value false and its
            // second equal to this astrologer, so being queued with another astrologer does not
            // block the order.
            if (!activity.getChatEligibility().first && activity.astrologerId == activity.getChatEligibility().second) {
                activity.showToast(
                    activity.getString(R.string.you_are_already_in_queue_please_wait_for_the_astrologer_s_response),
                    true
                )
                return
            }
            activity.type = 0
            activity.startOrder(activity.chatStatus)
        }

        @JvmStatic
        fun loadAstrologerPosts(activity: AstrologerDetailsActivity) {
            // Requests the first page of ten posts, sent with the user id held at call time.
            if (!NetworkState.isNetworkAvailable(activity)) {
                AppDialogs.showNoInternetDialog(activity)
                return
            }
            activity.astrologerPostCall =
                RetrofitClient.getApi().astrologerPost(activity.astrologerId, activity.userId, 0, 10)
            activity.astrologerPostCall?.enqueue(PostsCallback((activity)))
        }

        @JvmStatic
        fun loadAstrologerReviews(activity: AstrologerDetailsActivity) {
            // Requests the first twenty reviews; the call is stored so onStop can cancel it.
            if (!NetworkState.isNetworkAvailable(activity)) {
                AppDialogs.showNoInternetDialog(activity)
                return
            }
            activity.astrologerReviewsCall =
                RetrofitClient.getApi().astrologerReviews(activity.astrologerId, 0, 20)
            activity.astrologerReviewsCall?.enqueue(ReviewsCallback(activity))
        }

        @JvmStatic
        fun checkBlockStatus(activity: AstrologerDetailsActivity) {
            // The block status request is not kept in a field, so onStop does not cancel it.
            if (!NetworkState.isNetworkAvailable(activity)) {
                AppDialogs.showNoInternetDialog(activity)
                return
            }
            val call =
                RetrofitClient.getApi().blockStatus(
                    activity.sharedPreferenceUtil.getString("token", "").toString(),
                    activity.sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    activity.userId,
                    activity.astrologerId,
                )
            call.enqueue(BlockStatusCallback(activity))
        }

        @JvmStatic
        fun showGiftSheet(activity: AstrologerDetailsActivity, list: ArrayList<GiftsModel.Data>) {
            // Hands the sheet the wallet text in walletBalGiftBs and the currency symbol;
            // GiftSelectionCallback and AstrologerDetailsListener carry the results back to this
            // activity.
            val giftBottomSheet = GiftBottomSheet()
            giftBottomSheet.show(
                activity,
                list,
                activity.walletBalGiftBs,
                GiftSelectionCallback(activity),
                activity.paymentSymbol,
                AstrologerDetailsListener(activity)
            )
        }
    }
}
