/*
 * Reads a product id from the launching intent, fetches the current user and that product's detail
 * together, and hands the domain's resulting view state to the view. isExitRequested works here as
 * a pending-load flag: onReceiveIntent sets it for a valid id, and loadReminder clears it before
 * requesting, so only one load runs per set. isLocked stays true while a request is in flight.
 * onResume also shows or hides the push hint and enables the push control according to the system
 * notification setting.
 */
package co.valmetro.weply.screen.shop.detail.reminder

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Reminder
import io.reactivex.Single
import app.databinding.PushSettingsBaseBinding
import m8.ReminderDomain
import m8.ReminderViewFactory
import m8.ReminderZipFunction
import app.data.mapping.ProductDetailRequest
import app.data.mapping.UserMapFunction
import app.base.ActivityPresenter
import app.base.ActivityViewBase
import app.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import api.ApiGateway

class ReminderPresenter(
    activity: BaseActivity,
    val domain: ReminderDomain
) : BaseExceptionPresenter<ReminderViewFactory, ReminderDomain>(activity, domain),
    ActivityPresenter {

    /**
     * Zero means no product, and the intent handler treats any value at or below zero as invalid.
     */
    var productId: Long = 0
    lateinit var productName: String
    lateinit var imageUrl: String
    var reminder: Reminder? = null

    /**
     * A missing extra yields 0 or an empty string, and a null intent leaves the fields unchanged,
     * so either case ends the screen.
     */
    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.let {
            productId = it.getLongExtra("productId", 0)
            productName = it.getStringExtra("productName") ?: ""
            imageUrl = it.getStringExtra("imageUrl") ?: ""
        }

        if (productId <= 0) {
            finishActivity()
        } else {
            isExitRequested = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // nothing to do-.-
    }

    override fun onPause() {}

    override fun onStart() {
        if (isExitRequested) {
            // onStart and onResume both call this, and whichever runs second returns early because
            // the flag has already been cleared.
            loadReminder(true)
        }
    }

    override fun onResume() {
        if (isExitRequested) {
            loadReminder(true)
        }
        val reminderActivity = activity
        val reminderView: ActivityViewBase = reminderActivity.bindingView as ReminderViewFactory
        // Checked on every resume so the screen reflects a change the user made in system settings
        // before returning.
        val areNotificationsEnabled = NotificationManagerCompat.from(reminderActivity.hostContext).areNotificationsEnabled()
        // The app push hint is shown only while notifications are disabled
        val showPushDescription = !areNotificationsEnabled
        val appPushDescriptionTextView: View = (reminderView.binding as PushSettingsBaseBinding).appPushDescriptionTextView
        appPushDescriptionTextView.visibility = if (showPushDescription) View.VISIBLE else View.GONE
        // All three push widgets are read through the same binding cast, so the view factory's
        // binding must be a PushSettingsBaseBinding or this throws.
        val appPushDescriptionUnderLineView: View = (reminderView.binding as PushSettingsBaseBinding).appPushDescriptionUnderLineView
        appPushDescriptionUnderLineView.visibility = if (showPushDescription) View.VISIBLE else View.GONE
        (reminderView.binding as PushSettingsBaseBinding).pushTextView.isEnabled = areNotificationsEnabled
    }

    override fun handleBackPressed(): Boolean = false

    /**
     * Synchronized so the check and clear of the flag happen together and two callers cannot both
     * start a request.
     */
    @Synchronized
    fun loadReminder(showLoading: Boolean) {
        // Skips the load when the screen is going away or no load is pending.
        if (isFinishingOrDestroyed || !isExitRequested) return

        isExitRequested = false
        isLocked = true

        val userMeObservable = ApiGateway.call(UserMapFunction.USER_ME_STREAM)
        val productDetailObservable = ApiGateway.call(ProductDetailRequest(productId, 9))

        // zip emits only after both calls succeed, combining them through ReminderZipFunction, and
        // delivers to the main thread so the view can be touched. If either call fails, the error
        // branch runs.
        val disposable = SingleObserveOn(Single.zip(userMeObservable, productDetailObservable, ReminderZipFunction(this)), AndroidSchedulers.mainThread())
            .subscribe({
                domain.initReminder(productId, domain.currentReminder)
                val viewState = domain.getReminderViewState()
                if (viewState != null) {
                    // Nothing is pushed to the view when the domain has no view state, though the
                    // lock is still released.
                    view?.dataLoaded(viewState)
                }

                isLocked = false
            }, {
                handleException(it)

                // The lock is cleared on both paths so a failure does not leave the presenter
                // locked.
                isLocked = false
            })
        // Registers the subscription with the presenter's disposables.
        addDisposable(disposable)
    }
}
