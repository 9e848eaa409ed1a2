package app.ads.callbacks;

import adcore.AdFailure;

import android.util.Log;

import androidx.activity.result.b_2;

import com.meldero.activities.SettingActivity;

public final class SettingFullScreenCallback extends b_2 {

  public final SettingActivity activity;

  public SettingFullScreenCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void N() {

    // Finishes the settings activity here, while P only logs and leaves the activity open.
    Log.d(activity.tag, "Ad was dismissed.");

    activity.finish();
  }

  @Override
  public final void P(AdFailure adError) {

    Log.d(activity.tag, "Ad failed to show.");

  }

  @Override
  public final void R() {

    Log.d(activity.tag, "Ad showed fullscreen content.");

    // Clearing the field lets later code see that no interstitial is ready, so it is not reused.
    activity.interstitialAd = null;

  }

}
