package com.syrevo.app.android.activities

import android.content.Context
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.adapter.PersonalConsultantAdapter
import com.syrevo.app.android.adapter.PostAdapter
import com.syrevo.app.android.adapter.ReviewAdapter
import com.syrevo.app.android.databinding.AstroProfileBinding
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
import com.syrevo.app.android.utilities.LoadListener
import java.util.Random
import retrofit2.Call

class AstrologerDetailsActivity : BaseActivity(), PositionListener, LoadListener {
    private val ID_HOME = 1
    private val ID_EXPLORE = 2
    private val ID_MESSAGE = 3
    private val ID_NOTIFICATION = 4

    private var mLastClicked: Long = 0
    private var mContext: Context? = null

    private var astrologerDetailsCall: Call<AstrologerDetailsModel>? = null
    private var astrologerStatusCall: Call<AstrologerStatus>? = null
    private var nextAvailableAstroTime: Call<NextAvailableModel>? = null
    private var walletBalanceCall: Call<UserWalletBalance>? = null
    private var astrologerPhotosCall: Call<AstrologerPhotosModel>? = null
    private var followUnfollowCall: Call<FollowUnfollowModel>? = null
    private var astrologerPostCall: Call<PostListModel>? = null
    private var postLikeUnlikeCall: Call<FollowUnfollowModel>? = null
    private var astrologerReviewsCall: Call<ReviewModel>? = null
    private var userId = ""
    private var astrologerId = ""
    private var astroName = ""
    private var astroDesc = ""
    private var astroImage = ""
    private var isCollapsed = true
    private var currentStatus = true
    private var callStatus = true
    private var chatStatus = true
    private var videoCallStatus = true
    private var emergencyCallStatus = true
    private var callPrice = 0
    private var chatPrice = 0
    private var videoCallPrice = 0
    private var emergencyCallPrice = 0
    private var type = -1
    private var fromChat = false
    private var totalBalance = 0.0
    private var walletBalGiftBs = ""
    private var freePrice = ""
    private var miBlock:  MenuItem? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var binding: AstroProfileBinding? = null
    private var postAdapter: PostAdapter? = null
    private var postList: ArrayList<PostData> = ArrayList()
    private var activeForUserFirstOrder = false
    private var pcCallPriceAdapter: PersonalConsultantAdapter? = null
    private var pcVideoPriceAdapter: PersonalConsultantAdapter? = null
    private var pcCallPriceList: ArrayList<PersonalConsultant> = ArrayList()
    private var pcVideoPriceList: ArrayList<PersonalConsultant> = ArrayList()
    private var pcCallSelected = false
    private var pcVideoSelected = false
    private var reviewAdapter: ReviewAdapter? = null
    private var reviewList: ArrayList<Review> = ArrayList()
    private var allReviewList: ArrayList<Review> = ArrayList()
    private var giftCategoryAdapter: GiftListAdapter? = null
    private var tempIncremental = 0
    private var followStatus = false
    private var followResult = 0
    private var broadCastStatus = false
    private var isAstroBlocked = false
    private var giftsList: List<GiftsModel.Data> = ArrayList()
    private val categoryDataList: ArrayList<GiftsModel.Data> = ArrayList()
    private var orderDeductType = "paid"
    private var listType = ""
    private var giftId = ""
    private var giftImage = ""
    private var giftName = ""
    private var paymentSymbol = ""
    private var waitTime = "0"
    private var coinAmt = 0
    private var random = Random()
    /**
     * nextInt(7) gives a value from 0 to 6 inclusive, drawn once when the activity is created.
     */
    private var randomNumber = random.nextInt(7)

    public fun setAstroBlocked(isAstroBlocked: Boolean) {
        this.isAstroBlocked = isAstroBlocked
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
            // Both lists are cleared, not just the one being chosen from. At most one package
            // across call and video is selected at any time.
            for (i in activity.pcCallPriceList.indices) {
                activity.pcCallPriceList[i].selected = false
            }
            for (i in activity.pcVideoPriceList.indices) {
                activity.pcVideoPriceList[i].selected = false
            }
            // Both flags are reset before one is set, so pcCallSelected and pcVideoSelected are
            // never both true.
            activity.pcCallSelected = false
            activity.pcVideoSelected = false
            val consultantId: String
            val price: Int
            val minutes: Int
            // Only the exact string "call" picks the call list. Any other priceType, including a
            // misspelled one, selects from the video list.
            if (priceType == "call") {
                activity.pcCallSelected = true
                // The position must be a valid index in the list named by priceType. Otherwise
                // this throws after both lists and flags have been cleared, so no package is left
                // selected, the adapters are not refreshed and no preference is written.
                activity.pcCallPriceList[position].selected = true
                consultantId = activity.pcCallPriceList[position].id
                // coinsCharge and timeInMinute are converted with toInt(). If a conversion throws,
                // the same cleared-but-unsaved state results.
                price = activity.pcCallPriceList[position].coinsCharge.toInt()
                minutes = activity.pcCallPriceList[position].timeInMinute.toInt()
            } else {
                activity.pcVideoSelected = true
                activity.pcVideoPriceList[position].selected = true
                consultantId = activity.pcVideoPriceList[position].id
                price = activity.pcVideoPriceList[position].coinsCharge.toInt()
                minutes = activity.pcVideoPriceList[position].timeInMinute.toInt()
            }
            // Both adapters are refreshed because deselection touched both lists, not only the one
            // holding the new choice.
            activity.pcCallPriceAdapter?.notifyDataSetChanged()
            activity.pcVideoPriceAdapter?.notifyDataSetChanged()
            // The astrologer id is stored together with the package so the saved price and minutes
            // stay tied to this astrologer.
            activity.sharedPreferenceUtil.putString(
                "astrologer_id",
                activity.astrologerId
            )
            // The price is stored in coins as an Int, and the minutes are the duration bought for
            // that price.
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
            // by a single commit2() call after all of them are put.
            activity.sharedPreferenceUtil.commit2()
        }
    }
}
