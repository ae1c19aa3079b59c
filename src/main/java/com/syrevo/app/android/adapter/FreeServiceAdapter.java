/*
 * Shows a list of free services, each row with a title and an image, and opens the screen for a
 * service when its row is tapped. onCreateViewHolder inflates the row layout and builds its
 * binding by hand, checking each child view. onBindViewHolder fills the row from the list entry
 * and sets its click, and openServiceActivity picks the screen from the row position alone. The
 * screen a row opens therefore depends on the row's place in the list, not on its data, so the
 * first five entries must come in the order the switch expects.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.CheckKundliActivity;
import com.syrevo.app.android.activities.CompatibilityActivity;
import com.syrevo.app.android.activities.HoroscopeActivity;
import com.syrevo.app.android.activities.LoveMatchActivity;
import com.syrevo.app.android.activities.PanchangScreenActivity;
import com.syrevo.app.android.databinding.ServiceItemBinding;
import com.syrevo.app.android.model.FreeServiceModel;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.ArrayList;

public final class FreeServiceAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Rows shown, in order; its size is the item count, and its order decides which screen each
     * row opens.
     */
    private final ArrayList<FreeServiceModel> list;

    public FreeServiceAdapter(Context context, ArrayList<FreeServiceModel> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder serviceHolder = (ServiceViewHolder) holder;
        serviceHolder.getServiceTitle().setText(list.get(position).getTitle());
        ViewUtils.INSTANCE.loadImageResource(serviceHolder.getServiceImage(), list.get(position).getImage(), context);
        // The listener is set on every bind, replacing the one left by whatever item this recycled
        // holder showed before.
        serviceHolder.getItemLayout().setOnClickListener(v -> openServiceActivity(position, this));
    }

    public static void openServiceActivity(int position, FreeServiceAdapter freeServiceAdapter) {

        // Positions map to screens: 0 HoroscopeActivity, 1 LoveMatchActivity, 2
        // CompatibilityActivity, 3 CheckKundliActivity, 4 PanchangScreenActivity. Any other
        // position falls through and does nothing, so a sixth entry would be shown but would not
        // react to taps.
        switch (position) {
            case 0:
                freeServiceAdapter.context.startActivity(new Intent(freeServiceAdapter.context, HoroscopeActivity.class));
                break;
            case 1:
                freeServiceAdapter.context.startActivity(new Intent(freeServiceAdapter.context, LoveMatchActivity.class));
                break;
            case 2:
                freeServiceAdapter.context.startActivity(new Intent(freeServiceAdapter.context, CompatibilityActivity.class));
                break;
            case 3:
                Intent intent = new Intent(freeServiceAdapter.context, CheckKundliActivity.class);
                // Only the kundli screen gets an extra: "type" set to "Free".
                intent.putExtra("type", "Free");
                freeServiceAdapter.context.startActivity(intent);
                break;
            case 4:
                freeServiceAdapter.context.startActivity(new Intent(freeServiceAdapter.context, PanchangScreenActivity.class));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_free_service, viewGroup, false);
        // The inflated root must be a ConstraintLayout for this cast; it is passed to the binding
        // twice.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id of the child view that is checked next, reported if it is missing
        int missingId = R.id.iv_service_image;
        ImageView ivServiceImage = ViewBindings.findChildViewById(view, R.id.iv_service_image);
        if (ivServiceImage != null) {
            missingId = R.id.tv_service_title;
            TextView tvServiceTitle = ViewBindings.findChildViewById(view, R.id.tv_service_title);
            if (tvServiceTitle != null) {
                ServiceItemBinding binding = new ServiceItemBinding(layout, layout, ivServiceImage, tvServiceTitle);
                return new ServiceViewHolder(binding);
            }
        }
        // Reached only when a lookup failed; e.g. if the image is found but the title is not,
        // missingId has already moved to tv_service_title, so the message names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
