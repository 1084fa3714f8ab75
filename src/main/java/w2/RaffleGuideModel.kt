package w2

import co.valmetro.weply.entity.RaffleCondition
import co.valmetro.weply.entity.RaffleGuide
import io.reactivex.Single

/** The raffle guide's calls: the guide page of a raffle, and whether the user may enter it. */
interface RaffleGuideModel {
    fun fetchResult(raffleId: Long): Single<RaffleGuide>
    fun fetchCondition(raffleId: Long): Single<RaffleCondition>
}
