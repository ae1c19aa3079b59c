package com.syrevo.app.android

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.databinding.BirthDetailsBinding2
import com.syrevo.app.android.interfaces.Marker
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.PrefsManager
import kotlin.jvm.internal.Ref

open class BaseActivity : AppCompatActivity() {
    private var firstChatContentName: String = ""
    private var firstChatContentDate: String = ""
    private var firstChatContentTime: String = ""
    private var firstChatContentGender: String = ""
    private var firstChatContentLocation: String = ""
    private var firstChatContentServices :String = ""
    private var firstChatLocationLatitude: Double = 0.0
    private var firstChatLocationLongitude: Double = 0.0
    private var firstChatContentLanguage: String = "Hindi"
    lateinit var bindingUserDetail: BirthDetailsBinding2
    private var onItemClickListenerNew: Marker? = null
    lateinit var sharedPreferenceUtil: PrefsManager
    lateinit var details_dialog: Dialog



    fun showDetailBottomSheet(context: Context, screen_name: String, tag_item: String, introOffer: Boolean, distance: Int, grade: Int, imageUrl: String, askQuestion: Boolean) {
        // When offline, only the no-internet dialog is shown, and none of the prefill fields are
        // reset.
        if (NetworkState.isNetworkAvailable(this@BaseActivity)){
            // These are Ref holders rather than plain locals so that the listeners built below
            // share the same values and see each other's updates. The ObjectRef element starts as
            // null, which is why it is set to "" straight away.
            val isDetailsAdd = Ref.BooleanRef()
            val selectedGender = Ref.ObjectRef<String>()
            selectedGender.element = ""
            details_dialog = BottomSheetDialog(context)

            val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_user_details, null, false)
            // A required view that is missing from the layout fails with its resource name
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val birthdateeField = com.google.common.util.concurrent.o.f(R.id.birthdatee_field, view) as TextView?
                ?: missingView(R.id.birthdatee_field)
            val birthlocationDetailsPopupTv = com.google.common.util.concurrent.o.f(R.id.birthlocation_details_popup_tv, view) as TextView?
                ?: missingView(R.id.birthlocation_details_popup_tv)
            val detailsPopupGenderSpinner = com.google.common.util.concurrent.o.f(R.id.details_popup_gender_spinner, view) as Spinner?
                ?: missingView(R.id.details_popup_gender_spinner)
            val detailsPopupGenderTv = com.google.common.util.concurrent.o.f(R.id.details_popup_gender_tv, view) as TextView?
                ?: missingView(R.id.details_popup_gender_tv)
            val detailsPopupServices = com.google.common.util.concurrent.o.f(R.id.details_popup_services, view) as TextView?
                ?: missingView(R.id.details_popup_services)
            val detailsPopupServicesSpinner = com.google.common.util.concurrent.o.f(R.id.details_popup_services_spinner, view) as Spinner?
                ?: missingView(R.id.details_popup_services_spinner)
            val etEnterName = com.google.common.util.concurrent.o.f(R.id.etEnterName, view) as EditText?
                ?: missingView(R.id.etEnterName)
            val preferredLanguageEnglishRb = com.google.common.util.concurrent.o.f(R.id.preferred_language_english_rb, view) as RadioButton?
                ?: missingView(R.id.preferred_language_english_rb)
            val preferredLanguageGroup = com.google.common.util.concurrent.o.f(R.id.preferred_language_group, view) as Group?
                ?: missingView(R.id.preferred_language_group)
            val preferredLanguageHindiRb = com.google.common.util.concurrent.o.f(R.id.preferred_language_hindi_rb, view) as RadioButton?
                ?: missingView(R.id.preferred_language_hindi_rb)
            val preferredLanguageRadioGroup = com.google.common.util.concurrent.o.f(R.id.preferred_language_radio_group, view) as RadioGroup?
                ?: missingView(R.id.preferred_language_radio_group)
            val preferredLanguageTxtTv = com.google.common.util.concurrent.o.f(R.id.preferred_language_txt_tv, view) as TextView?
                ?: missingView(R.id.preferred_language_txt_tv)
            val profileRg = com.google.common.util.concurrent.o.f(R.id.profile_rg, view) as RadioGroup?
                ?: missingView(R.id.profile_rg)
            val rbCheckAnother = com.google.common.util.concurrent.o.f(R.id.rb_check_another, view) as RadioButton?
                ?: missingView(R.id.rb_check_another)
            val rbCheckYourself = com.google.common.util.concurrent.o.f(R.id.rb_check_yourself, view) as RadioButton?
                ?: missingView(R.id.rb_check_yourself)
            val textDetails = com.google.common.util.concurrent.o.f(R.id.text_details, view) as TextView?
                ?: missingView(R.id.text_details)
            val timeField = com.google.common.util.concurrent.o.f(R.id.time_field, view) as TextView?
                ?: missingView(R.id.time_field)
            val tvSubmitDetails = com.google.common.util.concurrent.o.f(R.id.tv_submit_details, view) as TextView?
                ?: missingView(R.id.tv_submit_details)

            // The inflated root must be a CardView, otherwise this cast throws ClassCastException.
            bindingUserDetail = BirthDetailsBinding2(view as CardView,
                birthdateeField, birthlocationDetailsPopupTv, detailsPopupGenderSpinner, detailsPopupGenderTv, detailsPopupServices,
                detailsPopupServicesSpinner, etEnterName, preferredLanguageEnglishRb, preferredLanguageGroup, preferredLanguageHindiRb,
                preferredLanguageRadioGroup, preferredLanguageTxtTv, profileRg, rbCheckAnother, rbCheckYourself,
                textDetails, timeField, tvSubmitDetails)

            // The content view must be set before show() is called further down.
            details_dialog.setContentView(bindingUserDetail.getRoot())
            details_dialog.setCancelable(true)


            // Every opening resets the prefill fields, so values from an earlier sheet never leak
            // into this one. "Hindi" matches the field's initial default.
            firstChatContentName = ""
            firstChatContentDate = ""
            firstChatContentTime = ""
            firstChatContentGender  = ""
            firstChatContentLocation = ""
            firstChatLocationLatitude = 0.0
            firstChatLocationLongitude = 0.0
            firstChatContentServices = ""
            firstChatContentLanguage = "Hindi"

            val UserData = Ref.ObjectRef<UserProfileModel?>()
            // The "" default makes a missing key look the same as an empty saved value.
            var sharedPrefUserDetails: String = sharedPreferenceUtil.getString("user_details", "")
                .toString()

            // An empty string means no saved profile, and UserData.element then stays null.
            if (sharedPrefUserDetails != "") {
                UserData.element = Gson().fromJson(
                    sharedPrefUserDetails,
                    object : TypeToken<UserProfileModel>() {
                    }.type)
            }

            bindingUserDetail.rbCheckAnother.setOnClickListener(BirthDetailsClickListener(
                isDetailsAdd,
                this,
                0))
            val GOOGLE_MAPS_API_KEY = Ref.ObjectRef<String>()
            GOOGLE_MAPS_API_KEY.element = ""
            val info =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metadata = info.metaData
            // Bundle.getString gives null for an absent key, and toString() then turns it into the
            // text "null", not "".
            GOOGLE_MAPS_API_KEY.element = metadata.getString("google_map_key").toString()
            metadata.getString("google_api_key")


            bindingUserDetail.birthlocationDetailsPopupTv.setOnClickListener( com.google.android.material.snackbar.w(16, this,GOOGLE_MAPS_API_KEY))

            bindingUserDetail.birthdateeField.setOnClickListener( PickerClickListener(this, context))

            bindingUserDetail.timeField.setOnClickListener(

                PickerClickListener(context, this))
            // This return comes after the listeners are attached but before show(), so a profile
            // without data only produces the toast and the sheet never appears.
            if(UserData.element!!.data == null){
                Toast.makeText(context,getString(R.string.avoid_issue), Toast.LENGTH_LONG).show()
                return
            }
            if (UserData.element!!.data!!.name != null) {
                // The name is prefilled only when isUserNameChanged is true. Otherwise the name
                // box stays empty even if a stored name exists.
                if(UserData.element!!.isUserNameChanged == true){
                    firstChatContentName = UserData.element!!.data!!.name ?: ""
                }

            }
            if (UserData.element!!.data!!.dateOfBirth != null) {
                firstChatContentDate =
                    UserData.element!!.data!!.dateOfBirth!!
            }
            if (UserData.element!!.data!!.birthTime != null) {
                firstChatContentTime = UserData.element!!.data!!.birthTime!!
            }
            if (UserData.element!!.data!!.gender != null) {
                firstChatContentGender = UserData.element!!.data!!.gender!!
                // This runs before the gender adapter is set, so the selection is repeated once
                // the adapter is attached.
                if (firstChatContentGender == "Male") {
                    bindingUserDetail.detailsPopupGenderSpinner.setSelection(0)
                } else if (firstChatContentGender == "Female") {
                    bindingUserDetail.detailsPopupGenderSpinner.setSelection(1)
                }
            }
            if (UserData.element!!.data!!.city != null) {
                // The location is taken only when both coordinates are non-zero. A city stored
                // with lat or lon of exactly 0.0 is treated as having no location.
                if(UserData.element!!.data!!.lat != 0.0 && UserData.element!!.data!!.lon != 0.0){
                    firstChatContentLocation =UserData.element!!.data!!.city!!
                    firstChatLocationLatitude = UserData.element!!.data!!.lat
                    firstChatLocationLongitude = UserData.element!!.data!!.lon
                }
            }

            // The language changes only on a check change. If neither button is touched, the reset
            // default "Hindi" remains.
            bindingUserDetail.preferredLanguageRadioGroup.setOnCheckedChangeListener{ radioGroup, i ->

                when (i) {
                    R.id.preferred_language_english_rb -> {
                        firstChatContentLanguage = "English"
                    }
                    R.id.preferred_language_hindi_rb -> {
                        firstChatContentLanguage = "Hindi"
                    }
                }
            }


            // The language choice is offered only on the "chat" screen. On other screens
            // firstChatContentLanguage keeps its default.
            if (screen_name == "chat") {
                visible(bindingUserDetail.preferredLanguageGroup)

            } else {
                gone(bindingUserDetail.preferredLanguageGroup)
            }

            bindingUserDetail.tvSubmitDetails.setOnClickListener( ActionClickListener(
                isDetailsAdd,
                this,
                selectedGender,
                UserData,
                screen_name,
                introOffer,
                askQuestion,
                imageUrl,
                distance,
                tag_item,
                grade))
            bindingUserDetail.detailsPopupGenderTv.setOnClickListener( ViewClickListener(this, 0))
            val adapter_gender = ArrayAdapter(this, R.layout.layout_spinner_item, this.resources.getStringArray(R.array.gender_array) )
            adapter_gender.setDropDownViewResource(R.layout.layout_spinner_item)
            bindingUserDetail.detailsPopupGenderSpinner.adapter = adapter_gender
            bindingUserDetail.detailsPopupGenderSpinner.onItemSelectedListener = GenderSpinnerListener(selectedGender)

            bindingUserDetail.detailsPopupServices.setOnClickListener(
                ViewClickListener(this, 1)
            )

            val adapter_services = ArrayAdapter( this,  R.layout.layout_spinner_item,   this.resources.getStringArray(R.array.services_array) )
            adapter_services.setDropDownViewResource(R.layout.layout_spinner_item)
            bindingUserDetail.detailsPopupServicesSpinner.adapter = adapter_services
            bindingUserDetail.detailsPopupServicesSpinner.onItemSelectedListener =
                 SpinnerItemSelectedListener(this)


            // Nothing has been clicked yet, because the sheet is not shown, so the new BooleanRef
            // is still false here and "yourself" always starts checked.
            if (isDetailsAdd.element) {
                bindingUserDetail.rbCheckYourself.isChecked = false
                bindingUserDetail.rbCheckAnother.isChecked = true
            }else{
                bindingUserDetail.rbCheckAnother.isChecked = false
                bindingUserDetail.rbCheckYourself.isChecked = true
            }
            bindingUserDetail.rbCheckYourself.setOnClickListener(BirthDetailsClickListener(
                isDetailsAdd,
                this,
                1)
            )

            bindingUserDetail.etEnterName.setText(firstChatContentName)
            bindingUserDetail.birthdateeField.setText(firstChatContentDate)
            bindingUserDetail.timeField.setText(firstChatContentTime)
            // The gender selection is applied again here because the adapter is now attached.
            // Index 0 and 1 assume gender_array lists Male first and Female second.
            if (firstChatContentGender == "Male") {
                bindingUserDetail.detailsPopupGenderSpinner.setSelection(0)
            } else if (firstChatContentGender == "Female") {
                bindingUserDetail.detailsPopupGenderSpinner.setSelection(1)
            }
            bindingUserDetail.birthlocationDetailsPopupTv.setText(firstChatContentLocation)

            details_dialog.show()

        }else{

            AppDialogs.showNoInternetDialog(this)
        }
    }



    /**
     * Returns null until something assigns onItemClickListenerNew.
     */
    fun getOnItemClickListenerNew(): Marker?{
        return onItemClickListenerNew
    }

    /**
     * No popup is shown while the activity is finishing. An empty message is replaced with the
     * generic server_error text.
     */
    fun showMessage(message: String) {
        if (!isFinishing){
            if (message != ""){
                AppDialogs.showFailurePopup(this, message)
            }else{
                val message = getString(R.string.server_error)
                AppDialogs.showFailurePopup(this, message)
            }
        }
    }
}
