/*
 * Handles the two clicks of a MembershipProductView: action 0 forwards the item to the track
 * handler, and any other action asks the order detail presenter to open the item.
 */
package app.orderdetail

import android.view.View
import app.order.detail.OrderItemClickListener
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter

class MembershipGiftClickListener(val owner: MembershipProductView, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val owner = owner
        when (action) {
            0 -> {
                owner.listener?.let {
                    // Here return leaves onClick itself, so a missing order item or item listener
                    // ends the click with no effect.
                    val oi = (it as ItemActionPair).orderItem ?: return
                    val listener = it.itemsView.listener ?: return
                    (listener as OrderItemClickListener).onTrackClick(oi)
                }
            }
            else -> {
                owner.listener?.let {
                    val listener = (it as ItemActionPair).itemsView.listener ?: return
                    // Reaches the presenter by casting the items view's listener, and a listener
                    // of another type throws.
                    val presenter = (listener as OrderItemClickListener).owner.getPresenter() as OrderDetailPresenter
                    val p = it.targetItem
                    presenter.openOrderItem(p, 0)
                }
            }

        }


    }


}
