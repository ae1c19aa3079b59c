/*
 * Builds the home screen: a live-session row, a paged list of recommended astrologers, the user's
 * latest chat orders, a banner carousel and free-order banner driven by Firebase Remote Config,
 * and two premium-service tiles priced from Firestore. Each network request is sent with Retrofit
 * and handed to a callback object that receives this fragment, so those callbacks read and write
 * its public lists and paging fields. The fragment depends on lifecycle order: onAttach sets
 * mContext, onCreateView creates the binding, and onViewCreated assigns remoteConf, the currency
 * symbol and the recommended adapter before the first loads run. The currency symbol "₹" selects
 * the domestic endpoints, banners and prices, and any other symbol selects the international ones.
 */
package com.syrevo.app.android.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.get
import com.library.extensions.errorLog
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AllLivesActivity
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.CheckKundliActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.OnlinePujaActivity
import com.syrevo.app.android.activities.OrderHistoryActivity
import com.syrevo.app.android.activities.UpComingSessionDetails
import com.syrevo.app.android.adapter.BannerPagerAdapter
import com.syrevo.app.android.adapter.LiveSessionAdapter
import com.syrevo.app.android.adapter.OrderHistoryAdapter
import com.syrevo.app.android.adapter.RecommendedAstroAdapter
import com.syrevo.app.android.adapter.TimerCallback
import com.syrevo.app.android.databinding.HomeFragmentBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.model.BannerModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.GameTimeModel
import com.syrevo.app.android.model.LatestOrderHistoryData
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.model.YoutubeVideoModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.spinWheel.LuckyWheelActivity
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.autoScroll
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Serves as the PositionListener for the astrologer action reply, as the TimerCallback, and as the
 * LoadListener that asks for the next recommended page.
 */
class HomeFragment : BaseFragment(), PositionListener, TimerCallback, LoadListener {

    private var countDownTimer: CountDownTimer? = null

    /**
     * The scroll listener requests another page only while this is true, and it clears the flag
     * before the request, so reaching the bottom once triggers at most one request until the flag
     * is set true again.
     */
    var loadNextPage = false

    /**
     * Page size sent with every recommended-list request. pageStart is the value that a full
     * reload resets currentPage to.
     */
    private var pageLimit = 20
    private var pageStart = 0
    /**
     * Page argument for the recommended-list endpoints. A full reload resets it to 0, and the
     * scroll listener adds 1 before each next-page request.
     */
    var currentPage = 0
    var previousSize = 0
    var totalPages: Int = 0
    var lastFetchSize: Int = 0

    /**
     * Holds the latest recommended-list request so that onStop can cancel it. Each load replaces
     * it.
     */
    private var recommendedListingCall: Call<AstrologerListModel>? = null

    /**
     * Any earlier request is cancelled before a new one is assigned, so at most one game-time
     * request is in flight from this field.
     */
    private var getGameLastPlayApi: Call<GameTimeModel>? = null

    /**
     * Stored user id. An empty string means no user is logged in. userIdEvent holds the same id,
     * or "Visitor" when it is empty, for analytics.
     */
    var userId = ""
    var userIdEvent = ""

    /**
     * liveSessionList backs the live-session adapter and is indexed by click position. liveData is
     * rebuilt on every click and holds only the sessions that carry a token.
     */
    var liveSessionList: ArrayList<LiveSession> = ArrayList()
    var liveData: ArrayList<Data> = ArrayList()

    /**
     * Passed by reference to RecommendedAstroAdapter in onViewCreated, so the action handlers
     * change rows in place and then notify the adapter.
     */
    var recommendedAstroList: ArrayList<AstrologerData> = ArrayList()
    var youtubeVideosList: ArrayList<YoutubeVideoModel> = ArrayList()

    var recommendedListAdapter: RecommendedAstroAdapter? = null
    private var syrevoLiveAdapter: LiveSessionAdapter? = null

    /**
     * Assigned only in loadBanners, so reading it before the first banner load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerAdapter: BannerPagerAdapter

    /**
     * Makes the progress dialog appear only on the first non-silent recommended load.
     */
    private var firstApiCall: Boolean = true
    /**
     * Set in onAttach. Many methods cast it to BaseActivity or MainActivity, so a host of another
     * type throws ClassCastException.
     */
    lateinit var mContext: Context

    // Panel From Live Session
    private var isFromPanel: Boolean = false
    private var pos = 0
    private var notifyType = ""
    private var panelAstroId: String = ""

    // Astrologer selection process
    private var recommendedListType: Int = 0
    private var recommendedListPosition: Int = -1

    // Spin Wheel
    private var spinWheelActive: Boolean = false

    private var linearMgr: LinearLayoutManager? = null

    // PaymentConstants
    var paymentSymbol: String = ""
    private var astroImage: String = ""

    /**
     * Recreated on every loadChatOrders call.
     */
    var adapter: OrderHistoryAdapter? = null

    /**
     * Time of the last accepted live-session click, used for the two-second debounce.
     */
    private var mLastClicked: Long = 0

    // Orders List
    var ordersList: ArrayList<LatestOrderHistoryData> = ArrayList()

    // Recommended List
    private var lisType: String = "recommended"

    /**
     * Both handlers are bound to the looper of the thread that constructs the fragment, and the !!
     * throws if that thread has none. showFreeChatHandler is used only to coalesce banner
     * refreshes.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)
    private val showFreeChatHandler: Handler = Handler(Looper.myLooper()!!)
    private var runnable: Runnable? = null

    /**
     * Set true by the scroll listener when it asks for the next page.
     */
    var mIsLoading = false

    // Free Session Time Checking
    var currentServerTime = ""
    var lastOrderDate = ""
    var currentOrderDate = ""

