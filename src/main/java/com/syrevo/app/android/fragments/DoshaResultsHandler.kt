/*
 * Runs the dosha tab's four report requests in a fixed order, awaiting each before starting the
 * next, and writes every answered report into the view binding while counting the answers. The
 * local fetch turns any non-200 status or exception into null, so one failed report never stops
 * the rest. When all four are done, that count decides whether the report container or the no-data
 * views are shown.
 */
package com.syrevo.app.android.fragments

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.awaitResponse
import java.net.SocketTimeoutException
import java.util.WeakHashMap

/**
 * The dosha tab's work, run on the main dispatcher once its view exists: asks for the manglik,
 * kalsarpa, sade sati and pitri dosha reports of the birth moment ("details") one after the other
 * and shows each; when none answers, the no-data views.
 */
class DoshaResultsHandler(private val fragment: KundliDoshaFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a view binding nothing is requested and no progress dialog is started.
        val binding = fragment.binding ?: return
        val params = AstrologyRequest.params(fragment.details)
        val auth = AstrologyRequest.auth(fragment.requireContext())
        val language = AstrologyRequest.language(fragment.requireContext())
        val api = RetrofitClient.createApi()
        fragment.startProgressDialog()
        var answered = 0

        // Only status 200 yields a result. A 200 with a null body also gives null and is not
        // counted as an answer.
        suspend fun fetch(call: Call<KundliDoshaModel>): KundliDoshaModel? = try {
            val response = call.awaitResponse()
            if (response.code() == 200) response.body() else null
        } catch (e: Exception) {
            // A timeout raises the dialog only while attached. Any other exception is dropped
            // silently and the report is treated as missing.
            if (e is SocketTimeoutException && fragment.isAdded) AppDialogs.showTimeoutFailure(fragment.context)
            null
        }

        // Each request gets its own WeakHashMap copy of the same params.
        fetch(api.manglikdoshakundli(auth, language, WeakHashMap(params)))?.let {
            answered++
            binding.textBodyManglikdosha.text = it.manglik_report ?: it.one_line ?: ""
        }
        fetch(api.kaldoshakundli(auth, language, WeakHashMap(params)))?.let {
            answered++
            binding.textBodyKalsarpadosha.text = it.one_line ?: ""
        }
        fetch(api.sadhesatidoshakundli(auth, language, WeakHashMap(params)))?.let {
            answered++
            binding.textBodySadesati.text = it.one_line ?: it.is_undergoing_sadhesati ?: ""
        }
        fetch(api.pitridoshakundli(auth, language, WeakHashMap(params)))?.let {
            answered++
            binding.textWhatisPitridosha.text = it.what_is_pitri_dosha ?: ""
            binding.textBodyPitridosha.text = it.conclusion ?: ""
        }
        // Progress stops before the attachment check, so it is hidden even if the fragment has
        // left.
        fragment.stopProgressDialog()
        if (!fragment.isAdded) return
        // With 0, all four requests failed. With 1 to 4, the container shows, and any report that
        // failed keeps the text it already had.
        if (answered == 0) {
            binding.doshaCon.gone()
            binding.noDat.visible()
            binding.noDatTxt.visible()
        } else {
            binding.doshaCon.visible()
        }
    }
}
