/*
 * Base fragment that screens extend for a saved auth token, one shared progress dialog, failure
 * dialogs, toasts and keyboard hiding. onAttach keeps the context and reads the "token" preference
 * once, so later token changes are not seen until the next attach. Subclasses are expected to
 * override onCreateView; onViewCreated binds app.
 */
package com.syrevo.app.android

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.SharedPreferenceUtil

open class BaseFragment : Fragment() {
    private var mContext: Context? = null
    private var progressDialog: Dialog? = null
    lateinit var authToken: String
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil
    lateinit var app: ApplicationClass

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        sharedPreferenceUtil = SharedPreferenceUtil(context)
        authToken = sharedPreferenceUtil.getString("token", "").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreferenceUtil = SharedPreferenceUtil(requireContext())
        // Set only here, so reading app before the view is created throws
        // UninitializedPropertyAccessException. The cast fails if the application is not an
        // ApplicationClass.
        app = requireActivity().application as ApplicationClass
    }

    fun showToast(msg: String) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
    }

    fun startProgressDialog() {
        // A dialog that exists but is hidden does not block this; the field is simply replaced by
        // a new dialog.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                return
            }
        }
        // Throws if called before onAttach, since mContext is set only there.
        progressDialog = Dialog(mContext!!)
        progressDialog?.setContentView(R.layout.layout_progress_dialog)
        // Not cancelable, so only stopProgressDialog closes it, and each start needs a matching
        // stop.
        progressDialog?.setCancelable(false)
        progressDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        progressDialog?.show()
    }

    fun stopProgressDialog() {
        // Skips dismissal once the fragment is detached, so a dialog still showing then stays
        // open.
        if (isAdded && progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    fun showFailureDialog(message: String) {
        // Unlike showApiErrorDialog, this also requires the fragment to be added; both use
        // server_error for an empty message.
        if (mContext != null && isAdded) {
            if (message != "") {
                DialogUtil.failureDialog(mContext!!, message)
            } else DialogUtil.failureDialog(mContext!!, mContext!!.getString(R.string.server_error))
        }
    }

    fun showApiErrorDialog(errorMsg: String) {
        if (mContext != null) {
            var message: String = errorMsg
            if (message == "") message = mContext!!.getString(R.string.server_error)
            DialogUtil.failureDialog(mContext!!, message)
        }
    }

    /**
     * Declared as member extensions, so these are callable only inside this class and its
     * subclasses.
     */
    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    /**
     * Flag 0 hides the keyboard with no extra conditions, using the window of the given view.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
