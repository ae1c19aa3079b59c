package com.syrevo.app.android.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.libraries.places.api.Places
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.PostAdapter
import com.syrevo.app.android.adapter.ReviewAdapter
import com.syrevo.app.android.databinding.AstroProfileBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.model.Review
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.LogUtils
import com.syrevo.app.android.utilities.ViewUtils

import java.util.Locale
import kotlin.math.abs

class AstrologerDetailsActivity : BaseActivity(), PositionListener, LoadListener {
    private lateinit var binding: AstroProfileBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var postAdapter: PostAdapter? = null
    private var reviewAdapter: ReviewAdapter? = null
    private var fromChat: Boolean = false

    private var mContext: Context? = null
    private var astrologerId = ""
    private var userId = ""
    private var postList = ArrayList<PostData>()
    private var reviewList = ArrayList<Review>()
    private var canOrder = ""
    private var orderDeductType = "paid"
    private var listType = ""
    /**
     * nextInt(7) yields 0 to 6. Each value picks one of seven header images, and 0 falls to the
     * else branch in onCreate.
     */
    private var randomNumber = random.nextInt(7)
    private var paymentSymbol = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AstroProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pick one of the seven header backgrounds at random
        val backgroundImage = when (randomNumber) {
            // Values 1 to 6 map to images 2 to 7. Adding a background means widening the nextInt
            // bound as well as this table.
            1 -> R.drawable.astro_profile_bg_image2
            2 -> R.drawable.astro_profile_bg_image3
            3 -> R.drawable.astro_profile_bg_image4
            4 -> R.drawable.astro_profile_bg_image5
            5 -> R.drawable.astro_profile_bg_image6
            6 -> R.drawable.astro_profile_bg_image7
            else -> R.drawable.astro_profile_bg_image1
        }
        ViewUtils.loadImageResource(binding.shapeableImageView, backgroundImage, this)
        // The gift sheet starts hidden. The gift and send buttons open it by making the view
        // visible and setting STATE_COLLAPSED.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clGiftBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // If no language was saved, English is used. The locale is applied before any string
        // lookups below.
        val appLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        setDLocale(appLocale)

        mContext = this
        // A missing extra becomes the text "null" through toString, not an empty string. The same
        // holds for listType below.
        astrologerId = intent.getStringExtra("astrologerId").toString()
        fromChat = intent.getBooleanExtra("fromChat", false)
        orderAgain = intent.getBooleanExtra("orderAgain", false)

        paymentSymbol = AppUtils.getCurrencySymbol(this)
        val ai: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val bundle = ai.metaData
        // If the manifest entry is absent, apiKey is the text "null", and it is only used when no
        // "google_map_key" preference is stored.
        val apiKey = bundle.getString("google_map_key").toString()
        bundle.getString("google_api_key")
        // Places is set up once per process. A saved "google_map_key" preference wins over the
        // manifest value. A failed setup is only logged, and the screen keeps loading.
        if (!Places.isInitialized()) {
            try {
                Places.initialize(this, sharedPreferenceUtil.getString("google_map_key", apiKey).toString())
            } catch (ise: IllegalStateException) {
                LogUtils.logClassError("PlaceAutoCompleteActivity", ise.message.toString())
            }
        }

        // Emergency calls are offered only when the currency symbol is the rupee sign. Elsewhere
        // the button is removed from layout.
        if(paymentSymbol != "₹"){
            binding.tvEmergencyCall.gone()
        }

        listType = intent.getStringExtra("listType").toString()
        // The hasExtra check keeps the "paid" default when the caller sends nothing, instead of
        // replacing it with "null".
        if (intent.hasExtra("orderDeductType")) {
            orderDeductType = intent.getStringExtra("orderDeductType").toString()
        }

        // "0" marks a guest. Every action below checks for it and sends guests to login first.
        userId = sharedPreferenceUtil.getString("user_id", "0").toString()

        val toolbar = findViewById<Toolbar>(R.id.astro_toolbar)
        setSupportActionBar(toolbar)
        setOnItemClickListener(this)

        // The adapters use mContext!!, so mContext must be assigned before this point.
        reviewAdapter = ReviewAdapter(mContext!!, this, reviewList)
        binding.rvReviews.adapter = reviewAdapter
        binding.rvReviews.isNestedScrollingEnabled = false

        // The adapter's callback reloads the whole profile without any flags, the same as a pull
        // to refresh.
        postAdapter = PostAdapter(mContext!!, this, postList) {
            loadAstrologerDetails(false, false)
        }
        binding.rvPosts.adapter = postAdapter
        binding.rvPosts.isNestedScrollingEnabled = false

        // The arrow goes through onBackPressed, so it reaches the callback registered below, which
        // finishes the activity.
        binding.icLeftArrowPf.setOnClickListener {
            onBackPressed()
        }

        ViewUtils.addBackPressedCallback(this, {
            finish()
        }, false)

        binding.ivShareProfile.setOnClickListener {
            shareAstrologer()
        }

