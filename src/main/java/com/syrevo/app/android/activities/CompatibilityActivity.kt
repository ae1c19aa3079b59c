/*
 * Lets the user pick one zodiac sign for a male slot and one for a female slot from a three-column
 * grid, then opens a result screen for the pair. The gender field tracks which slot the next sign
 * fills, 0 for male and 1 for female, and selectZodiacSign fills the male slot and then moves on
 * to the female one by itself. submitCompatibility refuses to proceed until both sign labels have
 * text, passes the chosen positions as extras and logs the match. When the result screen returns,
 * clearSelection empties both slots so the cycle restarts from the male side.
 */
package com.syrevo.app.android.activities

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ZodiacCompatibilityAdapter
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.CompatibilityBinding
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView

class CompatibilityActivity : BaseActivity() {

    /**
     * These helpers live in the companion yet read and write the activity's private fields, which
     * a companion may do for its own class; each takes the activity explicitly.
     */
    companion object {
        @JvmStatic
        fun showFemaleSelected(activity: CompatibilityActivity) {
            activity.gender = 1
            activity.binding!!.apply {
                selectedFemale.visible()
                selectedMale.invisible()
            }
        }

        @JvmStatic
        fun clearSelection(activity: CompatibilityActivity) {
            if (activity.isFinishing) return

            // Resets to the male slot with empty labels, which makes submitCompatibility reject a
            // new submit until both signs are picked again.
            activity.binding!!.apply {
                male.invisible()
                female.invisible()
                activity.gender = 0

                selectedMale.visible()
                selectedFemale.invisible()

                maleSign.text = ""
                femaleSign.text = ""
            }
        }

        @JvmStatic
        fun submitCompatibility(activity: CompatibilityActivity) {
            activity.binding!!.apply {
                // Emptiness is judged from the label text, not from malePos or feMalePos, which
                // start at 0 and so cannot show whether a sign was chosen.
                if (maleSign.text.toString() == "" || femaleSign.text.toString() == "") {
                    AppDialogs.showSimpleMessageDialog(
                        activity, activity.getString(R.string.selectfill)
                    )
                } else {
                    val intent = Intent(activity, CompatibilityResultActivity::class.java).apply {
                        putExtra("malePos", activity.malePos)
                        putExtra("feMalePos", activity.feMalePos)
                    }
                    // Uses the launcher registered as a field, so returning from the result screen
                    // triggers clearSelection.
                    activity.compatibilityRestLauncher.launch(intent)

                    // Logging the event
                    val userId = if (activity.sharedPreferenceUtil!!.getString("user_id", "") != "") {
                        activity.sharedPreferenceUtil!!.getString("user_id", "")
                    } else {
                        "Visitor"
                    }
                    val bundle = bundleOf("user_id" to userId)
                    activity.app!!.logEvent(
                        bundle, "compatibility_match"
                    )
                    activity.app!!.trackEvent(
                        bundle, "compatibility_match"
                    )
                    activity.app!!.logEventParam("compatibility_match", "user_id", userId)
                }
            }
        }

        @JvmStatic
        fun showMaleSelected(activity: CompatibilityActivity) {
            activity.gender = 0

            activity.binding!!.apply {
                selectedMale.visible()
                selectedFemale.invisible()
            }
        }
    }