    // Recharge Value Symbol
    var rechargeValueSymbol: String = ""

    /**
     * A one-shot receiver that unregisters itself after handling a single broadcast. During a live
     * session it reloads the chat orders after 500 ms. Otherwise, if a first order was flagged, it
     * records that the first order has ended.
     */
    private val deductReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshBannerVisibility()
            if (app.isLiveSessionActive()) {
                Handler(Looper.myLooper()!!).postDelayed({ loadChatOrders() }, 500)
            } else {
                if (sharedPreferenceUtil.getBoolean("first_order", false) == true) {
                    sharedPreferenceUtil.putBoolean("first_order_end", true)
                    sharedPreferenceUtil.commit()
                }
            }
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        }
    }

    /**
     * Assigned in onViewCreated. loadBanners and refreshBannerVisibility read it, so calling them
     * earlier throws.
     */
    lateinit var remoteConf: FirebaseRemoteConfig
    /**
     * Kept so that onDestroyView can detach the update listener before the view it writes to is
     * gone.
     */
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    /**
     * Assigned in onCreateView. Every helper writes to the views through it.
     */
    private lateinit var _binding: HomeFragmentBinding
    /** The view binding (the helpers in this package read it). */
    val binding: HomeFragmentBinding
        get() = _binding

    /**
     * Removing all pending posts first means rapid calls collapse into a single refresh 100 ms
     * after the last one. Any exception shows a generic error toast.
     */
    fun scheduleFreeChatPopup() {
        try {
            showFreeChatHandler.removeCallbacksAndMessages(null)
            showFreeChatHandler.postDelayed({ refreshBannerVisibility() }, 100)
        } catch (e: Exception) {
            Toast.makeText(mContext, mContext.getString(R.string.ui_error_occurred), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reloads the recommended list from page 0. A non-silent call shows the progress dialog only
     * the first time and cancels the adapter's timer on its testHolder. A silent call, used by
     * pull-to-refresh, instead refreshes user data when someone is logged in. Without a network
     * connection nothing happens, and the paging fields are left unchanged.
     */
    @SuppressLint("RestrictedApi")
    fun loadRecommendedAstrologers(isSilentRefresh: Boolean) {
        if (NetworkState.isNetworkAvailable(mContext)) {
            pageStart = 0
            previousSize = 0
            currentPage = pageStart

            if (!isSilentRefresh) {
                if (isAdded && firstApiCall) {
                    startProgressDialog()
                    firstApiCall = false
                    recommendedListAdapter?.let {
                        val testHolder = it.testHolder
                        if (testHolder != null) {
                            if (recommendedListAdapter != null) {
                                RecommendedAstroAdapter.cancelTimer(testHolder)
                            }
                        }
                    }
                }
            } else {
                // This local reads the stored id fresh and shadows the userId field.
                val userId = SharedPreferenceUtil(mContext as BaseActivity).getString("user_id", "")
                if (userId != "") {
                    (context as MainActivity).refreshUserData(true)
                }
            }

            // For example, with paymentSymbol "$" this sends
            // internationalRecommendedAstrologerList("recommended", 20, 0). With "₹" it sends
            // recommendedAstrologerList(20, 0).
            recommendedListingCall = if (paymentSymbol != "₹") {
                RetrofitClient.createApi().internationalRecommendedAstrologerList(lisType, pageLimit, currentPage)
            } else {
                RetrofitClient.createApi().recommendedAstrologerList(pageLimit, currentPage)
            }

            // The callback is told whether the load was silent.
            recommendedListingCall?.enqueue(AstrologerListCallback(this, isSilentRefresh) as retrofit2.Callback<AstrologerListModel>)
        }
    }

    /**
     * Attaches a new adapter over ordersList on every call before it sends the request. The
     * request carries the stored token, the user uuid and the user id. It does nothing when
     * offline.
     */
    fun loadChatOrders() {
        if (NetworkState.isNetworkAvailable(mContext)) {
            val userId = sharedPreferenceUtil.getString("user_id", "").toString()

            adapter = OrderHistoryAdapter(mContext, ordersList, OrderAgainClickHandler(this, userId))
            _binding.rvChatOrders.adapter = adapter

            RetrofitClient.createApi().latestOrderHistory(
                this.sharedPreferenceUtil.getString("token", "").toString(),
                this.sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                userId
            ).enqueue(LatestOrdersCallback(this))
        }
    }

    fun loadGameLastPlayTime() {
        if (NetworkState.isNetworkAvailable(mContext)) {
            // Also refreshes the userId field from preferences as a side effect.
            userId = sharedPreferenceUtil.getString("user_id", "").toString()
            getGameLastPlayApi?.cancel()
            getGameLastPlayApi = RetrofitClient.createApi().gameLastOrderTime(
                this.sharedPreferenceUtil.getString("token", "").toString(), userId
            )
            getGameLastPlayApi?.enqueue(GameTimeCallback(this))
        }
    }

    /**
     * Checks the network with the given context rather than mContext, then lets
     * LiveSessionCallback handle the live and upcoming list.
     */
    fun loadLiveSessions(context: Context) {
        if (NetworkState.isNetworkAvailable(context)) {
            RetrofitClient.createApi().liveAndUpcomingLiveSessions()
                .enqueue(LiveSessionCallback(this))
        }
    }

    /**
     * An empty list ignores the click. A second click within 2000 ms of the last accepted one is
     * ignored, although liveData has already been cleared by then. A session with a token is live:
     * liveData is rebuilt from every tokened session, and the launcher receives the click index i.
     */
    fun onLiveSessionClick(i: Int) {
        if (liveSessionList.isNotEmpty()) {
            liveData.clear()
            if (System.currentTimeMillis() - mLastClicked >= 2000) {
                mLastClicked = System.currentTimeMillis()
                // Index i refers to liveSessionList, while liveData skips sessions without a
                // token. For the list [upcoming, live A, live B] with i = 1, liveData becomes [A,
                // B], in which A is at index 0.
                if (liveSessionList[i].astrologerAgoraToken != null) {
                    liveSessionList.forEach { session ->
                        if (session.astrologerAgoraToken != null) {
                            liveData.add(
                                Data(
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
                            )
                        }
                    }
                    AppUtils.ensureConnected(app, LiveActivityLauncher(this, i))
                } else {
                    // A session without a token counts as upcoming, and its details screen
                    // receives the session object itself.
                    val intent = Intent(mContext, UpComingSessionDetails::class.java)
                    intent.putExtra("upcoming_session_data", liveSessionList[i])
                    startActivity(intent)
                }
            }
        }
    }

    // Load More Recommended Astrologers
    fun loadRecommendedNextPage() {
        // Uses currentPage as it stands, so the caller must already have advanced it. For example,
        // after the first load the scroll listener raises currentPage from 0 to 1 and this call
        // requests page 1. The !! throws if the adapter was never created in onViewCreated.
        if (NetworkState.isNetworkAvailable(mContext)) {
            recommendedListAdapter!!.addLoadingItem()
            recommendedListingCall = if (paymentSymbol != "₹") {
                RetrofitClient.createApi().internationalRecommendedAstrologerList(lisType, pageLimit, currentPage)
            } else {
                RetrofitClient.createApi().recommendedAstrologerList(pageLimit, currentPage)
            }
            recommendedListingCall?.enqueue(RecommendedAstrologersNextPageCallback(this))
        }
    }

    /**
     * Records which astrologer to open and then fetches the sessions. The pending request is
     * consumed only once setLiveSessionsAdapter receives a non-empty list.
     */
    fun openFromPanel(context: Context, panelAstroId: String, notifyType: String) {
        this.isFromPanel = true
        this.panelAstroId = panelAstroId
        this.notifyType = notifyType
        loadLiveSessions(context = context)
    }

    /**
     * Notifying the range after i rebinds the later rows so their positions stay correct. The live
     * row is hidden once the list is empty. A bad index or a missing adapter is printed and
     * swallowed.
     */
    fun removeLiveSession(i: Int) {
        try {
            if (isAdded) {
                liveSessionList.removeAt(i)
                syrevoLiveAdapter!!.notifyItemRemoved(i)
                syrevoLiveAdapter!!.notifyItemRangeChanged(i, liveSessionList.size)

                if (liveSessionList.size == 0) {
                    _binding.clTopLive.gone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the loaded live sessions and opens the one requested from a notification panel
    fun setLiveSessionsAdapter() {
        if (liveSessionList.size > 0) {
            _binding.rvLiveSessions.adapter = null
            syrevoLiveAdapter = LiveSessionAdapter(mContext, liveSessionList, this, HomeFragmentIntAction(this))
            _binding.rvLiveSessions.adapter = syrevoLiveAdapter
            if (isFromPanel) {
                // The first session whose astrologerId matches the panel id wins. If none matches,
                // no session is opened.
                pos = -1
                for (i in 0 until liveSessionList.size) {
                    if (panelAstroId == liveSessionList[i].astrologerId) {
                        pos = i
                        break
                    }
                }
                if (pos >= 0) {
                    onLiveSessionClick(pos)
                }
            }
            isFromPanel = false
            _binding.clTopLive.visible()
        } else {
            _binding.clTopLive.gone()
        }
        val time = Calendar.getInstance().time.time
        sharedPreferenceUtil.putString("current_time_milli", time.toString())
        sharedPreferenceUtil.commit()
    }

    /**
     * Clears both the progress dialog and the pull-to-refresh spinner.
     */
    fun hideLoaders() {
        stopProgressDialog()
        _binding.swipeRefreshHome.isRefreshing = false
    }

    /**
     * Only adapter position 9 is rebound, so the videos appear only if the adapter renders them at
     * that position.
     */
    fun updateYoutubeVideos() {
        val recommendedAdapter = recommendedListAdapter
        if (recommendedAdapter != null) {
            recommendedAdapter.setVideosList(youtubeVideosList)
            recommendedAdapter.notifyItemChanged(9)
        }
    }

    /** The recommended list's video row: the channel's videos, read from the playlist JSON. */
    fun refreshRecommendedVideos() {
        if (NetworkState.isNetworkAvailable(mContext)) {
            RetrofitClient.createApi().getYouTubeVideos().enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                    if (response.code() == 200 && isAdded) {
                        try {
                            val items = JSONObject(response.body()!!.string()).getJSONArray("items")
                            for (i in 0 until items.length()) {
                                val snippet = items.getJSONObject(i).getJSONObject("snippet")
                                youtubeVideosList.add(
                                    YoutubeVideoModel(
                                        snippet.getJSONObject("resourceId").getString("videoId"),
                                        snippet.getString("title"),
                                        snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url")
                                    )
                                )
                            }
                            updateYoutubeVideos()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
        }
    }

    /**
     * The bundle carries the id passed in, while trackUserEvent uses the userIdEvent field.
     */
    fun logOrderHistoryClick(userId: String) {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        app.logEvent(bundle, "home_order_history_clicked")
        app.trackEvent(bundle, "home_order_history_clicked")
        app.trackUserEvent("home_order_history_clicked", "user_id", userIdEvent)
    }

    /**
     * Saves the chosen astrologer's tag and marks the recommended screen as the source.
     */
    fun saveAstrologerTag(tag: String) {
        sharedPreferenceUtil.putString("astrologer_tag", tag)
        sharedPreferenceUtil.putString("astrologer_screen", "RecommendedAstrologer")
        sharedPreferenceUtil.commit()
    }

    // Load Banners
    fun loadBanners() {
        try {
            val welcomeBanner = remoteConf.get("banner_welcome_2d").asString()
            val welcomeBannerJson = JSONObject(welcomeBanner)
            val welcomeBannerImgUrl = welcomeBannerJson.getString("image_url")
            val welcomeBannerAppUrl = welcomeBannerJson.getInt("key")
            val additionalKey = welcomeBannerJson.getString("additional_key")

            val rechargeBanner = remoteConf.get("banner_recharge_2d").asString()
            val upgradeBanner = remoteConf.get("banner_syrevo_plus_2d").asString()
            val consultBanner = remoteConf.get("banner_consult_2d").asString()
            val premiumServicesBanner = remoteConf.get("banner_premium_services_2d").asString()

            val internationalBanner = remoteConf.get("banner_international_2d").asString()

            var bannerList: ArrayList<BannerModel> = ArrayList()

            val userId = SharedPreferenceUtil(mContext as BaseActivity).getString("user_id", "")
            val isFirstRecharge = SharedPreferenceUtil(mContext as BaseActivity).getBoolean("first_recharge", false)

            val specialOfferPrice = SharedPreferenceUtil(mContext as BaseActivity).getInt("special_offer_price", 0)
            val specialOfferCoins = SharedPreferenceUtil(mContext as BaseActivity).getInt("special_offer_coins", 0)

            // The resulting symbol feeds both the recharge title and the choice between the puja
            // and healing tiles below.
            rechargeValueSymbol = if (paymentSymbol == "₹") "₹" else "$"

            val rechargeTitle = String.format(
                mContext.getString(R.string.banner_new_user_recharge_title),
                specialOfferPrice,
                specialOfferCoins,
                rechargeValueSymbol,
                paymentSymbol
            )

            if (welcomeBannerImgUrl.isNotEmpty()) {
                bannerList.add(
                    BannerModel(
                        banner = welcomeBannerImgUrl,
                        description = "",
                        title = "",
                        action = ""
                    )
                )
            }

            // A logged-out user, or one still flagged for a first recharge, gets a recharge offer
            // only in ₹ and only when both the offer price and the offer coin count are non-zero.
            // For example, a price of 99 with 0 coins falls through to the upgrade banner. A
            // currency other than ₹ always gets the international banner.
            if (userId.isNullOrEmpty() || isFirstRecharge == true) {
                // The currency here comes from AppUtils.getCurrencySymbol afresh, not from
                // paymentSymbol.
                val currencySymbol = AppUtils.getCurrencySymbol(mContext = mContext)
                if (currencySymbol != "₹") {
                    bannerList.add(
                        BannerModel(
                            banner = internationalBanner,
                            description = "",
                            title = "",
                            action = "Healing"
                        )
                    )
                } else if (specialOfferCoins != 0 && specialOfferPrice != 0) {
                    bannerList.add(
                        BannerModel(
                            banner = rechargeBanner,
                            title = rechargeTitle,
                            description = getString(R.string.banner_new_user_recharge_desc),
                            action = getString(R.string.recharge_now)
                        )
                    )
                } else {
                    bannerList.add(
                        BannerModel(
                            banner = upgradeBanner,
                            title = getString(R.string.banner_syrevo_plus_title),
                            description = getString(R.string.banner_syrevo_plus_desc),
                            action = getString(R.string.join_now_text)
                        )
                    )
                }
            } else {
                val currencySymbol = AppUtils.getCurrencySymbol(mContext = mContext)
                if (currencySymbol != "₹") {
                    bannerList.add(
                        BannerModel(
                            banner = internationalBanner,
                            description = "",
                            title = "",
                            action = "Healing"
                        )
                    )
                } else {
                    bannerList.add(
                        BannerModel(
                            banner = upgradeBanner,
                            title = getString(R.string.banner_syrevo_plus_title),
                            description = getString(R.string.banner_syrevo_plus_desc),
                            action = getString(R.string.join_now_text)
                        )
                    )
                }
            }

            bannerList.add(
                BannerModel(
                    banner = consultBanner,
                    title = getString(R.string.banner_consult_title),
                    description = getString(R.string.banner_consult_desc),
                    action = getString(R.string.consult_now_text)
                )
            )

            bannerList.add(
                BannerModel(
                    banner = premiumServicesBanner,
                    title = getString(R.string.banner_premium_services_title),
                    description = getString(R.string.banner_premium_services_desc),
                    action = getString(R.string.check_now_text)
                )
            )


            // The welcome banner's integer key and additional key go to the adapter, which applies
            // them to the welcome slide.
            bannerAdapter = BannerPagerAdapter(
                context = mContext,
                banners = bannerList,
                bWKey = welcomeBannerAppUrl,
                bWAdditionalKey = additionalKey
            )

            _binding.vpHomeBanners.adapter = bannerAdapter
            _binding.vpHomeBanners.isNestedScrollingEnabled = false
            _binding.vpHomeBanners.autoScroll(4000)
            _binding.vpDots.setViewPager(_binding.vpHomeBanners)

            val premiumKundliImgUrl =
                remoteConf.get("premium_service_option_kundli_new").asString()
            var premiumPujaImgUrl: String

            _binding.tvTitleKundli.text = requireContext().getString(R.string.premium_kundli_text)

            // ₹ shows the puja tile. Any other symbol shows the healing tile with its own image.
            if (rechargeValueSymbol == "₹") {
                premiumPujaImgUrl =
                    remoteConf.get("premium_service_option_puja_new").asString()
                _binding.tvTitlePuja.text = requireContext().getString(R.string.online_puja_text)
            } else {
                premiumPujaImgUrl =
                    remoteConf.get("premium_service_option_healing_new")
                        .asString()
                _binding.tvTitlePuja.text = requireContext().getString(R.string.online_healing)
            }

            // Images load only while the fragment is added, because Glide binds the request to
            // this context.
            if (isAdded) {
                Glide
                    .with(mContext)
                    .load(premiumKundliImgUrl)
                    .into(_binding.ivKundliBanner)

                Glide
                    .with(mContext)
                    .load(premiumPujaImgUrl)
                    .into(_binding.ivPujaBanner)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Set Spin Wheel Active
    fun setSpinWheelActive() {
        // Arms the lucky wheel for the next "banner" action in the recommended list.
        spinWheelActive = true
    }

    /**
     * Launcher for the spin wheel screen
     * **/
    private var spinWheelRestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


    /**
     * The reply to an action on the row stored in recommendedListPosition. Position 0 marks the
     * astrologer as offline. Position 1 turns off the service that was chosen, for example chat
     * when recommendedListType is 2. Other positions, and a position outside the list, change
     * nothing.
     */
    override fun onPositionSelected(position: Int) {
        if (recommendedListPosition in 0..<recommendedAstroList.size) {
            when (position) {
                0 -> {
                    recommendedAstroList[recommendedListPosition].currentStatus = false
                    _binding.rvRecommendedAstro.adapter?.notifyItemChanged(this.recommendedListPosition)
                }

                1 -> {
                    when (recommendedListType) {
                        1 -> recommendedAstroList[recommendedListPosition].call = false
                        2 -> recommendedAstroList[recommendedListPosition].chat = false
                        3 -> recommendedAstroList[recommendedListPosition].videoCall = false
                    }
                    _binding.rvRecommendedAstro.adapter?.notifyItemChanged(recommendedListPosition)
                }
            }
        }
    }

    /**
     * Domestic users are checked against the free_* flags and all others against the
     * free_international_* flags. If any flag in that set is on, the banner shows for logged-out
     * users and for users flagged with "first_order"; otherwise it is hidden. For example,
     * paymentSymbol "$" with only free_chat_service on hides the banner. When the fragment is not
     * added, the show branches leave visibility unchanged.
     */
    fun refreshBannerVisibility() {
        val bannerImgUrl = remoteConf.get("banner_free_chat_call").asString()
        val userId = SharedPreferenceUtil(mContext as BaseActivity).getString("user_id", "")
        val isFreeChatEnable =
            sharedPreferenceUtil.getBoolean("free_chat_service", false) == true
        val isFreeCallEnable =
            sharedPreferenceUtil.getBoolean("free_call_service", false) == true
        val isFreeVideoEnable =
            sharedPreferenceUtil.getBoolean("free_video_service", false) == true

        val isInternationalFreeChatEnable =
            sharedPreferenceUtil.getBoolean("free_international_chat_service", false) == true
        val isInternationalFreeCallEnable =
            sharedPreferenceUtil.getBoolean("free_international_call_service", false) == true
        val isInternationalFreeVideoEnable =
            sharedPreferenceUtil.getBoolean("free_international_video_service", false) == true

        if (paymentSymbol == "₹") {
            if (isFreeCallEnable || isFreeChatEnable || isFreeVideoEnable) {
                if (userId.isNullOrEmpty()) {
                    if (isAdded) {
                        Glide
                            .with(this)
                            .load(bannerImgUrl)
                            .into(_binding.ivBanner)
                        _binding.ivBanner.visible()
                    }
                } else {
                    val isFirstOrder =
                        sharedPreferenceUtil.getBoolean("first_order", false)
                    if (isFirstOrder == true) {
                        if (isAdded) {
                            Glide.with(this)
                                .load(bannerImgUrl)
                                .into(_binding.ivBanner)
                            _binding.ivBanner.visible()
                        }
                    } else {
                        _binding.ivBanner.gone()
                    }
                }
            } else {
                _binding.ivBanner.gone()
            }
        } else {
            if (isInternationalFreeCallEnable || isInternationalFreeChatEnable || isInternationalFreeVideoEnable) {
                if (userId.isNullOrEmpty()) {
                    if (isAdded) {
                        Glide
                            .with(this)
                            .load(bannerImgUrl)
                            .into(_binding.ivBanner)
                        _binding.ivBanner.visible()
                    }
                } else {
                    val isFirstOrder =
                        sharedPreferenceUtil.getBoolean("first_order", false)
                    if (isFirstOrder == true) {
                        if (isAdded) {
                            Glide.with(this)
                                .load(bannerImgUrl)
                                .into(_binding.ivBanner)
                            _binding.ivBanner.visible()
                        }
                    } else {
                        _binding.ivBanner.gone()
                    }
                }
            } else {
                _binding.ivBanner.gone()
            }
        }
    }


    /**
     * Loads the next page without advancing currentPage, unlike the scroll listener.
     */
    override fun onLoadRequested() {
        loadRecommendedNextPage()
    }

    /**
     * mContext must be set here first, because every later method uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Removing the registration stops config updates from calling loadBanners once the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Of the handler posts, only the tracked runnable is removed. showFreeChatHandler posts are not cleared here.
        runnable?.let { handler.removeCallbacks(it) }
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
    }

    /**
     * Reloads the live sessions on every resume and schedules a fresh banner decision.
     */
    override fun onResume() {
        super.onResume()

        loadLiveSessions(mContext)

        // Refresh Banner Visibility on every onResume
        scheduleFreeChatPopup()
    }

    /**
     * Cancels only the latest recommended-list request. A cancelled Retrofit call still reports to
     * its callback's onFailure.
     */
    override fun onStop() {
        recommendedListingCall?.cancel()
        super.onStop()
    }

    @SuppressLint("UnsafeIntentLaunch", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logTime = System.currentTimeMillis()

        // Firebase Init
        remoteConf = FirebaseRemoteConfig.getInstance()

        // Initialize Layout Manager
        linearMgr = LinearLayoutManager(mContext)

        // Bind Recommended Astrologer RecyclerView
        _binding.rvRecommendedAstro.layoutManager = linearMgr
        _binding.rvRecommendedAstro.isNestedScrollingEnabled = false

        paymentSymbol = AppUtils.getCurrencySymbol(mContext)
        recommendedListAdapter =
            RecommendedAstroAdapter(
                mContext,
                this,
                recommendedAstroList,
                paymentSymbol,
                HomeFragmentIntStringAction(this)
            )
        _binding.rvRecommendedAstro.adapter = recommendedListAdapter

        // Fires only when the last child's bottom exactly equals height + scrollY. For example, a
        // bottom of 3000, a height of 1000 and a scrollY of 2000 give 0, which loads the next
        // page. Overscroll or any other difference does not.
        _binding.nsv.viewTreeObserver.addOnScrollChangedListener {
            _binding.apply {
                if (_binding.nsv.getChildAt(_binding.nsv.childCount - 1).bottom - (_binding.nsv.height + _binding.nsv.scrollY) == 0) {
                    if (loadNextPage) {
                        loadNextPage = false
                        mIsLoading = true
                        currentPage++
                        loadRecommendedNextPage()
                    }
                }
            }
        }

        (context as MainActivity).setupHomeScreen()
        // A refresh reloads everything silently. It uses the userId field, which is assigned later
        // in onViewCreated but before any refresh can fire. When offline, it stops the spinner and
        // shows a dialog.
        _binding.swipeRefreshHome.setOnRefreshListener {
            if (NetworkState.isNetworkAvailable(mContext)) {
                loadLiveSessions(mContext)
                loadRecommendedAstrologers(true)

                // Refresh Banner Visibility on every API Call
                refreshBannerVisibility()

                if (userId != "") {
                    loadChatOrders()
                } else {
                    _binding.clChatOrders.gone()
                    _binding.clOnlineKundli.visible()
                }
            } else {
                _binding.swipeRefreshHome.isRefreshing = false
                AppDialogs.showNoInternetDialog(mContext)
            }
        }

        // The analytics event name depends on the stored "symbol" preference, which defaults to ₹,
        // rather than on paymentSymbol.
        _binding.ivBanner.setOnClickListener {
            (context as MainActivity).selectTab(3)

            userIdEvent = userId.ifEmpty { "Visitor" }
            val bundle = Bundle()
            bundle.putString("user_id", userIdEvent)

            if (sharedPreferenceUtil.getString("symbol", "₹").toString() != "₹") {
                app.logEvent(bundle, "free_order_banner_home_international")
                app.trackEvent(bundle, "free_order_banner_home_international")
                app.trackUserEvent(
                    "free_order_banner_home_international",
                    "user_id",
                    userIdEvent
                )
            } else {
                app.logEvent(bundle, "free_order_banner_home")
                app.trackEvent(bundle, "free_order_banner_home")
                app.trackUserEvent("free_order_banner_home", "user_id", userIdEvent)
            }
        }

        _binding.ivAllLive.setOnClickListener {
            openAllLivesActivity()
        }

        _binding.tvViewAll.setOnClickListener {
            openAllAstrologerActivity()
        }

        _binding.tvAllChatOrderViewAll.setOnClickListener {
            val intent = Intent(mContext, OrderHistoryActivity::class.java)
            intent.putExtra("orderType", "chat")
            startActivity(intent)
        }

        // Each pushed update is activated before the banners are rebuilt. addOnCompleteListener
        // runs on failure as well, so the banners reload either way. Listener errors are ignored.
        configUpdateRegistration = remoteConf.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConf.activate().addOnCompleteListener {
                    loadBanners()
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })

        // The first banner build is posted 2 s after view creation.
        val loadBannerHandler = Handler(Looper.myLooper()!!)
        loadBannerHandler.postDelayed({ loadBanners() }, 2000L)

        loadRecommendedAstrologers(false)

        paymentSymbol = AppUtils.getCurrencySymbol(mContext)

        rechargeValueSymbol = if (paymentSymbol != "₹") "$" else "₹"

        // Premium service prices
        if (isAdded) {
            // The Kundli price shown is Firestore's latest_version, plus the app_version_name_text
            // resource parsed as a double, plus 1 for "$". For example, 898.0 + 1.0 + 1 shows "$
            // 900.0/-". A missing field or an unparsable resource throws, and the label then falls
            // back to the fixed 899.
            Firebase.firestore.collection("PremiumKundli")
                .document("release")
                .get()
                .addOnSuccessListener {
                    lifecycleScope.launch {
                        try {
                            val priceToApply =
                                (getString(R.string.app_version_name_text)).toDouble()
                            rechargeValueSymbol = if (paymentSymbol != "₹") "$" else "₹"
                            val currencyUpdate = if (rechargeValueSymbol == "$") 1 else 0
                            var kundliPrice = 0.0
                            it?.apply {
                                kundliPrice = getDouble("latest_version")!!
                            }
                            val finalKundliPrice = kundliPrice.plus(priceToApply).plus(currencyUpdate)
                            _binding.tvTitleKundliPrice.text = "$paymentSymbol $finalKundliPrice/-"
                        } catch (e: Exception) {
                            rechargeValueSymbol = if (paymentSymbol != "₹") "$" else "₹"
                            _binding.tvTitleKundliPrice.text = "$paymentSymbol 899/-"
                        }
                    }
                }.addOnFailureListener {
                    it.printStackTrace()
                }
            // ₹ reads cents_price and every other symbol reads healing_price. A missing field
            // becomes "0". A value that is not a String fails the cast, and the label then falls
            // back to the stored "puja_price", prefixed with paymentSymbol for ₹ and with
            // rechargeValueSymbol otherwise.
            Firebase.firestore.collection("OnlinePuja")
                .document("bannerPrice")
                .get()
                .addOnSuccessListener {
                    lifecycleScope.launch {
                        try {
                            var rPrice = "0"

                            if (rechargeValueSymbol == "₹") {
                                it?.apply {
                                    rPrice = (get("cents_price") ?: "0") as String
                                }
                                _binding.tvTitlePujaPrice.text = "$paymentSymbol $rPrice/-"
                            } else {
                                it?.apply {
                                    rPrice = (get("healing_price") ?: "0") as String
                                }
                                _binding.tvTitlePujaPrice.text = "$paymentSymbol $rPrice/healing"
                            }

                        } catch (e: Exception) {
                            if (rechargeValueSymbol == "₹") {
                                _binding.tvTitlePujaPrice.text =
                                    "$paymentSymbol ${
                                        SharedPreferenceUtil(mContext as BaseActivity).getString(
                                            "puja_price",
                                            "0"
                                        )
                                    }"
                            } else {
                                _binding.tvTitlePujaPrice.text =
                                    "$rechargeValueSymbol ${
                                        SharedPreferenceUtil(mContext as BaseActivity).getString(
                                            "puja_price",
                                            "0"
                                        )
                                    }"
                            }
                        }
                    }
                }.addOnFailureListener {
                    it.printStackTrace()
                }
        }

        // A logged-out user gets the online Kundli card instead of the chat-orders section.
        userId = sharedPreferenceUtil.getString("user_id", "").toString()

        if (userId != "") {
            loadChatOrders()
        } else {
            _binding.clChatOrders.gone()
            _binding.clOnlineKundli.visible()
        }

        // This bundle is built once and captured by both tile listeners, so their events carry the
        // id as it was at view creation.
        userIdEvent = userId.ifEmpty { "Visitor" }
        val bundle = Bundle()
        bundle.putString("user_id", userIdEvent)

        _binding.ivKundliBanner.setOnClickListener {
            val intent = Intent(mContext, CheckKundliActivity::class.java)
            intent.putExtra("type", "Paid")
            startActivity(intent)

            app.logEvent(bundle, "premiumKundli_home")
            app.trackEvent(bundle, "premiumKundli_home")
            app.trackUserEvent("premiumKundli_home", "user_id", userIdEvent)
        }

        _binding.ivPujaBanner.setOnClickListener {
            startActivity(Intent(mContext, OnlinePujaActivity::class.java))

            app.logEvent(bundle, "paidPuja_home")
            app.trackEvent(bundle, "paidPuja_home")
            app.trackUserEvent("paidPuja_home", "user_id", userIdEvent)
        }

        errorLog("${(System.currentTimeMillis() - logTime)}")
    }

    /** A tap in the recommended list (RecommendedAstroAdapter through HomeFragmentIntStringAction). */
    fun onRecommendedItemAction(position: Int, type: String) {
        (mContext as BaseActivity).setOnItemClickListener(this@HomeFragment)
        recommendedListPosition = position
        val item = recommendedAstroList[position]

        // Set First Order Active Status
        if (item.activeForUserFirstOrder == true) {
            sharedPreferenceUtil.putBoolean(
                "first_order_active", true
            )
            sharedPreferenceUtil.commit()
        } else {
            sharedPreferenceUtil.putBoolean(
                "first_order_active", false
            )
            sharedPreferenceUtil.commit()
        }

        when (type) {
            "banner" -> {
                val userIdLength =
                    SharedPreferenceUtil(mContext as BaseActivity).getString(
                        "user_id",
                        ""
                    ).toString().length

                // The wheel opens only for a logged-in user whose order dates differ and whose
                // wheel is armed. A logged-out user is sent to login.
                if (userIdLength > 0) {
                    if (currentOrderDate != lastOrderDate && spinWheelActive) {
                        val intent = Intent(mContext, LuckyWheelActivity::class.java)
                        spinWheelRestLauncher.launch(intent)
                        spinWheelActive = false

                        userIdEvent = userId.ifEmpty { "Visitor" }
                        val bundle = Bundle()
                        bundle.putString("user_id", userIdEvent)
                        app.logEvent(bundle, "spin_wheel_sessionStart")
                        app.trackEvent(bundle, "spin_wheel_sessionStart")
                        app.trackUserEvent(
                            "spin_wheel_sessionStart",
                            "user_id",
                            userIdEvent
                        )
                    }
                } else {
                    BaseActivity.resetUpdate()
                    (mContext as BaseActivity).launchLogin()
                }
            }

            "call" -> {
                // Check if User is in Queue or not
                val eligibility = (mContext as BaseActivity).getChatEligibility()
                // If the user is not eligible and is already queued for this same astrologer, a
                // toast is shown and nothing is saved. Being queued for a different astrologer
                // does not block the call.
                if (!eligibility.first) {
                    if (eligibility.second == item.id.toString()) {
                        showToast(
                            getString(R.string.you_are_already_in_queue_please_wait_for_the_astrologer_s_response)
                        )
                        return
                    }
                }

                // The astrologer's details are saved before the login check, so they are stored
                // even for a logged-out user.
                recommendedListType = 1
                sharedPreferenceUtil.putString("astrologer_id", item.id.toString())
                sharedPreferenceUtil.putString(
                    "astrologer_name",
                    item.firstName ?: ""
                )
                sharedPreferenceUtil.putString(
                    "astro_uuid_api",
                    item.astrologerUuid.toString()
                )
                sharedPreferenceUtil.putInt(
                    "astrologer_price_int",
                    item.callPrice?.toInt() ?: 0
                )
                if (item.imageUrl != null)
                    sharedPreferenceUtil.putString(
                        "astrologer_image",
                        item.imageUrl ?: ""
                    )
                else
                    sharedPreferenceUtil.putString(
                        "astrologer_image",
                        ""
                    )

                sharedPreferenceUtil.commit()

                // The wallet check receives the busy time in whole minutes. For example, busyTime
                // "150" gives 150 / 60 = 2. A value that is not numeric throws
                // NumberFormatException.
                if (sharedPreferenceUtil.getString(
                        "user_id",
                        ""
                    ) != ""
                ) {
                    saveAstrologerTag(
                        tag = item.astrologerTag ?: ""
                    )

                    (mContext as BaseActivity).checkWalletBalance(
                        item.callPrice!!.toInt(),
                        (item.busyTime ?: "0").toInt() / 60,
                        item.call == true && item.currentStatus == true,
                        false,
                        "call"
                    )
                } else {
                    BaseActivity.resetUpdate()
                    (mContext as BaseActivity).launchLogin()
                }
            }

            "chat" -> {
                // Check if User is in Queue or not
                val eligibility = (mContext as BaseActivity).getChatEligibility()
                // The same queue rule as for calls, this time checked against the chat queue.
                if (!eligibility.first) {
                    if (eligibility.second == item.id.toString()) {
                        showToast(
                            getString(R.string.you_are_already_in_queue_please_wait_for_the_astrologer_s_response)
                        )
                        return
                    }
                }

                recommendedListType = 2
                sharedPreferenceUtil.putString("astrologer_id", item.id.toString())
                sharedPreferenceUtil.putString(
                    "astrologer_name",
                    item.firstName ?: ""
                )
                sharedPreferenceUtil.putString(
                    "astro_uuid_api",
                    item.astrologerUuid.toString()
                )
                // The chat flow uses item.price, not callPrice, as the stored price and as the
                // wallet amount.
                sharedPreferenceUtil.putInt(
                    "astrologer_price_int",
                    item.price?.toInt() ?: 0
                )
                if (item.imageUrl != null)
                    sharedPreferenceUtil.putString(
                        "astrologer_image",
                        item.imageUrl ?: ""
                    )
                else
                    sharedPreferenceUtil.putString(
                        "astrologer_image",
                        ""
                    )

                sharedPreferenceUtil.commit()

                if (sharedPreferenceUtil.getString(
                        "user_id",
                        ""
                    ) != ""
                ) {
                    saveAstrologerTag(
                        tag = item.astrologerTag ?: ""
                    )

                    (mContext as BaseActivity).checkWalletBalance(
                        item.price!!.toInt(),
                        (item.busyTime ?: "0").toInt() / 60,
                        item.chat == true && item.currentStatus == true,
                        false,
                        "chat"
                    )
                } else {
                    BaseActivity.resetUpdate()
                    (mContext as BaseActivity).launchLogin()
                }
            }

            "videoCall" -> {
                // Details are saved only when the astrologer is currently available. Otherwise the
                // busy dialog is shown. When video calls are off, the offline dialog is shown
                // instead.
                recommendedListType = 3

                if (item.currentStatus == true) {
                    sharedPreferenceUtil.putString("astrologer_id", item.id.toString())
                    sharedPreferenceUtil.putString(
                        "astrologer_name",
                        item.firstName ?: ""
                    )
                    sharedPreferenceUtil.putString(
                        "astro_uuid_api",
                        item.astrologerUuid.toString()
                    )
                    sharedPreferenceUtil.putInt(
                        "astrologer_price_int",
                        item.videoCallPrice?.toInt() ?: 0
                    )
                    if (item.imageUrl != null)
                        sharedPreferenceUtil.putString(
                            "astrologer_image",
                            item.imageUrl ?: ""
                        )
                    else
                        sharedPreferenceUtil.putString(
                            "astrologer_image",
                            ""
                        )

                    sharedPreferenceUtil.commit()

                    if (item.videoCall == true) {
                        if (sharedPreferenceUtil.getString(
                                "user_id",
                                ""
                            ) != ""
                        ) {
                            saveAstrologerTag(
                                tag = item.astrologerTag ?: ""
                            )
                            (mContext as BaseActivity).startVideoCall("videocall", false)
                        } else {
                            BaseActivity.resetUpdate()
                            (mContext as BaseActivity).launchLogin()
                        }
                    } else {
                        AppDialogs.showOfflineDialog(mContext, "videocall")
                    }
                } else
                    AppDialogs.showBusyDialog(mContext, "videocall", "")
            }

            else -> {
                // By operator precedence, the capitalization runs only on the "Unknown" fallback.
                // A non-null firstName is stored unchanged.
                sharedPreferenceUtil.putString(
                    "astrologer_name",
                    item.firstName ?: "Unknown".replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    })
                sharedPreferenceUtil.putInt(
                    "astrologer_price_int",
                    item.price?.toInt() ?: 0
                )
                if (item.imageUrl != null)
                    sharedPreferenceUtil.putString(
                        "astrologer_image", item.imageUrl
                    )
                else
                    sharedPreferenceUtil.putString(
                        "astrologer_image", ""
                    )

                sharedPreferenceUtil.commit()
                val intent =
                    Intent(context, AstrologerDetailsActivity::class.java)
                intent.putExtra("astrologerId", item.id.toString())
                startActivity(intent)
            }
        }
    }

    /**
     * Switches the host activity to tab 1 instead of starting a new activity.
     */
    private fun openAllAstrologerActivity() {
        (mContext as MainActivity).selectTab(1)
    }

    @SuppressLint("UnsafeIntentLaunch")
    private fun openAllLivesActivity() {
        startActivity(Intent(mContext, AllLivesActivity::class.java))
    }
}
