/*
 * Runs the home screen. It loads live sessions, banners, recommended and selected astrologers,
 * testimonials, news and the spin-wheel timer through HomeViewModel, and shows them in three
 * RecyclerViews. onViewCreated builds the adapters and wires handler classes from this package as
 * click and result callbacks, then calls setHomeBanner and loadHomeData, which register LiveData
 * observers and fire the requests. A tap on an astrologer card writes that astrologer into
 * SharedPreferences before the host BaseActivity checks the wallet or opens login. Live previews
 * use the app's RTC engine: joinLiveChannel sets it up and runs a rejoin loop, and the engine
 * callbacks move currentPosition and lastPosition through liveSessionList until onPause cancels
 * the loop.
 */
package com.syrevo.app.android.ui.fragment.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.extensions.errorLog
import com.library.extensions.gone
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.CheckKundliActivity
import com.syrevo.app.android.activities.FreeOrderActivity
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.OnlinePujaActivity
import com.syrevo.app.android.activities.ReferAndEarnActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.activities.UpComingSessionDetails
import com.syrevo.app.android.databinding.FragmentHome2Binding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.liveDarshan.LiveDarshanActivity
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.GameTimeModel
import com.syrevo.app.android.model.ApiBannerModel
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModelData
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.roomDatabase.AppDatabaseProvider
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData
import com.syrevo.app.android.roomDatabase.TestimonialModelsData
import com.syrevo.app.android.spinWheel.LuckyWheelActivity
import com.syrevo.app.android.utilities.ContactMode
import com.syrevo.app.android.utilities.HomeItemType
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.ServiceType
import com.syrevo.app.android.utilities.StatusType
import com.syrevo.app.android.utilities.AppUtils
import android.util.Log
import com.syrevo.app.android.utilities.NetworkState
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.interfaces.Marker
import com.syrevo.app.android.interfaces.Tagged
import com.syrevo.app.android.ui.adapter.AdapterListener
import com.syrevo.app.android.liveAgora.rtc.RtcEventListener
import com.syrevo.app.android.ui.adapter.BannerAdapter
import com.syrevo.app.android.ui.adapter.AbstractListAdapter
import com.syrevo.app.android.ui.adapter.AstrologerAdapter
import com.syrevo.app.android.ui.adapter.SelectedAstrologerAdapter
import com.syrevo.app.android.ui.adapter.LiveSessionAdapter
import com.syrevo.app.android.network.ApiResult
import com.syrevo.app.android.network.DataResult
import com.syrevo.app.android.network.ErrorResult
import com.syrevo.app.android.network.EmptyResult
import com.syrevo.app.android.network.NoContentResult
import com.syrevo.app.android.network.ApiClient
import com.syrevo.app.android.ui.fragment.baseFragment.BooleanNoOpCallback
import com.syrevo.app.android.ui.fragment.baseFragment.FreeChatCategoryCallback
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.BackgroundLauncher

/**
 * Besides being the screen, the fragment is the RTC event listener and the adapter listener, so
 * engine callbacks and adapter events arrive on this instance and read its live-session list and
 * positions.
 */
class HomeFragment2 : BaseFragment(), Marker, AdapterListener, Tagged, RtcEventListener {

    companion object {
        /**
         * The recharge card on top of the home screen. The stored redirection id is used only for
         * logged-in users. Others are sent to login with the login marked pending.
         */
        @JvmStatic
        fun handleFirstBannerRedirect(fragment: HomeFragment2) {
            // A non-empty stored user_id is how every branch in this class decides that a user is
            // logged in.
            if (SharedPreferenceUtil(fragment.mContext as BaseActivity).getString("user_id", "") != "") {
                fragment.handleBannerRedirect(fragment.bannersRedirectionIdFirst)
                return
            }
            // Each login fallback in this class calls resetUpdate before asking the activity to
            // open login.
            BaseActivity.resetUpdate()
            (fragment.mContext as BaseActivity).launchLogin()
        }

        /** The paid puja banner (HomeClickListener kind 0). */
        @JvmStatic
        fun openOnlinePuja(fragment: HomeFragment2, bundle: Bundle) {
            fragment.startActivity(Intent(fragment.mContext, OnlinePujaActivity::class.java))
            // The same event name goes to three sinks: logEvent and trackEvent take the bundle,
            // and sendEvent takes the user id pair.
            fragment.app.logEvent(bundle, "paidPuja_home")
            fragment.app.trackEvent(bundle, "paidPuja_home")
            fragment.app.sendEvent("paidPuja_home", "user_id", fragment.userIdEvent)
        }

        /** The premium kundli banner (HomeClickListener's other kind). */
        @JvmStatic
        fun openWithBundle(fragment: HomeFragment2, bundle: Bundle) {
            val intent = Intent(fragment.mContext, CheckKundliActivity::class.java)
            intent.putExtra("type", "Paid")
            fragment.startActivity(intent)
            fragment.app.logEvent(bundle, "premiumKundli_home")
            fragment.app.trackEvent(bundle, "premiumKundli_home")
            fragment.app.sendEvent("premiumKundli_home", "user_id", fragment.userIdEvent)
        }

        // HomeObserver's kinds: the observers this fragment registers.
        @JvmStatic
        fun onTestimonialsLoaded(fragment: HomeFragment2, list: List<Any>) = fragment.testimonialsObserver.onChanged(list)

        /**
         * Forwards to newsAndBlogsObserver, which removes itself after the first delivery.
         */
        @JvmStatic
        fun onNewsAndBlogsLoaded(fragment: HomeFragment2, list: List<Any>) = fragment.newsAndBlogsObserver.onChanged(list)

        /**
         * Forwards to gamePlayDataObserver, which sets the view model's order dates and the wheel
         * timer.
         */
        @JvmStatic
        fun onGameTimeResponse(fragment: HomeFragment2, result: ApiResult<*>) = fragment.gamePlayDataObserver.onChanged(result)
    }

