package com.library.extensions

import android.animation.ValueAnimator
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.WeakHashMap

/** Each pager's autoScroll loop; a pager that is gone drops out. */
private val pagerLoops = WeakHashMap<ViewPager2, View.OnAttachStateChangeListener>()

/**
 * size should match the adapter's item count. For size 3 the pages go 1, 2, 0, 1 and so on.
 * currentPage is local, so a manual swipe does not change the next target.
 */
fun ViewPager2.autoScroll(size: Int) {
    var currentPage = 0
    var job: Job? = null
    fun startLoop(pager: ViewPager2) = CoroutineScope(Dispatchers.Main).launch {
        delay(5000)
        while (true) {
            currentPage = if (currentPage == size - 1) {
                0
            } else {
                currentPage + 1
            }
            pager.setCurrentItem(currentPage, true)
            delay(5000)
        }
    }
    val loop = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (job?.isActive != true) job = startLoop(v as ViewPager2)
        }

        override fun onViewDetachedFromWindow(v: View) {
            job?.cancel()
        }
    }
    // A repeated call replaces the pager's earlier loop, and a loop runs only while its pager is on
    // a window, so loops neither stack nor outlive the pager's screen.
    pagerLoops.put(this, loop)?.let {
        removeOnAttachStateChangeListener(it)
        it.onViewDetachedFromWindow(this)
    }
    addOnAttachStateChangeListener(loop)
    job = startLoop(this)
}

/**
 * Extension function of [View] to decrease the size of a view to a default value
 */
fun View.decreaseViewSize() {
    CoroutineScope(Dispatchers.Main).launch {
        // The width animates from the current measured width down to 12 px over 100 ms.
        val animation = ValueAnimator.ofInt(measuredWidth, 12)
        animation.duration = 100
        animation.addUpdateListener(WidthAnimatorListener(animation, this@decreaseViewSize, 0))
        animation.start()
    }
}

/**
 * Extension function of [View] to increase the size of a view by the given value
 * @param increaseValue: Contains the value to add on the default view size
 */
fun View.increaseViewSize(increaseValue: Int) {
    CoroutineScope(Dispatchers.Main).launch {
        // It starts at 12, the width decreaseViewSize ends at. An increaseValue of 20 grows it
        // from 12 to 32.
        val animation = ValueAnimator.ofInt(12, 12 + increaseValue)
        animation.duration = 100
        animation.addUpdateListener(WidthAnimatorListener(animation, this@increaseViewSize, 1))
        animation.start()
    }
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // The observer is removed before the callback runs, so a value posted from inside the
            // callback is not delivered here.
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

fun <T> LiveData<T>.observeTwice(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        var counter = 0 // number of values delivered so far; two are passed on

        override fun onChanged(value: T) {
            // Only the first two values are passed on. The observer stays registered until a third
            // value arrives, and that third value is dropped.
            if(counter < 2) {
                counter++
                observer.onChanged(value)
            } else {
                removeObserver(this)
            }
        }

    })
}
