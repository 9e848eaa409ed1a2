package app.ads.callbacks;

import adcore.AdEventListener;

import android.view.View;
import android.widget.FrameLayout;

import com.meldero.activities.MainActivity;

import databinding.AppBarMainBinding;

public final class CountClickListener extends AdEventListener {

  public final MainActivity activity;

  public CountClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdLoaded() {

    ((FrameLayout) ((AppBarMainBinding) activity.getBinding().b).content.d).setVisibility(View.VISIBLE);

  }

}
