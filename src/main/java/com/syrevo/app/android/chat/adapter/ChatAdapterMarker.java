/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.syrevo.app.android.chat.adapter;

public final class ChatAdapterMarker {
}
