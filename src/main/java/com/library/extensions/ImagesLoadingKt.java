package com.library.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.q;
import com.bumptech.glide.request.g;
import com.bumptech.glide.t;
import com.library.DrawableIds;

/**
 * Every overload here turns a null fallbackResId into DrawableIds.default_pic, so callers may pass
 * null.
 */
public final class ImagesLoadingKt {
    public static final void loadAppImg(ImageView imageView, String url, Context context) {
        t manager = com.bumptech.glide.c.i(context).b(context);
        q request = (q) ((q) manager.h(url).f(DrawableIds.default_pic)).e(DiskCacheStrategy.RESOURCE);
        request.g0(imageView);
    }

    public static final void loadImageUrl(ImageView imageView, String url, Integer fallbackResId, Context context) {
        t manager = com.bumptech.glide.c.i(context).b(context);
        q request = manager.h(url);
        int resId = DrawableIds.default_pic;
        if (fallbackResId != null) {
            resId = fallbackResId.intValue();
        }
        ((q) request.f(resId)).g0(imageView);
    }

    /**
     * DiskCacheStrategy.NONE keeps nothing from this load in Glide's disk cache.
     */
    public static final void loadAppImg(ImageView imageView, int resId, Context context) {
        t manager = com.bumptech.glide.c.i(context).b(context);
        ((q) ((q) manager.b(Drawable.class).j0(Integer.valueOf(resId)).f(DrawableIds.default_pic)).e(DiskCacheStrategy.NONE)).g0(imageView);
    }

    public static final void loadDrawable(ImageView imageView, int resId, Integer fallbackResId, Context context) {
        t manager = com.bumptech.glide.c.i(context).b(context);
        ((q) manager.b(Drawable.class).j0(Integer.valueOf(resId)).f(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).g0(imageView);
    }

    /**
     * DiskCacheStrategy.AUTOMATIC leaves the choice of what to cache on disk to Glide.
     */
    public static final void loadImageUrl(ImageView imageView, String url, Integer fallbackResId, float multiplier, int width, int height, Context context) {
        q request = (q) com.bumptech.glide.c.i(context).b(context).h(url).e(DiskCacheStrategy.AUTOMATIC);
        g options = (g) new g().L(width, height);
        int defaultPic = DrawableIds.default_pic;
        request.a(((g) ((g) options.M(defaultPic)).f(fallbackResId != null ? fallbackResId.intValue() : defaultPic)).g()).g0(imageView);
    }

    public static final void loadImageUrla(ImageView imageView, String url, Integer fallbackResId, float multiplier, Context context, Drawable drawable) {
        q request = ((q) com.bumptech.glide.c.i(context).b(context).h(url).U(multiplier)).a(((g) new g().f(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).g());
        // The result goes to a custom target instead of straight into imageView, so the image only
        // changes in onResourceReady. onLoadCleared leaves the view as it is.
        request.h0(new com.bumptech.glide.request.target.c<Drawable>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.c transition) {
                // Cross-fade from the given drawable to the loaded one.
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable, resource});
                // The view gets the TransitionDrawable before the fade starts, so the 300 ms
                // transition runs on the drawable actually shown.
                imageView.setImageDrawable(transitionDrawable);
                transitionDrawable.startTransition(300);
            }
        }, request, com.bumptech.glide.util.g.b());
    }

    /**
     * Loads an existing Drawable object rather than an id or URL, with disk caching off.
     */
    public static final void loadDrawable(ImageView imageView, Drawable drawable, Integer fallbackResId, Context context) {
        q request = com.bumptech.glide.c.i(context).b(context).b(Drawable.class).k0(drawable);
        ((q) request.a(new g().e(DiskCacheStrategy.NONE)).f(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).g0(imageView);
    }

    public static final void loadImageUrl(ImageView imageView, String url, Integer fallbackResId, float multiplier, Context context) {
        ((q) com.bumptech.glide.c.i(context).b(context).h(url).U(multiplier)).a(((g) new g().f(fallbackResId != null ? fallbackResId.intValue() : DrawableIds.default_pic)).g()).g0(imageView);
    }

    public static final void loadImageUrl(ImageView imageView, String url, Integer ignoredResId, Integer fallbackResId, float multiplier, Context context) {
        int resId = DrawableIds.default_pic;
        if (fallbackResId != null) {
            resId = fallbackResId.intValue();
        }
        ((q) com.bumptech.glide.c.i(context).b(context).h(url).U(multiplier)).a(((g) new g().f(resId)).g()).g0(imageView);
    }
}
