/*
 * Maps the shipping-groups response into a ShippingGroups entity. Each group is converted through
 * its shippingGroup getter in response order, and the sold-out flag is copied only when present. A
 * null groups list adds nothing.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ShippingGroups
import com.squareup.moshi.Json

class ShippingGroupsDto {
    @Json(name = "groups")
    var groups: List<ShippingGroupDto>? = null
    @Json(name = "isExistSoldOutSale")
    var isExistSoldOutSale: Boolean? = null

    val shippingGroups: ShippingGroups
        get() {
            val shippingGroups = ShippingGroups()
            if (this.groups != null) {
                for (group in this.groups!!) {
                    shippingGroups.shippingGroupList.add(group.shippingGroup)
                }
            }
            if (this.isExistSoldOutSale != null) {
                shippingGroups.isExistSoldOutSale = this.isExistSoldOutSale!!
            }
            return shippingGroups
        }
}
