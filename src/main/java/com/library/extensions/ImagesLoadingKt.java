/*
 * Static helpers that start Glide loads into an ImageView from a URL, a resource id or a Drawable,
 * each tied to the lifecycle of the given Context through Glide.with(context). Each builds its
 * request, sets an error image and adds the caching, sizing or crop options of that overload. The
 * error image is the caller's fallbackResId where the overload takes one, and
 * DrawableIds.default_pic when it is null or absent. Each chain ends in into(...), which starts
 * the load. Nothing is returned, and the image arrives asynchronously.
 */
package com.library.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.library.DrawableIds;

public final class ImagesLoadingKt {
    /**
     * RESOURCE stores only the decoded, resized result on disk, so later loads at the same size
     * skip decoding; on error, default_pic is shown.
     */
    public static final void loadAppImg(ImageView imageView, String url, Context context) {
        RequestManager manager = Glide.with(context);
        RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) manager.load(url).error(DrawableIds.default_pic)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        request.into(imageView);
    }

    /**
     * Uses Glide's default caching; the only option set is the error image, which is fallbackResId
     * or default_pic when it is null.
     */
    public static final void loadImageUrl(ImageView imageView, String url, Integer fallbackResId, Context context) {
        RequestManager manager = Glide.with(context);
        RequestBuilder<Drawable> request = manager.load(url);
        int resId = DrawableIds.default_pic;
        if (fallbackResId != null) {
            resId = fallbackResId.intValue();
        }
        ((RequestBuilder<Drawable>) request.error(resId)).into(imageView);
    }

    /**
     * The resource id is boxed because load(Integer) treats it as a resource model; NONE keeps the
     * result out of the disk cache.
     */
    public static final void loadAppImg(ImageView imageView, int resId, Context context) {
        RequestManager manager = Glide.with(context);
        ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) manager.as(Drawable.class).load(Integer.valueOf(resId)).error(DrawableIds.default_pic)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    /**
     * Same as the resource-id loader above but with default caching and a caller-chosen error
     * image.
     */
    public static final void loadDrawable(ImageView imageView, int resId, Integer fallbackResId, Context context) {
        RequestManager manager = Glide.with(context);
        ((RequestBuilder<Drawable>) manager.as(Drawable.class).load(Integer.valueOf(resId)).error(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).into(imageView);
    }

    /**
     * override fixes the request at width by height pixels, and centerCrop fills that box.
     * default_pic shows while loading and the fallback shows on error, and AUTOMATIC lets Glide
     * choose what to cache.
     */
    public static final void loadImageUrl(ImageView imageView, String url, Integer fallbackResId, float multiplier, int width, int height, Context context) {
        RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        RequestOptions options = (RequestOptions) new RequestOptions().override(width, height);
        int defaultPic = DrawableIds.default_pic;
        request.apply(((RequestOptions) ((RequestOptions) options.placeholder(defaultPic)).error(fallbackResId != null ? fallbackResId.intValue() : defaultPic)).centerCrop()).into(imageView);
    }

    /**
     * Loads into a CustomTarget instead of the ImageView so the result can be faded in by hand.
     * sizeMultiplier scales the requested size, and Glide rejects values outside 0 to 1.
     */
    public static final void loadImageUrla(ImageView imageView, String url, Integer fallbackResId, float multiplier, Context context, Drawable drawable) {
        RequestBuilder<Drawable> request = ((RequestBuilder<Drawable>) Glide.with(context).load(url).sizeMultiplier(multiplier)).apply(((RequestOptions) new RequestOptions().error(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).centerCrop());
        request.into(new CustomTarget<Drawable>() {
            // Left empty, so the view keeps whatever drawable it last showed when Glide clears
            // this target.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Cross-fade from the given drawable to the loaded one.
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable, resource});
                imageView.setImageDrawable(transitionDrawable);
                // The duration is in milliseconds, so the fade from the first layer to the second
                // lasts 300 ms.
                transitionDrawable.startTransition(300);
            }
        });
    }

    /**
     * Routes an existing Drawable through Glide with disk caching off, using the same error
     * fallback rule as the other helpers.
     */
    public static final void loadDrawable(ImageView imageView, Drawable drawable, Integer fallbackResId, Context context) {
        RequestBuilder<Drawable> request = Glide.with(context).as(Drawable.class).load(drawable);
        ((RequestBuilder<Drawable>) request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).error(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).into(imageView);
    }

    /**
     * Scaled by multiplier, which must lie between 0 and 1, and center-cropped, then loaded
     * straight into the view.
     */
    public static final void loadImageUrl(ImageView imageView, String url, Integer fallbackResId, float multiplier, Context context) {
        ((RequestBuilder<Drawable>) Glide.with(context).load(url).sizeMultiplier(multiplier)).apply(((RequestOptions) new RequestOptions().error(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).centerCrop()).into(imageView);
    }

    /**
     * Produces the same request as the five-argument overload, with the error image taken from
     * fallbackResId or default_pic when it is null.
     */
    public static final void loadImageUrl(ImageView imageView, String url, Integer ignoredResId, Integer fallbackResId, float multiplier, Context context) {
        int resId = DrawableIds.default_pic;
        if (fallbackResId != null) {
            resId = fallbackResId.intValue();
        }
        ((RequestBuilder<Drawable>) Glide.with(context).load(url).sizeMultiplier(multiplier)).apply(((RequestOptions) new RequestOptions().error(resId)).centerCrop()).into(imageView);
    }
}
