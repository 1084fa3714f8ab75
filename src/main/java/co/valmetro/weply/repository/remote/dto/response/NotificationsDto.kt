/*
 * Converts the notifications array into a list of Notification entities, keeping response order.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Notification
import com.squareup.moshi.Json

class NotificationsDto {

    @Json(name = "notifications")
    var notifications: List<NotificationDto>? = null

    fun getNotificationList(): List<Notification> {
        val notificationList = mutableListOf<Notification>()
        notifications?.forEach {
            val notification = it.getNotification()
            // Entries whose shopList ends up empty, because shops was null or an empty array, are
            // left out; a shop with an unparsed shopType still counts.
            if (notification.shopList.isNotEmpty()) {
                notificationList.add(notification)
            }
        }
        return notificationList
    }
}
