/*
 * Maps the JSON body of an order-detail response onto the OrderDetail entity and its nested parts.
 * Moshi fills the nullable properties of OrderDetailDto and its nested DTO classes from the keys
 * named in each @Json annotation. Reading orderDetail then builds a fresh entity, copies every
 * non-null top-level value across, and asks each nested DTO for its own converted entity through a
 * matching getter. A key that is absent or null in the JSON leaves the entity field at its
 * constructor default, apart from the few unguarded assignments noted below. Money amounts arrive
 * as Double and leave as BigDecimal, and enum-like strings are parsed by name, each with its own
 * fallback rule.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.OrderDetail
import co.valmetro.weply.entity.OrderDetail.ButtonInformation
import co.valmetro.weply.entity.OrderDetail.OrderPayment
import co.valmetro.weply.entity.OrderDetail.OrderPaymentMethod
import co.valmetro.weply.entity.OrderDetail.OrderTaxDeductible
import co.valmetro.weply.entity.OrderDetail.RefundPayment
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PaymentMethod
import com.squareup.moshi.Json
import currency.CurrencyType
import java.math.BigDecimal

/**
 * Every property is a nullable var defaulting to null, so a key the server omits simply stays null
 * and is skipped during conversion.
 */
class OrderDetailDto {

    @Json(name = "orderItems")
    var orderItems: List<OrderItemDto>? = null
    @Json(name = "membershipInfo")
    var membershipInfo: MembershipInformationDto? = null
    @Json(name = "shippingGroupId")
    var shippingGroupId: Long? = null
    @Json(name = "isPreOrder")
    var preOrder: Boolean? = null
    @Json(name = "orderSheetNumber")
    var orderSheetNumber: Long? = null
    /**
     * Kept as the raw code string; it becomes a CurrencyType only inside the orderDetail getter.
     */
    @Json(name = "currencyCode")
    var currencyCode: String? = null
    @Json(name = "exchangeOrRefundDescription")
    var exchangeOrRefundDescription: String? = null
    @Json(name = "orderCompletedDate")
    var orderCompletedDate: String? = null
    @Json(name = "shippingCompanyInfo")
    var shippingCompanyInfo: ShippingCompanyInfoDto? = null
    @Json(name = "isTaxDeductible")
    var isTaxDeductible: Boolean? = null
    @Json(name = "salesVatDescription")
    var salesVatDescription: String? = null
    @Json(name = "orderTaxDeductible")
    var orderTaxDeductible: OrderTaxDeductibleDto? = null
    @Json(name = "userBillingAddress")
    var userBillingAddress: UserBillingAddressDto? = null
    @Json(name = "userShippingAddress")
    var userShippingAddress: UserShippingAddressDto? = null
    @Json(name = "userSyvaZa")
    var userSyvaZa: UserSyvaZaDto? = null
    @Json(name = "orderPaymentMethod")
    var orderPaymentMethod: OrderPaymentMethodDto? = null
    @Json(name = "orderPayment")
    var orderPayment: OrderPaymentDto? = null
    @Json(name = "buttonInfo")
    var buttonInfo: ButtonInformationDto? = null
    @Json(name = "refundPayment")
    var refundPayment: RefundPaymentDto? = null
    @Json(name = "isShippingAddressRequired")
    var isShippingAddressRequired: Boolean? = null
    @Json(name = "isBillingAddressRequired")
    var isBillingAddressRequired: Boolean? = null
    @Json(name = "shopInfo")
    var shopInfo: ArtistShopDto? = null
    @Json(name = "deliveryAllowDays")
    var deliveryAllowDays: Int? = null
    @Json(name = "deliveryStartDate")
    var deliveryStartDate: String? = null
    @Json(name = "isDisplayPreSale")
    var isDisplayPreSale: Boolean? = null
    @Json(name = "reservedDeliveryInfo")
    var reservedDeliveryInfo: String? = null
    @Json(name = "pickUpCompleteSignUrl")
    var pickUpCompleteSignUrl: String? = null
    @Json(name = "pickupReserveUrl")
    var pickupReserveUrl: String? = null
    @Json(name = "orderCompleteQrDescriptions")
    var orderCompleteQrDescriptions: List<String>? = null
    @Json(name = "emptyQrDescriptions")
    var emptyQrDescriptions: List<String>? = null
    @Json(name = "orderDetailQrDescriptions")
    var orderDetailQrDescriptions: List<String>? = null
    @Json(name = "invoiceUrl")
    var invoiceUrl: String? = null

