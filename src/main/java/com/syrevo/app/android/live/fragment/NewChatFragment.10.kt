package com.syrevo.app.android.live.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.ChatAdapter
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Calendar

/**
 * Fragment for a live session; builds the bottom sheet where the user confirms birth details
 * before joining the call queue.
 */
class NewChatFragment : Fragment() {

    /**
     * Holds whichever sheet is current. The start button swaps it for the non-cancelable
     * connecting sheet.
     */
    private var details_dialog: BottomSheetDialog? = null

    private var sharedPreferences: SharedPreferenceUtil? = null

    private var tokenList: Data? = null

    private var liveActivity: NewLiveActivity? = null

    /**
     * Its size drives both the queue number and the estimated wait shown in the sheet.
     */
    private var userCallList: ArrayList<OrderData> = arrayListOf()

    private var adapter: ChatAdapter? = null

    private var astroName = ""

    // Shows the bottom sheet where the user confirms their birth details before joining the call queue.
    private fun showRequestDetailBottomSheet(context: Context) {

        if (DialogUtil.checkInternetConnection(context)) {
            this.details_dialog = BottomSheetDialog(context)
            details_dialog!!.setContentView(R.layout.bottom_sheet_user_details_voice_call)
            this.details_dialog!!.setCancelable(true)
            // "user_details" holds the profile as JSON. It is parsed only when the stored string
            // is non-empty.
            val loginuserDetails = sharedPreferences!!.getString("user_details", "").toString()
            lateinit var userDetails: UserProfileModel
            if (loginuserDetails != "") {
                userDetails = Gson().fromJson(
                    loginuserDetails,
                    object : TypeToken<UserProfileModel>() {}.type
                ) as UserProfileModel
            }

            // The listeners below capture and update these locals, so the start button always
            // checks the latest values. An empty string means not provided yet.
            var name = ""
            var birthDate = ""
            var birthTime = ""
            var city = ""
            var gender = ""
            var service = ""

            details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!
                .setOnClickListener {
                    setupAutocompleteSupportFragment()
                }

            details_dialog!!.findViewById<TextView>(R.id.birthdatee_field)!!
                .setOnClickListener {
                    val calendar =
                        Calendar.getInstance() // this will return current date/month/year

                    val year = calendar.get(Calendar.YEAR) // returns year
                    val month = calendar.get(Calendar.MONTH) // returns month number
                    val day = calendar.get(Calendar.DAY_OF_MONTH) // returns date of the month

                    val datePickerDialog = DatePickerDialog(
                        context, R.style.CustomDatePicker,
                        { view, year, monthOfYear, dayOfMonth ->
                            // we have to increase the value of monthOfYear by 1 because it starts from zero
                            val month: Int = monthOfYear + 1
                            // monthOfYear is zero-based and only the month is zero-padded. For
                            // example, 5 March 1990 gives monthOfYear 2, month 3 and "5-03-1990".
                            val mont : String = if(month < 10){
                                "0$month"
                            }
                            else{
                                "$month"
                            }
                            birthDate = "$dayOfMonth-$mont-$year"
                            details_dialog!!.findViewById<TextView>(R.id.birthdatee_field)!!.text =
                                birthDate
                        },
                        // The below one will help in setting the current date as default date
                        year, month, day
                    )
                    datePickerDialog.datePicker.maxDate = calendar.timeInMillis // Future dates can't selected
                    datePickerDialog.window!!.setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    datePickerDialog.show()
                }

            details_dialog!!.findViewById<TextView>(R.id.time_field)!!.setOnClickListener {
                val c = Calendar.getInstance()
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                // The false argument makes this a 12-hour picker. The chosen hour and minute are
                // stored only in the form returned by Utils.time_conversion.
                val timePickerDialog = TimePickerDialog(
                    context,
                    R.style.CustomDatePicker,
                    { _, hour, minute ->
                        birthTime = Utils.time_conversion(
                            hour,
                            minute
                        )
                        details_dialog!!.findViewById<TextView>(R.id.time_field)!!.text = birthTime
                    },
                    hour, minute, false
                )
                timePickerDialog.window!!.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                timePickerDialog.show()
            }

            // Without profile data the method returns before show(), so the sheet never appears
            // even though its listeners are already attached.
            if(userDetails.data == null){
                showToast("Please login again to avoid any issues")
                return
            }
            // Prefilling from the profile also sets the locals, so a complete profile can pass the
            // start button's checks without any picking.
            if(userDetails.data!!.name != null){
                name = userDetails.data!!.name!!
                details_dialog!!.findViewById<EditText>(R.id.etEnterName)!!.setText(name)
            }
            if(userDetails.data!!.dateOfBirth != null){
                birthDate = userDetails.data!!.dateOfBirth!!
                details_dialog!!.findViewById<TextView>(R.id.birthdatee_field)!!.setText(birthDate)
            }
            if(userDetails.data!!.birthTime != null){
                birthTime = userDetails.data!!.birthTime!!
                details_dialog!!.findViewById<TextView>(R.id.time_field)!!.setText(birthTime)
            }
            if(userDetails.data!!.gender != null){
                gender = userDetails.data!!.gender!!
                // Only "Male" and "Female" are mapped to positions 0 and 1. These positions must
                // match the order of R.array.gender_array. Any other value leaves the spinner as
                // it is.
                if(gender == "Male"){
                    details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!.setSelection(0)
                }
               else if(gender == "Female"){
                    details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!.setSelection(1)
                }
            }
            if(userDetails.data!!.city != null){
                city = userDetails.data!!.city!!
                details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!
                    .setText(city)
            }

            details_dialog!!.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
                details_dialog!!.dismiss()
            }

            details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!
                .setOnClickListener {



                    // An empty city stops here with the profile message before any other field is
                    // checked.
                    if(city == ""){
                        showToast("Please update in your profile")
                        return@setOnClickListener
                    }
                    // All six fields must be non-empty. The details sheet is then dismissed and
                    // replaced by the connecting sheet, which cannot be cancelled.
                    if (name != "" && city != "" && birthDate != "" && birthTime != "" && gender != ""  && service != "") {
                        details_dialog!!.dismiss()
                        this.details_dialog =
                            BottomSheetDialog(this@NewChatFragment.requireContext())
                        details_dialog!!.setContentView(R.layout.bottom_sheet_connecting)
                        details_dialog!!.setCancelable(false)

                        sharedPreferences =
                            SharedPreferenceUtil((this@NewChatFragment.requireContext()))
                    } else if (service == "") {
                        // Missing fields are reported one at a time, in this order: service,
                        // gender, name, date, time.
                        showToast("Please select service")
                    }
                    else if(gender == ""){
                        showToast("Please select gender")
                    }
                    else if (name == "") {
                        showToast("Please enter your full name")
                    } else if (birthDate == "") {
                        showToast("Please select birth date")
                    } else if (birthTime == "") {
                        showToast("Please select birth time")
                    } else if (city == "") {
                        showToast("Please select city")
                    }
                }


            details_dialog!!.findViewById<TextView>(R.id.details_popup_gender_tv)!!.setOnClickListener {
                setupAutocompleteSupportFragment()
            }
            val spinner1 = details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)
            spinner1!!.adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                resources.getStringArray(R.array.gender_array)
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // A Spinner also reports its initial selection after layout, not only user changes. So
            // gender ends up holding whichever item is currently selected.
            details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>, view: View,
                        position: Int, id: Long
                    ) {
                        gender = parent?.getItemAtPosition(position).toString() ?: ""
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }
                }


            details_dialog!!.findViewById<TextView>(R.id.details_popup_services)!!.setOnClickListener {
                setupAutocompleteSupportFragment()
            }
            val spinner2 =
                details_dialog!!.findViewById<Spinner>(R.id.details_popup_services_spinner)
            spinner2!!.adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                resources.getStringArray(R.array.services_array)
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // Same pattern as gender: service takes the spinner's current item, including the
            // initial one.
            details_dialog!!.findViewById<Spinner>(R.id.details_popup_services_spinner)!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>, view: View,
                        position: Int, id: Long
                    ) {
                        service = parent?.getItemAtPosition(position).toString() ?: ""
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }
                }
            // The picture is loaded only for a URL that is non-null and non-empty.
            if (tokenList!!.astroImageUrl != null) {
                if (tokenList!!.astroImageUrl!!.isNotEmpty()) {
                    val civ = details_dialog!!.findViewById<CircleImageView>(R.id.IvAstroPic)!!
                    civ.loadImg(tokenList!!.astroImageUrl!!, context)
                }
            }
            details_dialog!!.findViewById<TextView>(R.id.tvAstroName)!!.text = astroName

            // Both flags default to false when absent. If either one is set, the fixed offer price
            // is shown and the wait stays 0.
            val isFirstRecharge = sharedPreferences!!.getBoolean("first_recharge",false)!!
            val isFirstOrder = sharedPreferences!!.getBoolean("first_order",false)!!
            var timeReq = 0

            if (isFirstRecharge || isFirstOrder) {
                details_dialog!!.findViewById<TextView>(R.id.tvAstroPrice)!!.invisible()
                val text = "₹21/5 mins"
                val spannable = SpannableString(text)
                // Characters 0 to 3 are "₹21", so only the price is enlarged 1.5x and made bold,
                // not "/5 mins".
                spannable.setSpan(RelativeSizeSpan(1.5f), 0, 3, 0)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                details_dialog!!.findViewById<TextView>(R.id.tvAstroMins)!!.text = spannable
            } else {
                liveActivity!!.callRateInLive
                liveActivity!!.talkDurationInLive
                val astroPrice = liveActivity!!.callRateInLive.toInt().toString()
                details_dialog!!.findViewById<TextView>(R.id.tvAstroPrice)!!.text = "₹$astroPrice"
                details_dialog!!.findViewById<TextView>(R.id.tvAstroPrice)!!.visible()
                val min =
                    liveActivity!!.talkDurationInLive.toString() + " mins"
                details_dialog!!.findViewById<TextView>(R.id.tvAstroMins)!!.text = "/$min"
                // The wait assumes every queued caller uses the full talk duration. For example,
                // 10 mins with 3 callers queued gives 30.
                timeReq = liveActivity!!.talkDurationInLive.toInt()* userCallList.size
            }

            // The new caller joins after everyone already listed. For example, 3 queued callers
            // gives queue number 4.
            val queueNo = userCallList.size + 1
            details_dialog!!.findViewById<TextView>(R.id.tvQueueNo)!!.text =
                queueNo.toString()

            val waitTime = timeReq
            details_dialog!!.findViewById<TextView>(R.id.tvWaitTime)!!.text =
                "$waitTime mins"

            details_dialog!!.show()
        } else {
            // Offline, no sheet is built and only the no-connection message is shown.
            val msg =
                liveActivity!!.getString(R.string.no_internet_connection)
            showToast(msg)
        }
    }
}
