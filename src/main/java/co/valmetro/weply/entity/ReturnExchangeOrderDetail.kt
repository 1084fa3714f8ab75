/*
 * Mutable return or exchange order record whose fields all start at non-null defaults: zero ids,
 * empty strings and lists, USD currency, and new address and phone objects.
 */
package co.valmetro.weply.entity

import currency.CurrencyType

class ReturnExchangeOrderDetail {
    var isAvailableCancel = false

    var orderItemList: MutableList<OrderItem> = ArrayList()

    var refundDescription = ""

    var operatorCommentList: MutableList<String> = ArrayList()

    var orderSheetNumber = 0L

    /**
     * Timestamps are plain strings, empty until set.
     */
    var refundAt = ""

    var returnExchangeCreatedAt = ""

    var shippingGroupId : Long = 0

    var userShippingAddress: UserShippingAddress = UserShippingAddress()

    var userShippingAddressId: Long = 0

    var isDefaultAddress = false

    var firstName = ""

    var lastName = ""

    var phoneNumber: PhoneNumber = PhoneNumber()

    var isTaxDeductible = false

    var isValidShippingCountry = false

    var currencyType = CurrencyType.USD

    var completedAt = ""

    var createdAt = ""
}
