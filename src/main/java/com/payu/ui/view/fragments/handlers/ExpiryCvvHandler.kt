/*
 * Connects the expiry and CVV fields of a card form to a PaymentViewModel. bindViews finds the
 * views and attaches formatting watchers whose text comes back through onInputChanged. It also
 * routes focus changes and tooltip icon clicks to the view model. observeViewModel subscribes to
 * the view model's LiveData and applies each value: border colour and error text per field, focus
 * and keyboard requests, tooltips and the shared enabled state. Input flows from the views to the
 * view model and returns through LiveData, so bindViews should run first for the observers to have
 * views to update.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.InputFormatWatcher
import com.payu.ui.view.fragments.CardInputListener
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * Handler for managing expiry and CVV input logic and UI updates.
 * Handles input formatting, focus changes, tooltips, and error/border state.
 */
internal class ExpiryCvvHandler(
    private val viewModel: PaymentViewModel
) : CardInputListener, View.OnFocusChangeListener {

    // View references, set in bindViews
    var expiryInput: EditText? = null
    var cvvInput: EditText? = null
    var cvvLayout: RelativeLayout? = null
    var expiryLayout: RelativeLayout? = null
    var cvvErrorText: TextView? = null
    var expiryErrorText: TextView? = null
    var cvvLabel: TextView? = null
    var expiryLabel: TextView? = null
    var expiryTooltipIcon: ImageView? = null
    var cvvTooltipIcon: ImageView? = null
    private var expiryInputWatcher: InputFormatWatcher? =null
    private var cvvInputWatcher: InputFormatWatcher? =null

    // Formatting constants
    private val expiryGroupSize: Int = 3
    private val expirySeparator: Char = '/'
    private val cvvGroupSize: Int = 6

    /**
     * Bind views from the layout.
     */
    fun bindViews(view: View) {
        expiryInput = view.findViewById(R.id.etExpiry)
        cvvInput = view.findViewById(R.id.etCvv)
        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryLayout = view.findViewById(R.id.rlExpiry)
        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)
        cvvLabel = view.findViewById(R.id.tvCvv)
        expiryLabel = view.findViewById(R.id.tvExpiry)
        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)
        // The CVV watcher is built with the zero character as its separator, unlike the '/' used
        // for expiry.
        cvvInput?.let {
            cvvInputWatcher = InputFormatWatcher(
                it,
                cvvGroupSize,
                0.toChar(),
                this
            )
        }
        // Both watchers take this handler as their listener, so text from either field reaches
        // onInputChanged with that field's id.
        expiryInput?.let {
            expiryInputWatcher = InputFormatWatcher(
                it,
                expiryGroupSize,
                expirySeparator,
                this
            )
        }
        expiryInput?.addTextChangedListener(expiryInputWatcher)
        cvvInput?.addTextChangedListener(cvvInputWatcher)

        // One listener serves both fields, so onFocusChange forwards the flag to expiry or CVV by
        // view id.
        expiryInput?.onFocusChangeListener = this
        cvvInput?.onFocusChangeListener = this

        // Clicks only notify the view model; the tooltip itself appears when cvvToolTip or
        // expiryToolTip emits a model.
        expiryTooltipIcon?.setOnClickListener { onExpiryTooltipClick() }
        cvvTooltipIcon?.setOnClickListener { onCvvTooltipClick() }
    }

    /**
     * Observe ViewModel LiveData.
     */
    fun observeViewModel(activity: Activity) {
        // activity must be a LifecycleOwner or this cast throws; observers are tied to its
        // lifecycle, and the cast smart-casts activity for the later calls.
        viewModel.isExpiryFocused.observe(activity as LifecycleOwner) { value -> updateExpiryBorder(activity, value) }
        viewModel.expiryError.observe(activity) { value -> showExpiryError(activity, value) }
        viewModel.requestExpiryFocus.observe(activity as LifecycleOwner) { value -> focusExpiryField(value) }
        viewModel.requestCvvFocus.observe(activity) { value -> focusCvvField(value) }
        viewModel.clearCvvFocus.observe(activity) { value -> hideKeyboardAndClearCvv(value) }
        viewModel.cvvToolTip.observe(activity) { value -> showCvvTooltip(activity, value) }
        viewModel.expiryToolTip.observe(activity) { value -> showExpiryTooltip(activity, value) }
        viewModel.cardFieldsDisabled.observe(activity) { value -> setFieldsEnabled(value) }
        viewModel.isCvvFocused.observe(activity) { value -> updateCvvBorder(activity, value) }
        viewModel.cvvError.observe(activity) { value -> showCvvError(activity, value) }
        viewModel.dismissToolTip.observe(activity) { value -> hideTooltip(value) }
    }

    /**
     * Ids other than the two fields are ignored.
     */
    override fun onInputChanged(s: String, id: Int) {
        when (id) {
            R.id.etCvv -> viewModel.onCvvChanged(s)
            R.id.etExpiry -> viewModel.onExpiryChanged(s)
        }
    }

    /**
     * A null view or an unknown id matches no branch and is ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.etExpiry -> viewModel.onExpiryFocusChanged(hasFocus)
            R.id.etCvv -> viewModel.onCvvFocusChanged(hasFocus)
        }
    }

    private fun onCvvTooltipClick() { viewModel.onCvvToolTipClicked() }
    private fun onExpiryTooltipClick() { viewModel.onExpiryToolTipClicked() }

    /**
     * False values do nothing; when focus actually moves, the listener set in bindViews reports it
     * to onExpiryFocusChanged or onCvvFocusChanged.
     */
    private fun focusExpiryField(value: Boolean) { if (value) expiryInput?.requestFocus() }
    private fun focusCvvField(value: Boolean) { if (value) cvvInput?.requestFocus() }

    /**
     * The keyboard is hidden while the CVV field still holds focus, then focus is cleared; if the
     * field had focus, clearFocus fires the focus listener, which reports
     * onCvvFocusChanged(false).
     */
    fun hideKeyboardAndClearCvv(clearCvv: Boolean) {
        if (clearCvv) {
            cvvInput?.let { ViewUtils.hideSoftKeyboard(it) }
            cvvInput?.clearFocus()
        }
    }

    /**
     * value is the cardFieldsDisabled flag, so it is inverted: true disables the fields and dims
     * fields and labels to half opacity, false re-enables them at full opacity.
     */
    private fun setFieldsEnabled(value: Boolean?) {
        val enabled = !value!!
        cvvInput?.isEnabled = enabled
        expiryInput?.isEnabled = enabled
        if (!enabled) {
            // Backgrounds are reset only when disabling; re-enabling restores alpha and enabled
            // state and leaves the background as it is.
            cvvLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            expiryLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            cvvInput?.setAlpha(0.5.toFloat())
            expiryInput?.setAlpha(0.5.toFloat())
            cvvLabel?.setAlpha(0.5.toFloat())
            expiryLabel?.setAlpha(0.5.toFloat())
        } else {
            cvvInput?.setAlpha(1.0.toFloat())
            expiryInput?.setAlpha(1.0.toFloat())
            cvvLabel?.setAlpha(1.0.toFloat())
            expiryLabel?.setAlpha(1.0.toFloat())
        }
    }

    /**
     * Gaining focus hides the error line; losing focus only resets the stroke and does not bring
     * the text back.
     */
    private fun updateExpiryBorder(context: Context, isFocused: Boolean) {
        if (isFocused) {
            ViewUtils.updateStrokeColor(
                context,
                expiryLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            expiryErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(context, expiryLayout)
        }
    }

    /**
     * Same focus rule as updateExpiryBorder, applied to the CVV layout and its error line.
     */
    private fun updateCvvBorder(context: Context, isFocused: Boolean) {
        if (isFocused) {
            ViewUtils.updateStrokeColor(
                context,
                cvvLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            cvvErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(context, cvvLayout)
        }
    }

    /**
     * A null error resets the stroke to the unfocused default whether or not the field has focus;
     * a non-null error paints the stroke with R.color.payu_color_de350b and shows the text.
     */
    private fun showExpiryError(context: Context, error: String?) {
        if (error == null) {
            ViewUtils.updateStrokeColor(context, expiryLayout)
            expiryErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(context, expiryLayout, R.color.payu_color_de350b)
            expiryErrorText?.visibility = View.VISIBLE
            expiryErrorText?.text = error
        }
    }

    /**
     * Mirrors showExpiryError for the CVV layout and error line.
     */
    private fun showCvvError(context: Context, error: String?) {
        if (error == null) {
            ViewUtils.updateStrokeColor(context, cvvLayout)
            cvvErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(context, cvvLayout, R.color.payu_color_de350b)
            cvvErrorText?.visibility = View.VISIBLE
            cvvErrorText?.text = error
        }
    }

    /**
     * A null model is ignored; expiry shows a text tooltip anchored to its icon, while CVV shows
     * an image tooltip.
     */
    private fun showExpiryTooltip(activity: Activity, toolTipModel: ToolTipModel?) {
        if (toolTipModel != null) {
            ViewUtils.showTextToolTip(activity, expiryTooltipIcon, null, toolTipModel)
        }
    }

    private fun showCvvTooltip(activity: Activity, toolTipModel: ToolTipModel?) {
        if (toolTipModel != null) {
            ViewUtils.showImageToolTip(activity, cvvTooltipIcon, null, toolTipModel)
        }
    }

    /**
     * Only true acts; hideToolTip takes no anchor view, so the same signal is used whichever icon
     * showed the tooltip.
     */
    private fun hideTooltip(value: Boolean) {
        if (value) {
            ViewUtils.hideToolTip()
        }
    }
}
