package com.library.extensions;

/**
 * Every body is empty, so these calls log nothing.
 */
public final class LogsKt {
    public static final void assertLog(Object obj, String text) {
    }

    public static final void debugLog(Object obj, String text) {
    }

    public static final void errorLog(Object obj, String text) {
    }

    public static final void verboseLog(Object obj, String text) {
    }
}
