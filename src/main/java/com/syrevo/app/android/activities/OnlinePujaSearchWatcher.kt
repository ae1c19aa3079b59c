/*
 * Reacts to edits in the puja search box. Non-empty text shows the clear icon and launches a
 * database search. Empty text hides the icon and reloads the full list.
 */
package com.syrevo.app.android.activities

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.library.extensions.gone
import com.library.extensions.visible
import kotlinx.coroutines.launch

class OnlinePujaSearchWatcher(private val onlinePujaActivity: OnlinePujaActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null and an empty sequence both take the reset branch.
        if (s != null && s.isNotEmpty()){
            onlinePujaActivity.binding.ivClear.visible()
            val pujaName = s.toString()
            // Each change starts its own search in lifecycleScope, which is cancelled when the
            // activity is destroyed.
            onlinePujaActivity.lifecycleScope.launch {
                searchPujaList(onlinePujaActivity, pujaName)
            }
        }else{
            onlinePujaActivity.binding.ivClear.gone()
            onlinePujaActivity.loadPujaList()
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
