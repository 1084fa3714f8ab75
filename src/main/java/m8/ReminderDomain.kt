package m8

import app.artist.ArtistShopSessionBase
import co.valmetro.weply.entity.Reminder
import co.valmetro.weply.repository.remote.config.BeNXMobileClient
import co.valmetro.weply.repository.remote.config.toSingle
import co.valmetro.weply.repository.remote.dto.request.ReminderDto
import io.reactivex.Single

/**
 * The restock reminder screen's domain: the sale's reminder as the server has it, the copy the
 * screen's switches change, and its saving (POST sales/{saleId}/reminder).
 */
class ReminderDomain : ArtistShopSessionBase() {
    /** The reminder the server gave. */
    var currentReminder: Reminder? = null
    private var productId = 0L
    private var reminderViewState: Reminder? = null

    /** The screen starts on a copy of [reminder] for the sale [productId]. */
    fun initReminder(productId: Long, reminder: Reminder?) {
        this.productId = productId
        reminderViewState = reminder?.let {
            Reminder().apply { isPushNotificationEnabled = it.isPushNotificationEnabled; isEmailNotificationEnabled = it.isEmailNotificationEnabled }
        }
    }

    fun getReminderViewState(): Reminder? = reminderViewState

    /** Sends the reminder the screen shows. */
    fun setReminder(reminder: Reminder): Single<Any> =
        BeNXMobileClient.service().setReminder(productId, ReminderDto(reminder.isPushNotificationEnabled, reminder.isEmailNotificationEnabled)).toSingle()
}
