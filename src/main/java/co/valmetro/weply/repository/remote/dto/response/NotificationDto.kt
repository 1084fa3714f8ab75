/*
 * Maps an artist's notification settings JSON onto a Notification entity, converting each shop
 * entry through ShopDto.toShop and appending it in response order. Unknown enum strings are
 * tolerated: an unrecognised shop value becomes a null shopType and unrecognised notification
 * types are dropped, so one malformed entry does not fail the whole object.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Notification
import com.squareup.moshi.Json
import app.download.NotificationType
import app.download.ShopType

class NotificationDto {

    @Json(name = "artistId")
    var artistId: Long? = null

    @Json(name = "logoImageUrl")
    var logoImageUrl: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "shops")
    var shops: List<ShopDto>? = null

    @Json(name = "shortName")
    var shortName: String? = null

    fun getNotification(): Notification {
        val notification = Notification()
        artistId?.let { notification.artistId = it }
        name?.let { notification.name = it }
        shortName?.let { notification.shortName = it }
        logoImageUrl?.let { notification.logoImageUrl = it }
        shops?.forEach {
            notification.shopList.add(it.toShop())
        }
        return notification
    }

    class ShopDto {
        @Json(name = "name")
        var name: String? = null

        @Json(name = "notificationTypes")
        var notificationTypes: List<String>? = null

        @Json(name = "shop")
        var shop: String? = null

        @Json(name = "shopId")
        var shopId: Long? = null

        fun toShop(): Notification.Shop {
            val shop = Notification.Shop()
            // This applies only when the shop key is present: a value not found in ShopType sets
            // shopType to null explicitly, replacing any default Shop had, while an absent key
            // leaves that default in place.
            this@ShopDto.shop?.let { type ->
                shop.shopType = try {
                    ShopType.valueOf(type)
                } catch (e: Exception) {
                    null
                }
            }
            name?.let { shop.name = it }
            shopId?.let { shop.shopId = it }
            // Each string is parsed on its own, so ["A","bogus","B"], where only A and B are
            // NotificationType names, yields [A, B]; repeated names are kept.
            notificationTypes?.forEach { type ->
                try {
                    shop.notificationTypeList.add(NotificationType.valueOf(type))
                } catch (e: Exception) {
                }
            }
            return shop
        }
    }
}
