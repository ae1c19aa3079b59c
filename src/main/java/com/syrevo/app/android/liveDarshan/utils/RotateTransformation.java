/*
 * Glide bitmap transformation that rotates every image by one fixed angle.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RotateTransformation extends BitmapTransformation {
    private final float angle;

    public RotateTransformation(float angle) {
        this.angle = angle;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes the angle, so images rotated by different angles get separate cache
        // entries.
        messageDigest.update(("rotate" + this.angle).getBytes(kotlin.text.Charsets.UTF_8));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(this.angle);
        // Rotates the whole source with filtering and ignores outWidth and outHeight; the result
        // takes the rotated bounds, so a 100x50 image at 90 degrees becomes 50x100.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }
}
