package com.syrevo.app.android.activities

import android.os.Bundle
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivitySettingsBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding

/**
 * The settings screen (MainActivity.openSettings): four rows that open TermsAndConditionsActivity
 * on the terms, privacy, pricing or refund page through SettingsLinkClickListener (0, 1, 2, 3).
 */
class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(getString(R.string.settings), CommonToolbarBinding.bind(binding.appbar.root))
        binding.clTermsConditions.setOnClickListener(SettingsLinkClickListener(this, 0))
        binding.clPrivacyPolicy.setOnClickListener(SettingsLinkClickListener(this, 1))
        binding.clPricingPolicy.setOnClickListener(SettingsLinkClickListener(this, 2))
        binding.clRefundPolicy.setOnClickListener(SettingsLinkClickListener(this, 3))
    }
}
