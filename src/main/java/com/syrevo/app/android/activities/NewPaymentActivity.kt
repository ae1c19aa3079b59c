/*
 * Keeps the checkout state that callbacks and click listeners write through its accessors and
 * companion functions. selectPlan copies the chosen plan into inherited fields such as productId,
 * recharge, tax and totalAmount, and those fields stay set until another plan is selected. The
 * recharge chain starts in fetchRechargePlans, which hands the balance request to
 * WalletBalanceCallback. applyRechargeState stores the first and second recharge flags and passes
 * them to startRecharge, whose RechargePlansCallback gets them with the swipe flag. The plan
 * adapters are kept here so that a tap in one list can clear the highlight of the other.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.RechargePlanAdapter
import com.syrevo.app.android.adapter.SpecialRechargePlanAdapter
import com.syrevo.app.android.adapter.SecondRechargePlanAdapter
import com.syrevo.app.android.adapter.SpecialOfferPlanAdapter
import com.syrevo.app.android.databinding.RechargePaymentBinding
import com.syrevo.app.android.model.DataPlan
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.RechargeType

/**
 * Checkout: wallet recharge plans ("Recharge") or a kundli/puja purchase ("ServicesPayment"),
 * chosen by the intentType extra. The active gateway is fetched first; NewPaymentSetupAction then
 * lays the screen out, and the recharge path loads the balance and then the plans.
 */
class NewPaymentActivity : NewPaymentBaseActivity() {

    /**
     * Assigned in onCreate before any request is sent. Every callback and companion function
     * reaches the views through it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RechargePaymentBinding
    var currency = ""
    /**
     * currencyPrefix and getPlanExtras both return this value, but getSpecialOfferExtras always
     * returns the rupee sign, so changing it changes the price labels and the plan extra but not
     * the special offer extra.
     */
    var currencySymbol = "\u20b9"
    val currencyPrefix: String get() = currencySymbol
    /**
     * mSwipeRecharge is inherited and is written here only by setSwipeRechargeState.
     */
    val isSwipeRecharge: Boolean get() = mSwipeRecharge
    /**
     * Only the setter is renamed: Java callers use setPaymentDeviceId, and the getter keeps the
     * name getDeviceId.
     */
    @set:JvmName("setPaymentDeviceId")
    var deviceId = ""
    /**
     * selectPlan sets this to the same whole-number string it stores in recharge.
     */
    var selectedValue = ""
    var selectedValueText = ""

