/*
 * Empty type; LiveSessionAdapter keeps one instance in its static Companion field.
 */
package com.syrevo.app.android.ui.adapter;

public final class LiveSessionAdapterCompanion {
}
