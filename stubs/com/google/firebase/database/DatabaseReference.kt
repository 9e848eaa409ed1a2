// Stand-in (stubs/): the Firebase Realtime Database's reference to a location (here the root).
package com.google.firebase.database

class DatabaseReference internal constructor() {
    private var value: Any? = null
    private val listeners = ArrayList<ValueEventListener>()

    /** Adds [listener]: it gets the current value at once and again on each change. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        listeners.add(listener)
        listener.onDataChange(DataSnapshot(value))
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        listeners.remove(listener)
    }

    /** Replaces the value (maps make a tree) and tells every value listener. */
    fun setValue(value: Any?) {
        this.value = value
        for (listener in listeners.toList()) listener.onDataChange(DataSnapshot(value))
    }
}
