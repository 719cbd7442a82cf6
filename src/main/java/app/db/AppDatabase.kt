package app.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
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

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The one instance, in the file app_records.db (app.db is greenDAO's). */
        fun get(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_records.db")
                .build().also { instance = it }
        }
    }
}
