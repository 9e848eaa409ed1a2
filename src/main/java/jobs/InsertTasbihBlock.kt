package jobs

import com.meldero.tasbih.database.TasbihViewModel
import com.meldero.tasbih.model.Tasbih
import kotlinx.coroutines.CoroutineScope

/** Adds the new [tasbih] through the view model. */
class InsertTasbihBlock(
    private val viewModel: TasbihViewModel,
    private val tasbih: Tasbih
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addTasbih(tasbih)
}
