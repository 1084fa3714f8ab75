/*
 * Wraps a list of per-artist notification settings in one settings field.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserNotificationsDto(
        var settings: List<UserNotificationDto>
)
