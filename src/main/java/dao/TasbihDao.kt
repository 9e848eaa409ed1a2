/*
 * Room access to the Tasbih table: suspend insert, update and delete, and a LiveData of all rows
 * ordered by id.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.meldero.tasbih.model.Tasbih

@Dao
interface TasbihDao {
    /**
     * A row whose key already exists is skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addTasbih(tasbih: Tasbih)

    @Update
    suspend fun updateTasbih(tasbih: Tasbih)

    @Delete
    suspend fun deleteTasbih(tasbih: Tasbih)

    @Query("SELECT * FROM Tasbih ORDER BY id ASC")
    fun readAllData(): LiveData<List<Tasbih>>
}
