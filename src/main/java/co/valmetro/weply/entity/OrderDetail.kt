/*
 * Holds the full detail of one order as mutable fields with defaults, plus nested holders for the
 * action button, payment method, payment totals, tax deduction and refund. Several derived
 * properties classify the whole order by reading only the first entry of orderItemList, so they
 * throw IndexOutOfBoundsException while that list is empty. The nested set methods overwrite the
 * receiver's fields from another instance by plain assignment, so nested objects end up shared
 * between the two instances.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import java.math.BigDecimal

class OrderDetail {

    var orderItemList: MutableList<OrderItem> = ArrayList()

    var isDisplayPreSale: Boolean = false

    var invoiceUrl: String? = null
    var isTaxDeductible: Boolean = false
    var orderTaxDeductible: OrderTaxDeductible? = null

    var exchangeOrRefundDescription: String = ""
    var orderCompletedDate: String = ""

    var orderDetailQrDescriptions: List<String>? = null

    var userShippingAddress: UserShippingAddress = UserShippingAddress()
    var userSyvaZa: UserSyvaZa = UserSyvaZa()
    var userBillingAddress: UserBillingAddress? = null
    var orderPaymentMethod: OrderPaymentMethod = OrderPaymentMethod()
    var orderPayment: OrderPayment = OrderPayment()
    var refundPayment: RefundPayment? = null
    var buttonInformation: ButtonInformation = ButtonInformation()

    var isBillingAddressRequired: Boolean = false
    /**
     * Defaults to USD until the order's own currency is assigned.
     */
    var currencyType = CurrencyType.USD

    var shippingGroupId: Long = 0
    var orderSheetNumber: Long = 0

    var isPreOrder: Boolean = false

    var isCancelPayment: Boolean = false
    var salesVatDescription: String? = null

    var pickupReserveUrl: String? = null
    var emptyQrDescriptions: List<String>? = null
    var orderCompleteQrDescriptions: List<String>? = null

    var artistShop: ArtistShop? = null

    var membershipInformation: MembershipInformation? = null
    var pickUpCompleteSignUrl: String? = null
    var shippingCompanyInformation: ShippingCompanyInformation? = null

    var deliveryStartDate = ""
    var deliveryAllowDays: Int = 0
    var reservedDeliveryInfo = ""
    /**
     * Defaults to true, so priceTaxDescription reads the shipping company's VAT text unless this
     * is set to false.
     */
    var isShippingAddressRequired = true

    /**
     * Reads only item 0, so with several items the ticket info of the later items is never
     * returned here.
     */
    val digitalInformation: DigitalTicketInformation?
        get() = orderItemList[0].digitalTicketInformation

    val pickupInformation: PickupInformation?
        get() = orderItemList[0].pickupInformation

    /**
     * Both conditions must hold: a first item of MEMBERSHIP section with a null
     * membershipInformation yields false. The === check is identity, which for enum constants
     * gives the same result as equality.
     */
    val isMembership: Boolean
        get() {
          return if  (orderItemList[0].sectionType === OrderItem.SectionType.MEMBERSHIP && membershipInformation != null) {
              true
          } else {
             false
          }
        }

    val isDigitalTicket: Boolean
        get() {
            return if  (orderItemList[0].sectionType === OrderItem.SectionType.DIGITAL_TICKET) {
                true
            } else {
                false
            }
        }

    val isOnSitePickup: Boolean
        get() {
            return if  (orderItemList[0].sectionType === OrderItem.SectionType.ON_SITE_PICKUP) {
                true
            } else {
                false
            }
        }

    /**
     * Only the first item's status decides this; an order whose first item is PAYMENT_COMPLETED
     * counts as completed even if later items have another status.
     */
    val isPaymentCompleted: Boolean
        get() {
            return if (orderItemList[0].status === OrderItem.Status.PAYMENT_COMPLETED) {
                true
            } else {
                false
            }
        }

    val isPod: Boolean
        get() = orderItemList[0].isPod

    /**
     * Chooses the VAT text source by isShippingAddressRequired: when true it takes
     * shippingCompanyInformation's text, which is null if no shipping company is set; when false
     * it takes the order-level salesVatDescription.
     */
    val priceTaxDescription : String ?
        get() = if (isShippingAddressRequired) shippingCompanyInformation?.salesVatDescription else salesVatDescription

    /**
     * Returns true if any item is tax-included and false for an empty list. The loop keeps
     * scanning after a match, but the result is the same as stopping early.
     */
    fun isTaxIncluded(): Boolean {
        var isTaxIncluded = false
        for (item: OrderItem in orderItemList) {
            if (item.isTaxIncluded) {
                isTaxIncluded = true
            }
        }
        return isTaxIncluded
    }

    /**
     * Starts as UNAVAILABLE with no description, so a fresh instance shows an inactive button.
     */
    class ButtonInformation {

        var status = Status.UNAVAILABLE
        var description: String? = null
        var cancelConditionInfo: CancelConditionInformation? = null

        enum class Status {
            UNAVAILABLE,            // 비활성화 상태
            AVAILABLE_CANCEL,       // 활성화 상태 / 취소 가능
            AVAILABLE_EXCHANGE_OR_REFUND, // 활성화 상태 / 반품, 교환 가능
            AVAILABLE_CONTACT_CS    // 활성화 상태 / 문의 가능
        }

        /**
         * Copies all three fields from the given instance; cancelConditionInfo is assigned by
         * reference, so both instances then hold the same object.
         */
        fun setButtonInformation(buttonInformation: ButtonInformation) {
            status = buttonInformation.status
            description = buttonInformation.description
            cancelConditionInfo = buttonInformation.cancelConditionInfo
        }
    }

    class OrderPaymentMethod {

        var paymentCompletedDate = ""
        var paymentMethod: PaymentMethod = PaymentMethod.NONE
        var transactionNumber = ""
        var creditCard: CreditCard? = null
        var deposit: Deposit? = null

        class CreditCard {
            var cardType = ""
            var cardMonthlyInstallmentPlan: Int = 0
        }

        class Deposit {
            var depositAccountNumber = ""
            var depositBank = ""
            var depositDueDate = ""
            var depositUserName = ""
            var confirmationNumber = ""
        }

        /**
         * Copies all five fields; creditCard and deposit become the same objects as in the source,
         * so later edits through either instance show in both.
         */
        fun setOrderPaymentMethod(orderPaymentMethod: OrderPaymentMethod) {
            paymentCompletedDate = orderPaymentMethod.paymentCompletedDate
            paymentMethod = orderPaymentMethod.paymentMethod
            transactionNumber = orderPaymentMethod.transactionNumber
            creditCard = orderPaymentMethod.creditCard
            deposit = orderPaymentMethod.deposit
        }

    }

    /**
     * Order-level money totals kept as BigDecimal, all starting at zero, with quantity as the
     * total item count.
     */
    class OrderPayment {

        var earnedCash: BigDecimal = BigDecimal.ZERO        // 적립된 캐시
        var orderItemsPrice: BigDecimal = BigDecimal.ZERO    // 주문 상품 가격 총 합계
        var shippingCost: BigDecimal = BigDecimal.ZERO       // 배송비
        var totalPrice: BigDecimal = BigDecimal.ZERO         // 최종 가격
        var usedCash: BigDecimal = BigDecimal.ZERO
        var quantity: Int = 0                 // 총 상품 개수
        var isSalesTaxVisible: Boolean = false
        var salesTaxAmount: BigDecimal = BigDecimal.ZERO            // 세금
        var salesTaxDescription: String? = null             // 세금 설명
        var shippingPromotionDesc: String? = null

        /**
         * Overwrites all ten fields with the given instance's values in one step.
         */
        fun setOrderPayment(orderPayment: OrderPayment) {
            earnedCash = orderPayment.earnedCash
            orderItemsPrice = orderPayment.orderItemsPrice
            shippingCost = orderPayment.shippingCost
            totalPrice = orderPayment.totalPrice
            usedCash = orderPayment.usedCash
            quantity = orderPayment.quantity
            isSalesTaxVisible = orderPayment.isSalesTaxVisible
            salesTaxAmount = orderPayment.salesTaxAmount
            salesTaxDescription = orderPayment.salesTaxDescription
            shippingPromotionDesc = orderPayment.shippingPromotionDesc
        }
    }

    class OrderTaxDeductible {
        var isSubmitted: Boolean = false
        var taxDeductionSubmitDate = ""
    }

    /**
     * Mirrors the OrderPayment totals for returned or cancelled items, with timestamps kept as
     * strings that default to empty.
     */
    class RefundPayment {

        var refundDescription = ""
        var cash: BigDecimal = BigDecimal.ZERO
        var canceledAt = ""

        var refundCompletedAt = ""
        var returnOrExchangeCreatedAt = ""
        var chargeShippingCost: BigDecimal = BigDecimal.ZERO

        // 전체 반품 상품 가격 총 합계
        var orderItemsPrice: BigDecimal = BigDecimal.ZERO

        var isSalesTaxVisible: Boolean = false
        var shippingCost: BigDecimal = BigDecimal.ZERO      // 반품 배송비
        var totalPrice: BigDecimal = BigDecimal.ZERO        // 반품 최종 가격
        var quantity: Int = 0                        // 반품 상품 개수
        var salesTaxDescription: String? = null
        var salesTaxAmount: BigDecimal = BigDecimal.ZERO
    }
}
