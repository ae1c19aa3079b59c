package com.syrevo.app.android.roomDatabase

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OnlinePujaDao {
    /**
     * A null pujaType matches no row, since SQL's = never equals NULL.
     */
    @Query("SELECT * FROM online_puja_table WHERE type = :pujaType")
    suspend fun getPujaByType(pujaType:String?): MutableList<OnlinePuja>

    /**
     * The caller supplies % wildcards in search; SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM online_puja_table WHERE type = :pujaType AND name LIKE :search")
    suspend fun getPujaByName(pujaType: String?, search:String?): MutableList<OnlinePuja>

    @Query("SELECT * FROM online_puja_table")
    suspend fun getAllPuja(): MutableList<OnlinePuja>

    @Insert(onConflict =OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg users: OnlinePuja)

    @Delete
    suspend fun delete(user: OnlinePuja)

    @Query("DELETE FROM online_puja_table")
    suspend fun deleteAll()
}
