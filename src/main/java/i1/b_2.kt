package i1

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** A Room migration from [startVersion] to [endVersion]; [a] runs its statements. */
abstract class b_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun a(database: m1.a_2)

    override fun migrate(db: SupportSQLiteDatabase) = a(db)
}
