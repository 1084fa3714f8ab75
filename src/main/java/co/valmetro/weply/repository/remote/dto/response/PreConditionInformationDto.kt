/*
 * Maps a decoded pre-condition response (title, deep link, sale id, purchase flag, button and
 * link) onto a new PreConditionInformation. Absent fields are skipped, so the entity's defaults
 * stay.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PreConditionInformation
import com.squareup.moshi.Json
import app.download.LinkType

class PreConditionInformationDto {
    @Json(name = "title") var title: String? = null
    @Json(name = "deepLink") var deepLink: String? = null
    @Json(name = "saleId") var saleId: Long? = null
    @Json(name = "canBuy") var canBuy: Boolean? = null
    @Json(name = "buttonTitle") var buttonTitle: String? = null
    @Json(name = "link") var link: String? = null
    @Json(name = "linkType") var linkType: String? = null

    fun getPreConditionInformation(): PreConditionInformation {
        return PreConditionInformation().apply {
            this@PreConditionInformationDto.title?.let { title = it }
            this@PreConditionInformationDto.deepLink?.let { deepLink = it }
            // saleId is copied only when present, and there is no range check, so zero or a
            // negative number sent by the server is stored as is.
            this@PreConditionInformationDto.saleId?.let { saleId = it }
            this@PreConditionInformationDto.canBuy?.let { this.canBuy = it }
            this@PreConditionInformationDto.buttonTitle?.let { buttonTitle = it }
            this@PreConditionInformationDto.link?.let { link = it }
            // This is the same lookup as in the post-condition mapping. Catching the exception
            // turns one unrecognised value into null instead of aborting the conversion of the
            // whole response.
            this@PreConditionInformationDto.linkType?.let {
                // An unknown link type is stored as null
                val type = try {
                    LinkType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
                linkType = type
            }
        }
    }
}
