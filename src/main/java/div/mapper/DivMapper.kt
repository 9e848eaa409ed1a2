package div.mapper

import div.Div
import div.ExpressionResolver

/**
 * Maps every subtype of Div to a T. The when in map has no else branch, so adding a subtype of Div
 * means adding a branch there.
 */
abstract class DivMapper<out T> {

    // Hands each div type to its own visit overload; the remaining types go straight to convert
    fun map(data: Div, resolver: ExpressionResolver): T = when (data) {
        is Div.p_2 -> visit(data, resolver)
        is Div.g_2 -> visit(data, resolver)
        is Div.e_2 -> visit(data, resolver)
        is Div.l_2 -> visit(data, resolver)
        is Div.b_2 -> visit(data, resolver)
        is Div.f_2 -> visit(data, resolver)
        is Div.d_2 -> visit(data, resolver)
        is Div.j_2 -> visit(data, resolver)
        is Div.o_2 -> visit(data, resolver)
        is Div.n_2 -> visit(data, resolver)
        is Div.c_2 -> visit(data, resolver)
        is Div.h_2 -> convert(data, resolver)
        is Div.m_2 -> convert(data, resolver)
        is Div.i_2 -> convert(data, resolver)
        is Div.k_2 -> convert(data, resolver)
        is Div.q_2 -> convert(data, resolver)
    }

    /**
     * Fallback for every visit overload left at its default. map also calls it directly for h_2,
     * m_2, i_2, k_2 and q_2.
     */
    abstract fun convert(data: Div, resolver: ExpressionResolver): T

    open fun visit(data: Div.b_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.c_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.d_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.e_2, resolver: ExpressionResolver): T = convert(data, resolver)
    /**
     * f_2 has no default, so every concrete mapper must handle it itself.
     */
    abstract fun visit(data: Div.f_2, resolver: ExpressionResolver): T
    open fun visit(data: Div.g_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.j_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.l_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.n_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.o_2, resolver: ExpressionResolver): T = convert(data, resolver)
    open fun visit(data: Div.p_2, resolver: ExpressionResolver): T = convert(data, resolver)
}
