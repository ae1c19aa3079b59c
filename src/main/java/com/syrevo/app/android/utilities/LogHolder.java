package com.syrevo.app.android.utilities;

public abstract class LogHolder {
    /**
     * One shared ErrorReporter, created when LogHolder is first loaded.
     */
    public static final ErrorReporter Companion = new ErrorReporter();
}
