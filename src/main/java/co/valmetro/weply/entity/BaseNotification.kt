/*
 * Describes an artist's notification settings. Subclasses supply the shop list, and each shop
 * tracks which notification types are enabled and which are disabled.
 */
package co.valmetro.weply.entity

import app.download.NotificationType
import app.download.ShopType

abstract class BaseNotification {
    var artistId: Long = 0
    var name: String = ""
    var shortName: String = ""
    open class Shop {
        var shopId: Long = 0
        var shopType: ShopType? = null
        var name: String = ""
        val enabledNotificationTypeList: MutableList<NotificationType> = arrayListOf()
        val disabledNotificationTypeList: MutableList<NotificationType> = arrayListOf()

        /**
         * Only the enabled list is consulted, so a type that appears in neither list counts as not
         * enabled.
         */
        fun notificationTypeEnabled(notificationType: NotificationType): Boolean {
            return enabledNotificationTypeList.contains(notificationType)
        }
    }

    abstract val shopList: List<Shop>
}
