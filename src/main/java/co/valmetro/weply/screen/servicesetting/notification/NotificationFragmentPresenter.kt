/*
 * Keeps the selection-observer wiring of a settings presenter but loads no data. loadNotifications
 * only passes the initialized guard, sets the lock and releases it at once. The view model comes
 * from a Lazy built on DispatchFunction. That Lazy is read in onInit and onDestroy.
 */
package co.valmetro.weply.screen.servicesetting.notification

import android.content.Context
import android.os.Bundle
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import app.exchangeorder.OrderViewModel
import notificationsetting.NotificationSettingPageView
import app.cart.actions.PresenterObserver
import app.base.BaseFragment2
import app.base.BasePresenter2
import unnamed.DispatchFunction
import app.servicesetting.CurrencyViewModel

class NotificationFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: OrderViewModel) : BaseExceptionFragmentPresenter<NotificationSettingPageView, OrderViewModel>(fragment, domainInterface), BasePresenter2 {

    /**
     * The cast to Lazy<CurrencyViewModel> is unchecked, so the element type is checked only when
     * value is read and its selection used.
     */
    @Suppress("UNCHECKED_CAST") private val viewModelLazy = lazy(DispatchFunction(this, 25)) as Lazy<CurrencyViewModel>
    private lateinit var selectedState: PresenterObserver

    @Synchronized fun loadNotifications(fromCache: Boolean) {
        if (isInactive || !initialized) return
        initialized = false
        setLocked(true)
        // Released straight after locking because no asynchronous work is started.
        releaseLock()
    }

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 12)
        // Assigns selectedState before observing, and onDestroy needs this assignment, since the
        // lateinit property throws if read unset.
        viewModelLazy.value.selection.observe(lifecycleOwner, selectedState)
        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModelLazy.value.selection.removeObserver(selectedState)
    }

    override fun onStart() {
        // onInit leaves initialized false, so this runs only after initialized has been set true.
        if (initialized) {
            loadNotifications(true)
        }
    }
}
