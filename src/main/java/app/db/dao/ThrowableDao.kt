/*
 * Room data-access interface for the throwables table. observeAll emits id, tag, date, clazz and
 * message newest first as LiveData, and the writes are suspend calls.
 */
package app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.db.entity.RecordedThrowable
import app.db.entity.RecordedThrowableTuple

@Dao
internal interface ThrowableDao {

    @Query("SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC")
    fun observeAll(): LiveData<List<RecordedThrowableTuple>>

    @Query("SELECT * FROM throwables WHERE id = :id")
    fun findById(id: Long): LiveData<RecordedThrowable?>

    @Insert
    suspend fun insert(throwable: RecordedThrowable): Long

    @Query("DELETE FROM throwables")
    suspend fun deleteAll()

    /**
     * Rows dated exactly at threshold are removed as well.
     */
    @Query("DELETE FROM throwables WHERE date <= :threshold")
    suspend fun deleteOlderThan(threshold: Long)
}
