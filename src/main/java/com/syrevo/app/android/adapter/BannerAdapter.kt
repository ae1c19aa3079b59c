/*
 * Supplies banner pages to a ViewPager from a list of BannerModel. It uses an image-only layout
 * when type is "services" and a titled layout with click actions otherwise. In the titled layout,
 * a tap's action depends on both the page position and the banner count. With four banners, pages
 * 0 to 3 lead to the welcome, recharge, consult and services actions. With three banners, pages 0
 * to 2 lead to recharge, consult and services. With any other count, page 0 leads to welcome, page
 * 1 to consult, and pages 2 and 3 to services. The click handlers cast the context to BaseActivity
 * or MainActivity, so those taps need a MainActivity host.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.CheckKundliActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.OnlinePujaActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.databinding.LayoutHomeBannerSliderBinding
import com.syrevo.app.android.databinding.LayoutServicesBannerSliderBinding
import com.syrevo.app.android.model.BannerModel
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible

/**
 * bWKey picks the welcome banner's action in welcomeBannerClick, and bWAdditionalKey is passed as
 * the astrologer id when that key is 3.
 */
class BannerAdapter(
    private val context: Context,
    private val banners: ArrayList<BannerModel>,
    private val type: String,
    private val bWKey: Int,
    private val bWAdditionalKey: String
) : PagerAdapter() {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Services pages show only the image and get no click handler.
        return if (type == "services") {
            val binding = LayoutServicesBannerSliderBinding.inflate(layoutInflater)
            val ivBanner = binding.ivBanner
            Glide.with(context).load(banners[position].banner.toString()).into(ivBanner)
            container.addView(binding.root)
            binding.root
        }
        else {
            val binding = LayoutHomeBannerSliderBinding.inflate(layoutInflater)
            val ivBanner = binding.ivBanner
            val tvTitle = binding.tvTitle
            val tvDesc = binding.tvDesc
            val tvAction = binding.tvAction

            Glide.with(context).load(banners[position].banner.toString()).into(ivBanner)
            tvTitle.text = banners[position].title
            tvDesc.text = banners[position].description
            tvAction.text = banners[position].action

            // The first of four banners shows its image without the title, description and action
            // texts.
            if (banners.size == 4 && position == 0) {
                tvTitle.gone()
                tvDesc.gone()
                tvAction.gone()
            } else {
                tvTitle.visible()
                tvDesc.visible()
                tvAction.visible()
            }

            container.addView(binding.root)

            ivBanner.setOnClickListener {
                // Falls back to "Visitor" when no user id is stored, and is passed on as the user
                // in the logged banner events.
                val userId =
                    if ((context as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "")
                        (context as BaseActivity).sharedPreferenceUtil.getString("user_id", "").toString()
                    else
                        "Visitor"

                // The action of a banner depends on its position and on how many banners are shown
                when (position) {
                    // The recharge and welcome actions run only when the payment symbol equals the
                    // one compared here, otherwise tapping those pages does nothing.
                    0 -> if (banners.size == 3) {
                        if (Utils.fetchPaymentSymbol(context) == "\u20b9")
                            rechargeBannerClick(userId)
                    } else if (Utils.fetchPaymentSymbol(context) == "\u20b9") {
                        welcomeBannerClick(bWKey, bWAdditionalKey)
                    }
                    1 -> if (banners.size == 4) {
                        if (Utils.fetchPaymentSymbol(context) == "\u20b9")
                            rechargeBannerClick(userId)
                    } else {
                        consultBannerClick(userId)
                    }
                    // Positions above 3 have no branch, so those pages do nothing when tapped.
                    2 -> if (banners.size == 4) consultBannerClick(userId) else servicesBannerClick(userId)
                    3 -> servicesBannerClick(userId)
                }
            }

            binding.root
        }
    }

    /**
     * Key 0 opens recharge for a signed-in user or login otherwise, 1 opens the paid kundli check,
     * 2 opens online puja, and 3 opens the astrologer details for additionalKey; any other key
     * does nothing.
     */
    private fun welcomeBannerClick(key: Int, additionalKey: String) {
        when (key) {
            0 -> {
                if ((context as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "" ) {
                    Utils.openRechargeActivity(context, Intent())
                }
                else {
                    BaseActivity.setUpdate(true)
                    (context).openLoginActivity()
                }
            }
            1 -> context.startActivity(Intent(context, CheckKundliActivity::class.java).putExtra("type", "Paid"))
            2 -> context.startActivity(Intent(context, OnlinePujaActivity::class.java))
            3 -> context.startActivity(Intent(context, AstrologerDetailsActivity::class.java).putExtra("astrologerId", additionalKey))
        }
    }

    /**
     * Each page is identified by its root view, which instantiateItem returns as the key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the root view that instantiateItem added to the container.
        container.removeView(`object` as View)
    }

    private fun rechargeBannerClick(userId: String) {
        if ((context as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "") {
            // Users flagged for a first recharge go to recharge and other users go to
            // subscription, each logged with its own event label.
            if (SharedPreferenceUtil(context).getBoolean("first_recharge", false) == true) {
                (context as MainActivity).addFirstRechargeBSEvent(userId, "home_first_recharge_banner")
                Utils.openRechargeActivity(context, Intent())
            }
            else {
                (context as MainActivity).addFirstRechargeBSEvent(userId, "home_syrevo_plus_banner")
                context.startActivity(Intent(context, SubscriptionActivity::class.java))
            }
        }
        else {
            BaseActivity.setUpdate(true)
            (context).openLoginActivity()
        }
    }

    /**
     * Logs the tap and switches MainActivity to fragment index 1, while the services banner below
     * uses index 2.
     */
    private fun consultBannerClick(userId: String) {
        (context as MainActivity).addFirstRechargeBSEvent(userId, "home_consult_banner")
        (context as MainActivity).fragmentLoader(1)
    }

    private fun servicesBannerClick(userId: String) {
        (context as MainActivity).addFirstRechargeBSEvent(userId, "home_services_banner")
        (context as MainActivity).fragmentLoader(2)
    }
}
