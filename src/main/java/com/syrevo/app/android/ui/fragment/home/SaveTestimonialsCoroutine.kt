/*
 * Replaces the stored testimonials with only the active entries of a fresh response, inside one
 * Room transaction.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.room.withTransaction
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.roomDatabase.TestimonialDaoImpl
import com.syrevo.app.android.roomDatabase.TestimonialModels

suspend fun saveTestimonials(
    appDatabase: AppDatabase, res: TestimonialModels
)
{

    val freshNews = res.data
    // Delete and insert commit together: if the insert throws, the delete rolls back and the old
    // rows stay; an empty or all-inactive response leaves the table empty.
    appDatabase.withTransaction {
        (appDatabase.testimonialDao() as TestimonialDaoImpl).deleteAll()
        (appDatabase.testimonialDao() as TestimonialDaoImpl).insertTestimonials(
            freshNews.filter { it.testimonialActive }
        )
    }
}

/** saveTestimonials as a suspend block for BackgroundLauncher (TestimonialsCallback). */
class SaveTestimonialsCoroutine(
    private val appDatabase: AppDatabase, private val res: TestimonialModels
) : suspend () -> Unit {
    override suspend fun invoke() = saveTestimonials(appDatabase, res)
}
