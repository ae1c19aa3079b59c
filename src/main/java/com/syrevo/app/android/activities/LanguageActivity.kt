/*
 * Shows three language choices (English, Hindi, Marathi), stores the one the user applies, and
 * restarts the app on the welcome screen. onCreate builds the binding by hand and pre-checks the
 * radio that matches the stored "language_id" (default "en"). It then wires each label and radio
 * to update languageSelected. languageSelected is the state shared by these listeners,
 * selectLanguage and applyLanguage. The Apply button runs applyLanguage, which saves the code,
 * logs it, changes the resource locale, starts WelcomeActivity in a fresh task and ends the
 * process.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.LanguageBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import java.util.Locale
import kotlin.system.exitProcess

class LanguageActivity
    : BaseActivity() {
    // Holds the current code, "en", "hi" or "mr". The click listeners and selectLanguage write it,
    // and applyLanguage saves it and turns it into a Locale.
    private var languageSelected: String = ""

    // Stays null until onCreate sets it. Every access uses !!, so calling selectLanguage before
    // onCreate throws NullPointerException.
    private var binding: LanguageBinding? = null

    // Applies the three check states and the code exactly as passed in. It does not check that
    // only one flag is true or that the code matches the checked radio.
    fun selectLanguage(language: String, englishChecked: Boolean, hindiChecked: Boolean, marathiChecked: Boolean) {
        (binding!!.rbEnglish).isChecked=(englishChecked)
        (binding!!.rbHindi).isChecked=(hindiChecked)
        (binding!!.rbMarathi).isChecked=(marathiChecked)
        languageSelected = language
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; each child is then looked up by id and passed to the
        // LanguageBinding constructor.
        val view: View = layoutInflater.inflate(
            R.layout.activity_language,
            null,
            false
        )

        // Fails with the resource name of the first missing child view, as view binding does
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The appbar child is wrapped again by CommonToolbarBinding.bind, which resolves the
        // toolbar's own child views.
        val appbar = CommonToolbarBinding.bind(findRequiredView(R.id.appbar))

        val btnApply: Button = findRequiredView(R.id.btn_apply)
        val clEnglish: ConstraintLayout = findRequiredView(R.id.cl_english)
        val clHindi: ConstraintLayout = findRequiredView(R.id.cl_hindi)
        val clMarathi: ConstraintLayout = findRequiredView(R.id.cl_marathi)
        val rbEnglish: RadioButton = findRequiredView(R.id.rb_english)
        val rbHindi: RadioButton = findRequiredView(R.id.rb_hindi)
        val rbMarathi: RadioButton = findRequiredView(R.id.rb_marathi)
        val tvEnglishLang: TextView = findRequiredView(R.id.tv_english_lang)
        val tvHindiLang: TextView = findRequiredView(R.id.tv_hindi_lang)
        val tvMarathiLang: TextView = findRequiredView(R.id.tv_marathi_lang)
        val viewEnglish: View = findRequiredView(R.id.view_english)
        val viewHindi: View = findRequiredView(R.id.view_hindi)

        // The arguments must stay in the order the LanguageBinding constructor declares. The root
        // cast throws ClassCastException if the layout's root stops being a ConstraintLayout.
        binding = LanguageBinding(
            view as ConstraintLayout, appbar,
            btnApply, clEnglish, clHindi,
            clMarathi, rbEnglish, rbHindi,
            rbMarathi, tvEnglishLang, tvHindiLang,
            tvMarathiLang, viewEnglish, viewHindi
        )
        setContentView(binding!!.root)

        val title: String = getString(R.string.select_language)
        setupToolbar(title, binding!!.appbar)

        // The stored code picks the initial radio, and "en" is used when nothing is saved. A code
        // such as "fr" lands in the English branch below, but languageSelected stays "fr" until
        // the user taps a choice.
        languageSelected = sharedPreferenceUtil!!.getString( "language_id", "en").toString()

        // The radios are set by hand, so this block and every listener below clear the other two
        // radios to keep exactly one checked.
        if (languageSelected == "hi") {
            binding!!.rbEnglish.isChecked=(false)
            binding!!.rbHindi.isChecked=(true)
            binding!!.rbMarathi.isChecked=(false)
        } else if (languageSelected == "mr") {
            binding!!.rbEnglish.isChecked=(false)
            binding!!.rbHindi.isChecked=(false)
            binding!!.rbMarathi.isChecked=(true)
        } else {
            binding!!.rbEnglish.isChecked=(true)
            binding!!.rbHindi.isChecked=(false)
            binding!!.rbMarathi.isChecked=(false)
        }

        // Each label and its radio share the same handler body, so tapping either the text or the
        // button selects that language.
        binding!!.tvEnglishLang.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                languageSelected = "en"
                binding!!.rbEnglish.isChecked=(true)
                binding!!.rbHindi.isChecked=(false)
                binding!!.rbMarathi.isChecked=(false)
            }
        })

        // Tapping a radio that is already checked leaves it checked; the handler still resets all
        // three radios.
        binding!!.rbEnglish.setOnClickListener(object : View.OnClickListener {

            public override fun onClick(view: View?) {
                languageSelected = "en"
                binding!!.rbEnglish.isChecked=(true)
                binding!!.rbHindi.isChecked=(false)
                binding!!.rbMarathi.isChecked=(false)
            }

        })

        binding!!.tvHindiLang.setOnClickListener(object : View.OnClickListener {

            public override fun onClick(view: View?) {
                languageSelected = "hi"
                binding!!.rbEnglish.isChecked=(false)
                binding!!.rbHindi.isChecked=(true)
                binding!!.rbMarathi.isChecked=(false)
            }

        })
        binding!!.rbHindi.setOnClickListener(object : View.OnClickListener {

            public override fun onClick(view: View?) {
                languageSelected = "hi"
                binding!!.rbEnglish.isChecked=(false)
                binding!!.rbHindi.isChecked=(true)
                binding!!.rbMarathi.isChecked=(false)
            }

        })
        binding!!.tvMarathiLang.setOnClickListener(object : View.OnClickListener {

            public override fun onClick(view: View?) {
                languageSelected = "mr"
                binding!!.rbEnglish.isChecked=(false)
                binding!!.rbHindi.isChecked=(false)
                binding!!.rbMarathi.isChecked=(true)
            }

        })

        binding!!.rbMarathi.setOnClickListener(object : View.OnClickListener {

            public override fun onClick(view: View?) {
                languageSelected = "mr"
                binding!!.rbEnglish.isChecked=(false)
                binding!!.rbHindi.isChecked=(false)
                binding!!.rbMarathi.isChecked=(true)
            }

        })

        // Nothing is stored until Apply is pressed, so leaving the screen discards the choice.
        binding!!.btnApply.setOnClickListener(object : View.OnClickListener {

            public override fun onClick(view: View?) {
                applyLanguage()
            }

        })
    }

    fun applyLanguage() {
        // onCreate reads this preference the next time the screen opens; save() commits the put.
        sharedPreferenceUtil!!.putString( "language_id", languageSelected)
        sharedPreferenceUtil!!.save()
        // The same bundle, with the code under "language_id", goes to all three logging calls.
        val param = Bundle()

        param.putString("language_id", languageSelected)

        app!!.logEventFirebase(param, "language_change")
        app!!.logEventCustom(param, "language_change")
        ApplicationClass.logUserEvent("language_change","language_id",languageSelected)
        // The Locale is built straight from the two-letter code, so "hi" becomes Locale("hi").
        val locale = Locale(languageSelected)
        val res: Resources = resources
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        // The Configuration taken from resources is changed in place, then passed back through
        // updateConfiguration with the current display metrics.
        conf.setLocale(locale)
        createConfigurationContext(conf)
        res.updateConfiguration(conf, dm)

        // These flags start WelcomeActivity as the root of a new task and clear the existing
        // activities.
        val refreshIntent = Intent(this, WelcomeActivity::class.java)
        refreshIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(refreshIntent)
        // Ends the process right after the start request, so no code after this call runs.
        exitProcess(0)
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
