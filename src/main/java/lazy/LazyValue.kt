/*
 * Wraps an initializer so that the Provider computes it only once, on the first get.
 */
package lazy

internal class LazyValue<T>(init: () -> T) : Provider<T> {

    val lazyValue = lazy(init)

    override fun get(): T {
        return lazyValue.value
    }
}
