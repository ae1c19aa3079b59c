/*
 * Collects birth date, time, place and name for a male and a female person, then opens
 * LoveMatchResultActivity with that data as two JSON extras. Place results come back through
 * onTextSubmitted, and locationType, set by whichever location field was clicked last, decides
 * which side they fill. If a user is stored, onCreate prefills one side from the saved profile
 * according to its gender. The start button parses the field texts into the per-person number
 * fields, serialises everything with Gson and logs a "love_match" analytics event.
 */
package com.syrevo.app.android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.os.bundleOf

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.LoveMatchFormBinding
import com.syrevo.app.android.interfaces.TextListener
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.ViewUtils

import java.util.Locale
import java.util.WeakHashMap

class LoveMatchActivity : PlaceAutoCompleteActivity(), TextListener {

    private lateinit var binding:LoveMatchFormBinding
    /**
     * The f-prefixed fields hold the female side and the m-prefixed ones the male side, as
     * onTextSubmitted and the start button pair them; coordinates stay 0.0 until a place is picked
     * or the profile prefill sets them.
     */
    private var fLon = 0.0
    private var mLon = 0.0
    private var fLat = 0.0
    private var mLat = 0.0
    /**
     * Both offsets stay 5.5 until onTextSubmitted sets them from a picked place; the profile
     * prefill sets lat and lon but leaves these unchanged.
     */
    private var fTzone = 5.5
    private var mTzone = 5.5
    /**
     * The hour, minute and date fields are written only by the start button, from the field texts,
     * each time it is pressed.
     */
    private var fHour = 0
    private var fMin = 0
    private var mHour = 0
    private var mMin = 0
    private var mDay:Int = 0
    private var mMonth:Int = 0
    private var mYear:Int = 0
    private var fDay = 0
    private var fMonth = 0
    private var fYear = 0
    private val context: Context = this
    /**
     * Holds "male" or "female", set by the location click listeners just before autocomplete
     * opens; onTextSubmitted treats any value other than "male" as female.
     */
    private var locationType = "male"

