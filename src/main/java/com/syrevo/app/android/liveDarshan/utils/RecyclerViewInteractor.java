package com.syrevo.app.android.liveDarshan.utils;

/**
 * Handed through to MusicAdapter, which reports the picked track with it.
 */
public interface RecyclerViewInteractor {
    // The one callback its implementer (AartiMusicSelectListener) overrides and MusicAdapter calls.
    void onMusicSelected(com.syrevo.app.android.liveDarshan.models.LiveAartiMusicModel model);
}
