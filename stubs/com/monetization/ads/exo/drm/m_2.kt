// Stand-in (stubs/): the Yandex Mobile Ads SDK's internal media DRM and its provider.
package com.monetization.ads.exo.drm

import java.util.UUID

interface m_2 {
    /** Gives the media DRM for a scheme uuid. */
    fun interface c_2 {
        fun a(uuid: UUID): m_2
    }
}
