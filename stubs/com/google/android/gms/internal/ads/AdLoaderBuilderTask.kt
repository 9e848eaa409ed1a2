// Stand-in (stubs/): the AdMob SDK's ad-loader builder task.
package com.google.android.gms.internal.ads

import android.content.Context

class AdLoaderBuilderTask(
    private val maker: AdClients.BuilderFactory,
    private val context: Context,
    private val adUnitId: String,
    private val options: ys
) {
    /** Runs the task: the builder core (an AdLoaderBuilderCore). */
    fun run(context: Context, remote: Boolean): Any = maker.create(this.context, adUnitId, options)
}
