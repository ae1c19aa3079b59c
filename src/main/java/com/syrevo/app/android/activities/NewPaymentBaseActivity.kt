/*
 * Runs an in-app purchase through Razorpay, PayU CheckoutPro, Paytm or a PayPal activity, then
 * reports the result to the app's server. A subclass first fills the purchase fields (product,
 * amounts, intentType, purchaseType) and then starts one flow. Razorpay opens after a
 * server-created order; PayU opens from initUiSdk; Paytm opens from startPaytmPayment; PayPal
 * opens as a separate activity. Each gateway answers through its own callback:
 * onPaymentSuccess/onPaymentError, the PayU listener through the companion handlers, or
 * onActivityResult for Paytm and PayPal. That callback writes a numeric status string into
 * txtPaymentStatus and, switching on intentType, enqueues the matching recharge, subscription or
 * puja/kundli server call, whose callback class receives this activity. trackPaymentResult reads
 * txtPaymentStatus, so the status must be set before any call that logs it.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.webkit.WebView
import android.widget.Toast
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.payuPaymentPro.PayuHashGenerator
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.AppUtils
import java.math.BigDecimal
import java.util.WeakHashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements Razorpay's PaymentResultWithDataListener, so a Checkout opened from
 * openRazorpayCheckout delivers its result to onPaymentSuccess or onPaymentError of this activity.
 */
open class NewPaymentBaseActivity : BaseActivity(), PaymentResultWithDataListener {

	/**
	 * Sent to the server as paymentGatewayId; initiatePayment and selectPayuCardMode both reset it
	 * to 2.
	 */
	var paymentGatewayId = 2
	var paymentMethod: String? = null
	var mSwipeRecharge = false
	/**
	 * Selects which server update every gateway callback makes: "Subscription", "ServicesPayment"
	 * or "Recharge". With any other value the companion handlers only show message and dismiss the
	 * dialog, and the Razorpay callbacks do nothing.
	 */
	var intentType = "Recharge"
	var productId = ""
	var productName = ""
	/**
	 * Server-side order number, sent by the Razorpay status updates, cancelPaymentStatus and
	 * updatePaymentStatus; it is separate from the Razorpay order id string in razorPayOrderId.
	 */
	var orderId = 0
	/**
	 * Passed as order_id to Razorpay checkout, so it must hold the order created on the server
	 * before openRazorpayCheckout runs.
	 */
	var razorPayOrderId = ""
	/**
	 * Amount in major currency units as text; openRazorpayCheckout multiplies it by 100, while
	 * PayU and Paytm receive it unchanged.
	 */
	var totalAmount = ""
	var recharge = ""
	var taxAmt = ""
	var cashbackPercentage = ""
	var coins = ""
	var countryCode = ""
	/**
	 * Holds a status code as a decimal string ("10", "20", "30" or "40") once a handler has run,
	 * or an unmapped status text taken from a Paytm or PayPal result.
	 */
	var txtPaymentStatus: String? = null
	/**
	 * Expose the private codes to the companion handlers; trackPaymentResult compares their string
	 * forms against txtPaymentStatus.
	 */
	val paymentCompletedCode get() = PAYMENT_COMPLETED
	val paymentCancelledCode get() = PAYMENT_CANCELLED
	val paymentDeclinedCode get() = PAYMENT_DECLINED

	/**
	 * WAITING is used for PayU failures and errors and for Paytm results with no usable extra;
	 * none of these codes is reassigned in this class.
	 */
	private var WAITING = 10
	private var PAYMENT_COMPLETED = 20
	private var PAYMENT_CANCELLED = 30
	private var PAYMENT_DECLINED = 40
	var message = ""
	private var paypalTxn = ""
	/**
	 * Request code handed to Paytm's startTransaction; onActivityResult matches it to recognise a
	 * Paytm result, while 125 marks the PayPal activity.
	 */
	private var ActivityRequestCode = 21
	private var paytmOrder: com.paytm.pgsdk.PaytmOrder? = null
	/**
	 * When it equals "CREDIT_DEBIT_CARD" (set only by selectPayuCardMode), initUiSdk limits PayU
	 * to cards; any other value lists UPI apps first instead.
	 */
	private var INT_PAYMENT = "PAYPAL"
	/**
	 * elapsedRealtime of the last initUiSdk call that went through, used for its one-second
	 * debounce.
	 */
	private var mLastClickTime: Long = 0
	/**
	 * merchantKey and payuSaltKey are filled by initUiSdk and read back through the companion
	 * getters when PayU asks for a hash, so generateHash depends on initUiSdk having run first.
	 */
	private var merchantKey = ""
	private var payuSaltKey = ""
	private var userCredentials = ""
	var pujaName = ""
	var userName = ""
	/**
	 * Sent as gender in the kundli order calls.
	 */
	var genderCode = DEFAULT_CODE
	var notes = ""
	var dob = ""
	var birthTime = ""
	var birthPlace = ""

	var pujaId = 0
	var pujaPrice = 0.0
	var kundliPrice = 0.0
	var tax = 0.0
	/**
	 * 1 routes createOrder, createRazorPayOrder and the Razorpay services callbacks to the kundli
	 * calls; any other value routes them to puja.
	 */
	var purchaseType = 0
	/**
	 * Last hash made in the PayU generateHash callback; updatePaymentStatus sends {"hash": hash}
	 * when it has no usable payload.
	 */
	var hash: String? = null
	var appBarTitle = ""
	/**
	 * Used as the PayU transaction id, the Paytm order id and the transactionId of order and
	 * subscription updates; initiatePayment regenerates it.
	 */
	var txnId = ""
	var txnToken = ""

