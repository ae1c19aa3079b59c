/*
 * Routes IME editor actions either to an online-puja search or to a consult fragment, depending on
 * the type given at construction. The target must be an OnlinePujaActivity when type is 0 and a
 * ConsultFragment otherwise, or the cast throws.
 */
package com.syrevo.app.android.activities

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.ui.fragment.consult.ConsultFragment
import kotlinx.coroutines.launch

class EditorActionHandler(private val target: Any, private val type: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (type) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val activity: OnlinePujaActivity = target as OnlinePujaActivity
                    // Emptiness is judged on the trimmed etSearch text, but the query launched is
                    // the untrimmed text of the view that fired the action.
                    if (activity.binding?.etSearch?.text.toString().trim().isEmpty())
                        activity.showLongToast(activity.getString(R.string.please_type))
                    else
                        activity.lifecycleScope.launch(
                            block = OnlinePujaSearchCoroutine(
                                activity,
                                view.text.toString()
                            )
                        )
                    activity.hideKeyboard(activity)
                    // Returning false leaves the event unconsumed in every branch.
                    return false
                }
                return false
            }
            else -> {
                (target as ConsultFragment).onEditorAction(actionId)
                return false
            }
        }
    }
}
