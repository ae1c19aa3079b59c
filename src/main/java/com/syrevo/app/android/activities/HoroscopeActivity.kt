/*
 * Builds the horoscope screen. It binds the layout by hand and throws if a required view is
 * absent, then fills a date header and a three-column grid of the twelve zodiac signs. The stored
 * language preference picks a locale. That locale is set as the process default before formatting,
 * so the weekday and month names follow it. onCreate also sets up dialogs, the toolbar, a topic
 * subscription and a back handler.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ZodiacAdapter
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.SunsignBinding
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows today's date and a grid of the zodiac signs.
 */
class HoroscopeActivity : BaseActivity() {

    /**
     * Stays null until onCreate finishes the lookup. Later accesses use !! because the null case
     * has already thrown by then.
     */
    private var binding: SunsignBinding? = null

    /**
     * English sign names, passed to ZodiacAdapter alongside the three resource arrays.
     */
    private val zodiacNameArray = arrayOf(
        "Aries",
        "Taurus",
        "Gemini",
        "Cancer",
        "Leo",
        "Virgo",
        "Libra",
        "Scorpio",
        "Sagittarius",
        "Capricorn",
        "Aquarius",
        "Pisces"
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and look up every required child view
        val view = layoutInflater.inflate(R.layout.activity_horoscope, null, false)
        // missingId is advanced before each lookup, so it always names the view being looked up.
        // If tv_date is absent, the chain stops there and the exception reports tv_date.
        var missingId = R.id.appbar
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar) as View?
        if (appbarView != null) {
            val appbarBinding = CommonToolbarBinding.bind(appbarView)
            missingId = R.id.iv_sun
            val ivSun = ViewBindings.findChildViewById<View>(view, R.id.iv_sun) as AppCompatImageView?
            if (ivSun != null) {
                missingId = R.id.sunsign_rv
                val sunsignRv = ViewBindings.findChildViewById<View>(view, R.id.sunsign_rv) as RecyclerView?
                if (sunsignRv != null) {
                    missingId = R.id.tv_date
                    val tvDate = ViewBindings.findChildViewById<View>(view, R.id.tv_date) as AppCompatTextView?
                    if (tvDate != null) {
                        missingId = R.id.tv_day
                        val tvDay = ViewBindings.findChildViewById<View>(view, R.id.tv_day) as TextView?
                        if (tvDay != null) {
                            missingId = R.id.tv_month
                            val tvMonth = ViewBindings.findChildViewById<View>(view, R.id.tv_month) as TextView?
                            if (tvMonth != null) {
                                // The binding is created only when all six child views are found.
                                binding = SunsignBinding(
                                    view as ConstraintLayout,
                                    appbarBinding,
                                    ivSun,
                                    sunsignRv,
                                    tvDate,
                                    tvDay,
                                    tvMonth
                                )
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        setContentView(binding?.root)

        AppDialogs.showFirstRechargeSheet(this@HoroscopeActivity)
        AppDialogs.showLowBalanceDialog(this@HoroscopeActivity)

        // Toolbar
        setupToolbar(getString(R.string.horoscope), binding!!.appbar)

        // Locale from the stored language
        val langId = sharedPreferenceUtil.getString("language_id", "en")
        // Only "hi" and "mr" map to their own locales. Any other stored value, including the "en"
        // default, uses English for India.
        val loc = when (langId) {
            "hi" -> Locale("hi", "IN")
            "mr" -> Locale("mr", "IN")
            else -> Locale("en", "IN")
        }
        // Setting the process default matters because the SimpleDateFormat instances below are
        // built without a locale and so pick up this one.
        Locale.setDefault(loc)

        // Date info
        val cal = Calendar.getInstance(loc)
        val year = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added. The result goes into the d/M/yyyy string,
        // which is parsed back into a Date for the weekday and month formatters.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val dateStr = "$day/$month/$year"
        val date = SimpleDateFormat("dd/MM/yyyy").parse(dateStr)
        val formatterZodiac = SimpleDateFormat("EEEE")
        val formatterMonth  = SimpleDateFormat("MMM")
        val dayOfWeek = formatterZodiac.format(date!!)
        val monthName  = formatterMonth.format(date)

        // Single-digit days are padded, so 7 shows as "07".
        if (day <= 9) {
            binding!!.tvDate.text = "0" + day
        } else {
            binding!!.tvDate.text = day.toString()
        }
        binding!!.tvMonth.text = "$monthName, $year"
        binding!!.tvDay.text = dayOfWeek

        // Zodiac list
        binding!!.sunsignRv.layoutManager = GridLayoutManager(this@HoroscopeActivity, 3)
        // With three columns the twelve signs fill four rows. Nested scrolling is turned off for
        // this list.
        binding!!.sunsignRv.isNestedScrollingEnabled = false
        binding!!.sunsignRv.adapter = ZodiacAdapter(
            this@HoroscopeActivity,
            zodiacNameArray,
            resources.getStringArray(R.array.zodiacname_array),
            resources.getStringArray(R.array.zodiacdate_array),
            resources.obtainTypedArray(R.array.zodiac_symbol_array)
        )

        AppUtils.subscribeToTopic("Horoscope")
        ViewUtils.registerBackHandler(this@HoroscopeActivity, {}, true)
    }
}
