package com.syrevo.app.android.live.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.live.AstrologerApplication
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.ChatAdapter
import com.syrevo.app.android.live.pojo.FollowsUserMessage
import com.syrevo.app.android.live.pojo.GiftsAnimMessage
import com.syrevo.app.android.live.pojo.RequestCallInfo
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.live.pojo.UserInfoMessage
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NewChatFragment : Fragment() {

    private var dataRef: DatabaseReference? = null
    private var firebaseDatabase: FirebaseDatabase? = null
    private var voiceCallInitiatedListener: ValueEventListener? = null
    private var voiceInfoUserListener: ValueEventListener? = null
    private var userInfoListener: ValueEventListener? = null
    private var heartListener: ValueEventListener? = null
    private var animGiftsListener: ValueEventListener? = null
    private var followUsersListener: ValueEventListener? = null
    private var countGiftsListener: ValueEventListener? = null
    private var countUserListener: ValueEventListener? = null
    private var callRequestListener: ChildEventListener? = null
    private var sharedPreferences: SharedPreferenceUtil? = null
    private var astrologerID: String? = null
    private var accessToken: String? = null
    private var channelId: String? = null
    private var astroImage: String? = null
    private lateinit var serArr: ArrayList<GiftsAnimMessage>
    private lateinit var userIdArr: ArrayList<String>
    private lateinit var userIdFollowArr: ArrayList<String>
    private lateinit var userFollowArr: ArrayList<FollowsUserMessage>
    private lateinit var REF_BLOCKED_USERS: String

    private var isRequestInitiated: Boolean = false
    internal var mFirebaseHeartsAnimRef: DatabaseReference? = null
    internal var mFirebaseUserInfoRef: DatabaseReference? = null
    private var mFirebaseFollowUsersRef: DatabaseReference? = null
    private var mCallInitiateRef: DatabaseReference? = null
    private var mVoiceCallRef: DatabaseReference? = null
    private var mCallReqRef: DatabaseReference? = null
    private var mFirebaseGiftsAnimRef: DatabaseReference? = null
    internal var mFirebaseUsersCountRef: DatabaseReference? = null
    private var mFirebaseGiftsCountRef: DatabaseReference? = null
    private var listOfMessages: RecyclerView? = null
    private var adapter: ChatAdapter? = null
    private var rlNewMsg: RelativeLayout? = null
    private var liveActivity: NewLiveActivity? = null
    private var astroName: String? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var connectedCount: Int = 0
    private var lastOrderNo: Int = 0
    private var isListScroll: Boolean = false
    private var badWordsList: ArrayList<String>? = null
    private var y: Int = 0

    /**
     * Check for Events
     */
    private fun requestInitiateListener() {
        callRequestListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {
                val message = dataSnapshot.getValue(RequestCallInfo::class.java)
                // Only call messages carrying this fragment's accessToken are acted on; other
                // entries under the same node are ignored.
                if (message!!.accessToken.equals(accessToken)) {
                    // The end-call reset stops the timer, drops its callback, hides it and
                    // re-inits it, then zeroes connectedCount and the current call millis so the
                    // next call starts from zero.
                    if (message.messageText == "KEY_END_CALL_BY_USER") {
                        getLiveActivity()!!.stopCallTimer()
                        getLiveActivity()!!.removeCallTimerCallback()
                        getLiveActivity()!!.rlTimer!!.gone()
                        getLiveActivity()!!.initCallTimer()
                        connectedCount = 0
                        getLiveActivity()!!.setCurrentCallMillis(0)
                    }
                }
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, s: String?) {

            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {

            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, s: String?) {

            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        mCallReqRef!!.addChildEventListener(callRequestListener!!)
    }

    /**
     * Check Astro request call initiated/completed
     */
    private fun voiceCallInitiateListener() {
        voiceCallInitiatedListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    if (snapshot.child("acceptCallRequest").exists()) {
                        val message = snapshot.child("acceptCallRequest").value.toString()
                        // String.toBoolean() is true only for "true", ignoring case; any other
                        // text, including "null" for a missing value, gives false.
                        isRequestInitiated = message.toBoolean()
                        if (astroName != null && astroImage!!.isNotEmpty()) {
                            val msg = if (isRequestInitiated) {
                                "$astroName is available for call"
                            } else {
                                "$astroName has disabled call request"
                            }
                            showShortToast(msg)
                        }
                        voiceUsersInfoListener()
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        mCallInitiateRef!!.addValueEventListener(voiceCallInitiatedListener!!)
    }

    private fun voiceUsersInfoListener() {
        voiceInfoUserListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                getLiveOrdersList()
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        mVoiceCallRef!!.addValueEventListener(voiceInfoUserListener!!)
    }

    /**
     * Followed/Unfollowed Users List Listener
     */
    private fun followUsersListener() {
        followUsersListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A value listener delivers the whole node each time, so both lists are cleared
                // and rebuilt from scratch on every change.
                userFollowArr.clear()
                userIdFollowArr.clear()
                if (snapshot.exists()) {
                    for (snap in snapshot.children) {
                        // Entries missing any of the four fields are skipped instead of being
                        // mapped half-filled.
                        if (snap.child("astroId").exists() && snap.child("follow").exists() &&
                            snap.child("userId").exists() && snap.child("userName").exists()
                        ) {
                            val message = snap.getValue(FollowsUserMessage::class.java)
                            userFollowArr.add(message!!)
                            // userFollowArr keeps unfollow records too; only ids with follow set
                            // are passed to the adapter.
                            if (message.isFollow) {
                                userIdFollowArr.add(message.userId)
                            }
                        }
                    }
                    // The adapter is updated only when at least one user follows.
                    if (userIdFollowArr.size > 0) {
                        adapter!!.initFollowsIdsList(userIdFollowArr)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseFollowUsersRef!!.addValueEventListener(followUsersListener!!)
    }

    private fun userInfoListener() {
        val listInfo: MutableList<UserInfo> = ArrayList()
        val messageListener = UserInfoMessage(listInfo)
        userInfoListener = UserInfoListener(messageListener, this)
        mFirebaseUserInfoRef!!.addValueEventListener(userInfoListener!!)
    }

    private fun heartListener() {
        heartListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    // A missing heartCount becomes the text "null", and toInt() throws on it.
                    val heartCount = dataSnapshot.child("heartCount").value.toString().toInt()
                    // Every value from zero up, including an unchanged count, starts the confetti.
                    if (heartCount >= 0) {
                        // startConfetti is run on the UI thread; when the fragment has no
                        // activity, nothing runs.
                        lifecycleActivity?.runOnUiThread {
                            startConfetti()
                        }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseHeartsAnimRef!!.addValueEventListener(heartListener!!)
    }

    private fun giftsAnimationListener() {
        animGiftsListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                serArr.clear()
                if (snapshot.exists()) {
                    for (snap in snapshot.children) {
                        val message = snap.getValue(GiftsAnimMessage::class.java)
                        serArr.add(message!!)
                        userIdArr.add(message.userId)
                    }
                    if (userIdArr.size > 0) {
                        adapter!!.initIdsList(userIdArr)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseGiftsAnimRef!!.addValueEventListener(animGiftsListener!!)
    }

    /**
     * Gifts Count Listener Call
     */
    private fun fetchGiftCountListener() {
        countGiftsListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val giftCount = snapshot.child("giftTotalCount").value.toString()
                    // Only positive totals are forwarded, so a zero total leaves the count the
                    // activity already shows.
                    if (giftCount.toInt() > 0)
                        getLiveActivity()!!.getGiftCount(giftCount.toInt())
                }
            }

            override fun onCancelled(databaseError: DatabaseError) { }
        }
        mFirebaseGiftsCountRef!!.addValueEventListener(countGiftsListener!!)
    }

    /**
     * Connected/Disconnected Users Counting Listener
     */
    private fun fetchUsersCountListener() {
        countUserListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val totalCount = snapshot.child("totalCount").value.toString()
                    // Unlike the gift count, every total is forwarded, zero included.
                    getLiveActivity()!!.getTotalUsersCount(totalCount.toInt())
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseUsersCountRef!!.addValueEventListener(countUserListener!!)
    }

    private fun shareAppEvent() {
        // Needs an attached activity; the cast does not accept a null application.
        val application = lifecycleActivity?.application as AstrologerApplication
        val bundleFb = Bundle()
        // The same share event goes to both trackers, with the astrologer id as the item id.
        bundleFb.putString("content_type", "live_session")
        bundleFb.putString("item_id", astrologerID)
        application.trackFacebookEvents("share", bundleFb)
        val bundleFirebase = Bundle()
        bundleFirebase.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "live_session")
        bundleFirebase.putString(FirebaseAnalytics.Param.ITEM_ID, astrologerID)
        bundleFirebase.putString(FirebaseAnalytics.Param.METHOD, FirebaseAnalytics.Event.SHARE)
        application.trackFirebaseEvents(FirebaseAnalytics.Event.SHARE, bundleFirebase)
    }

    private fun listScrollListener() {
        listOfMessages?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                y = dy
                // Adds the first visible position to the number of attached rows to find how far
                // down the list is shown. For example, 8 rows attached with the first at position
                // 42 gives 50; with 50 items in the adapter the last one is on screen, so the list
                // counts as at the bottom and the new-message banner is hidden.
                val totalItemCount = mLayoutManager!!.childCount + mLayoutManager!!.findFirstVisibleItemPosition()
                if (totalItemCount >= mLayoutManager!!.itemCount) {
                    isListScroll = false
                    rlNewMsg?.invisible()
                } else {
                    isListScroll = true
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        badWordsList = ArrayList()
        // The asset is read on a single background thread so that file I/O stays off the main
        // thread.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val stream: InputStream? = lifecycleActivity?.assets?.open("bad_words" + ".txt")
                val reader = BufferedReader(
                    InputStreamReader(stream)
                )
                var line: String? = reader.readLine()
                while (line != null) {
                    // Each line of the file becomes one entry, kept exactly as read.
                    badWordsList!!.add(line)
                    line = reader.readLine()
                }
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs on the main looper once reading has ended, whether it succeeded or failed.
            handler.post {
                Timber.e("Bad Words")
            }
        }
    }

    /**
     * Completes the last live call order and deducts its amount.
     */
    fun completeCall(endByAstro: Boolean) {
        // An order number of 0 means no call order exists, so nothing is completed, deducted or
        // logged.
        if (lastOrderNo > 0) {
            completeAndDeductAmount(lastOrderNo.toString(), liveActivity!!.totalSecs, endByAstro)
            // The spend event is logged only after a completion has been requested for a real
            // order.
            addSpendVirtualCurrencyEvent("Live Call Order")
        }
    }

    fun checkUserBlocked() {
        if (sharedPreferences!!.getString("user_id", "") != null || sharedPreferences!!.getString("user_id", "")!!.isNotEmpty()) {
            // retrieve blocked list from realtime database
            dataRef = firebaseDatabase?.getReference(REF_BLOCKED_USERS)!!.child(channelId!!)
            realTimeUpdate()
        }
    }

}
