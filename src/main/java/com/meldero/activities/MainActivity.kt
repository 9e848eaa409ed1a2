/*
 * Shows a 52-page image book in a ViewPager inside a navigation drawer, with a banner ad and an
 * exit dialog that can carry a native ad. onCreate runs in a fixed order: it applies the stored
 * night-mode choice, builds the view binding by hand, wires the drawer, and registers a Firebase
 * listener and a one-time topic subscription. It then fills the pager, restores the last page, and
 * picks Yandex or AdMob from the "ads_kay" flag, which also preloads a native ad into a field. The
 * back-press callback later reads that field, plus the "TOKEN_EXIT" flag, to build the dialog.
 * Populate fills an AdMob native view for that dialog, and onDestroy removes the database
 * listener.
 */
package com.meldero.activities

import adapters.ImagePagerAdapter
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.AdClients
import com.google.android.gms.internal.ads.AdLoaderBuilderCore
import com.google.android.gms.internal.ads.AdLoaderBuilderTask
import com.google.android.gms.internal.ads.AdLoaderCore
import com.google.android.gms.internal.ads.AdsLog
import com.google.android.gms.internal.ads.NativeAdListenerLink
import com.google.android.gms.internal.ads.ys
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.meldero.R
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import database.DatabaseValueListener
import databinding.ActivityMainBinding
import databinding.AppBarMainBinding
import databinding.ContentBinding
import app.ads.callbacks.CountClickListener
import listeners.ExitNoClickListener
import listeners.ExitYesClickListener
import listeners.PreviousClickListener
import listeners.TokenExitNoClickListener
import listeners.TokenExitYesClickListener
import listeners.YandexBannerListener
import java.util.ArrayList

