/*
 * Shows a list of posts. onCreateView builds the binding from the inflated layout. Each onResume
 * then fills the list and shows the progress bar and shimmer, then swaps back to the list a second
 * later. onCreateView must run first, since onResume reads the binding it stores. Row taps go to a
 * PostActionHandler that holds this fragment, so it can open sheets in this fragment's child
 * fragment manager.
 */
package com.syrevo.app.android.fragments.posts;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.BaseFragment;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.PostsBinding;
import com.syrevo.app.android.fragments.posts.adapter.PostsAdapter;
import com.syrevo.app.android.model.PostData;

import java.util.ArrayList;

public final class PostsFragment extends BaseFragment {
    private PostsBinding binding;
    /**
     * Created once per fragment instance and shared by every adapter that onResume builds.
     */
    private final PostActionHandler postActionHandler = new PostActionHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_posts, container, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that view.
        int i = R.id.pbProgress;
        ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, i);
        if (pbProgress != null) {
            i = R.id.rvPosts;
            RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, i);
            if (rvPosts != null) {
                i = R.id.svShimmer;
                ScrollView svShimmer = ViewBindings.findChildViewById(rootView, i);
                if (svShimmer != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    this.binding = new PostsBinding((RelativeLayout) rootView, pbProgress, rvPosts, svShimmer);
                    PostsBinding binding = this.binding;
                    // The root is made visible whatever visibility the layout file gives it.
                    binding.getRootView().setVisibility(View.VISIBLE);
                    return this.binding.getRootView();
                }
            }
        }
        // Reached only when one of the three lookups fails; for example, a missing rvPosts puts
        // the resource name of R.id.rvPosts in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        PostsBinding postsBinding = this.binding;
        // Five identical PostData entries give five rows; the adapter only reads the list's size.
        ArrayList postList = new ArrayList();
        postList.add(new PostData("", "", Boolean.FALSE, 5, "", "", Boolean.FALSE, 0, "", "", 0));
        postList.add(new PostData("", "", Boolean.FALSE, 5, "", "", Boolean.FALSE, 0, "", "", 0));
        postList.add(new PostData("", "", Boolean.FALSE, 5, "", "", Boolean.FALSE, 0, "", "", 0));
        postList.add(new PostData("", "", Boolean.FALSE, 5, "", "", Boolean.FALSE, 0, "", "", 0));
        postList.add(new PostData("", "", Boolean.FALSE, 5, "", "", Boolean.FALSE, 0, "", "", 0));
        // Each resume builds a fresh adapter, replacing any earlier one, so the rows and the
        // loading swap repeat every time the fragment resumes.
        PostsAdapter postsAdapter = new PostsAdapter(requireContext(), postList, postActionHandler);
        postsBinding.rvPosts.setAdapter(postsAdapter);
        // The list is hidden while the progress bar and shimmer show.
        postsBinding.rvPosts.setVisibility(View.GONE);
        postsBinding.pbProgress.setVisibility(View.VISIBLE);
        postsBinding.svShimmer.setVisibility(View.VISIBLE);
        // After 1000 ms the list replaces the progress bar and shimmer, on the main thread. It keeps
        // the binding until then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            postsBinding.rvPosts.setVisibility(View.VISIBLE);
            postsBinding.pbProgress.setVisibility(View.GONE);
            postsBinding.svShimmer.setVisibility(View.GONE);
        }, 1000L);
    }
}
