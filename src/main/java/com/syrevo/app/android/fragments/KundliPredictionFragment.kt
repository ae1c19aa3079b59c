/*
 * Shows the prediction tab of a kundli. onViewCreated turns the "details" argument into request
 * fields, opens a progress dialog and sends them to the kundli prediction endpoint, handing the
 * answer to NakshatraPredictionCallback. The binding and attached context are private, so the
 * companion's getBinding and getContext are how that callback can reach them. The call is kept so
 * onDestroyView can cancel it.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.databinding.FragmentKundliPredictionBinding
import com.syrevo.app.android.model.NakshatraModel
import com.syrevo.app.android.network.RetrofitClient
import retrofit2.Call
import java.util.WeakHashMap

/** Kundli tab 8: today's prediction for the birth nakshatra ("details"), filled by NakshatraPredictionCallback. */
class KundliPredictionFragment : BaseFragment() {
    private var details: String? = null
    private var mContext: Context? = null
    private var binding: FragmentKundliPredictionBinding? = null
    private var params: HashMap<String, Any> = HashMap()
    private var call: Call<NakshatraModel>? = null

    companion object {
        /**
         * Throws before onCreateView has set the binding.
         */
        @JvmStatic
        fun getBinding(fragment: KundliPredictionFragment): FragmentKundliPredictionBinding = fragment.binding!!

        @JvmStatic
        fun getContext(fragment: KundliPredictionFragment): Context? = fragment.mContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read by getContext, which returns null before this has run.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        details = arguments?.getString("details")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKundliPredictionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params = AstrologyRequest.params(details)
        startProgressDialog()
        call = RetrofitClient.createApi().kundliprediction(
            AstrologyRequest.auth(requireContext()), AstrologyRequest.language(requireContext()), WeakHashMap(params)
        )
        // Nothing in this class stops the progress dialog started above.
        call!!.enqueue(NakshatraPredictionCallback(this))
    }

    override fun onDestroyView() {
        call?.cancel()
        super.onDestroyView()
    }
}
