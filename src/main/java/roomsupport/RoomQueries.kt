package roomsupport

import android.database.Cursor
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** Runs query now and again each time Room's invalidation tracker reports a write to tables. */
fun <T> RoomDatabase.observe(vararg tables: String, query: () -> T): Flow<T> = callbackFlow {
    val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            trySend(Unit)
        }
    }
    invalidationTracker.addObserver(observer)
    send(Unit)
    awaitClose { invalidationTracker.removeObserver(observer) }
}.conflate().map { query() }.flowOn(queryExecutor.asCoroutineDispatcher())

/** Runs blocking database work on Room's query executor. */
suspend fun <T> RoomDatabase.io(block: () -> T): T = withContext(queryExecutor.asCoroutineDispatcher()) { block() }

/** Runs [sql] and reads each row of its result with [row]. */
fun <T> RoomDatabase.queryList(sql: String, args: Array<out Any?>?, row: (Cursor) -> T): List<T> =
    query(sql, args).use { cursor -> List(cursor.count) { cursor.moveToNext(); row(cursor) } }
