package sync

interface SynchronizationGuard {
    /** Work that runs under the guard and gives its result. */
    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