/**
 * The activity is its own drawer-menu listener, so onNavigationItemSelected receives every
 * NavigationView tap registered in onCreate.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built by hand in onCreate before setContentView; every other view reference here comes from
     * it or from findViewById after it.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Must be assigned before the ActionBarDrawerToggle is built, because the toggle, the back
     * handler and the menu handler all read it.
     */
    lateinit var drawerLayout: DrawerLayout
    /**
     * The "EXIT" preferences; the back handler dereferences this with !!, which works because
     * onCreate sets it before that callback is registered.
     */
    var exitPreferences: SharedPreferences? = null
    /**
     * Looked up by id after setContentView, so it is the same pager instance held in the binding's
     * content.
     */
    lateinit var viewPager: ViewPager
    /**
     * Drawable resource ids in pager order; the page counter in the title is derived from its
     * size.
     */
    lateinit var imageList: List<Int>
    /**
     * Created only on the Yandex path; the exit dialog also requires it to be non-null before it
     * shows a Yandex native ad.
     */
    var yandexNativeAdLoader: NativeAdLoader? = null
    /**
     * Written by the AdMob load listener registered in onCreate; stays null until a native ad
     * arrives.
     */
    var admobNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
    /**
     * Set only on the AdMob path; the exit dialog asks its core whether a load is still in
     * progress before it uses admobNativeAd.
     */
    var admobLoader: AdLoader? = null
    /**
     * Stored night-mode choice: 0 follows the system, 1 forces dark, and any other value forces
     * light.
     */
    var themeNo = 0
    /**
     * Read by the exit dialog, which binds it to a Yandex native view once it is non-null; it is
     * not assigned anywhere in this class.
     */
    var yandexNativeAd: NativeAd? = null
    /**
     * Kept so that onDestroy can detach the same listener from the root database reference.
     */
    var databaseListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setContentView so that the night mode applies to the layout about to be
        // inflated.
        themeNo = getSharedPreferences(
            "Themes",
            Context.MODE_PRIVATE
        ).getInt("ThemeNo", 0)

        // Example: a stored 2 falls to the else branch and forces light mode, while a missing key
        // gives 0 and follows the system.
        val mode: Int = when (themeNo) {
            0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(mode)
        // Writes back the value just read, so the key exists after the first launch (as 0) even if
        // the user never opens the settings.
        val editor = getSharedPreferences("Themes",
            Context.MODE_PRIVATE).edit()
        editor.putInt("ThemeNo", themeNo)
        editor.apply()

        // Inflate activity_main and bind its required child views
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The manual binding below resolves each required child and throws a NullPointerException
        // naming the missing resource id, so a layout change that drops or renames one of these
        // ids fails here at startup.
        val appBarMainView = ViewBindings.findChildViewById<View>(rootView, R.id.app_bar_main)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.app_bar_main)
            )
        // Only checked for presence; the AppBarLayout itself is not kept in any binding.
        ViewBindings.findChildViewById<AppBarLayout>(appBarMainView, R.id.appbarMain)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarMainView.resources.getResourceName(R.id.appbarMain)
            )
        // Both the content view and its two children are required to build ContentBinding.
        val contentView = ViewBindings.findChildViewById<View>(appBarMainView, R.id.content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarMainView.resources.getResourceName(R.id.content)
            )
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.frameLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.frameLayout)
            )
        val idViewPager = ViewBindings.findChildViewById<ViewPager>(contentView, R.id.idViewPager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.idViewPager)
            )
        // The cast assumes that the content view's root is a RelativeLayout; any other root type
        // throws a ClassCastException.
        val content = ContentBinding(contentView as RelativeLayout, frameLayout, idViewPager)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(appBarMainView, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + appBarMainView.resources.getResourceName(R.id.toolbar)
            )
        val appBarMain = AppBarMainBinding(content, toolbar)
        // The root is cast to DrawerLayout and passed twice to ActivityMainBinding, once as the
        // root and once as the drawer.
        val rootDrawerLayout = rootView as DrawerLayout
        val navigationView = ViewBindings.findChildViewById<NavigationView>(rootView, R.id.nav_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.nav_view)
            )
        binding = ActivityMainBinding(rootDrawerLayout, appBarMain, rootDrawerLayout, navigationView)
        setContentView(binding.root)

        // The toolbar must be the support action bar before the drawer toggle attaches its
        // hamburger icon to it.
        setSupportActionBar(binding.appBarMain.toolbar)
        binding.drawerLayout.let { drawerLayout = it }
        binding.navView.let { navView ->
            val toggle = ActionBarDrawerToggle(
                this, drawerLayout, binding.appBarMain.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
            )
            // Registering the toggle as a drawer listener keeps its icon animated with the drawer;
            // syncState then matches the icon to the drawer's current open or closed state.
            drawerLayout.addDrawerListener(toggle)
            toggle.syncState()
            navView.setNavigationItemSelectedListener(this)
        }

        // Firebase settings
        databaseListener = FirebaseDatabase.getInstance().reference.addValueEventListener(DatabaseValueListener(this))

        // Subscribe to the notifications topic
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.token
        // Subscription to the "meldero" topic is attempted only while the "auth" flag is false.
        val pref = getSharedPreferences("auth", Context.MODE_PRIVATE)
        val tokenKey = "meldero"
        if (!pref.getBoolean(tokenKey, false)) {
            // The flag stores the task's success, so a failed subscription leaves it false and the
            // app retries on the next launch.
            firebaseMessaging.subscribeToTopic(tokenKey)
                .addOnCompleteListener { task ->
                    pref.edit().putBoolean(tokenKey, task.isSuccessful).apply()
                }
        }

        exitPreferences = getSharedPreferences(
            "EXIT", Context.MODE_PRIVATE
        )

        viewPager = findViewById(R.id.idViewPager)
        // Entries are appended from page_51 down to page_001, 52 ids in total, so index 0 is
        // page_51 and index 51 is page_001.
        imageList = ArrayList()

        imageList = imageList + R.drawable.page_51
        imageList = imageList + R.drawable.page_50
        imageList = imageList + R.drawable.page_49
        imageList = imageList + R.drawable.page_48
        imageList = imageList + R.drawable.page_47
        imageList = imageList + R.drawable.page_46
        imageList = imageList + R.drawable.page_45
        imageList = imageList + R.drawable.page_44
        imageList = imageList + R.drawable.page_43
        imageList = imageList + R.drawable.page_42
        imageList = imageList + R.drawable.page_41
        imageList = imageList + R.drawable.page_40
        imageList = imageList + R.drawable.page_39
        imageList = imageList + R.drawable.page_38
        imageList = imageList + R.drawable.page_37
        imageList = imageList + R.drawable.page_36
        imageList = imageList + R.drawable.page_35
        imageList = imageList + R.drawable.page_34
        imageList = imageList + R.drawable.page_33
        imageList = imageList + R.drawable.page_32
        imageList = imageList + R.drawable.page_31
        imageList = imageList + R.drawable.page_30
        imageList = imageList + R.drawable.page_29
        imageList = imageList + R.drawable.page_28
        imageList = imageList + R.drawable.page_27
        imageList = imageList + R.drawable.page_26
        imageList = imageList + R.drawable.page_25
        imageList = imageList + R.drawable.page_24
        imageList = imageList + R.drawable.page_23
        imageList = imageList + R.drawable.page_22
        imageList = imageList + R.drawable.page_21
        imageList = imageList + R.drawable.page_20
        imageList = imageList + R.drawable.page_19
        imageList = imageList + R.drawable.page_18
        imageList = imageList + R.drawable.page_17
        imageList = imageList + R.drawable.page_16
        imageList = imageList + R.drawable.page_15
        imageList = imageList + R.drawable.page_14
        imageList = imageList + R.drawable.page_13
        imageList = imageList + R.drawable.page_12
        imageList = imageList + R.drawable.page_11
        imageList = imageList + R.drawable.page_10
        imageList = imageList + R.drawable.page_09
        imageList = imageList + R.drawable.page_08
        imageList = imageList + R.drawable.page_07
        imageList = imageList + R.drawable.page_06
        imageList = imageList + R.drawable.page_05
        imageList = imageList + R.drawable.page_04
        imageList = imageList + R.drawable.page_03
        imageList = imageList + R.drawable.page_02
        imageList = imageList + R.drawable.page_01
        imageList = imageList + R.drawable.page_001

        // The adapter receives the finished list; pages are in the order built above.
        viewPager.adapter = ImagePagerAdapter(this, imageList)
        val texts: SharedPreferences = getSharedPreferences(
            "ITEM_KEY", Context.MODE_PRIVATE
        )

        // With 52 pages the default is index 51 (page_001), so a first launch opens on the last
        // index.
        val defaultValue = imageList.size - 1
        val savedValue = texts.getInt(
            "ITEM_VALUE",
            defaultValue
        )
        // The displayed number counts from the end of the list: index 51 gives 52 − 51 = 1 ("1 из
        // 52"), and index 0 gives 52 of 52.
        var value: Int = imageList.size - savedValue
        // The title is computed from the stored index before the pager receives it.
        title = "Кайдаи Багдади | $value из ${imageList.size}"

        // The stored value is a pager index, the same value that onPageSelected writes.
        viewPager.currentItem = savedValue

        // Every page change updates both the title and the stored index, so the next launch
        // reopens on the same page.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Updates the captured local counter with the same formula as at startup; for
                // example, position 10 gives 52 − 10 = 42.
                value = imageList.size - position

                title = "Кайдаи Багдади | $value из ${imageList.size}"

                // apply writes asynchronously, so rapid swipes only queue the latest index.
                val editor = texts.edit()
                if (editor != null) {
                    editor.putInt("ITEM_VALUE", position)
                }
                editor.apply()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val firebase = getSharedPreferences(
            "firebase_kay", Context.MODE_PRIVATE
        )

        val firebaseTokenName = "ads_kay"
        // Defaults to false, so Yandex ads are used until something writes true under "ads_kay" in
        // the "firebase_kay" preferences.
        val useAdMob = firebase.getBoolean(firebaseTokenName, false)

        if (!useAdMob) {
            // Yandex path: a fixed 320×50 banner is loaded and then placed in the content's
            // frameLayout, with YandexBannerListener receiving its events.
            val mAdView = BannerAdView(this)
            mAdView.apply {
                setAdUnitId("YANDEX_BANNER_AD_UNIT_ID")
                setAdSize(BannerAdSize.fixedSize(this@MainActivity, 320, 50))
                loadAd(AdRequest.Builder().build())
            }
            binding.appBarMain.content.frameLayout.addView(mAdView)
            mAdView.setBannerAdEventListener(YandexBannerListener(this))

            // The native loader is created here, and this non-null field is one of the two
            // conditions the exit dialog checks before it shows a Yandex ad.
            yandexNativeAdLoader = NativeAdLoader(this)
            val configuration = NativeAdRequestConfiguration
                .Builder("YANDEX_NATIVE_AD_UNIT_ID")
                .build()

            // PreviousClickListener receives the native load result for this activity.
            yandexNativeAdLoader?.setNativeAdLoadListener(PreviousClickListener(this))
            yandexNativeAdLoader?.loadAd(configuration)

        } else {
            // AdMob path: a standard-size banner goes into the same frameLayout, with
            // CountClickListener as its ad listener.
            val bannerAdView = AdView(this)
            bannerAdView.setAdSize(AdSize.BANNER)
            bannerAdView.adUnitId = "ADMOB_BANNER_AD_UNIT_ID"
            bannerAdView.adListener = CountClickListener(this)
            bannerAdView.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
            binding.appBarMain.content.frameLayout.addView(bannerAdView)

            val id = "ADMOB_NATIVE_AD_UNIT_ID"

            // Builds the native ad loader through the SDK's builder classes, using the ad unit id,
            // this activity and a fresh ys request configuration.
            val builder = AdClients.instance.builderFactory
            val requestConfigurations = ys()
            val adLoaderBuilder = AdLoaderBuilderTask(builder, this, id, requestConfigurations)
                .run(this, false) as AdLoaderBuilderCore
            try {
                // The only effect of a loaded native ad is to store it in admobNativeAd for the
                // exit dialog; a RemoteException here is logged and the loader is still built.
                adLoaderBuilder.addNativeAdListener(
                    OnNativeAdLoadedListener { ad ->
                        admobNativeAd = ad
                    }
                )
            } catch (e: RemoteException) {
                AdsLog.w("Failed to add google native ad listener", e)
            }
            // If building throws a RemoteException, an AdLoader wrapping an AdLoaderCore with a
            // fresh NativeAdListenerLink is used instead, so admobLoader is non-null after this
            // branch either way.
            val adLoader: AdLoader = try {
                AdLoader(this, adLoaderBuilder.build())
            } catch (e: RemoteException) {
                AdsLog.e("Failed to build AdLoader.", e)
                val stub = AdLoaderCore(NativeAdListenerLink())
                AdLoader(this, stub)
            }
            admobLoader = adLoader
            adLoader.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

            Log.d("TAGTag", "adMobAndYandexAds: test1")
        }

        // Enabled from creation, so this callback handles every back press while the activity is
        // in front.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open drawer consumes the back press; the exit dialog appears only when the
                // drawer is closed.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                } else {
                    val dialog: Dialog
                    // The "TOKEN_EXIT" flag picks between two dialogs that share the exit_dialog
                    // layout but differ in body text and button listeners.
                    if (!exitPreferences!!.getBoolean("TOKEN_EXIT", false)) {
                        dialog = Dialog(this@MainActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // A transparent window background lets the layout's own shape show instead
                        // of the default dialog frame.
                        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        dialog.setContentView(R.layout.exit_dialog)
                        dialog.findViewById<TextView>(R.id.tvBody).text =
                            resources.getString(R.string.strExitDialog)
                        // "No" and "Yes" get listeners holding the dialog and this activity; what
                        // they do is defined in those classes.
                        dialog.findViewById<View>(R.id.tvNo).setOnClickListener(ExitNoClickListener(dialog, this@MainActivity))
                        dialog.findViewById<View>(R.id.tvYas).setOnClickListener(ExitYesClickListener(dialog, this@MainActivity))

                        val firebase = getSharedPreferences("firebase_kay", Context.MODE_PRIVATE)
                        val mAdMobAdsKey = "ads_kay"
                        // The ad flag is read again at back-press time rather than taken from
                        // onCreate; if it turned true after a Yandex launch, admobLoader and
                        // admobNativeAd are still null and no ad is shown.
                        val preference: Boolean = firebase.getBoolean(mAdMobAdsKey, false)
                        if (preference) {
                            val loader = admobLoader
                            // A RemoteException from isLoading counts as not loading, so an
                            // already stored ad can still be shown.
                            var isLoading = false
                            if (loader != null) {
                                try {
                                    isLoading = loader.core.isLoading()
                                } catch (e: RemoteException) {
                                    AdsLog.w("Failed to check if ad is loading.", e)
                                    isLoading = false
                                }
                            }
                            // The native ad is shown only once loading has finished and a native
                            // ad has been stored.
                            if (!isLoading && admobNativeAd != null) {
                                val inflater: LayoutInflater = layoutInflater
                                val adView = inflater.inflate(R.layout.admob_ad_view, null) as NativeAdView
                                // Populate registers and fills every asset view before the ad view
                                // goes into the dialog.
                                Populate.populateAdMobNativeView(admobNativeAd!!, adView)
                                val adContainer: LinearLayout = dialog.findViewById(R.id.llExit)
                                // Index 0 places the ad above the dialog's existing children in
                                // llExit.
                                adContainer.addView(adView, 0)
                                Log.d("TAGTag", "adMobAndYandexAds: test2")
                            }
                        } else if ((yandexNativeAdLoader != null) && (yandexNativeAd != null)) {
                            val adContainer = dialog.findViewById<LinearLayout>(R.id.llExit)
                            val inflater: LayoutInflater = layoutInflater
                            val view = inflater.inflate(R.layout.yandex_native_adview_main, null)
                            val adView = view as com.yandex.mobile.ads.nativeads.NativeAdView
                            // Each asset is mapped to its view by id from
                            // yandex_native_adview_main; the built binder is what bindNativeAd
                            // uses.
                            val viewBinder = NativeAdViewBinder.Builder(adView)
                                .setAgeView(view.findViewById(R.id.age))
                                .setBodyView(view.findViewById(R.id.body))
                                .setCallToActionView(view.findViewById(R.id.call_to_action))
                                .setDomainView(view.findViewById(R.id.domain))
                                .setFaviconView(view.findViewById(R.id.favicon))
                                .setFeedbackView(view.findViewById(R.id.feedback))
                                .setIconView(view.findViewById(R.id.icon))
                                .setMediaView(view.findViewById(R.id.media))
                                .setPriceView(view.findViewById(R.id.price))
                                .setRatingView(view.findViewById(R.id.rating))
                                .setReviewCountView(view.findViewById(R.id.review_count))
                                .setSponsoredView(view.findViewById(R.id.sponsored))
                                .setTitleView(view.findViewById(R.id.title))
                                .setWarningView(view.findViewById(R.id.warning))
                                .build()
                            // If binding throws NativeAdException the message is logged, and the
                            // view is still added below without being set VISIBLE here.
                            try {
                                yandexNativeAd?.bindNativeAd(viewBinder)
                                view.visibility = View.VISIBLE
                            } catch (e: NativeAdException) {
                                Log.d("TAGTAG", "exception: ${e.message}")
                            }
                            adContainer.addView(view, 0)
                        }

                        // The dialog is shown with or without an ad, because both ad branches only
                        // add views when their conditions hold.
                        dialog.show()
                    } else {
                        // Same construction as above, but with the strExitDialog5 text and the
                        // Token listeners; the "No" listener gets only the dialog.
                        dialog = Dialog(this@MainActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        dialog.setContentView(R.layout.exit_dialog)
                        dialog.findViewById<TextView>(R.id.tvBody).text =
                            resources.getString(R.string.strExitDialog5)
                        dialog.findViewById<View>(R.id.tvNo).setOnClickListener(TokenExitNoClickListener(dialog))
                        dialog.findViewById<View>(R.id.tvYas).setOnClickListener(TokenExitYesClickListener(dialog, this@MainActivity))

                        val firebase = getSharedPreferences("firebase_kay", Context.MODE_PRIVATE)
                        val mAdMobAdsKey = "ads_kay"
                        val preference: Boolean = firebase.getBoolean(mAdMobAdsKey, false)
                        // Same ad selection as in the other dialog: AdMob when the flag is set and
                        // loading is done, otherwise Yandex when loaded.
                        if (preference) {
                            val loader = admobLoader
                            var isLoading = false
                            if (loader != null) {
                                try {
                                    isLoading = loader.core.isLoading()
                                } catch (e: RemoteException) {
                                    AdsLog.w("Failed to check if ad is loading.", e)
                                    isLoading = false
                                }
                            }
                            if (!isLoading && admobNativeAd != null) {
                                val inflater: LayoutInflater = layoutInflater
                                val adView = inflater.inflate(R.layout.admob_ad_view, null) as NativeAdView
                                Populate.populateAdMobNativeView(admobNativeAd!!, adView)
                                val adContainer: LinearLayout = dialog.findViewById(R.id.llExit)
                                adContainer.addView(adView, 0)
                                Log.d("TAGTag", "adMobAndYandexAds: test3")
                            }
                        } else if ((yandexNativeAdLoader != null) && (yandexNativeAd != null)) {
                            val adContainer = dialog.findViewById<LinearLayout>(R.id.llExit)
                            val inflater: LayoutInflater = layoutInflater
                            // This branch casts straight to the Yandex NativeAdView and binds its
                            // assets the same way as the first dialog.
                            val view = inflater.inflate(R.layout.yandex_native_adview_main, null) as com.yandex.mobile.ads.nativeads.NativeAdView
                            val viewBinder = NativeAdViewBinder.Builder(view)
                                .setAgeView(view.findViewById(R.id.age))
                                .setBodyView(view.findViewById(R.id.body))
                                .setCallToActionView(view.findViewById(R.id.call_to_action))
                                .setDomainView(view.findViewById(R.id.domain))
                                .setFaviconView(view.findViewById(R.id.favicon))
                                .setFeedbackView(view.findViewById(R.id.feedback))
                                .setIconView(view.findViewById(R.id.icon))
                                .setMediaView(view.findViewById(R.id.media))
                                .setPriceView(view.findViewById(R.id.price))
                                .setRatingView(view.findViewById(R.id.rating))
                                .setReviewCountView(view.findViewById(R.id.review_count))
                                .setSponsoredView(view.findViewById(R.id.sponsored))
                                .setTitleView(view.findViewById(R.id.title))
                                .setWarningView(view.findViewById(R.id.warning))
                                .build()
                            try {
                                yandexNativeAd?.bindNativeAd(viewBinder)
                                view.visibility = View.VISIBLE
                            } catch (e: NativeAdException) {
                                Log.d("TAGTAG", "exception: ${e.message}")
                            }
                            adContainer.addView(view, 0)
                        }

                        // Shown whether or not an ad view was added to llExit.
                        dialog.show()
                    }
                }
            }

        })

    }


    /**
     * Each branch either produces an Intent for the shared startActivity at the end or launches
     * directly and returns true; unknown items return true without launching.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val intent: Intent = when (item.itemId) {
            R.id.tasbih -> {
                // Only the tasbih and settings items close the drawer before they open their
                // screen.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                }
                Intent(this, TasbihActivity::class.java)
            }
            R.id.share -> {
                // Shares a plain-text store link built from this app's package name, sent through
                // a system chooser titled "Share via".
                val i = Intent(Intent.ACTION_SEND)
                val id = packageName
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                val mShareMessage = "https://play.google.com/store/apps/details?id=$id"
                i.putExtra(Intent.EXTRA_TEXT, mShareMessage)
                Intent.createChooser(i, "Share via")
            }
            // Tries the store app's market: scheme first; if no activity handles it, the web-page
            // Intent falls through to the shared startActivity.
            R.id.apps -> try {
                startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://dev?id=DEVELOPER_ID")))
                return true
            } catch (e: ActivityNotFoundException) {
                Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID"))
            }
            // Both attempts start inside this branch, so it always returns true itself and never
            // reaches the shared startActivity.
            R.id.like -> {
                val app = packageName
                try {
                    startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$app")))
                    return true
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$app")))
                    return true
                }
            }
            // Opens another app's store page, with the same market-then-web fallback as the apps
            // item.
            R.id.namoz -> try {
                startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=uz.namoz_uqiyman")))
                return true
            } catch (e: ActivityNotFoundException) {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=uz.namoz_uqiyman"))
            }
            R.id.setting -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                }
                Intent(this, SettingActivity::class.java)
            }
            else -> return true
        }
        // Reached only by tasbih, share, settings and the web fallbacks of apps and namoz.
        startActivity(intent)
        return true
    }

    /**
     * Puts the settings_menu items into the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.settings_menu, menu)
        return true
    }

    /**
     * A toolbar item with the tasbih id opens TasbihActivity; every item is then passed to the
     * superclass as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.tasbih) {
            startActivity(Intent(this@MainActivity, TasbihActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Removes the listener from the same root reference it was added to, so database updates stop
     * reaching this activity after it is destroyed.
     */
    override fun onDestroy() {
        databaseListener?.let { FirebaseDatabase.getInstance().reference.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Stateless helpers, callable as MainActivity.populateAdMobNativeView without an activity
     * instance.
     */
    companion object Populate {

        /**
         * Registers every asset view on adView and then fills it from nativeAd. The headline and
         * call-to-action are always set. Optional assets that nativeAd lacks are made INVISIBLE, so
         * they keep their space in the layout.
         */
        fun populateAdMobNativeView(nativeAd: com.google.android.gms.ads.nativead.NativeAd, adView: NativeAdView) {
            // Set the media view.
            adView.mediaView = adView.findViewById(R.id.ad_media) as com.google.android.gms.ads.nativead.MediaView
            // Set other ad assets.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            // Each asset view has to be registered on the NativeAdView before setNativeAd, so that
            // the SDK can track it.
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView).text = nativeAd.headline

            // The media view keeps its inflated state when the ad has no media content.
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                // The media view is left as inflated when nativeAd provides no media content.
                adView.mediaView?.mediaContent = mediaContent
            }

            // Optional assets are hidden when the ad does not provide them.
            if (nativeAd.body == null) {
                // INVISIBLE rather than GONE keeps the body's space, so the card's height does not
                // change.
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                (adView.bodyView as TextView).text = nativeAd.body
            }

            (adView.callToActionView as Button).text = nativeAd.callToAction

            // The icon's drawable is copied into the ImageView only when the ad supplies an icon.
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }

            // Price, store and star rating are hidden or shown explicitly, so a reused view does
            // not keep a previous ad's state.
            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }

            // The rating bar takes a Float, so the ad's Double rating is converted; for example,
            // 4.5 becomes 4.5f.
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            // The advertiser text is set before the view is made visible, the same order as for
            // the other text assets.
            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }

            // Called last, after every asset view is registered and filled, so that the SDK
            // attaches the ad to a complete view.
            adView.setNativeAd(nativeAd)
        }

        /**
         * Compile-time constant 0, reachable as MainActivity.DEFAULT_POSITION.
         */
        const val DEFAULT_POSITION = 0
    }
}
