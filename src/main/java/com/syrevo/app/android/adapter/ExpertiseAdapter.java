/*
 * Lists expertise entries, each with a name and an image, from a list of CheckBoxModel objects. A
 * null list counts as empty, and onBindViewHolder guards each lookup, so missing data shows as a
 * blank title instead of failing. onCreateViewHolder assembles the binding by hand and checks each
 * required child view in turn.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ExpertiseItemBinding;
import com.syrevo.app.android.model.CheckBoxModel;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.ArrayList;

public final class ExpertiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<CheckBoxModel> specialities;

    public ExpertiseAdapter(Context context, ArrayList<CheckBoxModel> arrayList) {
        this.context = context;
        this.specialities = arrayList;
    }

    @Override
    public final int getItemCount() {
        ArrayList<CheckBoxModel> arrayList = this.specialities;
        // A null list reports zero items, so RecyclerView never calls onBindViewHolder in that
        // case.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExpertiseViewHolder holder = (ExpertiseViewHolder) viewHolder;
        TextView title = holder.getTitle();
        ArrayList<CheckBoxModel> arrayList = this.specialities;
        CheckBoxModel model;
        String name;
        // The assignments inside the condition stop at the first null. The title falls back to an
        // empty string when the list, the entry at this position or its name is null.
        if (arrayList == null || (model = arrayList.get(position)) == null || (name = model.getName()) == null) {
            name = "";
        }
        title.setText(name);
        ImageView expertiseImg = holder.getExpertiseImg();
        arrayList = this.specialities;
        String imageUrl;
        if (arrayList != null && (model = arrayList.get(position)) != null) {
            imageUrl = model.getImageUrl();
        } else {
            imageUrl = null;
        }
        // When the list or the entry is null, String.valueOf turns the null URL into the text
        // "null", and that text is what loadImage receives.
        ViewUtils.INSTANCE.loadImage(expertiseImg, String.valueOf(imageUrl), this.context);
        // Selecting the title lets a TextView set to marquee ellipsizing scroll; the selection is
        // reapplied on every bind.
        holder.getTitle().setSelected(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expertise, parent, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.expertise_img);
        // The image view is checked before the title, so when both are missing the error names
        // expertise_img.
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (textView != null) {
                ExpertiseViewHolder holder = new ExpertiseViewHolder(new ExpertiseItemBinding((ConstraintLayout) inflate, imageView, textView));
                return holder;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.title)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.expertise_img)));
    }
}
