/*
 * Hands tasbih reads and writes to the DAO. tasbihList is taken once, at construction, and the
 * suspend writes must run in a coroutine.
 */
package repository

import androidx.lifecycle.LiveData
import com.meldero.tasbih.model.Tasbih
import dao.TasbihDao

class TasbihRepository(private val tasbihDao: TasbihDao) {

    val tasbihList: LiveData<List<Tasbih>> = tasbihDao.readAllData()

    suspend fun addTasbih(tasbih: Tasbih) = tasbihDao.addTasbih(tasbih)

    suspend fun updateTasbih(tasbih: Tasbih) = tasbihDao.updateTasbih(tasbih)

    suspend fun deleteTasbih(tasbih: Tasbih) = tasbihDao.deleteTasbih(tasbih)
}
