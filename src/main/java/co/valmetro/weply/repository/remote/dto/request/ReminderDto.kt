/*
 * Carries two separate flags, one for push and one for email notifications.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ReminderDto(
  val isPushNotificationEnabled: Boolean,
  val isEmailNotificationEnabled: Boolean,
)
