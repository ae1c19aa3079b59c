/*
 * Shows one OnlinePuja passed in the launching intent under "pujaDetails". It fills the banner,
 * titles, description, HTML benefits and two video thumbnails, and hides each section whose text
 * is empty. Labels and the booking title use puja or healing wording depending on whether the
 * stored payment symbol is "₹". Booking needs a stored user_id: the price text is reduced to a
 * number and passed with the puja id and name to the recharge flow. onResume shows a success
 * dialog once that flow sets a preference flag.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityOnlinePujaDetailBinding
import com.syrevo.app.android.roomDatabase.OnlinePuja
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadAppImg
import com.syrevo.app.android.utilities.visible
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import org.json.JSONObject
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.roundToInt

class OnlinePujaDetailActivity : BaseActivity() {

    /**
     * Set once in onCreate, and every click listener reads this same field later.
     */
    private var pujaDetails: OnlinePuja? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOnlinePujaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The as? cast leaves the field null when the extra is missing or of another type.
        pujaDetails = intent?.extras?.get("pujaDetails") as? OnlinePuja

        //showing respective labels
        if (Utils.fetchPaymentSymbol(this) == "₹") {
            binding.tvBenefitsPuja.text = getString(R.string.benefits_of_puja)
            binding.tvAboutTitle.text = getString(R.string.about_puja)
            binding.tvPujaGallery.text = getString(R.string.puja_gallery)
        } else {
            binding.tvBenefitsPuja.text = getString(R.string.benefits_of_healing)
            binding.tvAboutTitle.text = getString(R.string.about_healing)
            binding.tvPujaGallery.text = getString(R.string.healing_gallery)
        }

        binding.icLeftArrowPf.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // verticalOffset is 0 when expanded and negative while collapsing. With a totalScrollRange
        // of 300, an offset of -300 gives 300 - 300 = 0 and selects the collapsed branch, while
        // -120 selects the else branch. Icons are tinted black when collapsed and white otherwise.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //  Offset equal to the total scroll range indicates appBar is fully collapsed.
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                binding.tvAstroNameTitle.visible()
                binding.icLeftArrowPf.visible()
                binding.ivShareProfile.gone()
                binding.tvPageTitle.gone()

                DrawableCompat.setTint(binding.icLeftArrowPf.drawable, ContextCompat.getColor(this, R.color.black))
                DrawableCompat.setTint(binding.ivShareProfile.drawable, ContextCompat.getColor(this, R.color.black))

            } else {
                binding.tvPageTitle.visible()
                binding.tvAstroNameTitle.gone()
                DrawableCompat.setTint(binding.icLeftArrowPf.drawable, ContextCompat.getColor(this, R.color.white))
                DrawableCompat.setTint(binding.ivShareProfile.drawable, ContextCompat.getColor(this, R.color.white))
            }
        } )

        // Toggles the FAQ answer based on its current visibility; the icon follows, showing
        // ic_close while the answer is open.
        binding.rLayout.setOnClickListener{
            if (binding.textFaqDetail.visibility == View.VISIBLE) {
                binding.textFaqDetail.gone()
                binding.iconFaq.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_open))
            } else {
                binding.textFaqDetail.visible()
                binding.iconFaq.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close))
            }
        }

        //loading respective image
        binding.ivBanner.loadAppImg(pujaDetails?.banner_url!!, this)

        //Assigning title values
        binding.tvPageTitle.text = pujaDetails?.name
        binding.tvAstroNameTitle.text = pujaDetails?.name

        //about puja details
        if (pujaDetails?.description!!.isNotEmpty()) {
            binding.tvAboutDesc.text = pujaDetails?.description
        } else {
            binding.clAboutPuja.gone()
        }

        //puja benefits details
        if (pujaDetails?.benefits_of_puja!!.isNotEmpty()) {
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
            // older devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvBenefitsOne.text = Html.fromHtml(pujaDetails?.benefits_of_puja, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                binding.tvBenefitsOne.text = Html.fromHtml(pujaDetails?.benefits_of_puja)
            }

        } else {
            binding.clBenefits.gone()
        }

        // first youtube link.
        binding.vvOne.loadAppImg("https://i.ytimg.com/vi/"+pujaDetails?.youtube_url_one+"/mqdefault.jpg", this)

        // second youtube link.
        binding.vvTwo.loadAppImg("https://i.ytimg.com/vi/"+pujaDetails?.youtube_url_two+"/mqdefault.jpg", this)

        // The gallery is hidden only when both video ids are empty. The thumbnails above are
        // requested even when an id is empty.
        if (pujaDetails?.youtube_url_one!!.isEmpty() && pujaDetails?.youtube_url_two!!.isEmpty()) {
            binding.clGallery.gone()
        }

        val text = getString(R.string.book_now)
        // The button text is the book_now string, two spaces, then the raw price text, for example
        // "₹499".
        binding.tvCallNow.text = "$text  ${pujaDetails?.price}"

        binding.tvCallNow.setOnClickListener {
            // An empty stored user_id calls launchLogin instead of building the booking intent.
            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                var priceAmount = pujaDetails?.price.orEmpty()
                // Only a leading symbol is stripped, so "₹499" becomes "499".
                // Other characters apart from digits and the decimal point are dropped before the amount is read.
                if (pujaDetails?.price?.contains("₹") == true) {
                    priceAmount = pujaDetails?.price?.removePrefix("₹").toString()
                } else if (pujaDetails?.price?.contains("$") == true) {
                    priceAmount = pujaDetails?.price?.removePrefix("$").toString()
                }

                // Worked example: "$1,299.50" loses its prefix to give "1,299.50", the filter
                // leaves "1299.50", and that parses to 1299.5, sent as 1300 after roundToInt. If
                // nothing parsable remains, as when "Free" filters to "", the click does nothing.
                val priceValue = priceAmount.filter { it.isDigit() || it == '.' }.toDoubleOrNull()
                    ?: return@setOnClickListener
                val intent = Intent()
                intent.putExtra("pujaPrice", priceValue.roundToInt())
                // The cast to Serializable? selects the Serializable overload of putExtra for the
                // id.
                intent.putExtra("pujaId", pujaDetails?.pid as Serializable?)
                intent.putExtra("pujaName", pujaDetails?.name)
                intent.putExtra("notes", "")
                if (Utils.fetchPaymentSymbol(this) == "₹") {
                    intent.putExtra("title", getString(R.string.book_puja))
                } else {
                    intent.putExtra("title", getString(R.string.book_healing))
                }

                intent.putExtra("intentType", "ServicesPayment")
                Utils.openRechargeActivity(this, intent)
            } else {
                launchLogin()
            }
        }


        // Each card opens VideoPlayerActivity with the stored id as "videoId", the same value used
        // in its thumbnail URL.
        binding.vvCardOne.setOnClickListener {
            val intent = Intent(this, VideoPlayerActivity::class.java)
            startActivity(intent.putExtra("videoId", pujaDetails?.youtube_url_one))
        }

        binding.vvCardTwo.setOnClickListener {
            val intent = Intent(this, VideoPlayerActivity::class.java)
            startActivity(intent.putExtra("videoId", pujaDetails?.youtube_url_two))
        }

    }


    /**
     * Sends one "online_puja_booked" event with the same user_id and content_type to the three
     * trackers on app: the first two share one Bundle and the last takes a JSONObject.
     */
    private fun addOnlinePujaBookedEvent(poojaName: String) {
        val userId = sharedPreferenceUtil.getString("user_id", "")!!
        val eventName = "online_puja_booked"

        val fbBundle = Bundle()
        fbBundle.putString("user_id", userId)
        fbBundle.putString("content_type", poojaName)
        app.trackFacebookEvents(eventName, fbBundle)
        app.trackFirebaseEvents(eventName, fbBundle)

        val singularJsonObj = JSONObject()
        singularJsonObj.put("user_id", userId)
        singularJsonObj.put("content_type", poojaName)
        app.tracksSingularJSONEvents(eventName, singularJsonObj)
    }

    override fun onResume() {
        // The flag is cleared and saved before the dialog, so the dialog appears once per
        // completed recharge. The isFinishing check skips it while the activity is closing.
        if (sharedPreferenceUtil.getBoolean("recharge_completed", false) == true && !isFinishing) {
            sharedPreferenceUtil.setBoolean("recharge_completed", false)
            sharedPreferenceUtil.save()
            DialogUtil.kundliPurchaseSuccess(this)
        }
        super.onResume()
    }
}
