/*
 * Drives the post list. onCreateViewHolder inflates one row layout and checks seven child views.
 * onBindViewHolder attaches a PostClickListener to six of them. Each tap comes back to a static
 * click method, which reports the row position and an action type to the PostActionCallback. Rows
 * show no PostData fields; the list only sets how many rows there are.
 */
package com.syrevo.app.android.fragments.posts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ItemPostsBinding;
import com.syrevo.app.android.interfaces.PostActionCallback;
import com.syrevo.app.android.model.PostData;

import java.util.ArrayList;

public final class PostsAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Only its size is read, through getItemCount.
     */
    private final ArrayList<PostData> postList;
    /**
     * Receives every row tap; PostsFragment passes its PostActionHandler.
     */
    private final PostActionCallback postActionCallback;

    public PostsAdapter(Context context, ArrayList<PostData> postList, PostActionCallback postActionCallback) {
        this.context = context;
        this.postList = postList;
        this.postActionCallback = postActionCallback;
    }

    /**
     * Follow taps report action type 4, a code no other tap uses.
     */
    public static void onFollowClick(PostsAdapter postsAdapter, int position) {
        postsAdapter.postActionCallback.onActionSelected(position, 4);
    }

    /**
     * Post image and details taps share code 3, the type PostActionHandler answers by opening the
     * full-screen sheet.
     */
    public static void onPostImageClick(PostsAdapter postsAdapter, int position) {
        postsAdapter.postActionCallback.onActionSelected(position, 3);
    }

    /**
     * Chat now, astrologer image and astrologer name all report 2, so the callback cannot tell
     * them apart.
     */
    public static void onChatNowClick(PostsAdapter postsAdapter, int position) {
        postsAdapter.postActionCallback.onActionSelected(position, 2);
    }

    public static void onAstrologerImageClick(PostsAdapter postsAdapter, int position) {
        postsAdapter.postActionCallback.onActionSelected(position, 2);
    }

    public static void onPostDetailsClick(PostsAdapter postsAdapter, int position) {
        postsAdapter.postActionCallback.onActionSelected(position, 3);
    }

    public static void onAstrologerNameClick(PostsAdapter postsAdapter, int position) {
        postsAdapter.postActionCallback.onActionSelected(position, 2);
    }

    @Override
    public final int getItemCount() {
        return postList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPostsBinding binding = ((PostViewHolder) holder).getBinding();
        // These codes are PostClickListener's switch cases, not the callback's action types; for
        // example, code 1 on the details text ends as action type 3.
        binding.ivPost.setOnClickListener(new PostClickListener(this, position, 0));
        binding.tvPostDetails.setOnClickListener(new PostClickListener(this, position, 1));
        binding.ivAstrologer.setOnClickListener(new PostClickListener(this, position, 2));
        binding.tvAstrologerName.setOnClickListener(new PostClickListener(this, position, 3));
        binding.tvChatNow.setOnClickListener(new PostClickListener(this, position, 4));
        binding.tvFollow.setOnClickListener(new PostClickListener(this, position, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_posts, parent, false);
        // The row root must be a LinearLayout, or this cast throws.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // i tracks the ID being checked, so the exception names the first missing view.
        int i = R.id.ivAstrologer;
        ImageView ivAstrologer = ViewBindings.findChildViewById(rootView, i);
        if (ivAstrologer != null) {
            i = R.id.ivPost;
            ImageView ivPost = ViewBindings.findChildViewById(rootView, i);
            if (ivPost != null) {
                i = R.id.tvAstrologerName;
                TextView tvAstrologerName = ViewBindings.findChildViewById(rootView, i);
                if (tvAstrologerName != null) {
                    i = R.id.tvChatNow;
                    TextView tvChatNow = ViewBindings.findChildViewById(rootView, i);
                    if (tvChatNow != null) {
                        i = R.id.tvFollow;
                        TextView tvFollow = ViewBindings.findChildViewById(rootView, i);
                        if (tvFollow != null) {
                            i = R.id.tvPostDateTime;
                            TextView tvPostDateTime = ViewBindings.findChildViewById(rootView, i);
                            if (tvPostDateTime != null) {
                                i = R.id.tvPostDetails;
                                TextView tvPostDetails = ViewBindings.findChildViewById(rootView, i);
                                if (tvPostDetails != null) {
                                    // linearLayout fills both of the binding's first two
                                    // arguments.
                                    return new PostViewHolder(new ItemPostsBinding(linearLayout, linearLayout, ivAstrologer, ivPost, tvAstrologerName, tvChatNow, tvFollow, tvPostDateTime, tvPostDetails));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Inflation worked but a required child is absent; failing here keeps onBindViewHolder
        // from meeting null views.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
