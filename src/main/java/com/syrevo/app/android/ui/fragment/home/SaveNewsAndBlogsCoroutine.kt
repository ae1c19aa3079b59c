/*
 * Replaces the stored news and blogs with only the active entries of a fresh response, inside one
 * Room transaction.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.room.withTransaction
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.roomDatabase.NewsAndBlogsDaoImpl
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModel

suspend fun saveNewsAndBlogs(
    appDatabase: AppDatabase, res: NewsAndBlogsModel
)
{

    val freshNews = res.data
    // Delete and insert commit together: if the insert throws, the delete rolls back and the old
    // rows stay; an empty or all-inactive response leaves the table empty.
    appDatabase.withTransaction {
        (appDatabase.newsAndBlogsDao() as NewsAndBlogsDaoImpl).deleteAll()

        (appDatabase.newsAndBlogsDao() as NewsAndBlogsDaoImpl).insertNewsAndBlogs(
            freshNews.filter { it.blogsAndNewsActive })
    }


}

/** saveNewsAndBlogs as a suspend block for BackgroundLauncher (NewsAndBlogsCallback). */
class SaveNewsAndBlogsCoroutine(
    private val appDatabase: AppDatabase, private val res: NewsAndBlogsModel
) : suspend () -> Unit {
    override suspend fun invoke() = saveNewsAndBlogs(appDatabase, res)
}
