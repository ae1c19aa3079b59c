/*
 * Hosts the nested RecyclerView of a news and blogs section row. Each setNewsAndBlogs call builds
 * a new NewsAndBlogsAdapter over the given list and passes it the secondaryItemClick callback
 * received at construction.
 */
package com.syrevo.app.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.NewsBlogSectionBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class NewsAndBlogsViewHolder extends RecyclerView.ViewHolder {
    private final NewsBlogSectionBinding itemNewsAndBlogsBinding;
    private final Function3 secondaryItemClick;

    public NewsAndBlogsViewHolder(NewsBlogSectionBinding itemNewsAndBlogsBinding, Function3 secondaryItemClick) {
        super(itemNewsAndBlogsBinding.getRoot());
        this.itemNewsAndBlogsBinding = itemNewsAndBlogsBinding;
        this.secondaryItemClick = secondaryItemClick;
    }

    public final void setNewsAndBlogs(ArrayList newsAndBlogsList) {
        // A fresh adapter on every call replaces the previous one instead of updating it.
        NewsAndBlogsAdapter newsAndBlogsAdapter = new NewsAndBlogsAdapter(newsAndBlogsList, secondaryItemClick);
        itemNewsAndBlogsBinding.newsBlogRv.setAdapter(newsAndBlogsAdapter);
    }
}
