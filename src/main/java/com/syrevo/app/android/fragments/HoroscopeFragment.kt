/*
 * Loads one horoscope page from its fragment arguments, picking one of three sun-sign endpoints by
 * day and filling six text fields from the reply. newInstance writes the sign and day into the
 * arguments bundle, onCreate reads them back, and onViewCreated sends the request with auth and
 * language from AstrologyRequest. The call is kept in a field so onDestroyView can cancel it. Both
 * callbacks stop the progress dialog first, then return early when the fragment is no longer
 * added; a non-200 reply, missing data or a failure shows the no-data views.
 */
package com.syrevo.app.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.databinding.FragmentHoroscopeTodayBinding
import com.syrevo.app.android.model.TodayHoroscopeSunSign
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * Keys written by newInstance and read by onCreate.
 */
private const val ARG_ZODIAC_NAME = "param1"
private const val ARG_DAY = "param2"

/**
 * One page of the daily horoscope: the prediction of one sun sign (ARG_ZODIAC_NAME, its English
 * name) for "yesterday", "today" or "tomorrow" (ARG_DAY).
 */
class HoroscopeFragment : BaseFragment() {
    private var zodiacName: String? = null
    private var day: String? = null
    /**
     * Set in onCreateView and used by the callbacks to fill or hide the views.
     */
    private var binding: FragmentHoroscopeTodayBinding? = null
    /**
     * Held so onDestroyView can cancel a pending request.
     */
    private var call: Call<TodayHoroscopeSunSign>? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HoroscopeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ZODIAC_NAME, param1)
                    putString(ARG_DAY, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            zodiacName = it.getString(ARG_ZODIAC_NAME)
            day = it.getString(ARG_DAY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHoroscopeTodayBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val api = RetrofitClient.createApi()
        val auth = AstrologyRequest.auth(requireContext())
        val language = AstrologyRequest.language(requireContext())
        // A missing sign argument becomes the text "null" here.
        val sign = zodiacName.toString()
        // Any other day value, including null, falls back to today's endpoint.
        call = when (day) {
            "yesterday" -> api.yesterdaySunsignHoroscope(auth, language, sign)
            "tomorrow" -> api.tomorrowSunsignHoroscope(auth, language, sign)
            else -> api.todaySunsignHoroscope(auth, language, sign)
        }
        // Stopped in both callbacks, before the isAdded check, so it closes even when the fragment
        // is gone.
        startProgressDialog()
        call!!.enqueue(object : Callback<TodayHoroscopeSunSign> {
            override fun onResponse(call: Call<TodayHoroscopeSunSign>, response: Response<TodayHoroscopeSunSign>) {
                stopProgressDialog()
                if (!isAdded) return
                val prediction = response.body()?.data
                // A 200 reply without data, or any other status, shows the no-data views.
                if (response.code() != 200 || prediction == null) {
                    showNoData()
                    return
                }
                binding!!.apply {
                    personalLifeText.text = prediction.personal_life
                    professionText.text = prediction.profession
                    healthText.text = prediction.health
                    emotionText.text = prediction.emotions
                    travelText.text = prediction.travel
                    luckText.text = prediction.luck
                    noDat.gone()
                    noDatTxt.gone()
                    horoscopeFragCl.visible()
                }
            }

            override fun onFailure(call: Call<TodayHoroscopeSunSign>, t: Throwable) {
                stopProgressDialog()
                if (!isAdded) return
                showNoData()
                // A timeout also shows a dialog on top of the no-data views.
                if (t is SocketTimeoutException) AppDialogs.showTimeoutFailure(requireContext())
            }
        })
    }

    /**
     * Hides the prediction layout and shows the no-data image and text.
     */
    private fun showNoData() {
        binding!!.horoscopeFragCl.gone()
        binding!!.noDat.visible()
        binding!!.noDatTxt.visible()
    }

    override fun onDestroyView() {
        // Cancels a request still pending when the view is destroyed.
        call?.cancel()
        super.onDestroyView()
    }
}
