package com.syrevo.app.android.liveAgora.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the RTC engine writes its log: agorasdk.log in the app's external files folder, or in the
 * internal files folder when there is no external storage.
 */
public final class LogFileUtil {
    private static final String LOG_FILE_NAME = "agorasdk.log";

    private LogFileUtil() {
    }

    public static String getLogFilePath(Context context) {
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        return new File(folder, LOG_FILE_NAME).getAbsolutePath();
    }
}
