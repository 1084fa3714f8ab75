/*
 * Converts the nested results.juso array of a Korean address response into KoreaAddress entities,
 * tagging every one with the same language.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.KoreaAddress
import com.squareup.moshi.Json

class KoreaAddressesDto {
    @Json(name = "results")
    var results: Results? = null

    /**
     * A missing results object or juso list gives an empty list.
     */
    fun getAddressList(language: String): List<KoreaAddress> {
        return ArrayList<KoreaAddress>().apply {
            results?.juso?.forEach {
                add(it.getAddress(language))
            }
        }
    }

    class Results {
        @Json(name = "juso")
        var juso: List<KoreaAddressDto>? = null
    }
}
