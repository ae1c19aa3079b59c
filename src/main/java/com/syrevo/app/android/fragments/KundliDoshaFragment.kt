/*
 * A fragment that shows dosha details in a hand-built view binding. newInstance stores the details
 * string in the arguments, and onCreate reads it back. onCreateView inflates the layout, looks up
 * each child by ID and packs them into DoshaBinding. onViewCreated starts DoshaResultsHandler in a
 * main-thread coroutine. onDestroyView cancels that job, so each created view has at most one
 * running handler.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.DoshaBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class KundliDoshaFragment : BaseFragment() {
    /**
     * Stays null when the fragment has no arguments or the "details" key is absent.
     */
    var details: String? = null
    /**
     * Set in onAttach and never reset in this class.
     */
    private var mContext: Context? = null
    /**
     * Null until onCreateView runs, then replaced each time a new view is created.
     */
    var binding: DoshaBinding? = null
    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weakHashMap: WeakHashMap<String, Any>
    lateinit var lang: String
    /**
     * Kept so onDestroyView can cancel the coroutine started for the current view.
     */
    private var resultsJob: Job? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String?) =
            KundliDoshaFragment().apply {
                // The "details" key must match the key onCreate reads, or details stays null.
                arguments = Bundle().apply {
                    putString("details", param1)

                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            details = it.getString("details")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host attaches the returned view itself. The
        // root must be a ConstraintLayout for the binding cast below.
        val view = inflater.inflate(R.layout.fragment_kundli_dosha, container, false)
        // initialize views
        val doshaCon = view.findViewById<ConstraintLayout>(R.id.dosha_con)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.dosha_con)))
        val noDat = view.findViewById<LottieAnimationView>(R.id.no_dat)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.no_dat)))
        val noDatTxt = view.findViewById<TextView>(R.id.no_dat_txt)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.no_dat_txt)))
        val textBodyKalsarpadosha = view.findViewById<TextView>(R.id.text_body_kalsarpadosha)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_body_kalsarpadosha)))
        val textBodyManglikdosha = view.findViewById<TextView>(R.id.text_body_manglikdosha)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_body_manglikdosha)))
        val textBodyPitridosha = view.findViewById<TextView>(R.id.text_body_pitridosha)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_body_pitridosha)))
        val textBodySadesati = view.findViewById<TextView>(R.id.text_body_sadesati)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_body_sadesati)))
        val textTitleKalsarpadosha = view.findViewById<TextView>(R.id.text_title_kalsarpadosha)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_title_kalsarpadosha)))
        val textTitleManglikdosha = view.findViewById<TextView>(R.id.text_title_manglikdosha)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_title_manglikdosha)))
        val textTitlePitridosha = view.findViewById<TextView>(R.id.text_title_pitridosha)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_title_pitridosha)))
        val textTitleSadesati = view.findViewById<TextView>(R.id.text_title_sadesati)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_title_sadesati)))
        val textWhatisPitridosha = view.findViewById<TextView>(R.id.text_whatis_pitridosha)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_whatis_pitridosha)))

        // Arguments are passed by position, and most of them are TextViews. Swapping two of them
        // would still compile but bind the wrong views, so the order must follow DoshaBinding's
        // parameters.
        this.binding = DoshaBinding(view as ConstraintLayout,
                doshaCon,
                noDat,
                noDatTxt,
                textBodyKalsarpadosha,
                textBodyManglikdosha,
                textBodyPitridosha,
                textBodySadesati,
                textTitleKalsarpadosha,
                textTitleManglikdosha,
                textTitlePitridosha,
                textTitleSadesati,
                textWhatisPitridosha)

        // The non-null assertion holds because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the main dispatcher after the view exists, so the handler can update binding
        // views. The job is cancelled in onDestroyView.
        resultsJob = CoroutineScope(Dispatchers.Main).launch(block = DoshaResultsHandler(this@KundliDoshaFragment))
    }

    override fun onDestroyView() {
        // The job is cancelled before super.onDestroyView, so the handler stops while the view is
        // torn down. Nulling the field leaves no stale job for the next view.
        resultsJob?.cancel()
        resultsJob = null
        super.onDestroyView()
    }
}
