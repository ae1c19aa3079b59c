/*
 * Shows a list of image URLs as photo cells and opens a dialog over all of them when one is
 * tapped. onCreateViewHolder builds each cell's binding by hand from the inflated layout.
 * onBindViewHolder loads the URL at that position and wires the tap, which passes the position and
 * the whole list to AppDialogs and then logs an analytics event. The same list instance sets the
 * item count and feeds the dialog.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.AstrologerDetailsActivity;
import com.syrevo.app.android.databinding.AstroPhotosItemBinding;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

public final class AstrologerGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> mValues;

    public AstrologerGalleryAdapter(Context context, List<String> list) {
        this.context = context;
        this.mValues = list;
    }

    /**
     * The adapter must be built with an AstrologerDetailsActivity as its context, because of the
     * cast below. Any other context throws ClassCastException after the dialog has already been
     * shown.
     */
    public static void onPhotoClick(AstrologerGalleryAdapter adapter, int position) {
        AppDialogs appDialogs = AppDialogs.INSTANCE;
        Context context = adapter.context;
        List<String> list = adapter.mValues;
        appDialogs.getClass();
        AppDialogs.showAstroImagesDialog(context, position, list);
        ((AstrologerDetailsActivity) adapter.context).logAnalyticsEvent("astrologer_gallery");
    }

    @Override
    public final int getItemCount() {
        return this.mValues.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AstroPhotoViewHolder holder = (AstroPhotoViewHolder) viewHolder;
        String imageUrl = this.mValues.get(position);
        Context context = this.context;
        ViewUtils.loadImageWithSpinner(holder.getAstroPhotosIv(), imageUrl, context != null ? context.getApplicationContext() : null);
        // The position is captured at bind time, so a tap opens the dialog at the index this cell
        // was last bound to.
        holder.getAstroPhotosIv().setOnClickListener(v -> onPhotoClick(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_astrologer_photo, parent, false);
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.astro_photos_iv);
        if (imageView == null) {
            // The root is cast to CardView, so the layout's top element must be a CardView. A
            // layout without astro_photos_iv fails here, and the exception message names that
            // resource.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.astro_photos_iv)));
        }
        AstroPhotoViewHolder holder = new AstroPhotoViewHolder(new AstroPhotosItemBinding((CardView) inflate, imageView));
        return holder;
    }
}
