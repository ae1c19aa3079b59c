/*
 * Looks up an online puja in the local database by the banner's redirection id. When a record is
 * found, it sends an online_puja_checked event with the user id and the puja name, then opens the
 * puja detail screen with that record. Nothing happens when the lookup returns null or the
 * database is unavailable.
 */
package com.syrevo.app.android.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.activities.OnlinePujaDetailNewActivity
import com.singular.sdk.Singular
import org.json.JSONObject

class BannerRedirectCoroutine(
    private val homeFragment: HomeFragment2,
    private val bannerRedirectionId: Int
) {

    suspend fun run() {
        // The safe calls make pujaDetails null when the database or its DAO is missing, which
        // skips both tracking and navigation.
        val pujaDetails = homeFragment.database?.onlinePujaDao()?.getByPid(bannerRedirectionId)

        if (pujaDetails != null) {

            val content_type = pujaDetails?.name.toString()

            // Exceptions thrown while tracking are caught here, so they do not stop the navigation
            // below.
            try {
                val sharedPreferenceUtil =
                    (homeFragment.requireActivity() as BaseActivity).sharedPreferenceUtil
                val user_id =
                    sharedPreferenceUtil!!.getString(
                        "user_id",
                        ""
                    )

                // One bundle holding the user id and puja name goes to both logEvent and
                // trackEvent under the same event name.
                val params01 = Bundle()
                params01.putString("user_id", user_id)
                params01.putString("content_type", content_type)
                (homeFragment.requireActivity() as BaseActivity).app!!.logEvent(
                    params01,
                    "online_puja_checked"
                )
                (homeFragment.requireActivity() as BaseActivity).app!!.trackEvent(
                    params01,
                    "online_puja_checked"
                )

                // The same two values are repeated as JSON for the SDK event call below.
                val eventValue = JSONObject()
                eventValue.put("user_id", user_id)
                eventValue.put("content_type", content_type)
                (homeFragment.requireActivity() as BaseActivity).app!!
                Singular.eventJSON(
                    "online_puja_checked",
                    eventValue
                )
            } catch (t: Exception) {
            }
            val intent = Intent(
                homeFragment.requireContext(),
                OnlinePujaDetailNewActivity::class.java
            ).putExtra("pujaDetails", pujaDetails)
            homeFragment.startActivity(intent)
        }
    }
}
