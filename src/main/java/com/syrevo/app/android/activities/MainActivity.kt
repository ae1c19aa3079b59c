/*
 * Hosts the home screen and routes its actions. onCreate inflates the drawer binding, reads the
 * currency symbol and chooses one of two pagers from the free_order preference. It then wires the
 * toolbar and drawer clicks, mostly through numeric MainClickListener codes, and sets up the
 * waiting queue. Finally it handles the launch intent and starts the version, offers, referral and
 * skills requests. Callbacks and listeners in this package drive the screen through the
 * companion's static accessors and the public methods, many of which are aliases of one method.
 * Popups, the in-app update check and the version save wait until the version callback sets
 * versionChecked and calls continueAfterVersionCheck.
 */
package com.syrevo.app.android.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.HomePagerAdapter
import com.syrevo.app.android.adapter.HomeTabsAdapter
import com.syrevo.app.android.adapter.WaitingQueueAdapter
import com.syrevo.app.android.chat.activity.NewChatActivity
import com.syrevo.app.android.databinding.NavigationDrawerBinding
import com.syrevo.app.android.liveDarshan.LiveDarshanActivity
import com.syrevo.app.android.model.AppVersionModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.FirebaseNotificationModel
import com.syrevo.app.android.model.ReferralGenerateOrValidateCode
import com.syrevo.app.android.model.ResponseBigPopupModel
import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.network.biggerHelper.BiggerPopupService
import com.syrevo.app.android.network.helpers.appVersionUpdate.AppVersionUpdateCallback
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.roomDatabase.AppDatabaseProvider
import com.syrevo.app.android.services.IncomingCallService
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.ViewUtils
import retrofit2.Callback

/**
 * The main screen: a drawer around the toolbar (wallet chip), the tab pager with its bottom bar
 * (HomeTabsAdapter, or HomePagerAdapter on the free layout), the waiting-queue card, popups, the
 * version check and in-app update, offers and the referral bookkeeping. Written from the helpers
 * made for it in this package and from its callers.
 */
class MainActivity : BaseActivity() {

