/*
 * Shows one astrology chart. onViewCreated turns the "details" argument into request fields, opens
 * a progress dialog and asks the chart endpoint for the chart named by "type", or D1 when that
 * argument is missing. The answer closes the dialog. A 200 whose SVG showChart can draw shows the
 * image, while any other code, an undrawable body or a failure shows the no-data animation and
 * text. showChart is static, and LoveMatchChartFragment draws its two charts through it as well;
 * the call is kept so onDestroyView can cancel it.
 */
package com.syrevo.app.android.fragments

import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.databinding.FragmentKundliChartBinding
import com.syrevo.app.android.model.ChartModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.WeakHashMap

/**
 * Kundli tabs 2 to 5: one chart of the birth moment ("details"); "type" names the chart (D1, MOON,
 * SUN, D9). The host answers with an SVG drawing, shown in the image view.
 */
class KundliChartFragment : BaseFragment() {
    private var details: String? = null
    private var type: String? = null
    private var binding: FragmentKundliChartBinding? = null
    private var params: HashMap<String, Any> = HashMap()
    /**
     * The request in flight, kept only so onDestroyView can cancel it.
     */
    private var call: Call<ChartModel>? = null

    companion object {
        /** Draws the chart's SVG into the image view; false when the text is no drawable SVG. */
        @JvmStatic
        fun showChart(imageView: ImageView, svg: String?): Boolean {
            // Null or empty text returns false before any parsing, so the caller shows the no-data
            // views.
            if (svg.isNullOrEmpty()) return false
            return try {
                val picture = SVG.getFromString(svg).renderToPicture()
                // Picture content is drawn through Canvas.drawPicture, which hardware-accelerated
                // canvases on older Android versions can't draw, so the view gets a software
                // layer.
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                imageView.setImageDrawable(PictureDrawable(picture))
                true
            } catch (e: Exception) {
                // Any parse or render error is logged and turned into false rather than escaping
                // into the network callback.
                e.printStackTrace()
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        details = arguments?.getString("details")
        type = arguments?.getString("type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKundliChartBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params = AstrologyRequest.params(details)
        startProgressDialog()
        call = RetrofitClient.createApi().chart(
            AstrologyRequest.auth(requireContext()), AstrologyRequest.language(requireContext()), type ?: "D1", WeakHashMap(params)
        )
        call!!.enqueue(object : Callback<ChartModel> {
            override fun onResponse(call: Call<ChartModel>, response: Response<ChartModel>) {
                // The dialog is closed before the isAdded check, so it goes away even when the
                // fragment has been removed meanwhile.
                stopProgressDialog()
                if (!isAdded) return
                // showChart runs only on a 200, and its false for a missing, empty or broken SVG
                // leads to the same no-data views as a bad code.
                if (response.code() == 200 && showChart(binding!!.wvChart, response.body()?.svg)) {
                    binding!!.wvChart.visible()
                    binding!!.lavNoData.gone()
                    binding!!.tvNoData.gone()
                } else {
                    showNoData()
                }
            }

            override fun onFailure(call: Call<ChartModel>, t: Throwable) {
                stopProgressDialog()
                if (!isAdded) return
                showNoData()
                // A timeout also opens a dialog on top of the no-data views; other failures show
                // only the no-data views.
                if (t is SocketTimeoutException) AppDialogs.showTimeoutFailure(requireContext())
            }
        })
    }

    private fun showNoData() {
        binding!!.wvChart.gone()
        binding!!.lavNoData.visible()
        binding!!.tvNoData.visible()
    }

    override fun onDestroyView() {
        call?.cancel()
        super.onDestroyView()
    }
}
