/*
 * Holds the return options offered for an order, as parsed from JSON, and converts them into a
 * ReturnInformation entity. getReturnInformation fills a fresh entity from each non-null property.
 * The currency code maps to CurrencyType, each CategoryDto converts itself through getCatergory,
 * each order item is wrapped as a ReturnExchangeOrderItem, and the description strings become the
 * caution list.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ReturnExchangeOrderItem
import co.valmetro.weply.entity.ReturnInformation
import com.squareup.moshi.Json
import currency.CurrencyType

class ReturnInformationDto {
    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "isTaxDeductible")
    var taxDeductible: Boolean? = null

    @Json(name = "categories")
    var categories: List<CategoryDto>? = null

    @Json(name = "orderItems")
    var orderItems: List<OrderItemDto>? = null

    @Json(name = "description")
    var description: List<String>? = null

    @Json(name = "shippingGroupId")
    var shippingGroupId: Long? = null

    /**
     * One return reason category; getCatergory copies only the present fields onto a new
     * ReturnInformation.Category, so absent ones keep its defaults.
     */
    class CategoryDto {
        @Json(name = "description")
        var description: String? = null

        @Json(name = "categoryId")
        var categoryId: Long? = null

        @Json(name = "userShouldPayForShippingCost")
        var userShouldPayForShippingCost: Boolean? = null

        fun getCatergory(): ReturnInformation.Category {
            val category = ReturnInformation.Category()

            categoryId?.let {
                category.categoryId = it
            }

            description?.let {
                category.description = it
            }

            userShouldPayForShippingCost?.let {
                category.userShouldPayForShippingCost = it
            }

            return category
        }
    }

    fun getReturnInformation(): ReturnInformation {
        val returnInfo = ReturnInformation()
        currencyCode?.let {
            // Codes other than the four listed fall back to USD.
            val currency: CurrencyType = when (it) {
                "USD" -> CurrencyType.USD
                "KRW" -> CurrencyType.KRW
                "JPY" -> CurrencyType.JPY
                "CNY" -> CurrencyType.CNY
                else -> CurrencyType.USD
            }
            returnInfo.currencyType = currency
        }

        taxDeductible?.let {
            returnInfo.isTaxDeductible = it
        }

        categories?.let {
            it.forEach { dto ->
                returnInfo.categoryList.add(dto.getCatergory())
            }
        }

        orderItems?.let {
            it.forEach { dto ->
                val item = ReturnExchangeOrderItem(dto.getOrderItem())
                returnInfo.orderItemList.add(item)
            }
        }

        description?.let {
            // All description lines are appended to the caution list in their given order.
            returnInfo.cautionList.addAll(it)
        }

        shippingGroupId?.let {
            returnInfo.shippingGroupId = it
        }

        return returnInfo
    }
}
