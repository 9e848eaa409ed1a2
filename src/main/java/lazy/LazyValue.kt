package lazy

import rb.a_2

internal class LazyValue<T>(init: () -> T) : a_2<T> {

    /**
     * init runs at most once, on the first get, and its result is reused afterwards.
     */
    val lazyValue = lazy(init)

    override fun get(): T {
        return lazyValue.value
    }
}
