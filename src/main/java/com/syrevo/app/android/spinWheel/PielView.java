package com.syrevo.app.android.spinWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The face of the lucky wheel: one coloured slice per LuckyItem, slice 0 starting at the top and
 * the others following clockwise, each labelled with its secondaryText (the coins). rotateTo turns
 * the face so that the chosen slice ends under the cursor at the top, then reports it.
 */
public class PielView extends View {

    /** Told which slice stands under the cursor once a spin has ended. */
    public interface PieRotateListener {
        void rotateDone(int index);
    }

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF range = new RectF();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 3;
    private boolean rotating = false;
    private PieRotateListener pieRotateListener;

    public PielView(Context context) {
        this(context, null);
    }

    public PielView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<LuckyItem> data) {
        this.items = data;
        invalidate();
    }

    /** Full turns made before the wheel settles on the chosen slice. */
    public void setRound(int round) {
        this.round = round;
    }

    public void setPieRotateListener(PieRotateListener listener) {
        this.pieRotateListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        range.set(left, top, left + size, top + size);
        float sweep = 360f / items.size();
        float radius = size / 2f;
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float start = -90f + i * sweep;
            arcPaint.setColor(item.getColor());
            canvas.drawArc(range, start, sweep, true, arcPaint);
            // The label sits at two thirds of the radius, on the slice's middle line.
            double middle = Math.toRadians(start + sweep / 2f);
            float x = (float) (range.centerX() + radius * 2 / 3 * Math.cos(middle));
            float y = (float) (range.centerY() + radius * 2 / 3 * Math.sin(middle));
            String label = item.getTopText() != null ? item.getTopText() : String.valueOf(item.getSecondaryText());
            canvas.drawText(label, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    /**
     * Spins to slice index: rotation 1 (or more) turns counter-clockwise, anything else clockwise.
     * startSlow eases in as well as out. A spin already running is not interrupted.
     */
    public void rotateTo(final int index, int rotation, boolean startSlow) {
        if (rotating || items == null || index < 0 || index >= items.size()) {
            return;
        }
        rotating = true;
        float sweep = 360f / items.size();
        // The face turned by -(index * sweep + sweep / 2) brings the middle of the slice to the top.
        float offset = index * sweep + sweep / 2f;
        float target = rotation > 0 ? -(round * 360f + offset) : round * 360f + (360f - offset);
        setRotation(0f);
        animate()
                .rotation(target)
                .setDuration(round * 1000L + 900L)
                .setInterpolator(startSlow ? new AccelerateDecelerateInterpolator() : new DecelerateInterpolator())
                .withEndAction(() -> {
                    rotating = false;
                    if (pieRotateListener != null) {
                        pieRotateListener.rotateDone(index);
                    }
                })
                .start();
    }
}
