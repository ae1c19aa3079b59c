package com.syrevo.app.android.live.fragment

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.GiftCategoryAdapter
import com.syrevo.app.android.live.pojo.GiftsAnimMessage
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.live.pojo.UserInfoMessage
import com.syrevo.app.android.live.settings.Configuration
import com.syrevo.app.android.model.BlockedUserModel
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.Constants
import com.syrevo.app.android.utilities.DialogBoxErrorJ
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlin.jvm.internal.Ref
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewChatFragment : Fragment() {
    private var dataRef: DatabaseReference? = null

    private var viewKonfetti: KonfettiView? = null
    private var mFirebaseDatabaseReference: DatabaseReference? = null

    private val REF_LIVE_CHAT_MSGS: String

    private val EMPTY: String
    private var sessionIdTxt: String? = ""

    private var childRoomTxt: String? = ""

    private val categoryDataList: ArrayList<GiftsModel.Data> = ArrayList()
    private var giftCategoryAdapter: GiftCategoryAdapter? = null

    var txt_coi: TextView? = null

    private var input: TextView? = null

    private var inputDialogSheet: BottomSheetDialog? = null

    private var accessToken: String? = null

    private var liveStreamSessonId: String? = null

    private var pager_product_category: ViewPager? = null

    private lateinit var dots_indicator_category: DotsIndicator

    private    var ctx: Context? = null
    var liveActivity: NewLiveActivity? = null
    var sharedPreferences: SharedPreferenceUtil?=null

    private var newGiftCount = 0

    private var astrologerID: String? = ""

    var mFirebaseUserInfoRef: DatabaseReference? = null

     var mFirebaseUsersCountRef: DatabaseReference? = null

    private var mFirebaseGiftsCountRef: DatabaseReference? = null

    private var mFirebaseGiftsAnimRef: DatabaseReference? = null

    private var walletAmt:Int=0
    private var isSentGift = false

    var userPic: String? = ""
    var userId: String? = ""


    private var giftsList: List<GiftsModel.Data>? = null

    private var isUserBlocked = false

    private var valueEventListener: ValueEventListener? = null


    private fun realTimeUpdate()
    {
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // Reset on every snapshot so that removing a user from the list re-enables input
                // on the next update.
                isUserBlocked=false
                for (snapshot in dataSnapshot.children) {
                    // Every child must deserialize to BlockedUserModel; a null value throws here.
                    var blockedUser = snapshot.getValue(BlockedUserModel::class.java)!!
                    if(blockedUser.userId.equals(userId))
                    {
                        isUserBlocked = true

                        break
                    }
                }

                // A blocked user loses the open input sheet; the field is nulled so a dismissed
                // sheet is not reused.
                if (isUserBlocked) {
                    inputDialogSheet?.dismiss()
                    inputDialogSheet = null

                    input?.isEnabled=false

                } else {
                    isUserBlocked=false
                    input?.isEnabled=true

                }

                // Runs after every change to the list, whether or not this user is blocked.
                getLiveOrdersList()

            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
       // dataRef must be set before this runs. The listener stays registered until removed, so it
       // keeps firing.
       dataRef!!.addValueEventListener(valueEventListener!!)


    }

    /**
     * Show Gifts Animation
     */

    fun startConfetti() {
        val configuration = Configuration()
        val colors: IntArray = intArrayOf(
            Color.parseColor("#ff726d"),
            Color.parseColor("#12bf43"),
            Color.parseColor("#FFD600")
        )

        // Replaces the first colour, so the palette is #f4306d, #12bf43 and #FFD600.
        colors[0] = Color.parseColor("#f4306d")

        // streamFromTop uses ctx!! and the view's width, so it only runs while the fragment is
        // attached.
        if (isAdded) {
            streamFromTop(configuration, colors)
        }
    }


    private fun streamFromTop(config: Configuration, selectedColors: IntArray) {
        // Hearts fall from 50px above the top, at an x from width/2 - 200 to width/2 - 150, e.g.
        // 340 to 390 on a 1080px view. They emit at 2 per second for 1000 ms.
        viewKonfetti!!.build()
            .addColors(*selectedColors)
            .setDirection(60.0, 90.0)
            .setSpeed(config.minSpeed, config.maxSpeed)
            .setFadeOutEnabled(true)
            .setTimeToLive(config.timeToLive)
            .addShapes(
                Shape.DrawableShape(
                    ContextCompat.getDrawable(ctx!!, R.drawable.ic_heart)!!,
                    true
                )
            )
            .addSizes(Size(40, 4.0f), Size(40, 6.0f))
            .setPosition(viewKonfetti!!.width / 2f - 200f, viewKonfetti!!.width / 2f - 150f, -50f, -50f)
            .streamFor(2, 1000L)
    }

    /**
     * Gifts Listing
     */

    private fun giftsListing2() {
        /**
         * Add gift Layout
         */
        pager_product_category?.invisible()
        if (DialogUtil.checkInternetConnection(context)) {
            liveActivity!!.startProgressDialog()
            RetrofitClient.getClient.giftsListing().enqueue(object : Callback<GiftsModel> {
                override fun onResponse(
                    call: Call<GiftsModel>,
                    response: Response<GiftsModel>
                ) {
                    // Wallet balance is read when the response arrives, so a change saved while
                    // the request was in flight still shows; 0 when never stored.
                    walletAmt = sharedPreferences!!.getInt("wallet_balance_key", 0)

                    liveActivity!!.stopProgressDialog()
                    giftsList = response.body()!!.data
                    // Shown with the rupee sign before the number, e.g. 150 becomes "₹150".
                    txt_coi!!.text = "\u20b9" + walletAmt

                    pager_product_category?.visible()

                        categoryDataList.clear()
                        // Each item is copied into a fresh Data with check = false, so every
                        // listing starts with no gift selected.
                        for (i in 0 until response.body()?.data!!.size) {
                            val sample: GiftsModel.Data? = response.body()?.data?.get(i)

                            val data = GiftsModel.Data()
                            data.id = sample?.id
                            data.displayOrder = sample?.displayOrder
                            data.priceInCoins = sample?.priceInCoins
                            data.available = sample?.available
                            data.deleted = sample?.deleted
                            data.createdDate = sample?.createdDate
                            data.updatedDate = sample?.updatedDate
                            data.imageUrl = sample?.imageUrl
                            data.name = sample?.name
                            data.check = false

                            categoryDataList.add(data)
                        }

                        // The shared selection state is cleared before the new adapter is built,
                        // so a previous pick is not carried over.
                        Constants.click = ""
                        Constants.category_ref = ""

                        // requireContext() throws once the fragment is detached, so the pager is
                        // only filled while it is attached.
                        if (isAdded) {
                            giftCategoryAdapter = GiftCategoryAdapter(
                                    requireContext(),
                                    categoryDataList,
                                    this@NewChatFragment
                            )


                            pager_product_category!!.adapter = giftCategoryAdapter
                            dots_indicator_category.setViewPager(pager_product_category!!)
                        }
                }

                override fun onFailure(call: Call<GiftsModel>, t: Throwable) {
                    if (isAdded) {
                        liveActivity!!.stopProgressDialog()
                        DialogBoxErrorJ.showError(liveActivity, t.message)
                    }
                }

            })

        } else {
            DialogBoxErrorJ.noInternetDialogShow(context)
        }
    }

    /**
     * End Session and Leave Session PopUps
     */

    fun endLiveSessionPopUp() {
        DialogBoxErrorJ.showFollowAndLeave(
                activity as NewLiveActivity,
                this@NewChatFragment.getString(R.string.confirm_leave_popup)
        )
    }

    fun endAndLeavePopUp() {
        DialogBoxErrorJ.showLeaveOnly(
                activity as NewLiveActivity,
                this@NewChatFragment.getString(R.string.confirm_leave_popup)
        )
    }

    /**
     * Show Short Toast
     */
    fun showShortToast(msg: String) {
        try {
            if (liveActivity != null && isAdded && msg.isNotEmpty()) {
                Toast.makeText(liveActivity!!, msg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Show Long Toast
     */
    fun showToast(msg: String) {
        try {
            if (liveActivity != null && isAdded && msg.isNotEmpty()) {
                Toast.makeText(liveActivity, msg, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    fun addUserNameInFirebase(userName: String) {
        userPic = sharedPreferences!!.getString("user_image", "")
        if (userPic!!.isEmpty()) {
            userPic = ""
        }

        userId = sharedPreferences!!.getString("user_id", "")
        // With no saved user id, the device id stands in for it.
        if (userId!!.isEmpty()) {
            userId = liveActivity?.deviceUid!!
        }

        // The saved preference is checked again because userId may now hold the device id. A
        // visitor's name goes to a separate key.
        if (sharedPreferences!!.getString("user_id", "") ==null || sharedPreferences!!.getString("user_id", "")!!.isEmpty()) {
            sharedPreferences?.setString("visitor_user_name", userName)
        }else{
            sharedPreferences?.setString("user_name", userName)
        }

        // The path is chat root / room / session prefix joined directly to the session id, e.g.
        // "ab" + "12" gives "ab12". isSentGift is read now, before the gift check below has
        // answered, so this message carries the value set earlier.
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS).child(childRoomTxt!!).child("$sessionIdTxt${liveStreamSessonId!!}").push().setValue(
            NewChatMessage(
                "Logged_IN",
                userName,
                EMPTY,
                isSentGift,
                userId,
                userPic,
                astrologerID,
                EMPTY,
                EMPTY,
                false
            )
        )

        /** Update UserInfo USER COUNT **/

        val mUserCount = Ref.IntRef()
        // The count holder is shared with the listener, which does the read and update.
        mFirebaseUsersCountRef!!.addListenerForSingleValueEvent(UserCountListener(mUserCount,this))

        /** Update Gifts Count **/

        mFirebaseGiftsCountRef!!.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {


                // The count is stored as a string. A missing node counts as 0, and a non-numeric
                // value makes parseInt throw.
                newGiftCount = if (dataSnapshot.exists()) {
                    Integer.parseInt(dataSnapshot.child("giftTotalCount").value.toString())

                } else 0

                // setValue replaces everything under the node, leaving only giftTotalCount.
                val infoValues = java.util.HashMap<String, String>()
                infoValues["giftTotalCount"] = "" + newGiftCount
                mFirebaseGiftsCountRef!!.setValue(infoValues)

            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })

        /** Update UserInfo Data **/
        val userInfoArrayList = ArrayList<UserInfo>()
        val userInfoMessage = UserInfoMessage(
            userInfoArrayList

        )
        mFirebaseUserInfoRef!!.addListenerForSingleValueEvent(UserInfoListener(userInfoMessage,this))

        /** Check whether this user has already sent a gift **/
        mFirebaseGiftsAnimRef!!.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // Stops at this user's first gift. The flag is only ever set to true here, never
                // cleared.
                if (dataSnapshot.exists()) {

                    for (userSnapshot in dataSnapshot.children) {
                        val giftsAnimMessage = userSnapshot.getValue(GiftsAnimMessage::class.java)
                        if (giftsAnimMessage!!.userId.equals(userId)) {
                            isSentGift = true
                            break
                        }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }

        })

        // Writes out the name stored above.
        sharedPreferences?.save()


    }

}
