package com.syrevo.app.android.roomDatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The news_and_blogs DAO that NewsAndBlogsDaoImpl implements. Its suspend functions are what lets
 * Kotlin callers await the implementation's inserts and deletes.
 */
@Dao
interface NewsAndBlogsDao {
    @Insert
    suspend fun insertNewsAndBlogs(newsAndBlogs: List<NewsAndBlogsModelData>)

    @Query("DELETE FROM news_and_blogs")
    suspend fun deleteAll()

    @Query("SELECT * FROM news_and_blogs")
    fun getNewsAndBlogsList(): LiveData<List<NewsAndBlogsModelData>>
}
