package com.meldero.open_ads

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

open class MyApplication : android.app.Application(), android.app.Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    private lateinit var appOpenAdManager: AppOpenAdManager
    private var currentActivity: Activity? = null
    override fun onCreate() {
        super.onCreate()

        // Registering itself lets onActivityStarted record the activity that onMoveToForeground
        // shows the ad on.
        registerActivityLifecycleCallbacks(this)
        // Any Throwable here is swallowed, so startup always continues to the observer and manager
        // setup below.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = android.app.Application.getProcessName()
                // WebView cannot share one data directory between processes, so each non-main
                // process gets its own suffix.
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            MobileAds.initialize(this)
        } catch (e: Throwable) {
            // ignored
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // This must be set before any activity starts, because onActivityStarted reads it.
        appOpenAdManager = AppOpenAdManager()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, the ad's own activity is not recorded, so currentActivity stays
        // an app activity.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /** Inner class that loads and shows app open ads. */
    inner class AppOpenAdManager {

        var appOpenAd: AppOpenAd? = null
        var isLoading = false


        var isShowing = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
        var loadTime: Long = 0

        fun loadAd(context: Activity) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAvailable()) {
                return
            }

            // Set before the request so repeat calls return early while it is pending.
            isLoading = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, "ca-app-pub-0000000000000000/0000000000", request,
                AppOpenAdLoadListener(this)


            )
        }

        fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: AdDismissListener) {
            if (isShowing) {
                Log.d("MyApplication", "The app open ad is already showing.")
                return
            }

            if (!isAvailable()) {
                Log.d("MyApplication", "The app open ad is not ready yet.")
                loadAd(activity)
                return
            }

            Log.d("MyApplication", "Will show ad.")
            // The callback is attached and isShowing set before showing, so the ad's activity
            // start is not taken as currentActivity.
            appOpenAd!!.fullScreenContentCallback = AppOpenAdContentCallback(this, onShowAdCompleteListener, activity)
            isShowing = true
            appOpenAd!!.show(activity)
        }

        /** Check if ad exists and can be shown.  */
        fun isAvailable(): Boolean {
            // 14,400,000 ms is 4 hours, so an ad loaded earlier than that counts as unavailable.
            return appOpenAd != null && (Date().time - loadTime < 14400000)
        }
    }

    interface AdDismissListener {
        fun onDismissed()
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.

        currentActivity?.let {
            // Nothing is shown until at least one activity has started.
            appOpenAdManager.showAdIfAvailable(it, ForegroundAdListener())
        }

    }
}
