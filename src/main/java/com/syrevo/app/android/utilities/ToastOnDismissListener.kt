/*
 * Dialog dismiss listener that clears the stored chat astrologer ID, commits the change, and shows
 * the message as a short toast.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import java.util.Locale

class ToastOnDismissListener(private val context: Context,
                             private val message: String) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        SharedPreferenceUtil(context).remove("chat_astrologer_id")
        SharedPreferenceUtil(context).commit()

        // Capitalises only the first character using the default locale, so "chat ended" becomes
        // "Chat ended"; an empty message stays empty.
        Toast.makeText(context, message.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }, Toast.LENGTH_SHORT).show()
    }
}
