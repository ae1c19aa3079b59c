/*
 * Shows one upcoming live session, read from the intent as a serializable LiveSession under
 * "upcoming_session_data", and backs out at once if none is present. onCreate copies the session's
 * name, images, astrologer id and description into fields, fills the views, and turns the UTC
 * start time into a local label. The stored astrologerID feeds openAstrologerDetails from the
 * avatar or name, while shareSession hands the whole session to AppUtils.shareApp. The hardware
 * back button is routed through UpComingSessionDetailsLambda.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.databinding.AstroShareBinding
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.utilities.ViewUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UpComingSessionDetails : BaseActivity() {

    private lateinit var binding : AstroShareBinding

    private var upcomingSession : LiveSession? = null
    private var astrologerID = ""
    private var astroname : String? = ""
    private var astroimage = ""
    private var countDownTimer: CountDownTimer? = null
    private var astrodesc : String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AstroShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent?.extras != null) {
            upcomingSession = intent?.extras?.getSerializable("upcoming_session_data") as? LiveSession
        }
        // Without session data there is nothing to show, so the screen backs out and returns
        // before any listener or view is set up.
        if(upcomingSession == null) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        binding?.ivCross?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding?.ivAstroCircle?.setOnClickListener {
            openAstrologerDetails()
        }
        binding?.tvAstroName?.setOnClickListener {
            openAstrologerDetails()
        }
        binding?.mcShare?.setOnClickListener {
            shareSession()
        }
        upcomingSession.apply {
            // A null description falls back to a fixed promotional line.
            if (upcomingSession?.description != null) {
                astrodesc = upcomingSession?.description
            } else {
                astrodesc = "Hi, Checkout upcoming live sessions on Syrevo App"
            }
            // Only the first letter is upper-cased, so "astro guru" becomes "Astro guru"; an empty
            // name is kept as it is.
            var firstCharOfAstroName = upcomingSession?.name!!.length.let {
                if (it > 0) {
                    val firstChar = upcomingSession?.name!![0]
                    if (firstChar.isLowerCase()) {
                        firstChar.toString().uppercase(Locale.getDefault())  + upcomingSession?.name!!.substring(1)
                    } else {
                        firstChar.toString() + upcomingSession?.name!!.substring(1)
                    }
                } else {
                    upcomingSession?.name
                }
            }
            astroname = firstCharOfAstroName
            // toString() turns a null liveImageUrl or astrologerId into the text "null" rather
            // than an empty string.
            astroimage = upcomingSession?.liveImageUrl.toString()
            astrologerID = upcomingSession?.astrologerId.toString()
            val liveImageUrl = upcomingSession?.largeImageUrl
            // Image loads are skipped once the activity is already finishing.
            if (!this@UpComingSessionDetails.isFinishing) {
                ViewUtils.loadImageWithDefaultPic(
                    binding!!.ivAstroProfile,
                    if (liveImageUrl!!.isNotEmpty()) {
                        liveImageUrl
                    } else {
                        astroimage
                    },
                    getContextBase()
                )
                ViewUtils.loadImageResized(
                    binding!!.ivAstroCircle,
                    astroimage,
                    getContextBase()
                )
            }
            binding?.tvAstroName?.text = astroname
            binding?.tvDescription?.text = astrodesc

            // The start time arrives as a UTC timestamp
            val startTime = upcomingSession?.startAtUTC.toString()
            // Parsing in UTC gives the absolute instant, and the formatters below use the device
            // zone, so 14:30 UTC shows as 08:00 PM on a device at UTC+5:30.
            val utcFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            // An unparsable start time, including the text "null" from a missing value, yields
            // null and an empty timer label.
            val startDate: Date? = try {
                utcFormat.parse(startTime)
            } catch (e: ParseException) {
                null
            }
            val formattedDate = if (startDate == null) {
                ""
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = startDate
                val currentDate = Calendar.getInstance()
                val timeFormat =  SimpleDateFormat("hh:mm a", Locale.getDefault())
                val dateTimeFormat = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())
                // Matching year and day of year in the device zone means today, giving "Today at,
                // 08:00 PM"; any other day uses the day, month and time pattern.
                if (calendar[Calendar.YEAR] == currentDate[Calendar.YEAR] &&
                    calendar[Calendar.DAY_OF_YEAR] == currentDate[Calendar.DAY_OF_YEAR]) {
                    "Today at, ${timeFormat.format(startDate)}"
                } else {
                    dateTimeFormat.format(startDate)
                }
            }
            binding?.tvTimer?.text = formattedDate

        }


        // Registered after the early return, so a screen without session data never gets this back
        // handler.
        ViewUtils.registerBackHandler(this@UpComingSessionDetails, UpComingSessionDetailsLambda(this), true) //To handle hardware back button.
    }
    fun shareSession() {
        // defaultIndex 0 is passed together with the session and the LIVESESSION query type.
        AppUtils.shareApp(defaultIndex,this,upcomingSession,AppConstants.QueryParams.LIVESESSION)
    }

    fun openAstrologerDetails() {
        val intent = Intent(getContextBase(), AstrologerDetailsActivity::class.java)
        // astrologerID holds the session's astrologer id as text, or "null" if the session had
        // none.
        intent.putExtra("astrologerId", astrologerID)
        startActivity(intent)
    }
    companion object {
        const val defaultIndex = 0
    }
}