    /**
     * These are static so Java callbacks and listeners can read and set the private fields.
     */
    companion object {
        /** Read by MainClickListener before some actions; it carries no meaning of its own. */
        const val DEFAULT_VALUE = 0
        /**
         * Both update flows pass this same request code.
         */
        private const val UPDATE_REQUEST_CODE = 1001

        /**
         * Because binding is lateinit, this throws UninitializedPropertyAccessException if called
         * before onCreate.
         */
        @JvmStatic
        fun getBinding(activity: MainActivity): NavigationDrawerBinding = activity.binding

        @JvmStatic
        fun contextOf(activity: MainActivity): Context = activity

        @JvmStatic
        fun getSelectedTab(activity: MainActivity): Int = activity.selectedTab

        @JvmStatic
        fun updateSelectedTab(activity: MainActivity, tab: Int) {
            activity.selectedTab = tab
        }

        /**
         * Reads the current intent. onNewIntent calls setIntent first, so this sees the latest
         * extras; it returns null when the extra is absent.
         */
        @JvmStatic
        fun getNavigationSource(activity: MainActivity): String? = activity.intent?.getStringExtra("notifType")

        @JvmStatic
        fun getPojoDataList(activity: MainActivity): ArrayList<Data>? = activity.pojoDataList

        /**
         * The activity itself is the context handed to the database provider.
         */
        @JvmStatic
        fun getAppDatabase(activity: MainActivity): AppDatabase? = AppDatabaseProvider.getDatabase(activity)

        // version check (AppVersionCallback)
        @JvmStatic
        fun setVersionChecked(activity: MainActivity, checked: Boolean) {
            // Stays false until the version callback sets it, and until then
            // continueAfterVersionCheck does nothing.
            activity.versionChecked = checked
        }

        @JvmStatic
        fun setForceUpdateFlag(activity: MainActivity, forceUpdate: Boolean) {
            activity.forceUpdate = forceUpdate
        }

        @JvmStatic
        fun setForceUpdateCount(activity: MainActivity, count: Int) {
            activity.forceUpdateCount = count
        }

        @JvmStatic
        fun getCurrentVersionCode(activity: MainActivity): Int {
            // Reads the int versionCode; the suppression covers its deprecation.
            @Suppress("DEPRECATION")
            return activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        }

        /**
         * A forced update is always shown; an optional one only the first time, counted under
         * FORCE_UPDATE_COUNT.
         */
        @JvmStatic
        fun isUpdateAllowed(activity: MainActivity): Boolean {
            // A forced update always passes. Otherwise only a stored count of 0 passes, and the
            // count is bumped first. For example, with count 0, FORCE_UPDATE_COUNT becomes 1 and
            // the method returns true.
            if (activity.forceUpdate) return true
            if (activity.forceUpdateCount > 0) return false
            // Only the stored preference is raised; the in-memory forceUpdateCount keeps its
            // value, so a second call in the same instance also returns true unless
            // setForceUpdateCount changed it.
            activity.sharedPreferenceUtil.putInt("FORCE_UPDATE_COUNT", activity.forceUpdateCount + 1)
            activity.sharedPreferenceUtil.save()
            return true
        }

        /** Popups and the in-app update check wait until no update dialog is up. */
        @JvmStatic
        fun continueAfterVersionCheck(activity: MainActivity) {
            // When the version check has not finished, all three steps are skipped and wait for a
            // later call.
            if (activity.versionChecked) {
                activity.loadBiggerPopup()
                activity.checkInAppUpdate()
                activity.saveAppVersion()
            }
        }

        // destinations of MainClickListener
        @JvmStatic
        fun openSearch(activity: MainActivity) = activity.selectTab(1)

        /**
         * Search and astrologers both land on tab 1.
         */
        @JvmStatic
        fun openAstrologers(activity: MainActivity) = activity.selectTab(1)

        /**
         * The Boolean passed to open decides whether a visitor is sent to login instead of the
         * screen.
         */
        @JvmStatic
        fun openNotifications(activity: MainActivity) = activity.open(NotificationsActivity::class.java, true)

        @JvmStatic
        fun openHistory(activity: MainActivity) = activity.open(OrderHistoryActivity::class.java, true)

        @JvmStatic
        fun openWallet(activity: MainActivity) = activity.open(MyWalletActivity::class.java, true)

        @JvmStatic
        fun openProfile(activity: MainActivity) = activity.open(EditProfileActivity::class.java, true)

        @JvmStatic
        fun openFree(activity: MainActivity) = activity.open(FreeAstrologerActivity::class.java, false)

        @JvmStatic
        fun openOffers(activity: MainActivity) = activity.open(OffersActivity::class.java, true)

        @JvmStatic
        fun openLives(activity: MainActivity) = activity.open(AllLivesActivity::class.java, false)

        @JvmStatic
        fun openHoroscope(activity: MainActivity) = activity.open(HoroscopeActivity::class.java, false)

        @JvmStatic
        fun openKundli(activity: MainActivity) = activity.open(CheckKundliActivity::class.java, false)

        @JvmStatic
        fun openCart(activity: MainActivity) = activity.open(OnlinePujaOrdersActivity::class.java, true)

        @JvmStatic
        fun openReferral(activity: MainActivity) = activity.open(ReferAndEarnActivity::class.java, true)

        @JvmStatic
        fun openTerms(activity: MainActivity) {
            // The "setting" extra picks which page opens; no sign-in is required.
            activity.startActivity(Intent(activity, TermsAndConditionsActivity::class.java).putExtra("setting", "terms"))
        }

        @JvmStatic
        fun openHelp(activity: MainActivity) = activity.open(FaqsActivity::class.java, false)

        @JvmStatic
        fun openFaq(activity: MainActivity) = activity.open(FaqsActivity::class.java, false)

        @JvmStatic
        fun openContact(activity: MainActivity) = activity.open(ContactActivity::class.java, false)

        @JvmStatic
        fun openPayments(activity: MainActivity) = activity.open(RechargeHistoryActivity::class.java, true)

        @JvmStatic
        fun openFollowing(activity: MainActivity) = activity.open(FollowingActivity::class.java, true)

        @JvmStatic
        fun openSettings(activity: MainActivity) = activity.open(SettingsActivity::class.java, false)

        @JvmStatic
        fun openRecharge(activity: MainActivity) {
            // A signed-in user reaches the recharge screen with an empty Intent; a visitor is sent
            // to login.
            if (activity.isSignedIn()) AppUtils.openRechargeScreen(activity, Intent()) else activity.launchLogin()
        }

        /** The drawer's "rate us" row: the store page. */
        @JvmStatic
        fun openReviews(activity: MainActivity) = activity.openPlayStore()

        @JvmStatic
        fun openLanguage(activity: MainActivity) = activity.open(LanguageActivity::class.java, false)
    }

