/*
 * Turns clicks on an OrderProductView into order detail actions: action 0 reports a track click,
 * and anything else opens the return or exchange detail screen through the presenter for a result.
 */
package app.orderdetail

import android.view.View
import app.order.detail.OrderItemClickListener
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailActivity
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailActivity

class ProductClickListener(val owner: OrderProductView, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val owner = owner
        when (action) {
            0 -> owner.listener?.let {
                val p = it as ItemPositionCallback
                // Nothing happens when the items view has no listener, and the cast throws if the
                // owner's listener is not an ItemPositionCallback.
                p.itemsView.listener?.onTrackClick(p.orderItem)
            }
            else -> owner.listener?.let {
                val p = it as ItemPositionCallback
                val l = p.itemsView.listener ?: return
                val presenter = (l as OrderItemClickListener).owner.getPresenter() as OrderDetailPresenter
                val oi = p.orderItem
                // While the presenter is locked, the click is dropped.
                if (!presenter.isLocked) {
                    // Dispatch by status ordinal: 22 opens the return detail, 14 the exchange detail
                    when (oi.status.ordinal) {
                        // Both screens open with the item's returnId and distinct request codes,
                        // so the two results can be told apart.
                        22 -> presenter.startActivityForResult(ReturnDetailActivity.createIntent(presenter.activity.getHostContext(), oi.returnId), 10005)
                        14 -> presenter.startActivityForResult(ExchangeDetailActivity.createIntent(presenter.activity.getHostContext(), oi.returnId), 10006)
                        else -> presenter.releaseLock()
                    }
                }
            }
        }


    }


}
