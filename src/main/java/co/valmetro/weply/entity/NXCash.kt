package co.valmetro.weply.entity

import java.math.BigDecimal

/** One entry of the cash history: what was earned or spent, when, and for which order. */
class NXCash {
    /** How the cash was earned or spent: the server's names, as EvleraCash.Type has them. */
    enum class Type { PURCHASE_CONFIRM, ORDER, ORDER_CANCEL, USED, EXPIRED, ADD, DEDUCT, NONE }

    var amount: BigDecimal = BigDecimal.ZERO
    var cashType = Type.NONE
    var name = ""
    var orderSheetNumber = 0L
    var startDate = ""
    var endDate = ""
    var createdAt = ""
}
