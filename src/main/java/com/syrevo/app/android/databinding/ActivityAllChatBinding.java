/*
 * Gives the chat list screen typed access to its toolbar, list, pull-to-refresh container, failure
 * animation and empty-state text. inflate builds the layout and calls bind, which checks each
 * child in order. The first missing ID raises a NullPointerException naming that ID, so a returned
 * instance holds every view.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class ActivityAllChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutToolbarBinding appbar;

    @NonNull
    public final LottieAnimationView chatFailed;

    @NonNull
    public final RecyclerView chatListRv;

    @NonNull
    public final SwipeRefreshLayout chatSwipePull;

    @NonNull
    public final TextView noChatText;

    private ActivityAllChatBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutToolbarBinding appbar, @NonNull LottieAnimationView chatFailed,
            @NonNull RecyclerView chatListRv, @NonNull SwipeRefreshLayout chatSwipePull,
            @NonNull TextView noChatText) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.chatFailed = chatFailed;
        this.chatListRv = chatListRv;
        this.chatSwipePull = chatSwipePull;
        this.noChatText = noChatText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attaching is done by the
        // addView call when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_all_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllChatBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being tried, so a break leaves the failing one in it. For
        // example, if appbar and chat_failed are found but chat_list_rv is not, the message names
        // chat_list_rv.
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            // The toolbar binding is created as soon as its view is found, before the remaining
            // lookups, so it is built even when a later ID is missing and bind then throws.
            LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

            id = R.id.chat_failed;
            LottieAnimationView chatFailed = ViewBindings.findChildViewById(rootView, id);
            if (chatFailed == null) {
                break missingId;
            }

            id = R.id.chat_list_rv;
            RecyclerView chatListRv = ViewBindings.findChildViewById(rootView, id);
            if (chatListRv == null) {
                break missingId;
            }

            id = R.id.chat_swipe_pull;
            SwipeRefreshLayout chatSwipePull = ViewBindings.findChildViewById(rootView, id);
            if (chatSwipePull == null) {
                break missingId;
            }

            id = R.id.no_chat_text;
            TextView noChatText = ViewBindings.findChildViewById(rootView, id);
            if (noChatText == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, matching the rootView field type.
            return new ActivityAllChatBinding((RelativeLayout) rootView, binding_appbar, chatFailed,
                    chatListRv, chatSwipePull, noChatText);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
