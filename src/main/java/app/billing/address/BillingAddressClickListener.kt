/*
 * Routes taps on the billing address list screen to its presenter, either going back or starting
 * registration of a new address.
 */
package app.billing.address

import android.content.Context
import android.view.View
import co.valmetro.weply.screen.common.billing_address.list.BillingAddressListPresenter
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressActivity

/**
 * Type 0 handles the toolbar back button, any other type opens the register screen.
 */
class BillingAddressClickListener(view: BillingAddressListViewImpl, type: Int) : View.OnClickListener {
    val type: Int
    val billingAddressListViewImpl: BillingAddressListViewImpl

    init {
        this.type = type
        this.billingAddressListViewImpl = view
    }

    override fun onClick(v: View?) {
        if (this.type != 0) {
            val presenter = this.billingAddressListViewImpl.presenter as BillingAddressListPresenter
            // Taps are dropped while the presenter is locked; BillingAddressListResultHandler
            // releases the lock after a successful list load.
            if (presenter.isLocked()) {
                return
            }
            val context: Context = presenter.activity.hostContext
            val items = presenter.items
            // The two flags are always opposite: an empty list passes (true, false), and any saved
            // address passes (false, true).
            val intent = RegisterBillingAddressActivity.createIntent(context, items.isEmpty(), !items.isEmpty())
            presenter.startActivityForResult(intent, 10000)
            presenter.safeRunner.tryBlock(AddBillingAddressBlock)
            return
        }
        (this.billingAddressListViewImpl.presenter as BillingAddressListPresenter).onBackPressed()
    }
}
