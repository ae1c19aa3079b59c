/*
 * Supplies banner pages to a ViewPager: instantiateItem inflates a page for each position, loads
 * the banner image with Glide, fills in and shows or hides the texts, adds the view to the
 * container and returns that same view as the page key, which isViewFromObject matches and
 * destroyItem removes. Tapping a page image calls onBannerClick, which picks a destination from
 * the position, the banner count, the currency symbol and bWKey. It logs a user event on the
 * recharge, subscription and tab routes. Every click casts context to BaseActivity, and the tab
 * and logging routes cast it to MainActivity, so the adapter must be built with such an activity.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.CheckKundliActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.OnlinePujaActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.databinding.BannerItemBinding
import com.syrevo.app.android.databinding.ServicesBannerSliderBinding
import com.syrevo.app.android.model.BannerModel
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil

/**
 * bWKey chooses where the first banner leads when there are not exactly three banners and the
 * currency symbol is ₹: 0 opens recharge or login, 1 the paid Kundli screen, 2 online puja, and 3
 * astrologer details for bWAdditionalKey; any other value does nothing.
 */
class BannerPagerAdapter(
    private val context: Context,
    private val banners: ArrayList<BannerModel>,
    private val bWKey : Int,
    private val bWAdditionalKey : String,
) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Picks the layout in instantiateItem; any value other than "services" builds the home banner
     * page.
     */
    private val type = "home"

    override fun getCount(): Int = banners.size

    /**
     * This holds because instantiateItem returns the page view itself as the key for each
     * position.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when(type){
            "services" -> {
                val view = layoutInflater.inflate(R.layout.layout_services_banner_slider, null, false)
                val layout = view as ConstraintLayout
                // Bind the child views by id; the first one that is missing gets reported
                var missingId = R.id.iv_banner
                val ivBanner = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_banner)
                if (ivBanner != null) {
                    missingId = R.id.tv_action
                    val tvAction = ViewBindings.findChildViewById<TextView>(view, R.id.tv_action)
                    if (tvAction != null) {
                        missingId = R.id.tv_desc
                        val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                        if (tvDesc != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                            if (tvTitle != null) {
                                missingId = R.id.vw
                                val vw: View? = ViewBindings.findChildViewById(view, R.id.vw)
                                if (vw != null) {
                                    val binding = ServicesBannerSliderBinding(layout, layout, ivBanner, tvAction, tvDesc, tvTitle, vw)

                                    Glide.with(context).load(banners[position].banner.toString()).into(binding.ivBanner)
                                    container.addView(binding.root)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Inflated without a parent; the page joins the container only through addView
                // below, which destroyItem undoes.
                val layout = layoutInflater.inflate(R.layout.layout_home_banner_slider, null, false)
                val binding = BannerItemBinding.bind(layout)

                Glide.with(context).load(banners[position].banner.toString()).into(binding.ivBanner)
                binding.tvTitle.text = banners[position].title
                binding.tvDesc.text = banners[position].description
                binding.tvAction.text = banners[position].action
                // Exactly four banners leave the first page image-only: banners.size 4 and
                // position 0 hide the title, description and action, while position 1, or any
                // position with three banners, shows them.
                if (banners.size == 4 && position == 0){
                    binding.tvTitle.gone()
                    binding.tvDesc.gone()
                    binding.tvAction.gone()
                }
                else{
                    binding.tvTitle.visible()
                    binding.tvDesc.visible()
                    binding.tvAction.visible()
                }
                container.addView(binding.root)
                // Only the image is clickable, and the listener keeps the position it was created
                // for.
                binding.ivBanner.setOnClickListener { onBannerClick(position) }
                return binding.root
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Casts the key back to View, matching what instantiateItem returned.
        container.removeView(`object` as View)
    }

    /**
     * Routes by position and banner count. With three banners, positions 0, 1 and 2 go to the
     * recharge flow, the consult tab 1 and the services tab 3. With four banners, positions 0 to 3
     * go to the bWKey target, the recharge flow, consult and services. Routes guarded by the ₹
     * check do nothing for any other currency symbol.
     */
    private fun onBannerClick(position: Int){
        // An empty stored user_id is reported as "Visitor" in the logged events.
        val userId: String = if ((context as BaseActivity).sharedPreferenceUtil.getString("user_id",
                "") != "") "${context.sharedPreferenceUtil.getString("user_id",
                "")}" else "Visitor"
        when(position) {
            0 -> {
                if (banners.size == 3 && AppUtils.getCurrencySymbol(context) == "₹")
                    navigateAfterRecharge(userId)
                else if (banners.size != 3 && AppUtils.getCurrencySymbol(context) == "₹") {
                    when (bWKey) {
                        0 -> {
                            // A non-empty user_id opens the recharge screen; otherwise the update
                            // state is reset before the login screen is launched.
                            if ((context as BaseActivity).sharedPreferenceUtil.getString("user_id",
                                    "") != "")
                                AppUtils.openRechargeScreen(context, Intent())
                            else {
                                BaseActivity.resetUpdate()
                                (context as BaseActivity).launchLogin()
                            }
                        }
                        1 -> {
                            Intent(context, CheckKundliActivity::class.java).also {
                                it.putExtra("type","Paid")
                                context.startActivity(it)
                            }
                        }
                        2 -> {
                            Intent(context, OnlinePujaActivity::class.java).also {
                                context.startActivity(it)
                            }
                        }
                        3 -> {
                            Intent(context, AstrologerDetailsActivity::class.java).also {
                                it.putExtra("astrologerId", bWAdditionalKey)
                                context.startActivity(it)
                            }
                        }
                    }
                }
            }
            // With four banners this slot is the recharge banner, so it acts only when the
            // currency symbol is ₹; otherwise it is the consult banner and opens tab 1.
            1 -> {
                if (banners.size == 4) {
                    if (AppUtils.getCurrencySymbol(context) == "₹")
                        navigateAfterRecharge(userId)
                } else {
                    (context as MainActivity).logUserEvent(userId, "home_consult_banner")
                    (context as MainActivity).switchTab(1)
                }
            }
            2 -> {
                if (banners.size == 4) {
                    (context as MainActivity).logUserEvent(userId, "home_consult_banner")
                    (context as MainActivity).switchTab(1)
                } else {
                    (context as MainActivity).logUserEvent(userId, "home_services_banner")
                    (context as MainActivity).switchTab(3)
                }
            }
            3 -> {
                (context as MainActivity).logUserEvent(userId, "home_services_banner")
                (context as MainActivity).switchTab(3)
            }
        }
    }

    /**
     * Requires a stored user_id; without one it resets the update state and launches login, as the
     * bWKey 0 route does. With one, it reads the first_recharge flag: true logs the first-recharge
     * event and opens the recharge screen, while false or unset logs the plus event and starts
     * SubscriptionActivity.
     */
    fun navigateAfterRecharge(userId: String) {
        if ((context as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "") {
            val prefsManager = SharedPreferenceUtil(context)
            if (prefsManager.getBoolean("first_recharge", false) == true) {
                (context as MainActivity).logUserEvent(userId, "home_first_recharge_banner")
                AppUtils.openRechargeScreen(context, Intent())
            } else {
                (context as MainActivity).logUserEvent(userId, "home_syrevo_plus_banner")
                context.startActivity(Intent(context, SubscriptionActivity::class.java))
            }
        } else {
            BaseActivity.resetUpdate()
            (context as BaseActivity).launchLogin()
        }
    }

}
