/*
 * Shows a fixed list of four advantage titles in a RecyclerView. The constructor resolves the four
 * string resources once, onCreateViewHolder inflates each row and wraps its title view in an
 * AdvantagesViewHolder, and onBindViewHolder writes the title for the row's position into that
 * view.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.AdvantagesBinding;

public final class AdvantagesAdapter extends RecyclerView.Adapter {

    private String[] advantagesTitle;
    private final Context context;

    public AdvantagesAdapter(Context context) {
        this.context = context;
        // The titles are resolved here, so they keep the Context's language at construction time
        // and are not looked up again on later binds.
        this.advantagesTitle = new String[]{context.getString(R.string.special), context.getString(R.string.cashback), context.getString(R.string.savings), context.getString(R.string.customized)};
    }

    @Override
    public final int getItemCount() {
        // Must equal the length of advantagesTitle, since a larger value would make
        // onBindViewHolder read past the end of the array.
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AdvantagesViewHolder)holder).getTitle().setText(this.advantagesTitle[position]);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_advantages, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        TextView tvAdvantagesTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_advantages_title);
        // A layout without tv_advantages_title fails here, when the row is created, and the
        // message carries the resource name rather than a raw ID.
        if (tvAdvantagesTitle == null) {
            String identifier = view.getResources().getResourceName(R.id.tv_advantages_title);
            throw new NullPointerException("Missing required view with ID: ".concat(identifier));
        }

        return new AdvantagesViewHolder(new AdvantagesBinding(constraintLayout, constraintLayout, tvAdvantagesTitle));
    }
}
