/*
 * Declares one no-argument callback, onLoadRequested, for implementers.
 */
package com.syrevo.app.android.utilities;

public interface LoadListener {
    void onLoadRequested();
}
