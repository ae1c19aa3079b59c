package com.syrevo.app.android.activities

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.singular.sdk.Singular
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.PostAdapter
import com.syrevo.app.android.adapter.ReviewAdapter
import com.syrevo.app.android.databinding.AstroProfileBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.AstrologerPhotosModel
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.NextAvailableModel
import com.syrevo.app.android.model.PersonalConsultant
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.model.Review
import com.syrevo.app.android.model.ReviewModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.GiftBottomSheet
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import java.util.ArrayList
import java.util.WeakHashMap

import org.json.JSONObject

import retrofit2.Call

// Astrologer profile screen: loads the astrologer's details, photos, posts and reviews,
// blocks or follows the astrologer, and updates the status badges, gift selection and order flow.
class AstrologerDetailsActivity : BaseActivity(), PositionListener,
    LoadListener {
    private lateinit var binding: AstroProfileBinding
    private var userId = ""
    private var astrologerId = ""
    private var currentStatus = true
    private var callStatus = true
    private var chatStatus = true
    private var videoCallStatus = true
    private var isAstroBlocked = false
    private var fromChat = false

    private var chatPrice = 0
    private var callPrice = 0
    private var videoCallPrice = 0
    private var emergencyCallPrice = 0

    private var pcCallSelected = false
    private var pcVideoSelected = false

    private var astroName = ""
    private var type = -1
    private var totalBalance = 0.0
    private var coinAmt = 0
    private var followResult = 0
    private lateinit var mContext: Context
    private var postAdapter: PostAdapter? = null
    private var astrologerPostCall: Call<PostListModel>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private var nextAvailableAstroTime: Call<NextAvailableModel>? = null
    private var walletBalGiftBs = ""
    private var reviewAdapter: ReviewAdapter? = null
    private var astrologerReviewsCall: Call<ReviewModel>? = null
    private var followUnfollowCall: Call<FollowUnfollowModel>? = null
    private var astrologerDetailsCall: Call<AstrologerDetailsModel>? = null
    private var astrologerPhotosCall: Call<AstrologerPhotosModel>? = null
    private var postList = ArrayList<PostData>()
    private var reviewList = ArrayList<Review>()
    private var pcCallPriceList = ArrayList<PersonalConsultant>()
    private var pcVideoPriceList = ArrayList<PersonalConsultant>()
    private var allReviewList = ArrayList<Review>()
    private val categoryDataList = ArrayList<GiftsModel.Data>()
    private var orderDeductType = "paid"
    private var giftId = ""
    private var giftImage = ""
    private var giftName = ""
    private var paymentSymbol = ""
    private var waitTime = "0"
    private var activeForUserFirstOrder = false

    fun logAnalyticsEvent(eventName: String) {
        // Tracking and logging share one bundle; before the first details load userId is still "".
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putString("astrologer_id", astrologerId)
        app.trackEvent(bundle, eventName)
        app.logEvent(bundle, eventName)

        // Singular receives the same two ids as the bundle.
        val singularProps =
            JSONObject()
        singularProps.put("user_id", userId)
        singularProps.put("astrologer_id", astrologerId)

        Singular.eventJSON(
            eventName,
            singularProps
        )
    }

    fun loadAstrologerDetails(initialLoad: Boolean, isFromOrder: Boolean) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        // The initial load shows no progress dialog; reloads do.
        if (!initialLoad) {
            showProgressDialog()
        }
        // Reread on every load so a login made since the last load is used in this request.
        userId = sharedPreferenceUtil.getString("user_id", "0").toString()
        astrologerDetailsCall = RetrofitClient.getApi().astrologerDetails(astrologerId, userId)
        astrologerDetailsCall?.enqueue(AstrologerDetailsCallback(this, isFromOrder, initialLoad))
    }

    fun followUnfollow(type: String) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        // Keys are string literals, which stay strongly reachable, so the weak map does not drop
        // entries before the request is built.
        val params =
            WeakHashMap<String, String?>()
        // May be null when no id is saved.
        params["userId"] = sharedPreferenceUtil.getString("user_id", "")
        params["followingUserId"] = astrologerId
        followUnfollowCall = RetrofitClient.getApi().follow_unfollow(
            sharedPreferenceUtil.getString("token", "").toString(), type, params
        )
        followUnfollowCall?.enqueue(FollowUnfollowCallback(this, type))
    }

    fun blockAstrologerWithMessage(message: String, isBlock: Boolean) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        val params =
            WeakHashMap<String, String>()
        params["astroId"] = astrologerId
        // Uses the userId field from the last details load, not a fresh read from preferences.
        params["userId"] = userId
        params["message"] = message
        RetrofitClient.getApi().blockAstrologer(
            sharedPreferenceUtil.getString("token", "").toString(), isBlock, params
        ).enqueue(BlockUnblockCallback(this, message, isBlock))
    }

    /**
     * status false gives grey whatever change is; otherwise change picks green over red.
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

    fun setRedGreyBackground(connectFalse: Boolean, status: TextView) {
        if (connectFalse) status.background = ContextCompat.getDrawable(
            mContext, R.drawable.background_red_rounded
        )
        else status.background = ContextCompat.getDrawable(
            mContext, R.drawable.background_grey_rounded
        )
    }

    /**
     * Only the grey branch shows the count; the red branch never hides it.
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

    fun isUserLoggedIn(): Boolean {
        // "0" is the value loadAstrologerDetails stores when no user id is saved; userId starts as
        // "" until that load runs, and "" passes this check.
        if (userId != "0") {
            return true
        }
        launchLogin()
        return false
    }

    fun updateStatusIndicator(
        statusCheck: Boolean,
        statusImg: TextView,
        statusTxt: TextView,
    ) {
        // Online clears and hides the text while keeping its space in the layout; offline shows
        // whatever text it already had.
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
     * Clears both price lists and both flags, so neither consultation type stays selected.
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
     * Maps type to price and order kind: 0 chat, 1 call, 2 videocall, 3 emergencyCall; any other
     * value, including the initial -1, falls back to call.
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

        // Stored before the login check, so the flag is written even when the user is sent to
        // login instead.
        if (activeForUserFirstOrder) {
            sharedPreferenceUtil.putBoolean("first_order_active", true)
            sharedPreferenceUtil.commit()
        } else {
            sharedPreferenceUtil.putBoolean("first_order_active", false)
            sharedPreferenceUtil.commit()
        }

        // Nothing below runs for a logged-out user; isUserLoggedIn has already launched login.
        val loginCheck = isUserLoggedIn()
        if (loginCheck) {
            // Saves the astrologer id, price and source screen for the order flow that follows.
            sharedPreferenceUtil.putString("astrologer_id", astrologerId)
            sharedPreferenceUtil.putInt("astrologer_price_int", astrologerPrice)
            sharedPreferenceUtil.putString("astrologer_screen","AstrologerDetail")
            sharedPreferenceUtil.commit()
            // Only "paid" reaches the wallet check; any other deduct type goes to the request
            // dialog, and only for chat or call.
            when (orderDeductType) {
                "paid" -> {
                    when (orderType) {
                        "videocall" -> {
                            // Passing isFromButton as orderAgain means an offline astrologer gets
                            // the busy dialog when it is true and the offline dialog when it is
                            // false.
                            val isAvailableCheck = checkAvailabilityForCall(orderType, isFromButton)
                            if (isAvailableCheck) {
                                var isAvailable = true
                                // Even when online, isFromButton false shows the offline dialog
                                // and no video call starts.
                                if (!isFromButton) {
                                    AppDialogs.showOfflineDialog(this, orderType)
                                    isAvailable = false
                                }
                                if (isAvailable) {
                                    startVideoCall(
                                        orderType,
                                        orderFlag()
                                    )
                                }
                            }
                        }
                        else -> {
                            // Unlike video calls, availability here is passed on as a flag and not
                            // checked first.
                            val isAvailableCheck1 = currentStatus && isFromButton
                            checkWalletBalance(
                                astrologerPrice,
                                waitTime.toInt() / 60,
                                isAvailableCheck1,
                                orderFlag(),
                                orderType
                            )
                        }
                    }
                }
                else -> {
                    // videocall and emergencyCall do nothing on this branch.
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

    companion object {
        /**
         * Companion helpers take the activity as a parameter and can reach its private fields.
         */
        @JvmStatic
        fun hidePersonalConsultation(activity: AstrologerDetailsActivity) {
            // Selection is cleared before hiding, so a hidden panel keeps no selected price.
            activity.clearPersonalConsultSelection()
            activity.binding.cvPersonalConsultation.gone()
            activity.binding.ivClosePc.gone()
        }

        @JvmStatic
        fun loadAstrologerPhotos(activity: AstrologerDetailsActivity) {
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
            // Here a missing id reads as "", not "0" as in loadAstrologerDetails.
            val userId = activity.sharedPreferenceUtil.getString("user_id", "")
            if (userId != "") {
                // position must be a valid index into postList.
                activity.openPost(activity.postList[position], "Post")
            } else {
                activity.launchLogin()
            }
        }

        @JvmStatic
        fun startChatRequest(activity: AstrologerDetailsActivity) {
            // Blocks only when chat is not eligible and the pending request is for this
            // astrologer; a queue for another astrologer does not stop this one.
            if (!activity.chatEligibility.first && activity.astrologerId == activity.chatEligibility.second) {
                activity.showToast(
                    activity.getString(R.string.you_are_already_in_queue_please_wait_for_the_astrologer_s_response),
                    true
                )
                return
            }
            // startOrder reads type, so it must be set first.
            activity.type = 0
            // chatStatus is passed as isFromButton, which decides the availability flag given to
            // checkWalletBalance.
            activity.startOrder(activity.chatStatus)
        }

        @JvmStatic
        fun loadAstrologerPosts(activity: AstrologerDetailsActivity) {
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
            // Not kept in a field, unlike the other requests.
            call.enqueue(BlockStatusCallback(activity))
        }

        @JvmStatic
        fun showGiftSheet(activity: AstrologerDetailsActivity, list: ArrayList<GiftsModel.Data>) {
            val giftBottomSheet = GiftBottomSheet()
            // The gift sheet gets the wallet balance string and currency symbol as they stand at
            // this moment.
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