    /**
     * Computed on every read, not cached: each access builds a new OrderDetail and reconverts all
     * nested DTOs, so a caller that needs one stable instance should keep the result.
     */
    val orderDetail: OrderDetail
        get() {
            // Inside apply the new entity is the receiver. Plain this means the entity and
            // this@OrderDetailDto means the DTO, so mixing the two up would copy a field onto
            // itself.
            return OrderDetail().apply {
                this@OrderDetailDto.orderSheetNumber?.let {
                    this.orderSheetNumber = it
                }
                this@OrderDetailDto.membershipInfo?.let {
                    this.membershipInformation = it.getMembershipInfo()
                }
                this@OrderDetailDto.currencyCode?.let {
                    // Matching is exact and case-sensitive: "JPY" gives JPY, while "EUR" or "krw"
                    // both fall through to USD. A null currencyCode skips this block entirely,
                    // leaving the entity's default currency rather than forcing USD.
                    val currencyType = when (it) {
                        "KRW" -> CurrencyType.KRW
                        "USD" -> CurrencyType.USD
                        "JPY" -> CurrencyType.JPY
                        "CNY" -> CurrencyType.CNY
                        else -> CurrencyType.USD
                    }
                    this.currencyType = currencyType
                }
                this@OrderDetailDto.exchangeOrRefundDescription?.let {
                    this.exchangeOrRefundDescription = it
                }
                this@OrderDetailDto.shippingGroupId?.let {
                    this.shippingGroupId = it
                }
                this@OrderDetailDto.preOrder?.let {
                    this.isPreOrder = it
                }
                this@OrderDetailDto.isTaxDeductible?.let {
                    this.isTaxDeductible = it
                }
                this@OrderDetailDto.orderCompletedDate?.let {
                    this.orderCompletedDate = it
                }
                // Items are appended with add to the entity's own orderItemList in JSON order, so
                // that list must already exist and be mutable once the entity is constructed.
                this@OrderDetailDto.orderItems?.forEach {
                    this.orderItemList.add(it.getOrderItem())
                }
                // This step must run after the item loop above, since any() reads the list just
                // filled; moved earlier, it would always see no items and yield false. For
                // example, three items where one has PAYMENT_CANCELED gives true, while a null or
                // empty orderItems gives false. Unlike the neighbouring fields, this one is
                // assigned unconditionally.
                this.isCancelPayment = orderItemList.any { it.status == OrderItem.Status.PAYMENT_CANCELED }
                this@OrderDetailDto.shippingCompanyInfo?.let {
                    this.shippingCompanyInformation = it.getShippingCompanyInformation()
                }
                this@OrderDetailDto.salesVatDescription?.let {
                    this.salesVatDescription = it
                }
                this@OrderDetailDto.orderTaxDeductible?.let {
                    this.orderTaxDeductible = it.orderTaxDeductible
                }
                this@OrderDetailDto.userShippingAddress?.let {
                    // These calls write into the entity's existing userShippingAddress,
                    // userSyvaZa, orderPaymentMethod, orderPayment and buttonInformation
                    // objects instead of assigning new ones.
                    this.userShippingAddress.setShippingAddress(it.getUserShippingAddress())
                }
                this@OrderDetailDto.userSyvaZa?.let {
                    this.userSyvaZa.setSyvaZa(it.getUserSyvaZa())
                }
                // The billing address, by contrast, replaces the entity's object outright with the
                // one the DTO builds.
                this@OrderDetailDto.userBillingAddress?.let {
                    this.userBillingAddress = it.getUserBillingAddress()
                }
                this@OrderDetailDto.orderPaymentMethod?.let {
                    this.orderPaymentMethod.setOrderPaymentMethod(it.orderPaymentMethod)
                }
                this@OrderDetailDto.orderPayment?.let {
                    this.orderPayment.setOrderPayment(it.orderPayment)
                }
                this@OrderDetailDto.buttonInfo?.let {
                    this.buttonInformation.setButtonInformation(it.buttonInformation)
                }
                this@OrderDetailDto.refundPayment?.let {
                    this.refundPayment = it.refundPayment
                }
                this@OrderDetailDto.isShippingAddressRequired?.let {
                    this.isShippingAddressRequired = it
                }
                this@OrderDetailDto.isBillingAddressRequired?.let {
                    this.isBillingAddressRequired = it
                }
                this@OrderDetailDto.shopInfo?.let {
                    this.artistShop = it.artistShop
                }
                this@OrderDetailDto.deliveryAllowDays?.let {
                    this.deliveryAllowDays = it
                }
                this@OrderDetailDto.deliveryStartDate?.let {
                    this.deliveryStartDate = it
                }
                this@OrderDetailDto.isDisplayPreSale?.let {
                    this.isDisplayPreSale = it
                }
                this@OrderDetailDto.reservedDeliveryInfo?.let {
                    this.reservedDeliveryInfo = it
                }
                this@OrderDetailDto.pickUpCompleteSignUrl?.let {
                    this.pickUpCompleteSignUrl = it
                }
                this@OrderDetailDto.pickupReserveUrl?.let {
                    this.pickupReserveUrl = it
                }
                this@OrderDetailDto.orderCompleteQrDescriptions?.let {
                    this.orderCompleteQrDescriptions = it
                }
                this@OrderDetailDto.emptyQrDescriptions?.let {
                    this.emptyQrDescriptions = it
                }
                this@OrderDetailDto.orderDetailQrDescriptions?.let {
                    this.orderDetailQrDescriptions = it
                }
                this@OrderDetailDto.invoiceUrl?.let {
                    this.invoiceUrl = it
                }
            }
        }

