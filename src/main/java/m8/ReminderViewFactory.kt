/*
 * Shows a sale's restock reminder and lets the user flip its push and e-mail options before
 * saving. dataLoaded must run first: it stores the Reminder that both row listeners change in
 * place and that save later sends through the presenter's domain. The presenter's lock blocks a
 * second save while one is pending, and a successful save ends the activity with RESULT_OK.
 */
package m8

import android.app.Activity
import android.content.Context
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.databinding.PushSettingsBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.Reminder
import co.valmetro.weply.screen.shop.detail.reminder.ReminderPresenter
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The restock reminder screen's view: the sale, its app push and e-mail switches (a switch shows
 * on as selected) and the confirm that saves them on the server and closes with OK.
 */
class ReminderViewFactory(activity: BaseActivity2) : ActivityViewBase(activity) {

    override val binding: PushSettingsBinding get() = contentBinding as PushSettingsBinding
    private val reminderPresenter get() = activity.getPresenter2() as ReminderPresenter
    /**
     * Null until dataLoaded runs, so until then taps on the rows and on confirm do nothing.
     */
    private var reminder: Reminder? = null

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_reminder_data)
        binding.toolbarView.setOnBackClickListener { activity.finish() }
        binding.pushTextView.setOnClickListener {
            // Flips the option and sets the row's selected state to match: push on becomes off,
            // and the row is deselected.
            reminder?.let { r -> r.isPushNotificationEnabled = !r.isPushNotificationEnabled; it.isSelected = r.isPushNotificationEnabled }
        }
        binding.emailTextView.setOnClickListener {
            reminder?.let { r -> r.isEmailNotificationEnabled = !r.isEmailNotificationEnabled; it.isSelected = r.isEmailNotificationEnabled }
        }
        binding.confirmTextView.setOnClickListener { save() }
    }

    fun dataLoaded(reminder: Reminder) {
        this.reminder = reminder
        binding.productNameTextView.text = reminderPresenter.productName
        Glide.with(activity).load(reminderPresenter.imageUrl).into(binding.productImageView)
        binding.pushTextView.isSelected = reminder.isPushNotificationEnabled
        binding.emailTextView.isSelected = reminder.isEmailNotificationEnabled
    }

    private fun save() {
        val reminder = reminder ?: return
        // A tap while a save is still under way is ignored.
        if (reminderPresenter.isLocked) return
        reminderPresenter.isLocked = true
        // The result is observed on the main thread because the success path finishes the
        // activity.
        reminderPresenter.addDisposable(reminderPresenter.domain.setReminder(reminder).observeOn(AndroidSchedulers.mainThread()).subscribe({
            reminderPresenter.releaseLock()
            reminderPresenter.setResultCode(Activity.RESULT_OK)
            reminderPresenter.finishActivity()
        }, { reminderPresenter.handleException(it) }))
    }
}
