/*
 * Shows a kundli result screen: onCreate builds the view binding by hand, shows the recharge and
 * low-balance prompts, applies the stored language as the base locale and loads a gender image
 * into the header. It then passes the two match-making extras to a ViewPager2 adapter, links the
 * pager to the tab strip with titles from a string array, and subscribes to a messaging topic. The
 * binding is set only in onCreate, so setKundliImage and setGenderImage throw if called before it.
 */
package com.syrevo.app.android.activities

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.res.AssetManager
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.library.extensions.loadDrawable
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.KundliPagerAdapter
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.KundliBinding
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ViewUtils
import java.util.Locale

class CheckKundliActivityResult : BaseActivity() {


    companion object {
        /**
         * Opening page index, given both to the pager and to TabTitleConfigurator.
         */
        const val startIndex = 0
    }

    private var binding: KundliBinding? = null

    fun setKundliImage(image: Int) {
        binding!!.imgKundli.loadDrawable(image, null, binding!!.imgKundli.context)
    }

    /**
     * Matching is exact and case-sensitive: only the string "Male" picks the men's image, while
     * null, "male" or any other value gets the women's image.
     */
    fun setGenderImage(gender: String?) {
        if (gender == "Male") {
            ViewUtils.loadImageResource(
                binding!!.imgKundli,
                R.drawable.ic_kundli_personal_men,
                this@CheckKundliActivityResult
            )
        } else {
            ViewUtils.loadImageResource(
                binding!!.imgKundli,
                R.drawable.ic_kundli_personal_women,
                this@CheckKundliActivityResult
            )
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_kundli_result, null, false)
        // Builds the exception thrown for an absent child, naming the view by its resource entry
        // name rather than its numeric id.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Look up the required child views of the layout
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar) ?: throw missingView(R.id.appbar)
        val appbar = CommonToolbarBinding.bind(appbarView)
        // The nullable cast lets a missing view reach the throw; a view of another type still
        // fails here with a ClassCastException.
        val imgKundli = ViewBindings.findChildViewById<View>(view, R.id.img_kundli) as ImageView? ?: throw missingView(R.id.img_kundli)
        val kundliTabs = ViewBindings.findChildViewById<View>(view, R.id.kundli_tabs) as TabLayout? ?: throw missingView(R.id.kundli_tabs)
        val kundliVp = ViewBindings.findChildViewById<View>(view, R.id.kundli_vp) as ViewPager2? ?: throw missingView(R.id.kundli_vp)
        // The inflated root must be a ConstraintLayout or this cast throws.
        binding = KundliBinding(view as ConstraintLayout, appbar, imgKundli, kundliTabs, kundliVp)
        setContentView(binding!!.root)
        // Display first recharge sheet
        AppDialogs.showFirstRechargeSheet(activity = this@CheckKundliActivityResult)
        AppDialogs.showLowBalanceDialog(this@CheckKundliActivityResult)
        // Set language
        val languageId = sharedPreferenceUtil!!.getString("language_id", "en")
        val locale = Locale(languageId.toString())
        BaseActivity.dLocale = locale
        setupToolbar(getString(R.string.kundli), binding!!.appbar)

        //Get Intent Values
        val matchMakingDetails = intent.getStringExtra("match_making_details")
        val staticMatchMakingDetails = intent.getStringExtra("static_match_making_details")
        val genderDetailKundli = intent.getStringExtra("gender_detail_kundli")

        setGenderImage(genderDetailKundli)

        //Arrays
        val kundliTabTitles = resources.getStringArray(R.array.kundli_array)

        //Setup
        binding!!.kundliVp.adapter = KundliPagerAdapter(this, matchMakingDetails, staticMatchMakingDetails)
        // Keeps up to seven pages on each side of the current one alive, so nearby tabs are not
        // recreated on swipe.
        binding!!.kundliVp.offscreenPageLimit = 7
        binding!!.kundliVp.currentItem = startIndex
        binding!!.kundliVp.registerOnPageChangeCallback(KundliPageChangeListener(this, genderDetailKundli))
        // Must run after the adapter is set, since TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        TabLayoutMediator(binding!!.kundliTabs, binding!!.kundliVp, TabTitleConfigurator(kundliTabTitles, startIndex)).attach()


        // Subscribe to the topic
        AppUtils.subscribeToTopic("MyKundli")

    }
}
