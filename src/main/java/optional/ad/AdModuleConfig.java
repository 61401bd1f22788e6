/*
 * Holds compile-time constants describing the ad module's build: debug flag, build type, region,
 * config number and version strings.
 */
package optional.ad;

/** Build configuration constants of the ad module. */
public final class AdModuleConfig {

  /**
   * As a static final primitive constant, this value is inlined into code that reads it.
   */
  public static final boolean debug = false;
  public static final String implPackage = "com.bytedance.ttgame.module.ad.impl";
  public static final String buildType = "release";
  public static final String region = "i18n";
  public static final int configVersion = 1;
  public static final String versionName = "2.9.0-alpha72";
  public static final String sdkVersion = "2.9.0-alpha72";
}
