/*
 * Draws one chart type for both partners. The match fields from "details" are split by prefix into
 * two requests, both sent to the chart endpoint at once, and each SVG is drawn into its own image
 * view through KundliChartFragment.showChart. pending counts the answers still due and shown
 * counts the charts drawn. done runs after every answer but acts only on the last one, closing the
 * single progress dialog and choosing between the chart area and the no-data views. Every call is
 * kept in calls so onDestroyView can cancel both.
 */
package com.syrevo.app.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.databinding.FragmentLoveMatchChartBinding
import com.syrevo.app.android.model.ChartModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.WeakHashMap

/**
 * Love match tabs 3 to 6: the same chart ("type": D1, Moon, Sun, D9) for both people, each drawn
 * from their own half of the match request ("details": m_ and f_ fields).
 */
class LoveMatchChartFragment : BaseFragment() {
    private var details: String? = null
    private var type: String? = null
    private var binding: FragmentLoveMatchChartBinding? = null
    private var maleParams: HashMap<String, Any> = HashMap()
    private var femaleParams: HashMap<String, Any> = HashMap()
    private val calls = ArrayList<Call<ChartModel>>()
    private var pending = 0
    private var shown = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        details = arguments?.getString("details")
        type = arguments?.getString("type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoveMatchChartBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = AstrologyRequest.params(details)
        maleParams = AstrologyRequest.person(params, "m_")
        femaleParams = AstrologyRequest.person(params, "f_")
        startProgressDialog()
        // Both counters are reset before either request is enqueued, so a recreated view starts a
        // fresh count of two.
        pending = 2
        shown = 0
        load(maleParams, binding!!.wvMale)
        load(femaleParams, binding!!.wvFemale)
    }

    private fun load(person: HashMap<String, Any>, target: ImageView) {
        val call = RetrofitClient.createApi().chart(
            AstrologyRequest.auth(requireContext()), AstrologyRequest.language(requireContext()), type ?: "D1", WeakHashMap(person)
        )
        calls.add(call)
        call.enqueue(object : Callback<ChartModel> {
            override fun onResponse(call: Call<ChartModel>, response: Response<ChartModel>) {
                if (!isAdded) return
                // A non-200 answer or an SVG that can't be drawn still counts as answered, just
                // not as shown.
                if (response.code() == 200 && KundliChartFragment.showChart(target, response.body()?.svg)) shown++
                done()
            }

            override fun onFailure(call: Call<ChartModel>, t: Throwable) {
                if (!isAdded) return
                // Each call that times out opens its own dialog, so two timeouts give two dialogs.
                if (t is SocketTimeoutException) AppDialogs.showTimeoutFailure(requireContext())
                done()
            }
        })
    }

    /** After both answers: the charts, or the no-data views when neither could be drawn. */
    private fun done() {
        // Worked case: the male chart is drawn and the female request fails, so pending goes from
        // 2 to 1 and returns, then from 1 to 0 with shown at 1, and the chart area is shown.
        if (--pending > 0) return
        stopProgressDialog()
        binding!!.apply {
            if (shown > 0) {
                clChart.visible()
                lavNoData.gone()
                tvNoData.gone()
            } else {
                clChart.gone()
                lavNoData.visible()
                tvNoData.visible()
            }
        }
    }

    override fun onDestroyView() {
        calls.forEach { it.cancel() }
        super.onDestroyView()
    }
}
