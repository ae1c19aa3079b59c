/*
 * Inflates and binds the load-more footer of a paged list: a progress spinner, plus an error row
 * with message text and a retry button. inflate looks up each child in a fixed order and either
 * returns a binding holding all four or throws, so a returned binding never holds a null view.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class LoadMoreBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout loadmoreErrorlayout;
    public final TextView loadmoreErrortxt;
    public final ProgressBar loadmoreProgress;
    public final ImageButton loadmoreRetry;

    public LoadMoreBinding(FrameLayout rootView, LinearLayout loadmoreErrorlayout, TextView loadmoreErrortxt, ProgressBar loadmoreProgress, ImageButton loadmoreRetry) {
        this.rootView = rootView;
        this.loadmoreErrorlayout = loadmoreErrorlayout;
        this.loadmoreErrortxt = loadmoreErrortxt;
        this.loadmoreProgress = loadmoreProgress;
        this.loadmoreRetry = loadmoreRetry;
    }

    public static LoadMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params; the view is not added
        // to it, and the caller must attach the returned root.
        View inflate = layoutInflater.inflate(R.layout.item_progress, viewGroup, false);
        // missingId always holds the id about to be checked, so the exception names the first view
        // not found. For example, if the error layout exists but loadmore_errortxt does not, the
        // message names loadmore_errortxt and the later ids are never searched.
        int missingId = R.id.loadmore_errorlayout;
        LinearLayout loadmoreErrorlayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loadmore_errorlayout);
        if (loadmoreErrorlayout != null) {
            missingId = R.id.loadmore_errortxt;
            TextView loadmoreErrortxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.loadmore_errortxt);
            if (loadmoreErrortxt != null) {
                missingId = R.id.loadmore_progress;
                ProgressBar loadmoreProgress = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadmore_progress);
                if (loadmoreProgress != null) {
                    missingId = R.id.loadmore_retry;
                    ImageButton loadmoreRetry = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.loadmore_retry);
                    if (loadmoreRetry != null) {
                        // The root is cast to FrameLayout, so item_progress must have a
                        // FrameLayout root element or this throws ClassCastException.
                        return new LoadMoreBinding((FrameLayout) inflate, loadmoreErrorlayout, loadmoreErrortxt, loadmoreProgress, loadmoreRetry);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
