/*
 * Holds the checkout state for one order: the sales being bought, the payment methods, the
 * addresses, cash balances, agreements and tax settings. The derived properties recompute from the
 * mutable fields on every read, so totals and flags follow whatever was last assigned.
 * isShippingAddressRequired picks the tax source. When it is true, the shipping company's sales
 * tax is used, and only if that tax is marked visible; otherwise the order-level salesTax is used.
 * Several flags read just the first sale, so saleList must be non-empty before they are accessed.
 */
package co.valmetro.weply.entity

import java.math.BigDecimal

class OrderCheckout {
    var saleList: MutableList<Sale> = ArrayList()
    var checkoutTopNotices: List<Notice>? = null
    var paymentMethodTitleNotices: List<Notice>? = null

    data class Notice(
        val title: String,
        val content: String,
    )

    /**
     * The PayPal one-click settings here are read back only through the outer
     * payPalOneClickProperties getter, which looks at the first PAYPAL entry.
     */
    data class PaymentMethodInformation(
        var paymentMethod: PaymentMethod,
        var enabled: Boolean,
        var cautionInformationList: List<String>? = ArrayList(),
        var subPaymentMethodImageList: List<String> = emptyList(),
        val notices: List<Notice> = emptyList(),
        val payPalOneClickProperties: PayPalOneClickProperties? = null,
        var useBillingPayment: Boolean,
    )

    class PayPalOneClickProperties(
        var isAccountLinked: Boolean,
        val billingAgreementDetails: String,
        val checkboxLabel: String,
        val checkedPhrase: String,
        val uncheckedPhrase: String,
    )

    var paymentMethodList: MutableList<PaymentMethodInformation> = ArrayList()
    var userShippingAddress: UserShippingAddress? = null
    var userSyvaZa: UserSyvaZa? = null
    var userBillingAddress: UserBillingAddress? = null

    var preConditionInformation: PreConditionInformation? = null
    var confirmInformation: ConfirmInformation? = null

    class ConfirmInformation {
        var title: String = ""
        var description: String = ""
    }

    var shippingGroupId: Long = 0
    var deliveryAllowDays: Int = 0

    var deliveryDate: String = ""
    var earnedCash: BigDecimal = BigDecimal.ZERO // 주문으로 인해 적립되는 예정 캐시
    var ownedCash: BigDecimal = BigDecimal.ZERO
    var expectedExpiredCash: BigDecimal = BigDecimal.ZERO
    var agreementList: MutableList<Agreement> = ArrayList()

    var isBillingAddressRequired = false
    var userShippingAddressCount = 0
    var userSyvaZaCount = 0
    var userBillingAddressCount = 0
    var salesTax: SalesTax? = null
    var salesVatDescription: String? = null
    var shippingCompanyInformation: ShippingCompanyInformation? = null
    var isTaxDeductible = false
    var taxDeductionDescriptionList: MutableList<String> = ArrayList()
    var isPreOrder = false
    var isShippingAddressRequired = true
    var isSyvaZaEditable = true
    var membershipInformation: MembershipInformation? = null
    var evleraCard: EvleraCard? = null

    /**
     * Only the first sale's section type decides this; an empty saleList throws
     * IndexOutOfBoundsException.
     */
    val isDigitalTicket: Boolean
        get() = saleList[0].sectionType == OrderItem.SectionType.DIGITAL_TICKET

    /**
     * Both conditions must hold: a MEMBERSHIP section with membershipInformation still null gives
     * false.
     */
    val isMembership: Boolean
        get() = saleList[0].sectionType == OrderItem.SectionType.MEMBERSHIP && membershipInformation != null

    val isOnSitePickup: Boolean
        get() = saleList[0].sectionType == OrderItem.SectionType.ON_SITE_PICKUP

    val isTaxIncluded: Boolean
        get() = saleList.any { it.isTaxIncluded }

    val isNoneShippingInformation: Boolean
        get() = !isShippingAddressRequired

    val isShippingInformation: Boolean
        get() = isShippingAddressRequired

    /**
     * This follows the same split as productTaxPrice: the shipping company's description when
     * shipping is required, otherwise the order-level description.
     */
    val priceTaxDescription: String?
        get() = if (isShippingAddressRequired) shippingCompanyInformation?.salesVatDescription else salesVatDescription

    val pickInformation: PickupInformation?
        get() = saleList[0].pickupInformation

    /**
     * This is null when no PAYPAL method is listed or when that entry carries no properties.
     */
    val payPalOneClickProperties: PayPalOneClickProperties?
        get() = paymentMethodList.firstOrNull { it.paymentMethod == PaymentMethod.PAYPAL }?.payPalOneClickProperties

    val productTotalQuantity: Int
        get() {

            var quantity = 0

            // Quantities are summed across all sales, so sales of 2 and 3 give 5.
            for (sale in saleList) quantity += sale.quantity

            return quantity
        }

    val totalOptionQuantity: Int
        get() {

            var quantity = 0

            for (sale in saleList) quantity += sale.quantity

            return quantity
        }

    val productTotalPrice: BigDecimal
        get() {
            var totalPrice = BigDecimal.ZERO

            for (sale in saleList) {
                // Each sale adds price times quantity, so 12.50 × 3 adds 37.50.
                totalPrice = totalPrice.add(sale.salePrice.multiply(BigDecimal.valueOf(sale.quantity.toLong())))
            }

            return totalPrice
        }

    val productTaxPrice: BigDecimal
        get() {
            return if (isShippingAddressRequired) {
                // The result is zero when the company is null, when its tax is not visible, or
                // when its salesTax or amount is missing.
                if (shippingCompanyInformation != null && shippingCompanyInformation!!.isSalesTaxVisible) shippingCompanyInformation?.salesTax?.amount ?: BigDecimal.ZERO else BigDecimal.ZERO
            } else {
                salesTax?.amount ?: BigDecimal.ZERO
            }
        }

    val productIncludeTaxAmountTotalPrice: BigDecimal
        get() {

            var totalPrice = BigDecimal.ZERO

            for (sale in saleList) {

                totalPrice = totalPrice.add(sale.salePrice.multiply(BigDecimal.valueOf(sale.quantity.toLong())))
            }

            // The tax is added here under the same rules as productTaxPrice. For products worth
            // 37.50 with shipping required and a visible tax of 3.00, the total is 40.50. With
            // that tax hidden, it stays 37.50. Without shipping and with salesTax null, it is also
            // 37.50.
            totalPrice = if (isShippingAddressRequired) {

                if (shippingCompanyInformation != null && shippingCompanyInformation!!.isSalesTaxVisible) {
                    totalPrice.add(shippingCompanyInformation?.salesTax?.amount ?: BigDecimal.ZERO)
                } else {
                    totalPrice
                }
            } else {
                totalPrice.add(salesTax?.amount ?: BigDecimal.ZERO)
            }

            return totalPrice
        }

    class Sale {
        var quantity: Int = 0
        var saleName: String = ""
        var imageUrl: String = ""
        var salePrice: BigDecimal = BigDecimal.ZERO
        var option: Option = Option()
        var isTaxIncluded = false
        var benefitGoodsList: MutableList<BenefitGoods> = ArrayList()
        var sectionType: OrderItem.SectionType = OrderItem.SectionType.NORMAL
        var pickupInformation: PickupInformation? = null
        var podProjectInformation: PodProjectInformation? = null

        /**
         * This is the same price-times-quantity product that the outer totals add up for each
         * sale.
         */
        val totalPrice: BigDecimal
            get() = salePrice.multiply(BigDecimal.valueOf(quantity.toLong()))
    }
}
