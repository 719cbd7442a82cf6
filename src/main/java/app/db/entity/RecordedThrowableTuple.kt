/*
 * Row shape for the five-column throwables projection; each property maps to the column of the
 * same name.
 */
package app.db.entity

import androidx.room.ColumnInfo

data class RecordedThrowableTuple(
        @ColumnInfo(name = "id") var id: Long? = 0,
        @ColumnInfo(name = "tag") var tag: String?,
        @ColumnInfo(name = "date") var date: Long?,
        @ColumnInfo(name = "clazz") var clazz: String?,
        @ColumnInfo(name = "message") var message: String?
)
