/*
 * Runs one of three lookups chosen by kind and maps each reply with its own converter. Kinds 0 and
 * 1 select the first two lookups, and every other value selects the third.
 */
package app.data.mapping

import api.WeplyApi
import co.valmetro.weply.repository.remote.dto.response.EvleraCashHistoryDto
import co.valmetro.weply.repository.remote.dto.response.NXRewardsDto
import io.reactivex.Single

class RewardsQuery(
        private val id: Long?,
        private val kind: Int
): (WeplyApi) -> Single<*> {

    /**
     * A null id is forwarded as is to whichever call runs.
     */
    override fun invoke(p1: WeplyApi): Single<*> = when(kind) {
        0 -> p1.getCashHistory(id).map(EvleraCashHistoryDto::getCashHistory)
        1 -> p1.getNxRewards(id).map(NXRewardsDto::getNXRewards)
        else -> p1.getReturnExchangeOrderSheets(id).map(ResponseMapper.RETURN_EXCHANGE_ORDER_SHEETS::invoke)
    }
}
