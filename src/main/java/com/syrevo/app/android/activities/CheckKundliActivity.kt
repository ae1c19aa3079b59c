/*
 * Collects a name, gender, birth date, birth time and birth place for a kundli, then either sells
 * a premium kundli or opens a free result screen. onCreate builds the view binding and reads the
 * "type" extra. For "Paid", it loads the price from Firestore and sends the filled form to the
 * recharge screen. For any other type, it packs the form into two maps and starts
 * CheckKundliActivityResult. setUserData prefills the form from the saved profile of a logged-in
 * user, and the price state is shared with CheckKundliPriceCallback through the companion
 * accessors.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.KundliFormBinding
import com.syrevo.app.android.interfaces.TextListener
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.ViewUtils
import java.util.Locale
import java.util.WeakHashMap

class CheckKundliActivity : PlaceAutoCompleteActivity(), TextListener {

    /**
     * Day, month, year, hour and minute of birth, parsed from the date and time text only when a
     * form is submitted or a profile is loaded.
     */
    private var mDay: Int = 0
    private var mMonth: Int = 0
    private var mYear: Int = 0
    private var mHour: Int = 0
    private var mMin: Int = 0

    /**
     * Holds "Male", "Female" or "" and is set only by the radio button listeners and setUserData;
     * an empty value blocks every submit.
     */
    private var gender = ""
    private var binding: KundliFormBinding? = null
    private var date = ""
    /**
     * True while the form is for another person; switched by the two check radio buttons.
     */
    private var other = false

    /**
     * Stays "" until the Firestore price callback sets it through setKundliPrice; the paid submit
     * converts it with toInt().
     */
    private var kundliPrice: String = ""
    private var paymentSymbol: String = ""
    private var rechargeValueSymbol: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val rootView = layoutInflater.inflate(R.layout.activity_kundli, null, false)

        // Every child view of the layout is required; the first missing one fails with its resource name
        fun findRequiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // The binding is built by hand from the inflated layout, and the argument order must match
        // the KundliFormBinding constructor.
        binding = KundliFormBinding(
            rootView as ConstraintLayout,
            CommonToolbarBinding.bind(findRequiredView(R.id.appbar)),
            findRequiredView(R.id.et_name) as AppCompatEditText,
            findRequiredView(R.id.img_kundli) as AppCompatImageView,
            findRequiredView(R.id.radio) as RadioGroup,
            findRequiredView(R.id.rb_check_another) as RadioButton,
            findRequiredView(R.id.rb_check_yourself) as RadioButton,
            findRequiredView(R.id.rbtn_female) as RadioButton,
            findRequiredView(R.id.rbtn_male) as RadioButton,
            findRequiredView(R.id.rg) as RadioGroup,
            findRequiredView(R.id.submita) as AppCompatTextView,
            findRequiredView(R.id.tv_birthTime) as TextView,
            findRequiredView(R.id.tv_birthdate) as TextView,
            findRequiredView(R.id.tv_location) as TextView
        )
        setContentView(binding!!.root)
        // Registers this activity as the TextListener, so a place chosen in the parent's
        // autocomplete arrives in onTextSubmitted.
        setOnDataPassListener(this@CheckKundliActivity)


        paymentSymbol = AppUtils.getCurrencySymbol(this)
        // Any currency symbol other than the rupee sign collapses to "$", so a symbol of "€" gives
        // rechargeValueSymbol "$".
        rechargeValueSymbol = if (paymentSymbol != "₹") "$" else "₹"

        val intent = intent
        val type = intent?.getStringExtra("type")
        // The locale is taken from the saved language id, with "en" when none is saved.
        dLocale = Locale(sharedPreferenceUtil!!.getString("language_id", "en").toString())
        setupToolbar(getString(R.string.kundli), binding!!.appbar)


        // Only the exact string "Paid" selects the purchase flow; every other value falls through
        // to the free kundli flow.
        if (type!! == "Paid") {

            ViewUtils.loadImageResource(binding!!.imgKundli, R.drawable.iv_online_kundli_inner, this)

            // The progress dialog and price request are skipped when the activity is already
            // finishing, so no dialog is shown on a closing window.
            if (!isFinishing) {
                showProgressDialog()
                Firebase.firestore
                    .collection("PremiumKundli")
                    .document("release")
                    .get()
                    .addOnSuccessListener(CheckKundliPriceCallback(this))
                    .addOnFailureListener { e ->
                        // Without a price there is nothing to sell: as when the price can't be read.
                        e.printStackTrace()
                        dismissProgressDialog()
                        showLongToast(getString(R.string.premium_kundli_service_not_available))
                        finish()
                    }
            }

            // Paid submit: checks that every field is filled, then requires a login, then hands
            // the form to the recharge screen.
            binding!!.submita.setOnClickListener {

                // A field counts as filled when its text is not the empty string, so a name of
                // only spaces passes.
                if ((binding!!.etName.text.toString() != "") && (binding!!.tvBirthdate.text.toString() != "") && (binding!!.tvBirthTime.text.toString() != "")
                    && (binding!!.tvLocation.text.toString() != "") && gender != ""
                ) {

                    // A non-empty saved user_id marks a logged-in user; without one the login
                    // screen is launched instead of the payment.
                    if (
                        sharedPreferenceUtil!!.getString("user_id", "") != ""
                    ) {

                        // The gender is sent to the payment as a number: "Male" gives 10, "Female"
                        // gives 20, and anything else gives 0.
                        val genderInt =
                            when {
                                gender == "Male" -> 10
                                gender == "Female" -> 20
                                else -> 0
                            }
                        // If the price has not arrived yet, kundliPrice is still "" and toInt()
                        // throws; the catch then shows the unavailable message and closes the
                        // screen.
                        try {
                            val i = Intent().apply {
                                putExtra("kundliPrice", kundliPrice.toInt())
                                putExtra("userName", binding!!.etName.text.toString())
                                putExtra("gender", genderInt)
                                putExtra("dob", binding!!.tvBirthdate.text.toString())
                                putExtra("notes", "")
                                putExtra("birthTime", binding!!.tvBirthTime.text.toString())
                                putExtra("birthPlace", binding!!.tvLocation.text.toString())
                                putExtra("title", getString(R.string.purchase_kundli))
                                putExtra("intentType", "ServicesPayment")
                            }
                            AppUtils.openRechargeScreen(this@CheckKundliActivity, i)

                        } catch (e: Exception) {
                            showLongToast(getString(R.string.premium_kundli_service_not_available))
                            finish()
                        }

                    } else {
                        launchLogin()
                    }
                } else {
                    AppDialogs.showSimpleMessageDialog(this@CheckKundliActivity, getString(R.string.dmsgfill))
                }
            }

        } else {
            ViewUtils.loadImageResource(binding!!.imgKundli, R.drawable.ic_kundli_home, this)
            binding!!.submita.text = getString(R.string.submit)
            // Free submit: parses the date and time, builds the chart request map and a display
            // map, and opens the result screen.
            binding!!.submita.setOnClickListener {

                if ((binding!!.etName.text.toString() != "") && (binding!!.tvBirthdate.text.toString() != "") && (binding!!.tvBirthTime.text.toString() != "")
                    && (binding!!.tvLocation.text.toString() != "") && gender != ""
                ) {
                    val birthplace = binding!!.tvLocation.text.toString()
                    val genderr = gender
                    val my_name = binding!!.etName.text.toString()
                    val birthdate = binding!!.tvBirthdate.text.toString()
                    val birthTime = binding!!.tvBirthTime.text.toString()
                    // The date text is read as day-month-year split on '-'. For example,
                    // "14-08-1995" gives mDay 14, mMonth 8 and mYear 1995.
                    val dobs = binding!!.tvBirthdate.text.toString().split("-")
                    mDay = dobs[0].toInt()
                    mMonth = dobs[1].toInt()
                    mYear = dobs[2].toInt()
                    val timex = binding!!.tvBirthTime.text.toString()
                    // The converted time is split on ':' and its first two parts become hour and
                    // minute. For example, "09:30" gives mHour 9 and mMin 30.
                    val time = DateFormatter.convertDateFormat(7, timex).split(":")
                    mHour = time[0].toInt()
                    mMin = time[1].toInt()
                    // Chart input: the birth moment, the coordinates and the colours for planets,
                    // signs and lines, serialized to JSON in openResult.
                    val map = WeakHashMap<String, Any>()
                    map["day"] = mDay
                    map["month"] = mMonth
                    map["year"] = mYear
                    map["hour"] = mHour
                    map["min"] = mMin
                    map["lat"] = lat
                    map["lon"] = lon
                    // The chosen birth place's offset from UTC, in hours.
                    map["tzone"] = timeZone
                    map["planetColor"] = "#44A2FC"
                    map["signColor"] = "#EF7331"
                    map["lineColor"] = "black"

                    // Display values of the form as the user typed them, sent alongside the chart
                    // input.
                    val mapx = WeakHashMap<String, Any>()
                    mapx["birth_location_kundli"] = birthplace
                    mapx["name_kundli"] = my_name
                    mapx["gender_detail_kundli"] = genderr
                    mapx["birthdate"] = birthdate
                    mapx["birthtime"] = birthTime

                    // Both branches open the result screen; they differ only in the id logged,
                    // which is the saved user id or "Visitor".
                    val user_id_inner: String? =
                        if (sharedPreferenceUtil!!.getString("user_id", "") != ""
                        ) {
                            val userId =
                                sharedPreferenceUtil!!.getString("user_id", "")
                            openResult(map, mapx)
                            userId
                        } else {
                            openResult(map, mapx)
                            "Visitor"
                        }

                    // The same user id is sent as the "kundli_details" event to all three loggers
                    // on app.
                    val bundle = Bundle().apply { putString("user_id", user_id_inner) }
                    app!!.apply {
                        apply {
                            logAnalyticsEvent(bundle, "kundli_details")
                            logAppEvent(bundle, "kundli_details")
                            logEventWithProperty(
                                "kundli_details",
                                "user_id",
                                user_id_inner
                            )
                        }
                    }
                } else {
                    AppDialogs.showSimpleMessageDialog(this@CheckKundliActivity, getString(R.string.dmsgfill))
                }
            }
        }

        // Selects the "yourself" or "another" radio button to match the current value of other.
        if (other) {
            binding!!.rbCheckYourself.isChecked = false
            binding!!.rbCheckAnother.isChecked = true
        } else {
            binding!!.rbCheckAnother.isChecked = false
            binding!!.rbCheckYourself.isChecked = true
        }
        binding!!.rbCheckYourself.setOnClickListener {
            other = false
            setUserData()
        }
        // Choosing another person empties every field and the gender, so the saved profile's data
        // can't be submitted for someone else.
        binding!!.rbCheckAnother.setOnClickListener {
            other = true
            binding!!.tvLocation.setText("")
            binding!!.tvBirthdate.text = ""
            binding!!.tvBirthTime.text = ""
            binding!!.radio.check(0)
            gender = ""
            binding!!.etName.setText("")
        }
        binding!!.rbtnMale.setOnClickListener {
            gender = "Male"
        }
        binding!!.rbtnFemale.setOnClickListener {
            gender = "Female"
        }

        // Prefills the form once at start; the "yourself" button calls it again to restore the
        // profile after the form was cleared.
        setUserData()


        binding!!.tvBirthTime.setOnClickListener {
            AppDialogs.showTimePicker(this@CheckKundliActivity, binding!!.tvBirthTime)
        }

        binding!!.tvBirthdate.setOnClickListener {
            AppDialogs.showDatePicker(this@CheckKundliActivity, binding!!.tvBirthdate, false)
        }

        binding!!.tvLocation.setOnClickListener {
            launchAutocomplete()
        }
    }

    /**
     * Fills the form from the saved profile and shows the self/other choice only for a logged-in
     * user; with no login, the choice is hidden and the form is left untouched.
     */
    fun setUserData() {

        if (
            sharedPreferenceUtil!!.getString("user_id", "").toString() != ""
        ) {

            binding!!.rg.visible()
            val userProfileJson =
                sharedPreferenceUtil!!.getString("user_details", "").toString()
            // An empty saved JSON gives a null profile. That is treated like a profile without
            // data: a toast asks for a new login and the method returns before any field is set.
            val userProfileData: UserProfileModel? = if (userProfileJson != "") {
                Gson().fromJson(
                    userProfileJson,
                    object : TypeToken<UserProfileModel>() {}.type
                )
            } else null
            val userProfileModelResponse =
                userProfileData?.data ?: run {
                    showLongToast("Please login again to avoid any issues")
                    return
                }

            // An empty birth date, as a profile saved without one holds, is skipped as a missing one is.
            if (userProfileModelResponse.dateOfBirth != null && userProfileModelResponse.dateOfBirth != "") {
                binding!!.tvBirthdate.text = userProfileModelResponse.dateOfBirth
                // The saved birth date is parsed day-month-year like the submitted one, so it must
                // hold three '-'-separated numbers.
                val dobs = userProfileModelResponse.dateOfBirth.split("-")
                mDay = dobs[0].toInt()
                mMonth = dobs[1].toInt()
                mYear = dobs[2].toInt()
                date = userProfileModelResponse.dateOfBirth
            }
            if (userProfileModelResponse.birthTime != null) {
                binding!!.tvBirthTime.text = userProfileModelResponse.birthTime
            }
            if (userProfileModelResponse.birthLocation != null) {
                // A latitude of exactly 0.0 is read as a place without coordinates, so the
                // location field is cleared rather than showing a name the chart cannot use.
                if (userProfileModelResponse.lat == 0.0) {
                    binding!!.tvLocation.setText("")
                } else {
                    // Coordinates are stored before the place name is shown, so a submit straight
                    // after prefill carries this place's lat and lon.
                    setLat(userProfileModelResponse.lat)
                    setLon(userProfileModelResponse.lon)
                    // The profile keeps no time zone for its place, so India's is assumed.
                    setTimeZone(5.5)
                    binding!!.tvLocation.setText(userProfileModelResponse.birthLocation)
                }

            }

            // Only the exact strings "Male" and "Female" select a gender; any other value leaves
            // gender and the buttons as they were.
            if (userProfileModelResponse.gender != null) {
                if (userProfileModelResponse.gender == "Male") {
                    gender = "Male"
                    binding!!.rbtnMale.isChecked = true
                    binding!!.rbtnFemale.isChecked = false
                } else if (userProfileModelResponse.gender == "Female") {
                    gender = "Female"
                    binding!!.rbtnMale.isChecked = false
                    binding!!.rbtnFemale.isChecked = true
                }
            }

            if (userProfileModelResponse.name != null) {
                // The profile name is shown only when isUserNameChanged is set; otherwise the name
                // field is left empty for the user to type.
                if (userProfileData!!.isUserNameChanged) {
                    binding!!.etName.setText(userProfileModelResponse.name)
                } else {
                    binding!!.etName.setText("")
                }
            }

        } else {
            binding!!.rg.gone()
        }


    }

    /**
     * TextListener callback: shows the chosen place name and drops focus and the keyboard. It sets
     * only the text; the coordinates come from elsewhere.
     */
    override fun onTextSubmitted(query: String) {
        binding!!.tvLocation.setText(query)
        binding!!.tvLocation.clearFocus()
        binding!!.etName.clearFocus()
        hideKeyboard(this@CheckKundliActivity)
    }

    /**
     * Gson turns both maps into JSON strings, which the result screen receives with the current
     * gender as extras.
     */
    fun openResult(
        map: WeakHashMap<String, Any>,
        mapx: WeakHashMap<String, Any>?
    ) {
        val i = Intent(this@CheckKundliActivity, CheckKundliActivityResult::class.java)
        val gson = Gson()
        val strjson = gson.toJson(map)
        val strjsonx = gson.toJson(mapx)
        i.apply {
            putExtra("match_making_details", strjson.toString())
            putExtra("static_match_making_details", strjsonx.toString())
            putExtra("gender_detail_kundli", gender)
        }
        startActivity(i)
    }

    companion object {

        const val DEFAULT_INDEX = 0

        // For CheckKundliPriceCallback, which reads and sets the price state from outside.
        @JvmStatic
        fun getPaymentSymbol(activity: CheckKundliActivity): String = activity.paymentSymbol

        @JvmStatic
        fun getRechargeValueSymbol(activity: CheckKundliActivity): String = activity.rechargeValueSymbol

        @JvmStatic
        fun getKundliPrice(activity: CheckKundliActivity): String = activity.kundliPrice

        @JvmStatic
        fun setKundliPrice(activity: CheckKundliActivity, price: String) {
            activity.kundliPrice = price
        }

        @JvmStatic
        fun getBinding(activity: CheckKundliActivity): KundliFormBinding? = activity.binding
    }


    /**
     * The recharge_completed flag is cleared and saved before the success screen is shown, so each
     * completed recharge shows it once.
     */
    override fun onResume() {
        if (sharedPreferenceUtil!!.getBoolean("recharge_completed", false) == true && !isFinishing) {
            sharedPreferenceUtil!!.putBoolean("recharge_completed", false)
            sharedPreferenceUtil!!.save()
            AppDialogs.showSuccessFullScreen(this, getString(R.string.payment_done))
        }
        super.onResume()
    }
}
