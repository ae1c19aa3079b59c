/*
 * Shows one of four policy documents, bundled as HTML assets, in a WebView. The "setting" intent
 * extra picks the document and the matching toolbar title, and the saved "language_id" preference
 * picks the language variant. The same preference also sets the locale shared through
 * BaseActivity.
 */
package com.syrevo.app.android.activities

import android.content.res.AssetManager
import android.os.Bundle
import android.webkit.WebView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityTermsAndConditionsBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import java.util.Locale

class TermsAndConditionsActivity : BaseActivity() {


    private lateinit var termsPolicyWv: WebView
    private lateinit var binding: ActivityTermsAndConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        termsPolicyWv = binding.termsPolicyWv
        // When no language is stored, the locale falls back to "en".
        val locale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        BaseActivity.Companion.dLocale = locale
        val tag = sharedPreferenceUtil.getString("language_id", "")

        // A missing or unknown "setting" extra matches no branch, so no toolbar is set and the
        // WebView stays blank.
        when (intent.getStringExtra("setting")) {

            "terms" -> {
                setupToolbar(getString(R.string.terms_and_conditions), CommonToolbarBinding.bind(binding.appbar.root))
                // Only "hi" and "mr" have their own files. Any other id, including the empty
                // default, loads the English file; for example, "ta" loads terms_en.html.
                if (tag.equals("hi")) {
                    termsPolicyWv.loadUrl("file:///android_asset/terms_hi.html")
                } else if (tag.equals("mr")) {
                    termsPolicyWv.loadUrl("file:///android_asset/terms_mr.html")
                } else {
                    termsPolicyWv.loadUrl("file:///android_asset/terms_en.html")
                }
            }
            "privacy" -> {
                setupToolbar(getString(R.string.privacy_policy), CommonToolbarBinding.bind(binding.appbar.root))
                if (tag.equals("hi")) {
                    termsPolicyWv.loadUrl("file:///android_asset/privacy_policy_hi.html")
                } else if (tag.equals("mr")) {
                    termsPolicyWv.loadUrl("file:///android_asset/privacy_policy_mr.html")
                } else {
                    termsPolicyWv.loadUrl("file:///android_asset/privacy_policy_en.html")
                }
            }
            "refund" -> {
                setupToolbar(getString(R.string.refund_policy), CommonToolbarBinding.bind(binding.appbar.root))
                if (tag.equals("hi")) {
                    termsPolicyWv.loadUrl("file:///android_asset/refund_hi.html")
                } else if (tag.equals("mr")) {
                    termsPolicyWv.loadUrl("file:///android_asset/refund_mr.html")
                } else {
                    termsPolicyWv.loadUrl("file:///android_asset/refund_en.html")
                }
            }
            "pricing" -> {
                setupToolbar(getString(R.string.pricing_policy), CommonToolbarBinding.bind(binding.appbar.root))
                if (tag.equals("hi")) {
                    termsPolicyWv.loadUrl("file:///android_asset/pricing_hi.html")
                } else if (tag.equals("mr")) {
                    termsPolicyWv.loadUrl("file:///android_asset/pricing_mr.html")
                } else {
                    termsPolicyWv.loadUrl("file:///android_asset/pricing_en.html")
                }
            }
        }

    }

    /**
     * Returns the AssetManager of this activity's Resources, so asset lookups through the activity
     * use that Resources object.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

}
