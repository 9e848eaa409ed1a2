/*
 * Keeps card states in memory in two synchronized maps: one keyed by card id and state key
 * together, and one keyed by card id alone for root states. Lookups return null when a key is
 * absent, and puts overwrite any earlier value.
 */
package card.state

import java.util.Collections

class CardStateStore : CardStateRepository {

    @JvmField
    val states = Collections.synchronizedMap(mutableMapOf<Pair<String, String>, String>())
    @JvmField
    val rootStates = Collections.synchronizedMap(mutableMapOf<String, String>())

    override fun getState(cardId: String, stateKey: String): String? {
        return states[cardId to stateKey]
    }

    override fun getRootState(cardId: String): String? {
        return rootStates[cardId]
    }

    override fun putState(cardId: String, stateKey: String, state: String) {
        states[cardId to stateKey] = state
    }

    override fun putRootState(cardId: String, state: String) {
        rootStates[cardId] = state
    }
}
