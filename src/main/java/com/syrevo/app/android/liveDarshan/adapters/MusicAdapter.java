/*
 * Lists aarti music tracks, each with a title line and a mm:ss duration, and hands the tapped
 * track to a RecyclerViewInteractor. onCreateViewHolder inflates item_music_live and checks its
 * children into a MusicItemBinding. onBindViewHolder formats the text and sets a click listener on
 * the row, and onMusicClicked forwards the track's model object rather than its position.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.MusicItemBinding;
import com.syrevo.app.android.liveDarshan.models.LiveAartiMusicModel;
import com.syrevo.app.android.liveDarshan.utils.RecyclerViewInteractor;

import java.util.ArrayList;
import java.util.Locale;

public final class MusicAdapter extends RecyclerView.Adapter {
    /**
     * Receives the chosen LiveAartiMusicModel itself.
     */
    private final RecyclerViewInteractor recyclerViewIntLive;
    private final ArrayList<LiveAartiMusicModel> list;

    public MusicAdapter(ArrayList<LiveAartiMusicModel> arrayList, RecyclerViewInteractor recyclerViewInteractor) {
        this.list = arrayList;
        this.recyclerViewIntLive = recyclerViewInteractor;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MusicViewHolder holder = (MusicViewHolder) viewHolder;
        LiveAartiMusicModel musicModel = this.list.get(position);
        MusicItemBinding musicBinding = holder.getBinding();
        String credit = musicModel.getCredit();
        // A null or empty credit shows the title alone; otherwise the credit goes on a second
        // line, so title "Aarti" with credit "Choir" shows "Aarti" and then "Credit By: Choir".
        if (credit == null || credit.length() == 0) {
            musicBinding.tvMusic.setText(musicModel.getTitle());
        } else {
            musicBinding.tvMusic.setText(musicModel.getTitle() + " \nCredit By: " + musicModel.getCredit());
        }
        int musicDurationInSeconds = musicModel.getMusicDurationInSeconds();
        // Shows whole minutes and leftover seconds, each padded to two digits: 125 s shows
        // "02:05", and 3725 s shows "62:05" because hours are not split out.
        musicBinding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", musicDurationInSeconds / 60, musicDurationInSeconds % 60));
        // The lambda captures the model object, so a tap reports that exact track.
        musicBinding.rlMain.setOnClickListener(v -> onMusicClicked(this, musicModel));
    }

    /**
     * The interactor given to the constructor (AartiMusicSelectListener) plays the picked track.
     */
    public static void onMusicClicked(MusicAdapter musicAdapter, LiveAartiMusicModel aartiMusicModel) {
        RecyclerViewInteractor interactor = musicAdapter.recyclerViewIntLive;
        interactor.onMusicSelected(aartiMusicModel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_live, viewGroup, false);
        int missingId = R.id.cvMusicImage;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvMusicImage);
        if (cardView != null) {
            // The root LinearLayout fills two slots of the binding: the root and one of its named
            // views.
            LinearLayout linearLayout = (LinearLayout) view;
            missingId = R.id.tvMusic;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMusic);
            if (textView != null) {
                missingId = R.id.tvTime;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                if (textView2 != null) {
                    MusicItemBinding musicItemBinding = new MusicItemBinding(linearLayout, cardView, linearLayout, textView, textView2);
                    return new MusicViewHolder(musicItemBinding);
                }
            }
        }
        // missingId names the first of cvMusicImage, tvMusic and tvTime that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }
}