    /**
     * Written only through setNewDesign and read only through isOfferApplicable.
     */
    private var offerApplicable = false
    /**
     * Written only by applyRechargeState. Calling startRecharge directly passes its flags on
     * without storing them here.
     */
    private var firstRecharge = false
    private var secondRecharge = false
    /**
     * Neither list object is ever replaced, although the type is nullable. The getters expose the
     * lists for filling, and selectPlan indexes into them by the tapped position.
     */
    private val specialOfferPlans: ArrayList<DataPlan>? = ArrayList()
    private val rechargePlans: ArrayList<DataPlan>? = ArrayList()
    private var firstRechargeAdapter: SpecialRechargePlanAdapter? = null
    private var secondRechargeAdapter: SecondRechargePlanAdapter? = null
    private var specialOfferAdapter: SpecialOfferPlanAdapter? = null
    private var rechargePlanAdapter: RechargePlanAdapter? = null
    private var selectedPosition = 0
    private var recommendedPlanFound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent. bindViews casts its root to ConstraintLayout, so
        // the layout's top element must be one.
        binding = bindViews(layoutInflater.inflate(R.layout.activity_new_payment, null, false))
        setContentView(binding.root)
        // A missing extra becomes "Recharge". Any other value takes the service branch in
        // proceedToPayment.
        intentType = intent.getStringExtra("intentType") ?: "Recharge"
        showProgressDialog()
        // The gateway decides the payment flow; the screen is laid out once it is known.
        RetrofitClient.createApi().fetchPaymentGatewayws().enqueue(PaymentGatewayCallback(this, NewPaymentSetupAction(this)))
    }

    fun getSpecialOfferPlans(): ArrayList<DataPlan>? = specialOfferPlans
    fun getRechargePlans(): ArrayList<DataPlan>? = rechargePlans
    fun getPlanExtras(): String = currencySymbol
    fun getSpecialOfferExtras(): String = "\u20b9"
    fun isOfferApplicable(): Boolean = offerApplicable
    fun setNewDesign(newDesign: Boolean) {
        offerApplicable = newDesign
    }

    fun getFirstRechargeAdapter(): SpecialRechargePlanAdapter? = firstRechargeAdapter
    fun setFirstRechargeAdapter(adapter: SpecialRechargePlanAdapter?) {
        firstRechargeAdapter = adapter
    }

    fun getSecondRechargeAdapter(): SecondRechargePlanAdapter? = secondRechargeAdapter
    fun setSecondRechargeAdapter(adapter: SecondRechargePlanAdapter?) {
        secondRechargeAdapter = adapter
    }

    fun getSpecialOfferAdapter(): SpecialOfferPlanAdapter? = specialOfferAdapter
    fun setSpecialOfferAdapter(adapter: SpecialOfferPlanAdapter?) {
        specialOfferAdapter = adapter
    }

    fun getRechargePlanAdapter(): RechargePlanAdapter? = rechargePlanAdapter
    fun getSelectedPosition(): Int = selectedPosition
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun isRecommendedPlanFound(): Boolean = recommendedPlanFound
    fun setRecommendedPlanFound(found: Boolean) {
        recommendedPlanFound = found
    }

    /** Loads the wallet balance; its callback goes on to the plans. */
    fun fetchRechargePlans(swipe: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            // A swipe load skips the progress dialog, because the pull-to-refresh spinner already
            // shows.
            if (!swipe) showProgressDialog()
            RetrofitClient.createApi().walletBalance(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil.getString("user_id", "").toString(),
                sharedPreferenceUtil.getString("astrologer_id", "").toString()
            ).enqueue(WalletBalanceCallback(this, swipe))
        } else {
            // With no network the spinner is stopped whether or not the load came from a swipe,
            // because no callback will run to stop it.
            binding.swpPayment.isRefreshing = false
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun setSwipeRechargeState(swipe: Boolean) {
        // The flag is stored before the fetch, so isSwipeRecharge already reports it while the
        // requests are in flight.
        mSwipeRecharge = swipe
        fetchRechargePlans(swipe)
    }

    fun refreshWallet() {
        setSwipeRechargeState(true)
    }

    /** Pays for the selected plan or service through the active gateway. */
    fun proceedToPayment() {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        if (intentType == "Recharge") {
            // The PayPal radio button overrides whatever paymentMethod holds and writes "PAYPAL"
            // into it. Otherwise only the exact value "RAZORPAY" goes to Razorpay, and any other
            // value, including an empty one, goes to createPayment.
            if (binding.paypalRb.isChecked) {
                paymentMethod = "PAYPAL"
                openPaypalPayment()
            } else if (paymentMethod == "RAZORPAY") {
                createRazorPayPayment()
            } else {
                createPayment()
            }
        } else {
            // The service purchase path has no PayPal check. Every method except "RAZORPAY" goes
            // to initiatePayment.
            if (paymentMethod == "RAZORPAY") createRazorPayOrder() else initiatePayment()
        }
    }

    private fun bindViews(root: View): RechargePaymentBinding {
        // The !! makes a missing view id fail at once with a NullPointerException. The arguments
        // must also stay in the exact order of the RechargePaymentBinding constructor.
        fun <T : View> v(id: Int): T = root.findViewById<T>(id)!!
        return RechargePaymentBinding(
            root as ConstraintLayout, v<TextView>(R.id.all_recharge_tv), v<ConstraintLayout>(R.id.cl_layout),
            v<ConstraintLayout>(R.id.cl_parent), v<ConstraintLayout>(R.id.cl_toolbar), v<RadioButton>(R.id.credicard_rb),
            v<RecyclerView>(R.id.first_order_rv), v<Group>(R.id.first_second_order_group), v<ImageView>(R.id.forward_arrow_iv),
            v<ImageView>(R.id.iv_back), v<ImageView>(R.id.iv_special_offer), v<LottieAnimationView>(R.id.no_plan),
            v<TextView>(R.id.no_plan_txt), v<TextView>(R.id.note_tv), v<RelativeLayout>(R.id.pay_rl), v<TextView>(R.id.pay_tv),
            v<TextView>(R.id.payment_amount_tv), v<TextView>(R.id.payment_amount_txt_tv), v<ConstraintLayout>(R.id.payment_details_cl),
            v<ConstraintLayout>(R.id.payment_gateway_container), v<Group>(R.id.payment_gateway_container_group),
            v<RadioGroup>(R.id.payment_method_rg), v<TextView>(R.id.payment_modes_tv), v<TextView>(R.id.payment_tax_tv),
            v<TextView>(R.id.payment_tax_txt_tv), v<TextView>(R.id.payment_total_amount_tv), v<TextView>(R.id.payment_total_amount_txt_tv),
            v<RadioButton>(R.id.paypal_rb), v<ConstraintLayout>(R.id.plans_cl), v<TextView>(R.id.price_tv), v<TextView>(R.id.proceed_button),
            v<ConstraintLayout>(R.id.proceed_container), v<MaterialCardView>(R.id.proceed_mcv), v<View>(R.id.recharge_extra_view),
            v<Group>(R.id.recharge_plan_group), v<RecyclerView>(R.id.recharge_plan_rv), v<ConstraintLayout>(R.id.recharge_plan_special_cl),
            v<Group>(R.id.recharge_plan_special_group), v<RecyclerView>(R.id.recharge_plan_special_rv), v<TextView>(R.id.recharge_plan_tv),
            v<TextView>(R.id.recharge_tv), v<TextView>(R.id.safe_transaction_tv), v<View>(R.id.safe_view),
            v<Group>(R.id.services_payment_container), v<Group>(R.id.services_payment_removing_views_container),
            v<ImageView>(R.id.special_offers_info_iv), v<ScrollView>(R.id.sv_parent), v<SwipeRefreshLayout>(R.id.swpPayment),
            v<TextView>(R.id.tv_offer), v<TextView>(R.id.tv_total_bal), v<TextView>(R.id.tv_total_balance), v<View>(R.id.viewPaypal)
        )
    }

    companion object {

        /** Keeps the recharge flags from the balance answer and loads the plans. */
        @JvmStatic
        fun applyRechargeState(activity: NewPaymentActivity, firstRecharge: Boolean, secondRecharge: Boolean, swipe: Boolean) {
            activity.firstRecharge = firstRecharge
            activity.secondRecharge = secondRecharge
            startRecharge(activity, firstRecharge, secondRecharge, swipe)
        }

        /** Loads the recharge plans; the flags pick the layout they fill. */
        @JvmStatic
        fun startRecharge(activity: NewPaymentActivity, firstRecharge: Boolean, secondRecharge: Boolean, swipe: Boolean) {
            val prefs = activity.sharedPreferenceUtil
            RetrofitClient.createApi().paymentPlan(
                prefs.getString("token", "").toString(),
                prefs.getString("user_id", "").toString(),
                prefs.getBoolean("utm_install", false) == true,
                prefs.getString("country_name", "").toString()
            ).enqueue(RechargePlansCallback(activity, firstRecharge, secondRecharge, swipe))
        }

        /** A normal plan tapped: the special offers lose their highlight. */
        @JvmStatic
        fun startRecharge(activity: NewPaymentActivity, position: Int, type: RechargeType) {
            // The special-offer highlight is cleared before selectPlan runs. An out-of-range
            // position therefore still clears it, even though no plan gets selected.
            activity.specialOfferAdapter?.updateSelection(-1)
            selectPlan(activity, position, type)
        }

        /** A special offer tapped: the normal plans lose their highlight. */
        @JvmStatic
        fun startPaymentWithAmount(activity: NewPaymentActivity, position: Int, type: RechargeType) {
            activity.rechargePlanAdapter?.updateSelection(-1, -1, false)
            selectPlan(activity, position, type)
        }

        /** A first/second recharge card has no proceed button: tapping it pays. */
        @JvmStatic
        fun startRechargeFlow(activity: NewPaymentActivity, position: Int, type: RechargeType) {
            selectPlan(activity, position, type)
            // proceedToPayment runs even when selectPlan returned early on a bad position. In that
            // case it pays with whatever plan fields were set before.
            activity.proceedToPayment()
        }

        /** Makes the plan at position (of the list the type names) the one to pay for. */
        @JvmStatic
        fun selectPlan(activity: NewPaymentActivity, position: Int, type: RechargeType) {
            // Only NORMAL_RECHARGE reads rechargePlans. Every other type reads specialOfferPlans.
            val plans = if (type == RechargeType.NORMAL_RECHARGE) activity.rechargePlans else activity.specialOfferPlans
            // getOrNull turns an out-of-range position into a return. For example, position 5 in a
            // three-plan list leaves every field and label unchanged.
            val plan = plans?.getOrNull(position) ?: return
            activity.productId = plan.id.toString()
            activity.productName = plan.name
            // recharge holds the amount as a whole-number string. taxAmt and totalAmount are the
            // two-decimal strings from AppUtils.formatTwoDecimals, while tax keeps the plan's raw
            // value.
            activity.recharge = plan.amount.toInt().toString()
            activity.tax = plan.tax
            activity.taxAmt = AppUtils.formatTwoDecimals(plan.tax)
            activity.totalAmount = AppUtils.formatTwoDecimals(plan.totalAmountAfterTax)
            activity.coins = plan.coins.toString()
            activity.selectedValue = activity.recharge
            // priceTv and paymentTotalAmountTv both show the after-tax total, and paymentAmountTv
            // shows the amount before tax.
            activity.binding.priceTv.text = activity.currencyPrefix + activity.totalAmount
            activity.binding.paymentAmountTv.text = activity.currencyPrefix + activity.recharge
            activity.binding.paymentTaxTv.text = activity.currencyPrefix + activity.taxAmt
            activity.binding.paymentTotalAmountTv.text = activity.currencyPrefix + activity.totalAmount
        }

        @JvmStatic
        fun setupRechargePlanAdapter(activity: NewPaymentActivity) {
            // Each call builds a new adapter and replaces the stored one, so
            // startPaymentWithAmount clears the highlight only on the adapter set most recently.
            activity.rechargePlanAdapter = RechargePlanAdapter(
                activity, activity.rechargePlans, activity.countryCode, activity.getSpecialOfferExtras(),
                activity.getPlanExtras(), RechargeAmountListener(activity)
            )
            activity.binding.rechargePlanRv.adapter = activity.rechargePlanAdapter
        }
    }
}
