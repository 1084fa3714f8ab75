package app.checkout

import co.valmetro.weply.entity.EvleraCard

/** Told the installment picked in the card's installment popup. */
interface InstallmentSelectionListener {
    fun onInstallmentSelected(item: EvleraCard.Installment)
}
