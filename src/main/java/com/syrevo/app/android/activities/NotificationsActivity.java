/*
 * Shows the notifications screen: it inflates the layout, binds the toolbar by hand, applies the
 * saved language and titles the toolbar.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.ToolbarContainerBinding;

import java.util.Locale;

public final class NotificationsActivity extends BaseActivity {

    private ToolbarContainerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_notifications, null, false);
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        // The appbar view is required; if the layout lacks it, creation fails at once with an
        // exception naming the resource instead of a later null dereference.
        if (appbarView == null) {
            String resourceName = view.getResources().getResourceName(R.id.appbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ToolbarContainerBinding((RelativeLayout) view, CommonToolbarBinding.bind(appbarView));
        setContentView(binding.getRoot());
        // The locale comes from the stored "language_id", falling back to "en" when none is saved.
        BaseActivity.setDLocale(new Locale(String.valueOf(sharedPreferenceUtil.getString("language_id", "en"))));
        setupToolbar(getString(R.string.notifications), binding.appbar);
    }
}
