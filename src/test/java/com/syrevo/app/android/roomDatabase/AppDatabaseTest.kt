package com.syrevo.app.android.roomDatabase

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens the app's database through AppDatabaseProvider and round-trips what the home feed (news,
 * testimonials) and the online puja catalogue store, through the app's DAO implementations. Every
 * field gets a distinct value, so a column bound or read at the wrong place fails the equality.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun homeFeedAndPujaCatalogueRoundTrip() = runBlocking {
        val db = AppDatabaseProvider.getDatabase(RuntimeEnvironment.getApplication())

        // Home feed: stored the way saveNewsAndBlogs and saveTestimonials store them.
        val news = db.newsAndBlogsDao() as NewsAndBlogsDaoImpl
        val blog = NewsAndBlogsModelData("2024-05-01", "Eclipse notes", 7, null, "https://blog.example/7", "Solar eclipse", true)
        news.deleteAll()
        news.insertNewsAndBlogs(listOf(blog))
        assertEquals(listOf(blog), news.getNewsAndBlogsList().await())
        news.deleteAll()
        assertEquals(emptyList<NewsAndBlogsModelData>(), news.getNewsAndBlogsList().await())

        val testimonials = db.testimonialDao() as TestimonialDaoImpl
        val review = TestimonialModelsData("2024-05-02", "Accurate reading", 3, "https://img.example/3.png", "Pune", "Asha", 4, true)
        testimonials.deleteAll()
        testimonials.insertTestimonials(listOf(review))
        assertEquals(listOf(review), testimonials.getTestimonials().await())
        testimonials.deleteAll()
        assertEquals(emptyList<TestimonialModelsData>(), testimonials.getTestimonials().await())

        // Puja catalogue: inserted with a null id, as OnlinePujaListener does.
        val pujas = db.onlinePujaDao()
        val homam = OnlinePuja(null, 28, 2, "Navagraha Shanti", "Nine planets", "img.png", "Peace", "1100",
            "homam", "banner.png", "b1.png,b2.png", "yt1", "yt2", true)
        val jaap = homam.copy(pid = 29, position = 1, name = "Shiv Jaap", type = "jaap", visible_puja = false)
        pujas.insertAll(homam, jaap)

        val byType = pujas.getByType("homam")
        assertEquals(1, byType.size)
        assertNotNull(byType[0].id)
        assertEquals(homam.copy(id = byType[0].id), byType[0])
        assertEquals(jaap.name, pujas.getByPid(29)?.name)
        assertEquals(false, pujas.getByPid(29)?.visible_puja)
        assertEquals(listOf("Shiv Jaap"), pujas.searchByTypeAndName("jaap", "shiv").map { it.name })
        assertNull(pujas.getByPid(99))

        pujas.deleteAll()
        assertTrue(pujas.getAllPuja().isEmpty())

        // The schema check a migration runs agrees with the tables createAllTables made.
        val check = AppDatabaseOpenCallback(db as AppDatabase_Impl).onValidateSchema(db.openHelper.writableDatabase)
        assertTrue(check.expectedFoundMsg, check.isValid)
    }

    // The app observes these LiveData on the main thread; the query runs on Room's executor.
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        try {
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                value?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("no value from $this")
        } finally {
            removeObserver(observer)
        }
    }
}
