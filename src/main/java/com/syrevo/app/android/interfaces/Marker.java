/*
 * Declares no methods, so implementing it requires no behaviour.
 */
package com.syrevo.app.android.interfaces;

public interface Marker {
}
