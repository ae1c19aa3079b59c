/*
 * Bottom sheet that lists aarti music tracks. onCreateView binds the progress bar and the
 * RecyclerView by hand, onViewCreated shows the spinner, and setMusicList fills the list with a
 * MusicAdapter wired to the given RecyclerViewInteractor. _binding exists only between
 * onCreateView and onDestroyView, so setMusicList must be called within that window.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.MusicListBinding;
import com.syrevo.app.android.liveDarshan.adapters.MusicAdapter;

import java.util.ArrayList;

public final class MusicAartiBottomSheet extends BottomSheetDialogFragment {
   /**
    * Passed to every MusicAdapter this sheet creates, and it receives the track the user picks.
    */
   private final RecyclerViewInteractor recyclerViewIntLive;
   private MusicListBinding _binding;

   public MusicAartiBottomSheet(RecyclerViewInteractor recyclerViewIntLive) {
      this.recyclerViewIntLive = recyclerViewIntLive;
   }

   /**
    * Each call builds a new adapter that replaces the previous one, so calling again swaps the
    * whole list.
    */
   public final void setMusicList(ArrayList list) {
      MusicAdapter adapter = new MusicAdapter(list, this.recyclerViewIntLive);
      this._binding.rvMusic.setAdapter(adapter);
      // The spinner goes away once the list is set.
      this._binding.pbProgress.setVisibility(View.GONE);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.music_aarti_sheet, container, false);
      // missingId follows the lookup in progress, so the exception below names the first view that
      // was not found.
      int missingId = R.id.pbProgress;
      ProgressBar pbProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pbProgress);
      if (pbProgress != null) {
         missingId = R.id.rvMusic;
         RecyclerView rvMusic = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvMusic);
         if (rvMusic != null) {
            // The root is cast to LinearLayout, so the inflated layout's root must be one.
            this._binding = new MusicListBinding((LinearLayout) view, pbProgress, rvMusic);
            return this._binding.getRoot();
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding releases the view references, because the fragment can outlive its
      // view.
      this._binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The spinner shows until setMusicList hides it.
      this._binding.pbProgress.setVisibility(View.VISIBLE);
   }
}