    /**
     * Holds refund amounts as the server sends them; the refundPayment getter turns them into
     * BigDecimal values for the entity.
     */
    class RefundPaymentDto {

        @Json(name = "totalPrice")
        var totalPrice: Double? = null
        @Json(name = "returnOrExchangeCreatedAt")
        var returnOrExchangeCreatedAt: String? = null
        @Json(name = "refundDescription")
        var refundDescription: String? = null
        @Json(name = "refundCompletedAt")
        var refundCompletedAt: String? = null
        @Json(name = "orderItemsPrice")
        var orderItemsPrice: Double? = null
        @Json(name = "chargeShippingCost")
        var chargeShippingCost: Double? = null
        @Json(name = "cash")
        var cash: Double? = null
        @Json(name = "canceledAt")
        var canceledAt: String? = null
        @Json(name = "salesTax")
        var salesTax: SalesTaxDto? = null
        @Json(name = "quantity")
        var quantity: Int? = null
        @Json(name = "shippingCost")
        var shippingCost: Double? = null

        /**
         * Builds a new RefundPayment on each read; the orderDetail getter calls it once per
         * conversion and stores the result as it is.
         */
        val refundPayment: RefundPayment
            get() {
                return RefundPayment().apply {
                    this@RefundPaymentDto.quantity?.let {
                        this.quantity = it
                    }
                    this@RefundPaymentDto.canceledAt?.let {
                        this.canceledAt = it
                    }
                    this@RefundPaymentDto.cash?.let {
                        // Converting through toString uses the Double's shortest decimal form, so
                        // 0.1 becomes exactly 0.1, whereas BigDecimal(0.1) would carry the binary
                        // error 0.1000000000000000055511151231257827… The same pattern is used for
                        // every amount in this file.
                        this.cash = BigDecimal(it.toString())
                    }
                    this@RefundPaymentDto.chargeShippingCost?.let {
                        this.chargeShippingCost = BigDecimal(it.toString())
                    }
                    this@RefundPaymentDto.orderItemsPrice?.let {
                        this.orderItemsPrice = BigDecimal(it.toString())
                    }
                    this@RefundPaymentDto.refundCompletedAt?.let {
                        this.refundCompletedAt = it
                    }
                    this@RefundPaymentDto.returnOrExchangeCreatedAt?.let {
                        this.returnOrExchangeCreatedAt = it
                    }
                    this@RefundPaymentDto.shippingCost?.let {
                        this.shippingCost = BigDecimal(it.toString())
                    }
                    this@RefundPaymentDto.totalPrice?.let {
                        this.totalPrice = BigDecimal(it.toString())
                    }
                    this@RefundPaymentDto.refundDescription?.let {
                        this.refundDescription = it
                    }
                    // Visibility depends only on whether a salesTax object was present, not on
                    // what it contains.
                    if (this@RefundPaymentDto.salesTax == null)
                        this.isSalesTaxVisible = false
                    else {
                        this.isSalesTaxVisible = true
                        // If salesTax exists but its amount is null, the flag is still true while
                        // salesTaxAmount keeps its default.
                        this@RefundPaymentDto.salesTax?.amount?.let {
                            this.salesTaxAmount = BigDecimal(it.toString())
                        }
                        // Assigned without a null guard, so a missing description writes null over
                        // any default.
                        this.salesTaxDescription = this@RefundPaymentDto.salesTax?.description
                    }
                }
            }
    }

