/*
 * Maps a decoded post-condition response onto a new PostConditionInformation, copying each field
 * only when present and turning the linkType string into a LinkType constant.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PostConditionInformation
import com.squareup.moshi.Json
import app.download.LinkType

class PostConditionInformationDto {
    @Json(name = "buttonTitle") var buttonTitle: String? = null
    @Json(name = "link") var link: String? = null
    @Json(name = "linkType") var linkType: String? = null
    @Json(name = "isEnabled") var isEnabled: Boolean? = null

    fun getPostConditionInformation(): PostConditionInformation {
        return PostConditionInformation().apply {
            // valueOf needs an exact, case-sensitive constant name. An absent linkType leaves the
            // entity's default, while a present but unmatched value such as "foo" throws, is
            // caught, and overwrites the default with null.
            this@PostConditionInformationDto.linkType?.let {
                // An unknown link type is stored as null
                val type = try {
                    LinkType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
                linkType = type
            }
            this@PostConditionInformationDto.link?.let { link = it }
            this@PostConditionInformationDto.buttonTitle?.let { buttonTitle = it }
            this@PostConditionInformationDto.isEnabled?.let { isEnabled = it }
        }
    }
}
