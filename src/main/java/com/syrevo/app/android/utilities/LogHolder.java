package com.syrevo.app.android.utilities;

public abstract class LogHolder {
    /**
     * The one shared ErrorReporter (a Kotlin object), so Java callers can pass it around.
     */
    public static final ErrorReporter Companion = ErrorReporter.INSTANCE;
}
