package div.mapper

import eb.d_2
import validation.x

/**
 * Maps every subtype of x to a T. The when in map has no else branch, so adding a subtype of x
 * means adding a branch there.
 */
abstract class DivMapper<out T> {

    // Hands each div type to its own visit overload; the remaining types go straight to convert
    fun map(data: x, resolver: d_2): T = when (data) {
        is x.p_2 -> visit(data, resolver)
        is x.g_2 -> visit(data, resolver)
        is x.e_2 -> visit(data, resolver)
        is x.l_2 -> visit(data, resolver)
        is x.b_2 -> visit(data, resolver)
        is x.f_2 -> visit(data, resolver)
        is x.d_2 -> visit(data, resolver)
        is x.j_2 -> visit(data, resolver)
        is x.o_2 -> visit(data, resolver)
        is x.n_2 -> visit(data, resolver)
        is x.c_2 -> visit(data, resolver)
        is x.h_2 -> convert(data, resolver)
        is x.m_2 -> convert(data, resolver)
        is x.i_2 -> convert(data, resolver)
        is x.k_2 -> convert(data, resolver)
        is x.q_2 -> convert(data, resolver)
    }

    /**
     * Fallback for every visit overload left at its default. map also calls it directly for h_2,
     * m_2, i_2, k_2 and q_2.
     */
    abstract fun convert(data: x, resolver: d_2): T

    open fun visit(data: x.b_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.c_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.d_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.e_2, resolver: d_2): T = convert(data, resolver)
    /**
     * f_2 has no default, so every concrete mapper must handle it itself.
     */
    abstract fun visit(data: x.f_2, resolver: d_2): T
    open fun visit(data: x.g_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.j_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.l_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.n_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.o_2, resolver: d_2): T = convert(data, resolver)
    open fun visit(data: x.p_2, resolver: d_2): T = convert(data, resolver)
}
