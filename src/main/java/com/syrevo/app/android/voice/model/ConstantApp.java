/*
 * Groups integer request codes for audio-record and storage permissions, an error code derived
 * from the permission base value, and a preference key for a stored uid.
 */
package com.syrevo.app.android.voice.model;

public class ConstantApp {

    public static final int PERMISSION_REQ_ID_RECORD_AUDIO = 0x0002;
    public static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = 0X0004;
    public static final int BASE_VALUE_PERMISSION = 0X0001;

    public static class AppError{
        /**
         * Evaluates to 1 + 2 = 3.
         */
        public static final int NO_NETWORK_CONNECTION=BASE_VALUE_PERMISSION+2;
    }

    public static class PrefManager{
        public static final String PREF_PROPERTY_UID = "pOCXx_uid";
    }
}
