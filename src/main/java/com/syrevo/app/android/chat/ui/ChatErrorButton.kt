package com.syrevo.app.android.chat.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.syrevo.app.android.StyleableIds

/**
 * The retry mark beside a message that failed to send. The holders show it for a failed message
 * and give it the click that offers resend or delete.
 */
class ChatErrorButton : AppCompatImageView {

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
        context.obtainStyledAttributes(attrs, StyleableIds.ChatErrorButton).recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
        context.obtainStyledAttributes(attrs, StyleableIds.ChatErrorButton, defStyleAttr, 0).recycle()
    }

    private fun initViews() {
        setImageResource(android.R.drawable.stat_notify_error)
        isClickable = true
        contentDescription = "Retry"
    }
}
