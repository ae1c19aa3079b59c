/*
 * Shared UI helpers. A single process-wide handler drives ViewPager auto-scrolling, and
 * AutoScrollRunnable reads it back through getAutoScrollHandler to repost itself. A set of Glide
 * wrappers load images with different placeholder, error and sizing options. registerBackHandler
 * picks the back-navigation API by platform level.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syrevo.app.android.R
import kotlin.jvm.internal.Ref

object ViewUtils {

    /**
     * Kept so the next autoScroll call can cancel the previous loop, and read by
     * AutoScrollRunnable each time it reposts.
     */
    private var autoScrollHandler: Handler? = null

    @JvmStatic
    fun autoScroll(pager: ViewPager) {
        // Clears every pending callback on the old handler first, so calling this again for
        // another pager stops the earlier loop.
        autoScrollHandler?.removeCallbacksAndMessages(null)
        // Needs a Looper on the calling thread, normally the main thread; the !! throws if there
        // is none.
        autoScrollHandler = Handler(Looper.myLooper()!!)
        // A fresh counter starting at 0, so each new loop begins at the first page.
        val scrollPosition = Ref.IntRef()
        autoScrollHandler?.post(
            AutoScrollRunnable(
                pager,
                scrollPosition
            )
        )
    }

    @JvmStatic
    fun getAutoScrollHandler(): Handler? {
        return autoScrollHandler
    }

    @JvmStatic
    fun loadImageResource(view: ImageView, resource: Int, context: Context) {
        Glide.with(context)
            .load(resource).into(view)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String, context: Context) {
        Glide.with(context).load(url).into(imageView)
    }

    @JvmStatic
    fun loadImageWithSpinner(imageView: ImageView, url: String, context: Context) {
        // An animated red ring with a 5 px stroke and a 30 px radius, shown as the placeholder
        // until the URL loads.
        val circularProgressDrawable = CircularProgressDrawable(imageView.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorSchemeColors(Color.RED)
        circularProgressDrawable.start()

        Glide.with(context)
                .load(url)
                .placeholder(circularProgressDrawable)
                .into(imageView)
    }

    @JvmStatic
    fun loadImageWithDefault(imageView: ImageView, url: Int, context: Context) {
        // sizeMultiplier 0.5 decodes at half the target size, and default_pic covers both loading
        // and failure before the centre-cropped result appears.
        Glide.with(context)
                .load(url)
                .sizeMultiplier(0.5f)
                .apply(RequestOptions().placeholder(R.drawable.default_pic)
                        .error(R.drawable.default_pic).centerCrop().dontAnimate())
                .into(imageView)
    }

    @JvmStatic
    fun loadImageWithDefaultPic(imageView: ImageView, url: String, context: Context) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(R.drawable.default_pic)
                        .error(R.drawable.default_pic).dontAnimate())
                .into(imageView)
    }

    @JvmStatic
    fun loadImageResized(imageView: ImageView, url: String, context: Context) {
        // Forces a 200 by 200 pixel decode whatever the view's size, with default_pic while
        // loading and on error.
        Glide.with(context).load(url)
            .apply(RequestOptions().override(200, 200).placeholder(R.drawable.default_pic)
                        .error(R.drawable.default_pic).dontAnimate()).into(imageView)
    }

    @JvmStatic
    fun loadProfileImage(imageView: ImageView, url: String, context: Context) {
        // Shows ic_profile while loading and on failure, and centre-crops the result.
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile)
                    .centerCrop()).into(imageView)
    }

    @JvmStatic
    fun registerBackHandler(activity: AppCompatActivity, action: () -> Unit, shouldFinish: Boolean) {
        // API 33 and up use the platform dispatcher with BackPressCallback; older versions add
        // FinishingBackPressCallback to the AndroidX dispatcher, tied to the activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+: use OnBackInvokedCallback
            activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                BackPressCallback(activity, action, shouldFinish)
            )
        } else {
            // API < 33: use OnBackPressedCallback
            activity.onBackPressedDispatcher.addCallback(activity, FinishingBackPressCallback(activity, action, shouldFinish))
        }
    }
}
