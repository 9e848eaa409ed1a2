package com.meldero.open_ads

import a3.a_2
import adcore.AdLoadFailure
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
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun manifestApplicationRunsBothBodiesAndServesTheAppOpenAd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as Application
        // Application's body: the Yandex SDK started and instream preloading is on.
        assertTrue(ShadowLog.getLogsForTag("AdsInitialization").isNotEmpty())
        assertTrue(MobileInstreamAds.preloading)

        // MyApplication's body: it recorded the started activity, so the foreground asks for an ad.
        val requests = a_2.pending.size
        app.onMoveToForeground()
        assertEquals(requests + 1, a_2.pending.size)
        val load = a_2.pending.last() as AppOpenAdLoadListener
        val manager = load.manager
        app.onMoveToForeground()
        assertEquals("no second request while loading", requests + 1, a_2.pending.size)
        load.onAdFailedToLoad(AdLoadFailure(3, "no fill"))
        assertFalse(manager.isLoading)

        val ad = a_2()
        app.onMoveToForeground()
        (a_2.pending.last() as AppOpenAdLoadListener).onAdLoaded(ad)
        assertSame(ad, manager.appOpenAd)
        app.onMoveToForeground()
        assertTrue(manager.isShowing)
        val shown = a_2.pending.size
        ad.callback!!.N()
        assertFalse(manager.isShowing)
        assertNull(manager.appOpenAd)
        assertEquals("loads again after the dismiss", shown + 1, a_2.pending.size)

        // An ad older than 4 hours is not shown but replaced.
        val old = a_2()
        (a_2.pending.last() as AppOpenAdLoadListener).onAdLoaded(old)
        manager.loadTime -= 4 * 60 * 60 * 1000L
        app.onMoveToForeground()
        assertNull(old.callback)
        assertEquals(shown + 2, a_2.pending.size)
        assertNotNull(manager.appOpenAd)
    }
}
