/*
 * Loads and shows the kundli tab's basic panchang. onCreate reads the birth details from the
 * arguments, onViewCreated turns them into request params and enqueues one basicpanchangkundli
 * call with KundliPanchangCallback, and onDestroyView cancels that call. The companion's static
 * accessors give that callback the binding and the host context.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.databinding.FragmentKundliBasicPanchangBinding
import com.syrevo.app.android.model.KundliBasicPanchangModel
import com.syrevo.app.android.network.RetrofitClient
import retrofit2.Call
import java.util.WeakHashMap

/** Kundli tab 7: the basic panchang of the birth moment ("details"), filled by KundliPanchangCallback. */
class KundliBasicPanchangFragment : BaseFragment() {
    /**
     * Holds the "details" argument, or null when no argument or key was given.
     */
    private var details: String? = null
    private var mContext: Context? = null
    private var binding: FragmentKundliBasicPanchangBinding? = null
    private var params: HashMap<String, Any> = HashMap()
    private var call: Call<KundliBasicPanchangModel>? = null

    companion object {
        /**
         * Throws NullPointerException if called before onCreateView has set the binding.
         */
        @JvmStatic
        fun getBinding(fragment: KundliBasicPanchangFragment): FragmentKundliBasicPanchangBinding = fragment.binding!!

        @JvmStatic
        fun getHostContext(fragment: KundliBasicPanchangFragment): Context? = fragment.mContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Until onAttach runs, getHostContext returns null.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        details = arguments?.getString("details")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKundliBasicPanchangBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params = AstrologyRequest.params(details)
        startProgressDialog()
        // The progress dialog starts before the request is enqueued.
        call = RetrofitClient.createApi().basicpanchangkundli(
            AstrologyRequest.auth(requireContext()), AstrologyRequest.language(requireContext()), WeakHashMap(params)
        )
        call!!.enqueue(KundliPanchangCallback(this))
    }

    override fun onDestroyView() {
        // In Retrofit, cancelling a pending call makes it finish through onFailure rather than
        // onResponse.
        call?.cancel()
        super.onDestroyView()
    }
}
