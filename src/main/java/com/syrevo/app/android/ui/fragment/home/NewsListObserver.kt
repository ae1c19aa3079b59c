/*
 * Copies each emitted list of news and blog rows into the view model's _newsAndBlogs unchanged.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData

class NewsListObserver(private val viewModel: HomeViewModel) : (List<NewsAndBlogsModelData>) -> Unit
{
    override fun invoke(p1: List<NewsAndBlogsModelData>)
    {
        viewModel._newsAndBlogs.value = p1
    }


}
