package w2

import api.WeplyApi
import app.artist.ArtistShopSessionBase
import co.valmetro.weply.entity.RaffleCondition
import co.valmetro.weply.entity.RaffleGuide
import co.valmetro.weply.repository.remote.dto.response.RaffleConditionDto
import co.valmetro.weply.repository.remote.dto.response.RaffleGuideDto
import com.bumptech.glide.d_2
import io.reactivex.Single

/** The raffle guide's domain: its two calls go through the gateway. */
@Suppress("UNCHECKED_CAST")
class RaffleGuideRepository : ArtistShopSessionBase(), RaffleGuideModel {
    override fun fetchResult(raffleId: Long): Single<RaffleGuide> =
        (d_2.C { api: Any? -> (api as WeplyApi).getRaffleGuide(raffleId) } as Single<RaffleGuideDto>).map { it.raffleGuide }

    override fun fetchCondition(raffleId: Long): Single<RaffleCondition> =
        (d_2.C { api: Any? -> (api as WeplyApi).getRaffleCondition(raffleId) } as Single<RaffleConditionDto>).map { it.getRaffleCondition() }
}
