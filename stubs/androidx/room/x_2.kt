// Stand-in for Room's SharedSQLiteStatement: a() = acquire(), c(statement) = release(statement), b() = createQuery().
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

abstract class x_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun b(): String

    override fun createQuery(): String = b()

    fun a(): SupportSQLiteStatement = acquire()

    fun c(statement: SupportSQLiteStatement) = release(statement)
}
