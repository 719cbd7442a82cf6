/*
 * Checks the Room DAO for recorded HTTP transactions against a fresh in-memory AppDatabase, which
 * open builds before each test and close shuts after it. LiveData queries are read through
 * current, which keeps an observer attached so later changes still reach the same LiveData. The
 * single test inserts two rows and checks four things: the newest-first order, a pattern filter, a
 * lookup by id, and that pruning by date removes the older row and empties the lookup already
 * being observed.
 */
package app.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpTransactionDaoTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // The inline query and transaction executors run Room's work on the calling thread, so
        // each insert or delete has finished before the next assertion. allowMainThreadQueries
        // lets the blocking calls run on the Robolectric test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
                .allowMainThreadQueries()
                .setQueryExecutor { it.run() }
                .setTransactionExecutor { it.run() }
                .build()
    }

    @After
    fun close() = db.close()

    private fun <T> LiveData<T>.current(): T? {
        observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /**
     * Sets the request date, which orders and prunes rows, and the path and response code, which
     * the filter matches.
     */
    private fun transaction(date: Long, path: String, code: Int) = HttpTransaction().apply {
        requestDate = date
        method = "GET"
        host = "localhost"
        this.path = path
        scheme = "http"
        responseCode = code
    }

    @Test
    fun insertObserveFindDeleteOlderThan() = runBlocking {
        val dao = db.transactionDao()
        val oldId = dao.insert(transaction(1_000, "/forum/list", 200))
        val newId = dao.insert(transaction(2_000, "/user/info", 404))

        val all = dao.observeAll().current()!!
        // The row dated 2_000 comes before the one dated 1_000, so ids come newest first.
        assertEquals(listOf(newId, oldId), all.map { it.id })
        assertEquals("/user/info", all[0].path)
        assertEquals(404, all[0].responseCode)
        // The patterns match the response code and the path. "2%" keeps code 200 and drops 404,
        // and "/forum%" keeps /forum/list, so only the old row passes.
        assertEquals(listOf(oldId), dao.observeFiltered("2%", "/forum%").current()!!.map { it.id })
        val found = dao.findById(oldId)
        assertEquals("/forum/list", found.current()!!.path)

        dao.deleteOlderThan(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(found.value)
        assertEquals(listOf(newId), dao.getAll().map { it.id })
    }
}
