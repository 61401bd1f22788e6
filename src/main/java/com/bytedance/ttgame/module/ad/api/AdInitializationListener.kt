/*
 * Callback that reports the end of SDK initialization with its consent dialog state.
 */
package com.bytedance.ttgame.module.ad.api

fun interface AdInitializationListener {
    /** [consentDialogState]: 1 the consent dialog applies, 2 it does not, 0 unknown. */
    fun onSdkInitialized(consentDialogState: Int)
}
