package com.syrevo.app.android.utilities;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can be pinched to zoom and dragged while zoomed (the astrologer photo viewer).
 * The image starts fitted and centred in the view; ImageScaleListener changes saveScale between
 * minScale and maxScale, ImageTouchListener pans, and fixTranslation keeps the image on screen.
 */
public class TouchImageView extends AppCompatImageView {
    // mode: 0 none, 1 dragging, 2 pinching
    int mode = 0;
    final Matrix matrix = new Matrix();
    final PointF last = new PointF();
    final PointF start = new PointF();
    float minScale = 1f;
    float maxScale = 3f;
    float saveScale = 1f;
    int viewWidth;
    int viewHeight;
    // Size of the fitted image at saveScale 1
    float origWidth;
    float origHeight;
    final ScaleGestureDetector mScaleDetector;
    final GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        mScaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width == viewWidth && height == viewHeight || width == 0 || height == 0) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (viewWidth > 0 && viewHeight > 0) {
            fitImage();
        }
    }

    // Scales the image to fit the view and centres it, back at saveScale 1.
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        matrix.setScale(scale, scale);
        origWidth = scale * imageWidth;
        origHeight = scale * imageHeight;
        matrix.postTranslate((viewWidth - origWidth) / 2f, (viewHeight - origHeight) / 2f);
        saveScale = 1f;
        setImageMatrix(matrix);
    }

    // Keeps the scaled image from being dragged off screen: a side smaller than the view stays
    // within it, a larger side must cover it.
    void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, origWidth * saveScale);
        float fixY = fixTrans(transY, viewHeight, origHeight * saveScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }
}
