/*
 * Decodes the reminder notification settings and maps them to a Reminder entity through the
 * reminder getter.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Reminder
import com.squareup.moshi.Json

class ReminderDto {
    @Json(name = "isEmailNotificationEnabled")
    var isEmailNotificationEnabled: Boolean? = null

    @Json(name = "isPushNotificationEnabled")
    var isPushNotificationEnabled: Boolean? = null

    val reminder: Reminder
        get() {
            return Reminder().apply {
                // Each flag is copied only when the response carried it. A missing key keeps the
                // entity's default rather than forcing false.
                this@ReminderDto.isEmailNotificationEnabled?.let {
                    this.isEmailNotificationEnabled = it
                }

                this@ReminderDto.isPushNotificationEnabled?.let {
                    this.isPushNotificationEnabled = it
                }
            }
        }
}
