// Stand-in (stubs/): the Firebase Realtime Database's error that ended a read.
package com.google.firebase.database

class DatabaseError(val message: String)
