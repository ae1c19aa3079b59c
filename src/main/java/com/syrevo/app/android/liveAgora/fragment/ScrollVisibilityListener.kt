/*
 * Tracks whether the chat list is scrolled away from its end and stores the result in the
 * fragment's isListScroll, which ChatMessageListener reads for incoming messages.
 */
package com.syrevo.app.android.liveAgora.fragment

import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.invisible
import kotlin.jvm.internal.Ref

class ScrollVisibilityListener(private val visibleItemCount: Ref.IntRef, private val fragment: LiveChatFragment, private val totalItemCount: Ref.IntRef, private val pastVisibleItems: Ref.IntRef) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(rvLiveMessages: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rvLiveMessages, dx, dy)
        visibleItemCount.element = fragment.mLayoutManager!!.childCount
        totalItemCount.element = fragment.mLayoutManager!!.itemCount
        pastVisibleItems.element =
            fragment.mLayoutManager!!.findFirstVisibleItemPosition()
        // For example, first visible 7 plus 3 visible children is 10, which reaches 10 items, so
        // the flag clears and the new-messages label hides; 7 plus 2 is below 10, so the list
        // counts as scrolled.
        if (pastVisibleItems.element + visibleItemCount.element >= totalItemCount.element) {
            fragment.isListScroll = false
            fragment.binding!!.tvNewMessages.invisible()
        } else {
            fragment.isListScroll = true
        }
    }
}
