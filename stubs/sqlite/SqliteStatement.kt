// Stand-in for androidx.sqlite's SupportSQLiteStatement.
package sqlite

typealias SqliteStatement = androidx.sqlite.db.SupportSQLiteStatement
