/*
 * Keeps chat messages in one SQLite table, each row holding the message's npt and its bytes as
 * UserDataHelper writes them, with the autoincrement _id giving arrival order. insertAll appends a
 * batch, and query reads the rows back in _id order, decoding and filtering each one to cut a
 * window by filtered position. deleteAll empties the table. All three share one lazily built
 * helper, so the database file is opened or created only on first use.
 */
package com.vallenix.tutor.live.module.chat.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.module.chat.data.ChatItem
import com.vallenix.tutor.live.module.chat.data.ChatMsgFilterType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * The chat messages moved out of memory: one table of user data (type number + protobuf bytes,
 * as the room sends them) in arrival order. Called on the cache bucket's thread.
 */
object ChatCacheManager {
    private const val TABLE = "chat_message"

    private val helper by lazy {
        object : SQLiteOpenHelper(AppContext.context, "live_chat_cache.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, npt INTEGER, object BLOB)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // A version bump drops the table and recreates it, so every cached message is
                // discarded rather than migrated.
                db.execSQL("DROP TABLE IF EXISTS $TABLE")
                onCreate(db)
            }
        }
    }

    fun insertAll(items: List<ChatItem<IUserData>>) {
        val db = helper.writableDatabase
        // The whole batch commits together: if a write or an insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row of the batch
        // back.
        db.beginTransaction()
        try {
            for (item in items) {
                val out = ByteArrayOutputStream()
                UserDataHelper.write(out, item.data)
                db.insert(TABLE, null, ContentValues().apply {
                    put("npt", item.npt)
                    put("object", out.toByteArray())
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun deleteAll() {
        helper.writableDatabase.delete(TABLE, null, null)
    }

    /**
     * The cached messages that [filterType] keeps, from the [start]th to before the [end]th, with
     * the "object" column the chat list reads.
     */
    fun query(start: Int, end: Int, filterType: ChatMsgFilterType): Cursor {
        // The rows are copied into an in-memory cursor, so the result outlives the database cursor
        // that use closes below.
        val result = MatrixCursor(arrayOf("_id", "object"))
        var index = 0
        // The filter needs the decoded message, so the rows come ordered by _id and are filtered
        // here instead of in SQL.
        helper.readableDatabase.query(TABLE, arrayOf("_id", "object"), null, null, null, null, "_id").use { cursor ->
            while (cursor.moveToNext() && index < end) {
                val bytes = cursor.getBlob(1)
                // A row whose bytes read back as null is skipped and does not count toward the
                // index.
                val data = ByteArrayInputStream(bytes).use { UserDataHelper.read(it) } ?: continue
                if (!ChatMsgFilterType.checkMsgFilterType(data, filterType)) continue
                // The index counts only the messages the filter kept; with start 20 and end 40,
                // the first 20 kept are passed over, the next 20 are added with their stored
                // bytes, and the loop stops at 40.
                if (index++ >= start) result.addRow(arrayOf<Any>(cursor.getLong(0), bytes))
            }
        }
        return result
    }
}
