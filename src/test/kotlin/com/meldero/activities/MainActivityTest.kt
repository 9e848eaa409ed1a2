/*
 * Drives MainActivity under Robolectric through its reader, its drawer and menu links with their
 * web fallbacks, the back-press rating and exit dialogs, banner and native ads, the remote ads
 * flag and the push subscription mark. The remote ads_kay flag picks AdMob when true and Yandex
 * otherwise, so the database is emptied before each test. start() records every controller, and
 * tearDown destroys those still alive.
 */
package com.meldero.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.AdView
import com.google.firebase.database.FirebaseDatabase
import com.meldero.R
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.nativeads.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * This is a getter because Robolectric gives each test a new application, and a stored value
     * would point at an old one.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val database get() = FirebaseDatabase.getInstance().reference

    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Creates, starts and resumes a screen, keeping its controller for tearDown.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Idles the main looper after back, so dialogs and posted work are in place before the
     * asserts.
     */
    private fun back(activity: MainActivity) = activity.onBackPressedDispatcher.onBackPressed().also { idle() }
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!
    /**
     * Takes the next started intent off the queue, so each call sees only what was started since
     * the last one.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    /**
     * Empties the remote database so that an ads_kay left by another test cannot choose the ad
     * path.
     */
    @Before
    fun noRemoteValue() = database.setValue(null)

    // Active AppCompat screens would be recreated by a later test's night-mode change
    @After
    fun tearDown() = controllers.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    @Test
    fun readerShowsThe52PagesFromTheSavedOneAndSavesEachChange() {
        val activity = start()
        val pager = activity.viewPager
        // Adapter item 0 shows page_51, so items run in reverse, and a first start opens on item
        // 51. The title's number is 52 minus the item: item 51 reads 1 and item 10 reads 42.
        assertEquals(52, pager.adapter!!.count)
        val first = pager.adapter!!.instantiateItem(pager, 0) as ImageView
        assertEquals(R.drawable.page_51, shadowOf(first.drawable).createdFromResId)
        assertEquals(51, pager.currentItem)
        assertEquals("Кайдаи Багдади | 1 из 52", activity.title)

        pager.currentItem = 10
        assertEquals("Кайдаи Багдади | 42 из 52", activity.title)
        // Each page change is saved as ITEM_VALUE in the ITEM_KEY prefs, and a new screen opens on
        // that page.
        assertEquals(10, prefs("ITEM_KEY").getInt("ITEM_VALUE", -1))
        val again = start()
        assertEquals(10, again.viewPager.currentItem)
        assertEquals("Кайдаи Багдади | 42 из 52", again.title)
    }

    @Test
    fun drawerAndMenuItemsStartTheirScreensWithWebFallbacks() {
        val activity = start()
        val menu = activity.binding.navView.menu
        // Runs the drawer item's action, then takes the intent it started so it can be checked.
        fun pick(id: Int): Intent = menu.performIdentifierAction(id, 0).let { started(activity) }

        activity.drawerLayout.openDrawer(GravityCompat.START, false)
        assertEquals(TasbihActivity::class.java.name, pick(R.id.tasbih).component!!.className)
        assertEquals(SettingActivity::class.java.name, pick(R.id.setting).component!!.className)
        // share wraps a text intent carrying the store link in a chooser; like, namoz and apps
        // open market links.
        val share = pick(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.meldero",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("market://details?id=com.meldero", pick(R.id.like).dataString)
        assertEquals("market://details?id=uz.namoz_uqiyman", pick(R.id.namoz).dataString)
        assertEquals("market://dev?id=DEVELOPER_ID", pick(R.id.apps).dataString)
        shadowOf(activity).clickMenuItem(R.id.tasbih)
        assertEquals(TasbihActivity::class.java.name, started(activity).component!!.className)

        // No store app: only a browser takes the links.
        val browser = ComponentName("web.browser", "web.browser.Main")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataScheme("http")
        })
        // checkActivities makes startActivity fail for any intent that nothing resolves, so the
        // market links fail and the web links are started instead. apps falls back to an http link
        // and the others to https.
        shadowOf(activity.application).checkActivities(true)
        assertEquals("https://play.google.com/store/apps/details?id=com.meldero", pick(R.id.like).dataString)
        assertEquals("https://play.google.com/store/apps/details?id=uz.namoz_uqiyman", pick(R.id.namoz).dataString)
        assertEquals("http://play.google.com/store/apps/dev?id=DEVELOPER_ID", pick(R.id.apps).dataString)
    }

    @Test
    fun backClosesTheDrawerThenAsksToRateAndLaterToExit() {
        val leaving = start()
        // Before rating, back with the drawer closed shows strExitDialog; No dismisses it and
        // finishes the screen.
        back(leaving)
        assertEquals(context.getString(R.string.strExitDialog), (dialogView(R.id.tvBody) as TextView).text.toString())
        dialogView(R.id.tvNo).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(leaving.isFinishing)

        val activity = start()
        // With the drawer open, back closes the drawer and shows no dialog.
        activity.drawerLayout.openDrawer(GravityCompat.START, false)
        val shownBefore = ShadowDialog.getShownDialogs().size
        back(activity)
        // Advancing the clock and drawing a frame let the drawer finish closing before its state
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)))
        idle()
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(shownBefore, ShadowDialog.getShownDialogs().size)
        // The next back opens the dialog. Yes stores TOKEN_EXIT true in the EXIT prefs and opens
        // the store page without finishing.
        back(activity)
        dialogView(R.id.tvYas).performClick()
        assertTrue(prefs("EXIT").getBoolean("TOKEN_EXIT", false))
        assertEquals("market://details?id=com.meldero", started(activity).dataString)
        assertFalse(activity.isFinishing)

        // Once TOKEN_EXIT is set, back shows strExitDialog5 instead; here No only dismisses, and
        // Yes finishes.
        back(activity)
        assertEquals(context.getString(R.string.strExitDialog5), (dialogView(R.id.tvBody) as TextView).text.toString())
        dialogView(R.id.tvNo).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        back(activity)
        dialogView(R.id.tvYas).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun admobPathShowsItsBannerAndTheHandedInNativeAdOnExit() {
        // ads_kay true before start picks AdMob, and the banner frame stays GONE until the banner
        // reports a load.
        database.setValue(mapOf("ads_kay" to true))
        val activity = start()
        val frame = activity.binding.appBarMain.content.frameLayout
        assertEquals(View.GONE, frame.visibility)
        (frame.getChildAt(0) as AdView).adListener!!.onAdLoaded()
        assertEquals(View.VISIBLE, frame.visibility)

        // A native ad is delivered straight to the loader, so the exit dialog that back opens puts
        // a filled NativeAdView first in llExit. The ad built here sets no body, and the body view
        // is INVISIBLE.
        activity.admobLoader!!.core.deliver(com.google.android.gms.ads.nativead.NativeAd("Headline", "Install", store = "Play"))
        back(activity)
        val adView = (dialogView(R.id.llExit) as LinearLayout).getChildAt(0)
            as com.google.android.gms.ads.nativead.NativeAdView
        assertEquals("Headline", (adView.headlineView as TextView).text.toString())
        assertEquals("Play", (adView.storeView as TextView).text.toString())
        assertEquals(View.INVISIBLE, adView.bodyView!!.visibility)
    }

    @Test
    fun yandexPathShowsItsBannerAndTheHandedInNativeAdOnExit() {
        // With no flag, the frame holds the Yandex banner, and the frame shows once the banner
        // reports a load.
        val activity = start()
        val frame = activity.binding.appBarMain.content.frameLayout
        (frame.getChildAt(0) as BannerAdView).eventListener!!.onAdLoaded()
        assertEquals(View.VISIBLE, frame.visibility)

        // A Yandex native ad handed to the loader's listener ends up in the exit dialog with its
        // title.
        activity.yandexNativeAdLoader!!.loadListener!!.onAdLoaded(NativeAd(mapOf("title" to "Yandex ad")))
        back(activity)
        val adView = (dialogView(R.id.llExit) as LinearLayout).getChildAt(0)
        assertTrue(adView is com.yandex.mobile.ads.nativeads.NativeAdView)
        assertEquals("Yandex ad", adView.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun remoteFlagReachesThePrefsOnEachChange() {
        start()
        // Each remote change rewrites ads_kay in the firebase_kay prefs, and a missing key writes
        // false. After the screen is destroyed, a later true no longer reaches the prefs.
        database.setValue(mapOf("ads_kay" to true))
        assertTrue(prefs("firebase_kay").getBoolean("ads_kay", false))
        database.setValue(mapOf("other" to 1))
        assertFalse(prefs("firebase_kay").getBoolean("ads_kay", true))
        controllers.last().pause().stop().destroy() // a closed screen stops listening
        database.setValue(mapOf("ads_kay" to true))
        assertFalse(prefs("firebase_kay").getBoolean("ads_kay", true))
    }

    @Test
    fun pushTopicSubscriptionIsRemembered() {
        // Starting the screen turns meldero in the auth prefs from false to true.
        assertFalse(prefs("auth").getBoolean("meldero", false))
        start()
        assertTrue(prefs("auth").getBoolean("meldero", false))
    }
}
