/*
 * Callback that takes one String through onTextSubmitted and returns nothing.
 */
package com.syrevo.app.android.interfaces;

public interface TextListener {
    void onTextSubmitted(String text);
}