    /**
     * The place result goes to whichever location field was clicked last. Its lat/lon replace
     * that person's coordinates, and the other person's are left as they were.
     */
    override fun onTextSubmitted(output: String) {
        val isMale = (locationType == "male")
        if (isMale){
            binding.maleBirthlocationField.setText(output)
            binding.maleBirthlocationField.clearFocus()
            mLat = lat
            mLon = lon
            mTzone = timeZone
        }else{
            binding.femaleBirthlocationField.setText(output)
            binding.femaleBirthlocationField.clearFocus()
            fLat = lat
            fLon = lon
            fTzone = timeZone
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoveMatchFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passes this activity as the TextListener, which is how onTextSubmitted gets the chosen
        // place text.
        setOnDataPassListener(this)

        // The stored language id, or "en" if none, becomes the shared BaseActivity.dLocale.
        val appLanguage = sharedPreferenceUtil.getString("language_id", "en").toString()
        val locale = Locale(appLanguage)
        BaseActivity.dLocale = locale

        ViewUtils.loadImageResource(
            binding.loveMatchImage,
            com.syrevo.app.android.R.drawable.ic_love_match_couple,
            this
        )

        var title = getString(R.string.love_match)
        setupToolbar(title,binding.appbar)


        binding.maleBirthlocationField.setOnClickListener {
            locationType = "male"
            launchAutocomplete()
        }

        binding.femaleBirthlocationField.setOnClickListener{
            locationType = "female"
            launchAutocomplete()
        }

        // Prefilling only happens when a non-empty user_id is stored; a visitor gets an empty form
        // and no toast.
        val userDetails = sharedPreferenceUtil.getString("user_id", "").toString()
        if (userDetails != ""){
            val prefsDetails = sharedPreferenceUtil.getString("user_details", "").toString()
            var userModel: UserProfileModel? = null
            // With no saved details JSON, userModel stays null, so details is null and the login
            // toast is shown instead.
            userModel = if (prefsDetails != "") {
                Gson().fromJson(prefsDetails, object : TypeToken<UserProfileModel>() {}.type)
            } else {
                null
            }
            val details = userModel?.data
            // Without profile data nothing is prefilled; the click listeners below are still set.
            if (details == null) {
                Toast.makeText(context,getString(R.string.login_again),Toast.LENGTH_LONG).show()
            }else{
                // When the name-changed flag is false, the male name field is cleared; otherwise
                // the name goes there unless the gender is "Female". For example, with gender
                // "Female" and the flag false, the male field is cleared and the female branch
                // below still fills the female name.
                if (details.name != null) {
                    val userNameChanged: Boolean = userModel!!.isUserNameChanged
                    if (!userNameChanged) {
                        binding.maleNameField.setText("")
                    }else if (details.gender != "Female") {
                        binding.maleNameField.setText(details.name)
                    }
                }

                // Gender is compared exactly and case-sensitively, so a value other than "Male" or
                // "Female" prefills neither side's date, time or place.
                if (details.gender == "Male") {
                    if (details.dateOfBirth != null) {
                        binding.maleBirthdateField.setText(details.dateOfBirth)
                    } else {
                        binding.maleBirthdateField.setText(details.dateOfBirth)
                    }

                    if (details.birthTime != null) {
                        binding.maleTimeField.setText(details.birthTime)
                    }
                    if (details.birthLocation != null) {
                        val placeLat = details.lat
                        // On the male side a latitude of exactly 0.0 counts as no usable place and
                        // the field is cleared; the female branch copies the coordinates without
                        // this check.
                        if (placeLat == 0.0) {
                            binding.maleBirthlocationField.setText("")
                        } else {
                            mLat = details.lat
                            mLon = details.lon
                            binding.maleBirthlocationField.setText(details.birthLocation)
                        }
                    }
                } else if (details.gender == "Female") {
                    if (details.name != null) {
                        binding.femaleNameField.setText(details.name)
                    }
                    if (details.dateOfBirth != null) {
                        binding.femaleBirthdateField.setText(details.dateOfBirth)
                    } else {
                        binding.femaleBirthdateField.setText(details.dateOfBirth)
                    }
                    if (details.birthTime != null) {
                        binding.femaleTimeField.setText(details.birthTime)
                    }
                    if (details.birthLocation != null) {
                        fLat = details.lat
                        fLon = details.lon
                        binding.femaleBirthlocationField.setText(details.birthLocation)
                    }
                }
            }
        }


        // All eight text fields must be non-empty before anything is parsed; otherwise a message
        // dialog asks the user to fill them.
        binding.startBtn.setOnClickListener {
            if (binding.maleBirthdateField.text.toString() !="" && binding.maleTimeField.text.toString() !=""
                && binding.maleBirthlocationField.text.toString() !="" && binding.femaleBirthdateField.text.toString() !=""
                && binding.femaleTimeField.text.toString() !="" && binding.femaleBirthlocationField.text.toString() !=""
                && binding.maleNameField.text.toString() !="" && binding.femaleNameField.text.toString() !=""){

                val mLocation = binding.maleBirthlocationField.text.toString()
                val fLocation = binding.femaleBirthlocationField.text.toString()

                val maleName = binding.maleNameField.text.toString()
                val femaleName = binding.femaleNameField.text.toString()

                val mBirthDate = binding.maleBirthdateField.text.toString()
                val fBirthDate = binding.femaleBirthdateField.text.toString()

                val mBirthTime = binding.maleTimeField.text.toString()
                val fBirthTime = binding.femaleTimeField.text.toString()

                // The converted time must have at least two colon-separated integer parts, or the
                // index or toInt throws inside the click handler; for example "14:05" gives hour
                // 14 and minute 5.
                var convertedTime = DateFormatter.convertDateFormat(7, mBirthTime).split(":")
                mHour = convertedTime[0].toInt()
                mMin = convertedTime[1].toInt()

                convertedTime = DateFormatter.convertDateFormat(7, fBirthTime).split(":")
                fHour = convertedTime[0].toInt()
                fMin = convertedTime[1].toInt()

                // The date text is read as day-month-year split on "-", so "07-03-1990" gives day
                // 7, month 3, year 1990; a date from the profile must use the same order.
                var birthDate = binding.maleBirthdateField.text.toString().split("-")
                mDay = birthDate[0].toInt()
                mMonth = birthDate[1].toInt()
                mYear = birthDate[2].toInt()

                birthDate = binding.femaleBirthdateField.text.toString().split("-")
                fDay = birthDate[0].toInt()
                fMonth = birthDate[1].toInt()
                fYear = birthDate[2].toInt()

                // Numeric inputs go into this map and the entered texts into staticDetailsMap;
                // both are turned into JSON strings right away, so only their string form reaches
                // the intent.
                val detailsMap = WeakHashMap<String, Any>()

                detailsMap["m_day"] = mDay
                detailsMap["m_month"] = mMonth
                detailsMap["m_year"] = mYear
                detailsMap["m_hour"] = mHour
                detailsMap["m_min"] = mMin
                detailsMap["m_lat"] = mLat
                detailsMap["m_lon"] = mLon
                // Each person's offset from UTC is that of their chosen birth place.
                detailsMap["m_tzone"] = mTzone

                detailsMap["f_day"] = fDay
                detailsMap["f_month"] = fMonth
                detailsMap["f_year"] = fYear
                detailsMap["f_hour"] = fHour
                detailsMap["f_min"] = fMin
                detailsMap["f_lat"] = fLat
                detailsMap["f_lon"] = fLon
                detailsMap["f_tzone"] = fTzone

                val staticDetailsMap = WeakHashMap<String, Any>()

                // Keys are used as spelled, and the two static_lat entries hold the place text
                // from the fields, not coordinates.
                staticDetailsMap["m_static_lat"] = mLocation
                staticDetailsMap["f_static_lat"] = fLocation
                staticDetailsMap["male_name"] = maleName
                staticDetailsMap["female_name"] = femaleName
                staticDetailsMap["male_brithdate"] = mBirthDate
                staticDetailsMap["female_birthdate"] = fBirthDate
                staticDetailsMap["male_birthtime"] = mBirthTime
                staticDetailsMap["female_birthtime"] = fBirthTime

                val intent = Intent(this, LoveMatchResultActivity::class.java)
                val gson = Gson()
                val vedicDetails = gson.toJson(detailsMap)
                val staticDetails = gson.toJson(staticDetailsMap)
                intent.putExtra("match_making_details", vedicDetails.toString())
                intent.putExtra("static_match_making_details", staticDetails.toString())
                // The result screen is started before logging; the same bundle, carrying the
                // stored user id or "Visitor" when none is stored, goes to all three analytics
                // calls under "love_match".
                startActivity(intent)
                val userId = sharedPreferenceUtil.getString("user_id", "")
                val customUserId = if(userId != ""){ userId } else{ "Visitor" }
                val bundle = bundleOf("user_id" to customUserId)
                app.logEvent(bundle,"love_match")
                app.trackEvent(bundle,"love_match")
                ApplicationClass.logEventWithParam("love_match", "user_id", customUserId)
            } else{
                val fillMsg = getString(R.string.dmsgfill)
                AppDialogs.showSimpleMessageDialog(this,fillMsg)
            }
        }

        // The time and date fields open pickers that write their choice back into the clicked
        // field, which is the text the start button later parses.
        binding.maleTimeField.setOnClickListener{
            AppDialogs.showTimePicker(this, binding.maleTimeField)
        }

        binding.femaleTimeField.setOnClickListener {
            AppDialogs.showTimePicker(this,binding.femaleTimeField)
        }
        binding.maleBirthdateField.setOnClickListener{
            AppDialogs.showDatePicker(this, binding.maleBirthdateField,true)
        }
        binding.femaleBirthdateField.setOnClickListener{
            AppDialogs.showDatePicker(this,binding.femaleBirthdateField, true)
        }
    }

}
