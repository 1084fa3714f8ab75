/*
 * Converts a parsed cash-history response, where any field may be missing, into an
 * EvleraCashHistory with non-null values. getCashHistory puts a zero, false or empty default in
 * place of each missing scalar. It then maps each nested EvleraCashDto through getCash and the
 * properties block through PropertyDto.getProperty. Amounts arrive as Double and become BigDecimal
 * only at this step.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.EvleraCash
import co.valmetro.weply.entity.EvleraCashHistory
import com.squareup.moshi.Json
import currency.CurrencyType
import java.math.BigDecimal

class EvleraCashHistoryDto(
    @Json(name = "isEnded")
    var isEnded: Boolean? = null,

    @Json(name = "lastId")
    var lastId: Long? = null,

    @Json(name = "ownedCash")
    var ownedCash: Double? = null,

    @Json(name = "expectedExpiredCash")
    var expectedExpiredCash: Double? = null,

    @Json(name = "cashes")
    var cashes: List<EvleraCashDto>? = null,

    @Json(name = "properties")
    var properties: PropertyDto? = null
) {
    /**
     * Double.toBigDecimal goes through the double's string form, so a JSON value of 0.1 becomes
     * exactly 0.1 rather than its binary expansion. A missing lastId becomes 0L.
     */
    fun getCashHistory() = EvleraCashHistory(
        ownedCash = ownedCash?.toBigDecimal() ?: BigDecimal.ZERO,
        expectedExpiredCash = expectedExpiredCash?.toBigDecimal() ?: BigDecimal.ZERO,
        isEnded = isEnded ?: false,
        lastId = lastId ?: 0L,
        cashes = cashes?.map { it.getCash() } ?: listOf(),
        property = properties?.getProperty() ?: EvleraCashHistory.Property.getDefault()
    )

    class EvleraCashDto(
        @Json(name = "userCashId")
        var userCashId: Int? = null,

        @Json(name = "cashType")
        var cashType: String? = null,

        @Json(name = "name")
        var name: String? = null,

        @Json(name = "amount")
        var amount: Double? = null,

        @Json(name = "orderSheetNumber")
        var orderSheetNumber: Long? = null,

        @Json(name = "endDate")
        var endDate: String? = null,

        @Json(name = "createdAt")
        var createdAt: String? = null,

        @Json(name = "currencyCode")
        var currencyCode: String? = null
    ) {
        fun getCash() = EvleraCash(
            cashType = EvleraCash.Type.of(cashType),
            name = name ?: "",
            amount = amount?.toBigDecimal() ?: BigDecimal.ZERO,
            orderSheetNumber = orderSheetNumber,
            endDate = endDate ?: "",
            createdAt = createdAt ?: "",
            currencyType = currencyCode.let { currency ->
                when(currency){
                    "KRW" -> CurrencyType.KRW
                    "USD" -> CurrencyType.USD
                    "CNY" -> CurrencyType.CNY
                    "JPY" -> CurrencyType.JPY
                    else -> CurrencyType.USD
                }
            }
        )
    }

    class PropertyDto(
        @Json(name = "more")
        var more: MoreDto? = null,

        @Json(name = "note")
        var note: String? = null,

        @Json(name = "remark")
        var remark: List<String>? = null
    ) {
        /**
         * Unlike getCash, this leaves a missing note or remark as null. moreText is null when
         * either more or its text is absent.
         */
        fun getProperty() = EvleraCashHistory.Property(
            note = note,
            moreText = more?.text,
            remark = remark
        )

        class MoreDto(
            @Json(name = "text")
            var text: String? = null
        )
    }
}
