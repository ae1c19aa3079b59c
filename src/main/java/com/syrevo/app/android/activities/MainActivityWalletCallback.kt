/*
 * Handles the wallet balance reply for MainActivity. A successful body is read as a
 * UserWalletBalance and its two amounts are summed for the toolbar. Its flags are written to
 * shared preferences and decide whether the free-order banner is shown. The stored flags are saved
 * before the home-screen analytics step reads them back, so that step sees this reply's values.
 * All UI work goes through the activity's navigation binding. The banner update in the first-order
 * branch runs later, inside the fetchCategories callback, not in line with the rest.
 */
package com.syrevo.app.android.activities

import android.view.View
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.adapter.HomePagerAdapter
import com.syrevo.app.android.adapter.HomeTabsAdapter
import com.syrevo.app.android.fragments.HomeFragment
import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.utilities.AppUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for `wallet_balance`.
 *
 * Strategy:
 *  - 401: refresh access, re-run `reloadWalletBalance(false)`.
 *  - 200 with a balance and `success == "true"`: update the wallet amount,
 *    store first_recharge, toggle the free-order banner & SharedPref from
 *    `first_order`, persist first_order / second_order, refresh the current
 *    home page if requested, log the home screen event and show the wallet.
 *  - failure: ignored.
 */
class MainActivityWalletCallback(
    private val activity: MainActivity,
    private val fromHomeFragment: Boolean
) : Callback<Any?> {

    /**
     * Nothing here touches preferences or the toolbar, so whatever an earlier successful reply
     * wrote stays as it was.
     */
    override fun onFailure(call: Call<Any?>?, t: Throwable?) {
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when {
            // The retry runs inside the refresh callback, so it happens only when
            // refreshAccessToken invokes that lambda.
            response.code() == 401 -> {
                activity.refreshAccessToken("wallet_balance") {
                    activity.reloadWalletBalance(false)
                }
            }

            // Any other status code, such as 500, matches no branch and does nothing.
            response.code() == 200 -> {
                if (response.body() != null) {
                    // The body is cast again at each use. The block runs only if balance is
                    // non-null and success is exactly the string "true".
                    val balance = (response.body() as UserWalletBalance?)?.balance
                    if (balance != null &&
                        (response.body() as UserWalletBalance?)?.success == "true"
                    ) {
                        val walletBalance = response.body() as UserWalletBalance?
                        AppUtils.updateRechargeTopics(walletBalance?.firstRecharge)
                        // A missing amount counts as 0.0. For example, balance 120.5 plus pcCoins
                        // 10.25 gives 130.75, which is formatted to two decimals and parsed back
                        // to a Double.
                        val paid: Double = walletBalance?.balance ?: 0.0
                        val bonus: Double = walletBalance?.pcCoins ?: 0.0
                        val total = paid + bonus
                        activity.updateWalletBalance(AppUtils.formatTwoDecimals(total).toDouble())
                        // Stored true only when firstRecharge is exactly true; null stores false.
                        activity.sharedPreferenceUtil?.putBoolean("first_recharge", walletBalance?.firstRecharge == true)

                        // `!= false` sends a null firstOrder down this branch too, not only true.
                        if (walletBalance?.firstOrder != false) {
                            // The callback reports whether the free order is available; it drives the banner.
                            activity.fetchCategories(true, false, true) { apiState ->
                                activity.sharedPreferenceUtil?.putBoolean("free_order", apiState == true)
                                activity.sharedPreferenceUtil?.save()
                                // A null or false apiState hides the banner, matching the false
                                // written to free_order just above.
                                val visibility = if (apiState == true) View.VISIBLE else View.GONE
                                activity.getNavigationBinding()!!.mainActivityLayout.mainActivityVpLayout
                                    .llFreeOrder.setVisibility(visibility)
                            }
                        } else {
                            // First free order already redeemed — tear down banner state.
                            val referrerId = activity.sharedPreferenceUtil?.getString("referrer_id", "")
                            // A referral is redeemed only when a stored referrer_id is non-empty
                            // and the activity also reports one.
                            if (!referrerId.isNullOrEmpty() && activity.hasReferrerId()) {
                                activity.redeemReferral()
                            }
                            activity.sharedPreferenceUtil?.putBoolean("free_order", false)
                            activity.sharedPreferenceUtil?.save()
                            activity.getNavigationBinding()!!.mainActivityLayout
                                .mainActivityVpLayout.llFreeOrder.gone()
                        }

                        // Unlike the banner check above, a null firstOrder is stored here as
                        // false.
                        activity.sharedPreferenceUtil?.putBoolean("first_order", walletBalance?.firstOrder == true)
                        activity.sharedPreferenceUtil?.putBoolean("second_order", walletBalance?.secondOrder == true)
                        // Saving here, before the analytics block, is what lets the getBoolean
                        // reads below see this reply's first_recharge and first_order.
                        activity.sharedPreferenceUtil?.putBoolean("first_recharge_fetched", true)
                        activity.sharedPreferenceUtil?.save()

                        // The two pager kinds need different adapter casts. Each asks its adapter
                        // for the item at the visible position and schedules the popup only when
                        // that item is a HomeFragment.
                        if (fromHomeFragment) {
                            if (!activity.usesNewPager()) {
                                val currentItem = activity.getNavigationBinding()!!
                                    .mainActivityLayout.mainActivityVpLayout.viewpager.currentItem
                                val adapter = activity.getNavigationBinding()!!
                                    .mainActivityLayout.mainActivityVpLayout.viewpager
                                    .adapter as HomeTabsAdapter
                                val fragment = adapter.instantiateItem(
                                    activity.getNavigationBinding()!!.mainActivityLayout.mainActivityVpLayout.viewpager,
                                    currentItem
                                )
                                if (fragment is HomeFragment) {
                                    fragment.scheduleFreeChatPopup()
                                }
                            } else {
                                val currentItem = activity.getNavigationBinding()!!
                                    .mainActivityLayout.mainActivityVpLayout.viewpager2.currentItem
                                val adapter = activity.getNavigationBinding()!!
                                    .mainActivityLayout.mainActivityVpLayout.viewpager2
                                    .adapter as HomePagerAdapter
                                val fragment = adapter.instantiateItem(
                                    activity.getNavigationBinding()!!.mainActivityLayout.mainActivityVpLayout.viewpager2,
                                    currentItem
                                )
                                if (fragment is HomeFragment) {
                                    fragment.scheduleFreeChatPopup()
                                }
                            }
                        }

                        // The currency symbol is set before initWalletUi, and the event name is
                        // chosen from the two flags saved above.
                        if (activity.shouldTrackHomeScreen()) {
                            activity.setCurrencySymbol(AppUtils.getCurrencySymbol(activity))
                            activity.initWalletUi()
                            val firstRechargeSwitch = activity.sharedPreferenceUtil?.getBoolean("first_recharge", false)
                            val firstOrderSwitch = activity.sharedPreferenceUtil?.getBoolean("first_order", false)
                            var userName = activity.sharedPreferenceUtil?.getString("user_id", "")
                            // An empty stored user_id is logged as "Visitor".
                            if (userName.toString().length == 0) {
                                userName = "Visitor"
                            }
                            when {
                                // Any symbol other than the rupee sign selects the international
                                // event names under the same flag rules. For example, "$" with
                                // first_recharge true and first_order false logs
                                // first_recharge_pending_international.
                                AppUtils.getCurrencySymbol(activity) != "₹" ->
                                    when {
                                        firstRechargeSwitch == true && firstOrderSwitch == false ->
                                            (activity.getHostActivity() as MainActivity).logUserEvent(userName.toString(), "first_recharge_pending_international")
                                        firstRechargeSwitch == true && firstOrderSwitch == true ->
                                            (activity.getHostActivity() as MainActivity).logUserEvent(userName.toString(), "free_order_pending_international")
                                        else ->
                                            (activity.getHostActivity() as MainActivity).logUserEvent(userName.toString(), "home_screen_open_international")
                                    }
                                // Rupee path: first_recharge true with first_order false means a
                                // recharge is pending; both true means a free order is pending.
                                firstRechargeSwitch == true && firstOrderSwitch == false ->
                                    (activity.getHostActivity() as MainActivity).logUserEvent(userName.toString(), "first_recharge_pending")
                                firstRechargeSwitch == true && firstOrderSwitch == true ->
                                    (activity.getHostActivity() as MainActivity).logUserEvent(userName.toString(), "free_order_pending")
                                else ->
                                    (activity.getHostActivity() as MainActivity).logUserEvent(userName.toString(), "home_screen_open")
                            }
                        }

                        // The label shows the prefix plus the amount the activity returns after
                        // updateWalletBalance above. That same amount is then persisted as the
                        // stored wallet balance.
                        activity.getNavigationBinding()!!.mainActivityLayout.tvToolbarWallet.visible()
                        activity.getNavigationBinding()!!.mainActivityLayout.tvToolbarWallet.text =
                            activity.getWalletPrefix() + activity.getWalletAmount()
                        activity.sharedPreferenceUtil?.setWalletBalance(activity.getWalletAmount())
                        activity.sharedPreferenceUtil?.save()
                        (activity.getNavigationBinding() ?: null)!!.mainActivityLayout.tvToolbarWallet.visible()
                    }
                }
            }
        }
    }
}
