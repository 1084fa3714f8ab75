/*
 * Decodes a raffle result response that holds a single url and converts it to a RaffleResult,
 * copying the url only when it is present.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.RaffleResult
import com.squareup.moshi.Json

class RaffleResultDto {

    @Json(name = "url")
    var url: String? = null

    val raffleResult: RaffleResult
        get() {
            return RaffleResult().apply {
                this@RaffleResultDto.url?.let {
                    this.url = it
                }
            }
        }
}
