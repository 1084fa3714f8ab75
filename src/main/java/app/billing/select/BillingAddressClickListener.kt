/*
 * Routes the billing address list screen's button taps to its presenter, choosing the branch by
 * the kind fixed at construction. Add and confirm both do nothing while the presenter is locked.
 * Add opens the register screen for a result. Confirm hands the selected address back to the
 * caller and closes the screen.
 */
package app.billing.select

import android.content.Intent
import android.view.View
import app.common.Tracker
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressActivity
import co.valmetro.weply.screen.common.billing_address.select.SelectBillingAddressListPresenter

/**
 * Click listener of the billing address list screen; [kind] 0 is the back button, 1 the add button, any other value the confirm button.
 */
class BillingAddressClickListener(
    private val screen: SelectBillingAddressListScreen,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (screen.presenter as SelectBillingAddressListPresenter).onBackClick()
            }

            1 -> {
                val p = screen.presenter as SelectBillingAddressListPresenter
                // A tap is ignored while the presenter is locked, for example before the list load
                // handler has called releaseLock.
                if (!p.isLocked()) {
                    val requestIntent = RegisterBillingAddressActivity
                        .createIntent(p.activity.hostContext, p.addresses.isEmpty(), p.addresses.isNotEmpty())
                    p.startActivityForResult(requestIntent, 10000)
                    Tracker.tryBlock(BillingAddressEvent.CLICK_ADD)
                }
            }

            else -> {
                val p = screen.presenter as SelectBillingAddressListPresenter
                // With nothing selected, the tap returns before the lock check and nothing is sent
                // back.
                val address = p.selectedAddress ?: return
                if (!p.isLocked()) {
                    val returnIntent = Intent().putExtra("billingAddress", UserBillingAddressParcel(address))
                    p.setResultIntent(returnIntent)
                    p.finishActivity()
                    Tracker.tryBlock(BillingAddressEvent.CLICK_CONFIRM)
                }
            }
        }
    }
}
