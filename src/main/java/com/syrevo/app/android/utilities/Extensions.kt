/*
 * Kotlin extension helpers for common Android UI chores: Glide image loading into an ImageView,
 * visibility toggles, logging, pager auto-scrolling, blocking the text-selection menu and
 * back-press handling. Most image loaders differ only in the RequestOptions they pass. Those
 * options are the placeholder and error drawables, the scaling transform, and whether the
 * requested size is shrunk with sizeMultiplier or fixed with override. Auto-scrolling keeps its
 * Handler in one top-level variable, so only the pager from the latest autoScroll call keeps
 * scrolling.
 */
package com.syrevo.app.android.utilities

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syrevo.app.android.R

/**
 * Loads at 90% of the target view's size, e.g. a 400 px wide view gets a 360 px decode. A null
 * imageUrl is accepted: Glide then shows the error drawable, which is the same default picture as
 * the placeholder.
 */
fun ImageView.loadImgNullHandled(imageUrl: String?, context: Context) {
    Glide.with(context).load(imageUrl).sizeMultiplier(0.9f).apply(
        RequestOptions()
            .placeholder(R.drawable.ic_default_astro_pic)
            .error(R.drawable.ic_default_astro_pic)
            .fitCenter()
    ).into(this)
}

/**
 * Same options as loadImgNullHandled but with a 0.5 multiplier, so a 400 px view gets a 200 px
 * decode.
 */
fun ImageView.loadImgNullHandledWaiting(imageUrl: String?, context: Context) {
    Glide.with(context).load(imageUrl).sizeMultiplier(0.5f).apply(
        RequestOptions()
            .placeholder(R.drawable.ic_default_astro_pic)
            .error(R.drawable.ic_default_astro_pic)
            .fitCenter()
    ).into(this)
}

fun ImageView.loadImg(url: String, activity: Context) {
    Glide.with(activity).load(url).apply(
        RequestOptions()
            .placeholder(R.drawable.ic_default_astro_pic)
            .error(R.drawable.ic_default_astro_pic)
            .fitCenter()
    ).into(this)
}

fun ImageView.loadChartIv(drawable: Drawable, activity: Context) {
    Glide.with(activity).apply {
        // Inside apply the receiver is the RequestManager, so the labelled this@loadChartIv is
        // what points into() at the ImageView. No placeholder, error or transform options are set.
        load(drawable).into(this@loadChartIv)
    }
}

/**
 * override fixes the decode size at 200 x 200 px whatever the view's measured size is.
 */
fun ImageView.loadImg100(url: String, activity: Context) {
    Glide.with(activity).load(url).apply(
        RequestOptions().override(200, 200)
            .placeholder(R.drawable.ic_default_astro_pic).error(R.drawable.ic_default_astro_pic)
            .fitCenter()
    ).into(this)
}

/**
 * Loads a resource id rather than a URL, with the target shrunk by 0.8, e.g. 300 px to 240 px.
 */
fun ImageView.loadImageBox(name: Int, activity: Context) {
    Glide.with(activity).load(name).sizeMultiplier(0.8f).apply(
        RequestOptions().placeholder(R.drawable.ic_default_astro_pic)
            .error(R.drawable.ic_default_astro_pic).centerCrop()
            .fitCenter()
    ).into(this)
}

fun ImageView.loadImg(name: Int, activity: Context) {
    Glide.with(activity).load(name).sizeMultiplier(0.5f).apply(
        RequestOptions().placeholder(R.drawable.ic_default_astro_pic)
            .error(R.drawable.ic_default_astro_pic).centerCrop()
            .fitCenter()
    ).into(this)
}

fun ImageView.loadImgProfile(url: String, activity: Context) {
    Glide.with(activity).load(url).apply(
        RequestOptions()
            .placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).centerCrop()
    ).into(this)
}

/**
 * The multiplier also applies to the override box, so the decode is 100 x 100 px (200 x 0.5), half
 * of what loadImg100 requests.
 */
fun ImageView.loadImgProfile100(url: String, activity: Context) {
    Glide.with(activity).load(url).sizeMultiplier(0.5f).apply(
        RequestOptions().override(200, 200)
            .placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).centerCrop()
    ).into(this)
}

fun ImageView.loadImgProfile(name: Int, activity: Context) {
    Glide.with(activity).load(name).sizeMultiplier(0.5f).apply(
        RequestOptions()
            .placeholder(R.drawable.ic_profile)
            .error(R.drawable.ic_profile)
            .fitCenter()
    ).into(this)
}

