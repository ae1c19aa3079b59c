/*
 * Keeps an installment-selection section of the payment screen in step with a PaymentViewModel, in
 * both directions. observeViewModel subscribes to the model's LiveData fields and routes each
 * value to a small setter that updates text, visibility, enabled state, alpha or theme colours.
 * Clicks and focus changes on the section write back into the same model
 * (isInstallmentViewClicked, isInstallmentViewFocused), and the focus value then comes back
 * through the observer as theming. The caller assigns the nullable view fields and viewModel
 * before use. Every view access is a safe call, so an unassigned view is skipped.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel

class InstallmentViewHandler(val activity: FragmentActivity) : View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Used only by onClick and onFocusChange. observeViewModel works on the instance passed to it,
     * so this field must be set separately for clicks and focus to reach the model.
     */
    var viewModel: PaymentViewModel? = null
    var hintText: TextView? = null
    var selectInstallmentText: TextView? = null
    var overlayView: TextView? = null
    var messageText: TextView? = null
    var infoView: TextView? = null
    var headerText: TextView? = null
    var inputContainer: RelativeLayout? = null
    var focusContainer: RelativeLayout? = null

    // Dims the installment fields while they are disabled
    fun setFieldsDimmed(dim: Boolean) {
        if (dim) {
            overlayView?.alpha = 0.5f
            inputContainer?.alpha = 0.5f
            selectInstallmentText?.alpha = 0.5f
            // Resetting the background drops any primary-colour stroke applied by
            // applyPrimaryTheme, so a dimmed field never looks focused.
            inputContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            hintText?.visibility = View.GONE
        } else {
            overlayView?.alpha = 1.0f
            inputContainer?.alpha = 1.0f
            selectInstallmentText?.alpha = 1.0f
            // Alpha is restored first, then the method returns before getString and getColor if
            // the activity is going away. This avoids resource lookups on a finishing or destroyed
            // activity.
            if(activity.isFinishing || activity.isDestroyed)
                return
            // The grey colour is restored only while the label still contains the
            // select-installment prompt, so a label that shows a chosen installment keeps its
            // current colour.
            if (selectInstallmentText?.text?.contains(activity.getString(R.string.payu_select_installment)) == true) {
                selectInstallmentText?.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_8f9dbd
                    )
                )
            }
        }
    }
    /**
     * The context is cast to LifecycleOwner at each observe. A context that is not a
     * LifecycleOwner throws ClassCastException, and observers are removed when that owner is
     * destroyed.
     */
    fun observeViewModel(viewModel: PaymentViewModel, activity: Context) {
        viewModel.apply {
            overlayText?.observe(activity as LifecycleOwner) {
                setHintText(it)
            }

            isInstallmentViewFocused?.observe(activity as LifecycleOwner) {
                applyPrimaryTheme(activity, it)
            }

            paymentSelectionLabel?.observe(activity as LifecycleOwner) {
                setSelectText(it)
            }

            isInstallmentDisabled?.observe(activity as LifecycleOwner) {
                setControlsEnabledAndDim(it)
            }

            isHintVisible?.observe(activity as LifecycleOwner) {
                toggleOverlayVisibility(it)
            }

            // Any emitted list, including an empty one, undims the fields.
            installmentOptions?.observe(activity as LifecycleOwner) {
                clearDimmedState(it)
            }

            installmentMessage?.observe(activity as LifecycleOwner) {
                setMessageText(it)
            }

            // Both observers on isInstallmentDisabled run for each value. Each sets the same
            // enabled and dimmed state, so the result does not depend on their order.
            isInstallmentDisabled?.observe(activity as LifecycleOwner) {
                setControlsEnabled(it)
            }

            paymentSelectionLabel?.observe(activity as LifecycleOwner) {
                setSelectText(it)
            }

            overlayText?.observe(activity as LifecycleOwner) {
                setHintText(it)
            }

            isInfoViewVisible?.observe(activity as LifecycleOwner) {
                toggleInfoViewTheme(activity, it)
            }

            selectedInstallment?.observe(activity as LifecycleOwner) {
            }
        }
    }

    private fun setHintText(it: String?) {
        hintText?.text = it
    }

    private fun setSelectText(it: String?) {
        selectInstallmentText?.text = it
    }

    private fun setControlsEnabledAndDim(disabled: Boolean) {
        selectInstallmentText?.isEnabled = !disabled
        headerText?.isEnabled = !disabled
        inputContainer?.isEnabled = !disabled
        setFieldsDimmed(disabled)
    }

    private fun setControlsEnabled(disabled: Boolean) {
        selectInstallmentText?.isEnabled = !disabled
        headerText?.isEnabled = !disabled
        inputContainer?.isEnabled = !disabled
        setFieldsDimmed(disabled)
    }

    private fun toggleOverlayVisibility(isChecked: Boolean) {
        // A true value shows the hint and false hides it. setFieldsDimmed(true) also hides it.
        if (isChecked) {
            hintText?.visibility = View.VISIBLE
        } else {
            hintText?.visibility = View.GONE
        }
    }

    
    override fun onClick(v: View?) {
        inputContainer?.requestFocus()
        // Posts the tenure layout id so observers of isInstallmentViewClicked know which layout
        // was requested. Focus is requested on the input before the value is posted.
        viewModel?.isInstallmentViewClicked?.value = R.layout.layout_emi_tenure
        viewModel?.apply {
            checkInstallmentWidgetsVisibility()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // This value returns through observeViewModel to applyPrimaryTheme, so gaining focus
        // themes the field and losing it resets the stroke.
        viewModel?.isInstallmentViewFocused?.value = hasFocus
    }

    fun applyPrimaryTheme(context: Context, shouldApplyTheme: Boolean) {
        // The stroke uses the configured primary colour, which may be null when the API layer or
        // config is unset, together with a default colour resource.
        if (shouldApplyTheme) {
            ViewUtils.updateStrokeColor(
                context,
                inputContainer,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            selectInstallmentText?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.payu_color_0d1b2e
                )
            )
            headerText?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.payu_color_0d1b2e
                )
            )
            // After theming, focus is moved to focusContainer.
            focusContainer?.requestFocus()
        } else {
            ViewUtils.updateStrokeColor(
                context,
                inputContainer
            )
        }
    }
    fun clearDimmedState(viewsToDim : ArrayList<*>)
    {
        // Only un-dims the fields. The list passed in is not read.
        setFieldsDimmed(false)
       
    }
    private fun toggleInfoViewTheme(context: Context, isApiThemeEnabled: Boolean) {
        // When enabled, the info view is shown and its background set from the configured primary
        // colour. Otherwise it is hidden.
        if (isApiThemeEnabled) {
            infoView?.visibility = View.VISIBLE
            ViewUtils.updateBackgroundColor(
                context,
                infoView,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
        } else {
            infoView?.visibility = View.GONE
        }
    }

    private fun setMessageText(message: String?) {
        // A null message hides the view and leaves its previous text in place.
        if (message != null) {
            messageText?.text = message
            messageText?.visibility = View.VISIBLE
        } else {
            messageText?.visibility = View.GONE
        }
    }
}
