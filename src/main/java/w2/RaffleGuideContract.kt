package w2

/** What the raffle guide's view asks of its presenter: the raffle's entry conditions, and the popup's cancel. */
interface RaffleGuideContract {
    fun load()
    fun onCancel()
}
