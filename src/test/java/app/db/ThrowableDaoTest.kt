/*
 * Checks the DAO for recorded throwables on a fresh in-memory AppDatabase with inline executors,
 * so every write finishes before the next assertion. LiveData queries are read through current,
 * which leaves an observer attached. The test stores two throwables two time units apart, then
 * checks the newest-first order, a lookup by id, and pruning by date.
 */
package app.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.db.entity.RecordedThrowable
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
class ThrowableDaoTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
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
     * Builds a row from a real throwable: its class name, its message and its printed stack trace.
     */
    private fun recorded(date: Long, error: Throwable) = RecordedThrowable(tag = "crash", date = date,
            clazz = error.javaClass.name, message = error.message, content = error.stackTraceToString())

    @Test
    fun insertObserveFindDeleteOlderThan() = runBlocking {
        val dao = db.throwableDao()
        val oldId = dao.insert(recorded(1_000, IllegalStateException("old")))
        val newId = dao.insert(recorded(2_000, NullPointerException("new")))

        val all = dao.observeAll().current()!!
        // The date 2_000 sorts before 1_000, so the NullPointerException row comes first.
        assertEquals(listOf(newId, oldId), all.map { it.id })
        assertEquals("java.lang.NullPointerException", all[0].clazz)
        val found = dao.findById(oldId)
        assertEquals("old", found.current()!!.message)

        // A cutoff of 1_500 falls between the two dates, 1_000 and 2_000, so only the old row
        // goes.
        dao.deleteOlderThan(1_500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(found.value)
        assertEquals(listOf(newId), dao.observeAll().current()!!.map { it.id })
    }
}
