/*
 * Tracks whether the chat list is scrolled away from its end: each scroll copies the layout
 * manager's counts into the shared int holders and sets the fragment's isListScroll flag. Once the
 * last item is on screen, it also hides the new-messages label.
 */
package com.syrevo.app.android.liveAgora.fragment

import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.utilities.invisible
import kotlin.jvm.internal.Ref

class NewLiveChatListScrollListener(
    private val visibleItemCount: Ref.IntRef,
    private val fragment: NewLiveChatFragment,
    private val totalItemCount: Ref.IntRef,
    private val pastVisibleItems: Ref.IntRef
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount.element = fragment.mLayoutManager!!.childCount
        totalItemCount.element = fragment.mLayoutManager!!.itemCount
        pastVisibleItems.element = fragment.mLayoutManager!!.findFirstVisibleItemPosition()

        // The end counts as reached when the first visible position plus the visible children
        // meets the total, e.g. 7 + 3 >= 10.
        if (pastVisibleItems.element + visibleItemCount.element >= totalItemCount.element) {
            fragment.isListScroll = false
            fragment.binding.tvNewMessages.invisible()
        } else {
            fragment.isListScroll = true
        }
    }
}
