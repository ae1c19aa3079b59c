/*
 * Shows the birth-detail tab of a kundli. The date, time and place typed by the user are copied
 * straight from the "detailss" argument. The request built from "details" goes to the personal
 * detail endpoint, and its answer goes to PersonalDetailCallback. The view binding is assembled by
 * hand, looking up each view by id in a layout inflated directly. The companion is how that
 * callback can reach the private binding and the attached context, and the call is cancelled when
 * the view is destroyed.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.MaleKundliDetailsBinding
import com.syrevo.app.android.model.PersonalDetailModel
import com.syrevo.app.android.network.RetrofitClient
import retrofit2.Call
import java.util.WeakHashMap

/**
 * Kundli tab 1: the birth details as entered ("detailss") and the astro details of the birth
 * moment ("details"), which PersonalDetailCallback fills in.
 */
class KundliPersonalDetailFragment : BaseFragment() {
    private var details: String? = null
    private var staticDetails: String? = null
    private var mContext: Context? = null
    private var binding: MaleKundliDetailsBinding? = null
    private var params: HashMap<String, Any> = HashMap()
    private var call: Call<PersonalDetailModel>? = null

    companion object {
        /**
         * Throws while binding is still null, that is, before onCreateView has run.
         */
        @JvmStatic
        fun getBinding(fragment: KundliPersonalDetailFragment): MaleKundliDetailsBinding = fragment.binding!!

        /**
         * Returns null until onAttach has run.
         */
        @JvmStatic
        fun getContext(fragment: KundliPersonalDetailFragment): Context? = fragment.mContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        details = arguments?.getString("details")
        staticDetails = arguments?.getString("detailss")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_kundli_personal_detail, container, false)
        // Looks up one child view by id; a missing id fails at once with the resource name instead
        // of leaving a null view for later.
        fun <T : View> req(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments are positional, so their order has to follow the binding's constructor;
        // each req call without a type argument takes its type from the matching parameter.
        binding = MaleKundliDetailsBinding(
            view as ConstraintLayout, req<ScrollView>(R.id.male_details), req<LottieAnimationView>(R.id.no_dat),
            req<TextView>(R.id.no_dat_txt), req<ConstraintLayout>(R.id.perso_con),
            req(R.id.text_birth_date), req(R.id.text_birth_date_data), req(R.id.text_birth_place),
            req(R.id.text_birth_place_data), req(R.id.text_birth_time), req(R.id.text_birth_time_data),
            req(R.id.text_charan), req(R.id.text_charan_data), req(R.id.text_gan_data),
            req(R.id.text_janam_rashi), req(R.id.text_nadi), req(R.id.text_nadi_data),
            req(R.id.text_naksahtra_lord), req(R.id.text_naksahtra_lord_data),
            req(R.id.text_naksahtrakundli), req(R.id.text_naksahtrakundli_data),
            req(R.id.text_sign_lord), req(R.id.text_sign_lord_data), req(R.id.text_tatva),
            req(R.id.text_tatva_data), req(R.id.text_varna), req(R.id.text_varna_data),
            req(R.id.text_vashya), req(R.id.text_vashya_data), req(R.id.text_yoni),
            req(R.id.text_yoni_data), req(R.id.text_zodiacsign), req(R.id.text_zodiacsign_data)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entered birth date, time and place are shown as typed.
        val entered = AstrologyRequest.params(staticDetails)
        // A key missing from the entered details shows an empty text rather than "null".
        binding!!.textBirthDateData.text = entered["birthdate"]?.toString() ?: ""
        binding!!.textBirthTimeData.text = entered["birthtime"]?.toString() ?: ""
        binding!!.textBirthPlaceData.text = entered["birth_location_kundli"]?.toString() ?: ""

        params = AstrologyRequest.params(details)
        startProgressDialog()
        call = RetrofitClient.createApi().personalDetail(
            AstrologyRequest.auth(requireContext()), AstrologyRequest.language(requireContext()), WeakHashMap(params)
        )
        // Nothing in this class stops the progress dialog started above; the answer goes to
        // PersonalDetailCallback together with this fragment.
        call!!.enqueue(PersonalDetailCallback(this))
    }

    override fun onDestroyView() {
        // Cancels the request still in flight when the view goes away; the next onViewCreated
        // starts a new one.
        call?.cancel()
        super.onDestroyView()
    }
}
