package app.data.mapping

import api.WeplyApi
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

/**
 * The calls that take one id: kind picks the endpoint, and the response is mapped to its entity
 * (calls without a body give the server's answer as it is). The screens name it after their own
 * call (IdRequest, OrderRequest, ReturnInfoRequest ...); the kind numbers are the same.
 */
class RaffleEntryRequest(val id: Long, val kind: Int) : Lambda<Single<*>>(1), Function1<WeplyApi, Single<*>> {
    override fun invoke(api: WeplyApi): Single<*> = when (kind) {
        0 -> api.deleteCartItem(id)
        1 -> api.cancelReturnExchange(id)
        2 -> api.getOrderDetail(id).map { it.orderDetail }
        3 -> api.deleteBillingAddress(id)
        4 -> api.getOrderItemTracking(id).map { it.tracking }
        5 -> api.getRaffleEntry(id).map { it.raffleEntry }
        6 -> api.getCancelInformation(id).map { it.getCancelInformation() }
        7 -> api.getExchangeInformation(id).map { it.getExchangeInformation() }
        8 -> api.getReturnInformation(id).map { it.getReturnInformation() }
        9 -> api.getSaleReminder(id).map { it.reminder }
        10 -> api.getSaleCategories(id).map { it.getSaleCategories() }
        11 -> api.getReturnExchangeOrderDetail(id).map { it.returnExchangeOrderDetail }
        12 -> api.getSurveyEntry(id).map { it.surveyEntry }
        13 -> api.getSaleDetail(id).map { it.getSaleDetail() }
        14 -> api.deleteShippingAddress(id)
        else -> api.getShippingGroupAddressList(id).map { it.getUserShippingAddressList() }
    }
}
