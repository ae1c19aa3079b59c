/*
 * Returns a lambda that, when invoked, hides both review views and marks the order as rated.
 */
package com.syrevo.app.android.utilities

import android.widget.TextView
import com.library.extensions.gone
import com.syrevo.app.android.databinding.OrderDetailsDialogBinding
import com.syrevo.app.android.model.OrderHistoryData

fun ReviewHiddenAction(review: TextView, order: OrderHistoryData, binding: OrderDetailsDialogBinding) = {
    review.gone()
    order.rated = true
    binding.tvReview.gone()
}
