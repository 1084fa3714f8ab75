/*
 * Converts an artist's notification settings response into a UserNotification, with each nested
 * ShopDto converted into a UserNotification.Shop. getUserNotification copies the non-null artist
 * fields, then calls getNotificationShop for each shop in order and appends the result to
 * shopList. Each shop maps its type string to ShopType and its enabled and disabled strings to
 * NotificationType lists, so values with no matching constant are not carried over.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserNotification
import com.squareup.moshi.Json
import app.download.NotificationType
import app.download.ShopType

class UserNotificationDto {
    @Json(name = "artistId") var artistId: Long? = null
    @Json(name = "name") var name: String? = null
    @Json(name = "shortName") var shortName: String? = null
    @Json(name = "shops") var shops: List<ShopDto>? = null

    /**
     * Holds one shop's entry from the shops array, and is converted only through
     * getNotificationShop.
     */
    class ShopDto {
        @Json(name = "disabledNotificationTypes") var disabledNotificationTypes: List<String>? = null
        @Json(name = "enabledNotificationTypes") var enabledNotificationTypes: List<String>? = null
        @Json(name = "name") var name: String? = null
        @Json(name = "shop") var shop: String? = null
        @Json(name = "shopId") var shopId: Long? = null

        fun getNotificationShop(): UserNotification.Shop {
            val shop = UserNotification.Shop().also {
                // this.shop refers to the DTO field, because inside the block "it" is the entity
                // being built. An unrecognised shop name sets shopType to null, while a missing
                // one leaves shopType untouched.
                this.shop?.let { shop ->
                    it.shopType = try {
                        ShopType.valueOf(shop)
                    } catch (e: Exception) {
                        null
                    }
                }
                name?.let { name -> it.name = name }
                shopId?.let { shopId -> it.shopId = shopId }
                // The enabled and disabled lists are filled independently, so a type that appears
                // in both ends up in both entity lists.
                enabledNotificationTypes?.let { enabledNotificationTypes ->
                    for (enabledNotificationType in enabledNotificationTypes) {
                        try {
                            it.enabledNotificationTypeList.add(NotificationType.valueOf(enabledNotificationType))
                        } catch (e: Exception) {
                            // Unknown notification types are skipped.
                        }
                    }
                }
                disabledNotificationTypes?.let { disabledNotificationTypes ->
                    for (disabledNotificationType in disabledNotificationTypes) {
                        try {
                            it.disabledNotificationTypeList.add(NotificationType.valueOf(disabledNotificationType))
                        } catch (e: Exception) {
                            // Unknown notification types are skipped.
                        }
                    }
                }
            }
            return shop
        }
    }

    fun getUserNotification(): UserNotification {
        val userNotification = UserNotification().also {
            artistId?.let { artistId -> it.artistId = artistId }
            name?.let { name -> it.name = name }
            shortName?.let { shortName -> it.shortName = shortName }
            // A missing shops array leaves shopList as the entity created it.
            shops?.let { shops ->
                for (dto in shops) {
                    it.shopList.add(dto.getNotificationShop())
                }
            }
        }
        return userNotification
    }
}
