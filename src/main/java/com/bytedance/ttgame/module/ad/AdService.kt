/*
 * Wraps the AppLovin MAX SDK behind IAdService. init starts the SDK, the privacy setters forward
 * flags to AppLovinPrivacySettings, and one interstitial ad and one rewarded ad are each held in a
 * field. A load call replaces that field, attaches an SDK listener and starts loading. The SDK's
 * callbacks are logged and forwarded to whichever app listener is stored at the moment they fire.
 * The show calls check readiness first, so callers load, wait for onAdLoaded or poll the ready
 * check, and then show; data processing options go to the Facebook ads SDK's AdSettings.
 */
package com.bytedance.ttgame.module.ad

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.bytedance.ttgame.module.ad.api.AdInitializationListener
import com.bytedance.ttgame.module.ad.api.IAdService
import com.bytedance.ttgame.module.ad.api.InterstitialAdListener
import com.bytedance.ttgame.module.ad.api.RewardedAdListener
import com.facebook.ads.AdSettings
import timber.log.Timber

class AdService : IAdService {

    /**
     * Holds only the most recent interstitial; each loadInterstitialAd call overwrites it, and it
     * stays null until the first load.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Read inside every SDK callback rather than captured at load time, so a listener set after
     * loading still receives events, and setting null silences them.
     */
    private var mInterstitialAdListener: InterstitialAdListener? = null
    private var mRewardedAdListener: RewardedAdListener? = null

    /**
     * Sets the mediation provider before initializeSdk; the caller's listener reaches the SDK only
     * through SdkInitializationAdapter.
     */
    override fun init(context: Activity, onSdkInitialized: AdInitializationListener) {
        val sdk = AppLovinSdk.getInstance(context)
        sdk.mediationProvider = "max"
        sdk.initializeSdk(SdkInitializationAdapter(onSdkInitialized))
    }

