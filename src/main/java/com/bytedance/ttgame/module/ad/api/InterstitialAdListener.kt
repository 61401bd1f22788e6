/*
 * Callbacks through an interstitial's load and show, each given the ad unit id, and the failures
 * also an error code.
 */
package com.bytedance.ttgame.module.ad.api

interface InterstitialAdListener {
    fun onAdLoaded(adUnitId: String)
    fun onAdLoadFailed(adUnitId: String, errorCode: Int)
    fun onAdDisplayed(adUnitId: String)
    fun onAdClicked(adUnitId: String)
    fun onAdHidden(adUnitId: String)
    fun onAdDisplayFailed(adUnitId: String, errorCode: Int)
}
