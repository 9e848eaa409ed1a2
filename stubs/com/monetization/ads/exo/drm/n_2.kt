// Stand-in (stubs/): the Yandex Mobile Ads SDK's internal media DRM over the platform's MediaDrm.
package com.monetization.ads.exo.drm

import android.media.MediaDrm
import java.util.UUID

class n_2 private constructor(@JvmField val mediaDrm: MediaDrm) : m_2 {
    companion object {
        /** Opens the platform's DRM for the scheme; throws UnsupportedSchemeException if none. */
        @JvmStatic
        fun d(uuid: UUID): m_2 = n_2(MediaDrm(uuid))
    }
}
