/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.syrevo.app.android.adapter;

public interface TimerCallback {
}
