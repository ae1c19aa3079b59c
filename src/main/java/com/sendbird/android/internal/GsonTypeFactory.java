/*
 * Declares an empty final class; GsonHolder registers an instance of it.
 */
package com.sendbird.android.internal;

public final class GsonTypeFactory {
}
