/*
 * Fetches a raffle's guide page and its entry condition: each call hands ApiGateway.call a lambda
 * that gets WeplyApi, casts the returned single to the response DTO's type and maps the DTO to the
 * entity the presenter uses.
 */
package w2

import api.ApiGateway
import api.WeplyApi
import app.artist.ArtistShopSessionBase
import co.valmetro.weply.entity.RaffleCondition
import co.valmetro.weply.entity.RaffleGuide
import co.valmetro.weply.repository.remote.dto.response.RaffleConditionDto
import co.valmetro.weply.repository.remote.dto.response.RaffleGuideDto
import io.reactivex.Single

/** The raffle guide's domain: its two calls go through the gateway. */
@Suppress("UNCHECKED_CAST")
class RaffleGuideRepository : ArtistShopSessionBase(), RaffleGuideModel {
    /**
     * Emits the guide carried in the response's raffleGuide.
     */
    override fun fetchResult(raffleId: Long): Single<RaffleGuide> =
        (ApiGateway.call { api: Any? -> (api as WeplyApi).getRaffleGuide(raffleId) } as Single<RaffleGuideDto>).map { it.raffleGuide }

    /**
     * Emits the condition the response gives through getRaffleCondition.
     */
    override fun fetchCondition(raffleId: Long): Single<RaffleCondition> =
        (ApiGateway.call { api: Any? -> (api as WeplyApi).getRaffleCondition(raffleId) } as Single<RaffleConditionDto>).map { it.getRaffleCondition() }
}
