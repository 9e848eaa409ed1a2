/*
 * Reads and writes a card's string states: one per state key, plus a root state.
 */
package card.state

interface CardStateRepository {
    fun getState(cardId: String, stateKey: String): String?

    fun getRootState(cardId: String): String?

    fun putState(cardId: String, stateKey: String, state: String)

    fun putRootState(cardId: String, state: String)
}
