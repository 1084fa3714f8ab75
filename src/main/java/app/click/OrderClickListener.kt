/*
 * Dispatches a click by kind: kind 0 treats host as a TextAnnouncementCardView and item as its
 * card and passes both with the clicked view to that class's c; any other kind treats host as an
 * OrderSheetViewHolder and item as an OrderAdapter. For orders, the click opens the order detail
 * screen through the list presenter and then runs an OrderClickTracker for that sheet. Casts throw
 * ClassCastException if host or item do not match kind.
 */
package app.click

import android.view.View
import artist.TryBlocks
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.weply.screen.my.orders.list.OrderListPresenter
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.widget.TextAnnouncementCardView
import app.order.list.OrderAdapter
import app.order.list.OrderSheetViewHolder
import app.my.orders.OrderClickTracker

// lambda class
class OrderClickListener(val kind: Int, val host: Any?, val item: Any?) : View.OnClickListener {
  override fun onClick(view: View?) {
      when (kind) {
          0 -> {
              val card = item as TextAnnouncementCard
              TextAnnouncementCardView.c(host as TextAnnouncementCardView, card, view)
          }
          else -> {
              val viewHolder = host as OrderSheetViewHolder
              val adapter = item as OrderAdapter

              // Nothing happens when the holder has no order sheet or the adapter has no click
              // listener.
              viewHolder.orderSheet?.let { orderSheet ->
                  adapter.clickListener?.let { listener ->
                      val presenter = listener.owner.getPresenter() as OrderListPresenter
                      // A locked presenter swallows the click, so neither the detail screen opens
                      // nor the tracker runs.
                      if (!presenter.isClickLocked()) {
                          presenter.startActivityForResult(
                              OrderDetailActivity.createIntent(presenter.host.getHostContext(), orderSheet.orderSheetNumber),
                              10000
                          )
                          TryBlocks.tryBlock(OrderClickTracker(orderSheet))
                      }
                  }
              }
          }
      }
  }
}
