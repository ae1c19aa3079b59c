/*
 * Shows the zodiac signs as a list and opens the horoscope result screen for a tapped sign. Each
 * row's data comes from four parallel sources indexed by position: the API name, the display name,
 * the date text and the symbol resource. onBindViewHolder fills the row and sets a click that
 * hands the position to openHoroscopeResult, which sends the values at that index as intent
 * extras. All four sources must hold the same sign at each index.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.syrevo.app.android.activities.HoroscopeActivity;
import com.syrevo.app.android.activities.HoroscopeResultActivity;
import com.syrevo.app.android.databinding.SunSignItemBinding;
import com.syrevo.app.android.utilities.ViewUtils;

public final class ZodiacAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Sent to the result screen under "zodiac_name_api"; never shown in the row.
     */
    private final String[] zodiacNameApiArray;
    private final String[] zodiacNameArray;
    private final String[] zodiacDateArray;
    private final TypedArray zodiacSymbolArray;

    public ZodiacAdapter(HoroscopeActivity horoscopeActivity, String[] zodiacNameApiArray, String[] zodiacNameArray,
            String[] zodiacDateArray, TypedArray zodiacSymbolArray) {
        this.context = horoscopeActivity;
        this.zodiacNameApiArray = zodiacNameApiArray;
        this.zodiacNameArray = zodiacNameArray;
        this.zodiacDateArray = zodiacDateArray;
        this.zodiacSymbolArray = zodiacSymbolArray;
    }

    @Override
    public int getItemCount() {
        // The count comes from the display names alone, so each of the other sources must be at
        // least this long, or binding or the click fails with an out-of-bounds error.
        return zodiacNameArray.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SunSignViewHolder signHolder = (SunSignViewHolder) holder;
        signHolder.getSignName().setText(zodiacNameArray[position]);
        signHolder.getSignDate().setText(zodiacDateArray[position]);
        // getResourceId returns the default 0 when the entry at this index is not a resource.
        ViewUtils.loadImageResource(signHolder.getSignImage(), zodiacSymbolArray.getResourceId(position, 0), context);
        signHolder.itemView.setOnClickListener(v -> openHoroscopeResult(this, position));
    }

    public static void openHoroscopeResult(ZodiacAdapter zodiacAdapter, int position) {
        Intent intent = new Intent(zodiacAdapter.context, HoroscopeResultActivity.class);
        intent.putExtra("zodiac_name_api", zodiacAdapter.zodiacNameApiArray[position]);
        intent.putExtra("zodiac_name", zodiacAdapter.zodiacNameArray[position]);
        // Sent as the int resource id, the same value the row loaded when it was bound.
        intent.putExtra("zodiac_image", zodiacAdapter.zodiacSymbolArray.getResourceId(position, 0));
        intent.putExtra("zodiac_date", zodiacAdapter.zodiacDateArray[position]);
        zodiacAdapter.context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sun_sign_new, viewGroup, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // id of the child view that is checked next, reported if it is missing
        int missingId = R.id.img_horoscope;
        AppCompatImageView imgHoroscope = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_horoscope);
        if (imgHoroscope != null) {
            missingId = R.id.tv_date;
            AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_date);
            if (tvDate != null) {
                missingId = R.id.tv_horoscope;
                AppCompatTextView tvHoroscope = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_horoscope);
                if (tvHoroscope != null) {
                    // The ConstraintLayout root is passed twice. The three views were checked in
                    // the order image, date, name, and the first one missing is named in the
                    // exception below.
                    SunSignItemBinding binding = new SunSignItemBinding(layout, layout, imgHoroscope, tvDate, tvHoroscope);
                    return new SunSignViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
