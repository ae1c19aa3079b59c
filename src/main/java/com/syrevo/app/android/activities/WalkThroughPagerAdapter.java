/*
 * Supplies walkthrough pages to a ViewPager. Each page inflates the same slider layout and sets
 * its image from the entry at that index in layouts, so the page count equals the array length.
 * Pages are added to and removed from the pager by hand.
 */
package com.syrevo.app.android.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.syrevo.app.android.R;

public final class WalkThroughPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Each entry is passed to setImageResource for the page at the same index.
     */
    private final int[] layouts;
    private final LayoutInflater layoutInflater;

    public WalkThroughPagerAdapter(WalkThroughActivity walkThroughActivity, int[] layouts) {
        this.context = walkThroughActivity;
        this.layouts = layouts;
        this.layoutInflater = LayoutInflater.from(walkThroughActivity);
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        // Removes the same view instance that instantiateItem added and returned for this page.
        viewPager.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.layouts.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated without attaching, then added by hand. The returned view is the key that
        // isViewFromObject compares by identity.
        View inflate = this.layoutInflater.inflate(R.layout.layout_image_slider, viewGroup, false);
        ((ImageView) inflate.findViewById(R.id.slider_imageView)).setImageResource(this.layouts[position]);
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
