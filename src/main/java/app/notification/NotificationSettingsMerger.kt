/*
 * Overlays saved per-user settings onto the notification list. It writes each shop's enabled and
 * disabled type lists in place and returns the same list it was given.
 */
package app.notification

import co.valmetro.weply.entity.Notification
import co.valmetro.weply.entity.UserNotification

internal object NotificationSettingsMerger : (List<Notification>, List<UserNotification>) -> List<Notification> {
    override fun invoke(notificationList: List<Notification>, userNotificationList: List<UserNotification>): List<Notification> {
        // The first user entry with a matching artistId wins, so any later duplicates are ignored.
        notificationList.forEach{notification ->

            val userNotification = userNotificationList.find { it.artistId == notification.artistId }
            // Without saved user settings every notification type of the shop is disabled.
            if(userNotification == null){
                notification.shopList.forEach { shop ->
                    shop.enabledNotificationTypeList.clear()
                    shop.disabledNotificationTypeList.clear()
                    shop.disabledNotificationTypeList.addAll(shop.notificationTypeList)
                }
            }else{
                notification.shopList.forEach { shop ->
                    shop.enabledNotificationTypeList.clear()
                    shop.disabledNotificationTypeList.clear()
                    // Shops are matched by shopType, and a shop with no saved entry gets all its
                    // types disabled.
                    val userShop = userNotification.shopList.find { it.shopType == shop.shopType }
                    if(userShop == null){
                        shop.disabledNotificationTypeList.addAll(shop.notificationTypeList)
                    }else{
                        // The saved lists are copied as they are, without checking them against
                        // notificationTypeList. For example, saved enabled [A] and disabled [B]
                        // become exactly those lists, even if the shop's notificationTypeList also
                        // holds C.
                        shop.enabledNotificationTypeList.addAll(userShop.enabledNotificationTypeList)
                        shop.disabledNotificationTypeList.addAll(userShop.disabledNotificationTypeList)
                    }
                }
            }
        }
        return notificationList
    }
}
