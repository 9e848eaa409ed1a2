package div

/** The kinds of div that DivMapper dispatches on. */
sealed class Div {
    class b_2 : Div()
    class c_2 : Div()
    class d_2 : Div()
    class e_2 : Div()
    class f_2 : Div()
    class g_2 : Div()
    class h_2 : Div()
    class i_2 : Div()
    class j_2 : Div()
    class k_2 : Div()
    class l_2 : Div()
    class m_2 : Div()
    class n_2 : Div()
    class o_2 : Div()
    class p_2 : Div()
    class q_2 : Div()
}
