package app.json

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Base of the app's Room databases, built with [a_2]. */
abstract class y_2 : RoomDatabase() {

    /** Builds the database [klass] in the file [name], handing its settings on to Room's builder. */
    class a_2<T : RoomDatabase>(
        private val context: Context,
        private val klass: Class<T>,
        private val name: String
    ) {
        /** Asset the database file is copied from when it does not exist yet. */
        @JvmField
        var m: String? = null

        /** False lets Room recreate the database when no migration path is found. */
        @JvmField
        var i = true

        /** True lets Room recreate the database on a downgrade. */
        @JvmField
        var j_3 = false

        private val migrations = ArrayList<i1.b_2>()

        /** Adds migrations. */
        fun a(vararg migration: i1.b_2) {
            migrations.addAll(migration)
        }

        /** Builds the database. */
        fun b(): T {
            val builder = Room.databaseBuilder(context, klass, name)
            m?.let { builder.createFromAsset(it) }
            builder.addMigrations(*migrations.toTypedArray())
            // In this order: Room's downgrade call sets migrations required again.
            if (j_3) builder.fallbackToDestructiveMigrationOnDowngrade(true)
            if (!i) builder.fallbackToDestructiveMigration(true)
            return builder.build()
        }
    }
}
