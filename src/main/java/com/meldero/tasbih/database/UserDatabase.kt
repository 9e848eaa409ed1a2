/*
 * Declares the Room database that holds the Tasbih table at schema version 2, and hands out one
 * shared instance through the companion's get operator. The first get builds the database named
 * main_database from a bundled asset.
 */
package com.meldero.tasbih.database

import android.content.Context
import androidx.room.Database
import com.meldero.tasbih.model.Tasbih
import dao.TasbihDao
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        Tasbih::class
    ],
    version = 2,
    exportSchema = false
)
abstract class UserDatabase : RoomDatabase() {

    //list of dao's

    abstract fun tasbihDao(): TasbihDao

    companion object {
        /**
         * The migration runs no SQL, so upgrading from version 1 relies on the old table already
         * matching the version 2 schema.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {

            }
        }
        /**
         * Volatile makes an instance set by one thread visible to the null check that other
         * threads make outside the lock.
         */
        @Volatile
        private var INSTANCE: UserDatabase? = null

        /**
         * @param context any context; its application context is used
         * @return Single instance of the user database
         */
        operator fun get(context: Context): UserDatabase? {
            // if instance is not created then create a new database
            if (INSTANCE == null) {
                synchronized(this) {
                    val roomDatabaseBuilder = Room.databaseBuilder(
                        context.applicationContext,
                        UserDatabase::class.java,
                        "main_database"
                    )
                    // Room copies the asset only when no database file exists yet.
                    roomDatabaseBuilder.createFromAsset("user_database")
                    roomDatabaseBuilder.addMigrations(MIGRATION_1_2)
                    roomDatabaseBuilder.fallbackToDestructiveMigrationOnDowngrade(true)
                    // Downgrades, and upgrades with no registered migration path, drop and
                    // recreate the tables instead of failing.
                    roomDatabaseBuilder.fallbackToDestructiveMigration(true)
                    INSTANCE = roomDatabaseBuilder.build()
                }
            }
           return INSTANCE
        }

    }

}
