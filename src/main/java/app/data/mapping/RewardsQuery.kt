package app.data.mapping

import api.WeplyApi
import io.reactivex.Single

class RewardsQuery(
        private val id: Long?,
        private val kind: Int
): (WeplyApi) -> Single<*> {

    /**
     * id may be null and is passed unchanged. Any kind above 1 requests return and exchange order
     * sheets.
     */
    override fun invoke(p1: WeplyApi): Single<*> = when(kind) {
        0 -> p1.getCashHistory(id).map(ShopSaleMapper.Companion::cashHistory)
        1 -> p1.getNxRewards(id).map(ShopSaleMapper.Companion::nxRewards)
        else -> p1.getReturnExchangeOrderSheets(id).map(ResponseMapper.Companion::returnExchangeOrderSheets)
    }
}
