/*
 * Empty base for the two result kinds that EitherSerializer reads and writes.
 */
package com.sendbird.android.internal.utils;

public abstract class DataResult {
}
