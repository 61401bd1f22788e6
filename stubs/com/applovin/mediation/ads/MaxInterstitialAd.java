// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (an ad service, not rebuilt). No ad
// network is reachable: loadAd on a non-blank ad unit id makes the ad ready and reports it loaded;
// on a blank id it reports the no-fill code 204 and stays not ready. showAd on a ready ad reports
// it displayed, then hidden, and leaves it not ready until it is loaded again.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
  final MaxAd ad;
  MaxAdListener listener;
  private boolean ready;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
    ad = () -> adUnitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  /**
   * The listener is called at once in this stub, while the AppLovin SDK calls it back after
   * loading over the network.
   */
  public void loadAd() {
    ready = !ad.getAdUnitId().isBlank();
    if (ready) {
      listener.onAdLoaded(ad);
    } else {
      listener.onAdLoadFailed(ad.getAdUnitId(), 204);
    }
  }

  public boolean isReady() {
    return ready;
  }

  public void showAd(String placement) {
    if (ready) {
      ready = false;
      listener.onAdDisplayed(ad);
      play();
      listener.onAdHidden(ad);
    }
  }

  /** Nothing between displayed and hidden, for an interstitial. */
  void play() {}
}
