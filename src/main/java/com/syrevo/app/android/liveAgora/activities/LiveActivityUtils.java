/*
 * Declares an empty final class with no fields or methods.
 */
package com.syrevo.app.android.liveAgora.activities;

public final class LiveActivityUtils {
}
