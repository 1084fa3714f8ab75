package app.format

import formatting.AnalyticsValues

/** How the analytics events write their values. */
object LogFormat {
    /** Whether the address is the default one, as an event value ("true", "false"). */
    @JvmStatic
    fun toDefaultAddressValue(isDefaultAddress: Boolean): String = AnalyticsValues.asString(isDefaultAddress)
}
