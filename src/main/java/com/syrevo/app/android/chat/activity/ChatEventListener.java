/*
 * Declares no methods, so implementing it only adds a marker type.
 */
package com.syrevo.app.android.chat.activity;

public interface ChatEventListener {
}
