/*
 * Routes clicks from MainActivity's views to navigation or refresh actions, chosen by the integer
 * given at construction. Most codes call a static open method on MainActivity. Codes 3, 12, 13, 15
 * and 23 call methods on the activity instance. Code 14 starts a screen or the login flow
 * depending on the stored user id, and 21 first checks whether the activity is finishing. Any code
 * not listed opens the language screen.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.view.View
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.utilities.AppDialogs

class MainClickListener(
    val activity: MainActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The code is fixed for each listener, so one instance always performs the same action.
        when (action) {
            0 -> {
                MainActivity.openSearch(activity)
            }

            1 -> {
                MainActivity.openNotifications(activity)
            }
            7 -> {
                MainActivity.openHistory(activity)
            }
            2 -> {
                MainActivity.openWallet(activity)
            }
            6 -> {
                MainActivity.openProfile(activity)
            }

            5 -> {
                MainActivity.openAstrologers(activity)
            }
            8 -> {
                MainActivity.openFree(activity)
            }

            9 -> {
                MainActivity.openOffers(activity)
            }

            4 -> {
                MainActivity.openLives(activity)
            }

            3 -> {
                val defaultValue = MainActivity.DEFAULT_VALUE
                activity.refreshHome()
            }

            10 -> {
                MainActivity.openHoroscope(activity)
            }

            11 -> {
                MainActivity.openKundli(activity)
            }
            // Opens the search page through openPage with an empty second argument, unlike code 0,
            // which uses openSearch.
            15 -> {
                val defaultValue = MainActivity.DEFAULT_VALUE
                activity.openPage(
                    "search",
                    ""
                )
            }

            16 -> {
                MainActivity.openCart(activity)
            }
        17 -> {
            MainActivity.openReferral(activity)
        }
            21 -> {
                val defaultValue = MainActivity.DEFAULT_VALUE
                // Skipped while the activity is finishing; the sheet is built on getContextBase
                // instead of the activity itself.
                if (!activity.isFinishing) {
                    AppDialogs.showOrderRequestSheet(activity.getContextBase())
                }
            }
            18 -> {
                MainActivity.openTerms(activity)
            }
            19 -> {
                MainActivity.openHelp(activity)
            }
            20 -> {
                MainActivity.openContact(activity)
            }

            22 -> {
                MainActivity.openFaq(activity)
            }

            23 -> {
                val defaultValue = MainActivity.DEFAULT_VALUE
                activity.refreshBalance()
            }

            24 -> {
                MainActivity.openPayments(activity)
            }

            25 -> {
                MainActivity.openFollowing(activity)
            }

            26 -> {
                MainActivity.openSettings(activity)
            }

            27 -> {
                MainActivity.openRecharge(activity)
            }

            28 -> {
                MainActivity.openReviews(activity)
            }

            // Codes 12 and 13 both call reloadAstrologers.
            12 -> {
                val defaultValue = MainActivity.DEFAULT_VALUE
                activity.reloadAstrologers()
            }

            13 -> {
                val defaultValue = MainActivity.DEFAULT_VALUE
                activity.reloadAstrologers()
            }

            14 -> {
                val defaultValue = MainActivity.DEFAULT_VALUE
                // A non-empty stored user_id opens MyChatsActivity; an empty or missing one
                // (default "") calls resetUpdate and then launchLogin.
                if (activity.sharedPreferenceUtil!!.getString("user_id", "") != "") {
                    activity.startActivity(Intent(activity, MyChatsActivity::class.java))
                } else {
                    BaseActivity.resetUpdate()
                    activity.launchLogin()
                }
            }

            else -> {
                // Any code not matched above, such as 29 or -1, opens the language screen.
                MainActivity.openLanguage(activity)
            }
        }
    }



}
