package oc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers the app launches its work on. */
object j0_2 {
    /** The IO dispatcher, for database work. */
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
