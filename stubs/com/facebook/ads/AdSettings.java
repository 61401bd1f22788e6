// Stand-in for Facebook Audience Network's AdSettings (an ad SDK, not rebuilt): it keeps the last
// data processing options, country and state in the public fields below.
package com.facebook.ads;

public class AdSettings {
  public static String[] dataProcessingOptions;
  public static int dataProcessingCountry;
  public static int dataProcessingState;

  /** Leaves country and state at 0. */
  public static void setDataProcessingOptions(String[] options) {
    setDataProcessingOptions(options, 0, 0);
  }

  public static void setDataProcessingOptions(String[] options, int country, int state) {
    dataProcessingOptions = options;
    dataProcessingCountry = country;
    dataProcessingState = state;
  }
}
