package optional.ad

import com.applovin.sdk.AppLovinSdkConfiguration

// Maps each consent dialog state's ordinal to its switch case index (0 = no case).
object ConsentDialogStateMap {
    @JvmField
    val switchMap: IntArray = IntArray(AppLovinSdkConfiguration.ConsentDialogState.values().size).also {
        it[AppLovinSdkConfiguration.ConsentDialogState.APPLIES.ordinal] = 1
        it[AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY.ordinal] = 2
    }
}
