/*
 * Holds the redirect URLs from a KakaoPay payment response and builds a KakaoPayResult from them.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.KakaoPayResult
import com.squareup.moshi.Json

class KakaoPayResultDto {

    @Json(name = "next_redirect_app_url")
    var appUrl: String? = null

    @Json(name = "next_redirect_mobile_url")
    var mobileUrl: String? = null

    /**
     * Only appUrl is copied to the result, and a null appUrl leaves the entity's default in place.
     */
    fun getKakaoPayResult(): KakaoPayResult {
        return KakaoPayResult().apply {
            this@KakaoPayResultDto.appUrl?.let {
                this.appUrl = it
            }
        }
    }
}
