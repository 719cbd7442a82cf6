/*
 * Room data-access interface for the transactions table. The observe queries return LiveData lists
 * of lightweight tuples, newest requestDate first. getAll, insert and the two deletes are suspend
 * functions for use from coroutines.
 */
package app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.entity.HttpTransactionTuple
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

@Dao
internal interface HttpTransactionDao {

    @Query("SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions ORDER BY requestDate DESC")
    fun observeAll(): LiveData<List<HttpTransactionTuple>>

    /**
     * Both arguments are matched with SQL LIKE, so any % or _ wildcards must already be in the
     * strings; a string without them matches only equal values.
     */
    @Query("SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions WHERE responseCode LIKE :codeQuery AND path LIKE :pathQuery ORDER BY requestDate DESC")
    fun observeFiltered(codeQuery: String, pathQuery: String): LiveData<List<HttpTransactionTuple>>

    @Query("SELECT * FROM transactions")
    suspend fun getAll(): List<HttpTransaction>

    @Query("SELECT * FROM transactions WHERE id = :id")
    fun findById(id: Long): LiveData<HttpTransaction?>

    @Insert
    suspend fun insert(transaction: HttpTransaction): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(transaction: HttpTransaction): Int

    @Query("DELETE FROM transactions")
    suspend fun deleteAll()

    /**
     * The comparison is inclusive, so a row whose requestDate equals threshold is deleted too.
     */
    @Query("DELETE FROM transactions WHERE requestDate <= :threshold")
    suspend fun deleteOlderThan(threshold: Long)
}
