/*
 * Maps one element of a Korean road-address search response onto a KoreaAddress entity. getAddress
 * copies each present field under the entity's own name (sggNm to locality, siNm to
 * administrativeArea, rn to road, zipNo to zipCode) and stamps the caller's language code on the
 * result. emdNm is the only field that is filtered rather than copied as is.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.KoreaAddress
import com.squareup.moshi.Json

class KoreaAddressDto {
    @Json(name = "emdNm")
    var emdNm: String? = null

    @Json(name = "engAddr")
    var engAddr: String? = null

    @Json(name = "jibunAddr")
    var jibunAddr: String? = null

    @Json(name = "rn")
    var rn: String? = null

    @Json(name = "roadAddr")
    var roadAddr: String? = null

    @Json(name = "roadAddrPart1")
    var roadAddrPart1: String? = null

    @Json(name = "sggNm")
    var sggNm: String? = null

    @Json(name = "siNm")
    var siNm: String? = null

    @Json(name = "zipNo")
    var zipNo: String? = null

    /**
     * Null fields are skipped so the entity keeps its defaults, but language is assigned
     * unconditionally, so the caller decides how every address is tagged.
     */
    fun getAddress(language: String): KoreaAddress {
        return KoreaAddress().apply {
            roadAddr?.let {
                this.roadAddress = it
            }
            roadAddrPart1?.let {
                this.roadAddressPart1 = it
            }
            engAddr?.let {
                this.englishAddress = it
            }
            zipNo?.let {
                this.zipCode = it
            }
            sggNm?.let {
                this.locality = it
            }
            siNm?.let {
                this.administrativeArea = it
            }
            siNm?.let {
                this.administrativeArea = it
            }
            rn?.let {
                this.road = it
            }
            jibunAddr?.let {
                this.jubunAddress = it
            }
            this.languageCode = language
            // emdNm is never left null: a value ending in 동 or 가 is replaced by an empty string,
            // as is a missing one, while any other value, say one ending in 읍, is kept unchanged.
            this.emdNm = this@KoreaAddressDto.emdNm?.let {
                if (!it.endsWith("동", ignoreCase = false) && !it.endsWith("가", ignoreCase = false)) {
                    it
                } else {
                    null
                }
            } ?: ""
        }
    }
}
