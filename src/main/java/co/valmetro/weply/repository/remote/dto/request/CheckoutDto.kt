/*
 * Carries an order checkout request to the server. The companion's create copies totals, line
 * items, addresses, shipping memo and membership data from an OrderCheckout and the user's choices
 * into one CheckoutDto. create leaves both payment option fields null, so a caller that needs them
 * assigns them after building the object.
 */
package co.valmetro.weply.repository.remote.dto.request

import co.valmetro.weply.entity.MembershipUser
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.ShippingCompanyInformation

/**
 * Amounts are Doubles. Nullable ids and costs stay null when no shipping company or address was
 * given.
 */
data class CheckoutDto(
    val deliveryCompanyId: Long?,
    val earnedCash: Double,
    val salesTaxAmount: Double?,
    val orderItemRequests: List<OrderItemRequestDto>,
    val paymentMethod: String,
    val shippingCost: Double?,
    val usedCash: Double,
    val userSenderId: Long,
    val userShippingAddressId: Long?,
    val userBillingAddressId: Long?,
    val membershipUserInfo: MembershipUserInfoDto? = null,
    val shippingMemoCode: String?,
    val shippingMemoMsg: String?,
    val deviceData: String? = null,
) {

    /**
     * It is true on every instance. Since it is not a constructor parameter, equals, hashCode and
     * copy ignore it.
     */
    val isTaxDeductible = true

    /**
     * Like the field below, this lives outside the primary constructor, so copy drops its value
     * and equals ignores it.
     */
    var evleraCardPaymentRequestOptions: EvleraCardRequestOption? = null
    var eximbayPaymentRequestOptions: EximbayRequestOption? = null

    /**
     * create builds one entry per sale in saleList, in the same order.
     */
    data class OrderItemRequestDto(
        val quantity: Int,
        val salePrice: Double,
        val saleStockId: Long,
        val projectCode: String?
    )

    // 카드 결제시 전송되는 파라미터
    data class EvleraCardRequestOption(
        val billKey: String,
        val pgCode: String,
        val methodCode: String,
        val installmentMonths: String
    )

    // 결제시 전송되는 파라미터(엑심베이)
    data class EximbayRequestOption(val callfromscheme: String)

    companion object {
        /**
         * syvaZaId becomes userSenderId, and usedCash and deviceData pass through unchanged.
         */
        fun create(
            orderCheckout: OrderCheckout,
            paymentMethod: PaymentMethod,
            usedCash: Double,
            shippingCompany: ShippingCompanyInformation.ShippingCompany?,
            syvaZaId: Long,
            shippingAddressId: Long?,
            billingAddressId: Long?,
            membershipUser: MembershipUser?,
            shippingMemoInfo: ShippingCompanyInformation.ShippingMemoInfo?,
            deviceData: String? = null,
        ): CheckoutDto {
            return CheckoutDto(
                deliveryCompanyId = shippingCompany?.deliveryCompanyId,
                earnedCash = orderCheckout.earnedCash.toDouble(),
                salesTaxAmount = if (orderCheckout.isShippingAddressRequired) {
                    // When a shipping address is required, tax comes from the shipping
                    // information; otherwise it comes from the checkout itself. Either path yields
                    // null if any link in the chain is missing.
                    orderCheckout.shippingCompanyInformation?.salesTax?.amount?.toDouble()
                } else {
                    orderCheckout.salesTax?.amount?.toDouble()
                },
                shippingCost = shippingCompany?.totalShippingCost?.toDouble(),
                paymentMethod = paymentMethod.name,
                orderItemRequests = orderCheckout.saleList.map {
                    OrderItemRequestDto(
                        quantity = it.quantity,
                        salePrice = it.salePrice.toDouble(),
                        saleStockId = it.option.saleStockId,
                        projectCode = it.podProjectInformation?.projectCode
                    )
                },
                usedCash = usedCash,
                userSenderId = syvaZaId,
                userShippingAddressId = shippingAddressId,
                userBillingAddressId = billingAddressId,
                membershipUserInfo = if (orderCheckout.isMembership && membershipUser != null) {
                    // Membership info is sent only for a membership checkout with a non-null user.
                    // SMS verification is passed as false when membershipInformation or its flag
                    // is null.
                    MembershipUserInfoDto.from(
                        membershipUser,
                        orderCheckout.membershipInformation?.isRequiredSmsVerification == true
                    )
                } else null,
                shippingMemoCode = shippingMemoInfo?.code,
                shippingMemoMsg = shippingMemoInfo?.shippingMemoMsg,
                deviceData = deviceData
            )
        }
    }
}
