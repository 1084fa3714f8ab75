/*
 * Builds an attribution record from a conversion-data map. It reads the status and first-launch
 * values, parses the deep-link string into a DeepLinkParser result, and returns null whenever any
 * of these steps fails. The record then decides whether the install counts as a referral.
 */
package co.valmetro.weply.entity

import android.net.Uri
import app.download.DeepLinkParser
import app.download.DeepLinkParser as SelectArtistHelper

data class AppsflyerConversionData(
    private val isOrganic: Boolean = false,
    private val isFirstLaunch: Boolean = false,
    val deepLink: DeepLinkParser,
    private val originData: Map<String, Any>? = null
) {
    /**
     * This is true only when the status was exactly "Non-organic" and the first-launch flag was
     * true, because the factory stores the negation of that status comparison.
     */
    fun isValidReferral(): Boolean {
        return !isOrganic && isFirstLaunch
    }

    companion object {
        private const val KEY_STATUS = "af_status"
        private const val KEY_FIRST_LAUNCH = "is_first_launch"
        private const val KEY_DEEP_LINK = "af_dp"
        private const val VALUE_NON_ORGANIC = "Non-organic"

        fun toConversionData(conversionData: Map<String, Any>?): AppsflyerConversionData? {
            val isOrganic: Boolean = conversionData?.get(KEY_STATUS) == VALUE_NON_ORGANIC
            // A first-launch value that is missing or not a Boolean aborts the build with null.
            val isFirstLaunch: Boolean? = conversionData?.get(KEY_FIRST_LAUNCH) as? Boolean ?: return null
            // A null parse result, or any exception while parsing the deep link, also yields null
            // instead of a record.
            val deepLink = try {
                AppsflyerConversionData(
                    isOrganic = !isOrganic,
                    isFirstLaunch = isFirstLaunch!!,
                    deepLink = SelectArtistHelper.parseUri(
                        Uri.parse(
                            conversionData?.get(
                                KEY_DEEP_LINK
                            ) as? String
                        )
                    ) ?: return null
                )
            } catch (e: Exception) {
                return null
            }

            return deepLink
        }
    }
}
