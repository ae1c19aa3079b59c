package com.syrevo.app.android.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.PersonalConsultantAdapter
import com.syrevo.app.android.databinding.AstroProfileBinding
import com.syrevo.app.android.databinding.BottomSheetPersonalConsultationBinding
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.PersonalConsultant
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import org.json.JSONObject

class AstrologerDetailsActivity : BaseActivity(),
    com.syrevo.app.android.interfaces.ActivityCallback,
    com.syrevo.app.android.utilities.DialogCallback {
    private var miBlock: MenuItem? = null
    private var totalBalance = 0.0
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Shared by toggleFollow (500 ms gate) and openAllLives (2000 ms gate). A follow tap at t=0
     * makes an open-lives tap at t=1500 be ignored.
     */
    private var mLastClicked: Long = 0
    private var followStatus = false
    private var followResult = 0
    private var isAstroBlocked = false
    private var pcCallSelected = false
    private var activeForUserFirstOrder: Boolean = false
    private var pcVideoSelected = false
    private var pcCallPriceAdapter: PersonalConsultantAdapter? = null
    private var pcVideoPriceAdapter: PersonalConsultantAdapter? = null
    private var binding: AstroProfileBinding? = null

    private var fromChat = false
    private var mContext: Context? = null
    private var paymentSymbol: String = ""
    /**
     * Forwarded as is to AllLivesActivity.
     */
    private var orderDeductType: String = "paid"
    private var giftId: String = ""
    /**
     * The helpers take the activity explicitly and read or write its private state. They must run
     * on the main thread while the activity is alive, because they touch views.
     */
    companion object {
        fun markFollowResultOk(activity: AstrologerDetailsActivity) {
            activity.followResult = 1
        }

        fun setFollowStatus(activity: AstrologerDetailsActivity, followStatus: Boolean) {
            activity.followStatus = followStatus
        }

        fun setGiftsList(activity: AstrologerDetailsActivity, giftsList: MutableList<GiftsModel.Data>) {
            activity.giftsList = giftsList
        }

        fun updateBlockMenuTitle(activity: AstrologerDetailsActivity) {
            // Returns without change until the menu item exists.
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
            if (!activity.pcCallSelected) {
                activity.showLongToast(activity.getString(R.string.please_select_duration))
                return
            }
            // The offline dialog appears only when the availability check passes but callStatus is
            // false.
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
                        activity.type = 1
                    }
                } else {
                    AppDialogs.showOfflineDialog(activity, "call")
                }
            }
            // Runs whenever a duration was picked, even if the astrologer is unavailable or the
            // user is logged out. Each opening of the sheet starts with no selection.
            activity.clearPersonalConsultSelection()
            sheet.dismiss()
        }

        fun fetchGiftsList(activity: AstrologerDetailsActivity) {
            // Cleared before the network check, so a stale gift choice is dropped even when
            // offline.
            activity.giftId = ""
            if (!NetworkState.isNetworkAvailable(activity)) {
                AppDialogs.showNoInternetDialog(activity.mContext!!)
                return
            }
            // Showing a dialog on a finishing activity would fail, so the progress step is skipped
            // then. The request is still sent.
            if (!activity.isFinishing) activity.showProgressDialog()
            RetrofitClient.createApi().giftsListing().enqueue(GiftsCallback(activity))
        }

        /**
         * The small title and avatar show only when the bar is fully collapsed. With
         * totalScrollRange 400, an offset of -400 gives diff 0, while -399 gives -1 and keeps the
         * large title.
         */
        fun onAppBarOffsetChanged(activity: AstrologerDetailsActivity, appBarLayout: AppBarLayout, verticalOffset: Int) {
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
            if (!activity.isUserLoggedIn()) return

            val firstOrder = activity.sharedPreferenceUtil!!.getBoolean("first_order", false)
            // The first-order alert wins over the second-order one. Both need
            // activeForUserFirstOrder.
            if (firstOrder == true && activity.activeForUserFirstOrder) {
                AppDialogs.showOrderAlert(activity.mContext!!, "firstOrder", RefreshAstrologerAction(activity))
                return
            }
            val secondOrder = activity.sharedPreferenceUtil!!.getBoolean("second_order", false)
            if (secondOrder == true && activity.activeForUserFirstOrder) {
                AppDialogs.showOrderAlert(activity.mContext!!, "secondOrder", RefreshAstrologerDetailsAction(activity))
                return
            }

            // The wallet is fetched only when no order alert was shown.
            activity.fetchWalletBalance2()
        }

        fun shareProfile(activity: AstrologerDetailsActivity) {
            activity.showGenericError()
            val event1 = Bundle().apply {
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "astrologer_profile")
                putString("astrologer_id", activity.astrologerId)
            }
            // The same share is reported twice, through trackEvent and logEvent. The second copy
            // also carries the method.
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
            com.singular.sdk.a.b("share", properties)
        }

        fun updateReadMoreVisibility(activity: AstrologerDetailsActivity) {
            // The 3 here must match the collapsed maxLines in toggleDescriptionExpanded, or the
            // link shows for text that is not cut.
            if (activity.binding!!.tvAstroDesc.lineCount > 3) {
                visible(activity.binding!!.tvReadMore)
            } else {
                gone(activity.binding!!.tvReadMore)
            }
        }

        fun selectAudioCall(activity: AstrologerDetailsActivity) {
            activity.type = 1
            activity.startOrder(activity.callStatus)
        }

        fun initiateVideoFromSheet(activity: AstrologerDetailsActivity, sheet: BottomSheetDialog) {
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

        /**
         * Taps within 500 ms of the last stamp are dropped. The stamp is set before the login
         * check, so a logged-out tap still starts the wait.
         */
        fun toggleFollow(activity: AstrologerDetailsActivity) {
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
            if (activity.isCollapsed) {
                activity.binding!!.tvAstroDesc.maxLines = Int.MAX_VALUE
                activity.binding!!.tvAstroDesc.ellipsize = null
                activity.binding!!.tvReadMore.text = activity.resources.getString(R.string.read_less)
            } else {
                // Collapsed form: 3 lines ending in an ellipsis.
                activity.binding!!.tvAstroDesc.maxLines = 3
                activity.binding!!.tvAstroDesc.ellipsize = TextUtils.TruncateAt.END
                activity.binding!!.tvReadMore.text = activity.resources.getString(R.string.read_more)
            }
            // Flipped after the views are updated, so isCollapsed describes the state just shown.
            activity.isCollapsed = !activity.isCollapsed
        }

        fun handleBack(activity: AstrologerDetailsActivity) {
            if (activity.fromChat) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            } else {
                // As the task root there is no caller, so the task is removed and no result is
                // set.
                if (activity.isTaskRoot) activity.finishAndRemoveTask() else {
                    // 3 = expanded: hide the sheet (5) instead of leaving the screen
                    if (activity.bottomSheetBehavior == null || activity.bottomSheetBehavior!!.state != 3) {
                        val intent = Intent()
                        // The result code is 0 unless markFollowResultOk ran, in which case it is
                        // 1. Callers must test for 1, not for RESULT_OK (-1).
                        activity.setResult(activity.followResult, intent)
                        activity.finish()
                    } else {
                        activity.bottomSheetBehavior?.state = 5
                    }
                }
            }
        }

        fun openAllLives(activity: AstrologerDetailsActivity) {
            if (System.currentTimeMillis() - activity.mLastClicked < 2000) return
            activity.mLastClicked = System.currentTimeMillis()
            activity.startActivity(Intent(activity.mContext!!, AllLivesActivity::class.java).putExtra("astrologerId", activity.astrologerId).putExtra("orderDeductType", activity.orderDeductType))
        }

        fun refreshProfile(activity: AstrologerDetailsActivity) {
            if (!NetworkState.isNetworkAvailable(activity)) {
                // The swipe spinner has to be stopped here, since no load runs to end it.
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
            // With no astrologer id loaded yet, the tap does nothing.
            if (activity.astrologerId != "") {
                activity.logAnalyticsEvent("notify_me")
                activity.requestNotifyMe(activity.astrologerId)
            }
        }

        fun showPersonalConsultationSheet(activity: AstrologerDetailsActivity) {
            val sheet = BottomSheetDialog(activity.mContext!!)
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so only the close button or an initiate button dismisses the sheet.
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

            activity.updateProfileButtonState(binding.tvInitiateCall, activity.callStatus, activity.currentStatus)
            activity.updateProfileButtonState(binding.tvInitiateVideo, activity.videoCallStatus, activity.currentStatus)

            // New adapters are built on every opening. The fields always point at the sheet shown
            // last.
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
            // Any other checked id leaves both sections as they are.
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
    }
    private var astrologerId = ""
    private var astroDesc = ""
    private var isCollapsed = true
    private var currentStatus = true
    private var callStatus = true
    private var videoCallStatus = true
    private var emergencyCallStatus = true
    /**
     * -1 means no order kind chosen. The selectors set 1 for audio call, 2 for video call and 3
     * for emergency call.
     */
    private var type = -1
    private var walletBalGiftBs = ""
    private var pcCallPriceList: ArrayList<PersonalConsultant> = ArrayList()
    private var pcVideoPriceList: ArrayList<PersonalConsultant> = ArrayList()

    private var giftsList: MutableList<GiftsModel.Data> = ArrayList()
}
