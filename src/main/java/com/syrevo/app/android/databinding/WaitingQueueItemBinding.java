/*
 * Holds one queue entry's views and can build itself from an inflated view through bind. bind
 * looks up seven required children by ID, one after another, and stops at the first missing one,
 * throwing an exception that names that ID. When all seven are found, the root view itself fills
 * both the root and the waitingQueueItemCl field. HomeScreenBinding.bind uses this to wrap an
 * included item.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WaitingQueueItemBinding implements ViewBinding {
    public final ImageView ivAccept;
    public final CircleImageView ivAstroImage;
    public final ImageView ivReject;
    public final TextView tvAstroName;
    public final TextView tvOrderType;
    public final TextView tvWaitTime;
    public final View view;
    public final ConstraintLayout waitingQueueItemCl;
    /**
     * When the instance comes from bind, this and waitingQueueItemCl are the same object.
     */
    private final ConstraintLayout rootView;

    public WaitingQueueItemBinding(ConstraintLayout rootView, ImageView ivAccept, CircleImageView ivAstroImage, ImageView ivReject, TextView tvAstroName, TextView tvOrderType, TextView tvWaitTime, View view, ConstraintLayout waitingQueueItemCl) {
        this.rootView = rootView;
        this.ivAccept = ivAccept;
        this.ivAstroImage = ivAstroImage;
        this.ivReject = ivReject;
        this.tvAstroName = tvAstroName;
        this.tvOrderType = tvOrderType;
        this.tvWaitTime = tvWaitTime;
        this.view = view;
        this.waitingQueueItemCl = waitingQueueItemCl;
    }

    public static WaitingQueueItemBinding bind(View view) {
        // i always holds the ID currently being looked up, so when a check fails and control falls
        // out of the nesting, it names the missing child for the exception message.
        int i = R.id.iv_accept;
        // findChildViewById returns null when no matching child is found, and each null check
        // below tests for that before moving to the next ID.
        ImageView acceptView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_accept);
        if (acceptView != null) {
            i = R.id.iv_astro_image;
            CircleImageView astroImageView = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_astro_image);
            if (astroImageView != null) {
                i = R.id.iv_reject;
                ImageView rejectView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_reject);
                if (rejectView != null) {
                    i = R.id.tv_astro_name;
                    TextView astroNameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_astro_name);
                    if (astroNameView != null) {
                        i = R.id.tv_order_type;
                        TextView orderTypeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_order_type);
                        if (orderTypeView != null) {
                            i = R.id.tv_wait_time;
                            TextView waitTimeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_wait_time);
                            if (waitTimeView != null) {
                                i = R.id.view;
                                View childView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view);
                                if (childView != null) {
                                    // Reached only once all seven children are found. The cast
                                    // throws ClassCastException if the root is not a
                                    // ConstraintLayout, and the same reference is passed as both
                                    // root and waitingQueueItemCl.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new WaitingQueueItemBinding(constraintLayout, acceptView, astroImageView, rejectView, astroNameView, orderTypeView, waitTimeView, childView, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if iv_accept and
        // iv_astro_image exist but iv_reject does not, i was last set to R.id.iv_reject, so
        // getResourceName puts that ID's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root that bind cast from the view it was given.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
