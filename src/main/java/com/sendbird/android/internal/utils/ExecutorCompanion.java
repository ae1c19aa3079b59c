/*
 * Empty companion instance held by ExecutorHolder; it adds no members.
 */
package com.sendbird.android.internal.utils;

public final class ExecutorCompanion {
    public ExecutorCompanion() {
    }
}