    /**
     * Set in onCreateView. Reading binding before then, or after the view is gone and the field
     * cleared, throws through the !! below.
     */
    internal var _binding: FragmentHome2Binding? = null
    /** The view binding, while the view exists (the helpers in this package read it). */
    val binding: FragmentHome2Binding
        get() = _binding!!
    /**
     * Holds the coroutine scope that runs the rejoin loop. It is replaced on every join and
     * cancelled on pause, so at most one loop started here is active at a time.
     */
    private var agoraChannelLeaveAndJoinScope: CoroutineScope? = null
    internal var apiBannerAdapter: BannerAdapter? = null
    private var bannerAdapter: AbstractListAdapter? = null
    /**
     * The index in liveSessionList whose video frame is expected next. It is reset to 0 on every
     * join.
     */
    var currentPosition: Int = 0
        private set
    internal var database: AppDatabase? = null
    private var isFromPanel: Boolean = false
    var mContext: Context? = null
    private var mIsLastPage = false
    private var mIsLoading = false
    /**
     * Not read by any code shown here.
     */
    private var pos = 0
    var recommendedListAdapter: AstrologerAdapter? = null
    lateinit var remoteConf: FirebaseRemoteConfig
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null
    var selectedRecommendedListAdapter: SelectedAstrologerAdapter? = null
    /**
     * Counts finished home requests until apiCount is reached, then starts again at zero.
     */
    private var stopProgressCalled: Int = 0
    internal var syrevoLiveAdapter: LiveSessionAdapter? = null
    val homeFragViewModel: HomeViewModel by viewModels()
    var paymentSymbol = ""
        private set
    private var panelAstroId: String = ""
    var rechargeValueSymbol = ""
        private set
    /**
     * Position of the last tapped recommended card. -1 means nothing has been tapped yet, and the
     * status updater skips that case.
     */
    private var recommendedListPosition: Int = -1
    private var selectedListPosition: Int = -1
    /**
     * Mutated in place by the RTC callbacks and by removeLiveSession. The positions above index
     * into this list.
     */
    internal var liveSessionList = ArrayList<LiveSession>()
    internal var upComingliveSessionList = ArrayList<LiveSession>()
    /**
     * Rebuilt on each live-session tap, holding only sessions that carry an Agora token.
     */
    private val liveData = ArrayList<Data>()
    var userId = ""
    internal var userIdEvent = ""
    /**
     * Default id for the recharge banner. It lies outside 1..21, so handleBannerRedirect
     * matches it against the ServiceType values.
     */
    internal var bannersRedirectionIdFirst: Int = 22
    /**
     * The position whose video was shown before currentPosition. onChannelLeft uses it to
     * deactivate that card, and equal values for both fields mark the end of the list.
     */
    private var lastPosition = -1

    /**
     * Removes itself before it acts, so the cached list is applied only once per observation. An
     * empty list leaves the adapter unchanged.
     */
    private val testimonialsObserver = Observer<List<Any>> { list ->
        homeFragViewModel.testimonials.removeObservers(viewLifecycleOwner)
        if (list.isNotEmpty()) {
            recommendedListAdapter?.setTestimonyList(list as ArrayList<TestimonialModelsData>)
        }
    }

    /**
     * Same one-shot pattern as the testimonials observer. The list is cast to the Room entity list
     * type before it reaches the adapter.
     */
    private val newsAndBlogsObserver = Observer<List<Any>> { list ->
        homeFragViewModel.newsAndBlogs.removeObservers(viewLifecycleOwner)
        if (list.isNotEmpty()) {
            recommendedListAdapter?.setNewsAndBlogsList(list as ArrayList<NewsAndBlogsModelData>)
        }
    }

