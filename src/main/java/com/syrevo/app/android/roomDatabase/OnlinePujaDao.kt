package com.syrevo.app.android.roomDatabase

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OnlinePujaDao {
    /**
     * A null pujaType matches no row, since SQL's = never equals NULL.
     */
    @Query("SELECT * FROM online_puja WHERE type = :pujaType")
    suspend fun getByType(pujaType:String?): MutableList<OnlinePuja>

    /**
     * Matches names that contain search; SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM online_puja WHERE type = :pujaType AND name LIKE '%' || :search || '%'")
    suspend fun searchByTypeAndName(pujaType: String?, search:String?): MutableList<OnlinePuja>

    /**
     * The first row with this pid, or null when none has it.
     */
    @Query("SELECT * FROM online_puja WHERE pid = :pid")
    suspend fun getByPid(pid: Int): OnlinePuja?

    @Query("SELECT * FROM online_puja")
    suspend fun getAllPuja(): MutableList<OnlinePuja>

    @Insert
    suspend fun insertAll(vararg users: OnlinePuja)

    @Delete
    suspend fun delete(user: OnlinePuja)

    @Query("DELETE FROM online_puja")
    suspend fun deleteAll()
}
