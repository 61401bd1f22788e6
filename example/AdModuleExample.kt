// Plays the host framework's part under Robolectric: it starts the module, then uses its ad service
// as a game would. Run by `mvn -B test -Dtest=AdModuleExample`.
package com.bytedance.ttgame.module.ad

import android.app.Activity
import com.bytedance.ttgame.module.ad.api.RewardedAdListener
import core.main.ModuleContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** Prints each ad callback and keeps it in [events]. */
class CallbackLog : RewardedAdListener {
    /**
     * Kept in call order, so a whole run can be checked with one list comparison.
     */
    val events = mutableListOf<String>()

    private fun log(event: String) {
        println(event)
        events += event
    }

    /**
     * Each event is the callback name and its arguments joined by single spaces, so a failed load
     * of id " " reads "onAdLoadFailed   204", with three spaces.
     */
    override fun onAdLoaded(adUnitId: String) = log("onAdLoaded $adUnitId")
    override fun onAdLoadFailed(adUnitId: String, errorCode: Int) = log("onAdLoadFailed $adUnitId $errorCode")
    override fun onAdDisplayed(adUnitId: String) = log("onAdDisplayed $adUnitId")
    override fun onAdClicked(adUnitId: String) = log("onAdClicked $adUnitId")
    override fun onAdHidden(adUnitId: String) = log("onAdHidden $adUnitId")
    override fun onAdDisplayFailed(adUnitId: String, errorCode: Int) = log("onAdDisplayFailed $adUnitId $errorCode")
    override fun onRewardedVideoStarted(adUnitId: String) = log("onRewardedVideoStarted $adUnitId")
    override fun onRewardedVideoCompleted(adUnitId: String) = log("onRewardedVideoCompleted $adUnitId")
    override fun onUserRewarded(adUnitId: String, label: String, amount: Int) = log("onUserRewarded $adUnitId $label $amount")
}

@RunWith(RobolectricTestRunner::class)
class AdModuleExample {

    @Test
    fun run() {
        // Timber's DebugTree writes through android.util.Log, which Robolectric prints only once
        // ShadowLog streams to System.out.
        ShadowLog.stream = System.out
        Timber.plant(Timber.DebugTree())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The module is started before AdService is used, in the host framework's order; onInit
        // keeps the context in Lifecycle.moduleContext.
        Lifecycle().onInit(ModuleContext())

        val adService = AdService()
        // The stubbed SDK calls back before init returns, so this prints onSdkInitialized 0 for an
        // unknown consent state.
        adService.init(activity) { println("onSdkInitialized $it") }
        val callbacks = CallbackLog()
        // One CallbackLog can serve both setters because RewardedAdListener extends
        // InterstitialAdListener.
        adService.setInterstitialAdListener(callbacks)
        adService.setRewardedAdListener(callbacks)
        // Each show comes after its load, because a show before a successful load fires no
        // callback.
        adService.loadInterstitialAd("interstitial", activity)
        adService.showInterstitialAd("example")
        adService.loadRewardedAd("rewarded", activity)
        adService.showRewardAd("example")
    }

}
