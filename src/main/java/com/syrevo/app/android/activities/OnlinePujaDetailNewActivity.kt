/*
 * Shows one online puja passed in through the intent extra "pujaDetails" and lets the user pay for
 * it. onCreate stores that extra in pujaDetails and fills the banner, name, description, price and
 * benefits views from it. When the pay button is tapped, startPaymentOrLogin reads the same field.
 * A user with a stored user_id goes to the recharge screen with the parsed price, and anyone else
 * is sent to login first. The wording for the benefits heading and the payment title depends on
 * whether the currency symbol is "₹".
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityOnlinePujaDetailNewBinding
import com.syrevo.app.android.roomDatabase.OnlinePuja
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ViewUtils

class OnlinePujaDetailNewActivity : BaseActivity() {

    companion object {
        const val RESULT_NONE = 0
    }

    private var pujaDetails: OnlinePuja? = null

    /**
     * The callback is empty, so returning from login does not start payment; the user has to tap
     * pay again.
     */
    private val loginResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOnlinePujaDetailNewBinding.inflate(layoutInflater)


        setContentView(binding.root)


        val currencySymbol = AppUtils.getCurrencySymbol(this)
        // A missing or differently typed extra leaves pujaDetails null, so the text views get no
        // text and payment stops when the price fails to parse.
        pujaDetails = intent?.extras?.get("pujaDetails") as? OnlinePuja

        ViewUtils.loadImage(binding.onlinePujaBannerSIV, pujaDetails?.banner_url ?: "", this)
        if (currencySymbol == "₹") {
            binding.textFaq2.text = getString(R.string.benefits_of_puja)
        } else {
            binding.textFaq2.text = getString(R.string.benefits_of_healing)
        }
        binding.pujaDescriptionTv.text = pujaDetails?.description
        binding.pujaNameTv.text = pujaDetails?.name
        binding.priceTv.text = pujaDetails?.price
        // The benefits section shows only for non-empty text, which is rendered from HTML; null or
        // empty text hides it.
        if (pujaDetails?.benefits_of_puja != null && pujaDetails?.benefits_of_puja?.isEmpty() == false) {
            binding.rLayout2.visible()
            binding.textFaq2Detail.text = Html.fromHtml(pujaDetails?.benefits_of_puja, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.rLayout2.gone()
        }
        binding.backArrowIv.setOnClickListener { finish() }
        binding.payRl.setOnClickListener { startPaymentOrLogin() }
    }

    fun startPaymentOrLogin() {
        // A user_id equal to the empty default counts as logged out.
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            val pujaPrice = pujaDetails?.price
            var number = pujaPrice ?: ""
            if (pujaPrice?.contains("₹") == true) {
                number = pujaPrice.removePrefix("₹")
            } else if (pujaPrice?.contains("\$") == true) {
                number = pujaPrice.removePrefix("\$")
            }

            // For "₹1,250.75" the prefix is removed, the filter keeps "1250.75", and toInt
            // truncates it to 1250. A price with no digits returns here without opening any
            // screen.
            val amount = number.filter { it.isDigit() || it == '.' }.toDoubleOrNull()?.toInt() ?: return
            val rechargeIntent = Intent()
            rechargeIntent.putExtra("pujaPrice", amount)
            rechargeIntent.putExtra("pujaId", pujaDetails?.pid)
            rechargeIntent.putExtra("pujaName", pujaDetails?.name)
            rechargeIntent.putExtra("notes", "")
            if (AppUtils.getCurrencySymbol(this) != "₹") {
                rechargeIntent.putExtra("title", getString(R.string.book_healing))
            } else {
                rechargeIntent.putExtra("title", getString(R.string.book_puja))
            }
            rechargeIntent.putExtra("intentType", "ServicesPayment")
            AppUtils.openRechargeScreen(this, rechargeIntent)

        } else {
            val loginSignUpIntent = Intent(this, LoginSignUpActivity::class.java)
            loginResultLauncher.launch(loginSignUpIntent)
        }

    }
}
