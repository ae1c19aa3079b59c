/*
 * A custom view that shows a date label, with an option to slide the label in or out. Each
 * constructor first calls initViews, which inflates the layout into this FrameLayout, builds the
 * DateTagBinding by hand and tints the label background. After that, both setMillisecond overloads
 * can use the binding. The animated overload has two jobs: it sets the text, and it uses
 * isAnimated to choose the wanted visibility. When the label is hidden it slides down into place;
 * when it is shown it slides up and is handed off to be hidden.
 */
package com.syrevo.app.android.chat.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.StyleableIds
import com.syrevo.app.android.chat.utils.ChatDateUtils
import com.syrevo.app.android.databinding.DateTagBinding

class DateTagView: FrameLayout {
    /**
     * Assigned in initViews, which every constructor runs before anything else, so the setters can
     * rely on it once construction ends.
     */
    private lateinit var binding:DateTagBinding

    constructor(context: Context): super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initViews()
        setTypedArray(context.obtainStyledAttributes(attrs, StyleableIds.DateTagView))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initViews()
        setTypedArray(context.obtainStyledAttributes(attrs, StyleableIds.DateTagView, defStyleAttr, 0))
    }

    private fun setTypedArray(typedArray: TypedArray) {
        typedArray.recycle()
    }

    fun initViews() {
        // Inflating with attachToRoot false returns the layout's own root rather than this
        // FrameLayout. That is why the cast to ConstraintLayout at the binding step can succeed,
        // and why the view must be added by hand just after.
        val view = LayoutInflater.from(context).inflate(R.layout.view_date_tag, this, false)
        addView(view)

        // initialize views
        val textviewDateTag = view.findViewById<TextView>(R.id.textview_date_tag)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textview_date_tag)))

        // The binding is built directly from the found views, so the layout root must be a
        // ConstraintLayout or this cast throws.
        this.binding = DateTagBinding(view as ConstraintLayout, textviewDateTag)

        // The tint is applied once here, so every date label has the same grey background whatever
        // the layout sets.
        binding.textviewDateTag.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.greyDark))
    }

    fun setMillisecond(milli: Long) {
        binding.textviewDateTag.text = ChatDateUtils.formatDate(milli)
    }

    /**
     * isAnimated means "show" when true and "hide" when false. If the label is already in the
     * wanted state, only the text changes: for example, isAnimated true on a visible label updates
     * the date and starts no animation.
     */
    fun setMillisecond(milli: Long, isAnimated: Boolean, duration: Long = 300) {
        binding.textviewDateTag.text = ChatDateUtils.formatDate(milli)

        if (isAnimated && binding.textviewDateTag.visibility != View.VISIBLE) {
            // animation: slide from top
            binding.textviewDateTag.visible()
            // The slide starts one label height above its place. A 40 px tall label starts at y =
            // -40 and ends at 0.
            val animation = TranslateAnimation(0.0f,
                    0.0f,
                    -binding.textviewDateTag.height.toFloat(),
                    0.0f)
            animation.duration = duration
            // fillAfter keeps the label at its end position after the animation, not snapping back
            // to the start offset.
            animation.fillAfter = true
            binding.textviewDateTag.startAnimation(animation)
        } else if (!isAnimated && binding.textviewDateTag.visibility == View.VISIBLE) {
            // animation: disappear to top
            val action: () -> Unit = { binding.textviewDateTag.gone() }
            // This is the reverse slide, from 0 up to minus the height, so the label leaves in the
            // same direction it entered.
            val animation = TranslateAnimation(0.0f,
                    0.0f,
                    0.0f,
                    -binding.textviewDateTag.height.toFloat()
            )
            animation.duration = duration
            animation.fillAfter = true
            // The hide action is not run here; it is passed to GoneAnimationListener, so the label
            // stays visible while it slides out.
            animation.setAnimationListener(GoneAnimationListener(action))
            binding.textviewDateTag.startAnimation(animation)
        }
    }
}
