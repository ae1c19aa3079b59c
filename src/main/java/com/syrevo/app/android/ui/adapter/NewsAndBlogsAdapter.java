/*
 * Shows a list of NewsAndBlogsModelData in a RecyclerView, inflating item_news_and_blogs rows and
 * binding each entry through NewsBlogViewHolder. The list is kept by reference, so its current
 * size always drives getItemCount. The secondaryItemClick callback is forwarded unchanged to every
 * holder.
 */
package com.syrevo.app.android.ui.adapter;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.NewsBlogItemBinding;
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class NewsAndBlogsAdapter extends RecyclerView.Adapter {
    private final ArrayList<NewsAndBlogsModelData> newsAndBlogsList;
    private final Function3 secondaryItemClick;

    /**
     * The raw ArrayList is stored as a typed list without a check, so an element of another type
     * fails only when its row is bound.
     */
    public NewsAndBlogsAdapter(ArrayList newsAndBlogsList, Function3 secondaryItemClick) {
        this.newsAndBlogsList = newsAndBlogsList;
        this.secondaryItemClick = secondaryItemClick;
    }

    @Override
    public int getItemCount() {
        // Later changes to the shared list show up here, but nothing notifies RecyclerView of
        // them.
        return this.newsAndBlogsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewsBlogViewHolder)holder).bind(newsAndBlogsList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_and_blogs, parent, false);
        // Records the id under lookup, so a failed lookup names the first missing view.
        int missingId;
        // Every child view of item_news_and_blogs is required; the first missing one aborts with its id
        lookup:
        {
            missingId = R.id.item_news_blog_description_mtv;
            MaterialTextView descriptionTv = ViewBindings.findChildViewById(root, R.id.item_news_blog_description_mtv);
            if (descriptionTv == null) break lookup;

            missingId = R.id.item_news_blog_iv;
            ImageView blogIv = ViewBindings.findChildViewById(root, R.id.item_news_blog_iv);
            if (blogIv == null) break lookup;

            missingId = R.id.item_news_blog_title_mtv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(root, R.id.item_news_blog_title_mtv);
            if (titleTv == null) break lookup;

            // Assumes the layout root is a MaterialCardView, otherwise ClassCastException.
            NewsBlogItemBinding binding = new NewsBlogItemBinding((MaterialCardView) root, descriptionTv, blogIv, titleTv);
            return new NewsBlogViewHolder(binding, secondaryItemClick);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