    /**
     * Handles the last-play-time response. Error, empty and no-content results change nothing, so
     * the wheel stays locked until a data result with a server time arrives.
     */
    private val gamePlayDataObserver = Observer<ApiResult<*>> { result ->
        when (result) {
            is DataResult -> {
                val lastOrderTime = (result.data as GameTimeModel?)?.lastOrderTime
                // With no last order the date stays empty. A formatted current date then never
                // matches it, so the wheel counts as not yet played.
                homeFragViewModel.lastOrderDate = if (lastOrderTime != null) {
                    DateFormatter.convertDateFormat(3, lastOrderTime)
                } else {
                    ""
                }
                // The server time both drives the adapter countdown and gives the date that is
                // compared with the last order date.
                if ((result.data as GameTimeModel?)?.currentServerTime != null) {
                    homeFragViewModel.currentServerTime =
                        (result.data as GameTimeModel).currentServerTime ?: ""
                    homeFragViewModel.currentOrderDate =
                        DateFormatter.convertDateFormat(3, homeFragViewModel.currentServerTime)
                    // The wheel was already played today when both dates match.
                    if (homeFragViewModel.currentOrderDate == homeFragViewModel.lastOrderDate) {
                        recommendedListAdapter?.updateServerTimeAndTimer(homeFragViewModel.currentServerTime, true)
                    } else {
                        recommendedListAdapter?.updateServerTimeAndTimer(homeFragViewModel.currentServerTime, false)
                    }
                    // The wheel can be opened once the server time has arrived (the spin-wheel tap
                    // requires this flag; it was cleared here, which left the wheel unreachable).
                    homeFragViewModel.spinWheelActive = true
                    return@Observer
                }
                // Reached when the response has no server time. The timer gets the previously
                // stored server time, the wheel is marked not played, and spinWheelActive keeps
                // its old value.
                recommendedListAdapter?.updateServerTimeAndTimer(homeFragViewModel.currentServerTime, false)
            }
            is ErrorResult -> {}
            is EmptyResult -> {}
            is NoContentResult -> {}
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created.
     * A won spin (extra "success") refreshes the wallet through HomeFragmentCallbacks.
     */
    private var spinWheelRestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeFragmentCallbacks(this) as ActivityResultCallback<ActivityResult>)

    /**
     * The number of stopProgress calls needed before the loader is hidden.
     */
    private var apiCount = 2

    /**
     * Opens a tapped live card. Out-of-range positions are only logged, and an empty list does
     * nothing.
     */
    internal fun openLiveSession(position: Int) {
        if (liveSessionList.size > 0) {
            if (position >= 0 && position < liveSessionList.size) {
                // The list is cleared before the debounce check, so a tap ignored by the debounce
                // still empties it.
                liveData.clear()
                // Ignore taps repeated within two seconds.
                if (System.currentTimeMillis() - AppDialogs.getLastClickedTime() >= 2000L) {
                    AppDialogs.setLastClickedTime(System.currentTimeMillis())
                    // A session with a token is live and opens the player. One without a token is
                    // treated as upcoming and opens its details screen.
                    if (liveSessionList[position].astrologerAgoraToken != null) {
                        for (session in liveSessionList) {
                            if (session.astrologerAgoraToken != null) {
                                val data = Data(
                                    session.astroImageUrl ?: "",
                                    session.astrogyanName,
                                    session.astrologerAgoraToken,
                                    session.astrologerId,
                                    session.channelName,
                                    session.liveStreamSessonId,
                                    session.liveTitle,
                                    "",
                                    "",
                                    session.liveStreamSessonCreatedDate
                                )
                                liveData.add(data)
                            }
                        }
                        // The home preview leaves its channel before the player screen starts, so
                        // the engine is free for that screen.
                        app.getRtcEngine()?.leaveChannel()
                        val intent = Intent(mContext, NewLiveActivity::class.java)
                        intent.putExtra("pojo_data_list", liveData)
                        // This is the position in liveSessionList, while the extra list holds only
                        // the sessions that have tokens.
                        intent.putExtra("pojo_data_list_position", position)
                        startActivity(intent)
                        return
                    }
                    val intent = Intent(mContext, UpComingSessionDetails::class.java)
                    intent.putExtra("upcoming_session_data", liveSessionList[position])
                    startActivity(intent)
                    return
                }
            } else {
                Log.d("liveAdapterOnClick", position.toString())
            }
        }
    }

    /**
     * Starts the live previews. It creates the engine if none exists, sets it to receive video
     * only, registers this fragment for events, and starts AgoraRejoinLoop in a fresh main-thread
     * scope.
     */
    internal fun joinLiveChannel() {
        if (app.getRtcEngine() == null) {
            app.initRtcEngine()
        }
        // Resetting both indices makes the next decoded frame belong to the first session.
        lastPosition = -1
        currentPosition = 0
        // The old loop is cancelled before the new scope is created, so two loops never run side
        // by side.
        agoraChannelLeaveAndJoinScope?.cancel()
        // Join as an audience member that only receives video.
        app.getRtcEngine()?.setChannelProfile(1)
        val options = ClientRoleOptions()
        options.audienceLatencyLevel = 1
        app.getRtcEngine()?.setClientRole(2, options)
        app.getRtcEngine()?.setAudioProfile(3, 5)
        app.getRtcEngine()?.enableLocalAudio(false)
        app.getRtcEngine()?.enableLocalVideo(false)
        app.getRtcEngine()?.disableAudio()
        app.getRtcEngine()?.enableVideo()
        ApplicationClass.setStreamMode(1)
        agoraChannelLeaveAndJoinScope = CoroutineScope(Dispatchers.Main)
        // Pairs with clearEventHandler in onPause. Without it the frame and leave callbacks below
        // would not arrive.
        app.addEventHandler(this)
        agoraChannelLeaveAndJoinScope?.launch { AgoraRejoinLoop(this@HomeFragment2).run(this) }
    }

    /**
     * Handles a recommended-card action. It remembers the position for a later status update and
     * makes this fragment the activity's click listener, then stores the astrologer in preferences
     * before dispatching on the contact mode.
     */
    internal fun handleAstrologerAction(position: Int, data: AstrologerData, action: ContactMode) {
        recommendedListPosition = position
        (mContext as BaseActivity).setOnItemClickListenerNew(this)
        // The first-order flag is written on every tap, so it always reflects the last astrologer
        // chosen. A null value counts as false.
        if (data.activeForUserFirstOrder == true) {
            sharedPreferenceUtil.putBoolean("first_order_active", true)
            sharedPreferenceUtil.save()
        } else {
            sharedPreferenceUtil.putBoolean("first_order_active", false)
            sharedPreferenceUtil.save()
        }
        when (action) {
            ContactMode.CALL -> {
                sharedPreferenceUtil.putString("astrologer_id", data.id.toString())
                sharedPreferenceUtil.putString("astrologer_name", data.firstName ?: "")
                sharedPreferenceUtil.putString("astro_uuid_api", data.astrologerUuid.toString())
                sharedPreferenceUtil.putInt("astrologer_price_int", data.callPrice?.toInt() ?: 0)
                if (data.imageUrl != null) {
                    sharedPreferenceUtil.putString("astrologer_image", data.imageUrl ?: "")
                } else {
                    sharedPreferenceUtil.putString("astrologer_image", "")
                }
                sharedPreferenceUtil.save()
                // Without a stored user id the astrologer is still saved, and the user is sent to
                // login instead of the wallet check.
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    saveAstrologerTag(data.astrologerTag ?: "")
                    (mContext as BaseActivity).checkWalletBalance(
                        data.callPrice?.toInt() ?: 0,
                        (data.busyTime ?: "0").toInt() / 60,
                        (data.call ?: false) && (data.currentStatus ?: false),
                        false,
                        "call"
                    )
                    return
                }
                BaseActivity.resetUpdate()
                (mContext as BaseActivity).launchLogin()
            }
            ContactMode.CHAT -> {
                // The pair's first value says whether a chat may start, and its second value is
                // the astrologer already queued.
                val queueStatus = (mContext as BaseActivity).getChatEligibility()
                // Stops only when the queue blocks this same astrologer. This happens before the
                // preferences are written, so the stored astrologer stays the queued one.
                if (!queueStatus.first && queueStatus.second == data.id.toString()) {
                    showToast(
                        getString(R.string.you_are_already_in_queue_please_wait_for_the_astrologer_s_response)
                    )
                    return
                }
                sharedPreferenceUtil.putString("astrologer_id", data.id.toString())
                sharedPreferenceUtil.putString("astrologer_name", data.firstName ?: "")
                sharedPreferenceUtil.putString("astro_uuid_api", data.astrologerUuid.toString())
                sharedPreferenceUtil.putInt("astrologer_price_int", data.price?.toInt() ?: 0)
                if (data.imageUrl != null) {
                    sharedPreferenceUtil.putString("astrologer_image", data.imageUrl ?: "")
                } else {
                    sharedPreferenceUtil.putString("astrologer_image", "")
                }
                sharedPreferenceUtil.save()
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    saveAstrologerTag(data.astrologerTag ?: "")
                    (mContext as BaseActivity).checkWalletBalance(
                        data.price?.toInt() ?: 0,
                        (data.busyTime ?: "0").toInt() / 60,
                        (data.chat ?: false) && (data.currentStatus ?: false),
                        false,
                        "chat"
                    )
                    return
                }
                BaseActivity.resetUpdate()
                (mContext as BaseActivity).launchLogin()
            }
            ContactMode.VIDEO -> {
                // An offline astrologer gets the busy dialog and the preferences are left
                // untouched.
                if (data.currentStatus == true) {
                    sharedPreferenceUtil.putString("astrologer_id", data.id.toString())
                    sharedPreferenceUtil.putString("astrologer_name", data.firstName ?: "")
                    sharedPreferenceUtil.putString("astro_uuid_api", data.astrologerUuid.toString())
                    sharedPreferenceUtil.putInt("astrologer_price_int", data.videoCallPrice?.toInt() ?: 0)
                    if (data.imageUrl != null) {
                        sharedPreferenceUtil.putString("astrologer_image", data.imageUrl ?: "")
                    } else {
                        sharedPreferenceUtil.putString("astrologer_image", "")
                    }
                    sharedPreferenceUtil.save()
                    // The astrologer is already saved before this check, so the offline dialog
                    // path still replaces the stored astrologer. A logged-in user goes straight to
                    // startVideoCall with no wallet check.
                    if (data.videoCall == true) {
                        if (sharedPreferenceUtil.getString("user_id", "") != "") {
                            saveAstrologerTag(data.astrologerTag ?: "")
                            (mContext as BaseActivity).startVideoCall("videocall", false)
                            return
                        }
                        BaseActivity.resetUpdate()
                        (mContext as BaseActivity).launchLogin()
                        return
                    }
                    AppDialogs.showOfflineDialog(mContext, "videocall")
                    return
                }
                AppDialogs.showBusyDialog(mContext, "videocall", "")
            }
            ContactMode.DETAIL -> {
                // Only the name is used as a fallback; the title-casing applies to the "Unknown"
                // literal alone, because the elvis operator binds to the lambda call's receiver.
                sharedPreferenceUtil.putString(
                    "astrologer_name",
                    data.firstName ?: "Unknown".replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                )
                // The price must be non-null here, or the !! throws. astrologer_id is not written
                // in this branch; the id travels in the intent instead.
                sharedPreferenceUtil.putInt("astrologer_price_int", data.price!!.toInt())
                if (data.imageUrl != null) {
                    sharedPreferenceUtil.putString("astrologer_image", data.imageUrl)
                } else {
                    sharedPreferenceUtil.putString("astrologer_image", "")
                }
                sharedPreferenceUtil.save()
                val intent = Intent(context, AstrologerDetailsActivity::class.java)
                intent.putExtra("astrologerId", data.id.toString())
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    /**
     * Handles the home grid's fixed items. Types not listed below do nothing.
     */
    internal fun handleHomeBannerAction(type: HomeItemType, value: String?) {
        when (type) {
            HomeItemType.REFER_AND_EARN -> {
                if (SharedPreferenceUtil(mContext as BaseActivity).getString("user_id", "").toString().length > 0) {
                    startActivity(Intent(mContext, LiveDarshanActivity::class.java))
                    return
                }
                BaseActivity.resetUpdate()
                (mContext as BaseActivity).launchLogin()
            }
            HomeItemType.SPIN_WIN -> {
                if (SharedPreferenceUtil(mContext as BaseActivity).getString("user_id", "").toString().length > 0) {
                    // The wheel opens only when today differs from the last play date and a server
                    // time has enabled it.
                    if (homeFragViewModel.currentOrderDate != homeFragViewModel.lastOrderDate &&
                        homeFragViewModel.spinWheelActive
                    ) {
                        val intent = Intent(mContext, LuckyWheelActivity::class.java)
                        spinWheelRestLauncher.launch(intent)
                        // Clearing the flag right after launch stops a second tap from opening
                        // another wheel before the result returns.
                        homeFragViewModel.spinWheelActive = false
                        userIdEvent = if (userId.isEmpty()) "Visitor" else userId
                        val bundle = Bundle()
                        bundle.putString("user_id", userIdEvent)
                        app.logEvent(bundle, "spin_wheel_sessionStart")
                        app.trackEvent(bundle, "spin_wheel_sessionStart")
                        app.sendEvent("spin_wheel_sessionStart", "user_id", userIdEvent)
                    }
                    return
                }
                BaseActivity.resetUpdate()
                (mContext as BaseActivity).launchLogin()
            }
            HomeItemType.BLOG_NEWS -> {
                AppUtils.openUrl(mContext as BaseActivity, value.toString())
            }
            else -> {
            }
        }
    }

    /**
     * Handles a tap in the selected list, which always starts the chat flow. The position is kept
     * for updateSelectedAstrologerStatus.
     */
    internal fun handleSelectedAstrologerClick(
        position: Int,
        data: SelectedRecommendedAstrologersListModelData
    ) {
        selectedListPosition = position
        (mContext as BaseActivity).setSelectedOnItemClickListener(this)
        if (data.isAstrologerActiveForUserFirstOrder == true) {
            sharedPreferenceUtil.putBoolean("first_order_active", true)
            sharedPreferenceUtil.save()
        } else {
            sharedPreferenceUtil.putBoolean("first_order_active", false)
            sharedPreferenceUtil.save()
        }
        sharedPreferenceUtil.putString("astrologer_id", data.astroId.toString())
        sharedPreferenceUtil.putString("astrologer_name", data.firstName ?: "")
        sharedPreferenceUtil.putString("astro_uuid_api", data.astroUuid.toString())
        sharedPreferenceUtil.putInt("astrologer_price_int", data.chatPrice?.toInt() ?: 0)
        if (data.imageUrl != null) {
            sharedPreferenceUtil.putString("astrologer_image", data.imageUrl ?: "")
        } else {
            sharedPreferenceUtil.putString("astrologer_image", "")
        }
        sharedPreferenceUtil.save()
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            // No tag is available for this list, so an empty tag is stored with the same screen
            // label as the recommended list.
            saveAstrologerTag("")
            (mContext as BaseActivity).checkWalletBalance(
                data.chatPrice?.toInt() ?: 0,
                "0".toInt() / 60,
                (data.isChatServiceActive ?: false) && (data.currentStatus ?: false),
                false,
                "chat"
            )
            return
        }
        BaseActivity.resetUpdate()
        (mContext as BaseActivity).launchLogin()
    }

    /**
     * The refresh spinner is stopped at once and does not wait for the reload.
     */
    fun stopSwipeRefreshLoaderAndFetchData() {
        _binding!!.homeSrl.isRefreshing = false
        loadHomeData(true)
    }

    /**
     * Called once per finished request. With apiCount at 2, the first call leaves the counter at
     * 1, and the second reaches 2, resets it to 0 and hides the loader.
     */
    internal fun stopProgress() {
        // Hide the loader once every expected API call has reported back.
        if (++stopProgressCalled >= apiCount) {
            stopProgressCalled = 0
            stopProgressDialog()
        }
    }

    /**
     * Registers observers and fires the home requests. A refresh clears the cached sessions and
     * banners first, and skips the requests that only run on the first load.
     */
    fun loadHomeData(isRefresh: Boolean) {
        if (isRefresh) {
            // The old live-session observer is dropped before the list is cleared, so a second
            // handler is not stacked on the next observe call.
            homeFragViewModel.liveSessionsList.removeObservers(viewLifecycleOwner)
            homeFragViewModel.clearLiveSessions()
            homeFragViewModel.clearBanners()
        }
        // Paging starts again from the first page on every load.
        homeFragViewModel.pageStart = 0
        (context as MainActivity).setBottomNavigationVisible(true)
        observeSelectedRecommendedAstrologers()
        // The result is cast to the live-session type and handled by a new
        // LiveSessionResultHandler for each emission.
        homeFragViewModel.liveSessionsList.observe(viewLifecycleOwner, Observer<Any?> { LiveSessionResultHandler(this).invoke(it as ApiResult<LiveSessionModel>) })
        homeFragViewModel.getLiveSessions()
        homeFragViewModel.bannersList.observe(viewLifecycleOwner, Observer<Any?> { BannerResultHandler(this).invoke(it as ApiResult<ApiBannerModel>) })
        // Here a missing user id defaults to "0", not the empty string used elsewhere, so the
        // banner request always sends a value.
        homeFragViewModel.getBanners(sharedPreferenceUtil.getString("user_id", "0").toString())
        // The spin-wheel card waits for the last play time, fetched once for a signed-in user.
        if (!isRefresh && sharedPreferenceUtil.getString("user_id", "") != "") {
            homeFragViewModel.gamePlayData.observe(viewLifecycleOwner, gamePlayDataObserver)
            homeFragViewModel.getGameLastPlayTime(authToken, sharedPreferenceUtil.getString("user_id", "").toString())
        }
        // Testimonials and news are only requested on the first load. The observers set in
        // onViewCreated take the results.
        if (!isRefresh) {
            homeFragViewModel.testimonialsApi(AppDatabaseProvider.getDatabase(requireContext()))
            homeFragViewModel.newsAndBlogsApi(AppDatabaseProvider.getDatabase(requireContext()))
        }
        observeRecommendedAstrologers()
    }

    /**
     * Marks the last tapped recommended card unavailable. It does nothing when no card was tapped,
     * when the adapter list has since shrunk past that position, or when no status is given.
     */
    fun updateRecommendedAstrologerStatus(status: StatusType?) {
        val position = recommendedListPosition
        if (position >= 0) {
            val size = recommendedListAdapter?.currentList?.size ?: 0
            if (position < size && status != null) {
                recommendedListAdapter?.clearStatus(recommendedListPosition, status)
            }
        }
    }

    /**
     * Routes a banner id. Ids 1 to 21 go to BannerRedirectCoroutine on an IO scope. Any other id
     * is matched against the ServiceType values in order, and an id that matches none does
     * nothing.
     */
    fun handleBannerRedirect(bannerId: Int) {
        when {
            bannerId in 1..21 -> {
                CoroutineScope(Dispatchers.IO).launch { BannerRedirectCoroutine(this@HomeFragment2, bannerId).run() }
            }
            bannerId == ServiceType.RECHARGE.type -> {
                // When no user is logged in, this opens the sign-up screen directly and does not
                // mark a login as pending, unlike the SYREVO_PLUS branch.
                if ((requireContext() as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "") {
                    AppUtils.openRechargeScreen(requireContext(), Intent())
                    return
                }
                startActivity(Intent(requireContext(), LoginSignUpActivity::class.java))
            }
            bannerId == ServiceType.SYREVO_PLUS.type -> {
                if ((requireContext() as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "") {
                    (requireContext() as MainActivity).logClickEvent(userId, "home_syrevo_plus_banner")
                    startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                    return
                }
                BaseActivity.resetUpdate()
                (requireContext() as MainActivity).openLoginScreen()
            }
            // Switches the host's bottom navigation to tab index 1 and logs the click.
            bannerId == ServiceType.CONSULT.type -> {
                (requireContext() as MainActivity).logClickEvent(userId, "home_consult_banner")
                (requireContext() as MainActivity).selectBottomTab(1)
            }
            // Switches to tab index 3 and logs the click.
            bannerId == ServiceType.FREE_SERVICES.type -> {
                (requireContext() as MainActivity).logClickEvent(userId, "home_services_banner")
                (requireContext() as MainActivity).selectBottomTab(3)
            }
            bannerId == ServiceType.POOJA.type -> {
                startActivity(Intent(requireContext(), OnlinePujaActivity::class.java))
            }
            bannerId == ServiceType.PAID_KUNDLI.type -> {
                val intent = Intent(requireContext(), CheckKundliActivity::class.java)
                intent.putExtra("type", "Paid")
                startActivity(intent)
            }
            bannerId == ServiceType.LIVE_DARSHAN.type -> {
                val intent = Intent(requireContext(), LiveDarshanActivity::class.java)
                intent.putExtra("currentScreen", 0)
                startActivity(intent)
            }
            bannerId == ServiceType.REFER_EARN.type -> {
                if ((requireContext() as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "") {
                    startActivity(Intent(requireContext(), ReferAndEarnActivity::class.java))
                    return
                }
                startActivity(Intent(requireContext(), LoginSignUpActivity::class.java))
            }
            // Needs network. The progress dialog starts before the category request, and
            // FreeChatCategoryCallback handles the reply. With no network the dialog is stopped
            // and a no-internet dialog is shown.
            bannerId == ServiceType.FREE_CHAT.type -> {
                if (isAdded || context != null) {
                    if (NetworkState.isNetworkAvailable(ApplicationClass.context)) {
                        startProgressDialog()
                        ApiClient.getApiService().getListCategory()
                            .enqueue(FreeChatCategoryCallback(BooleanNoOpCallback(), this))
                        return
                    }
                    stopProgressDialog()
                    AppDialogs.showNoInternetDialog(ApplicationClass.context)
                }
            }
        }
    }

    /**
     * The observer is added only when the LiveData has none, so repeated loads do not register
     * duplicates. The list request is sent on every call.
     */
    fun observeRecommendedAstrologers() {
        if (!homeFragViewModel.recommendedAstrologersList.hasObservers()) {
            homeFragViewModel.recommendedAstrologersList.observe(
                viewLifecycleOwner,
                AstrologerListCallback(this)
            )
        }
        homeFragViewModel.loadRecommendedAstrologersList()
    }

    /**
     * Removes a finished session card. The range change makes later cards rebind with their new
     * positions, and the section is hidden once the list is empty. An invalid position throws
     * inside the try and is only printed.
     */
    fun removeLiveSession(position: Int) {
        try {
            if (isAdded) {
                liveSessionList.removeAt(position)
                syrevoLiveAdapter!!.notifyItemRemoved(position)
                syrevoLiveAdapter!!.notifyItemRangeChanged(position, liveSessionList.size)
                if (liveSessionList.size == 0) {
                    _binding!!.homeLiveSessionG.gone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both keys are saved together. The screen label is fixed even when the tap came from the
     * selected list.
     */
    fun saveAstrologerTag(tag: String) {
        sharedPreferenceUtil.putString("astrologer_tag", tag)
        sharedPreferenceUtil.putString("astrologer_screen", "RecommendedAstrologer")
        sharedPreferenceUtil.save()
    }

    /**
     * Changes the tapped selected card in place: CURRENT_STATUS clears its online flag and
     * CHAT_STATUS clears chat availability. Any other status only rebinds the card.
     */
    fun updateSelectedAstrologerStatus(status: StatusType?) {
        val position = selectedListPosition
        if (position >= 0) {
            val size = selectedRecommendedListAdapter?.currentList?.size ?: 0
            if (position < size && status != null) {
                val adapter = selectedRecommendedListAdapter
                if (adapter != null) {
                    val listPosition = selectedListPosition
                    when (status) {
                        StatusType.CURRENT_STATUS ->
                            adapter.currentList[listPosition].currentStatus = false
                        StatusType.CHAT_STATUS ->
                            adapter.currentList[listPosition].isChatServiceActive = false
                        else -> {
                        }
                    }
                    adapter.notifyItemChanged(listPosition)
                }
            }
        }
    }

    /**
     * The same guard as the recommended list: one observer at most, with a fresh load on each
     * call.
     */
    fun observeSelectedRecommendedAstrologers() {
        if (!homeFragViewModel.selectedRecommendedAstrologersList.hasObservers()) {
            homeFragViewModel.selectedRecommendedAstrologersList.observe(
                viewLifecycleOwner,
                SelectedRecommendedAstrologersResponseHandler(this)
            )
        }
        homeFragViewModel.loadSelectedRecommendedAstrologersList()
    }

    /** Remote config was activated again: the banner images follow it. */
    /** The free-chat banner without the category picker (FreeChatCategoryCallback): the free order screen. */
    fun handleFreeOrderResult(fromMainActivity: Boolean) {
        // A false flag does nothing.
        if (fromMainActivity) {
            startActivity(Intent(requireActivity(), FreeOrderActivity::class.java))
        }
    }

    /**
     * Reloads the banners on the main thread through BackgroundLauncher.
     */
    fun setupRemoteConfig() {
        BackgroundLauncher.launchMain { loadHomeBanners() }
    }

    /**
     * Any previous config-update listener is removed before a new one is added, so only one is
     * registered. onDestroyView removes it again. The remoteConf field must already be set.
     */
    fun setHomeBanner() {
        configUpdateRegistration?.remove()
        configUpdateRegistration = remoteConf.addOnConfigUpdateListener(RemoteConfigUpdateListener(this))
        // The try only guards the launch. A failure there is logged by its message and the screen
        // goes on without banners.
        try {
            BackgroundLauncher.launchMain { loadHomeBanners() }
        } catch (ex: Exception) {
            ex.localizedMessage?.let {
                Log.d("setHomeBanner", it)
            }
        }
    }

    /** A home request has answered: it counts toward hiding the loader. */
    fun onApiCallFinished() = stopProgress()

    fun showErrorMessage(message: String) = showFailureDialog(message)

    /**
     * mIsLoading is only ever cleared in the code shown here.
     */
    fun resetLoadingFlag() {
        mIsLoading = false
    }

    override fun onRemoteUserJoined() {
        errorLog("onUserJoined")
    }

    override fun onNetworkQualityChanged(uid: Int, txQuality: Int, rxQuality: Int) {
        errorLog("onNetworkQuality")
    }

    override fun onLastmileProbeDone() {
        errorLog("onLastmileProbeResult")
    }

    override fun onLastmileQualityChanged() {
        errorLog("onLastmileQuality")
    }

    /**
     * Runs on the UI thread because it changes the list and the adapter, and it is skipped when
     * the fragment has no activity. It marks the current card live and binds its surface, then
     * advances. With three sessions the index goes 0, 1, 2; at 2 the last index is saved, and the
     * next frame at 2 matches it and cancels the loop.
     */
    override fun onFirstRemoteVideoDecoded(uid: Int) {
        activity?.runOnUiThread {
            if (liveSessionList.isNotEmpty()) {
                liveSessionList[currentPosition].active = true
                liveSessionList[currentPosition].uid = uid
                syrevoLiveAdapter?.setupSurface(uid, app)
                syrevoLiveAdapter?.notifyItemChanged(currentPosition)
                // Move on to the next session, or stop once the last one has been shown.
                if (liveSessionList.size - 1 > currentPosition) {
                    lastPosition = currentPosition
                    currentPosition++
                } else if (lastPosition == currentPosition) {
                    agoraChannelLeaveAndJoinScope?.cancel()
                } else {
                    lastPosition = currentPosition
                }
            }
        }
        errorLog("onFirstRemoteVideoDecoded")
    }

    /**
     * Moves to the UI thread to find the card by engine uid and turn it off.
     */
    override fun onRemoteUserOffline(uid: Int) {
        activity?.runOnUiThread {
            setActiveUserOffline(uid)
        }
        errorLog("onUserOffline")
    }

    override fun onChannelJoined() {
        errorLog("onJoinChannelSuccess")
    }

    /**
     * Turns off the card that was shown before the channel switch and detaches its remote view. A
     * missing uid is treated as 0.
     */
    override fun onChannelLeft() {
        activity?.runOnUiThread {
            if (lastPosition >= 0 && liveSessionList.isNotEmpty()) {
                liveSessionList[lastPosition].active = false
                if (syrevoLiveAdapter != null) {
                    val uid = liveSessionList[lastPosition].uid ?: 0
                    app.getRtcEngine()?.setupRemoteVideo(VideoCanvas(null, 1, uid))
                }
                syrevoLiveAdapter?.notifyItemChanged(lastPosition)
            }
        }
        errorLog("onLeaveChannel")
    }

    private fun setActiveUserOffline(uid: Int) {
        if (liveSessionList.isNotEmpty()) {
            // indexOfFirst returns -1 when no session has this uid, and then nothing changes.
            val position = liveSessionList.indexOfFirst { liveSession -> liveSession.uid == uid }
            if (position >= 0) {
                liveSessionList[position].active = false
                if (syrevoLiveAdapter != null) {
                    app.getRtcEngine()?.setupRemoteVideo(VideoCanvas(null, 1, uid))
                }
                syrevoLiveAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Stores the host context used by the casts to BaseActivity and by the intents above.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHome2Binding.inflate(layoutInflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (database == null) {
            // Built only once per fragment instance. Destructive migration means Room drops the
            // local data instead of migrating it when the schema changes.
            database = Room.databaseBuilder(requireContext(), AppDatabase::class.java, "syrevo-db")
                .fallbackToDestructiveMigration()
                .build()
        }
        // Must be set before setHomeBanner below, because that method reads this lateinit field.
        remoteConf = FirebaseRemoteConfig.getInstance()
        paymentSymbol = AppUtils.getCurrencySymbol(requireContext())
        recommendedListAdapter = AstrologerAdapter(
            requireContext(),
            paymentSymbol,
            AstrologerItemClickHandler(this),
            OptionSelectionHandler(this),
        )

        // Two columns. HomeSpanSizeLookup decides how wide each home item is.
        val mLayoutManager = GridLayoutManager(requireContext(), 2)
        mLayoutManager.spanSizeLookup = HomeSpanSizeLookup(this)

        _binding!!.homeRecommendedRv.layoutManager = mLayoutManager
        _binding!!.homeRecommendedRv.adapter = recommendedListAdapter

        selectedRecommendedListAdapter =
            SelectedAstrologerAdapter(requireContext(), paymentSymbol, RecommendedAstrologerCallHandler(this))

        _binding!!.homeSelectedRecommendedRv.adapter = selectedRecommendedListAdapter

        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()

        // attachToRecyclerView throws when a fling listener is already set, so the listener is
        // cleared first.
        _binding!!.homeSelectedRecommendedRv.onFlingListener = null
        snapHelper.attachToRecyclerView(_binding!!.homeSelectedRecommendedRv)

        syrevoLiveAdapter = LiveSessionAdapter(
            requireContext(),
            this, PositionClickHandler(this),
            UpcomingSessionClickHandler(this)
        )

        _binding!!.homeLiveSessionRv.adapter = syrevoLiveAdapter

        setHomeBanner()

        loadHomeData(false)

        // Read again from the attached context after the adapters were built with the first value.
        paymentSymbol = AppUtils.getCurrencySymbol(mContext!!)

        // Any symbol other than the rupee sign maps to the dollar sign.
        rechargeValueSymbol = if (paymentSymbol != "₹") {
            "$"
        } else {
            "₹"
        }

        // Failures and a missing field leave the layout text unchanged, and a null binding skips
        // the update. A GPKundli of 499.0 renders as "Only ₹499.0/-" because the value is a Double.
        if (isAdded) {
            Firebase.firestore.collection("PremiumKundli")
                .document("release")
                .get()
                .addOnSuccessListener { value ->
                    val gpKundli = value?.getDouble("GPKundli")
                    if (gpKundli != null) {
                        _binding?.tvTitleKundliPrice?.text = if (paymentSymbol == "₹") {
                            "Only ₹$gpKundli/-"
                        } else {
                            "Only $$gpKundli"
                        }
                    }
                }
                .addOnFailureListener {
                }
            // The same pattern as the kundli price, but read as a Long, so 499 renders as "Only
            // ₹499/-" or "Only $499".
            Firebase.firestore.collection("OnlinePuja")
                .document("bannerPrice")
                .get()
                .addOnSuccessListener { value ->
                    val npKundli = value?.getLong("NPPujaPrice")
                    if (npKundli != null) {
                        _binding?.tvTitlePujaPrice?.text = if (paymentSymbol == "₹") {
                            "Only ₹$npKundli/-"
                        } else {
                            "Only $$npKundli"
                        }
                    }
                }
                .addOnFailureListener {
                }
        }

        // These observers remove themselves after their first list and are also removed in onStop.
        homeFragViewModel.testimonials.observe(viewLifecycleOwner, testimonialsObserver)
        homeFragViewModel.newsAndBlogs.observe(viewLifecycleOwner, newsAndBlogsObserver)

        _binding!!.homeSrl.setOnRefreshListener { stopSwipeRefreshLoaderAndFetchData() }

        app.getQueueData().observe(viewLifecycleOwner, Observer(QueueItemHandler(this)))

        _binding!!.homeRecommendedViewallMcv.setOnClickListener(RechargeBannerAndSeeAllClickListener(this, 2))

        // Computed when the view is created. The bundle below keeps this value even if userId
        // changes later.
        userIdEvent = if (userId.isEmpty()) {
            "Visitor"
        } else {
            userId
        }

        val bundle = Bundle()

        bundle.putString("user_id", userIdEvent)

        // The second argument of HomeClickListener selects the kundli action (1) or the puja
        // action (0).
        _binding!!.ivKundliBanner.setOnClickListener(HomeClickListener(this, bundle, 1))

        _binding!!.ivPujaBanner.setOnClickListener(HomeClickListener(this, bundle, 0))

        _binding!!.homeRechargeBannerIv.setOnClickListener(RechargeBannerAndSeeAllClickListener(this, 0))

        _binding!!.seeAllTv.setOnClickListener(RechargeBannerAndSeeAllClickListener(this, 1))
    }

    override fun onPause() {
        // Cancel channel join/leave coroutines.
        agoraChannelLeaveAndJoinScope?.cancel()
        // Unregisters this fragment from RTC events. A later joinLiveChannel registers it again.
        app.clearEventHandler()

        super.onPause()
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats) {
        errorLog("onRemoteAudioStats")
    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats) {
        errorLog("onRemoteVideoStats")
    }

    override fun onResume() {
        super.onResume()
        // The remote views are cleared and rebound only when there are upcoming sessions.
        if (upComingliveSessionList.isNotEmpty()) {
            syrevoLiveAdapter?.clearRemoteViews()
            syrevoLiveAdapter?.notifyDataSetChanged()
        }
        (context as MainActivity).setBottomNavigationVisible(true)
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
        errorLog("onRtcStats")
    }

    override fun onStop() {
        homeFragViewModel.testimonials.removeObserver(testimonialsObserver)
        homeFragViewModel.newsAndBlogs.removeObserver(newsAndBlogsObserver)
        // Releases the video surfaces while the screen is hidden.
        syrevoLiveAdapter?.clearRemoteViews()
        super.onStop()
    }

    override fun onDestroyView() {
        // Clearing the field stops a later setHomeBanner from removing a registration that is
        // already gone.
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
        super.onDestroyView()
    }
}
