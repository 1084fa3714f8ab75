/*
 * Routes clicks on the register screen by type: 0 goes back, 1 opens the country search, 2 toggles
 * the default-address flag, 3 asks to confirm deleting the address, and any other type fetches the
 * shop countries and then opens the terms page. Types 2 and 3 and the default branch do nothing
 * while the presenter is locked. In the delete dialog, yes goes to RegisterDialogListener type 0
 * and no to type 1.
 */
package shipping.register

import android.view.View
import app.billing.register.PresenterDialogListener
import app.common.AppHelpers
import app.databinding.RegisterAddressBinding3
import app.dialog.StringFormatter
import app.raffle.ActionCallback
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import io.reactivex.internal.observers.ConsumerSingleObserver

class ShippingClickListener(presenterHolder: RegisterShippingView, type: Int) : View.OnClickListener {
    private val presenterHolder: RegisterShippingView
    private val type: Int

    init {
        this.presenterHolder = presenterHolder
        this.type = type
    }

    override fun onClick(view: View) {
        // The presenter is read on each click instead of being cached, so the current one is
        // always used.
        val presenter = presenterHolder.getPresenter() as RegisterShippingPresenter
        when (type) {
            0 -> presenter.onBackPressed()
            1 -> presenter.openCountrySearch()
            2 -> {
                // The new value is the opposite of the clicked view's state: a view that is not
                // selected makes the address the default.
                val isDefaultAddress = !view.isSelected
                if (!presenter.isLocked()) {
                    val shippingAddress = presenter.shippingAddress
                    shippingAddress.isDefaultAddress = isDefaultAddress
                    val registerView = presenter.activity.getBindingView() as RegisterShippingView
                    (registerView.getBinding() as RegisterAddressBinding3).defaultAddressView.isSelected = shippingAddress.isDefaultAddress
                    presenter.releaseLock()
                }
            }
            3 -> if (!presenter.isLocked()) {
                    AppHelpers.showConfirmationDialog(
                            presenter.activity.getBindingView(),
                            null,
                            presenter.getStringRes(R.string.t_delete_this_shipping_address),
                            presenter.getStringRes(R.string.t_yes),
                            RegisterDialogListener(presenter, 0),
                            presenter.getStringRes(R.string.t_no),
                            RegisterDialogListener(presenter, 1),
                            PresenterDialogListener(presenter, 2),
                            null,
                            false
                    )
                }
           else -> {
                if (!presenter.isLocked()) {
                    val countryRepository = (presenter.domainInterface as ShippingAddressInteractor).countryRepository
                    val shopCountries = countryRepository.fetchShopCountries()
                    // Results are observed on the Android main thread because the callbacks start
                    // an activity.
                    val scheduled = StringFormatter.applyScheduler(shopCountries, shopCountries, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)
                    // The success consumer wraps RegisterShippingCallback type 2, which expects
                    // the terms page's String base. The error consumer wraps type 3, which hands a
                    // Throwable to BaseExceptionPresenter.
                    val observer = ConsumerSingleObserver(
                            ActionCallback(27, RegisterShippingCallback(presenter, 2)),
                            ActionCallback(28, RegisterShippingCallback(presenter, 3))
                    )
                    scheduled.subscribe(observer)
                    // Added to the presenter's disposables, as the delete request is.
                    presenter.addDisposable(observer)
                }
            }
        }
    }
}
