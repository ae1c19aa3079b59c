/*
 * Holds nothing but the single shared instance exposed as INSTANCE.
 */
package com.syrevo.app.android.liveDarshan.database;

public final class LiveDarshanDatabase {
    public static final LiveDarshanDatabase INSTANCE = new LiveDarshanDatabase();
}
