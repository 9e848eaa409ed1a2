/*
 * An empty coroutine context element, found in a context by its companion Key.
 */
package app.json

import kotlin.coroutines.CoroutineContext

class ContextElement : CoroutineContext.Element {
	override val key: CoroutineContext.Key<ContextElement>
		get() = Key

	companion object Key : CoroutineContext.Key<ContextElement>
}
