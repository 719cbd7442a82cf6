package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recorded crash: RecordedThrowableTuple's columns plus the stack trace (content).
 */
@Entity(tableName = "throwables")
data class RecordedThrowable(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long = 0,
        @ColumnInfo(name = "tag") var tag: String?,
        @ColumnInfo(name = "date") var date: Long?,
        @ColumnInfo(name = "clazz") var clazz: String?,
        @ColumnInfo(name = "message") var message: String?,
        @ColumnInfo(name = "content") var content: String?
)
