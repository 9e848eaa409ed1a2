package com.meldero.open_ads

import ads.AdManager
import ads.AdsInitializationListener
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.instream.MobileInstreamAds

/**
 * super.onCreate() runs first so the base class is set up before the ads SDK starts and lifecycle
 * callbacks are registered.
 */
class Application : MyApplication() {

    private val adManager by lazy { AdManager(this) }

    override fun onCreate() {
        super.onCreate()

        // Enable the ad groups preloading mode for Instream ads.
        MobileInstreamAds.setAdGroupPreloading(true)

        /**
         * Initialize Ads SDK
         */
        MobileAds.initialize(this, AdsInitializationListener(this));
        MobileAds.enableLogging(true);

        // Register activity lifecycle callbacks built with default options.
        registerActivityLifecycleCallbacks(i5.a_2.d_2(i5.b_2(i5.b_2.c_2())))
    }
}
