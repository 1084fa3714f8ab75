package returndetail

import api.ApiGateway
import api.WeplyApi
import app.artist.ArtistShopSessionBase
import app.data.mapping.RaffleEntryRequest
import co.valmetro.weply.entity.ReturnExchangeOrderDetail
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressIdDto
import io.reactivex.Single

/**
 * The domain of the return and exchange detail screens: one return/exchange sheet's detail, and
 * the change of its pick-up address (the detail as it is after the change).
 */
open class ReturnDetailDomainInterface : ArtistShopSessionBase() {
    @Suppress("UNCHECKED_CAST")
    fun getExchangeOrderDetail(returnId: Long): Single<ReturnExchangeOrderDetail> =
        ApiGateway.call(RaffleEntryRequest(returnId, 11)) as Single<ReturnExchangeOrderDetail>

    @Suppress("UNCHECKED_CAST")
    fun changeShippingAddress(returnId: Long, userShippingAddressId: Long): Single<ReturnExchangeOrderDetail> =
        (ApiGateway.call { api: Any? -> (api as WeplyApi).updateReturnShippingAddress(returnId, ShippingAddressIdDto(userShippingAddressId)) } as Single<Any>)
            .flatMap { getExchangeOrderDetail(returnId) }
}

/** The return detail's view as its presenter sees it. */
typealias ReturnDetailContract = app.returndetail.internal.ReturnDetailView
