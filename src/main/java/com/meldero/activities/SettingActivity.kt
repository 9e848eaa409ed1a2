package com.meldero.activities

import android.content.Context
import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.ads.callbacks.SettingAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.meldero.R
import interstitial.Interstitial

/**
 * Lets the user pick the theme: system, night or day, stored in "Themes"/"ThemeNo" as 0, 1 or 2
 * and applied at once. Back shows a loaded interstitial, whose dismissal finishes this screen, or
 * finishes.
 */
class SettingActivity : AppCompatActivity() {

    @JvmField
    val tag = "SettingActivity"

    @JvmField
    var interstitialAd: Interstitial? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setSupportActionBar(findViewById(R.id.settingToolbar))

        val preferences = getSharedPreferences("Themes", Context.MODE_PRIVATE)
        // Index = ThemeNo; any other stored value means day, as MainActivity reads it.
        val buttons = listOf(R.id.themeSystem, R.id.themeNight, R.id.themeDay)
        val themeGroup = findViewById<RadioGroup>(R.id.themeGroup)!!
        themeGroup.check(buttons.getOrElse(preferences.getInt("ThemeNo", 0)) { R.id.themeDay })
        themeGroup.setOnCheckedChangeListener { _, checkedId ->
            val themeNo = buttons.indexOf(checkedId)
            preferences.edit().putInt("ThemeNo", themeNo).apply()
            AppCompatDelegate.setDefaultNightMode(
                when (themeNo) {
                    0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    1 -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_NO
                }
            )
        }
        Interstitial.load(this, "ADMOB_INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(), SettingAdLoadCallback(this))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val ad = interstitialAd
                if (ad != null) ad.show(this@SettingActivity) else finish()
            }
        })
    }
}
