/*
 * Extension wrappers: each function calls the same-named static in VisibilityKt, ImagesLoadingKt
 * or LogsKt with the receiver as the first argument and returns what that static returns. They
 * keep no state and add no checks, so null and threading behaviour are those of the statics.
 */
package com.library.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

// Kotlin callers use the helpers of VisibilityKt, ImagesLoadingKt and LogsKt as extension
// functions; these forward to the Java statics.

fun View.gone() = VisibilityKt.gone(this)

fun View.invisible() = VisibilityKt.invisible(this)

fun View.visible() = VisibilityKt.visible(this)

/**
 * The two loadAppImg overloads differ only in a String url versus an Int resId; Kotlin picks one
 * by argument type and calls the matching static overload.
 */
fun ImageView.loadAppImg(url: String, context: Context) = ImagesLoadingKt.loadAppImg(this, url, context)

fun ImageView.loadAppImg(resId: Int, context: Context) = ImagesLoadingKt.loadAppImg(this, resId, context)

fun ImageView.loadDrawable(resId: Int, fallbackResId: Int?, context: Context) =
    ImagesLoadingKt.loadDrawable(this, resId, fallbackResId, context)

fun ImageView.loadDrawable(drawable: Drawable, fallbackResId: Int?, context: Context) =
    ImagesLoadingKt.loadDrawable(this, drawable, fallbackResId, context)

fun ImageView.loadImageUrl(url: String, fallbackResId: Int?, context: Context) =
    ImagesLoadingKt.loadImageUrl(this, url, fallbackResId, context)

/**
 * These overloads add a multiplier and then width and height, all passed through unchanged.
 */
fun ImageView.loadImageUrl(url: String, fallbackResId: Int?, multiplier: Float, context: Context) =
    ImagesLoadingKt.loadImageUrl(this, url, fallbackResId, multiplier, context)

fun ImageView.loadImageUrl(url: String, fallbackResId: Int?, multiplier: Float, width: Int, height: Int, context: Context) =
    ImagesLoadingKt.loadImageUrl(this, url, fallbackResId, multiplier, width, height, context)

/**
 * A receiver of type Any lets any object make these log calls, and it is handed to LogsKt as is.
 */
fun Any.assertLog(text: String) = LogsKt.assertLog(this, text)

fun Any.debugLog(text: String) = LogsKt.debugLog(this, text)

fun Any.errorLog(text: String) = LogsKt.errorLog(this, text)

fun Any.verboseLog(text: String) = LogsKt.verboseLog(this, text)
