/*
 * Fills the match score tab. The request built from "details" goes to the love match endpoint. A
 * 200 answer carrying match points fills one text per koot and the total through show, with the
 * manglik conclusion report below them. Any other code, a missing body or missing points, and
 * every failure switch to the no-data views instead; a timeout also opens the timeout dialog. The
 * call is kept so onDestroyView can cancel it.
 */
package com.syrevo.app.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.databinding.FragmentLoveMatchResultBinding
import com.syrevo.app.android.model.MatchMakingModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.WeakHashMap

/**
 * Love match tab 2: the ashtakoot points of the match ("details"), each as received/total, the
 * total out of 36 and the conclusion.
 */
class LoveMatchResultFragment : BaseFragment() {
    private var details: String? = null
    private var binding: FragmentLoveMatchResultBinding? = null
    private var params: HashMap<String, Any> = HashMap()
    private var call: Call<MatchMakingModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        details = arguments?.getString("details")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoveMatchResultBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params = AstrologyRequest.params(details)
        startProgressDialog()
        call = RetrofitClient.createApi().loveMatchHorscope(
            AstrologyRequest.auth(requireContext()), AstrologyRequest.language(requireContext()), WeakHashMap(params)
        )
        call!!.enqueue(object : Callback<MatchMakingModel> {
            override fun onResponse(call: Call<MatchMakingModel>, response: Response<MatchMakingModel>) {
                // The dialog closes before the isAdded check, so it goes away even when the
                // fragment has been removed meanwhile.
                stopProgressDialog()
                if (!isAdded) return
                // Safe calls turn a missing body or analysis into null points, which the check
                // below sends to the no-data views.
                val points = response.body()?.matchAnalysis?.matchPoints
                if (response.code() != 200 || points == null) {
                    showNoData()
                    return
                }
                // A koot missing from the answer reaches show as two nulls and reads "0/0".
                binding!!.apply {
                    // Each koot in the row of its meaning: varna refinement, vashya innate giving,
                    // tara comfort, yoni intimacy, maitri friendship, gan temperament, bhakut
                    // constructive choices, nadi in the last row.
                    show(textRef2, points.varna?.received_points, points.varna?.total_points)
                    show(textInnate2, points.vashya?.received_points, points.vashya?.total_points)
                    show(textConfort3, points.tara?.received_points, points.tara?.total_points)
                    show(textInti2, points.yoni?.received_points, points.yoni?.total_points)
                    show(textFrind2, points.maitri?.received_points, points.maitri?.total_points)
                    show(textTemp2, points.gan?.received_points, points.gan?.total_points)
                    show(textCons2, points.bhakut?.received_points, points.bhakut?.total_points)
                    show(textView9, points.nadi?.received_points, points.nadi?.total_points)
                    show(textTotalMatchResult, points.total?.received_points, points.total?.total_points)
                    // A missing manglik conclusion leaves the text empty.
                    textBodyConclusion.text = response.body()?.manglik?.conclusion?.report ?: ""
                    // The no-data views are hidden only here, after every row has been filled.
                    noDat.gone()
                    noDatTxt.gone()
                    matchCon.visible()
                }
            }

            override fun onFailure(call: Call<MatchMakingModel>, t: Throwable) {
                stopProgressDialog()
                if (!isAdded) return
                showNoData()
                if (t is SocketTimeoutException) AppDialogs.showTimeoutFailure(requireContext())
            }
        })
    }

    /** Points as "received/total", for example 5.0 of 8.0 as "5/8"; a missing part shows as 0. */
    private fun show(view: TextView, received: Double?, total: Double?) {
        // Whole numbers drop the decimal part and others keep it: 5.0 gives "5", 1.5 gives "1.5"
        // and null gives "0", so 1.5 of 3.0 reads "1.5/3".
        fun plain(value: Double?) = (value ?: 0.0).let { if (it % 1.0 == 0.0) it.toInt().toString() else it.toString() }
        view.text = plain(received) + "/" + plain(total)
    }

    /**
     * Shared by the non-200, missing-points and failure paths.
     */
    private fun showNoData() {
        binding!!.matchCon.gone()
        binding!!.noDat.visible()
        binding!!.noDatTxt.visible()
    }

    override fun onDestroyView() {
        // Cancels the request still in flight when the view goes away.
        call?.cancel()
        super.onDestroyView()
    }
}
