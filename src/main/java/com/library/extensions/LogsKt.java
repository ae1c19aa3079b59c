/*
 * Logging entry points that take a caller and a message; every body is empty, so calls produce no
 * output.
 */
package com.library.extensions;

public final class LogsKt {
    public static final void assertLog(Object caller, String text) {
    }

    public static final void debugLog(Object caller, String text) {
    }

    public static final void errorLog(Object caller, String text) {
    }

    public static final void verboseLog(Object caller, String text) {
    }
}