    /**
     * The privacy setters pass straight through to the SDK and keep no state in this class.
     */
    override fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)
    }

    override fun setIsAgeRestrictedUser(isAgeRestrictedUser: Boolean, context: Context) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, context)
    }

    override fun setDoNotSell(doNotSell: Boolean, context: Context) {
        AppLovinPrivacySettings.setDoNotSell(doNotSell, context)
    }

    override fun loadInterstitialAd(adUnitId: String, activity: Activity) {
        // A new ad object is built on each call, so loading again before showing drops this
        // class's reference to the earlier one.
        interstitialAd = MaxInterstitialAd(adUnitId, activity)

        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd?) {
                Timber.tag("AdService").d("interstitialAd onAdLoaded: ${maxAd?.adUnitId}")
                // A null ad or ad unit id is reported as an empty string, so listeners never
                // receive a null id; the same mapping is repeated in every callback below.
                mInterstitialAdListener?.onAdLoaded(maxAd?.adUnitId ?: "")
            }

            override fun onAdLoadFailed(adUnitId: String?, errorCode: Int) {
                Timber.tag("AdService").e("interstitialAd onAdLoadFailed: errorCode is $errorCode, adUnitId is $adUnitId")
                mInterstitialAdListener?.onAdLoadFailed(adUnitId ?: "", errorCode)
            }

            override fun onAdDisplayed(maxAd: MaxAd?) {
                Timber.tag("AdService").d("interstitialAd onAdDisplayed: ${maxAd?.adUnitId}")
                mInterstitialAdListener?.onAdDisplayed(maxAd?.adUnitId ?: "")
            }

            override fun onAdClicked(maxAd: MaxAd?) {
                Timber.tag("AdService").d("interstitialAd onAdClicked: ${maxAd?.adUnitId}")
                mInterstitialAdListener?.onAdClicked(maxAd?.adUnitId ?: "")
            }

            override fun onAdHidden(maxAd: MaxAd?) {
                Timber.tag("AdService").d("interstitialAd onAdHidden: ${maxAd?.adUnitId}")
                mInterstitialAdListener?.onAdHidden(maxAd?.adUnitId ?: "")
            }

            override fun onAdDisplayFailed(maxAd: MaxAd?, errorCode: Int) {
                Timber.tag("AdService").d("interstitialAd onAdDisplayFailed: ${maxAd?.adUnitId}")
                mInterstitialAdListener?.onAdDisplayFailed(maxAd?.adUnitId ?: "", errorCode)
            }
        })

        // The listener is attached before loadAd so that the load result is delivered to it.
        interstitialAd?.loadAd()
    }

    override fun setInterstitialAdListener(listener: InterstitialAdListener?) {
        this.mInterstitialAdListener = listener
    }

    override fun isInterstitialAdReady(): Boolean {
        // False both when nothing has been loaded yet and when the SDK reports the current ad as
        // not ready.
        return interstitialAd?.isReady ?: false
    }

    override fun showInterstitialAd(placement: String?) {
        // Showing a missing or unready ad only logs an error; no failure callback reaches the
        // listener.
        if (interstitialAd == null || interstitialAd?.isReady != true) {
            Timber.tag("AdService").e("InterstitialAd is not ready")
            return
        }
        interstitialAd?.showAd(placement)
    }

    override fun loadRewardedAd(adUnitId: String, activity: Activity) {
        // Unlike the interstitial, the rewarded ad is obtained from the SDK's getInstance factory
        // rather than built with a constructor.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)

        rewardedAd?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(maxAd: MaxAd?) {
                Timber.tag("AdService").d("rewardedAd onAdLoaded: ${maxAd?.adUnitId}")
                mRewardedAdListener?.onAdLoaded(maxAd?.adUnitId ?: "")
            }

            override fun onAdLoadFailed(adUnitId: String?, errorCode: Int) {
                Timber.tag("AdService").e("rewardedAd onAdLoadFailed: errorCode is $errorCode, adUnitId is $adUnitId")
                mRewardedAdListener?.onAdLoadFailed(adUnitId ?: "", errorCode)
            }

            override fun onAdDisplayed(maxAd: MaxAd?) {
                Timber.tag("AdService").d("rewardedAd onAdDisplayed: ${maxAd?.adUnitId}")
                mRewardedAdListener?.onAdDisplayed(maxAd?.adUnitId ?: "")
            }

            override fun onAdClicked(maxAd: MaxAd?) {
                Timber.tag("AdService").d("rewardedAd onAdClicked: ${maxAd?.adUnitId}")
                mRewardedAdListener?.onAdClicked(maxAd?.adUnitId ?: "")
            }

            override fun onAdHidden(maxAd: MaxAd?) {
                Timber.tag("AdService").d("rewardedAd onAdHidden: ${maxAd?.adUnitId}")
                mRewardedAdListener?.onAdHidden(maxAd?.adUnitId ?: "")
            }

            override fun onAdDisplayFailed(maxAd: MaxAd?, errorCode: Int) {
                Timber.tag("AdService").d("rewardedAd onAdDisplayFailed: ${maxAd?.adUnitId}")
                mRewardedAdListener?.onAdDisplayFailed(maxAd?.adUnitId ?: "", errorCode)
            }

            override fun onRewardedVideoStarted(maxAd: MaxAd?) {
                Timber.tag("AdService").d("rewardedAd onRewardedVideoStarted: ${maxAd?.adUnitId}")
                mRewardedAdListener?.onRewardedVideoStarted(maxAd?.adUnitId ?: "")
            }

            override fun onRewardedVideoCompleted(maxAd: MaxAd?) {
                Timber.tag("AdService").d("rewardedAd onRewardedVideoCompleted: ${maxAd?.adUnitId}")
                mRewardedAdListener?.onRewardedVideoCompleted(maxAd?.adUnitId ?: "")
            }

            override fun onUserRewarded(maxAd: MaxAd?, maxReward: MaxReward?) {
                Timber.tag("AdService").d("rewardedAd onUserRewarded: ${maxAd?.adUnitId}")
                // A missing reward is forwarded as an empty label and amount 0, so a null
                // maxReward yields onUserRewarded(id, "", 0).
                mRewardedAdListener?.onUserRewarded(maxAd?.adUnitId ?: "", maxReward?.label ?: "", maxReward?.amount ?: 0)
            }
        })

        rewardedAd?.loadAd()
    }

    override fun isRewardedAdReady(): Boolean {
        return rewardedAd?.isReady ?: false
    }

    override fun setRewardedAdListener(listener: RewardedAdListener?) {
        this.mRewardedAdListener = listener
    }

    override fun showRewardAd(placement: String?) {
        // Same guard as the interstitial show: a null or unready ad only logs and returns.
        if (rewardedAd == null || rewardedAd?.isReady != true) {
            Timber.tag("AdService").e("RewardedAd is not ready")
            return
        }
        rewardedAd?.showAd(placement)
    }

    override fun setDataProcessingOptions(options: Array<out String>?, country: Int, state: Int) {
        Timber.tag("AdService").i("setDataProcessingOptions:" + options + ',' + country + ',' + state)
        // Null and empty options both use the one-argument overload with an empty array, so any
        // country and state values are ignored in that case.
        if (options == null || options.isEmpty()) {
            AdSettings.setDataProcessingOptions(arrayOf())
        } else {
            AdSettings.setDataProcessingOptions(options, country, state)
        }
    }

}
