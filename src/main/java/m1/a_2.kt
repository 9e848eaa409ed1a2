package m1

import androidx.sqlite.db.SupportSQLiteDatabase

/** The SQLite database a migration works on. */
typealias a_2 = SupportSQLiteDatabase
