/*
 * Empty class with no members or behavior.
 */
package com.sendbird.android.internal.utils;

public final class UtilsPlaceholder {
}