    class ButtonInformationDto {

        @Json(name = "description")
        var description: String? = null
        @Json(name = "status")
        var status: String? = null
        @Json(name = "cancelConditionInfo")
        var cancelConditionInfo: CancelConditionInformationDto? = null

        /**
         * Built fresh on each read; orderDetail passes the result to setButtonInformation on the
         * entity's existing buttonInformation object.
         */
        val buttonInformation: ButtonInformation
            get() {
                return ButtonInformation().apply {
                    this@ButtonInformationDto.status?.let {
                        try {
                            // valueOf needs an exact, case-sensitive constant name. Any other
                            // string throws, and the empty catch leaves status at its default;
                            // OrderPaymentMethodDto instead falls back to NONE.
                            this.status = ButtonInformation.Status.valueOf(it)
                        } catch (ignored: Exception) {
                        }
                    }
                    this@ButtonInformationDto.description?.let {
                        this.description = it
                    }
                    // The nested cancel-condition object is converted by its own DTO getter and
                    // assigned only when the key is present.
                    this@ButtonInformationDto.cancelConditionInfo?.let {
                        this.cancelConditionInfo = it.cancelConditionInformation
                    }
                }
            }
    }

    class OrderPaymentDto {

        @Json(name = "usedCash")
        var usedCash: Double? = null
        @Json(name = "earnedCash")
        var earnedCash: Double? = null
        @Json(name = "orderItemsPrice")
        var orderItemsPrice: Double? = null
        @Json(name = "totalPrice")
        var totalPrice: Double? = null
        @Json(name = "salesTax")
        var salesTax: SalesTaxDto? = null
        @Json(name = "shippingCost")
        var shippingCost: Double? = null
        @Json(name = "quantity")
        var quantity: Int? = null
        @Json(name = "shippingPromotionDesc")
        var shippingPromotionDesc: String? = null

        /**
         * Follows the same conversion rules as refundPayment: Double amounts become BigDecimal
         * through their string form, and the presence of salesTax alone sets isSalesTaxVisible.
         */
        val orderPayment: OrderPayment
            get() {
                return OrderPayment().apply {
                    this@OrderPaymentDto.earnedCash?.let {
                        this.earnedCash = BigDecimal(it.toString())
                    }
                    this@OrderPaymentDto.orderItemsPrice?.let {
                        this.orderItemsPrice = BigDecimal(it.toString())
                    }
                    this@OrderPaymentDto.shippingCost?.let {
                        this.shippingCost = BigDecimal(it.toString())
                    }
                    this@OrderPaymentDto.totalPrice?.let {
                        this.totalPrice = BigDecimal(it.toString())
                    }
                    this@OrderPaymentDto.usedCash?.let {
                        this.usedCash = BigDecimal(it.toString())
                    }
                    this@OrderPaymentDto.quantity?.let {
                        this.quantity = it
                    }
                    if (this@OrderPaymentDto.salesTax == null)
                        this.isSalesTaxVisible = false
                    else {
                        this.isSalesTaxVisible = true
                        this@OrderPaymentDto.salesTax?.amount?.let {
                            this.salesTaxAmount = BigDecimal(it.toString())
                        }
                        this.salesTaxDescription = this@OrderPaymentDto.salesTax?.description
                    }

                    // Copied without a null check, so an absent shippingPromotionDesc overwrites
                    // the entity's value with null.
                    this.shippingPromotionDesc = this@OrderPaymentDto.shippingPromotionDesc
                }
            }
    }


    class OrderPaymentMethodDto {

        @Json(name = "paymentCompletedDate")
        var paymentCompletedDate: String? = null
        @Json(name = "paymentMethod")
        var paymentMethod: String? = null
        @Json(name = "transactionNumber")
        var transactionNumber: String? = null
        @Json(name = "creditCard")
        var creditCard: CreditCardDto? = null
        @Json(name = "deposit")
        var deposit: DepositDto? = null