    private var binding: CompatibilityBinding? = null
    private var zodiacSignArray: Array<String>? = null
    private var zodiacDateArray: Array<String>? = null
    private var zodiacSymbolArray: TypedArray? = null
    /**
     * Which slot the next grid pick fills: 0 is male, 1 is female; any other value makes
     * selectZodiacSign do nothing.
     */
    private var gender = 0
    /**
     * Indexes into the zodiac arrays; both stay 0 until a sign is picked, and clearSelection
     * leaves them unchanged.
     */
    private var malePos = 0
    private var feMalePos = 0
    /**
     * Registered during construction, as registerForActivityResult must be called before the
     * activity starts; the callback clears the selection whatever result code comes back.
     */
    private val compatibilityRestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            clearSelection(this)
        }

    /**
     * Example: with gender 0, a tap on position 3 stores malePos = 3, shows the symbol and name at
     * index 3 in the male slot and switches gender to 1; a next tap on position 7 stores feMalePos
     * = 7 in the female slot, and later taps keep replacing the female choice until
     * showMaleSelected or clearSelection sets gender back to 0.
     */
    fun selectZodiacSign(position: Int) {
        if (this.gender == 0) {
            if (isFinishing) return

            this.malePos = position

            binding!!.apply {
                // getResourceId returns 0 when the entry at this index is not a resource
                // reference.
                ViewUtils.loadImageResource(
                    male, zodiacSymbolArray!!.getResourceId(position, 0),
                    this@CompatibilityActivity
                )

                male.visible()
                maleSign.text = zodiacSignArray!![position]

                // Toggle the selected gender
                this@CompatibilityActivity.gender = 1

                selectedFemale.visible()
                selectedMale.invisible()
            }
        } else if (this.gender == 1) {
            if (isFinishing) return

            this.feMalePos = position

            binding!!.apply {
                ViewUtils.loadImageResource(
                    female, zodiacSymbolArray!!.getResourceId(position, 0),
                    this@CompatibilityActivity
                )

                female.visible()
                femaleSign.text = zodiacSignArray!![position]
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_compatibility, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Look up the required child views of the layout
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar) ?: throw missingView(R.id.appbar)
        val appbar = CommonToolbarBinding.bind(appbarView)
        val compatibilityRv =
            ViewBindings.findChildViewById<View>(view, R.id.compatibility_rv) as RecyclerView? ?: throw missingView(R.id.compatibility_rv)
        val df = ViewBindings.findChildViewById<View>(view, R.id.df) as ScrollView? ?: throw missingView(R.id.df)
        val female = ViewBindings.findChildViewById<View>(view, R.id.female) as CircleImageView? ?: throw missingView(R.id.female)
        val femaleBg = ViewBindings.findChildViewById<View>(view, R.id.female_bg) ?: throw missingView(R.id.female_bg)
        val femaleSign = ViewBindings.findChildViewById<View>(view, R.id.female_sign) as TextView? ?: throw missingView(R.id.female_sign)
        val male = ViewBindings.findChildViewById<View>(view, R.id.male) as CircleImageView? ?: throw missingView(R.id.male)
        val maleBg = ViewBindings.findChildViewById<View>(view, R.id.male_bg) ?: throw missingView(R.id.male_bg)
        val maleSign = ViewBindings.findChildViewById<View>(view, R.id.male_sign) as TextView? ?: throw missingView(R.id.male_sign)
        val selectFemale =
            ViewBindings.findChildViewById<View>(view, R.id.select_female) as ConstraintLayout? ?: throw missingView(R.id.select_female)
        val selectHeart = ViewBindings.findChildViewById<View>(view, R.id.select_heart) as ImageView? ?: throw missingView(R.id.select_heart)
        val selectMale = ViewBindings.findChildViewById<View>(view, R.id.select_male) as ConstraintLayout? ?: throw missingView(R.id.select_male)
        val selectPerson =
            ViewBindings.findChildViewById<View>(view, R.id.select_person) as ConstraintLayout? ?: throw missingView(R.id.select_person)
        val selectedFemale =
            ViewBindings.findChildViewById<View>(view, R.id.selected_female) as ImageView? ?: throw missingView(R.id.selected_female)
        val selectedMale = ViewBindings.findChildViewById<View>(view, R.id.selected_male) as ImageView? ?: throw missingView(R.id.selected_male)
        val zodiacBtn = ViewBindings.findChildViewById<View>(view, R.id.zodiac_btn) as TextView? ?: throw missingView(R.id.zodiac_btn)
        binding = CompatibilityBinding(
            view as ConstraintLayout, appbar, compatibilityRv, df, female, femaleBg, femaleSign,
            male, maleBg, maleSign, selectFemale, selectHeart, selectMale, selectPerson,
            selectedFemale, selectedMale, zodiacBtn
        )
        setContentView(binding!!.root)

        // Setup Toolbar
        setupToolbar(getString(R.string.zodiac_compatibility), binding!!.appbar)

        // Click listeners
        binding!!.selectMale.setOnClickListener(
            CompatibilityClickListener(
                this, 0
            )
        )
        binding!!.selectFemale.setOnClickListener(
            CompatibilityClickListener(
                this, 1
            )
        )
        binding!!.zodiacBtn.setOnClickListener(CompatibilityClickListener(this, 2))

        // The three arrays are read by the same position, so they must have matching lengths and
        // order.
        zodiacSignArray = resources.getStringArray(R.array.zodiacname_array)
        zodiacDateArray = resources.getStringArray(R.array.zodiacdate_array)
        // A TypedArray has to be recycled, which onDestroy does.
        zodiacSymbolArray = resources.obtainTypedArray(R.array.zodiac_symbol_array)

        binding!!.compatibilityRv.layoutManager = GridLayoutManager(applicationContext, 3)
        binding!!.compatibilityRv.isNestedScrollingEnabled = false
        binding!!.compatibilityRv.adapter = ZodiacCompatibilityAdapter(
            this@CompatibilityActivity, zodiacSignArray!!, zodiacDateArray!!, zodiacSymbolArray!!
        )

        // Register back handler
        ViewUtils.registerBackHandler(this, CompatibilityCloseAction(this), false)
    }

    override fun onDestroy() {
        // Recycles before super.onDestroy and nulls the field, so any later use through !! throws
        // instead of reading a recycled array.
        zodiacSymbolArray?.recycle()
        zodiacSymbolArray = null
        super.onDestroy()
    }
}
