/*
 * Holds the ad service's name as a single compile-time string.
 */
package optional.ad

/**
 * AdService 常量
 */
object AdServiceConstants {
    /**
     * Being const, the value is inlined wherever it is referenced.
     */
    const val SERVICE_NAME = "AdService"
}
