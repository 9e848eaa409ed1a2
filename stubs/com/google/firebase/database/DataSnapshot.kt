// Stand-in (stubs/): the Firebase Realtime Database's snapshot of the value at a location.
package com.google.firebase.database

class DataSnapshot(val value: Any?) {
    /** The snapshot of the child [key], empty when there is none. */
    fun child(key: String): DataSnapshot = DataSnapshot((value as? Map<*, *>)?.get(key))
}
