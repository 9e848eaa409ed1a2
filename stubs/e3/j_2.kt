// Stand-in (stubs/): the AdMob SDK's ad-loader builder task.
package e3

import android.content.Context
import com.google.android.gms.internal.ads.ys

class j_2(
    private val maker: p_2.a_2,
    private val context: Context,
    private val adUnitId: String,
    private val options: ys
) {
    /** Runs the task: the builder core (a g0_2). */
    fun d(context: Context, remote: Boolean): Any = maker.a(this.context, adUnitId, options)
}