/**
 * Only an error drawable is set, so the view shows nothing while loading and shows the launcher
 * icon if the load fails.
 */
fun ImageView.loadImgWithPlaceholder(name: Int, activity: Context) {
    Glide.with(activity).load(name).apply(
        RequestOptions()
            .error(R.mipmap.syrevo_launcher)
            .centerCrop()
            .fitCenter()
    ).into(this)
}

/**
 * This overload and the String one pass the model straight to Glide with no options at all.
 */
fun ImageView.loadAppImg(name: Int, activity: Context) {
    Glide.with(activity).load(name).into(this)
}

fun ImageView.loadAppImg(name: String, activity: Context) {
    Glide.with(activity).load(name).into(this)
}

/**
 * Failures show ic_about instead of the default picture, and the target size is shrunk by 0.7.
 */
fun ImageView.loadAppImgGift(name: String, activity: Context) {
    Glide.with(activity).load(name).sizeMultiplier(0.7f)
        .apply(RequestOptions().error(R.drawable.ic_about).fitCenter())
        .into(this)
}

fun ImageView.loadAppIm(url: String, activity: Context) {
    Glide.with(activity).load(url).sizeMultiplier(0.5f).into(this)
}

fun ImageView.loadIm(url: String, activity: Context) {
    // The spinner is built from the view's own context, not the passed one, and is started before
    // use so it animates rather than drawing a still arc.
    val drawable = CircularProgressDrawable(context)
    drawable.apply {
        strokeWidth = 5f
        centerRadius = 20f
        setColorSchemeColors(Color.RED)
        start()
    }
    // With no error drawable set, Glide falls back to the placeholder, so a failed load keeps
    // showing the spinner.
    Glide.with(activity).load(url).placeholder(drawable).into(this)
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Casts applicationContext to Application for callers that need that type rather than a plain
 * Context.
 */
fun Context.getAppContext() = this.applicationContext as Application

/**
 * As an extension on Any it can be called from any class, and the log tag is that object's runtime
 * class simple name.
 */
fun Any.error(message: String) {
    Log.e(javaClass.simpleName, message)
}

/**
 * Shared by every autoScroll call. Holding the single live Handler here lets the next call cancel
 * the previous loop.
 */
var autoScrollHandler: Handler? = null

// Cycles through the pager's pages, moving one page every [interval] milliseconds.
fun ViewPager.autoScroll(interval: Long) {
    // Drops every pending runnable of the previous loop before the handler is replaced, so two
    // loops never run at once.
    autoScrollHandler?.removeCallbacksAndMessages(null)
    // Binds to the calling thread's Looper. The !! throws if the thread has none, so this must be
    // called on a Looper thread such as the main thread.
    autoScrollHandler = Handler(Looper.myLooper()!!)
    // Counter captured by the runnable. It only grows, and the modulo below maps it onto a page.
    var scrollPosition = 0

    val runnable = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 0) {
                // The count is read on every tick, so adapter changes are picked up: with 3 pages
                // the sequence is 0, 1, 2, 0, 1, and so on. An empty or missing adapter just skips
                // the move.
                setCurrentItem(scrollPosition++ % count, true)
            }
            // Reschedules itself even when there are no pages, so the loop keeps polling until a
            // later autoScroll call clears the handler.
            autoScrollHandler?.postDelayed(this, interval)
        }
    }
    // The first run is posted without delay, so page 0 is selected at once and the next move comes
    // one interval later.
    autoScrollHandler?.post(runnable)
}

fun EditText.disableTextSelection() {
    // Returning false from onCreateActionMode stops the selection action mode from starting, so no
    // cut/copy/paste toolbar appears.
    this.customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }
}

/**
 * Picks the back API for the device: the platform OnBackInvokedDispatcher on Android 13 (TIRAMISU)
 * and above, otherwise the AndroidX OnBackPressedDispatcher. Both paths run callback first and
 * then, if finished is true, close the activity with finish().
 */
fun AppCompatActivity.onBackPressedMethod(callback: () -> Unit, finished: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT
        ) {
            if (finished) {
                callback()
                finish()
            } else
                callback()

        }
    } else {
        // Passing the activity as LifecycleOwner ties the callback to its lifecycle, and true
        // enables it from the start.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (finished) {
                    callback()
                    finish()
                } else
                    callback()
            }
        })
    }
}
