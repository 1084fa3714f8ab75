/*
 * Groups the owned and expected-expired cash totals, the EvleraCash entries, isEnded and lastId,
 * and optional note, more and remark text held in Property.
 */
package co.valmetro.weply.entity

import java.math.BigDecimal

data class EvleraCashHistory(
    val ownedCash: BigDecimal,
    val expectedExpiredCash: BigDecimal,
    val isEnded: Boolean,
    val lastId: Long,
    val cashes: List<EvleraCash>,
    val property: Property
) {
    data class Property(
        val note: String?,
        val moreText: String?,
        val remark: List<String>?
    ) {

        companion object {
            fun getDefault(): Property {
                return Property(null, null, null)
            }
        }

        /**
         * Declared in the body, so equals, hashCode and copy ignore it.
         */
        var hasMore: Boolean = false
    }
}
