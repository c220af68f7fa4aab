// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package sqlite

typealias SqliteOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
