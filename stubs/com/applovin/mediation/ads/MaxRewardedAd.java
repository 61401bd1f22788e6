// Stand-in for the AppLovin MAX SDK's MaxRewardedAd (an ad service, not rebuilt): one instance per
// ad unit id, loaded and shown as the MaxInterstitialAd stand-in is. Between displayed and hidden
// it plays the video and rewards the user with 10 "coins".
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxInterstitialAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  private MaxRewardedAd(String adUnitId, Activity activity) {
    super(adUnitId, activity);
  }

  public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
  }

  @Override
  void play() {
    MaxRewardedAdListener listener = (MaxRewardedAdListener) this.listener;
    // These fire at once inside showAd in this stub, while in the AppLovin SDK they follow the
    // video's playback.
    listener.onRewardedVideoStarted(ad);
    listener.onRewardedVideoCompleted(ad);
    listener.onUserRewarded(ad, new MaxReward("coins", 10));
  }
}