        binding.btFollow.setOnClickListener {
            if (userId == "0") {
                redirectToLogin()
            } else {
                followStatus()
            }
        }
        binding.sendGiftCl.setOnClickListener {
            if (userId == "0") {
                redirectToLogin()
            } else {
                // With the rupee symbol and canUseSendBird, gifting opens ChatActivity with
                // callingChatType "coin" instead of the bottom sheet. The offline check runs
                // first, then the metered check.
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!AppUtils.isNetworkConnected(this)) {
                        AppUtils.showMsgAlert(this, getString(R.string.str_internet_connection_failed))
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
                        // astrologerDetails may still be loading, so authToken and deviceToken can
                        // be passed as null extras.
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
        // Unlike the gift button, this reopens the sheet without a guest check.
        binding.txtSend.setOnClickListener {
            binding.clGiftBottomSheet.visible()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.txtRecharge.setOnClickListener {
            startActivity(Intent(this, RechargeWallet::class.java))
        }
        // The list screen receives the same listType and orderDeductType this screen was opened
        // with.
        binding.tvReadMore.setOnClickListener {
            val intent = Intent(this, TalkToAstrologers::class.java)
            intent.putExtra("listType", listType)
            intent.putExtra("orderDeductType", orderDeductType)
            intent.putExtra("fromFindAstrologer", true)
            startActivity(intent)
        }

        binding.astroProfileSwipe.setOnRefreshListener {
            loadAstrologerDetails(false, false)
        }
        // verticalOffset is 0 when fully expanded and grows negative while collapsing. For
        // example, with totalScrollRange 400, follow hides once the offset passes -200 and
        // reappears at -200 or above.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                // The zero case is checked first. Its result matches the else branch, but it must
                // not reach the half-range comparison.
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
        binding.rgInfoPost.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_info -> {
                    binding.clAstroInfo.visible()
                    binding.clAstroPost.gone()
                    // INVISIBLE rather than GONE keeps the space reserved, so the info layout does
                    // not shift when "read more" is hidden.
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

        binding.tvChatNow.setOnClickListener {
            if (userId == "0") {
                redirectToLogin()
            } else {
                // The chat, call, video and live-busy buttons share this pattern. The SendBird
                // path starts ChatActivity directly, and the other path hands the intent to
                // concurrent together with orderDeductType and canOrder.
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!AppUtils.isNetworkConnected(this)) {
                        AppUtils.showMsgAlert(this, getString(R.string.str_internet_connection_failed))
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
                    // This intent carries no callingChatType, unlike the SendBird path.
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
                redirectToLogin()
            } else {
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!AppUtils.isNetworkConnected(this)) {
                        AppUtils.showMsgAlert(this, getString(R.string.str_internet_connection_failed))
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
                    // Outside the SendBird path, a voice call uses chatType "audio", while the
                    // SendBird path sends "call".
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
                redirectToLogin()
            } else {
                if (paymentSymbol == "₹" && canUseSendBird(this)) {
                    if (!AppUtils.isNetworkConnected(this)) {
                        AppUtils.showMsgAlert(this, getString(R.string.str_internet_connection_failed))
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
                    // Here astrologerDetails is dereferenced with !!, unlike the other buttons, so
                    // the details must have loaded before this path runs.
                    intent.putExtra("authToken", astrologerDetails!!.authToken)
                    intent.putExtra("deviceToken", astrologerDetails!!.deviceToken)
                    concurrent(this, binding.tvVideoCallNow, userId, orderDeductType, canOrder, astrologerId, "video", intent)
                }

            }
        }

        // For guests, login is opened directly with orderAgain and isEmergency only when
        // AppUtils.checkIfHomeIntentExists returns false. Otherwise the usual redirectToLogin is
        // used.
        binding.tvEmergencyCall.setOnClickListener {
            if (userId == "0") {
                if (AppUtils.checkIfHomeIntentExists(this)) {
                    redirectToLogin()
                } else {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("orderAgain", orderAgain)
                    intent.putExtra("isEmergency", true)
                    intent.putExtra("isChat", false)
                    startActivity(intent)
                }
            } else {
                // There is no rupee check here, because the button is already gone for any other
                // currency.
                if (canUseSendBird(this)) {
                    if (!AppUtils.isNetworkConnected(this)) {
                        AppUtils.showMsgAlert(this, getString(R.string.str_internet_connection_failed))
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
                    // The non-SendBird emergency path sets the user id through AppUtils first. It
                    // passes bannerId "0" and the raw canOrder and astrologerId strings.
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
                redirectToLogin()
            } else if (astrologerDetails?.notify_me != 0) {
                AppUtils.showToast(this@AstrologerDetailsActivity, getString(R.string.you_will_get_notified))
            }

        }


        binding.tvLiveBusy.setOnClickListener {

            if (userId == "0") {
                redirectToLogin()
            } else {
                // Only a live and busy astrologer opens chat from here. In every other case the
                // tap is forwarded to the notify button, so its guest and notify_me rules apply.
                if (live && busy) {
                    if (paymentSymbol == "₹" && canUseSendBird(this)) {
                        if (!AppUtils.isNetworkConnected(this)) {
                            AppUtils.showMsgAlert(this, getString(R.string.str_internet_connection_failed))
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

        // The consultation card replaces the profile, so the app bar, swipe area and follow button
        // are all hidden together.
        binding.btnPersonalConsultation.setOnClickListener {
            with(binding) {
                cvPersonalConsultation.visible()
                appBar.gone()
                astroProfileSwipe.gone()
                btFollow.gone()
            }
        }

        // This reverses the open step exactly. btFollow is made visible even if the app bar had
        // been collapsed far enough to hide it.
        binding.ivClosePc.setOnClickListener {
            with(binding) {
                cvPersonalConsultation.gone()
                appBar.visible()
                astroProfileSwipe.visible()
                btFollow.visible()
            }
        }


        // This is the first load. After it, the LiveData reloads only when it emits true, and only
        // while this activity's lifecycle is active.
        loadAstrologerDetails(false, false)
        refreshAstroDetails.observe(this) {
            if (it) {
                loadAstrologerDetails(false, false)
            }
        }
    }

}
