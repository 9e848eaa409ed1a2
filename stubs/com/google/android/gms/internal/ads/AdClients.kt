// Stand-in (stubs/): the AdMob SDK's client hub: instance is its one instance, builderFactory the
// maker of ad-loader builders.
package com.google.android.gms.internal.ads

import android.content.Context

class AdClients private constructor() {
    @JvmField val builderFactory = BuilderFactory()

    class BuilderFactory {
        /** Makes the core of an ad-loader builder for [adUnitId]. */
        fun create(context: Context, adUnitId: String, options: ys): Any = AdLoaderBuilderCore()
    }

    companion object {
        @JvmField val instance = AdClients()
    }
}
