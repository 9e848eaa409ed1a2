// Stand-in (stubs/): the Yandex Mobile Ads SDK's internal DRM session type and its event dispatcher.
package com.monetization.ads.exo.drm

interface f_2 {
    interface a_2 {
        fun c()
    }
}
