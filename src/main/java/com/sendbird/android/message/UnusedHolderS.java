/*
 * Declares an empty final class with no fields or methods.
 */
package com.sendbird.android.message;

public final class UnusedHolderS {
}
