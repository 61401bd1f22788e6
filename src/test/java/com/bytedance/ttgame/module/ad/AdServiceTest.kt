/*
 * Tests AdService and SdkInitializationAdapter under Robolectric against the stubbed SDKs,
 * checking what each call leaves in the SDKs and which callbacks follow. JUnit makes a new
 * instance for each test, so activity, adService and callbacks start fresh each time. The helpers
 * act on both ad kinds together, interstitial first, so the expected event lists interleave in
 * that order.
 */
package com.bytedance.ttgame.module.ad

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkConfiguration.ConsentDialogState
import com.facebook.ads.AdSettings
import core.main.ModuleContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdServiceTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adService = AdService()
    private val callbacks = CallbackLog()
    /**
     * This is what one show() of two loaded ads yields: the interstitial displays and hides, then
     * the rewarded ad displays, runs its video, rewards 10 coins and hides.
     */
    private val shown = listOf("onAdDisplayed i", "onAdHidden i", "onAdDisplayed r", "onRewardedVideoStarted r",
        "onRewardedVideoCompleted r", "onUserRewarded r coins 10", "onAdHidden r")

    private fun ready() = listOf(adService.isInterstitialAdReady(), adService.isRewardedAdReady())
    private fun load(interstitial: String, rewarded: String) {
        adService.loadInterstitialAd(interstitial, activity)
        adService.loadRewardedAd(rewarded, activity)
    }
    private fun show() {
        adService.showInterstitialAd("p")
        adService.showRewardAd(null)
    }

    @Test
    fun startAndInitReportTheContextAndConsentDialogState() {
        val context = ModuleContext()
        Lifecycle().onInit(context)
        assertSame(context, Lifecycle.moduleContext)
        val states = mutableListOf<Int>()
        // The stubbed SDK calls back at once with an unknown state, which gives the first 0.
        adService.init(activity) { states += it }
        assertEquals("max", AppLovinSdk.getInstance(activity).mediationProvider)
        // The adapter is driven directly because the stubbed SDK only ever reports the unknown
        // state.
        val adapter = SdkInitializationAdapter { states += it }
        adapter.onSdkInitialized(AppLovinSdkConfiguration(ConsentDialogState.APPLIES))
        adapter.onSdkInitialized(AppLovinSdkConfiguration(ConsentDialogState.DOES_NOT_APPLY))
        assertEquals(listOf(0, 1, 2), states)
    }

    @Test
    fun privacyFlagsReachTheSdk() {
        val settings = activity.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE)
        for (value in listOf(true, false)) {
            adService.setHasUserConsent(value, activity)
            adService.setIsAgeRestrictedUser(value, activity)
            adService.setDoNotSell(value, activity)
            for (key in listOf("has_user_consent", "is_age_restricted_user", "do_not_sell")) {
                // The default !value makes a missing key fail: for true, a key that was never
                // written reads false.
                assertEquals(value, settings.getBoolean(key, !value))
            }
        }
    }

    @Test
    fun adsLoadShowAndFail() {
        adService.setInterstitialAdListener(callbacks)
        adService.setRewardedAdListener(callbacks)
        show()
        assertEquals(listOf<String>(), callbacks.events)
        // Blank ids fail with 204 and the id is kept in the text, so " " yields three spaces
        // before 204 and "" yields two.
        load(" ", "")
        assertEquals(listOf(false, false), ready())
        assertEquals(listOf("onAdLoadFailed   204", "onAdLoadFailed  204"), callbacks.events)
        callbacks.events.clear()
        load("i", "r")
        assertEquals(listOf(true, true), ready())
        show()
        // Showing spends the loaded ad, so each ad must be loaded again before it is ready.
        assertEquals(listOf(false, false), ready())
        assertEquals(listOf("onAdLoaded i", "onAdLoaded r") + shown, callbacks.events)
    }

    @Test
    fun listenersAreReadWhenCallbacksFireAndOneRewardedAdServesAUnit() {
        // These loads happen before any listener is set, so their callbacks are lost and events
        // never holds onAdLoaded.
        load("i", "r")
        adService.setInterstitialAdListener(callbacks)
        adService.setRewardedAdListener(callbacks)
        show()
        adService.setInterstitialAdListener(null)
        adService.setRewardedAdListener(null)
        load("i", "r")
        // MaxRewardedAd keeps one instance per id, so showing it directly spends the ad AdService
        // loaded, which leaves ready at true, false.
        MaxRewardedAd.getInstance("r", activity).showAd(null)
        assertEquals(listOf(true, false), ready())
        assertEquals(shown, callbacks.events)
    }

    @Test
    fun dataProcessingOptionsReachAdSettings() {
        fun settings() = AdSettings.dataProcessingOptions.toList() + AdSettings.dataProcessingCountry + AdSettings.dataProcessingState
        // settings() would throw on a null array, so both null and empty options must leave an
        // empty array with country and state 0.
        for (options in listOf(null, arrayOf<String>())) {
            // Setting LDU first in each round proves that the clearing call overwrote it.
            adService.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)
            assertEquals(listOf("LDU", 1, 1000), settings())
            adService.setDataProcessingOptions(options, 1, 1000)
            assertEquals(listOf(0, 0), settings())
        }
    }

}
