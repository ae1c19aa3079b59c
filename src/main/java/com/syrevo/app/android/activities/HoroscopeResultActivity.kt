/*
 * Shows one zodiac sign's horoscope in a pager with today, yesterday and tomorrow radio buttons.
 * onCreate builds the view binding by hand, fills the header from intent extras, attaches the
 * pager adapter for the API sign name and logs a horoscope event. The companion helpers expose the
 * binding and move the pager to page 0 (yesterday), 1 (today) or 2 (tomorrow), so listeners in
 * other classes can drive the pager through them. All of them read the lateinit binding, so they
 * must not be called before onCreate has set it.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.HoroscopePagerAdapter
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.HoroscopeResultBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.utilities.ViewUtils
import java.util.Locale

class HoroscopeResultActivity : BaseActivity() {
    private lateinit var binding: HoroscopeResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be one.
        val rootView: View = layoutInflater.inflate(R.layout.activity_horoscope_result, null, false)

        // Fails the screen setup when a view required by the layout is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // Each required child is looked up by ID, and a missing one throws with its resource name,
        // so a layout change that drops any of these views fails at startup.
        val appbarView: View = ViewBindings.findChildViewById<View>(rootView, R.id.appbar)
            ?: missingView(R.id.appbar)
        val appbar = CommonToolbarBinding.bind(appbarView)
        val horoscopeVp = ViewBindings.findChildViewById<View>(rootView, R.id.horoscope_vp) as ViewPager2?
            ?: missingView(R.id.horoscope_vp)
        val imageZodiac = ViewBindings.findChildViewById<View>(rootView, R.id.image_zodiac) as ImageView?
            ?: missingView(R.id.image_zodiac)
        val rbToday = ViewBindings.findChildViewById<View>(rootView, R.id.rb_today) as RadioButton?
            ?: missingView(R.id.rb_today)
        val rbTomorrow = ViewBindings.findChildViewById<View>(rootView, R.id.rb_tomorrow) as RadioButton?
            ?: missingView(R.id.rb_tomorrow)
        val rbYesterday = ViewBindings.findChildViewById<View>(rootView, R.id.rb_yesterday) as RadioButton?
            ?: missingView(R.id.rb_yesterday)
        val rg = ViewBindings.findChildViewById<View>(rootView, R.id.rg) as RadioGroup?
            ?: missingView(R.id.rg)
        val tvZodiacDate = ViewBindings.findChildViewById<View>(rootView, R.id.tv_zodiac_date) as TextView?
            ?: missingView(R.id.tv_zodiac_date)
        val tvZodiacName = ViewBindings.findChildViewById<View>(rootView, R.id.tv_zodiac_name) as TextView?
            ?: missingView(R.id.tv_zodiac_name)
        binding = HoroscopeResultBinding(
            rootView as ConstraintLayout,
            appbar,
            horoscopeVp,
            imageZodiac,
            rbToday,
            rbTomorrow,
            rbYesterday,
            rg,
            tvZodiacDate,
            tvZodiacName
        )
        // The binding is complete before setContentView, so the root shown is the same view the
        // binding fields point into.
        setContentView(binding.root)
        // The locale comes from the saved language_id and defaults to en when none is stored.
        val locale = Locale(sharedPreferenceUtil?.getString("language_id", "en").toString())
        dLocale = locale
        val toolbarText: String = this.getString(R.string.horoscope)
        setupToolbar(toolbarText, binding.appbar)
        val zodiacNameText: String = intent.getStringExtra("zodiac_name").toString()
        binding.tvZodiacName.text = zodiacNameText
        val zodiacDateText: String = intent.getStringExtra("zodiac_date").toString()
        binding.tvZodiacDate.text = zodiacDateText
        // zodiac_image defaults to 0 when the extra is absent, and that value is passed to the
        // image loader as is.
        val zodiacImage: Int = intent.getIntExtra("zodiac_image", 0)
        ViewUtils.loadImageResource(binding.imageZodiac, zodiacImage, this)
        // The adapter is keyed by zodiac_name_api, which is kept separate from the displayed
        // zodiac_name.
        val zodiacName: String = intent.getStringExtra("zodiac_name_api").toString()
        val horoscopePagerAdapter = HoroscopePagerAdapter(this, zodiacName)
        binding.horoscopeVp.adapter = horoscopePagerAdapter
        // With a limit of 2, pages up to two positions away stay built, so while page 1 is shown
        // both page 0 and page 2 are kept.
        binding.horoscopeVp.offscreenPageLimit = 2
        binding.horoscopeVp.currentItem = 1
        binding.horoscopeVp.registerOnPageChangeCallback(HoroscopeResultPageListener(this))
        binding.rbToday.isChecked = true
        binding.horoscopeVp.currentItem = 1
        binding.rbToday.setOnClickListener(HoroscopeResultClickListener(this, 0))
        binding.rbYesterday.setOnClickListener(HoroscopeResultClickListener(this, 1))
        binding.rbTomorrow.setOnClickListener(HoroscopeResultClickListener(this, 2))
        // Uses the stored user_id when it is non-empty, otherwise the label Visitor.
        val firStr = if (sharedPreferenceUtil?.getString("user_id", "") != "")
            sharedPreferenceUtil?.getString("user_id", "")
        else
            "Visitor"

        val params: Bundle = Bundle().apply {
            putString("user_id", firStr)
        }
        // The same one-field bundle goes to logEvent and trackEvent, and the same id goes to
        // logUserEvent.
        app?.logEvent(params, "horoscope")
        app?.trackEvent(params, "horoscope")
        ApplicationClass.logUserEvent("horoscope", "user_id", firStr)
    }

    companion object {
        @JvmStatic
        fun getBinding(activity: HoroscopeResultActivity): HoroscopeResultBinding = activity.binding

        @JvmStatic
        fun showTomorrow(activity: HoroscopeResultActivity) {
            activity.binding.horoscopeVp.currentItem = 2
        }

        @JvmStatic
        fun showYesterday(activity: HoroscopeResultActivity) {
            activity.binding.horoscopeVp.currentItem = 0
        }

        @JvmStatic
        fun showToday(activity: HoroscopeResultActivity) {
            activity.binding.horoscopeVp.currentItem = 1
        }
    }

}
