/*
 * Ad event listener bound to the main activity that makes the content frame layout visible when an
 * ad finishes loading.
 */
package app.ads.callbacks;

import adcore.AdEventListener;

import android.view.View;

import com.meldero.activities.MainActivity;

public final class CountClickListener extends AdEventListener {

  public final MainActivity activity;

  public CountClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdLoaded() {

    activity.getBinding().appBarMain.content.frameLayout.setVisibility(View.VISIBLE);

  }

}
