/*
 * Builds the paid-services screen: it binds the inflated layout by hand into a HomeBinding, fills
 * banner images and titles from Remote Config, fills prices from Firestore, fills a fixed grid of
 * free services, and opens activities on taps while logging analytics events. onAttach stores the
 * context, onCreateView builds the binding, and onViewCreated sets up the rest and posts the
 * delayed banner loads. paymentSymbol, rechargeValueSymbol and userIdEvent are set in
 * onViewCreated and read by the later callbacks and click handlers. Whether the currency symbol is
 * the rupee sign decides which banners, titles and price prefixes appear.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.CheckKundliActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.activities.OnlinePujaActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.databinding.HomeBinding
import com.syrevo.app.android.model.FreeServiceModel
import com.syrevo.app.android.adapter.FreeServiceAdapter
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import java.util.ArrayList

class PaidServicesFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and used by every later method, including the Firestore and delayed
     * callbacks, so none of them may run before onCreateView.
     */
    private lateinit var _binding: HomeBinding
    private var gridManager: GridLayoutManager? = null
    private var freeServiceList = ArrayList<FreeServiceModel>()
    private lateinit var remoteConf: FirebaseRemoteConfig
    /**
     * Currency symbol from AppUtils, read once in onViewCreated; passed as the last argument when
     * the recharge banner title is formatted.
     */
    private var paymentSymbol = ""
    /**
     * Either the rupee sign or "$", used as the price prefix; for example, a payment symbol of "€"
     * gives "$".
     */
    private var rechargeValueSymbol = ""
    private var userId = ""
    /**
     * Same as userId, except that an empty id becomes "Visitor"; this is the user_id property on
     * logged events.
     */
    private var userIdEvent = ""
    /**
     * Set in onAttach, so it is ready before onCreateView and all later callbacks that load images
     * or read resources.
     */
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Each view is looked up by id and passed to HomeBinding in constructor order, so the argument
     * order must match that constructor exactly.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_paid_services, container, false)

        // every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Casting the root to NestedScrollView throws unless fragment_paid_services has that type
        // as its root.
        _binding = HomeBinding(
            view as NestedScrollView,
            findRequiredView<ConstraintLayout>(R.id.cl_free_services),
            findRequiredView<ConstraintLayout>(R.id.cl_list_banner),
            findRequiredView<ConstraintLayout>(R.id.cl_online_kundli),
            findRequiredView<ConstraintLayout>(R.id.cl_online_puja),
            findRequiredView<ConstraintLayout>(R.id.cl_parent),
            findRequiredView<ConstraintLayout>(R.id.cl_recharge),
            findRequiredView<ConstraintLayout>(R.id.cl_subscription),
            findRequiredView<Group>(R.id.group_cl_subscription),
            findRequiredView<ViewPager2>(R.id.home_banners_vp),
            findRequiredView<ImageView>(R.id.iv_kundli_banner),
            findRequiredView<ImageView>(R.id.iv_list_banner),
            findRequiredView<ImageView>(R.id.iv_puja_banner),
            findRequiredView<ImageView>(R.id.iv_recharge_banner),
            findRequiredView<ImageView>(R.id.iv_subscription_banner),
            findRequiredView<RecyclerView>(R.id.rv_free_services),
            findRequiredView<TextView>(R.id.tv_action),
            findRequiredView<TextView>(R.id.tv_kundli_book),
            findRequiredView<TextView>(R.id.tv_puja_book),
            findRequiredView<TextView>(R.id.tv_recharge_book),
            findRequiredView<TextView>(R.id.tv_subscription_book),
            findRequiredView<TextView>(R.id.tv_title_free_services),
            findRequiredView<TextView>(R.id.tv_title_kundli),
            findRequiredView<TextView>(R.id.tv_title_kundli_price),
            findRequiredView<TextView>(R.id.tv_title_online_services),
            findRequiredView<TextView>(R.id.tv_title_puja),
            findRequiredView<TextView>(R.id.tv_title_puja_price),
            findRequiredView<TextView>(R.id.tv_title_recharge),
            findRequiredView<TextView>(R.id.tv_title_recharge_banner),
            findRequiredView<TextView>(R.id.tv_title_subscription),
            findRequiredView<View>(R.id.vw)
        )
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only reads values that are already active; nothing here fetches or activates config, so
        // the banner URLs are whatever the singleton holds when loadBanners runs.
        remoteConf = FirebaseRemoteConfig.getInstance()

        paymentSymbol = AppUtils.getCurrencySymbol(mContext)
        userId = sharedPreferenceUtil.getString("user_id", "").toString()
        // Rupee stays rupee, and any other symbol maps to "$", so prices show in only these two
        // forms.
        rechargeValueSymbol = if (paymentSymbol == "\u20b9") "\u20b9" else "\$"

        // Starts both Firestore price reads only while the fragment is attached.
        if (this.isAdded) {
            getPriceForBanners()
        }

        // loadBanners runs 1500 ms later on this thread's looper; the main thread always has one,
        // so the !! holds there.
        Handler(Looper.myLooper()!!).postDelayed({
            loadBanners()
        }, 1500L)
        // The new-user recharge banner is filled only for rupee users; otherwise its container is
        // hidden at once and updateRechargeBanner is never posted.
        if (paymentSymbol == "\u20b9") {
            Handler(Looper.myLooper()!!).postDelayed({
                updateRechargeBanner()
            }, 1500L)
        } else {
            _binding.clListBanner.gone()
        }

        // Clearing before addAll keeps the five entries from doubling if onViewCreated runs again
        // on this instance.
        freeServiceList.clear()
        val list = ArrayList<FreeServiceModel>()
        list.add(FreeServiceModel(R.drawable.ic_horoscope_fs, mContext.getString(R.string.horoscope)))
        list.add(FreeServiceModel(R.drawable.ic_lovematch_fs, mContext.getString(R.string.love_match)))
        list.add(FreeServiceModel(R.drawable.ic_zodiacmatch_fs, mContext.getString(R.string.zodiac_match)))
        list.add(FreeServiceModel(R.drawable.ic_kundli_fs, mContext.getString(R.string.kundli)))
        list.add(FreeServiceModel(R.drawable.ic_panchang_fs, mContext.getString(R.string.panchang)))
        freeServiceList.addAll(list)
        val adapter = FreeServiceAdapter(mContext, freeServiceList)
        // With three columns, the five free services lay out as a row of three and a row of two.
        gridManager = GridLayoutManager(activity, 3)
        _binding.rvFreeServices.layoutManager = gridManager
        _binding.rvFreeServices.adapter = adapter
        userIdEvent = userId.ifEmpty { "Visitor" }

        // One bundle carrying userIdEvent is shared by all five click handlers and passed to each
        // of their analytics calls.
        val bundle = Bundle()
        bundle.putString("user_id", userIdEvent)

        _binding.clListBanner.setOnClickListener {
            onRechargeBannerClick(bundle)
        }
        _binding.clOnlineKundli.setOnClickListener {
            onKundliClick(bundle)
        }
        _binding.clOnlinePuja.setOnClickListener {
            onPujaClick(bundle)
        }
        _binding.clSubscription.setOnClickListener {
            onSubscriptionClick(bundle)
        }
        _binding.clRecharge.setOnClickListener {
            onRechargeClick(bundle)
        }
    }

    /**
     * Starts two independent Firestore reads whose results may arrive in either order; each
     * success fills one price label, and a failure only prints the stack trace, so the label keeps
     * its layout text.
     */
    private fun getPriceForBanners() {
        Firebase.firestore.collection("PremiumKundli")
            .document("release")
            .get()
            .addOnSuccessListener { documentSnapshot: DocumentSnapshot ->
                updateKundliBannerPrice(documentSnapshot)
            }
            .addOnFailureListener { e: Exception ->
                e.printStackTrace()
            }
        Firebase.firestore.collection("OnlinePuja")
            .document("bannerPrice")
            .get()
            .addOnSuccessListener { documentSnapshot: DocumentSnapshot ->
                updatePujaBannerPrice(documentSnapshot)
            }
            .addOnFailureListener { e: Exception -> e.printStackTrace() }
    }


    /**
     * Everything runs in one try block, so an exception from any banner skips the banners after it
     * in this order: kundli, puja or healing, recharge, subscription.
     */
    fun loadBanners() {
        try {

            // kundli banner
            val kundliUrl = remoteConf["premium_service_option_kundli_new"].asString()
            Glide.with(mContext).load(kundliUrl).into(_binding.ivKundliBanner)

            _binding.tvTitleKundli.text = mContext.getString(R.string.premium_kundli_text)

            // puja banner
            if (rechargeValueSymbol == "\u20b9") {
                val pujaUrl = remoteConf["premium_service_option_puja_new"].asString()
                _binding.tvTitlePuja.text = mContext.getString(R.string.online_puja_text)
                Glide.with(mContext).load(pujaUrl).into(_binding.ivPujaBanner)
            } else {
                val healingUrl = remoteConf["premium_service_option_healing_new"].asString()
                _binding.tvTitlePuja.text = mContext.getString(R.string.online_healing)
                Glide.with(mContext).load(healingUrl).into(_binding.ivPujaBanner)
            }

            // recharge banner
            val rechargeUrl = remoteConf["premium_service_option_recharge"].asString()
            Glide.with(mContext).load(rechargeUrl).into(_binding.ivRechargeBanner)
            _binding.tvTitleRecharge.text = mContext.getString(R.string.special_offers)

            // Reads the currency symbol again instead of using paymentSymbol, and shows the
            // subscription group only for the rupee.
            if (AppUtils.getCurrencySymbol(mContext) == "\u20b9") {
                // subscription banner
                val subscriptionUrl = remoteConf["premium_service_option_subscription"].asString()
                Glide.with(mContext).load(subscriptionUrl).into(_binding.ivSubscriptionBanner)
                _binding.tvTitleSubscription.text = mContext.getString(R.string.premium_subscription)
                _binding.groupClSubscription.visible()
            } else {
                _binding.groupClSubscription.gone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A document with no price field returns early and leaves the label unchanged; otherwise the
     * value is put into a string, so 499 with a rupee prefix shows "₹499".
     */
    private fun updateKundliBannerPrice(documentSnapshot: DocumentSnapshot) {
        val price = documentSnapshot.get("price") ?: return
        _binding.tvTitleKundliPrice.text = "$rechargeValueSymbol$price"
    }

    private fun updatePujaBannerPrice(documentSnapshot: DocumentSnapshot) {
        val price = documentSnapshot.get("price") ?: return
        _binding.tvTitlePujaPrice.text = "$rechargeValueSymbol$price"
    }

    /**
     * Builds the special-offer title from stored price and coin counts, colours part of it black,
     * and shows the banner only when both counts are non-zero.
     */
    fun updateRechargeBanner() {
        val languageId: String? = sharedPreferenceUtil.getString("language_id", "en")
        val url = remoteConf["recharge_banner_premium_service_new"].asString()
        val prefsManager = SharedPreferenceUtil(mContext)
        val specialRechargeValue = prefsManager.getInt("special_offer_price", 0)
        val coinsValue = SharedPreferenceUtil(mContext).getInt("special_offer_coins", 0)
        val message = mContext.getString(R.string.banner_new_user_recharge_title)
        // The arguments go in the order price, coins, rechargeValueSymbol, paymentSymbol, so the
        // placeholders in the string resource must expect that order and those types.
        val actualMessage = String.format(message, specialRechargeValue, coinsValue, rechargeValueSymbol, paymentSymbol)
        var startIndex = 0
        var endIndex = 0

        // highlighted part of the title depends on the language and the length of the price
        when (languageId) {
            "en" -> {
                endIndex = 8
            }

            "hi" -> {
                endIndex = 10
                startIndex = 3
            }

            "mr" -> {
                // For Marathi the coloured range moves by one character for each digit of the
                // price; for example, 99 has two digits and gives the range 8 to 15.
                val noOfDigits = this@PaidServicesFragment.countDigits(specialRechargeValue)
                when (noOfDigits) {
                    1 -> {
                        endIndex = 14
                        startIndex = 7
                    }

                    2 -> {
                        endIndex = 15
                        startIndex = 8
                    }

                    3 -> {
                        endIndex = 16
                        startIndex = 9
                    }

                    else -> {
                        endIndex = 17
                        startIndex = 10
                    }
                }
            }
        }
        val styledString = SpannableString(actualMessage)
        styledString.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // A count of 0 (also the default when nothing is stored) hides the banner, so the styled
        // title is only shown when both values exist.
        if (coinsValue == 0 || specialRechargeValue == 0) {
            _binding.clListBanner.gone()
        } else {
            _binding.tvTitleRechargeBanner.text = styledString
            _binding.clListBanner.visible()
            _binding.tvAction.visible()
            _binding.tvTitleRechargeBanner.visible()
            // Glide is asked to load the image only while the fragment is attached, because this
            // runs 1500 ms after onViewCreated.
            if (this@PaidServicesFragment.isAdded) {
                Glide.with(mContext).load(url).into(_binding.ivListBanner)
            }
        }
    }

    /**
     * Counts the decimal digits of a number by recursion: 250 gives 1 + countDigits(25), then 1 +
     * countDigits(2), which is 3. Values from -9 to 9, including 0, count as 1, and the sign is
     * ignored.
     */
    private fun countDigits(number: Int): Int {
        if (-10 < number && number < 10) return 1
        else return 1 + countDigits(number / 10)
    }

    /**
     * Login is checked by reading user_id again at tap time, not from the cached userId; when
     * logged out, the host is cast to BaseActivity for login and no event is logged.
     */
    fun onSubscriptionClick(bundle: Bundle?) {
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            startActivity(Intent(mContext, SubscriptionActivity::class.java))
            app.logEvent(bundle, "subscription_services")
            app.logCustomEvent(bundle, "subscription_services")
            app.logEventWithProperty("subscription_services", "user_id", userIdEvent)
        } else {
            (mContext as BaseActivity).launchLogin()
        }
    }

    /**
     * No login check: the kundli screen opens with type "Paid", and the event is logged every
     * time.
     */
    fun onKundliClick(bundle: Bundle?) {
        val intent = Intent(mContext, CheckKundliActivity::class.java)
        intent.putExtra("type", "Paid")
        startActivity(intent)
        app.logEvent(bundle, "premiumKundli_services")
        app.logCustomEvent(bundle, "premiumKundli_services")
        app.logEventWithProperty("premiumKundli_services", "user_id", userIdEvent)
    }

    /**
     * Same login gating as subscriptions; the payment screen is opened with intentType "Recharge".
     */
    fun onRechargeClick(bundle: Bundle?) {
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            val intent = Intent(mContext, NewPaymentActivity::class.java)
            intent.putExtra("intentType", "Recharge")
            startActivity(intent)
            app.logEvent(bundle, "recharge_services")
            app.logCustomEvent(bundle, "recharge_services")
            app.logEventWithProperty("recharge_services", "user_id", userIdEvent)
        } else {
            (mContext as BaseActivity).launchLogin()
        }
    }

    /**
     * Unlike the other gated handlers, this one logs its events whether or not the user is logged
     * in.
     */
    fun onRechargeBannerClick(bundle: Bundle?) {
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            val activity: Context = mContext
            val intent = Intent()
            AppUtils.openRechargeScreen(activity, intent)
        } else {
            // On the logged-out path, activity is null after detach, so the safe call then
            // launches no login.
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
        app.logEvent(bundle, "rechargeBanner_services")
        app.logCustomEvent(bundle, "rechargeBanner_services")
        app.logEventWithProperty("rechargeBanner_services", "user_id", userIdEvent)
    }

    /**
     * No login check: the puja screen opens and the event is logged on every tap.
     */
    fun onPujaClick(bundle: Bundle?) {
        startActivity(Intent(mContext, OnlinePujaActivity::class.java))
        app.logEvent(bundle, "paidPuja_services")
        app.logCustomEvent(bundle, "paidPuja_services")
        app.logEventWithProperty("paidPuja_services", "user_id", userIdEvent)
    }
}
