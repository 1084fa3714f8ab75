package m8

import co.valmetro.weply.entity.Reminder
import co.valmetro.weply.screen.shop.detail.reminder.ReminderPresenter
import io.reactivex.functions.BiFunction

/** Joins the member (its load only checks the sign-in) and the sale's reminder: the reminder is kept on the presenter and its domain. */
class ReminderZipFunction(private val presenter: ReminderPresenter) : BiFunction<Any, Any, Reminder> {
    override fun apply(userMe: Any, reminder: Any): Reminder {
        presenter.reminder = reminder as Reminder
        presenter.domain.currentReminder = reminder
        return reminder
    }
}
