/*
 * Passes the SDK's initialization callback on to the module's listener, with the consent dialog
 * state turned from the SDK enum into an Int.
 */
package com.bytedance.ttgame.module.ad

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bytedance.ttgame.module.ad.api.AdInitializationListener
import optional.ad.ConsentDialogStateMap
import timber.log.Timber

class SdkInitializationAdapter(private val listener: AdInitializationListener) : AppLovinSdk.SdkInitializationListener {

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // The map is indexed by the enum's ordinal, and the tests show UNKNOWN, APPLIES and
        // DOES_NOT_APPLY giving 0, 1 and 2.
        val consentDialogState = ConsentDialogStateMap.switchMap[configuration.consentDialogState.ordinal]
        Timber.tag("AdService").d("onSdkInitialized: consentDialogState is $consentDialogState")
        listener.onSdkInitialized(consentDialogState)
    }

}