	/**
	 * Handles the Paytm (ActivityRequestCode) and PayPal (125) results; a null data Intent leads
	 * to nothing at all, not even a dialog.
	 */
	public final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (data != null) {
			// Only the branch that has a Paytm response dismisses this dialog here; the other
			// branches leave it open for the server callbacks.
			if (!isFinishing) showProgressDialog()
			if (requestCode == ActivityRequestCode) {
				// A non-empty "response" extra carries the Paytm transaction result as JSON text.
				if (data.getStringExtra("response") != null && data.getStringExtra("response")?.length != 0) {
					val payload = data.getStringExtra("response")

					try {
						val jsonObject = JSONObject(payload)
						// optString yields "" for a missing STATUS. Only "TXN_SUCCESS" is mapped
						// to the completed code, so another value such as "TXN_FAILURE" is passed
						// on unchanged.
						txtPaymentStatus = jsonObject.optString("STATUS")
						if (txtPaymentStatus == "TXN_SUCCESS") {
							txtPaymentStatus = "$PAYMENT_COMPLETED"
							message = resources.getString(R.string.payment_done)
						}
					} catch (e: Exception) {
						// A parse failure keeps the previous txtPaymentStatus and still continues
						// to the server update below.
						e.printStackTrace()
					}

					// NewPaymentActivity forwards the whole raw payload as the status body, while
					// SubscriptionActivity sends only the status string.
					if (this is NewPaymentActivity) {
						updatePaymentStatus(payload, "");
					} else if (this is SubscriptionActivity) {
						updateSubscriptionStatus(txtPaymentStatus);
					}

					if (!isFinishing) dismissProgressDialog()
				} else if (data.getStringExtra("nativeSdkForMerchantMessage") != null && data.getStringExtra(
						"nativeSdkForMerchantMessage"
					)?.length != 0
				) {
					// A merchant message without a response is treated as a cancellation.
					txtPaymentStatus = "$PAYMENT_CANCELLED"
					message = resources.getString(R.string.payment_cancelled)
					if (this is NewPaymentActivity) updatePaymentStatus(txtPaymentStatus, "");
					else if (this is SubscriptionActivity) updateSubscriptionStatus(txtPaymentStatus);
				} else {
					// Neither extra is present, so the result is reported as waiting (10).
					txtPaymentStatus = "$WAITING"
					if (this is NewPaymentActivity) updatePaymentStatus(txtPaymentStatus, "");
					else if (this is SubscriptionActivity) updateSubscriptionStatus(txtPaymentStatus);
				}
			} else if (requestCode == 125) {
				// toString turns a missing Paypal_id into the text "null", which checkPaypalStatus
				// reads as no transaction.
				paypalTxn = data.getStringExtra("Paypal_id").toString()
				// The template also yields "null" when the status extra is absent; the value is
				// sent as orderStatus unchanged.
				txtPaymentStatus = "${data.getStringExtra("Paypal_Transaction_Status_Code")}"
				checkPaypalStatus()
			}
		}
	}

	/**
	 * Starts a server-side payment for productId with the chosen method; the reply goes to
	 * NewPaymentCallback. Unlike the status updates, it checks no network state first.
	 */
	fun createPayment() {
		val userId = sharedPreferenceUtil.getString("user_id", "")
		val params = WeakHashMap<String, String?>()
		params["userId"] = userId
		params["productId"] = productId
		params["paymentMethod"] = paymentMethod
		params["paymentGatewayId"] = "$paymentGatewayId"
		params["platformId"] = "1"
		showProgressDialog()
		val api = RetrofitClient.createApi()
		api.paymentCreate(sharedPreferenceUtil.getString("token", "").toString(), params).enqueue(NewPaymentCallback(this))
	}

	/**
	 * Asks the server for a Razorpay order for a recharge. The cast in the enqueue throws
	 * ClassCastException when a subclass other than NewPaymentActivity calls it.
	 */
	fun createRazorPayPayment() {
		val params = WeakHashMap<String, String?>()
		// Any currency symbol other than the rupee sign gives "USD"; for example a symbol of "$"
		// sends currency USD.
		val currencyCode =
			if (AppUtils.getCurrencySymbol(this) != "\u20b9") "USD" else "INR"
		val userId = sharedPreferenceUtil.getString("user_id", "")
		params["userId"] = userId
		params["productId"] = productId
		params["paymentMethod"] = paymentMethod
		params["platformId"] = "1"
		params["currency"] = currencyCode
		showProgressDialog()
		val api = RetrofitClient.createApi()
		api.razorPayPaymentCreate(
			sharedPreferenceUtil.getString("token", "").toString(),
			sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
			params
		)
			.enqueue(PaymentCreateCallback(this as NewPaymentActivity))
	}

	/**
	 * Reached from both Razorpay callbacks for recharges. It logs analytics first from the
	 * txtPaymentStatus already set, then posts the server orderId with Razorpay's payment id,
	 * order id and signature.
	 */
	fun updateRazorPayPaymentStatus(paymentId: String, orderId: String, signature: String) {
		if (NetworkState.isNetworkAvailable(this)) {
			trackPaymentResult()
			val params = WeakHashMap<String, Any?>()

			params["orderId"] = this.orderId
			params["razorpay_payment_id"] = paymentId
			params["razorpay_order_id"] = orderId
			params["razorpay_signature"] = signature
			val api = RetrofitClient.createApi()
			api.razorPayPaymentStatusUpdate(
				sharedPreferenceUtil.getString("token", "").toString(),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
				params
			)
				.enqueue(NewPaymentRechargeCallback(this, paymentId, orderId, signature))
		} else {
			AppDialogs.showNoInternetDialog(this)
		}
	}

	/**
	 * Entry point used by the PayU handlers for "ServicesPayment".
	 */
	fun createOrder(paymentStatus: String?, message: String) {
		if (purchaseType == 1) createKundliOrder(paymentStatus, message)
		else createPujaOrder(paymentStatus, message);
	}

	/**
	 * Records a puja order together with the transaction id and payment status. Without a network
	 * it does nothing and shows no dialog. tax comes from the field and is not worked out from the
	 * fixed 18 percent.
	 */
	fun createPujaOrder(paymentStatus: String?, message: String) {
		if (NetworkState.isNetworkAvailable(this)) {
			val userId = sharedPreferenceUtil.getString("user_id", "")
			val taxPercentage = 18
			val producTypeIdPuja = 2
			val params = WeakHashMap<String, Any?>()
			params["userId"] = userId
			params["amount"] = pujaPrice
			params["taxPercentage"] = taxPercentage
			params["tax"] = tax
			// For example, pujaPrice 500.0 and tax 90.0 give amountAfterTax 590.0 after rounding
			// to two decimals.
			params["amountAfterTax"] = AppUtils.roundTwoDecimals(pujaPrice + tax)
			params["producTypeId"] = producTypeIdPuja
			params["paymentGatewayId"] = paymentGatewayId
			params["transactionId"] = txnId
			params["paymentStatus"] = paymentStatus
			params["pujaId"] = pujaId
			params["pujaName"] = pujaName
			params["notes"] = notes
			val api = RetrofitClient.createApi()

			api.pujaHealingOrderCreate(
				sharedPreferenceUtil.getString("token", ""),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
				params
			).enqueue(PujaOrderCallback(this, paymentStatus, message))
		}

	}

	/**
	 * Razorpay counterpart of createOrder, splitting on purchaseType the same way.
	 */
	fun createRazorPayOrder() {
		if (purchaseType == 1) createKundliRazorPayOrder()
		else createPujaRazorPayOrder();

	}

	/**
	 * Creates the server order before Razorpay opens, so unlike createPujaOrder it sends no
	 * transaction id or status, and it passes currencyCode as a separate argument.
	 */
	fun createPujaRazorPayOrder() {
		if (NetworkState.isNetworkAvailable(this)) {
			showProgressDialog()
			val currencyCode =
				if (AppUtils.getCurrencySymbol(this) != "\u20b9") "USD" else "INR"
			val userId = sharedPreferenceUtil.getString("user_id", "")
			val taxPercentage = 18
			val producTypeIdPuja = 2
			val params = WeakHashMap<String, Any?>()
			params["userId"] = userId
			params["amount"] = pujaPrice
			params["taxPercentage"] = taxPercentage
			params["tax"] = tax
			params["amountAfterTax"] = AppUtils.roundTwoDecimals(pujaPrice + tax)
			params["producTypeId"] = producTypeIdPuja
			params["pujaId"] = pujaId
			params["pujaName"] = pujaName
			params["notes"] = notes
			val api = RetrofitClient.createApi()
			api.pujaHealingRazorPayOrderCreate(
				sharedPreferenceUtil.getString("token", ""),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
				params, currencyCode
			)
				.enqueue(PujaRazorPayOrderCallback(this))
		}
	}

	/**
	 * Sends Razorpay's ids for a puja order; the error callback calls it too, with empty strings
	 * for missing data.
	 */
	fun updatePujaRazorPayOrder(razorpayPaymentId: String, razorpayOrderId: String, signature: String) {
		if (NetworkState.isNetworkAvailable(this)) {
			val params = WeakHashMap<String, Any?>()
			params["orderId"] = orderId
			params["razorpay_payment_id"] = razorpayPaymentId
			params["razorpay_order_id"] = razorpayOrderId
			params["razorpay_signature"] = signature
			val api = RetrofitClient.createApi()
			api.pujaHealingRazorPayOrderUpdate(
				sharedPreferenceUtil.getString("token", "").toString(),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(), params
			)
				.enqueue(PaymentOrderCallback(this, razorpayPaymentId, razorpayOrderId, signature))
		} else {
			AppDialogs.showNoInternetDialog(this)
		}
	}

	/**
	 * Same as createPujaOrder but priced from kundliPrice and carrying the birth details; it also
	 * returns silently when offline.
	 */
	fun createKundliOrder(paymentStatus: String?, message: String) {
		if (NetworkState.isNetworkAvailable(this)) {
			val userId = sharedPreferenceUtil.getString("user_id", "")
			val taxPercentage = 18
			val producTypeIdPuja = 2
			val params = WeakHashMap<String, Any?>()
			params["userId"] = userId
			params["amount"] = kundliPrice
			params["taxPercentage"] = taxPercentage
			params["tax"] = tax
			params["transactionId"] = txnId
			params["paymentStatus"] = paymentStatus
			params["amountAfterTax"] = AppUtils.roundTwoDecimals(kundliPrice + tax)
			params["producTypeId"] = producTypeIdPuja
			params["paymentGatewayId"] = paymentGatewayId
			params["userName"] = userName
			params["gender"] = genderCode
			params["notes"] = notes
			params["dob"] = dob
			params["birthTime"] = birthTime
			params["birthPlace"] = birthPlace
			val api = RetrofitClient.createApi()
			api.kundliOrderCreate(
				sharedPreferenceUtil.getString("token", ""),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
				params
			)
				.enqueue(KundliOrderCallback(this, paymentStatus, message))
		}
	}

	/**
	 * Server order creation for a kundli purchase ahead of Razorpay checkout, with the same
	 * currency rule as the puja version.
	 */
	fun createKundliRazorPayOrder() {
		if (NetworkState.isNetworkAvailable(this)) {
			showProgressDialog()
			val currencyCode =
				if (AppUtils.getCurrencySymbol(this) != "\u20b9") "USD" else "INR"
			val userId = sharedPreferenceUtil.getString("user_id", "")
			val taxPercentage = 18
			val producTypeIdPuja = 2
			val params = WeakHashMap<String, Any?>()
			params["userId"] = userId
			params["amount"] = kundliPrice
			params["taxPercentage"] = taxPercentage
			params["tax"] = tax
			params["amountAfterTax"] = AppUtils.roundTwoDecimals(kundliPrice + tax)
			params["producTypeId"] = producTypeIdPuja
			params["userName"] = userName
			params["gender"] = genderCode
			params["notes"] = notes
			params["dob"] = dob
			params["birthTime"] = birthTime
			params["birthPlace"] = birthPlace
			val api = RetrofitClient.createApi()
			api.kundliRazorPayOrderCreate(
				sharedPreferenceUtil.getString("token", ""),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
				params, currencyCode
			)
				.enqueue(KundliRazorPayOrderCallback(this))
		}
	}

	/**
	 * Sends Razorpay's ids for a kundli order, after both successful and failed checkouts.
	 */
	fun updateKundliRazorPayOrder(razorpayPaymentId: String, razorpayOrderId: String, signature: String) {
		if (NetworkState.isNetworkAvailable(this)) {
			val params = WeakHashMap<String, Any?>()
			params["orderId"] = orderId
			params["razorpay_payment_id"] = razorpayPaymentId
			params["razorpay_order_id"] = razorpayOrderId
			params["razorpay_signature"] = signature
			val api = RetrofitClient.createApi()
			api.kundliRazorPayOrderUpdate(
				sharedPreferenceUtil.getString("token", "").toString(),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(), params
			)
				.enqueue(RazorpayPaymentCallback(this, razorpayPaymentId, razorpayOrderId, signature))
		} else {
			AppDialogs.showNoInternetDialog(this)
		}

	}

	/**
	 * Reports a Razorpay subscription result, keyed by the server orderId, to the premium-plan
	 * endpoint.
	 */
	fun updatePremiumPlanStatus(paymentId: String, orderId: String, signature: String) {
		if (NetworkState.isNetworkAvailable(this)) {
			val params = WeakHashMap<String, Any?>()
			params["orderId"] = this.orderId
			params["razorpay_payment_id"] = paymentId
			params["razorpay_order_id"] = orderId
			params["razorpay_signature"] = signature
			val api = RetrofitClient.createApi()
			api.razorPaypremiumPlanStatus(
				sharedPreferenceUtil.getString("token", "").toString(),
				sharedPreferenceUtil.getString("user_uuid_api", "").toString(), params
			)
				.enqueue(NewPaymentSubscriptionCallback(this))
		} else {
			AppDialogs.showNoInternetDialog(this)
		}
	}

	/**
	 * Starts a Razorpay subscription, sending productId as the premiumPlanId.
	 */
	fun subscribeRazorPayPremiumPlan() {

		val params = WeakHashMap<String, String?>()
		val currencyCode =
			if (AppUtils.getCurrencySymbol(this) != "\u20b9") "USD" else "INR"
		val userId = sharedPreferenceUtil.getString("user_id", "")
		params["userId"] = userId
		params["premiumPlanId"] = productId
		params["paymentGatewayId"] = paymentGatewayId.toString()
		params["currency"] = currencyCode
		showProgressDialog()
		val api = RetrofitClient.createApi()
		api.razorPaySubscribePremiumPlan(
			sharedPreferenceUtil.getString("token", "").toString(),
			sharedPreferenceUtil.getString("user_uuid_api", "").toString(), params
		)
			.enqueue(SubscriptionCallback(this))

	}

	/**
	 * Marks the server order in orderId as cancelled; used when Razorpay reports
	 * "payment_cancelled" and when a PayU recharge is cancelled.
	 */
	fun cancelPaymentStatus() {
		if (NetworkState.isNetworkAvailable(this)) {
			val api = RetrofitClient.createApi()
			api.paymentStatusCancel(sharedPreferenceUtil.getString("token", "").toString(), orderId)
				.enqueue(PaymentCancelCallback(this))
		} else {
			AppDialogs.showNoInternetDialog(this)
		}
	}

	/**
	 * Starts a subscription for the non-Razorpay gateways, using the current paymentMethod and
	 * paymentGatewayId.
	 */
	fun subscribePremiumPlan() {
		val params = WeakHashMap<String, String?>()
		val userId = sharedPreferenceUtil.getString("user_id", "")
		params["userId"] = userId
		params["premiumPlanId"] = productId
		params["paymentMethod"] = paymentMethod
		params["paymentGatewayId"] = paymentGatewayId.toString()
		showProgressDialog()

		val api = RetrofitClient.createApi()
		api.subscribePremiumPlan(sharedPreferenceUtil.getString("token", "").toString(), params)
			.enqueue(SubscriptionPurchaseCallback(this))
	}

	/**
	 * Call before initiatePayment so initUiSdk restricts PayU to cards. Nothing in this class
	 * resets INT_PAYMENT, so card mode stays on for later sessions in the same activity.
	 */
	fun selectPayuCardMode() {
		INT_PAYMENT = "CREDIT_DEBIT_CARD"
		paymentMethod = "PAYU"
		paymentGatewayId = 2
	}

	/**
	 * Posts txnId and the given status; the Paytm result and the PayU handlers use it for
	 * subscriptions.
	 */
	fun updateSubscriptionStatus(status: String?) {
		if (NetworkState.isNetworkAvailable(this)) {
			val params = WeakHashMap<String, String?>()
			params["transactionId"] = txnId
			params["status"] = status
			val api = RetrofitClient.createApi()
			api.premiumPlanStatus(sharedPreferenceUtil.getString("token", "").toString(), params)
				.enqueue(NewPaymentSubscriptionCallback(this))
		} else {
			AppDialogs.showNoInternetDialog(this)
		}
	}

	/**
	 * status reaches only the callback, not the request body. An empty payload or "{}" sends
	 * {"hash": hash} instead, and that path skips trackPaymentResult.
	 */
	fun updatePaymentStatus(payload: String?, status: String) {
		if (NetworkState.isNetworkAvailable(this)) {
			val api = RetrofitClient.createApi()
			val call = if (payload == "" || payload == "{}") {
				val jsonObject = JSONObject()
				jsonObject.put("hash", hash)
				val hashJson = JsonParser.parseString(jsonObject.toString()).asJsonObject
				api.paymentStatusUpdate(sharedPreferenceUtil.getString("token", "").toString(), orderId, hashJson)
			} else {
				// Falls back to a body holding only the hash when the payload is not a JSON object
				val payloadJson: JsonObject? = try {
					// The org.json check runs first so that only text that is a JSON object is
					// handed to Gson's asJsonObject.
					val isJsonObject = try {
						JSONObject(payload)
						true
					} catch (e: JSONException) {
						false
					}
					if (isJsonObject) {
						JsonParser.parseString(payload).asJsonObject
					} else {
						val jsonObject = JSONObject()
						jsonObject.put("hash", hash)
						JsonParser.parseString(jsonObject.toString()).asJsonObject
					}
				} catch (e: Exception) {
					val jsonObject = JSONObject()
					jsonObject.put("hash", hash)
					JsonParser.parseString(jsonObject.toString()).asJsonObject
					null
				}
				// Logging runs only on this branch, so the empty-payload path records no analytics
				// here.
				trackPaymentResult()
				api.paymentStatusUpdate(sharedPreferenceUtil.getString("token", "").toString(), orderId, payloadJson)
			}
			call.enqueue(PaymentStatusUpdateCallback(this, payload, status))
		} else {
			AppDialogs.showNoInternetDialog(this)
		}
	}

	/**
	 * A completed status logs a purchase to three sinks, but only when recharge and taxAmt are
	 * both non-empty; the topic subscription happens on every completion. The currency is always
	 * logged as "INR".
	 */
	fun trackPaymentResult() {
		val b = txtPaymentStatus == "$PAYMENT_COMPLETED"
		if (b) {
			if ("" != recharge && "" != taxAmt) {
				var bundle = Bundle()
				bundle.putString("fb_content", productName)
				bundle.putString("fb_currency", "INR")
				bundle.putDouble("value", recharge.toDouble())
				bundle.putDouble("tax", taxAmt.toDouble())
				bundle.putString("transaction_id", txnId)
				bundle.putString("payment_type", paymentMethod)
				app.logPurchase(BigDecimal(recharge), bundle)

				bundle = Bundle()
				bundle.putString("item_name", productName)
				bundle.putString("currency", "INR")
				bundle.putDouble("value", recharge.toDouble())
				bundle.putDouble("tax", taxAmt.toDouble())
				bundle.putString("transaction_id", txnId)
				bundle.putString("payment_type", paymentMethod)
				app.logFirebaseEvent(bundle, "purchase")

				val params = HashMap<String, Any?>()
				params["productName"] = productName
				params["value"] = recharge.toDouble()
				params["tax"] = taxAmt.toDouble()
				params["transaction_id"] = txnId
				params["payment_type"] = paymentMethod.toString()
				app.logRevenueEvent("recharge", recharge.toDouble(), params)
			}
			AppUtils.subscribeToTopic("SuccessfulPayment")
		} else {
			val userId = sharedPreferenceUtil.getString("user_id", "").toString()
			val bundle = Bundle()
			bundle.putString("payment_type", paymentMethod)
			bundle.putString("user_id", userId)
			// Only the exact cancelled code gives payment_cancel; for example "30" is logged as
			// payment_cancel, while "10" or "40" is logged as payment_decline.
			val event = if (txtPaymentStatus == "$PAYMENT_CANCELLED") "payment_cancel" else "payment_decline"
			app.logAnalyticsEvent(bundle, event)
			app.logFirebaseEvent(bundle, event)
			val eventJson = JSONObject()
			eventJson.put("payment_type", paymentMethod)
			eventJson.put("user_id", userId)
			com.singular.sdk.Singular.eventJSON(event, eventJson)
		}
	}

	/**
	 * Prepares a PayU session. The local orderId shadows the Int field, which stays unchanged, and
	 * txnToken is cleared.
	 */
	fun initiatePayment() {
		paymentGatewayId = 2
		val currentTime = System.currentTimeMillis().toString()
		// The last ten digits of the millisecond clock: for example "1234567890123" gives
		// "ORD4567890123".
		val orderId = "ORD" + currentTime.substring(currentTime.length - 10, currentTime.length)
		txnId = orderId
		txnToken = ""
		initUiSdk()

	}

	/**
	 * The PayPal result returns to onActivityResult under request code 125.
	 */
	fun openPaypalPayment() {
		val `in` = Intent(this, PaypalPaymentActivity::class.java)
		`in`.putExtra("amt", recharge)
		`in`.putExtra("tax", taxAmt)
		`in`.putExtra("productId", productId)
		`in`.putExtra("productName", productName)


		startActivityForResult(`in`, 125)
	}

	/**
	 * Sends the PayPal result to the server only when a transaction id came back; otherwise it
	 * just dismisses the dialog.
	 */
	fun checkPaypalStatus() {
		if (NetworkState.isNetworkAvailable(this)) {
			if (paypalTxn != "null") {
				trackPaymentResult()
				val params = WeakHashMap<String, String?>()
				params["orderStatus"] = txtPaymentStatus
				params["productId"] = productId
				params["transactionId"] = paypalTxn
				params["userId"] = sharedPreferenceUtil.getString("user_id", "")
				params["paymentMethod"] = paymentMethod
				params["paymentGatewayId"] = paymentGatewayId.toString()
				val api = RetrofitClient.createApi()
				api.paypalPaymentCreate(sharedPreferenceUtil.getString("token", ""), params)
					.enqueue(RechargeCallback(this))
			} else {
				if (!isFinishing) dismissProgressDialog()
			}
		} else {
			AppDialogs.showNoInternetDialog(this)
		}
	}

	/**
	 * The completed status is set first so that trackPaymentResult, run inside
	 * updateRazorPayPaymentStatus, logs a purchase. toString turns null PaymentData fields into
	 * the text "null".
	 */
	override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
		txtPaymentStatus = "$PAYMENT_COMPLETED"
		message = resources.getString(R.string.payment_done)
		when (intentType) {

			"Subscription" -> {
				updatePremiumPlanStatus(paymentData?.paymentId.toString(), paymentData?.orderId.toString(), paymentData?.signature.toString())
			}

			"ServicesPayment" -> {
				val razorpayPaymentId = paymentData?.paymentId.toString()
				val razorpayOrderId = paymentData?.orderId.toString()
				val signature = paymentData?.signature.toString()
				if(purchaseType ==1){
					//this is kundli
					updateKundliRazorPayOrder(razorpayPaymentId, razorpayOrderId, signature)
				}else {
					updatePujaRazorPayOrder(razorpayPaymentId, razorpayOrderId, signature)
				}

			}

			"Recharge" -> {
				updateRazorPayPaymentStatus(paymentData?.paymentId.toString(), paymentData?.orderId.toString(), paymentData?.signature.toString())
			}
		}
	}

	/**
	 * Razorpay failure path; it passes empty strings for missing ids and leaves txtPaymentStatus
	 * as it was.
	 */
	override fun onPaymentError(errorCode: Int, errorMessage: String?, paymentData: PaymentData?) {

		when (intentType) {
			"Subscription" -> {
				updatePremiumPlanStatus(paymentData?.paymentId ?: "", paymentData?.orderId ?: "", paymentData?.signature ?: "")
			}

			"ServicesPayment" -> {
				val razorpayPaymentId = paymentData?.paymentId ?: ""
				val razorpayOrderId = paymentData?.orderId ?: ""
				val signature = paymentData?.signature ?: ""
				if(purchaseType ==1){
					//this is kundli
					updateKundliRazorPayOrder(razorpayPaymentId, razorpayOrderId, signature)
				}else {
					updatePujaRazorPayOrder(razorpayPaymentId, razorpayOrderId, signature)
				}
			}

			"Recharge" -> {
				try {
					// Razorpay places an error JSON under "error"; when that parses as an object,
					// its "reason" chooses between cancelling and updating the status.
					val orderCartJson = paymentData?.data?.getString("error")
					val isJsonObject = try {
						JSONObject(orderCartJson.toString())
						true
					} catch (e: JSONException) {
						false
					}
					val js: JsonObject
					if (isJsonObject) {
						js = JsonParser.parseString(paymentData?.data?.getString("error").toString()).asJsonObject

					} else {
						// This object has no "reason", so the asString below throws, and the catch
						// falls back to the status update.
						val jsonObject = JSONObject()
						jsonObject.put("hash", hash)
						js = JsonParser.parseString(jsonObject.toString()).asJsonObject
					}
					// For example, an error with reason "payment_cancelled" calls
					// cancelPaymentStatus, while any other reason sends the ids to
					// updateRazorPayPaymentStatus.
					if (js["reason"].asString == "payment_cancelled") {
						cancelPaymentStatus()
					} else {
						val razorpayPaymentId = paymentData?.paymentId ?: ""
						val razorpayOrderId = paymentData?.orderId ?: ""
						val signature = paymentData?.signature ?: ""
						updateRazorPayPaymentStatus(razorpayPaymentId, razorpayOrderId, signature)
					}

				} catch (e: Exception) {
					// Any failure while reading the error still reports the result to the server.
					val razorpayPaymentId = paymentData?.paymentId ?: ""
					val razorpayOrderId = paymentData?.orderId ?: ""
					val signature = paymentData?.signature ?: ""
					updateRazorPayPaymentStatus(razorpayPaymentId, razorpayOrderId, signature)
				}
			}

		}
	}

	/**
	 * The parameter shadows the Int field purchaseType. "puja" adds the puja ids, and any other
	 * value is logged with kundliPrice; the event name becomes, for example, "puja_purchased".
	 */
	fun trackPurchase(purchaseType: String) {
		val userId = sharedPreferenceUtil.getString("user_id", "")
		val bundle = Bundle()
		bundle.putString("user_id", userId)
		if (purchaseType == "puja") {
			bundle.putString("content_id", "$pujaId")
			bundle.putString("content_type", pujaName)
		}
		bundle.putString("value", totalAmount)

		app.logAnalyticsEvent(bundle, "${purchaseType}_purchased")
		app.logFirebaseEvent(bundle, "${purchaseType}_purchased")
		val params = HashMap<String, Any?>()
		params["user_id"] = userId
		params["transaction_id"] = orderId

		when (purchaseType) {
			"puja" -> {
				params["content_id"] = "$pujaId"
				params["content_type"] = pujaName
				params["value"] = pujaPrice
				params["tax"] = taxAmt.toDouble()
				app.logRevenueEvent("${purchaseType}_purchased", pujaPrice, params)
			}

			else -> {
				///kundli
				params["value"] = kundliPrice
				params["tax"] = taxAmt.toDouble()
				app.logRevenueEvent("${purchaseType}_purchased", kundliPrice, params)
			}

		}

	}

	/**
	 * Requires razorPayOrderId and totalAmount to be set. Any exception, including a non-numeric
	 * totalAmount, ends in a Toast, and the checkout result comes back to this activity's Razorpay
	 * listener methods.
	 */
	fun openRazorpayCheckout(activity: NewPaymentBaseActivity) {
		val checkout = Checkout()
		checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")

		try {
			val options = JSONObject()
			options.put("name", sharedPreferenceUtil.getString("user_name", ""))
			options.put("description", intentType)
			options.put("image", sharedPreferenceUtil.getString("user_image", ""))
			val currencyCode =
				if (AppUtils.getCurrencySymbol(this) != "\u20b9") "USD" else "INR"
			options.put("currency", currencyCode)
			// Converted to the smallest currency unit: for example "499.5" becomes "49950.0".
			options.put("amount", (totalAmount.toDouble() * 100).toString())
			options.put("order_id", razorPayOrderId)
			options.put("send_sms_hash", true)
			// A fixed fallback email is used when no email is stored.
			val email = if (sharedPreferenceUtil.getString(
					"user_email", ""
				) != ""
			) sharedPreferenceUtil.getString(
				"user_email", ""
			) else "user@gmail.com"
			val prefill = JSONObject()
			prefill.put("email", email)
			prefill.put("contact", sharedPreferenceUtil.getString("mobileNumber", ""))
			options.put("prefill", prefill)
			// Retries are turned off in the checkout options.
			val retryObj = JSONObject()
			retryObj.put("enabled", false)
			options.put("retry", retryObj)
			checkout.open(activity, options)
		} catch (e: Exception) {
			Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
			e.printStackTrace()
		}
	}

	/**
	 * Calls made within 1000 ms of the last accepted one are dropped. It sets the PayU
	 * credentials, precomputes two command hashes, builds the params and config, and opens
	 * CheckoutPro with a listener that forwards to the companion handlers.
	 */
	fun initUiSdk() {
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
			return
		}
		mLastClickTime = SystemClock.elapsedRealtime()
		val userName = sharedPreferenceUtil.getString("user_name", "")
		val mobile = sharedPreferenceUtil.getString("mobileNumber", "").toString()

		merchantKey = "YOUR_PAYU_MERCHANT_KEY"
		payuSaltKey = "YOUR_PAYU_SALT"
		userCredentials = "YOUR_PAYU_MERCHANT_KEY:merchant@payments.example"
		// Each command hash covers the pipe-joined key, command name and variable, salted with
		// payuSaltKey; hashes needed later are requested at run time through generateHash.
		val paramsData = "$merchantKey|vas_for_mobile_sdk|default|"

		val vas_for_mobile_sdk = PayuHashGenerator.generateHash(paramsData, payuSaltKey, null)

		val pPHash = "$merchantKey|payment_related_details_for_mobile_sdk|$userCredentials|"
		val payment_relatedDetails_for_mobile_sdk = PayuHashGenerator.generateHash(pPHash, payuSaltKey, null)

		val additionalParams = hashMapOf<String, Any?>(
			"vas_for_mobile_sdk" to vas_for_mobile_sdk,
			"payment_related_details_for_mobile_sdk" to payment_relatedDetails_for_mobile_sdk,
		)

		val payUPaymentParams = PayUPaymentParams.Builder()
			.setAmount(totalAmount)
			.setIsProduction(true)
			.setKey(merchantKey)
			.setProductInfo("product_info")
			.setPhone(mobile)
			.setTransactionId(txnId)
			.setFirstName(userName)
			.setEmail("merchant@payments.example")
			.setSurl("https://cbjs.payu.in/sdk/failure.php")
			.setFurl("https://cbjs.payu.in/sdk/success.php")
			.setUserCredential(userCredentials)
			.setAdditionalParams(additionalParams)
			.build()

		val payUCheckoutProConfig = PayUCheckoutProConfig()
		// The default mode puts three UPI apps first, while card mode enforces a list holding only
		// the CARD payment type.
		if (INT_PAYMENT != "CREDIT_DEBIT_CARD") {
			val payUPaymentModes = ArrayList<PaymentMode>()
			payUPaymentModes.add(PaymentMode(PaymentType.UPI, "Google Pay"))
			payUPaymentModes.add(PaymentMode(PaymentType.UPI, "PhonePe"))
			payUPaymentModes.add(PaymentMode(PaymentType.UPI, "PAYTM"))

			payUCheckoutProConfig.paymentModesOrder = payUPaymentModes
		} else {
			val paymentType = "payment_type"
			val card = "CARD"
			val payUPaymentOption = ArrayList<HashMap<String, String>>()
			val paymentOption: HashMap<String, String> = HashMap()
			paymentOption[paymentType] = card
			payUPaymentOption.add(paymentOption)

			payUCheckoutProConfig.enforcePaymentList = payUPaymentOption
		}
		payUCheckoutProConfig.showCbToolbar = false
		payUCheckoutProConfig.autoSelectOtp = true
		payUCheckoutProConfig.autoApprove = true
		payUCheckoutProConfig.surePayCount = 3
		payUCheckoutProConfig.showExitConfirmationOnPaymentScreen = true
		payUCheckoutProConfig.showExitConfirmationOnCheckoutScreen = true

		payUCheckoutProConfig.merchantName = "Stellar Readings"
		payUCheckoutProConfig.merchantLogo = R.drawable.syrevo_launcher

		payUCheckoutProConfig.waitingTime = 3000
		payUCheckoutProConfig.merchantResponseTimeout = 3000

		PayUCheckoutPro.open(this, payUPaymentParams, payUCheckoutProConfig, object : PayUCheckoutProListener {
			override fun onPaymentSuccess(response: Any) {
				handlePaymentSuccess(this@NewPaymentBaseActivity, response)
			}

			override fun onPaymentFailure(response: Any) {
				handlePaymentFailure(this@NewPaymentBaseActivity, response)
			}

			override fun onPaymentCancel(isTxnInitiated: Boolean) {
				handlePaymentCancel(this@NewPaymentBaseActivity)
			}

			override fun onError(errorResponse: ErrorResponse) {

				val errorText = errorResponse.getErrorMessage()
				// A null or empty SDK message is replaced with the app's generic error text.
				val errorMessage = if (errorText != null && errorText.isNotEmpty()) {
					errorText
				} else {
					resources.getString(R.string.some_error_occurred)
				}
				handlePaymentError(this@NewPaymentBaseActivity, errorMessage)


			}

			override fun setWebViewProperties(webView: WebView?, o: Any?) {

			}

			// PayU calls this for each hash it needs. Without both hashString and hashName, or
			// when the result is empty, the listener is never called back.
			override fun generateHash(valueMap: HashMap<Any, Any?>, hashGenerationListener: PayUHashGenerationListener) {
				if (valueMap.containsKey("hashString") && valueMap.containsKey("hashName")) {
					val hashData = valueMap["hashString"] as String?
					val hashName = valueMap["hashName"] as String?
					var postSalt = getPayuSaltKey(this@NewPaymentBaseActivity)
					if (valueMap.containsKey("postSalt")) {
						// The extra salt is appended to the base salt; for example salt "S" with
						// postSalt "P" hashes with "SP".
						postSalt += valueMap["postSalt"]
					}


					val paramMap = HashMap<String, String?>()
					// Only lookup_api_hash passes the merchant key as the third argument to the
					// generator.
					if (hashName.equals("lookup_api_hash", true)) {
						val merchantKeyValue = getMerchantKey(this@NewPaymentBaseActivity)

						// Each generated hash overwrites the field, so updatePaymentStatus later
						// sends the most recent one.
						hash = PayuHashGenerator.generateHash(hashData.toString(), postSalt, merchantKeyValue)

					} else {
						hash = PayuHashGenerator.generateHash(hashData.toString(), postSalt, null)
					}

					if (!TextUtils.isEmpty(hash)) {

						paramMap[hashName.toString()] = hash
						hashGenerationListener.onHashGenerated(paramMap)
					}
				}
			}

		})

	}

	/**
	 * Needs txnId, txnToken and totalAmount set beforehand. App invoke is disabled, and the result
	 * comes back through onActivityResult under ActivityRequestCode as well as PaytmCallback.
	 */
	fun startPaytmPayment() {
		val callbackURL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=$txnId"
		val order = com.paytm.pgsdk.PaytmOrder(
			txnId, txnToken, totalAmount, callbackURL
		)
		paytmOrder = order
		val c = com.paytm.pgsdk.TransactionManager(order, PaytmCallback(this))
		c.setAppInvokeEnabled(false)
		c.startTransaction(this, ActivityRequestCode)
	}

	companion object {
		const val DEFAULT_CODE = 0

		@JvmStatic
		fun handlePaymentSuccess(noBaseActivity: NewPaymentBaseActivity, response: Any?) {
			var resp = response as java.util.HashMap<*, *>
			noBaseActivity.txtPaymentStatus = "${noBaseActivity.paymentCompletedCode}"
			noBaseActivity.message = noBaseActivity.resources.getString(R.string.payment_done)
			when (noBaseActivity.intentType) {

				"Subscription" -> {
					noBaseActivity.updateSubscriptionStatus(noBaseActivity.txtPaymentStatus);
				}

				"ServicesPayment" -> {
					noBaseActivity.createOrder(noBaseActivity.txtPaymentStatus, noBaseActivity.message);
				}

				"Recharge" -> {
					noBaseActivity.updatePaymentStatus(resp["payuResponse"].toString(), noBaseActivity.message);
				}

				else -> {
					noBaseActivity.showMessage(noBaseActivity.message)

					noBaseActivity.dismissProgressDialog()
				}
			}
		}

		@JvmStatic
		fun handlePaymentFailure(noBaseActivity: NewPaymentBaseActivity, response: Any?) {
			var resp = response as java.util.HashMap<*, *>
			noBaseActivity.txtPaymentStatus = "${noBaseActivity.WAITING}"
			when (noBaseActivity.intentType) {

				"Subscription" -> {
					noBaseActivity.updateSubscriptionStatus(noBaseActivity.txtPaymentStatus)
				}

				"ServicesPayment" -> {
					noBaseActivity.createOrder(noBaseActivity.txtPaymentStatus, "")
				}

				"Recharge" -> {
					noBaseActivity.updatePaymentStatus(resp["payuResponse"].toString(), "")
				}

				else -> {
					noBaseActivity.showMessage(noBaseActivity.message)
					noBaseActivity.dismissProgressDialog()
				}
			}
		}

		@JvmStatic
		fun handlePaymentError(noBaseActivity: NewPaymentBaseActivity, errorMessage: String) {
			noBaseActivity.txtPaymentStatus = "${noBaseActivity.WAITING}"
			when (noBaseActivity.intentType) {

				"Subscription" -> {
					noBaseActivity.updateSubscriptionStatus(noBaseActivity.txtPaymentStatus)
				}

				"ServicesPayment" -> {
					noBaseActivity.createOrder(noBaseActivity.txtPaymentStatus, "")
				}

				"Recharge" -> {
					noBaseActivity.updatePaymentStatus("", "")
				}

				else -> {
					noBaseActivity.showMessage(errorMessage)
					noBaseActivity.dismissProgressDialog()
				}
			}
		}

		@JvmStatic
		fun handlePaymentCancel(noBaseActivity: NewPaymentBaseActivity) {
			noBaseActivity.txtPaymentStatus = "${noBaseActivity.paymentCancelledCode}"
			noBaseActivity.message = noBaseActivity.resources.getString(R.string.payment_cancelled)
			when (noBaseActivity.intentType) {

				"Subscription" -> {
					noBaseActivity.updateSubscriptionStatus(noBaseActivity.txtPaymentStatus)
				}

				"ServicesPayment" -> {
					noBaseActivity.createOrder(noBaseActivity.txtPaymentStatus, noBaseActivity.message)
				}

				"Recharge" -> {
					noBaseActivity.cancelPaymentStatus()
				}

				else -> {
					noBaseActivity.showMessage(noBaseActivity.message)
					noBaseActivity.dismissProgressDialog()
				}
			}


		}

		@JvmStatic
		fun getPayuSaltKey(noBaseActivity: NewPaymentBaseActivity): String {
			return noBaseActivity.payuSaltKey
		}

		@JvmStatic
		fun getMerchantKey(noBaseActivity: NewPaymentBaseActivity): String {
			return noBaseActivity.merchantKey
		}

		@JvmStatic
		fun logSubscriptionPurchased(noBaseActivity: NewPaymentBaseActivity) {
			val preferenceHelper = noBaseActivity.sharedPreferenceUtil
			val userId = preferenceHelper.getString("user_id", "")
			val bundle = Bundle()
			bundle.putString("user_id", userId)
			bundle.putString("content_id", noBaseActivity.productId)
			bundle.putString("content_type", noBaseActivity.productName)
			bundle.putString("value", noBaseActivity.totalAmount)
			noBaseActivity.app.logAnalyticsEvent(bundle, "subscription_purchased")
			noBaseActivity.app.logFirebaseEvent(bundle, "subscription_purchased")
			var params = java.util.HashMap<String, Any?>()
			params["user_id"] = userId
			params["content_id"] = noBaseActivity.productId
			params["value"] = noBaseActivity.recharge.toDouble()
			params["tax"] = noBaseActivity.taxAmt.toDouble()
			params["transaction_id"] = noBaseActivity.txnId
			params["content_type"] = noBaseActivity.productName
			noBaseActivity.app.logRevenueEvent("subscription_purchased", noBaseActivity.recharge.toDouble(), params)

		}
	}
}
