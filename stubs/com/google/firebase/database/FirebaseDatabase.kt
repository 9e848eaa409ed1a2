// Stand-in (stubs/): the Firebase Realtime Database; its value tree lives in memory.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    /** The root of the database. */
    val reference = DatabaseReference()

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic fun getInstance(): FirebaseDatabase = instance
    }
}
