/*
 * Empty final class; ChatScrollObserver exposes one shared instance as its static Companion field.
 */
package com.syrevo.app.android.chat.adapter;

public final class ChatListCompanion {
}
