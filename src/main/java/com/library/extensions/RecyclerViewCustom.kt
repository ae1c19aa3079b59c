/*
 * Advances a RecyclerView with a LinearLayoutManager every five seconds using a smooth scroll, and
 * reports each target position to the caller. Only one loop exists across the app at a time, held
 * in file-level state. A new call tears down the previous loop and its attach listener. The loop
 * stops when the view leaves the window and starts again when it returns.
 */
package com.library.extensions

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * This scope is shared across all RecyclerViews, so calling customAutoScroll on another list
 * cancels this list's loop.
 */
var autoScrollScope: CoroutineScope? = null
private var autoScrollListener: Pair<RecyclerView, View.OnAttachStateChangeListener>? = null
  fun RecyclerView.customAutoScroll(
        position: (Int) -> Unit
    ) {
  autoScrollScope?.cancel()
  autoScrollListener?.let { (view, listener) -> view.removeOnAttachStateChangeListener(listener) }
  autoScrollListener = null
        // With any other layout manager, the function returns after the teardown, so no loop runs.
        val layoutManager = this.layoutManager as? LinearLayoutManager ?: return
      val autoScrollJob = Job()
        autoScrollScope = CoroutineScope(Dispatchers.Main + autoScrollJob)
        fun startLoop() = autoScrollScope?.launch {
            if (!isActive) return@launch
            delay(AUTO_SCROLL_DELAY)
            while (true) {
                val it = scrollAutomatically(this@customAutoScroll, layoutManager)
                position.invoke( it)
                if (!isActive) return@launch
                delay(AUTO_SCROLL_DELAY)
            }
        }
        // The loop starts at once, even before the view is attached. The listener only starts a
        // new loop if this job has ended or been cancelled.
        var loopJob = startLoop()
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Checking isActive keeps two loops from running on the same view after repeated
                // attach events.
                if (loopJob?.isActive != true) loopJob = startLoop()
            }

            override fun onViewDetachedFromWindow(v: View) {
                loopJob?.cancel()
            }
        }
        addOnAttachStateChangeListener(listener)
        autoScrollListener = this to listener
    }

 private fun scrollAutomatically(
    recyclerView: RecyclerView,
    layoutManager: LinearLayoutManager
) : Int{
  val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
       val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // When the last item is visible, the target wraps to 0. For example, with 5 items and rows
        // 2 to 3 visible, the target is 4. With rows 3 to 4 visible, it is 0. An empty list gives
        // -1 == -1, so the target is 0.
        val targetPosition = if (lastVisibleItemPosition == layoutManager.itemCount - 1) {
            0
        } else {
            lastVisibleItemPosition + 1
        }
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
         // SNAP_TO_START lines up the target item's leading edge with the start of the list,
         // whichever direction the list scrolls.
         override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(smoothScroller)
        // The target is returned as soon as scrolling starts, so the callback sees the position
        // before the scroll finishes.
        return targetPosition
    }
private const val AUTO_SCROLL_DELAY = 5000L
