// Stand-in for the AppLovin SDK's AppLovinPrivacySettings (an ad service, not rebuilt): it keeps
// each flag in the context's SharedPreferences "applovin_privacy", under the key put() names.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
  public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    put("has_user_consent", hasUserConsent, context);
  }

  public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    put("is_age_restricted_user", isAgeRestrictedUser, context);
  }

  public static void setDoNotSell(boolean doNotSell, Context context) {
    put("do_not_sell", doNotSell, context);
  }

  private static void put(String key, boolean value, Context context) {
    context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
  }
}
