/*
 * Decodes a raffle entry response and, each time raffleEntry is read, converts it into a new
 * RaffleEntry, copying only the fields that are non-null.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.RaffleEntry
import com.squareup.moshi.Json

class RaffleEntryDto {

    @Json(name = "title")
    var title: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "mainImageUrl")
    var mainImageUrl: String? = null

    @Json(name = "languageCodes")
    var languageCodes: List<String>? = null

    val raffleEntry: RaffleEntry
        get() {
            return RaffleEntry().apply {
                this@RaffleEntryDto.title?.let {
                    this.title = it
                }
                this@RaffleEntryDto.description?.let {
                    this.description = it
                }
                this@RaffleEntryDto.mainImageUrl?.let {
                    this.mainImageUrl = it
                }
                // Language codes are appended to the new entity's list with addAll rather than
                // assigned, and a missing key adds nothing.
                languageCodes?.let {
                    this.languageCodeList.addAll(it)
                }
            }
        }
}
