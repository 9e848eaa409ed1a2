// Stand-in (stubs/): the Yandex Mobile Ads SDK's internal DRM session manager and its session reference.
package com.monetization.ads.exo.drm

interface g_2 {
    /** A hold on a DRM session, given back with release(). */
    fun interface b_2 {
        fun release()
    }
}
