/*
 * Shows today's date split into day number, short month, year and weekday, above a three-column
 * grid of the twelve sun signs. The grid is built from the names below plus three resource arrays.
 * On creation it runs the bonus popup and first-recharge sheet helpers, sets a shared sun-sign
 * flag to true and subscribes to the Horoscope topic. Leaving through back, including through the
 * arrow button, sets that flag to false again.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.SunSignAdapter
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ContextUtils
import com.syrevo.app.android.utilities.SharedPreferencesConstants
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SunSignActivity : BaseActivity() {
    val zodiac_name_array = arrayOf(
        "Aries", "Taurus", "Gemini", "Cancer",
        "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces")

    /**
     * Clears the flag set in onCreate; the toolbar arrow also routes here, so both ways out reset
     * it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SharedPreferencesConstants.setSunSignAct(false)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sun_sign)
        ContextUtils.bonusPopup(this)
        AppDialogs.showFirstRechargeSheet(this)
        SharedPreferencesConstants.setSunSignAct(true)

        findViewById<ImageView>(R.id.ic_left_arrow_ss)!!.setOnClickListener {
            onBackPressed()
        }
        val currentCal = Calendar.getInstance()
        val currentYear = currentCal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so the third month reads 2 and becomes 3 here.
        val currentMonth = currentCal.get(Calendar.MONTH) + 1
        val currentDayOfMonth = currentCal.get(Calendar.DATE)
        val currentdateString = "$currentDayOfMonth/$currentMonth/$currentYear"
        // Rebuilds today as a Date from a day/month/year string so the formatters below can read
        // it; single-digit parts such as 5/3 still parse under the two-digit pattern.
        val currentdate: Date = SimpleDateFormat("dd/MM/yyyy").parse(currentdateString)
        val calForDayofWeek: DateFormat = SimpleDateFormat("EEEE")
        val calForMonth: DateFormat = SimpleDateFormat("MMM")
        val dayOfWeek: String = calForDayofWeek.format(currentdate)
        val month: String = calForMonth.format(currentdate)
        findViewById<AppCompatTextView>(R.id.text_date)!!.text = currentDayOfMonth.toString()
        findViewById<TextView>(R.id.text_month)!!.text = "$month, "
        findViewById<TextView>(R.id.text_year)!!.text = currentYear.toString()
        findViewById<TextView>(R.id.text_day)!!.text = dayOfWeek

        val sunsignRv = findViewById<RecyclerView>(R.id.sunsign_rv)!!
        // Three columns, so the twelve signs fill four rows; nested scrolling is off so the grid
        // scrolls with its parent rather than on its own.
        sunsignRv.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        sunsignRv.isNestedScrollingEnabled = false
        sunsignRv.adapter = SunSignAdapter(
            this,
            zodiac_name_array,
            resources.getStringArray(R.array.zodiacsign_array),
            resources.getStringArray(R.array.zodiacdate_array),
            resources.obtainTypedArray(R.array.zodiac_symbol_array)
        )
        AppUtils.subscribeToTopic("Horoscope")
    }
}
