/*
 * Holds a music list's RecyclerView and a ProgressBar with their LinearLayout root, so the owner
 * can toggle loading and fill the list through one object. Both getters return that root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MusicListBinding implements ViewBinding {
    public final ProgressBar pbProgress;
    private final LinearLayout rootView;
    public final RecyclerView rvMusic;

    /**
     * Each slot has a different type, so a misordered call does not compile.
     */
    public MusicListBinding(LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.pbProgress = progressBar;
        this.rvMusic = recyclerView;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