    /**
     * Set as the first step of onCreate; every view access below depends on it.
     */
    lateinit var binding: NavigationDrawerBinding
    @JvmField
    var prevMenuItem: MenuItem? = null
    @JvmField
    var bottomNavigationView: NavigationBarView? = null
    var waitingListAdapter: WaitingQueueAdapter? = null
    /**
     * Not read anywhere in this class.
     */
    var lastClickTime = 0L
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Installs the downloaded update through whichever manager checkInAppUpdate last created;
     * while appUpdateManager is null it does nothing.
     */
    val installStateListener = InstallStateUpdatedListener { state: InstallState ->
        // A finished flexible download is installed at once.
        if (state.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager?.completeUpdate()
    }

    /**
     * The index of the checked bottom-menu item. It starts at 0 and changes through onTabSelected
     * and updateSelectedTab.
     */
    private var selectedTab = 0
    /**
     * Fixed in setupHomeScreen. selectTab, setBottomNavigationVisible and refreshMainScreen all
     * branch on it to act on the matching pager or bar.
     */
    private var freeLayout = false
    /**
     * Set from the "pojo_data_list" extra in handleRedirect and exposed through getPojoDataList.
     */
    private var pojoDataList: ArrayList<Data>? = null
    private var versionChecked = false
    private var forceUpdate = false
    private var forceUpdateCount = 0
    private var updateRequired = false
    private var walletAmount = 0.0
    private var currencySymbol = ""
    private var homeScreenTracked = false
    /**
     * Becomes non-null on the first load, so the big popup is requested at most once per activity
     * instance.
     */
    private var popupService: BiggerPopupService? = null

    val context: Context
        get() = this

    /**
     * Visitors get the stored default "", since toString turns the nullable read into a String.
     */
    val userOrVisitorId: String
        get() = sharedPreferenceUtil.getString("user_id", "").toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavigationDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The symbol is read before any wallet UI can ask for it through getWalletPrefix.
        currencySymbol = AppUtils.getCurrencySymbol(this)
        // The pager must exist before the toolbar, queue and redirects call selectTab or touch its
        // views.
        setupHomeScreen()
        setupToolbarAndDrawer()
        setupWaitingQueue()
        updateDrawerData()
        ViewUtils.registerBackHandler(this, MainActivityBackPressAction(this), false)
        // Only the launch intent is handled here; later intents come through onNewIntent.
        handleRedirect(intent)
        getAppVersion()
        // Offers and referral calls need an account, while the version and skills requests also
        // run for visitors.
        if (isSignedIn()) {
            getAppOffers()
            updateReferralBookkeeping()
        }
        getSkills()
    }

