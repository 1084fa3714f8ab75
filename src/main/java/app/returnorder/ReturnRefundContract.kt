package app.returnorder

import co.valmetro.weply.entity.ReturnExchangeOrderItem
import io.reactivex.Single

/** The return's third step's data side: the refund the chosen items would give. */
interface ReturnRefundContract {
    fun submitReturnRefund(
        orderId: Long,
        returnExchangeOrderItem: List<ReturnExchangeOrderItem>,
        userShippingAddressId: Long
    ): Single<*>
}
