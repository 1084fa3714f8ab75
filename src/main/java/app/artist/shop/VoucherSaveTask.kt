package app.artist.shop

import co.valmetro.weply.screen.common.view.OrderVoucherView
import java.util.concurrent.Callable

/**
 * Kind 0: the Single that saves [view]'s pickup voucher of order [orderSheetNumber] to the
 * gallery (OrderVoucherView.saveVoucherImage), deferred until subscription.
 */
class VoucherSaveTask(val view: OrderVoucherView, val kind: Int, val orderSheetNumber: Long) : Callable<Any?> {
    override fun call(): Any? = OrderVoucherView.saveVoucherImage(view, orderSheetNumber)
}
