/*
 * Unwraps the settings array of a notification settings response into UserNotification entities,
 * one for each element in response order.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserNotification
import com.squareup.moshi.Json

class UserNotificationsDto {
    @Json(name = "settings") var settings: List<UserNotificationDto>? = null

    fun getUseNotifications(): List<UserNotification> {
        val list = mutableListOf<UserNotification>()
        // An absent settings key returns an empty list rather than null.
        settings?.let {
            for (dto in it) {
                list.add(dto.getUserNotification())
            }
        }
        return list
    }
}
