/*
 * Shows the birth tab of a love match. Both people's names, birth dates, times and places are
 * copied from the "detailss" argument. The match request built from "details" goes to the love
 * match endpoint, with its answer handed to MatchMakingCallback. The companion's getBinding and
 * getMContext are how that callback can reach the private binding and the attached context, and
 * the call is kept so onDestroyView can cancel it.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.databinding.FragmentLoveMatchBirthBinding
import com.syrevo.app.android.model.MatchMakingModel
import com.syrevo.app.android.network.RetrofitClient
import retrofit2.Call
import java.util.WeakHashMap

/**
 * Love match tab 1: both people's birth details as entered ("detailss") and their moon signs and
 * sign lords from the match ("details"), which MatchMakingCallback fills in.
 */
class LoveMatchBirthFragment : BaseFragment() {
    private var details: String? = null
    private var staticDetails: String? = null
    private var mContext: Context? = null
    private var binding: FragmentLoveMatchBirthBinding? = null
    private var params: HashMap<String, Any> = HashMap()
    private var call: Call<MatchMakingModel>? = null

    companion object {
        /**
         * Throws before onCreateView has set the binding.
         */
        @JvmStatic
        fun getBinding(fragment: LoveMatchBirthFragment): FragmentLoveMatchBirthBinding = fragment.binding!!

        @JvmStatic
        fun getMContext(fragment: LoveMatchBirthFragment): Context? = fragment.mContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read by getMContext, which returns null before this has run.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        details = arguments?.getString("details")
        staticDetails = arguments?.getString("detailss")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoveMatchBirthBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys are the ones LoveMatchActivity writes, spelling included.
        val entered = AstrologyRequest.params(staticDetails)
        binding!!.apply {
            // Each missing key shows an empty text rather than "null".
            textMale.text = entered["male_name"]?.toString() ?: ""
            textBirthDateData.text = entered["male_brithdate"]?.toString() ?: ""
            textBirthTimeData.text = entered["male_birthtime"]?.toString() ?: ""
            textBirthPlaceData.text = entered["m_static_lat"]?.toString() ?: ""
            textFemale.text = entered["female_name"]?.toString() ?: ""
            textFemalebirthDateData.text = entered["female_birthdate"]?.toString() ?: ""
            textFemalebirthTimeData.text = entered["female_birthtime"]?.toString() ?: ""
            textFemalebirthPlaceData.text = entered["f_static_lat"]?.toString() ?: ""
        }

        params = AstrologyRequest.params(details)
        startProgressDialog()
        call = RetrofitClient.createApi().loveMatchHorscope(
            AstrologyRequest.auth(requireContext()), AstrologyRequest.language(requireContext()), WeakHashMap(params)
        )
        // Nothing in this class stops the progress dialog started above; the answer goes to
        // MatchMakingCallback together with this fragment.
        call!!.enqueue(MatchMakingCallback(this))
    }

    override fun onDestroyView() {
        // Cancels the request still in flight when the view goes away.
        call?.cancel()
        super.onDestroyView()
    }
}
