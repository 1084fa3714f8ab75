package w2

import co.valmetro.weply.entity.RaffleCondition
import co.valmetro.weply.entity.RaffleGuide

/** What the raffle guide's presenter shows: the guide page, and the answer to whether the user may enter. */
interface RaffleGuideView {
    fun showProgress(message: String)
    fun setRaffleResult(guide: RaffleGuide)
    fun setRaffleCondition(condition: RaffleCondition)
}
