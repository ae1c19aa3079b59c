package com.syrevo.app.android.adapter;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Each call takes 2 px off the line: ascent -20 with descent 5 becomes -19 with 4, so the height
 * goes from 25 to 23.
 */
public final class TrimmedLineHeightSpan implements LineHeightSpan {
    // Shrinks the line box by one pixel at the top and at the bottom.
    @Override
    public void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        fontMetricsInt.descent--;
        fontMetricsInt.bottom--;
        fontMetricsInt.ascent++;
        fontMetricsInt.top++;
    }
}
