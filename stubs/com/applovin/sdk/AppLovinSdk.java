// Stand-in for the AppLovin SDK's AppLovinSdk (an ad service, not rebuilt): one shared instance,
// whose initializeSdk calls the listener back at once. With no ad server here to tell the user's
// region, the consent dialog state is UNKNOWN.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
  private static final AppLovinSdk instance = new AppLovinSdk();
  public String mediationProvider;

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }

  /**
   * The context is ignored in this stub, while the AppLovin SDK builds its instance from it.
   */
  public static AppLovinSdk getInstance(Context context) {
    return instance;
  }

  public void initializeSdk(SdkInitializationListener listener) {
    listener.onSdkInitialized(new AppLovinSdkConfiguration(AppLovinSdkConfiguration.ConsentDialogState.UNKNOWN));
  }
}
