/*
 * Lists the zodiac signs for the compatibility screen from three parallel arrays: sign names, date
 * ranges and symbol images, all indexed by list position. onBindViewHolder fills a
 * CompatibilitySignViewHolder from these arrays. It also attaches a tap that tells
 * CompatibilityActivity which index was chosen. onCreateViewHolder builds the row binding by hand
 * after checking each required child view.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.CompatibilityActivity;
import com.syrevo.app.android.databinding.HoroscopeItemBinding;
import com.syrevo.app.android.utilities.ViewUtils;

public final class ZodiacCompatibilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] zodiacDateArray;
    private final String[] zodiacSignArray;
    /**
     * The adapter reads this TypedArray on every bind, so the caller must not recycle it while the
     * list can still be shown.
     */
    private final TypedArray zodiacSymbolArray;

    public ZodiacCompatibilityAdapter(CompatibilityActivity context, String[] zodiacSignArray, String[] zodiacDateArray, TypedArray zodiacSymbolArray) {
        this.context = context;
        this.zodiacSignArray = zodiacSignArray;
        this.zodiacDateArray = zodiacDateArray;
        this.zodiacSymbolArray = zodiacSymbolArray;
    }

    public static void onZodiacSelected(ZodiacCompatibilityAdapter adapter, int position) {
        ((CompatibilityActivity) adapter.context).selectZodiacSign(position);
    }

    @Override
    public final int getItemCount() {
        // The count comes from the sign names alone, so the date array needs at least as many
        // entries. A shorter date array throws ArrayIndexOutOfBoundsException when the missing row
        // binds.
        return this.zodiacSignArray.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompatibilitySignViewHolder holder = (CompatibilitySignViewHolder) viewHolder;
        holder.getSunSignName().setText(this.zodiacSignArray[position]);
        holder.getSunSignDate().setText(this.zodiacDateArray[position]);
        // 0 is passed when the symbol entry at position is not a resource.
        ViewUtils.loadImageResource(holder.getSunSignImages(), this.zodiacSymbolArray.getResourceId(position, 0), this.context);
        // The index is captured at bind time, so the tap reports the position this row was last
        // bound to. For example, the third row reports 2.
        holder.itemView.setOnClickListener(v -> onZodiacSelected(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zodiac_compatibility, parent, false);
        // The root must be a ConstraintLayout, and it is passed to the binding twice, once as its
        // root.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_horoscope);
        // Children are checked in the order image, date, name, so the exception names the first
        // required view that is missing.
        if (appCompatImageView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
            if (appCompatTextView != null) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_horoscope);
                if (appCompatTextView2 != null) {
                    CompatibilitySignViewHolder holder = new CompatibilitySignViewHolder(new HoroscopeItemBinding(constraintLayout, constraintLayout, appCompatImageView, appCompatTextView, appCompatTextView2));
                    return holder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_horoscope)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_date)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.img_horoscope)));
    }
}
