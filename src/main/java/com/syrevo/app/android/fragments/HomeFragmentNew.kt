/*
 * Builds the home screen: a banner carousel, a pager of astrologers who are live now, a list of
 * scheduled sessions and a list of recommended astrologers that also carries YouTube videos. The
 * first load chains requests: the live-and-upcoming endpoint fills the scheduled list, its success
 * starts the recommended list, and the first recommended load starts the video fetch. onResume
 * reads the same endpoint again for the live pager. Swipe refresh repeats the chain but reuses the
 * cached videos and reloads the wallet for logged-in users. Taps store astrologer details in
 * shared preferences before opening the next screen, and the host reports call or chat outcomes
 * back through onItemClick.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.LiveSessionActivity
import com.syrevo.app.android.activities.LoginActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.PaymentActivity
import com.syrevo.app.android.activities.UpComingSessionDetails
import com.syrevo.app.android.adapter.BannerAdapter
import com.syrevo.app.android.adapter.FreeServicesAdapter
import com.syrevo.app.android.adapter.RecommendedAstroAdapter
import com.syrevo.app.android.adapter.ScheduleLiveAdapter
import com.syrevo.app.android.adapter.SyrevoLivePagerAdapter
import com.syrevo.app.android.interfaces.ListOnItemClickListener
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.model.AstrologerTokenListModel
import com.syrevo.app.android.model.BannerModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.model.YoutubeVideoModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.autoScroll
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.io.Serializable
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ListOnItemClickListener so the host activity can report call or chat outcomes through
 * onItemClick. Implements ScheduleLiveAdapter.EventListener so the schedule adapter can ask for
 * its head item to be dropped through removeItem.
 */
