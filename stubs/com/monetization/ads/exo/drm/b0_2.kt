// Stand-in (stubs/): the Yandex Mobile Ads SDK's internal release of an empty DRM session reference.
package com.monetization.ads.exo.drm

object b0_2 {
    /** An empty reference holds no session, so there is nothing to free. */
    @JvmStatic
    fun a() {}
}
