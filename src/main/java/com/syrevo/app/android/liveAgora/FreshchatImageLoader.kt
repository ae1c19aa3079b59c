package com.syrevo.app.android.liveAgora

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest

/**
 * The image loader the app gives Freshchat: chat images are loaded with Glide.
 */
class FreshchatImageLoader(private val context: Context) : com.freshchat.consumer.sdk.FreshchatImageLoader {
    override fun load(request: FreshchatImageLoaderRequest, imageView: ImageView) {
        Glide.with(imageView).load(request.uri).into(imageView)
    }

    // Blocks until the bitmap is loaded, so Freshchat calls it off the main thread.
    override fun get(request: FreshchatImageLoaderRequest): Bitmap? {
        return try {
            Glide.with(context).asBitmap().load(request.uri).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    override fun fetch(request: FreshchatImageLoaderRequest) {
        Glide.with(context).load(request.uri).preload()
    }
}
