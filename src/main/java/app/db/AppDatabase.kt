package app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.dao.HttpTransactionDao
import app.db.dao.ThrowableDao
import app.db.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

/**
 * The local store of logged HTTP transactions (table transactions) and recorded crashes (table throwables).
 */
@Database(entities = [HttpTransaction::class, RecordedThrowable::class], version = 1, exportSchema = false)
internal abstract class AppDatabase : RoomDatabase() {

    abstract fun transactionDao(): HttpTransactionDao

    abstract fun throwableDao(): ThrowableDao
}