        /**
         * Builds a new OrderPaymentMethod, filling the nested creditCard and deposit only when
         * those objects appear in the JSON.
         */
        val orderPaymentMethod: OrderPaymentMethod
            get() {
                return OrderPaymentMethod().apply {
                    this@OrderPaymentMethodDto.paymentCompletedDate?.let {
                        this.paymentCompletedDate = it
                    }
                    this@OrderPaymentMethodDto.paymentMethod?.let {
                        try {
                            // An unrecognised name, including the right word in a different letter
                            // case, becomes PaymentMethod.NONE. A null paymentMethod skips this
                            // block and leaves whatever default the entity has.
                            this.paymentMethod = PaymentMethod.valueOf(it)
                        } catch (ignored: Exception) {
                            this.paymentMethod = PaymentMethod.NONE
                        }
                    }
                    this@OrderPaymentMethodDto.transactionNumber?.let {
                        this.transactionNumber = it
                    }
                    this@OrderPaymentMethodDto.creditCard?.let {
                        this.creditCard = it.creditCard
                    }
                    this@OrderPaymentMethodDto.deposit?.let {
                        this.deposit = it.deposit
                    }
                }
            }

        /**
         * Holds card details for a card payment; each non-null field is copied unchanged into a
         * new OrderPaymentMethod.CreditCard.
         */
        class CreditCardDto {

            @Json(name = "cardMonthlyInstallmentPlan")
            var cardMonthlyInstallmentPlan: Int? = null
            @Json(name = "cardType")
            var cardType: String? = null

            /**
             * A null cardMonthlyInstallmentPlan or cardType leaves the CreditCard's constructor
             * value in place, so the two fields may come from different sources.
             */
            val creditCard: OrderPaymentMethod.CreditCard
                get() {
                    return OrderPaymentMethod.CreditCard().apply {
                        this@CreditCardDto.cardMonthlyInstallmentPlan?.let {
                            this.cardMonthlyInstallmentPlan = it
                        }
                        this@CreditCardDto.cardType?.let {
                            this.cardType = it
                        }
                    }
                }
        }

        /**
         * Holds bank-deposit details. The deposit getter copies each non-null string into a new
         * OrderPaymentMethod.Deposit without parsing, so depositDueDate keeps the server's text
         * format.
         */
        class DepositDto {

            @Json(name = "depositAccountNumber")
            var depositAccountNumber: String? = null
            @Json(name = "depositBank")
            var depositBank: String? = null
            @Json(name = "depositDueDate")
            var depositDueDate: String? = null
            @Json(name = "depositUserName")
            var depositUserName: String? = null
            @Json(name = "confirmationNumber")
            var confirmationNumber: String? = null

            /**
             * Built fresh on every read, like the other converting getters; the five fields are
             * independent and may be set in any order.
             */
            val deposit: OrderPaymentMethod.Deposit
                get() {
                    return OrderPaymentMethod.Deposit().apply {
                        this@DepositDto.depositAccountNumber?.let {
                            this.depositAccountNumber = it
                        }
                        this@DepositDto.depositBank?.let {
                            this.depositBank = it
                        }
                        this@DepositDto.depositDueDate?.let {
                            this.depositDueDate = it
                        }
                        this@DepositDto.depositUserName?.let {
                            this.depositUserName = it
                        }
                        this@DepositDto.confirmationNumber?.let {
                            this.confirmationNumber = it
                        }
                    }
                }
        }
    }

    /**
     * Carries whether a tax-deduction request was submitted and its submission date, converted by
     * the orderTaxDeductible getter.
     */
    class OrderTaxDeductibleDto {

        /**
         * The JSON key isSubmitted maps to the property submitted, which the getter writes to the
         * entity's isSubmitted.
         */
        @Json(name = "isSubmitted")
        var submitted: Boolean? = null
        @Json(name = "taxDeductionSubmitDate")
        var taxDeductionSubmitDate: String? = null

        /**
         * Each field is copied only when non-null, so an empty JSON object yields an
         * OrderTaxDeductible holding only its constructor defaults.
         */
        val orderTaxDeductible: OrderTaxDeductible
            get() {
                return OrderTaxDeductible().apply {
                    this@OrderTaxDeductibleDto.submitted?.let {
                        this.isSubmitted = it
                    }
                    this@OrderTaxDeductibleDto.taxDeductionSubmitDate?.let {
                        this.taxDeductionSubmitDate = it
                    }
                }
            }
    }
}
