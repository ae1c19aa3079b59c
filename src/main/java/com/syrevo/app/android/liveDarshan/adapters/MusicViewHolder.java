/*
 * Keeps the MusicItemBinding made in MusicAdapter, so each bind reaches the title and time views
 * without looking them up again.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.MusicItemBinding;

public final class MusicViewHolder extends RecyclerView.ViewHolder {

    private final MusicItemBinding binding;

    public MusicViewHolder(MusicItemBinding musicItemBinding) {
        super(musicItemBinding.getRoot());
        this.binding = musicItemBinding;
    }

    public final MusicItemBinding getBinding() {
        return binding;
    }
}
