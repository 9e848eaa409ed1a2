package validation

/** The kinds of div that DivMapper dispatches on. */
sealed class x {
    class b_2 : x()
    class c_2 : x()
    class d_2 : x()
    class e_2 : x()
    class f_2 : x()
    class g_2 : x()
    class h_2 : x()
    class i_2 : x()
    class j_2 : x()
    class k_2 : x()
    class l_2 : x()
    class m_2 : x()
    class n_2 : x()
    class o_2 : x()
    class p_2 : x()
    class q_2 : x()
}
