package co.valmetro.weply.entity

import java.math.BigDecimal

/** One page of the user's cash history, with the cash they own. Empty until filled in. */
class NXCashes {
    var ownedCash: BigDecimal = BigDecimal.ZERO
    var isEnded = false
    var lastId = 0L
    val cashHistories: MutableList<NXCash> = ArrayList()
}
