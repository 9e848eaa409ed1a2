/*
 * Receives the result of loading an interstitial ad for the settings screen. A loaded ad is stored
 * on the activity and gets a full-screen callback bound to that activity, while a failed load
 * clears the activity's field.
 */
package app.ads.callbacks;

import adcore.AdLoadFailure;

import android.util.Log;

import com.meldero.activities.SettingActivity;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

public final class SettingAdLoadCallback extends InterstitialLoadCallback {

    public final SettingActivity activity;

    public SettingAdLoadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdLoadFailure loadAdError) {

        Log.d(activity.tag, loadAdError.message);

        // After a failed load the activity has no ad to show.
        activity.interstitialAd = null;

    }

    @Override
    public final void onLoaded(Object obj) {

        // The cast throws ClassCastException if the loader passes anything other than an
        // Interstitial.
        Interstitial interstitialAd = (Interstitial) obj;

        Log.d(activity.tag, "Ad was loaded.");

        activity.interstitialAd = interstitialAd;

        // With this callback attached, dismissing the ad finishes the activity and showing it
        // clears the stored ad.
        interstitialAd.setFullScreenCallback(new SettingFullScreenCallback(activity));

    }

}
