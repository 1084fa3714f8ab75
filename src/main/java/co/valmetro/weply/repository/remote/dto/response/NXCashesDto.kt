/*
 * Turns a Moshi-parsed page of cash history into NXCashes entities. The outer DTO carries the end
 * flag, the last id, the owned balance and a list of nested NXCashDto items. Its nXCashes getter
 * copies the non-null fields and converts each item through the nested nXCash getter, adding the
 * results in list order. Null JSON values leave the entities' own defaults in place.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.NXCash
import co.valmetro.weply.entity.NXCashes

import com.squareup.moshi.Json

import java.math.BigDecimal

class NXCashesDto {

    @Json(name = "isEnded")
    var isEnded: Boolean? = null

    @Json(name = "ownedCash")
    var ownedCash: Double? = null

    @Json(name = "lastId")
    var lastId: Long? = null

    @Json(name = "cashes")
    var cashes: List<NXCashDto>? = null

    val nXCashes: NXCashes
        get() {
            val nxCashes = NXCashes()

            if (ownedCash != null) {
                // Going through the Double's string form keeps its short decimal text. For
                // example, 0.1 becomes BigDecimal 0.1, while BigDecimal(0.1) would hold the exact
                // binary value 0.1000000000000000055511151231257827…
                nxCashes.ownedCash = BigDecimal(ownedCash!!.toString())
            }
            if (isEnded != null) {
                nxCashes.isEnded = isEnded!!
            }
            if (lastId != null) {
                nxCashes.lastId = lastId!!
            }

            if (cashes != null) {
                // Each item is converted by its own getter and added to the history list of the
                // entity built above, keeping the order the server sent.
                for (data in cashes!!) {
                    nxCashes.cashHistories.add(data.nXCash)
                }
            }

            return nxCashes
        }


    class NXCashDto {

        @Json(name = "id")
        var id: Int? = null

        @Json(name = "orderSheetNumber")
        var orderSheetNumber: Long? = null

        @Json(name = "amount")
        var amount: Double? = null

        @Json(name = "cashType")
        var cashType: String? = null

        @Json(name = "name")
        var name: String? = null

        @Json(name = "startDate")
        var startDate: String? = null

        @Json(name = "endDate")
        var endDate: String? = null

        @Json(name = "createdAt")
        var createdAt: String? = null

        val nXCash: NXCash
            get() {
                // Builds a new entity on each read and copies only the non-null fields.
                val nxCash = NXCash()

                if (amount != null) {
                    nxCash.amount = BigDecimal(amount!!.toString())
                }
                if (cashType != null) {
                    // valueOf needs the exact, case-sensitive constant name. An unknown string
                    // throws, the exception is swallowed, and the cash type stays at the entity's
                    // default.
                    try {
                        nxCash.cashType = NXCash.Type.valueOf(cashType!!)
                    } catch (exception: Exception) {

                    }
                }
                if (createdAt != null) {
                    nxCash.createdAt = createdAt!!
                }
                if (endDate != null) {
                    nxCash.endDate = endDate!!
                }
                if (name != null) {
                    nxCash.name = name!!
                }
                if (orderSheetNumber != null) {
                    nxCash.orderSheetNumber = orderSheetNumber!!
                }
                if (startDate != null) {
                    nxCash.startDate = startDate!!
                }

                return nxCash
            }
    }

}
