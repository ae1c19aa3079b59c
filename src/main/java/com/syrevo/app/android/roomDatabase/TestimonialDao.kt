package com.syrevo.app.android.roomDatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The testimonial DAO that TestimonialDaoImpl implements. Its suspend functions are what lets
 * Kotlin callers await the implementation's inserts and deletes.
 */
@Dao
interface TestimonialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTestimonials(testimony: List<TestimonialModelsData>)

    @Query("DELETE FROM testimonial")
    suspend fun deleteAll()

    @Query("SELECT * FROM testimonial")
    fun getTestimonials(): LiveData<List<TestimonialModelsData>>
}
