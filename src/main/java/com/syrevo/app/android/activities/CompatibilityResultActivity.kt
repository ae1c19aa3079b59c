/*
 * Shows the compatibility report for two zodiac signs picked by position. onCreate builds the view
 * binding by hand from the inflated layout, then fills in the sign names and symbols from resource
 * arrays and hides the report. It then sends one request that names the signs through a second,
 * parallel array. The companion's static helpers let the response callback reach the private
 * binding and percentage text, so they work only after onCreate has set the binding. The share
 * button builds its text from whatever the views and compatpercent hold when it is tapped, and
 * onDestroy cancels the pending call.
 */
package com.syrevo.app.android.activities

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.library.extensions.invisible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.CompatibilityReportBinding
import com.syrevo.app.android.fragments.AstrologyRequest
import com.syrevo.app.android.model.ZodiacCompatibleModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import retrofit2.Call

/**
 * The compatibility report of the two signs picked on CompatibilityActivity ("malePos" and
 * "feMalePos", positions in the zodiac arrays). CompatibilityResultCallback fills it in.
 */
class CompatibilityResultActivity : BaseActivity() {

    /**
     * The helpers are static so that code outside the class can reach the private binding. Each
     * one uses binding!!, so calling it before onCreate throws.
     */
    companion object {
        @JvmStatic
        fun getBinding(activity: CompatibilityResultActivity): CompatibilityReportBinding? = activity.binding

        /** Shows the percentage text, for example "72%". */
        @JvmStatic
        fun setCompatpercent(activity: CompatibilityResultActivity, text: String) {
            // The percentage is kept apart from the view so the share text can reuse it without
            // reading it back from the TextView.
            activity.compatpercent = text
            activity.binding!!.compatPercentData.text = text
        }

        /** Fills the bar from 0 up to the percentage. */
        @JvmStatic
        fun animateProgressBar(activity: CompatibilityResultActivity, percentage: Int) {
            // Each call starts the bar again from 0 and runs for 1000 ms. For example, 72 moves
            // the progress value from 0 up to 72.
            ObjectAnimator.ofInt(activity.binding!!.progressBar, "progress", 0, percentage).setDuration(1000L).start()
        }
    }

    /**
     * Null until onCreate builds it; everything else reaches it through !!.
     */
    private var binding: CompatibilityReportBinding? = null
    /**
     * Stays empty until setCompatpercent runs. Sharing before that produces "<sign> & <sign>: "
     * followed by an empty percentage.
     */
    private var compatpercent = ""
    /**
     * Kept so that onDestroy can cancel it. It stays null if onCreate never reaches the request.
     */
    private var call: Call<ZodiacCompatibleModel>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_compatiblility_result, null, false)
        // Looks up a child view by id and throws NullPointerException with the resource name when
        // it is missing. A layout that lacks any of these ids therefore fails right here in
        // onCreate.
        fun <T : View> req(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments must follow the binding constructor's parameter order; only the types are
        // checked, not which view lands in which slot.
        binding = CompatibilityReportBinding(
            view as ConstraintLayout, CommonToolbarBinding.bind(req(R.id.appbar)), req<TextView>(R.id.check_another_button),
            req<ConstraintLayout>(R.id.cl_bottom), req<ConstraintLayout>(R.id.cl_parent), req<ConstraintLayout>(R.id.cl_top),
            req<TextView>(R.id.compat_percent_data), req<TextView>(R.id.compat_report_data),
            req<TextView>(R.id.compatibility_report_tv), req<NestedScrollView>(R.id.df), req(R.id.female_bg),
            req<CircleImageView>(R.id.female_si), req<TextView>(R.id.female_signn), req(R.id.male_bg),
            req<CircleImageView>(R.id.male_si), req<TextView>(R.id.male_signn), req<ProgressBar>(R.id.progress_bar),
            req<ConstraintLayout>(R.id.select_female), req<ImageView>(R.id.select_heart),
            req<ConstraintLayout>(R.id.select_male), req<ImageView>(R.id.share_tv), req(R.id.view)
        )
        setContentView(binding!!.root)
        setupToolbar(getString(R.string.zodiac_compatibility), binding!!.appbar)

        // A missing extra defaults to 0, the first entry of each array. Both positions must be in
        // range for all three arrays.
        val malePos = intent.getIntExtra("malePos", 0)
        val feMalePos = intent.getIntExtra("feMalePos", 0)
        val signNames = resources.getStringArray(R.array.zodiacname_array)
        // The host is asked with the lower-case English sign names.
        val apiNames = resources.getStringArray(R.array.zodiacsign_array)
        // The TypedArray is read for both symbols before it is recycled below, and it must not be
        // used after that.
        val symbols = resources.obtainTypedArray(R.array.zodiac_symbol_array)
        binding!!.apply {
            maleSignn.text = signNames[malePos]
            femaleSignn.text = signNames[feMalePos]
            // getResourceId returns the default 0 when the entry at that position is not a
            // resource.
            ViewUtils.loadImageResource(maleSi, symbols.getResourceId(malePos, 0), this@CompatibilityResultActivity)
            ViewUtils.loadImageResource(femaleSi, symbols.getResourceId(feMalePos, 0), this@CompatibilityResultActivity)
            // The report shows once the answer has filled it.
            clParent.invisible()
            checkAnotherButton.setOnClickListener { finish() }
            // Produces, for example, "<male> & <female>: 72%" followed by a newline and the report
            // text.
            shareTv.setOnClickListener {
                val text = maleSignn.text.toString() + " & " + femaleSignn.text + ": " + compatpercent + "\n" + compatReportData.text
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
        }
        // Recycled once both resource ids have been read.
        symbols.recycle()

        showProgressDialog()
        // Each position indexes the name array and this array alike, so both arrays must list the
        // signs in the same order.
        call = RetrofitClient.createApi().zodiacompatible(
            AstrologyRequest.auth(this), AstrologyRequest.language(this), apiNames[malePos], apiNames[feMalePos]
        )
        call!!.enqueue(CompatibilityResultCallback(this))
    }

    override fun onDestroy() {
        // Safe-call: it is skipped when no request was made; otherwise it stops a request that is
        // still in flight.
        call?.cancel()
        super.onDestroy()
    }
}
