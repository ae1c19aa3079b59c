/*
 * Holds typed references to the love-match result screen's views: the toolbar binding, a banner
 * image, a tab row and a ViewPager2. inflate creates the layout tree and passes it to bind, which
 * finds each view in turn and either returns a fully filled instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.R;

public final class ActivityLoveMatchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ImageView bannerLovematch;

  @NonNull
  public final TabLayout lovematchTabs;

  @NonNull
  public final ViewPager2 lovematchVp;

  private ActivityLoveMatchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ImageView bannerLovematch,
      @NonNull TabLayout lovematchTabs, @NonNull ViewPager2 lovematchVp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerLovematch = bannerLovematch;
    this.lovematchTabs = lovematchTabs;
    this.lovematchVp = lovematchVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be resolved; attaching is done by addView
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_love_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveMatchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after any break, or after a missing appbar skips the
    // if, the throw below reports the ID that failed.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar != null) {
        LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);
        id = R.id.banner_lovematch;
        ImageView bannerLovematch = ViewBindings.findChildViewById(rootView, id);
        if (bannerLovematch == null) {
          break missingId;
        }

        id = R.id.lovematch_tabs;
        TabLayout lovematchTabs = ViewBindings.findChildViewById(rootView, id);
        if (lovematchTabs == null) {
          break missingId;
        }

        id = R.id.lovematch_vp;
        ViewPager2 lovematchVp = ViewBindings.findChildViewById(rootView, id);
        if (lovematchVp == null) {
          break missingId;
        }

        // Reached only when all four pieces were found; the cast requires the layout root to be a
        // ConstraintLayout.
        return new ActivityLoveMatchResultBinding((ConstraintLayout) rootView, binding_appbar,
            bannerLovematch, lovematchTabs, lovematchVp);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
