/*
 * Maps a shipping-country DTO, its shipping policy and that policy's cost entries onto mutable
 * entity objects, each level calling the next. Every level first creates a default entity. It then
 * overwrites only the fields whose JSON values were present. Absent values therefore keep whatever
 * defaults the entity constructors set.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ShippingCountry
import co.valmetro.weply.entity.ShippingCountry.ShippingPolicy

import com.squareup.moshi.Json

import java.math.BigDecimal

class ShippingCountryDto {
    @Json(name = "countryCode")
    var countryCode: String? = null

    @Json(name = "deliveryDisplayName")
    var deliveryDisplayName: String? = null

    @Json(name = "deliveryTimeInfo")
    var deliveryTimeInfo: String? = null

    @Json(name = "shippingPolicy")
    var shippingPolicy: ShippingPolicyDto? = null

    /**
     * The JSON key carries the "is" prefix but this property does not. It is copied to the
     * entity's isValidShippingCountry.
     */
    @Json(name = "isValidShippingCountry")
    var validShippingCountry: Boolean? = null

    fun getShippingCountry(): ShippingCountry {
        val shippingCountry = ShippingCountry()
        // Each assignment runs only for a non-null value, so an omitted JSON field never clears an
        // entity default.
        countryCode?.let { shippingCountry.countryCode = it }
        deliveryDisplayName?.let { shippingCountry.deliveryDisplayName = it }
        deliveryTimeInfo?.let { shippingCountry.deliveryTimeInfo = it }
        validShippingCountry?.let { shippingCountry.isValidShippingCountry = it }
        // The policy is converted only when present. Its own converter applies the same
        // present-only rule to the two cost entries and the unit.
        shippingPolicy?.let { shippingCountry.shippingPolicy = it.getShippingPolicy() }
        return shippingCountry
    }

    class ShippingPolicyDto {
        @Json(name = "freeShippingCost")
        var freeShippingCost: ShippingCost? = null

        @Json(name = "minShippingCost")
        var minShippingCost: ShippingCost? = null

        @Json(name = "shippingUnit")
        var shippingUnit: String? = null

        fun getShippingPolicy(): ShippingPolicy {
            val shippingPolicy = ShippingPolicy()
            freeShippingCost?.let { shippingPolicy.freeShippingCost = it.getShippingCost() }
            minShippingCost?.let { shippingPolicy.minShippingCost = it.getShippingCost() }
            shippingUnit?.let { shippingPolicy.shippingUnit = it }
            return shippingPolicy
        }

        class ShippingCost {
            @Json(name = "cost")
            var cost: Double? = null

            @Json(name = "section")
            var section: Double? = null

            fun getShippingCost(): ShippingPolicy.ShippingCost {
                val shippingCost = ShippingPolicy.ShippingCost()
                // Conversion goes through the Double's string form, so 3000.0 becomes BigDecimal
                // "3000.0" with scale 1. A null cost leaves the entity's default untouched.
                cost?.toDouble()?.let {
                    shippingCost.cost = BigDecimal(it.toString())
                }
                // The section value is converted the same way and independently of cost, so either
                // can be set without the other.
                section?.toDouble()?.let {
                    shippingCost.section = BigDecimal(it.toString())
                }
                return shippingCost
            }
        }
    }
}
