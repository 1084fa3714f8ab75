package app.checkout

import co.valmetro.weply.entity.EvleraCard

/** The card row of the checkout's payment type list, as the list and the presenter use it. */
interface EvleraCardView {
    var listener: EvleraCardListener?
    val installment: EvleraCard.Installment?
    var evleraCard: EvleraCard?
    val selectedCard: EvleraCard.CardInformation?
    /** Nothing to show for a row without these states (the card-less row). */
    fun updateState(isSelected: Boolean, enabled: Boolean) {}
    fun updateInstallments(multipleInstallment: Boolean, force: Boolean) {}
    fun hideDetails()
}
