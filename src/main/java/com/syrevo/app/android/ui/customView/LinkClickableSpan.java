/*
 * Span that forwards taps to the View.OnClickListener held as the second element of its Pair,
 * after clearing the selection, and draws its text as a bold underlined link.
 */
package com.syrevo.app.android.ui.customView;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Pair;

public final class LinkClickableSpan extends ClickableSpan {

    final Pair link;

    public LinkClickableSpan(Pair link) {
        this.link = link;
    }

    public final void onClick(View view) {
        TextView textView = (TextView) view;
        Spannable spannable = (Spannable) textView.getText();
        // Collapses any selection to a cursor at offset 0; the casts above need a TextView whose
        // text is Spannable, or a ClassCastException is thrown.
        Selection.setSelection(spannable, 0);
        view.invalidate();
        ((View.OnClickListener)link.getSecond()).onClick(view);

    }

    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(true);
        textPaint.setFakeBoldText(true);
    }

}
