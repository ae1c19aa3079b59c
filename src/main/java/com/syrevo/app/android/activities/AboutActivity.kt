/*
 * Shows the about page by loading a bundled HTML asset into a WebView, choosing the Hindi, Marathi
 * or English file from the stored language id, after the toolbar is set and the activity locale is
 * taken from the same preference.
 */
package com.syrevo.app.android.activities

import android.content.res.AssetManager
import android.os.Bundle
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityAboutBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import java.util.Locale

class AboutActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutBinding
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupToolbar(getString(R.string.about_syrevo), CommonToolbarBinding.bind(binding.appbar.root))
        // The locale falls back to "en" when no language is stored, while the switch below falls
        // back to an empty string and so loads English for any id other than "hi" or "mr".
        val myLocale = Locale(sharedPreferenceUtil?.getString("language_id", "en").toString())
        dLocale = myLocale
        // Show the about page in the user's chosen language, English otherwise
        when (sharedPreferenceUtil?.getString("language_id", "")) {
            "hi" -> {
                binding.aboutWv.loadUrl("file:///android_asset/aboutus_hi.html")
            }

            "mr" -> {
                binding.aboutWv.loadUrl("file:///android_asset/aboutus_mr.html")
            }

            else -> {
                binding.aboutWv.loadUrl("file:///android_asset/aboutus_en.html")
            }
        }
    }
}
