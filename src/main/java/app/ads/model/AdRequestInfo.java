/*
 * Abstract read-only view of an ad response and its mediation details: identifying strings,
 * pricing, extras, size, video control and a native ad object. The nested Options and Config
 * classes are empty, and ResultListener hands back a mediation response through one callback.
 */
package app.ads.model;

import com.google.android.gms.internal.ads.rv;
import com.google.android.gms.internal.ads.sv;

import adcore.AdDimensions;

import extras.AdExtras;

import video.VideoControl;

public abstract class AdRequestInfo {

  public abstract String getAdUnitId();
  public abstract String getAdSource();
  public abstract String getAdapterClassName();
  public abstract String getMediaType();
  /**
   * The boxed Double type allows the price to be null.
   */
  public abstract Double getPrice();
  public abstract String getCurrency();
  public abstract AdExtras getExtras();

  public static abstract class Options {
  }

  public static abstract class Config {
  }

  public interface ResultListener {

    void onResult(sv mediationAdResponse);
  }

  public abstract rv getNativeAd();

  public abstract String getResponseId();
  public abstract AdDimensions getAdSize();
  public abstract VideoControl getVideoController();
}
