/*
 * Shows a love match report as swipeable tabs. onCreate binds the toolbar, banner, tab strip and
 * pager by hand and fails if any is missing. It may show the first-recharge and low-balance
 * prompts and sets the locale from the saved "language_id", default "en". It then gives the
 * intent's two match-making strings to a LoveMatchPagerAdapter and ties the pager to the tab strip
 * with titles from a string array.
 */
package com.syrevo.app.android.activities;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.library.extensions.ImagesLoadingKt;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.LoveMatchPagerAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.LoveMatchBinding;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;

import java.util.Locale;

// Shows the love match report split into tabs.
public final class LoveMatchResultActivity extends BaseActivity {
    /**
     * Assigned only after all four views are found; everything after setContentView reads views
     * through it.
     */
    private LoveMatchBinding binding;
    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_love_match_result, null, false);
        // Bind the layout's views; a missing required view is fatal.
        int missingId = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.banner_lovematch;
            ImageView bannerLovematch = (ImageView) ViewBindings.findChildViewById(view, R.id.banner_lovematch);
            if (bannerLovematch != null) {
                missingId = R.id.lovematch_tabs;
                TabLayout lovematchTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.lovematch_tabs);
                if (lovematchTabs != null) {
                    missingId = R.id.lovematch_vp;
                    ViewPager2 lovematchVp = (ViewPager2) ViewBindings.findChildViewById(view, R.id.lovematch_vp);
                    if (lovematchVp != null) {
                        // The cast requires the layout's root to be a ConstraintLayout.
                        binding = new LoveMatchBinding((ConstraintLayout) view, appbar, bannerLovematch, lovematchTabs, lovematchVp);
                        setContentView(binding.getRoot());
                        AppDialogs.INSTANCE.showFirstRechargeSheet(this);
                        AppDialogs.INSTANCE.showLowBalanceDialog(this);
                        BaseActivity.setDLocale(new Locale(String.valueOf(sharedPreferenceUtil.getString("language_id", "en"))));

                        // Either extra may be absent, in which case the adapter receives null.
                        String matchMakingDetails = getIntent().getStringExtra("match_making_details");
                        String staticMatchMakingDetails = getIntent().getStringExtra("static_match_making_details");
                        setupToolbar(getString(R.string.love_match_report), binding.appbar);
                        ImagesLoadingKt.loadDrawable(binding.bannerLovematch, R.drawable.ic_love_match_couple, null, this);

                        String[] tabTitles = getResources().getStringArray(R.array.lovematch_array);
                        LoveMatchPagerAdapter adapter = new LoveMatchPagerAdapter(this, matchMakingDetails, staticMatchMakingDetails);
                        binding.lovematchVp.setAdapter(adapter);
                        // ViewPager2 keeps up to six pages on each side of the current one alive,
                        // so moving between tabs does not recreate them.
                        binding.lovematchVp.setOffscreenPageLimit(6);

                        // attach must come after setAdapter, because the mediator reads the
                        // pager's adapter and throws if none is set.
                        new TabLayoutMediator(binding.lovematchTabs, binding.lovematchVp, new TabTitleConfigurator(tabTitles, 1)).attach();
                        // Runs on every creation, including after a configuration change.
                        AppUtils.subscribeToTopic("KundliMilan");
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName gives the full "package:type/name"
        // form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }
}
