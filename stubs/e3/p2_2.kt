// Stand-in (stubs/): the AdMob SDK's initializer (MobileAds): b() is its one instance.
package e3

import android.content.Context

class p2_2 private constructor() {
    private var initialized = false

    /** Starts the SDK; [onDone], when given, is told once it has started. */
    fun c(context: Context, onDone: (() -> Unit)?) {
        initialized = true
        onDone?.invoke()
    }

    companion object {
        private val instance = p2_2()

        @JvmStatic fun b(): p2_2 = instance
    }
}
