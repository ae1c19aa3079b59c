/*
 * Hands one selected int value back to whoever implements it.
 */
package com.syrevo.app.android.liveDarshan.utils;

public interface IntCallback {
   void onValueSelected(int value);
}
