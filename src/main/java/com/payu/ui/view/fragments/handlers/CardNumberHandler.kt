/*
 * Connects the card number field of a payment form to a PaymentViewModel in both directions.
 * bindViews looks up the views and attaches formatting watchers. These report typed text back
 * through onInputChanged, which forwards it to the view model or, for the Bajaj field, validates
 * it in place. Focus changes on the regular field are forwarded too. observeViewModel then
 * subscribes to the view model's LiveData and turns each value into label text, border colour,
 * offer or error text, lock state and the issuer image. bindViews should run before
 * observeViewModel, because every view update is null-safe and does nothing on fields that are not
 * yet bound.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.view.InputFormatWatcher
import com.payu.ui.view.fragments.CardInputListener
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.BajajViewModel

/**
 * Handler for managing card number input logic and UI updates.
 * Handles input formatting, focus changes, card icon fetching, and error display.
 */
internal class CardNumberHandler(
    private val viewModel: PaymentViewModel
) : CardInputListener, View.OnFocusChangeListener {

    // View references, set in bindViews
    var cardNumberLabel: TextView? = null
    /**
     * Regular card field; its id R.id.et_add_card is what onInputChanged and focusAndShowKeyboard
     * test to tell it apart from the Bajaj field.
     */
    var cardNumberInput: MonitoringEditText? = null
    var bajajCardNumberInput: EditText? = null
    var cardNumberLayout: RelativeLayout? = null
    var issuerImage: ImageView? = null
    var offerText: TextView? = null
    var cameraImage: ImageView? = null
    /**
     * Payment option used for issuer image requests in loadCardSchemeImage; setEmiOption
     * overwrites it with each selected EMI option.
     */
    var paymentOption: PaymentOption? = null
    private var cardInputWatcher: InputFormatWatcher? =null
    private var bajajCardInputWatcher: InputFormatWatcher? =null

    // Formatting constants
    private val cardNumberGroupSize: Int = 5
    /**
     * Only the first character of this string is handed to the watchers, as their separator Char.
     */
    private val cardNumberSeparator: String = " "

    /**
     * Bind views from the layout.
     */
    fun bindViews(view: View, isBajaj: Boolean = false) {
        // Both inputs are looked up whatever isBajaj is; the flag only decides which input is
        // visible and whether the issuer image shows.
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        cardNumberInput = view.findViewById(R.id.et_add_card)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        offerText = view.findViewById(R.id.tvOfferText)
        cameraImage = view.findViewById(R.id.iv_camera_image)
        bajajCardNumberInput = view.findViewById(R.id.et_bajaj_card_no)
        // When isBajaj is false, visibility of all views is left as the layout sets it.
        if (isBajaj){
            bajajCardNumberInput?.visibility=View.VISIBLE
            cardNumberInput?.visibility= View.GONE
            issuerImage?.visibility = View.GONE
        }

        // Each watcher gets the same group size and separator, with this handler as its listener,
        // so text from either field arrives in onInputChanged tagged with that field's id.
        cardNumberInput?.let {
            cardInputWatcher = InputFormatWatcher(
                it,
                cardNumberGroupSize,
                cardNumberSeparator[0],
                this
            )
        }

        bajajCardNumberInput?.let {
            bajajCardInputWatcher = InputFormatWatcher(
                it,
                cardNumberGroupSize,
                cardNumberSeparator[0],
                this
            )
        }

        cardNumberInput?.addTextChangedListener(cardInputWatcher)
        bajajCardNumberInput?.addTextChangedListener(bajajCardInputWatcher)

        // Both fields request focus in turn, the Bajaj one last; under standard Android rules a
        // field that is GONE cannot take focus, so its request has no effect.
        focusAndShowKeyboard(cardNumberInput)
        focusAndShowKeyboard(bajajCardNumberInput)

        // Only the regular field reports focus changes to the view model; the Bajaj field gets no
        // focus listener here.
        cardNumberInput?.onFocusChangeListener = this
    }

    /**
     * Observe ViewModel LiveData.
     */
    fun observeViewModel(context: Context) {
        // context must be a LifecycleOwner or this cast throws ClassCastException; after the cast
        // Kotlin smart-casts context, which is why later observe calls pass it without one.
        viewModel.cardNumberLabelText.observe(context as LifecycleOwner) { value -> setCardNumberLabel(value) }
        viewModel.cardOfferText.observe(context) { value -> showOfferText(context, value) }
        viewModel.isEmiEligible.observe(context as LifecycleOwner) { value -> onEmiStateChanged(value) }
        viewModel.cardScheme.observe(context) { value ->
            loadCardSchemeImage(value)
        }
        viewModel.isCardNumberFocused.observe(context as LifecycleOwner){
            value->updateCardBorderFocus(context, value)
        }
        viewModel.cardFieldsDisabled.observe(context) { value -> setFieldsLocked(value) }
        viewModel.selectedEmiOption.observe(context) { value -> setEmiOption(value) }
        viewModel.cardNumberError.observe(context)
        { value -> showCardError(context, value) }
    }

    /**
     * Focus the field and show keyboard.
     */
    fun focusAndShowKeyboard(edittext: View?) {
        edittext?.requestFocus()
        // bindViews calls this before attaching the focus listener, so focus gained by
        // requestFocus would not reach the view model; this call reports it directly, and only for
        // the regular field.
        if (edittext!=null && edittext.id == R.id.et_add_card) {
            viewModel.onCardNumberFocusChanged(true)
        }
        edittext?.let { view -> ViewUtils.showSoftKeyboard(view) }
    }

    override fun onInputChanged(s: String, id: Int) {
        when (id) {
            R.id.et_add_card -> viewModel.onCardNumberChanged(s)
            R.id.et_bajaj_card_no -> {
                // This branch requires the handler's view model to be a BajajViewModel, otherwise
                // the cast throws.
                val v = viewModel as BajajViewModel
                // Any earlier offer text is cleared on every change to the Bajaj field.
                v.cardOfferText.value = null
                // Whitespace is stripped before validation, e.g. "1234 5678" is checked as
                // "12345678".
                val formatted = s.replace("\\s".toRegex(), "")
                v.isBajajCardValid = formatted.isNotEmpty() && Utils.isValidBajajcardNumber(formatted)    // Bajaj card should not be empty and valid
                // Re-evaluates the model's current inputValidationState so the updated
                // isBajajCardValid flag takes effect.
                v.refreshInputValidation(v.inputValidationState)
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        viewModel.onCardNumberFocusChanged(hasFocus)
    }

    /**
     * locked is the cardFieldsDisabled value: true disables the field and camera icon and dims
     * them to half opacity, false re-enables them at full opacity.
     */
    private fun setFieldsLocked(locked: Boolean) {
        cardNumberInput?.isEnabled = !locked
        cameraImage?.isEnabled = !locked
        val alpha: Float
        if (locked) {
            // Locking resets the border drawable, hides the offer line and empties the field;
            // setText fires the field's TextWatchers, so the watcher sees the cleared text too.
            cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            offerText?.visibility = View.GONE
            cardNumberInput?.setText(null)
            alpha = 0.5.toFloat()
        } else {
            alpha = 1.0.toFloat()
        }
        cardNumberInput?.alpha = alpha
        issuerImage?.alpha = alpha
        cardNumberLabel?.alpha = alpha
        cameraImage?.alpha = alpha
    }

    private fun setCardNumberLabel(value: String?) {
        cardNumberLabel?.text = value
    }

    /**
     * Only a true value acts; false leaves the border and the selected card type as they are.
     */
    fun onEmiStateChanged(eligible: Boolean) {
        if (eligible) {
            cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
             viewModel.updateSelectedCardType("EMI")
        }
    }

    /**
     * Focused uses the SDK config's primaryColor (null if apiLayer or its config is missing)
     * together with R.color.one_payu_colorPrimary; unfocused uses the ViewUtils default stroke.
     */
    fun updateCardBorderFocus(context: Context, isFocused: Boolean) {
        if (isFocused) {
            ViewUtils.updateStrokeColor(
                context,
                cardNumberLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
        } else {
            ViewUtils.updateStrokeColor(context, cardNumberLayout)
        }
    }

    /**
     * Shows the offer message below the card number field, or hides it when there is none.
     */
    private fun showOfferText(context: Context, offer: String?) {
        // offerText is shared with showCardError, so an offer replaces any error message and vice
        // versa; both null and empty hide the line.
        if (!offer.isNullOrEmpty()) {
            cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            offerText?.text = offer
            offerText?.visibility = View.VISIBLE
            offerText?.setTextColor(ContextCompat.getColor(context, R.color.payu_color_36b37e))
        } else {
            offerText?.visibility = View.GONE
        }
    }

    /**
     * Displays or clears an error message for the card number input field.
     * Updates the message text view and stroke color of the layout based on validation result.
     */
    private fun showCardError(context: Context, error: String?) {
        if (error == null) {
            // With no error, the border returns to the focused or unfocused style depending on
            // whether the field currently holds focus.
            if (cardNumberInput != null && cardNumberInput!!.hasFocus()) {
                ViewUtils.updateStrokeColor(
                    context,
                    cardNumberLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(context, cardNumberLayout)
            }
            // Hiding offerText here also hides any offer that was showing when the error cleared.
            offerText?.visibility = View.GONE
        } else {
            val errorColor = R.color.payu_color_de350b
            ViewUtils.updateStrokeColor(context, cardNumberLayout, errorColor)
            offerText?.text = error
            offerText?.visibility = View.VISIBLE
            offerText?.setTextColor(ContextCompat.getColor(context, errorColor))
        }
    }

    /**
     * Fetches and displays the issuer image for the current payment option once a card scheme is known.
     */
    fun loadCardSchemeImage(cardScheme: CardScheme?) {
        // The scheme only decides whether to fetch; the request is built from paymentOption, so
        // the image follows whatever option was last set.
        if (cardScheme != null) {
            val imageParam = ImageParam(
                paymentOption,
                true,
                R.drawable.payu_cards_placeholder
            )
            // If apiLayer is null nothing is fetched and the issuer image keeps its current
            // drawable; otherwise the callback sets the image when it is generated.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParam, object : OnFetchImageListener {
                override fun onImageGenerated(imageDetails: ImageDetails) {
                    ImageViewUtils.setImage(issuerImage, imageDetails)
                }
            })
        } else {
            issuerImage?.setImageResource(R.drawable.payu_cards_placeholder)
        }
    }

    /**
     * Set EMI payment option.
     */
    fun setEmiOption(emiOption: EMIOption?) {
        // Only stores the option; an issuer image already shown is not reloaded until the next
        // cardScheme value arrives.
        this.paymentOption = emiOption
    }

}
