package app.cash

import co.valmetro.weply.entity.EvleraCash

/** What the cash history's list hands its clicks to: a row, and the footer's "more" button. */
interface CashCallback {
    fun onCashClicked(cash: EvleraCash)
    fun onMoreClicked()
}
