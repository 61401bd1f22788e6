/*
 * Declares what a game calls on the ad module: start the SDK with a callback, pass privacy and
 * data processing choices, then load, check and show one interstitial and one rewarded ad. Their
 * events go to the listener that is set, or nowhere when it is null.
 */
package com.bytedance.ttgame.module.ad.api

import android.app.Activity
import android.content.Context

interface IAdService {
    fun init(context: Activity, onSdkInitialized: AdInitializationListener)
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context)
    fun setIsAgeRestrictedUser(isAgeRestrictedUser: Boolean, context: Context)
    fun setDoNotSell(doNotSell: Boolean, context: Context)
    fun loadInterstitialAd(adUnitId: String, activity: Activity)
    fun setInterstitialAdListener(listener: InterstitialAdListener?)
    fun isInterstitialAdReady(): Boolean
    fun showInterstitialAd(placement: String?)
    fun loadRewardedAd(adUnitId: String, activity: Activity)
    fun isRewardedAdReady(): Boolean
    fun setRewardedAdListener(listener: RewardedAdListener?)
    fun showRewardAd(placement: String?)
    fun setDataProcessingOptions(options: Array<out String>?, country: Int, state: Int)
}
