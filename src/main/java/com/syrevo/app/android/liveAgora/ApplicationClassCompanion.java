/*
 * Empty class whose single instance is ApplicationClass's static Companion field.
 */
package com.syrevo.app.android.liveAgora;

public final class ApplicationClassCompanion {
}
