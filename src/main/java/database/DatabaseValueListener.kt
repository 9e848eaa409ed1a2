package database

import android.content.Context
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * Stores the database's "ads_kay" flag as "firebase_kay"/"ads_kay", the key MainActivity reads to
 * pick the ad network. A value that is absent or not a boolean stores false.
 */
class DatabaseValueListener(private val context: Context) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val adsKay = snapshot.child("ads_kay").value as? Boolean ?: false
        context.getSharedPreferences("firebase_kay", Context.MODE_PRIVATE)
            .edit().putBoolean("ads_kay", adsKay).apply()
    }

    override fun onCancelled(error: DatabaseError) {
        Log.w("DatabaseValueListener", "Read cancelled: ${error.message}")
    }
}
