/*
 * Converts the decoded Pod response into a PodInformation value, replacing each missing string
 * with an empty string and each missing flag with false.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PodInformation
import com.squareup.moshi.Json

class PodInformationDto {
    @Json(name = "enableBuyNowButton") var enableBuyNowButton: Boolean? = null
    @Json(name = "enableCustomMadeButton") var enableCustomMadeButton: Boolean? = null
    @Json(name = "editorUrl") var editorUrl: String? = null
    @Json(name = "editorWebPageUrl") var editorWebPageUrl: String? = null
    @Json(name = "productCode") var productCode: String? = null
    @Json(name = "templateCode") var templateCode: String? = null

    /**
     * The arguments are positional, so their order must follow the PodInformation constructor.
     * Swapping two of the four strings would still compile but would silently mix up codes and
     * URLs.
     */
    fun getPodInformation(): PodInformation {
        return PodInformation(
            productCode ?: "",
            templateCode ?: "",
            editorUrl ?: "",
            editorWebPageUrl ?: "",
            enableCustomMadeButton ?: false,
            enableBuyNowButton ?: false
        )
    }
}