    override fun onResume() {
        super.onResume()
        // Visitors have the toolbar wallet text hidden, and no balance request is made for them.
        if (isSignedIn()) reloadWalletBalance(true) else binding.mainActivityLayout.tvToolbarWallet.gone()
        updateDrawerData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // setIntent makes getIntent, and so getNavigationSource, return the new intent from
            // now on.
            setIntent(intent)
            handleRedirect(intent)
        }
    }

    // tabs

    /** The five tabs on their pager; the free layout (a free order is open) has the free-astrologer tab. */
    fun setupHomeScreen() {
        val content = binding.mainActivityLayout.mainActivityVpLayout
        // The "== true" comparison turns a null read into false.
        freeLayout = sharedPreferenceUtil.getBoolean("free_order", false) == true
        if (!freeLayout) {
            // Standard layout: the first pager with HomeTabsAdapter. The second pager and both
            // free bars are hidden.
            bottomNavigationViewAdapter = HomeTabsAdapter(supportFragmentManager, this)
            content.viewpager.adapter = bottomNavigationViewAdapter
            // Four pages on each side are kept, so all five tab fragments stay alive.
            content.viewpager.offscreenPageLimit = 4
            content.viewpager.addOnPageChangeListener(MainActivityRedirectPageListener(this))
            content.viewpager.visible()
            content.viewpager2.gone()
            content.bottomAppbarFree.gone()
            content.bottomNavigationn.gone()
            bottomNavigationView = content.bottomNavigation
        } else {
            // Free layout: the second pager with HomePagerAdapter and its own bar; the standard
            // bar and fab bar are hidden.
            freeBottomNavigationViewAdapter = HomePagerAdapter(supportFragmentManager, this)
            content.viewpager2.adapter = freeBottomNavigationViewAdapter
            content.viewpager2.offscreenPageLimit = 4
            content.viewpager2.addOnPageChangeListener(MainActivityPageChangeListener(this))
            content.viewpager2.visible()
            content.viewpager.gone()
            content.bottomAppbar.gone()
            content.bottomNavigation.gone()
            bottomNavigationView = content.bottomNavigationn
        }
        val menu = bottomNavigationView!!.menu
        // The menu is inflated only when empty, so a layout that already supplies it does not get
        // duplicate items.
        if (menu.size() == 0) bottomNavigationView!!.inflateMenu(R.menu.main_bottom_navigation)
        // selectedTab must be below the menu size, or getItem throws.
        prevMenuItem = bottomNavigationView!!.menu.getItem(selectedTab)
        prevMenuItem!!.isChecked = true
        bottomNavigationView!!.setOnItemSelectedListener { item ->
            val index = (0 until bottomNavigationView!!.menu.size()).first { bottomNavigationView!!.menu.getItem(it) == item }
            selectTab(index)
            true
        }
        // The fab jumps to the middle tab, index 2.
        content.fab.setOnClickListener { selectTab(2) }
    }

    fun usesNewPager(): Boolean = freeLayout

    fun selectTab(tab: Int) {
        val content = binding.mainActivityLayout.mainActivityVpLayout
        // Only the pager of the current layout moves, and the index is used unchanged.
        if (freeLayout) content.viewpager2.currentItem = tab else content.viewpager.currentItem = tab
    }

    // Callers name the tab switch in several ways.
    fun switchTab(tab: Int) = selectTab(tab)
    fun switchToTab(tab: Int) = selectTab(tab)
    fun selectBottomTab(tab: Int) = selectTab(tab)
    fun fragmentLoader(tab: Int) = selectTab(tab)
    fun navigateToHome() = selectTab(0)

    fun setPrevMenuItem(item: MenuItem) {
        prevMenuItem = item
    }

    fun onTabSelected(tab: Int) {
        selectedTab = tab
    }

    fun setBottomNavigationVisible(visible: Boolean) {
        val content = binding.mainActivityLayout.mainActivityVpLayout
        // Each layout has its own bar, and only that one is shown or hidden.
        val bar = if (freeLayout) content.bottomAppbarFree else content.bottomAppbar
        if (visible) bar.visible() else bar.gone()
    }

    fun showCompleteProfileIndicator(show: Boolean) {
        val nav = bottomNavigationView ?: return
        // Does nothing before setupHomeScreen. Otherwise it badges item 4, the fifth, so the menu
        // needs at least five items.
        nav.getOrCreateBadge(nav.menu.getItem(4).itemId).isVisible = show
    }

    // toolbar, drawer, redirects

    private fun setupToolbarAndDrawer() {
        val toolbar = binding.mainActivityLayout
        // The number picks the action in MainClickListener. The wallet icon and text share 27,
        // both customer-care buttons share 20, both free banners share 8, and the profile image
        // and edit icon share 6.
        toolbar.ivToolbarSearch.setOnClickListener(MainClickListener(this, 0))
        toolbar.ivToolbarWallet.setOnClickListener(MainClickListener(this, 27))
        toolbar.tvToolbarWallet.setOnClickListener(MainClickListener(this, 27))
        toolbar.ivMyChats.setOnClickListener(MainClickListener(this, 14))
        toolbar.logoAppbar.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        val content = toolbar.mainActivityVpLayout
        content.btnRetry.setOnClickListener(MainClickListener(this, 3))
        content.lavOrderRequest.setOnClickListener(MainClickListener(this, 21))
        content.customerCareBtn.setOnClickListener(MainClickListener(this, 20))
        content.llFreeChat.setOnClickListener(MainClickListener(this, 8))
        content.llFreeOrder.setOnClickListener(MainClickListener(this, 8))
        content.laLiveDarshan.setOnClickListener { openLiveDarshan() }
        binding.ivDrawerClose.setOnClickListener { binding.drawerLayout.closeDrawers() }
        binding.ivEditProfile.setOnClickListener(MainClickListener(this, 6))
        binding.ivUserProfile.setOnClickListener(MainClickListener(this, 6))
        binding.offerTv.setOnClickListener(MainClickListener(this, 9))
        binding.faqTv.setOnClickListener(MainClickListener(this, 22))
        binding.privacyTv.setOnClickListener {
            startActivity(Intent(this, TermsAndConditionsActivity::class.java).putExtra("setting", "privacy"))
        }
        binding.aboutTv.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        // Shares the app's store page, the link openStoreFromBrowser opens.
        binding.shareTv.setOnClickListener {
            // The same store URL that openStoreFromBrowser opens.
            val text = "https://play.google.com/store/apps/details?id=$packageName"
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
        binding.rateUsTv.setOnClickListener(MainClickListener(this, 28))
        // The language row uses code -1.
        binding.languageTv.setOnClickListener(MainClickListener(this, -1))
        binding.astrologerCustomerSupportTv.setOnClickListener(MainClickListener(this, 20))
        binding.syrevoPlusTv.setOnClickListener { startActivity(Intent(this, SubscriptionActivity::class.java)) }
        binding.signInTv.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            // The drawer closes first; then a signed-in user gets the logout confirmation and a
            // visitor goes to login.
            if (isSignedIn()) AppDialogs.showLogoutDialog(this) else launchLogin()
        }
        binding.appVersionTv.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    /** Name, number and photo in the drawer header; the sign-in row reads "Log out" when signed in. */
    fun updateDrawerData() {
        val signedIn = isSignedIn()
        // Visitors see the app name and an empty number.
        binding.tvUserName.text = if (signedIn) sharedPreferenceUtil.getString("user_name", "") else getString(R.string.app_name)
        binding.tvMobileNo.text = if (signedIn) sharedPreferenceUtil.getString("mobile", "") else ""
        binding.signInTv.text = getString(if (signedIn) R.string.logout_confirm else R.string.drawer_sign_in)
        val image = sharedPreferenceUtil.getString("user_image", "").toString()
        // The photo loads only for a signed-in user with a stored image URL; otherwise the view
        // keeps whatever it already showed.
        if (signedIn && image.isNotEmpty()) ViewUtils.loadImage(binding.ivUserProfile, image, this)
    }

    fun refreshUserInfo() = updateDrawerData()

    fun refreshUserData(withBalance: Boolean) {
        updateDrawerData()
        if (withBalance) reloadWalletBalance(false)
    }

    fun updateSyrevoPlus() {
        // The row hides when premium_plan_status is true, and shows when it is false or unset.
        if (sharedPreferenceUtil.getBoolean("premium_plan_status", false) == true) binding.syrevoPlusTv.gone()
        else binding.syrevoPlusTv.visible()
    }

    /**
     * Intents from pushes and services: the incoming-call notification's answer/decline, a
     * finished chat reopened from its notification, a live-session list, the referral message.
     */
    private fun handleRedirect(intent: Intent) {
        val referMessage = intent.getStringExtra("referValidateMessage")
        if (!referMessage.isNullOrEmpty()) Toast.makeText(this, referMessage, Toast.LENGTH_LONG).show()
        // The extra's presence marks a notification action. It is removed afterwards, so handling
        // the same intent again does not repeat the action.
        if (intent.hasExtra("notificationAccepted")) {
            stopService(Intent(this, IncomingCallService::class.java))
            @Suppress("DEPRECATION")
            val data = intent.getSerializableExtra("dataNotification") as FirebaseNotificationModel?
            if (intent.getBooleanExtra("notificationAccepted", false)) {
                if (data != null) onMessageEvent(data)
            } else if (intent.getStringExtra("incomingType") == "videoCall") {
                removeVideoRequest()
            }
            intent.removeExtra("notificationAccepted")
        }
        // Opens the chat once, passing on the time used (0 if absent), then removes the flag so
        // the chat is not reopened.
        if (intent.getBooleanExtra("NEW_CHAT", false)) {
            val chat = Intent(this, NewChatActivity::class.java)
            chat.putExtra("time_consumed", intent.getIntExtra("time_consumed", 0))
            chat.putExtra("NEW_CHAT", true)
            startActivity(chat)
            intent.removeExtra("NEW_CHAT")
        }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val lives = intent.getSerializableExtra("pojo_data_list") as ArrayList<Data>?
        if (lives != null) {
            pojoDataList = lives
            // The live screen waits until a connection is available, and LiveLaunchAction then
            // uses pojoDataList.
            AppUtils.ensureConnected(app, LiveLaunchAction(this))
            intent.removeExtra("pojo_data_list")
        }
    }

    fun openPage(page: String, value: String) {
        // Maps a page name to a tab: "search" and "consult" go to 1, "services" to 3, "account" to
        // 4, and any other name to 0.
        when (page) {
            "search" -> openSearch(this)
            "consult" -> selectTab(1)
            "services" -> selectTab(3)
            "account" -> selectTab(4)
            else -> selectTab(0)
        }
    }

    fun openLiveDarshan() {
        startActivity(Intent(this, LiveDarshanActivity::class.java))
    }

    /** The free-chat banner: the free-chat category picker, or login first. */
    fun retryTermsAndCall(freeChat: Boolean) {
        // Visitors go to the free-login flow instead.
        if (!isSignedIn()) {
            launchFreeLogin()
            return
        }
        // Fetches the categories with an empty completion lambda; the flags pass the free-chat
        // choice on.
        fetchCategories(freeChat, true, false) { }
    }

    fun refreshHome() {
        val content = binding.mainActivityLayout.mainActivityVpLayout
        // When offline, the no-internet panel shows and nothing reloads; when online, the panel
        // hides and the pages are rebuilt.
        if (NetworkState.isNetworkAvailable(this)) {
            content.clNoInternet.gone()
            refreshMainScreen()
        } else {
            content.clNoInternet.visible()
        }
    }

    /** Rebuilds the tab pages, so each fragment loads again. */
    fun refreshMainScreen() {
        val content = binding.mainActivityLayout.mainActivityVpLayout
        // Only the adapter of the pager in use is notified.
        if (freeLayout) content.viewpager2.adapter?.notifyDataSetChanged() else content.viewpager.adapter?.notifyDataSetChanged()
        if (isSignedIn()) reloadWalletBalance(false)
    }

    fun reloadAstrologers() {
        // Switches to the astrologer tab before rebuilding, so that tab is current.
        selectTab(1)
        refreshMainScreen()
    }

    fun openLoginActivity() = launchLogin()
    fun openLoginScreen() = launchLogin()

    fun getHostActivity(): Activity = this

    fun getNavigationBinding(): NavigationDrawerBinding? = binding

    /**
     * Signed in means a non-empty stored user_id; after logout's clearAll the read falls back to
     * "".
     */
    fun isSignedIn(): Boolean = sharedPreferenceUtil.getString("user_id", "") != ""

    fun eventLogger(): String = userOrVisitorId

    // Callers name the user event in several ways.
    fun logEvent(userId: String?, eventName: String) = logUserEvent(userId, eventName)
    fun logClickEvent(userId: String?, eventName: String) = logUserEvent(userId, eventName)
    fun addFirstRechargeBSEvent(userId: String?, eventName: String) = logUserEvent(userId, eventName)

    // wallet

    fun reloadWalletBalance(fromHomeFragment: Boolean) {
        // Visitors make no balance request.
        if (!isSignedIn()) return
        // Sends the token, uuid and user id, with an empty fourth argument.
        RetrofitClient.createApi().walletBalance(
            sharedPreferenceUtil.getString("token", "").toString(),
            sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
            sharedPreferenceUtil.getString("user_id", "").toString(), ""
        ).enqueue(MainActivityWalletCallback(this, fromHomeFragment) as Callback<UserWalletBalance>)
    }

    /**
     * The default of true matches the home fragment's calls.
     */
    fun walletBalance(fromHomeFragment: Boolean = true) = reloadWalletBalance(fromHomeFragment)

    fun refreshBalance() = reloadWalletBalance(false)

    /** The spin-wheel result screen reports a win: the balance changed. */
    fun updateSuccessState(success: Boolean) {
        if (success) reloadWalletBalance(false)
    }

    fun updateWalletBalance(amount: Double) {
        // Only stores the amount; the toolbar text is not changed here.
        walletAmount = amount
    }

    fun getWalletAmount(): Double = walletAmount

    fun getWalletPrefix(): String = currencySymbol

    fun setCurrencySymbol(symbol: String) {
        currencySymbol = symbol
    }

    fun initWalletUi() {
        binding.mainActivityLayout.ivToolbarWallet.visible()
    }

    /** The home-screen event is logged once per screen. */
    fun shouldTrackHomeScreen(): Boolean {
        // The first call returns true and every later one on this instance returns false.
        if (homeScreenTracked) return false
        homeScreenTracked = true
        return true
    }

    // referral bookkeeping

    /** The referrer's id must be a number for the reward call. */
    fun hasReferrerId(): Boolean = sharedPreferenceUtil.getString("referrer_id", "")?.toIntOrNull() != null

    fun redeemReferral() {
        // Returns quietly when the user id is not numeric. The referrer id is parsed with toInt,
        // so callers check hasReferrerId first.
        val userId = userOrVisitorId.toIntOrNull() ?: return
        RetrofitClient.createApi().referralNewUserTotalRecharge(userId, sharedPreferenceUtil.getString("referrer_id", "")!!.toInt())
            .enqueue(ReferralRewardCallback(this) as Callback<ReferralGenerateOrValidateCode>)
    }

    /** A referral code accepted at sign-up gets the new user's id; a referred user's first order is reported. */
    private fun updateReferralBookkeeping() {
        val userId = userOrVisitorId.toIntOrNull() ?: return
        val api = RetrofitClient.createApi()
        // The two flags are checked independently, so neither, one or both requests can go out.
        if (sharedPreferenceUtil.getBoolean("update_referral_user_id", false) == true) {
            api.updateReferralNewUserId(sharedPreferenceUtil.getString("referral_code", "").toString(), userId)
                .enqueue(ReferralUpdateCallback(this))
        }
        if (sharedPreferenceUtil.getBoolean("refer_first_order_completed", false) == true) {
            api.referralNewUserOrderStatus(userId).enqueue(ReferralStatusCallback(this) as Callback<ReferralGenerateOrValidateCode>)
        }
    }

    // offers, skills, version, popups, in-app update

    private fun getAppOffers() {
        RetrofitClient.createApi().getAppOffers(
            sharedPreferenceUtil.getString("token", "").toString(),
            sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
            userOrVisitorId
        ).enqueue(OffersResponseCallback(this))
    }

    private fun getSkills() {
        RetrofitClient.createApi().getSkills().enqueue(SkillsLanguagesCallback(this))
    }

    private fun getAppVersion() {
        RetrofitClient.createApi().getAppVersion().enqueue(AppVersionCallback(this) as Callback<AppVersionModel>)
    }

    fun setUpdateRequired(required: Boolean) {
        updateRequired = required
    }

    /** The server keeps each user's installed version; saved once per version code. */
    private fun saveAppVersion() {
        if (!isSignedIn()) return
        val versionCode = getCurrentVersionCode(this)
        // Skipped when the stored AppVersionCode already equals the installed code. The callback
        // gets the preferences and the code.
        if (sharedPreferenceUtil.getInt("AppVersionCode", 0) == versionCode) return
        RetrofitClient.createApi().updateAppVersion(userOrVisitorId, versionCode.toString())
            .enqueue(AppVersionUpdateCallback(sharedPreferenceUtil, versionCode))
    }

    private fun loadBiggerPopup() {
        // A second call finds the service already set and returns.
        if (popupService != null) return
        popupService = BiggerPopupService()
        // The observer follows this activity's lifecycle, and each emission is cast to
        // ResponseBigPopupModel before the dialog lambda runs.
        popupService!!.loadBiggerPopup().observe(this, Observer<Any?> { response ->
            BigBannerDialogLambda(this).invoke(response as ResponseBigPopupModel)
        })
    }

    private fun checkInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The manager is kept in the field, so the two update flows and the install listener use
        // this same instance. The handler gets !forceUpdate.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { info ->
            AppUpdateResultHandler(this, !forceUpdate).invoke(info)
        }
    }

    fun handleFlexibleUpdate(info: AppUpdateInfo) {
        // Both flows use a safe call, so nothing starts before checkInAppUpdate has created the
        // manager.
        appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, UPDATE_REQUEST_CODE)
    }

    fun handleImmediateUpdate(info: AppUpdateInfo) {
        appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
    }

    fun openPlayStore() {
        try {
            // The market scheme needs a store app; without one, ActivityNotFoundException falls
            // through to the web page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openStoreFromBrowser()
        }
    }

    fun openStoreFromBrowser() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }

    // waiting queue

    private fun setupWaitingQueue() {
        val content = binding.mainActivityLayout.mainActivityVpLayout
        // Click, accept and reject each get their own handler bound to this activity.
        waitingListAdapter = WaitingQueueAdapter(QueueItemClickHandler(this), QueueItemAcceptHandler(this), QueueItemRejectHandler(this))
        content.waitingListRv.layoutManager = LinearLayoutManager(this)
        content.waitingListRv.adapter = waitingListAdapter
        content.waitingListViewLessTv.setOnClickListener {
            // Flips the panel: when visible, it hides and the label changes to "view more"; when
            // hidden, the label changes to "view less" and the panel shows.
            if (content.waitingListNv.visibility == android.view.View.VISIBLE) {
                hideWaitingList()
                content.waitingListViewLessTv.text = getString(R.string.main_view_more)
            } else {
                content.waitingListViewLessTv.text = getString(R.string.main_view_less)
                showWaitingList()
            }
        }
        // Both observers are bound to this activity's lifecycle and build a new handler for each
        // change.
        waitingListMutable.observe(this, Observer { list -> MainActivityWaitingListHandler(this).invoke(list) })
        app.getCurrentOrder().observe(this, Observer { current -> MainActivityQueueItemHandler(this).invoke(current) })
        // An order the astrologer answered (AppDialogs.resetOrderState) leaves the queue: its card
        // goes. The flag is lowered afterwards, so a main screen made later keeps its own order.
        AppDialogs.getClearCurrentOrder().observe(this, Observer { clear ->
            if (clear == true) {
                MainActivityClearAppAction(this).invoke()
                AppDialogs.getClearCurrentOrder().postValue(false)
            }
        })
        observeWaitingQueue()
    }

    fun showWaitingList() {
        binding.mainActivityLayout.mainActivityVpLayout.waitingListNv.visible()
    }

    fun hideWaitingList() {
        binding.mainActivityLayout.mainActivityVpLayout.waitingListNv.gone()
    }

    // logout

    /**
     * Clears the session (the language stays) and opens the login screen; the first-order prices
     * are fetched again for the next sign-in, as the launcher fetches them before its login.
     */
    fun logout() {
        // The language is read before clearAll and written back after it, so only it survives the
        // reset.
        val languageId = sharedPreferenceUtil.getString("language_id", "").toString()
        sharedPreferenceUtil.clearAll()
        sharedPreferenceUtil.putString("language_id", languageId)
        // These flags are set to true again after the clear, which removed them.
        sharedPreferenceUtil.putBoolean("welcome_screen", true)
        sharedPreferenceUtil.putBoolean("onboard_screen", true)
        sharedPreferenceUtil.save()
        // The result of the fetch is discarded.
        fetchFirstOrderPrice(IgnoreBooleanAction)
        // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to the signed-out
        // main screen.
        startActivity(Intent(this, LoginSignUpActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun logOut() = logout()

    private fun open(screen: Class<*>, needsLogin: Boolean) {
        // Screens opened with needsLogin false start directly, even for visitors.
        if (needsLogin && !isSignedIn()) {
            launchLogin()
            return
        }
        startActivity(Intent(this, screen))
    }
}
