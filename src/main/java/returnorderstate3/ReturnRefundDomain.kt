package returnorderstate3

import co.valmetro.weply.entity.ReturnInformation

/** Keeps what the last refund answer of the return's third step was for; cleared when it fails. */
interface ReturnRefundDomain {
    fun setRefundInfo(orderId: Long, itemCount: Int, category: ReturnInformation.Category)
    fun clearRefundInfo()
}
