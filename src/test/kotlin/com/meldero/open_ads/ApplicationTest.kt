package com.meldero.open_ads

import adcore.AdLoadFailure
import android.os.Looper
import androidx.startup.InitializationProvider
import com.google.android.gms.ads.appopen.AppOpenAd
import com.meldero.activities.MainActivity
import com.yandex.mobile.ads.instream.MobileInstreamAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    /**
     * The app-open ad is reached only as on a device: the manifest's provider attaches
     * ProcessLifecycleOwner, whose ON_START calls onMoveToForeground. That attach happens once per
     * Robolectric sandbox, so this test alone relies on it.
     */
    @Test
    fun manifestApplicationRunsBothBodiesAndServesTheAppOpenAdOnEachForeground() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.meldero.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Application's body: the Yandex SDK started and instream preloading is on.
        assertTrue(ShadowLog.getLogsForTag("AdsInitialization").isNotEmpty())
        assertTrue(MobileInstreamAds.preloading)

        // MyApplication's body: the first foreground asks for an ad. Earlier tests' applications
        // observe the same process owner, so only this one's requests are counted.
        val manager = (AppOpenAd.pending.last() as AppOpenAdLoadListener).manager
        fun requests() = AppOpenAd.pending.count { (it as? AppOpenAdLoadListener)?.manager === manager }
        fun backAndForth() {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.restart().resume()
        }
        assertEquals(1, requests())
        backAndForth()
        assertEquals("no second request while loading", 1, requests())
        (AppOpenAd.pending.last() as AppOpenAdLoadListener).onAdFailedToLoad(AdLoadFailure(3, "no fill"))
        assertFalse(manager.isLoading)

        backAndForth()
        val ad = AppOpenAd()
        (AppOpenAd.pending.last() as AppOpenAdLoadListener).onAdLoaded(ad)
        assertSame(ad, manager.appOpenAd)
        backAndForth()
        assertTrue(manager.isShowing)
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertFalse(manager.isShowing)
        assertNull(manager.appOpenAd)
        assertEquals("loads again after the dismiss", 3, requests())

        // An ad older than 4 hours is not shown but replaced.
        val old = AppOpenAd()
        (AppOpenAd.pending.last() as AppOpenAdLoadListener).onAdLoaded(old)
        manager.loadTime -= 4 * 60 * 60 * 1000L
        backAndForth()
        assertNull(old.fullScreenContentCallback)
        assertEquals(4, requests())
        assertNotNull(manager.appOpenAd)
        controller.pause().stop().destroy()
    }
}
