package jobs

import com.meldero.tasbih.database.TasbihViewModel
import com.meldero.tasbih.model.Tasbih
import kotlinx.coroutines.CoroutineScope

/** Stores the changed [tasbih] (count, name) through the view model. */
class SaveTasbihCoroutine(
    private val viewModel: TasbihViewModel,
    private val tasbih: Tasbih
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateTasbih(tasbih)
}
