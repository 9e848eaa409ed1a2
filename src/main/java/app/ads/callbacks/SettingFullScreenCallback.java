/*
 * Reacts to the full-screen lifecycle of the settings interstitial by logging each event with the
 * activity's tag. It clears the activity's stored ad once the ad is shown and closes the activity
 * when the ad is dismissed.
 */
package app.ads.callbacks;

import adcore.AdFailure;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.meldero.activities.SettingActivity;

public final class SettingFullScreenCallback extends FullScreenContentCallback {

  public final SettingActivity activity;

  public SettingFullScreenCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {

    // Finishes the settings activity here, while onAdFailedToShowFullScreenContent only logs and
    // leaves the activity open.
    Log.d(activity.tag, "Ad was dismissed.");

    activity.finish();
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdFailure adError) {

    Log.d(activity.tag, "Ad failed to show.");

  }

  @Override
  public final void onAdShowedFullScreenContent() {

    Log.d(activity.tag, "Ad showed fullscreen content.");

    // From here the activity holds no ad until another load succeeds.
    activity.interstitialAd = null;

  }

}
