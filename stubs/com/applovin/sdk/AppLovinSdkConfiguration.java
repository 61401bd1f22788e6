// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (an ad service, not rebuilt).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
  public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }

  private final ConsentDialogState consentDialogState;

  public AppLovinSdkConfiguration(ConsentDialogState consentDialogState) {
    this.consentDialogState = consentDialogState;
  }

  public ConsentDialogState getConsentDialogState() {
    return consentDialogState;
  }
}
