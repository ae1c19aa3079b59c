/*
 * Pages through a list of image URLs in a ViewPager, with one inflated page per URL.
 * instantiateItem inflates the page, loads its image, adds it to the pager and returns the view
 * itself as the page key. isViewFromObject then matches that key by identity, and destroyItem
 * removes it.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

public final class AstrologerPicPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> mValues;
    private LayoutInflater mLayoutInflater;

    public AstrologerPicPagerAdapter(Context context, List<String> list) {
        this.context = context;
        this.mValues = list;
        // The context must be non-null, since the inflater is looked up from it once here and
        // reused for every page.
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        viewPager.removeView((LinearLayout) object);
    }

    @Override
    public final int getCount() {
        return this.mValues.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // The page is inflated without attaching it, so it can be added explicitly below. Its root
        // must be a LinearLayout, because destroyItem and isViewFromObject cast the key to that
        // type.
        View inflate = this.mLayoutInflater.inflate(R.layout.item_astrologer_pic, viewGroup, false);
        ViewUtils.INSTANCE.loadImageWithSpinner((ImageView) inflate.findViewById(R.id.imageViewMain), this.mValues.get(position), this.context);
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
