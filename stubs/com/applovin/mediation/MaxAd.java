// Stand-in for the AppLovin MAX SDK's MaxAd (an ad service, not rebuilt).
package com.applovin.mediation;

public interface MaxAd {
  String getAdUnitId();
}
