package com.syrevo.app.android.live.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.R
import com.syrevo.app.android.live.AstrologerApplication
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.utilities.invisible
import java.util.Arrays
import kotlin.jvm.internal.Ref

class NewChatFragment : Fragment() {

    private var ctx: Context? = null
    var liveActivity: NewLiveActivity? = null
    private var details_dialog: BottomSheetDialog? = null
    private var rlCallLiveBtn: RelativeLayout? = null
    private var userId: String? = null

    private fun confirmRequestDetails(
        userName: Ref.ObjectRef<String>,
        fragment: NewChatFragment,
        birthPlace: Ref.ObjectRef<String>,
        birthDate: Ref.ObjectRef<String>,
        birthTime: Ref.ObjectRef<String>,
        gender: Ref.ObjectRef<String>,
        reason: Ref.ObjectRef<String>,
        view: View) {

        userName.element = details_dialog!!.findViewById<EditText>(R.id.etEnterName)!!.text.toString()
        birthPlace.element = details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!.text.toString()
        // Every field except reason must be non-empty. Only the name and place are read from the
        // dialog here; birthDate, birthTime and gender must already hold their values from earlier
        // picks, or the form never passes.
        if (userName.element == "" || birthDate.element == "" || birthTime.element == "" || gender.element == "" || birthPlace.element == "") {
            showShortToast(liveActivity!!.getString(R.string.dmsgfill))
        } else {
            // The start button is disabled before the dialog closes, so a repeated tap cannot send
            // a second call request.
            details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!
                .isEnabled = false
            details_dialog!!.dismiss()
            rlCallLiveBtn!!.invisible()// call button
            requestForCall(
                userName.element,
                gender.element,
                birthDate.element,
                birthTime.element,
                birthPlace.element,
                reason.element
            )
        }

    }

    private fun openGenderSpinner(fragment: NewChatFragment, view: View){
        // performClick opens the spinner's dropdown as if the user had tapped it. details_dialog
        // must be showing, or the !! throws.
        fragment.details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!
            .performClick()
    }

    private fun openServicesSpinner(fragment: NewChatFragment, view: View){
        fragment.details_dialog!!.findViewById<Spinner>(R.id.details_popup_services_spinner)!!
            .performClick()
    }

    private fun setupAutocompleteSupportFragment() {
        val fields:List<Place.Field> =  Arrays.asList(Place.Field.ID,Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val intent: Intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,fields)
            .build(ctx!!)
        // The request code 23487 must match the one checked in onActivityResult, or the chosen
        // place is never written back.
        startActivityForResult(intent, 23487)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            23487 -> {
                when (resultCode) {
                    AutocompleteActivity.RESULT_OK    -> {
                        // A null result intent leaves the birth place unchanged. The address set
                        // here is the text that confirmRequestDetails later reads as birthPlace.
                        data?.let {
                            val  place = Autocomplete.getPlaceFromIntent(data)

                            details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!.setText(place.address)
                            details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!.clearFocus()
                        }
                    }
                    AutocompleteActivity.RESULT_ERROR -> {
                        data?.let {
                            val status: Status = Autocomplete.getStatusFromIntent(data)
                        }
                    }
                }
            }
            else          -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun addSpendVirtualCurrencyEvent(type: String) {
        // The cast throws if the fragment is detached and lifecycleActivity is null, so call this
        // only while attached.
        val application = lifecycleActivity?.application as AstrologerApplication
        val params = Bundle()
        params.putString("user_id", userId)
        params.putString("spend_type", type)
        // The same event name and bundle go to both trackers, so the two report matching data.
        application.trackFacebookEvents("spend_virtual_currency", params)
        application.trackFirebaseEvents("spend_virtual_currency", params)
    }

    private fun addLiveCallEvent() {
        val application = lifecycleActivity?.application as AstrologerApplication
        val params = Bundle()
        params.putString("user_id", userId)
        application.trackFacebookEvents("live_call", params)
        application.trackFirebaseEvents("live_call", params)
    }

    private fun dialogFirstOrderAlert(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Since the dialog is not cancelable, it closes only through Proceed or Cancel, not
        // through back or an outside tap.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_first_order_alert)
        val tvMessage: TextView = dialog.findViewById(R.id.tvMessage)
        val tvProceed: TextView = dialog.findViewById(R.id.tvProceed)
        val tvCancel: TextView = dialog.findViewById(R.id.tvCancel)
        tvMessage.text = getString(R.string.first_order_alert_text)
        tvProceed.text = getString(R.string.proceed_text)
        tvProceed.setOnClickListener {
            showGiftsBottomSheet()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            // Dismiss the dialog
            dialog.dismiss()
        }
        dialog.show()
    }
}
