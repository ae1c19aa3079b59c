package com.syrevo.app.android.liveDarshan.utils;

/**
 * Declares no methods; instances are passed through to MusicAdapter.
 */
public interface RecyclerViewInteractor {
}
