/*
 * Builds a repository from the shared database's tasbih DAO, exposes the repository's LiveData
 * list, and forwards add, update and delete as suspend calls, so callers must run them in a
 * coroutine.
 */
package com.meldero.tasbih.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.meldero.tasbih.model.Tasbih
import repository.TasbihRepository

class TasbihViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var tasbihList: LiveData<List<Tasbih>>

    private var repository: TasbihRepository? = null

    init {
        // Calls the companion get operator, which builds the database on first use and returns the
        // same instance afterwards.
        val database = UserDatabase[application]
        val tasbihDao = database!!.tasbihDao()
        repository = TasbihRepository(tasbihDao)
        tasbihList = repository!!.tasbihList

    }

    suspend fun addTasbih(tasbih: Tasbih) = repository!!.addTasbih(tasbih)

    suspend fun updateTasbih(tasbih: Tasbih) = repository!!.updateTasbih(tasbih)

    suspend fun deleteTasbih(tasbih: Tasbih) = repository!!.deleteTasbih(tasbih)
}
