/*
 * Converts an exchange-information response into an ExchangeInformation entity.
 * getExchangeInformation copies scalar fields only when present and maps the currency code to a
 * CurrencyType. It then appends the converted children in JSON order. Each CategoryDto goes
 * through its own getCatergory. Each OrderItemDto goes through getOrderItem and is wrapped in a
 * ReturnExchangeOrderItem. The description strings go into cautionList.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ExchangeInformation
import co.valmetro.weply.entity.ReturnExchangeOrderItem
import com.squareup.moshi.Json
import currency.CurrencyType

class ExchangeInformationDto {
    @Json(name = "categories") var categories: List<CategoryDto>? = null
    @Json(name = "currencyCode") var currencyCode: String? = null
    @Json(name = "description") var description: List<String>? = null
    @Json(name = "orderItems") var orderItems: List<OrderItemDto>? = null
    @Json(name = "shippingGroupId") var shippingGroupId: Long? = null
    @Json(name = "isTaxDeductible") var taxDeductible: Boolean? = null

    fun getExchangeInformation(): ExchangeInformation {
        return ExchangeInformation().also {
            // Matching is exact and case-sensitive, so any other code, such as "EUR" or "krw",
            // becomes USD. A null code skips the assignment and leaves the entity's own currency.
            currencyCode?.let { currencyCode ->
                it.currencyType = when (currencyCode) {
                    "KRW" -> CurrencyType.KRW
                    "USD" -> CurrencyType.USD
                    "CNY" -> CurrencyType.CNY
                    "JPY" -> CurrencyType.JPY
                    else -> CurrencyType.USD
                }
            }
            taxDeductible?.let { taxDeductible ->
                it.isTaxDeductible = taxDeductible
            }
            categories?.let { list ->
                for (category in list) {
                    it.categoryList.add(category.getCatergory())
                }
            }
            orderItems?.let { list ->
                for (orderItem in list) {
                    it.orderItemList.add(ReturnExchangeOrderItem(orderItem.getOrderItem()))
                }
            }
            // The JSON key description holds a list of strings, which is stored in the entity's
            // cautionList.
            description?.let { list ->
                it.cautionList.addAll(list)
            }
            shippingGroupId?.let { shippingGroupId ->
                it.shippingGroupId = shippingGroupId
            }
        }
    }

    /**
     * Holds the exchange rule for one category. getCatergory converts it into an
     * ExchangeInformation.Category using the same copy-when-present pattern.
     */
    class CategoryDto {
        @Json(name = "categoryId") var categoryId: Long? = null
        @Json(name = "description") var description: String? = null
        @Json(name = "userShouldPayForShippingCost") var userShouldPayForShippingCost: Boolean? = null

        fun getCatergory(): ExchangeInformation.Category {
            return ExchangeInformation.Category().also {
                categoryId?.let { categoryId ->
                    it.categoryId = categoryId
                }
                description?.let { desc ->
                    it.description = desc
                }
                userShouldPayForShippingCost?.let { userShouldPayForShippingCost ->
                    it.userShouldPayForShippingCost = userShouldPayForShippingCost
                }
            }
        }
    }
}
