/*
 * Exercises the tasbih counter and its Room-backed list, the settings screen's night mode and the
 * back-press interstitial under Robolectric. setUp registers the raw test3 sound so the shadow
 * MediaPlayer can play it. tearDown destroys live screens, resets night mode and closes and
 * forgets UserDatabase's INSTANCE and file, so each test starts from the asset rows. Checks that
 * depend on Room or LiveData go through await, which idles the main looper until the condition
 * holds.
 */
package com.meldero.activities

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import com.meldero.R
import com.meldero.tasbih.database.UserDatabase
import com.meldero.tasbih.ui.TasbihFragment
import interstitial.Interstitial
import me.tankery.lib.circularseekbar.CircularSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TasbihTest {
    /**
     * Holds every opened screen so tearDown can destroy those still alive.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * The shadow player needs media info for this data source; 100 is the duration in milliseconds
     * and 0 the preparation delay.
     */
    @Before
    fun setUp() = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("android.resource://com.meldero/${R.raw.test3}"), ShadowMediaPlayer.MediaInfo(100, 0)
    )

    @After
    fun tearDown() {
        // Active AppCompat screens would be recreated by later night-mode changes
        controllers.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The singleton is cleared by reflection, since otherwise the next test would get the
        // closed database.
        val instance = UserDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as UserDatabase?)?.close()
        instance.set(null, null)
        RuntimeEnvironment.getApplication().deleteDatabase("main_database")
    }

    @Test
    fun counterCountsInEachSoundModeAndWrapsAtTheTarget() {
        // openCounter waits until Room has loaded the first tasbih, whose round target is 33.
        val activity = openCounter()
        assertEquals("سبحان الله", activity.text(R.id.tvNameTasbihArabi))
        assertEquals("0/33", activity.text(R.id.tvCounter))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.tasbihContainer) as TasbihFragment
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        // In sound mode, the first 32 taps play the sound and do not vibrate.
        repeat(32) { activity.click(R.id.btnCounter) }
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        assertFalse(vibrator.isVibrating)
        activity.click(R.id.btnCounter) // the round's end vibrates
        assertEquals("33/33", activity.text(R.id.tvCounter))
        assertTrue(vibrator.isVibrating)
        // Lets the vibration run out, so later checks see only new vibrations.
        idleFor()
        activity.click(R.id.btnCounter)
        // Past the target, the round wraps to 1/33 and the button shows 1, while the tasbih's
        // total keeps counting: 33 + 1 = 34.
        assertEquals(listOf("1/33", "1", "34"), listOf(R.id.tvCounter, R.id.tvCounterBtn, R.id.tvCountPosition).map { activity.text(it) })

        // btnSound steps through the modes. In vibrate mode each tap vibrates; in silent mode none
        // does, and sound then holds volumeOff.
        activity.click(R.id.btnSound) // vibrate
        idleFor()
        activity.click(R.id.btnCounter)
        assertTrue(vibrator.isVibrating)
        idleFor()
        activity.click(R.id.btnSound) // silent
        activity.click(R.id.btnCounter)
        assertFalse(vibrator.isVibrating)
        assertEquals("volumeOff", fragment.sound)

        // The target becomes 99 while the round's count stays. Here it is 3: the wrap's 1, plus
        // one tap in vibrate mode and one in silent mode.
        activity.click(R.id.btnSetMaxSeekBar)
        assertEquals("3/99", activity.text(R.id.tvCounter))
        assertEquals(99f, activity.findViewById<CircularSeekBar>(R.id.seekBar)!!.max)

        // The player is taken before the swap, so its END state can show that it was released on
        // leaving.
        val player = fragment.mediaPlayer!!
        activity.click(R.id.imgMenu) // the list takes the counter's place
        idleFor()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun counterMovesThroughTheListResetsAndKeepsCountsWhenReopened() {
        val controller = open(TasbihActivity::class.java)
        val activity = controller.get()
        await { activity.text(R.id.tvNameTasbihKirilli) == "Субҳоналлоҳ" }
        // before is disabled on the first tasbih.
        assertFalse(activity.findViewById<View>(R.id.before)!!.isEnabled)
        repeat(5) { activity.click(R.id.btnCounter) }
        // next shows the second tasbih with its own count of 0. Going back with before reads the 5
        // back from the database, hence the await.
        activity.click(R.id.next)
        assertEquals(listOf("Алҳамдулиллоҳ", "الحمد لله", "0"),
            listOf(R.id.tvNameTasbihKirilli, R.id.tvNameTasbihArabi, R.id.tvCountPosition).map { activity.text(it) })
        activity.click(R.id.before)
        await { activity.text(R.id.tvCountPosition) == "5" }

        // Refresh asks first, and btnDelete then clears both the round and the tasbih's count.
        activity.click(R.id.btnRefresh)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()
        assertEquals(listOf("0/33", "0"), listOf(R.id.tvCounter, R.id.tvCountPosition).map { activity.text(it) })
        activity.click(R.id.next) // saves the cleared count
        repeat(2) { activity.click(R.id.btnCounter) }
        // Pausing saves the current count, so once Room's write lands the rows hold 0, 2, 0.
        controller.pause()
        await { counts() == listOf(0L, 2L, 0L) }
        controller.stop().destroy()

        // A new screen reopens on the tasbih shown last, with its round and count restored to 2.
        val reopened = open(TasbihActivity::class.java).get()
        await { reopened.text(R.id.tvNameTasbihKirilli) == "Алҳамдулиллоҳ" }
        assertEquals(listOf("2/33", "2"), listOf(R.id.tvCounter, R.id.tvCountPosition).map { reopened.text(it) })
    }

    @Test
    fun listAddsAndDeletesTasbihsAndReturnsToTheCounter() {
        val activity = openCounter()
        activity.click(R.id.imgMenu)
        // The list shows the three asset rows, numbered from 1.; asset rows have their delete
        // control hidden, as the third row shows.
        var rows = awaitRows(activity, 3)
        assertEquals(listOf("1.", "Субҳоналлоҳ", "0"), listOf(R.id.id, R.id.name, R.id.count).map { rows(0).text(it) })
        assertEquals(View.INVISIBLE, rows(2).findViewById<View>(R.id.delete)!!.visibility)

        activity.click(R.id.floatingActionButton)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnDoneDialogStep5)!!.performClick() // empty name
        // An empty name leaves the dialog open.
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.etName)!!.text.append("Салавот") // typed into the field
        dialog.findViewById<View>(R.id.btnDoneDialogStep5)!!.performClick()
        // The added row comes fourth, numbered 4., and can be deleted.
        rows = awaitRows(activity, 4)
        assertEquals(listOf("4.", "Салавот"), listOf(R.id.id, R.id.name).map { rows(3).text(it) })
        assertEquals(View.VISIBLE, rows(3).findViewById<View>(R.id.delete)!!.visibility)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        await { activity.findViewById<View>(R.id.next) != null }
        // Three nexts from the first row reach the added tasbih. It has no Arabic text, so that
        // view is GONE, and next is disabled on the last row.
        repeat(3) { activity.click(R.id.next) }
        assertEquals("Салавот", activity.text(R.id.tvNameTasbihKirilli))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvNameTasbihArabi)!!.visibility)
        assertFalse(activity.findViewById<View>(R.id.next)!!.isEnabled)

        activity.click(R.id.imgMenu)
        // Deleting the added row asks first, and confirming brings the list back to three rows.
        awaitRows(activity, 4)(3).findViewById<View>(R.id.delete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()
        awaitRows(activity, 3)
        activity.onBackPressedDispatcher.onBackPressed() // back to the counter, on the last tasbih left
        await { activity.findViewById<TextView>(R.id.tvNameTasbihKirilli)?.text?.toString() == "Аллоҳу акбар" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun databaseComesFromTheAssetWithItsMigration() {
        // The fresh database's Tasbih table holds the three asset rows in id order, each with
        // count 0.
        val db = UserDatabase[RuntimeEnvironment.getApplication()]!!
        val rows = db.openHelper.readableDatabase.query("SELECT id, name, count FROM Tasbih ORDER BY id").use { c ->
            List(c.count) { c.moveToNext(); "${c.getInt(0)} ${c.getString(1)} ${c.getLong(2)}" }
        }
        assertEquals(listOf("1 Субҳоналлоҳ 0", "2 Алҳамдулиллоҳ 0", "3 Аллоҳу акбар 0"), rows)
        // configuration is read by reflection to check three things: the migration from 1 to 2
        // exists, migrations are not required, and a downgrade may rebuild the database.
        val config = RoomDatabase::class.java.getDeclaredField("configuration")
            .apply { isAccessible = true }.get(db) as DatabaseConfiguration
        assertTrue(config.migrationContainer.contains(1, 2))
        assertFalse(config.requireMigration)
        assertTrue(config.allowDestructiveMigrationOnDowngrade)
    }

    @Test
    fun settingsPickNightModeForTheReaderAndBackFinishes() {
        val first = open(SettingActivity::class.java)
        // A fresh settings screen finishes on back.
        first.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(first.get().isFinishing)
        first.destroy()

        val setting = open(SettingActivity::class.java).get()
        // The system theme is checked when no choice is stored.
        assertEquals(R.id.themeSystem, setting.findViewById<RadioGroup>(R.id.themeGroup)!!.checkedRadioButtonId)
        setting.click(R.id.themeNight)
        shadowOf(Looper.getMainLooper()).idle() // the screen is recreated in night mode
        // Night is stored as ThemeNo 1 in the Themes prefs and set as the default mode.
        assertEquals(1, setting.getSharedPreferences("Themes", Context.MODE_PRIVATE).getInt("ThemeNo", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // With the default reset, opening MainActivity must set night mode again from the stored
        // choice. Both the default and the screen's configuration show it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val main = open(MainActivity::class.java).get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun backShowsALoadedInterstitialWhoseDismissalFinishes() {
        // Each screen's interstitial request is the last one in Interstitial.pending. Answering it
        // with an ad makes back show the ad instead of finishing, and dismissing the ad finishes
        // the screen.
        for (type in listOf(SettingActivity::class.java, TasbihActivity::class.java)) {
            val activity = open(type).get()
            val ad = Interstitial()
            Interstitial.pending.last().onLoaded(ad)
            activity.onBackPressedDispatcher.onBackPressed()
            assertFalse(activity.isFinishing)
            ad.dismiss()
            assertTrue(activity.isFinishing)
        }
    }

    /**
     * setup() runs from create through resume, and the controller is kept for tearDown.
     */
    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().also { controllers.add(it) }

    private fun openCounter(): TasbihActivity {
        val activity = open(TasbihActivity::class.java).get()
        await { activity.text(R.id.tvNameTasbihKirilli) == "Субҳоналлоҳ" }
        return activity
    }

    /** Waits for [count] laid-out rows of the list; gives the row at a position. */
    private fun awaitRows(activity: Activity, count: Int): (Int) -> View {
        // Both the item count and the last row's view holder must be present, since rows get views
        // only after layout.
        await {
            val recycler = activity.findViewById<RecyclerView>(R.id.recyclerview)
            recycler?.adapter?.itemCount == count && recycler.findViewHolderForAdapterPosition(count - 1) != null
        }
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerview)!!
        return { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Reads the counts in id order, the same order as the list rows.
     */
    private fun counts(): List<Long> = UserDatabase[RuntimeEnvironment.getApplication()]!!.openHelper.readableDatabase
        .query("SELECT count FROM Tasbih ORDER BY id").use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun idleFor() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Polls for up to 10 seconds, idling the main looper between checks so posted LiveData and UI
     * work runs. The short sleep gives Room's background threads time, and a timeout fails the
     * test.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
