package ec

/** A function of no arguments. */
typealias a_2<R> = () -> R
