/*
 * Handles clicks on the cancel-membership screen. Type 0 forwards a back press to the presenter.
 * Any other type runs a DispatchFunction for the view, but only when more than 500 ms have passed
 * since the last accepted click. The timestamp is kept in the global GlobalThrottleFirstEvent, so
 * the window is shared with any other code that reads and writes it.
 */
package app.cancel.membership

import android.view.View
import co.evlera.account.extension.GlobalThrottleFirstEvent
import unnamed.DispatchFunction
import co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipPresenter

class CancelMembershipViewClickListener(private val view: CancelMembershipView, type: Int) :
    View.OnClickListener {

    private val type = type

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // back
                (this.view.presenter as CancelMembershipPresenter).onBackPressed()
            }
            else -> {
                val block = DispatchFunction(this.view, 14)
                // ignore clicks within 500 ms of the last accepted one
                val currentTimeMillis = System.currentTimeMillis()
                // Example: if the last accepted click was at 1000 ms, a click at 1400 ms gives 400
                // and is dropped without moving the mark. A click at 1501 ms gives 501, so it runs
                // and becomes the new mark. Exactly 500 ms is dropped because the comparison is
                // strict.
                if (currentTimeMillis - GlobalThrottleFirstEvent.lastTimeMillis > 500L) {
                    GlobalThrottleFirstEvent.lastTimeMillis = currentTimeMillis
                    block.invoke()
                }
            }
        }
    }
}
