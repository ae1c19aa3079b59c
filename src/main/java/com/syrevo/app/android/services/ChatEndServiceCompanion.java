/*
 * Empty holder class; ChatEndService exposes its one shared instance as Companion.
 */
package com.syrevo.app.android.services;

public final class ChatEndServiceCompanion {}