class HomeFragmentNew : BaseFragment(), ListOnItemClickListener,
    ScheduleLiveAdapter.EventListener {
    private lateinit var vp_home_banners: ViewPager
    private lateinit var swipe_refresh_home: SwipeRefreshLayout
    private lateinit var nsv: NestedScrollView
    private lateinit var vp_live_session: ViewPager
    private lateinit var rv_free_services: RecyclerView
    private lateinit var rv_schedule_session: RecyclerView
    private lateinit var rv_recommended_astro: RecyclerView
    private lateinit var cl_parent: ConstraintLayout
    private lateinit var tv_title_live: TextView
    private lateinit var tv_explore_schedule: TextView
    private lateinit var tv_explore_recommended: TextView
    private lateinit var cl_live_session: ConstraintLayout
    private lateinit var cl_schedule_session: ConstraintLayout
    /**
     * Rebuilt on each successful schedule load. removeItem uses it to animate the removal, so it
     * must be set before that callback fires.
     */
    var scheduleAdapter: ScheduleLiveAdapter? = null
    /**
     * Set in onAttach and cast to BaseActivity or MainActivity on several paths, so those paths
     * need a host of that type.
     */
    var mContext: Context? = null
    /**
     * Both lists come from the same endpoint: upcoming entries feed the schedule list and current
     * ones feed the live pager.
     */
    var upComingSessionList = arrayListOf<LiveSession>()
    var liveSessionList = arrayListOf<LiveSession>()
    /**
     * Replaced by the list from Utils.fetchResults on each load that returns online astrologers.
     * onItemClick indexes into it with recommendedListPosition.
     */
    var recommendedAstroList: ArrayList<AstrologerListModel.Test> = ArrayList()
    var recommendedListAdapter: RecommendedAstroAdapter? = null
    /**
     * Filled by getYouTubeVideos and kept across swipe refreshes, which hand this cached list to
     * the new adapter instead of fetching again.
     */
    var youtubeVideosList: ArrayList<YoutubeVideoModel> = ArrayList()
    var liveListingCall: Call<AstrologerTokenListModel>? = null
    var recommendedListingCall: Call<AstrologerListModel>? = null
    /**
     * Makes the blocking progress dialog appear only on the first non-swipe load of this fragment
     * instance.
     */
    var firstApiCall = true
    /**
     * Set to 1 after a call tap and 2 after a chat tap. onItemClick reads it to decide which
     * capability to switch off.
     */
    var recommendedListType = 0
    /**
     * Set by openLiveFromPanel and read in setSyrevoLivePager, which then opens a specific live
     * astrologer once the live list arrives.
     */
    var isFromPanel = false
    var notifType = ""
    var panelAstroId = ""
    /**
     * Index of the live session matched by the panel search. It is also passed to
     * openLoginActivity from recommendedItemClick.
     */
    var pos = 0
    /**
     * Position of the last tapped recommended item. It stays at -1 until a tap, and onItemClick
     * needs it set before it can index the list.
     */
    var recommendedListPosition = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe_refresh_home = view.findViewById(R.id.swipe_refresh_home)
        nsv = view.findViewById(R.id.nsv)
        cl_parent = view.findViewById(R.id.cl_parent)
        rv_free_services = view.findViewById(R.id.rv_free_services)
        vp_home_banners = view.findViewById(R.id.vp_home_banners)
        vp_live_session = view.findViewById(R.id.vp_live_syrevo)
        rv_schedule_session = view.findViewById(R.id.rv_schedule_session)
        rv_recommended_astro = view.findViewById(R.id.rv_recommended_astro)
        tv_title_live = view.findViewById(R.id.tv_title_live)
        tv_explore_schedule = view.findViewById(R.id.tv_explore_schedule)
        tv_explore_recommended = view.findViewById(R.id.tv_explore_recommended)
        cl_live_session = view.findViewById(R.id.cl_live_session)
        cl_schedule_session = view.findViewById(R.id.cl_schedule_session)
        (mContext as BaseActivity).setListClickListener(this)
        val freeServicesAdapter = FreeServicesAdapter(mContext!!)
        rv_free_services.adapter = freeServicesAdapter
        // A refresh reloads both the schedule chain and the live pager. When offline, the spinner
        // is stopped here at once because no callback will stop it.
        swipe_refresh_home.setOnRefreshListener {
            if (DialogUtil.checkInternetConnection(mContext)) {
                getScheduledAstrologers(true)
                getLiveAstrologers()
            } else {
                swipe_refresh_home.isRefreshing = false
                DialogBoxError.noInternetDialogShow(mContext)
            }
        }
        tv_explore_schedule.setOnClickListener {
            startActivity(Intent(mContext, LiveSessionActivity::class.java))
        }
        tv_explore_recommended.setOnClickListener {
            (lifecycleActivity as MainActivity).fragmentLoader(1)
        }
        // Banners are built two seconds later on the main looper. If the view is gone by then, the
        // resulting exception is caught and printed inside setHomeBanner.
        Handler(Looper.myLooper()!!).postDelayed({ setHomeBanner() }, 2000)
        // Only the schedule chain starts here; the live pager is loaded from onResume.
        getScheduledAstrologers(false)
    }

    /**
     * Reads four banner image URLs from Remote Config and pairs each with fixed string resources.
     * Only the first banner's title and description vary.
     */
    private fun setHomeBanner() {
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val bannerOneUrl: String = firebaseRemoteConfig.get("banner_one").asString()
            val bannerTwoUrl: String = firebaseRemoteConfig.get("banner_two").asString()
            val bannerThreeUrl: String = firebaseRemoteConfig.get("banner_three").asString()
            val bannerFourUrl: String = firebaseRemoteConfig.get("banner_four").asString()


            val userId = SharedPreferenceUtil(mContext!!).getString("user_id", "")!!
            val isRechargeDone =
                SharedPreferenceUtil(mContext!!).getBoolean("first_recharge", false)
            val bannersList = java.util.ArrayList<BannerModel>()

            // A logged-in user who has not yet made a first recharge gets the plain banner_one
            // texts. Visitors and users who have already recharged get the first_recharge
            // variants.
            if (userId.isNotEmpty() && !isRechargeDone!!) {
                bannersList.add(
                    BannerModel(
                        bannerOneUrl,
                        getString(R.string.banner_one_title),
                        getString(R.string.banner_one_desc),
                        getString(R.string.recharge_now)
                    )
                )
            } else {
                bannersList.add(
                    BannerModel(
                        bannerOneUrl,
                        getString(R.string.banner_one_title_first_recharge),
                        getString(R.string.banner_one_desc_first_recharge),
                        getString(R.string.recharge_now)
                    )
                )
            }
            bannersList.add(
                BannerModel(
                    bannerTwoUrl,
                    getString(R.string.banner_two_title),
                    getString(R.string.banner_two_desc),
                    getString(R.string.call_now_text)
                )
            )
            bannersList.add(
                BannerModel(
                    bannerThreeUrl,
                    getString(R.string.banner_three_title),
                    getString(R.string.banner_three_desc),
                    getString(R.string.chat_now_text)
                )
            )
            bannersList.add(
                BannerModel(
                    bannerFourUrl,
                    getString(R.string.banner_four_title),
                    getString(R.string.banner_four_desc),
                    getString(R.string.refer_now_text)
                )
            )
            val adapter = BannerAdapter(mContext!!, bannersList)
            vp_home_banners.adapter = adapter
            vp_home_banners.isNestedScrollingEnabled = false
            // The autoScroll extension advances the carousel every four seconds.
            vp_home_banners.autoScroll(4000)
            val indicator = view?.findViewById<DotsIndicator>(R.id.vp_dots)
            indicator!!.setViewPager(vp_home_banners)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Loads live and upcoming sessions but uses only the upcoming part. On success it chains to
     * astrologerList, whose callback dismisses the progress dialog, so the spinner spans both
     * requests.
     */
    private fun getScheduledAstrologers(swipeRefresh: Boolean) {
        // Swipe refresh shows its own spinner, so the dialog is used only for non-swipe loads
        // while attached, and only once per instance.
        if (!swipeRefresh && isAdded) {
            if (firstApiCall) {
                startProgressDialog()
                firstApiCall = false
            }
        }
        RetrofitClient.getClient.liveAndUpcomingLiveSessions().enqueue(object :
            Callback<LiveSessionModel> {
            override fun onResponse(
                call: Call<LiveSessionModel>,
                response: Response<LiveSessionModel>
            ) {
                // An unauthorized response is handled before the status switch and shows the
                // auth-failure dialog with its flag set to true.
                if (401 == response.code()) {
                    stopProgressAndSwipeRefresh()
                    if (isAdded) DialogBoxError.AuthFailedDialog(
                        mContext!!,
                        true,
                        getString(R.string.unauthorized)
                    )
                } else
                    when (response.code()) {
                        200 -> {
                            if (isAdded) {
                                if (response.body()?.success == "true") {
                                    upComingSessionList.clear()
                                    upComingSessionList.addAll(response.body()!!.upcomingLive)
                                    setScheduleLiveAdapter()
                                    // On refresh, the wallet balance is reloaded only when a user
                                    // id is stored, and astrologerList is told to reuse the cached
                                    // videos.
                                    if (swipeRefresh) {
                                        val userId =
                                            (mContext as BaseActivity).getSharedPreferenceUtil()
                                                .getString(
                                                    "user_id",
                                                    ""
                                                )
                                        if (!userId.isNullOrEmpty()) {
                                            (mContext as MainActivity).walletBalance()
                                        }
                                        astrologerList(true)
                                    } else {
                                        astrologerList(false)
                                    }
                                } else {
                                    // A success value other than the string "true" counts as
                                    // failure. Both spinners end here because astrologerList will
                                    // not run.
                                    if (isAdded) showFailureDialog("")
                                    stopProgressAndSwipeRefresh()
                                }
                            } else {
                                if (isAdded) showFailureDialog("")
                                stopProgressAndSwipeRefresh()
                            }
                        }
                        else -> {
                            // For other codes, ErrorUtils parses the error body into an Ero whose
                            // message is shown. Nothing is shown when the fragment is detached.
                            if (isAdded) {
                                stopProgressAndSwipeRefresh()
                                val ero: Ero =
                                    ErrorUtils.apiError(
                                        response.errorBody()?.string().toString()
                                    )
                                showApiErrorDialog(ero.message)
                            }
                        }
                    }
            }

            // Only timeouts produce a dialog. Other failures just end the spinners.
            override fun onFailure(call: Call<LiveSessionModel>, t: Throwable) {
                if (isAdded) {
                    stopProgressAndSwipeRefresh()
                    if (t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(
                            mContext!!,
                            false,
                            getString(R.string.time_out_exception_occurred)
                        )
                    }
                }
            }
        })
    }

    /**
     * Hits the same endpoint as getScheduledAstrologers but keeps only currentLive. It is called
     * from onResume and swipe refresh, and it ignores any failure or non-200 response.
     */
    private fun getLiveAstrologers() {
        RetrofitClient.getClient.liveAndUpcomingLiveSessions().enqueue(object :
            Callback<LiveSessionModel> {
            override fun onResponse(
                call: Call<LiveSessionModel>,
                response: Response<LiveSessionModel>
            ) {
                if (response.code() == 200 && isAdded) {
                    if (response.body()?.success == "true") {
                        liveSessionList.clear()
                        liveSessionList.addAll(response.body()!!.currentLive)
                        setSyrevoLivePager()
                    }
                }
            }

            override fun onFailure(call: Call<LiveSessionModel>, t: Throwable) {
            }
        })
    }


    /**
     * Builds the live pager. When a panel request is pending, it opens the requested astrologer's
     * live session, or shows a toast if that astrologer is not live.
     */
    private fun setSyrevoLivePager() {
        if (liveSessionList.size > 0) {
            // Half of the live session count, used as the pager page count
            val number1 = BigDecimal.valueOf(liveSessionList.size.toLong())
            val number2 = BigDecimal.valueOf(2L)
            // Dividing by two always terminates in BigDecimal, so no rounding mode is needed. For
            // example, 3 sessions give 1.5, which Math.round turns into 2, and 4 sessions give
            // exactly 2.
            val quotient = number1.divide(number2)
            // Using Math.round(double), we get Rounded value of result
            val round = Math.round(quotient.toDouble()).toInt()
            val adapter = SyrevoLivePagerAdapter(
                mContext!!,
                liveSessionList,
                round
            )
            vp_live_session.adapter = adapter
            // Right padding with clipToPadding off lets part of the next page show beside the
            // current one, with a 30 px gap.
            vp_live_session.clipToPadding = false
            vp_live_session.setPadding(0, 0, 200, 0)
            vp_live_session.pageMargin = 30
            vp_live_session.isNestedScrollingEnabled = false
            // New layout params replace the XML ones, so the pager has to be anchored below the
            // live title again here.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topToBottom = tv_title_live.id
            // A single session gets the shorter _75sdp height; two or more get _147sdp.
            if (liveSessionList.size == 1) {
                layoutParams.height = resources.getDimension(R.dimen._75sdp).toInt()
            } else {
                layoutParams.height = resources.getDimension(R.dimen._147sdp).toInt()
            }
            vp_live_session.layoutParams = layoutParams

            if (isFromPanel) {
                var isAvailable = false
                // Linear search for the first session whose astrologerId, as a string, equals
                // panelAstroId. For example, panelAstroId "42" matches astrologerId 42.
                for (i in 0..liveSessionList.size - 1) {
                    if (panelAstroId == liveSessionList[i].astrologerId.toString()) {
                        isAvailable = true
                        pos = i
                        break
                    }
                }
                if (isAvailable) {
                    liveAdapterOnClick(pos)
                } else {
                    val msg = getString(R.string.no_astro_live_msg)
                    Toast.makeText(mContext!!, msg, Toast.LENGTH_SHORT).show()

                }
            }
            // The panel request is cleared whether or not it matched. With an empty list this
            // branch is skipped, so the request stays pending until a later non-empty list
            // arrives.
            isFromPanel = false
            cl_live_session.visible()
        } else cl_live_session.gone()
    }


    /**
     * Rebuilds the schedule adapter from upComingSessionList on each load. Item clicks go to
     * upcomingAdapterOnClick, and removal requests reach removeItem through the listener passed as
     * this.
     */
    private fun setScheduleLiveAdapter() {
        if (upComingSessionList.size > 0) {
            scheduleAdapter =
                ScheduleLiveAdapter(mContext, upComingSessionList, this) { position: Int ->
                    upcomingAdapterOnClick(
                        position
                    )
                }
            rv_schedule_session.adapter = scheduleAdapter
            // The explore link appears only when there are seven or more upcoming sessions.
            if (upComingSessionList.size>6) {
                tv_explore_schedule.visible()
            }else{
                tv_explore_schedule.gone()
            }
            cl_schedule_session.visible()
        } else cl_schedule_session.gone()
    }

    /**
     * Packs the session into a Data object for the live MainActivity. It stores the session's
     * Agora tokens in shared preferences before launching, so the next screen can read them.
     */
    private fun liveAdapterOnClick(position: Int) {
        val astroImage = liveSessionList[position].astroImageUrl
        val astroName = liveSessionList[position].astrogyanName
        val astroAgoraToken = liveSessionList[position].astrologerAgoraToken
        val astroId = liveSessionList[position].astrologerId
        val liveStreamSessionId = liveSessionList[position].liveStreamSessonId
        val liveTitle = liveSessionList[position].liveTitle
        val agoraVoiceCallToken = liveSessionList[position].agoraVoiceCallToken

        // astrologerId goes through toInt, so it must hold an integer value. The empty string and
        // 0 fill the last two fields.
        val data1 = Data(
            astroImage ?: "",
            astroName,
            astroAgoraToken,
            astroId.toInt(),
            liveStreamSessionId,
            liveTitle,
            "",
            0
        )
        //REQUIRED TO HANDLE DEEP LINK
        if (notifType == "from_deep_linking") {
            // Tags the data as coming from a deep link when openLiveFromPanel received that type.
            data1.setTypeDeepLink(notifType)
        }
        val intent =
            Intent(mContext, com.syrevo.app.android.live.activities.MainActivity::class.java)
        intent.putExtra("pojo_data", data1 as Serializable)
        sharedPreferenceUtil.setString("access_token", liveSessionList[position].astrologerAgoraToken)
        sharedPreferenceUtil.setString("agora_voice_call_token", agoraVoiceCallToken)
        sharedPreferenceUtil.save()
        startActivity(intent)
    }

    /**
     * Opens the details screen for the tapped upcoming session. The size check covers only the
     * empty case, so position must still be inside the list.
     */
    fun upcomingAdapterOnClick(position: Int) {
        if (upComingSessionList.size > 0) {
            val intent = Intent(mContext, UpComingSessionDetails::class.java)
            intent.putExtra("upcoming_session_data", upComingSessionList[position])
            startActivity(intent)
        }
    }

    /**
     * Records which astrologer to open and the notification type. The match happens in
     * setSyrevoLivePager on the next getLiveAstrologers result; the call here reloads the schedule
     * and recommendations.
     */
    fun openLiveFromPanel(astroId: String, notType: String) {
        isFromPanel = true
        panelAstroId = astroId
        notifType = notType
        getScheduledAstrologers(false)

    }

    /**
     * Fetches recommended astrologers and rebuilds their adapter, with clicks routed to
     * recommendedItemClick. A first load also fetches YouTube videos, while a swipe refresh reuses
     * the cached ones.
     */
    private fun astrologerList(swipeRefresh: Boolean) {
        recommendedListingCall = RetrofitClient.getClient.recommendedAstrologerList(15)
        recommendedListingCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse(
                call: Call<AstrologerListModel>,
                response: Response<AstrologerListModel>
            ) {
                when (response.code()) {
                    200 -> {
                        if (isAdded) {
                            if (response.body()?.success!!) {
                                recommendedAstroList.clear()
                                // When the online list is empty, the old adapter stays in place,
                                // but the content layout below is still made visible.
                                if ((response.body()?.online?.size ?: 0) > 0) {
                                    recommendedAstroList = Utils.fetchResults(response)
                                    recommendedListAdapter = RecommendedAstroAdapter(
                                        mContext!!,
                                        recommendedAstroList
                                    ) { position, type ->

                                        recommendedItemClick(position, type)
                                    }
                                    rv_recommended_astro.adapter = recommendedListAdapter
                                    if (!swipeRefresh) {
                                        getYouTubeVideos()
                                    } else {
                                        notifyVideoAdapter()
                                    }
                                }
                                cl_parent.visible()

                            } else {
                                showFailureDialog("")
                            }
                        } else {
                            showFailureDialog("")
                        }
                    }
                    else -> {
                        if (isAdded) {
                            val ero: Ero =
                                ErrorUtils.apiError(
                                    response.errorBody()?.string().toString()
                                )
                            showApiErrorDialog(ero.message)
                        }
                    }
                }
                // Runs for every response code, so the spinners started by getScheduledAstrologers
                // always end here.
                stopProgressAndSwipeRefresh()
            }

            // A request cancelled in onStop arrives here as a non-timeout failure, so it only
            // stops the spinners.
            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                if (isAdded) {
                    stopProgressAndSwipeRefresh()
                    if (t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(
                            mContext as BaseActivity,
                            false,
                            getString(R.string.time_out_exception_occurred)
                        )
                    }
                }

            }
        })
    }

    /**
     * Skipped entirely when offline, so the video list stays as it was.
     */
    private fun getYouTubeVideos() {
        if (DialogUtil.checkInternetConnection(mContext)) {
            RetrofitClient.getClient.getYouTubeVideos().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response1: Response<ResponseBody>
                ) {
                    if (response1.code() == 200 && isAdded) {
                        try {
                            JSONObject.NULL
                            // Each items entry must carry snippet.title,
                            // snippet.resourceId.videoId and snippet.thumbnails.medium.url. A
                            // missing key throws and is caught below, so the adapter is not
                            // notified and the list keeps only the videos parsed so far.
                            val jsonObject = JSONObject(response1.body()!!.string())
                            val jsonArray = jsonObject.getJSONArray("items")
                            youtubeVideosList.clear()
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject1 = jsonArray.getJSONObject(i)
                                    val jsonObject2 = jsonObject1.getJSONObject("snippet")
                                    val jsonObject3 = jsonObject2.getJSONObject("resourceId")
                                    val thumbnailUrl =
                                        jsonObject2.getJSONObject("thumbnails").getJSONObject("medium")
                                            .getString("url")
                                    val videoTitle = jsonObject2.getString("title")
                                    val videoId = jsonObject3.getString("videoId")
                                    val videoModel =
                                        YoutubeVideoModel(videoId, videoTitle, thumbnailUrl)
                                    youtubeVideosList.add(videoModel)
                                }
                            }
                            // Called even when items is empty, so the adapter then receives the
                            // cleared list.
                            notifyVideoAdapter()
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
     * Does nothing until the recommended adapter exists. Otherwise it hands over the current video
     * list and redraws the item at position 9.
     */
    private fun notifyVideoAdapter() {
        if (recommendedListAdapter != null) {
            recommendedListAdapter!!.addVideosToList(youtubeVideosList)
            recommendedListAdapter!!.notifyItemChanged(9)
        }
    }

    /**
     * Dispatches a recommended-list tap by type: call, chat, banner, or any other value for the
     * details screen.
     */
    fun recommendedItemClick(
        position: Int,
        type: String
    ) {
        // Remembered so onItemClick can update this row after the host reports the outcome.
        recommendedListPosition = position
        val model = recommendedAstroList[position]
        when {
            type == "call" -> {
                recommendedListType = 1
                // Only an astrologer whose currentStatus is true can be called; otherwise a busy
                // popup is shown. The details are saved to preferences before the wallet check so
                // the next step can read them.
                if (model.currentStatus == true) {
                    getSharedPreferenceUtil().setString(
                        "astrologer_id",
                        model.id.toString()
                    )
                    getSharedPreferenceUtil().setString(
                        "astrologer_name",
                        (model.firstName ?: "").capitalize(
                            Locale.getDefault()
                        )
                    )
                    getSharedPreferenceUtil().setString(
                        "astrologer_price_string",
                        Utils.price_in_coin(
                            model.price
                        )
                    )
                    getSharedPreferenceUtil()
                        .setInt("astrologer_price_int", model.price?.toInt())
                    if (model.imageUrl != null) {
                        getSharedPreferenceUtil()
                            .setString("astrologer_image", model.imageUrl ?: "")
                    } else {
                        getSharedPreferenceUtil()
                            .setString("astrologer_image", "")
                    }
                    getSharedPreferenceUtil()
                        .setInt("astrologer_price_int", model.price?.toInt())
                    getSharedPreferenceUtil().save()
                    // The call flag decides between the wallet check and an offline popup. A
                    // visitor with no stored user id is sent to login after setUpdate(true).
                    if (model.call == true) {
                        if (getSharedPreferenceUtil().getString("user_id", "") != "") {
                            (mContext as BaseActivity).walletBalance_Call_Chat(
                                "call",
                                model.price!!.toInt()
                            )
                        } else {
                            BaseActivity.setUpdate(true)
                            (mContext as BaseActivity).openLoginActivity(pos)
                        }
                    } else {
                        DialogBoxError.offlinepopup(mContext as BaseActivity, "call")
                    }
                } else {
                    DialogBoxError.BusyPopup(mContext as BaseActivity, "call", "")
                }
            }
            // Mirrors the call branch, using the chat flag and recommendedListType 2.
            type == "chat" -> {
                recommendedListType = 2
                if (model.currentStatus == true) {
                    getSharedPreferenceUtil()
                        .setString("astrologer_id", model.id.toString())
                    getSharedPreferenceUtil().setString(
                        "astrologer_name",
                        (model.firstName ?: "").capitalize(
                            Locale.getDefault()
                        )
                    )
                    sharedPreferenceUtil.setString(
                        "astrologer_price_string",
                        Utils.price_in_coin(
                            model.price
                        )
                    )
                    getSharedPreferenceUtil()
                        .setInt("astrologer_price_int", model.price?.toInt())
                    if (model.imageUrl != null) {
                        getSharedPreferenceUtil()
                            .setString("astrologer_image", model.imageUrl ?: "")
                    } else {
                        getSharedPreferenceUtil()
                            .setString("astrologer_image", "")
                    }
                    getSharedPreferenceUtil()
                        .setInt("astrologer_price_int", model.price?.toInt())
                    getSharedPreferenceUtil().save()
                    if (model.chat == true) {
                        if (getSharedPreferenceUtil().getString("user_id", "") != "") {
                            (mContext as BaseActivity).walletBalance_Call_Chat(
                                "chat",
                                model.price!!.toInt()
                            )
                        } else {
                            BaseActivity.setUpdate(true)
                            (mContext as BaseActivity).openLoginActivity(pos)
                        }
                    } else {
                        DialogBoxError.offlinepopup(mContext as BaseActivity, "chat")
                    }
                } else {
                    DialogBoxError.BusyPopup(mContext as BaseActivity, "chat", "")
                }
            }
            // Logs a first-recharge event, then opens payment for a logged-in user or login for a
            // visitor.
            type == "banner" -> {
                var uId = SharedPreferenceUtil(mContext as BaseActivity).getString(
                    "user_id",
                    ""
                )!!
                val isLoggedIn = uId.isNotEmpty()
                var isRechargeSuccess = SharedPreferenceUtil(mContext as BaseActivity).getBoolean(
                    "first_recharge",
                    false
                )
                // The event name uses the same logged-in, not-yet-recharged test as the first home
                // banner. "Visitor" can only be substituted in the else branch, because the if
                // branch requires a non-empty id.
                if (uId.isNotEmpty() && !isRechargeSuccess!!) {
                    uId = if (uId.isEmpty()) "Visitor" else uId
                    (context as MainActivity).addFirstRechargeBSEvent(
                        uId,
                        "recommended_recharge_banner"
                    )
                } else {
                    uId = if (uId.isEmpty()) "Visitor" else uId
                    (context as MainActivity).addFirstRechargeBSEvent(
                        uId,
                        "recommended_first_recharge_banner"
                    )
                }
                if (isLoggedIn) {
                    startActivity(Intent(mContext, PaymentActivity::class.java))
                } else {
                    startActivity(Intent(mContext, LoginActivity::class.java))
                }
            }
            else -> {
                // Any other type saves the same preference fields and opens the astrologer details
                // screen. Here price must be non-null.
                getSharedPreferenceUtil().setString("astrologer_id", model.id.toString())
                getSharedPreferenceUtil().setString(
                    "astrologer_name",
                    (model.firstName ?: "").capitalize(Locale.getDefault())
                )
                getSharedPreferenceUtil().setString(
                    "astrologer_price_string",
                    Utils.price_in_coin(model.price)
                )
                getSharedPreferenceUtil()
                    .setInt("astrologer_price_int", model.price!!.toInt())
                if (model.imageUrl != null) {
                    getSharedPreferenceUtil()
                        .setString("astrologer_image", model.imageUrl!!)
                } else {
                    getSharedPreferenceUtil()
                        .setString("astrologer_image", "")
                }
                getSharedPreferenceUtil().save()
                startActivity(Intent(context, AstrologerDetailsActivity::class.java))
            }
        }
    }


    /**
     * Ends both the dialog and the swipe spinner, so every terminal path can call it whichever
     * spinner was shown.
     */
    private fun stopProgressAndSwipeRefresh() {
        stopProgressDialog()
        swipe_refresh_home.isRefreshing = false

    }

    /**
     * Called by the host after a call or chat attempt. Status 0 marks the astrologer as not
     * currently available, status 1 turns off call or chat according to recommendedListType, and
     * other statuses are ignored.
     */
    override fun onItemClick(status: Int) {
        when (status) {
            0 -> {
                recommendedAstroList[recommendedListPosition].currentStatus = false
                rv_recommended_astro.adapter?.notifyItemChanged(recommendedListPosition)
            }
            1 -> {
                if (recommendedListType == 1) {
                    recommendedAstroList[recommendedListPosition].call = false
                } else if (recommendedListType == 2) {
                    recommendedAstroList[recommendedListPosition].chat = false
                }
                rv_recommended_astro.adapter?.notifyItemChanged(recommendedListPosition)


            }
        }
    }

    /**
     * Removes the head of the upcoming list whatever position is passed, updates the adapter, and
     * hides the section once the list is empty. Exceptions, such as from a null adapter, are
     * caught and printed.
     */
    override fun removeItem(position: Int) {
        try {
            if (isAdded) {
                upComingSessionList.removeAt(0)
                scheduleAdapter!!.notifyItemRemoved(0)
                scheduleAdapter!!.notifyItemRangeChanged(0, upComingSessionList.size)
                if (upComingSessionList.size == 0) {
                    cl_schedule_session.gone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the live pager each time the fragment resumes, which is also where a pending panel
     * request gets served.
     */
    override fun onResume() {
        super.onResume()
        getLiveAstrologers()
    }

    override fun onStop() {
        liveListingCall?.cancel()
        // A cancelled request reports to onFailure instead of onResponse, so the list is not
        // rebuilt after the fragment stops.
        recommendedListingCall?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroyView()
        // Drops the schedule adapter reference held by the RecyclerView.
        rv_schedule_session.adapter = null
    }


}
