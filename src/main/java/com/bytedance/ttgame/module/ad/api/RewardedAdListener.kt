/*
 * The reward callback carries a label and an amount, such as "coins" and 10 in the tests.
 */
package com.bytedance.ttgame.module.ad.api

/** The interstitial callbacks, and those of the rewarded video. */
interface RewardedAdListener : InterstitialAdListener {
    fun onRewardedVideoStarted(adUnitId: String)
    fun onRewardedVideoCompleted(adUnitId: String)
    fun onUserRewarded(adUnitId: String, label: String, amount: Int)
}
