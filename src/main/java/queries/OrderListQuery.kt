package queries

import api.WeplyApi
import io.reactivex.Single

/**
 * One page of the user's orders, as a call on the shop API that ApiGateway.call runs:
 * after [lastId] (null for the first page), narrowed to an item kind and an order state (each null
 * for all). Kind 2 is the only one the screens use.
 */
class OrderListQuery(val lastId: Long?, val itemFilter: String?, val orderStatusFilter: String?, val kind: Int) :
    Function1<WeplyApi, Single<*>> {
    override fun invoke(api: WeplyApi): Single<*> =
        api.getOrderSheets(lastId, itemFilter, orderStatusFilter).map { it.getOrderSheets() }
}
