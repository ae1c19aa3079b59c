/*
 * Empty type whose single instance MusicPlayer exposes as Companion.
 */
package com.syrevo.app.android.liveDarshan.utils;

public final class MusicPlayerCompanion {
}
