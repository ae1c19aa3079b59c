/*
 * Shows the panchang for one date and place. onCreate fills in today's date and the default place,
 * hides the result areas and makes a first request. fetchPanchang reads the date text, the current
 * time and placeLat and placeLon into a parameter map, then cancels any earlier call and enqueues
 * a new one. The place, date and submit views each get a PanchangToggleClickListener with their
 * own code. onTextSubmitted only stores a picked place and its coordinates, without asking again.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import com.library.extensions.gone
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityPanchangBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.PanchangBinding
import com.syrevo.app.android.fragments.AstrologyRequest
import com.syrevo.app.android.interfaces.TextListener
import com.syrevo.app.android.model.PanchangModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import retrofit2.Call
import java.util.Calendar
import java.util.Locale
import java.util.WeakHashMap

/**
 * The day's panchang for a date (tv_date, "dd-MM-yyyy") and a place (tv_location, through Places).
 * It opens on today at the default place and asks again on submit; PanchangScreenCallback fills
 * the screen and wires the tithi, nakshatra, yoga, karana and muhurta buttons.
 */
class PanchangScreenActivity : PlaceAutoCompleteActivity(), TextListener {

    companion object {
        const val DEFAULT_INDEX = 0

        // The place asked for until the user picks another.
        private const val DEFAULT_PLACE = "New Delhi, India"
        private const val DEFAULT_LAT = 28.6139
        private const val DEFAULT_LON = 77.2090

        @JvmStatic
        fun getBinding(activity: PanchangScreenActivity): PanchangBinding = activity.binding

        @JvmStatic
        fun showDatePicker(activity: PanchangScreenActivity) {
            // The picker is bound to tvDate, the field that fetchPanchang reads its day, month and
            // year from.
            AppDialogs.showDatePicker(activity, activity.binding.tvDate, false)
        }

        /** Asks for the panchang of the shown date and place, at the current time of day. */
        @JvmStatic
        fun fetchPanchang(activity: PanchangScreenActivity) {
            // The date text must be three dash-separated numbers in day, month, year order. toInt
            // drops leading zeros, so "07" becomes 7. Text in any other shape makes the index or
            // toInt throw.
            val date = activity.binding.tvDate.text.toString().split("-")
            val now = Calendar.getInstance()
            val params = WeakHashMap<String, Any>()
            params["day"] = date[0].toInt()
            params["month"] = date[1].toInt()
            params["year"] = date[2].toInt()
            // Hour and minute come from the clock at request time, not from the chosen date, so
            // asking for the same date at two times of day sends different values.
            params["hour"] = now.get(Calendar.HOUR_OF_DAY)
            params["min"] = now.get(Calendar.MINUTE)
            params["lat"] = activity.placeLat
            params["lon"] = activity.placeLon
            // The picked place's offset from UTC in hours, as Places gives it; 5.5 for the default place.
            params["tzone"] = activity.timeZone
            activity.showProgressDialog()
            // Any earlier request still pending is cancelled and replaced, so the field always
            // refers to the newest request.
            activity.call?.cancel()
            activity.call = RetrofitClient.createApi().panchangScreen(
                AstrologyRequest.auth(activity), AstrologyRequest.language(activity), params
            )
            // The call was assigned just above, so the non-null assertion holds.
            activity.call!!.enqueue(PanchangScreenCallback(activity, params))
        }
    }

    private lateinit var binding: PanchangBinding
    private var call: Call<PanchangModel>? = null
    private var placeLat = DEFAULT_LAT
    private var placeLon = DEFAULT_LON

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityPanchangBinding.inflate(layoutInflater)
        // The generated binding is copied field by field into a PanchangBinding, the type that
        // getBinding hands out.
        binding = PanchangBinding(
            b.root, CommonToolbarBinding.bind(b.appbar.root), b.btnAuspiciousTime, b.btnInauspiciousTime, b.btnKarana,
            b.btnNakshatr, b.btnTithi, b.btnYoga, b.clMoonRise, b.clMoonSet, b.clPanchang, b.clRahuGulYama, b.clSunrise,
            b.clSunset, b.clTNYK, b.cvGulik, b.cvMoonSign, b.cvRahu, b.cvSunSign, b.cvVedic, b.cvYamaghanta, b.hsv,
            b.hsvTithi, b.imgSun, b.ivGanesh, b.ivMoonRise, b.ivMoonSet, b.ivSunrise, b.ivSunset, b.llDate, b.monthCon,
            b.noDat, b.noDatTxt, b.panchangDataCl, b.rg, b.submitDetails, b.textAbhijit, b.textAbhijitData, b.textDate,
            b.textDay, b.textGulikData, b.textMonths, b.textMoonsignData, b.textRahuData, b.textSunsignData,
            b.textTimeMoonRise, b.textTimeMoonSet, b.textTimeSunrise, b.textTimeSunset, b.textTithiTitlename,
            b.textTrithiBody, b.textWithAbhijit, b.textYamghantaData, b.tvAmanta, b.tvAyana, b.tvDate, b.tvDisha,
            b.tvLocation, b.tvMoonNivas, b.tvMoonRise, b.tvMoonSet, b.tvNakshatr, b.tvPurnimanta, b.tvRitu,
            b.tvShakaSamvat, b.tvShukla, b.tvSunrise, b.tvSunset, b.tvVedicSunrise, b.tvVedicSunriseData,
            b.tvVedicSunsetData, b.tvVesicSunset, b.tvVikramSamvat
        )
        setContentView(binding.root)
        // Registers this screen as the TextListener, so a place chosen in the search arrives in
        // onTextSubmitted.
        setOnDataPassListener(this)
        dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        setupToolbar(getString(R.string.panchang), binding.appbar)

        val today = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the + 1: January is 0 and is written as "01". Day
        // and month are zero-padded to two digits and the year to four.
        binding.tvDate.text = String.format(
            "%02d-%02d-%04d", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR)
        )
        binding.tvLocation.text = DEFAULT_PLACE
        // The content shows once an answer has filled it.
        binding.clPanchang.gone()
        binding.panchangDataCl.gone()
        binding.noDat.gone()
        binding.noDatTxt.gone()

        // One listener class serves all three views, told apart by the code. The date row and the
        // date text share code 1, so either one triggers the same action.
        binding.tvLocation.setOnClickListener(PanchangToggleClickListener(this, 0))
        binding.llDate.setOnClickListener(PanchangToggleClickListener(this, 1))
        binding.tvDate.setOnClickListener(PanchangToggleClickListener(this, 1))
        binding.submitDetails.setOnClickListener(PanchangToggleClickListener(this, 2))

        fetchPanchang(this)
    }

    /** The place field: opens the Places search. */
    fun handleClick() {
        launchAutocomplete()
    }

    override fun onTextSubmitted(query: String) {
        binding.tvLocation.text = query
        // lat and lon are inherited from the place search. Copying them keeps the submitted
        // place's coordinates until the next fetchPanchang; until then the defaults apply.
        placeLat = lat
        placeLon = lon
    }

    override fun onDestroy() {
        // The pending request is cancelled along with the screen.
        call?.cancel()
        super.onDestroy()
    }
}
