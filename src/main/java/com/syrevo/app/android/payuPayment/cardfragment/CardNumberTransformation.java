/*
 * Masks a card number for display. Input of nine or more characters shows as four dots, a space
 * and the last four characters, padded at the front to the source length. Shorter input is
 * returned unchanged.
 */
package com.syrevo.app.android.payuPayment.cardfragment;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Arrays;

public class CardNumberTransformation implements TransformationMethod {
    private static final String FOUR_DOTS = "••••";

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        CharSequence temp = source;
        if (temp.length() >= 9) {
            StringBuilder last4 = new StringBuilder();

            last4.append(FOUR_DOTS).append(" ").append(temp.subSequence(temp.length() - 4, temp.length()));

            // The padding keeps the shown text as long as the source, so cursor positions still
            // line up. For example, 16 input characters minus the 9 of "•••• 3456" gives 7
            // zero-valued pad characters.
            char[] dots = new char[temp.length() - last4.length()];
            Arrays.fill(dots, (char) 0);

            last4.insert(0, dots);
            temp = last4.toString();
        }

        return temp;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
