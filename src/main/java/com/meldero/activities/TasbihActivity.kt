package com.meldero.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ads.callbacks.TasbihAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.meldero.R
import com.meldero.tasbih.ui.TasbihFragment
import interstitial.Interstitial

/**
 * Hosts the tasbih counter (and the list that replaces it). Back leaves the list first; on the
 * counter it shows a loaded interstitial, whose dismissal finishes this screen, or finishes.
 */
class TasbihActivity : AppCompatActivity() {

    @JvmField
    val tag = "TasbihActivity"

    @JvmField
    var interstitialAd: Interstitial? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tasbih)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.tasbihContainer, TasbihFragment()).commit()
        }
        Interstitial.load(this, "ADMOB_INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(), TasbihAdLoadCallback(this))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val ad = interstitialAd
                when {
                    supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
                    ad != null -> ad.show(this@TasbihActivity)
                    else -> finish()
                }
            }
        })
    }
}
