package com.meldero.tasbih.database

import android.content.Context
import androidx.room.Database
import com.meldero.tasbih.model.Tasbih
import dao.TasbihDao
import app.json.y_2

@Database(
    entities = [
        Tasbih::class
    ],
    version = 2,
    exportSchema = false
)
abstract class UserDatabase : y_2() {

    //list of dao's

    abstract fun tasbihDao(): TasbihDao

    companion object {
        /**
         * Upgrading from version 1 to 2 runs no statements, so existing tables and data are kept
         * unchanged.
         */
        private val MIGRATION_1_2: i1.b_2 = object : i1.b_2(1, 2) {
            override fun a(database: m1.a_2) {

            }
        }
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
                    // The application context is used so the singleton never holds on to an
                    // Activity.
                    val roomDatabaseBuilder = y_2.a_2(
                        context.applicationContext,
                        UserDatabase::class.java,
                        "main_database"
                    )
                    roomDatabaseBuilder.m = "user_database"
                    roomDatabaseBuilder.a(MIGRATION_1_2)
                    roomDatabaseBuilder.i = false
                    roomDatabaseBuilder.j_3 = true
                    INSTANCE = roomDatabaseBuilder.b() as UserDatabase
                }
            }
           return INSTANCE
        }

    }

}
