/*
 * Handles clicks on the order list screen, with the constructor's action code choosing the
 * behaviour. Code 0 goes back, 1 opens the artist's shop through a deep link, and 2 opens the
 * filter screen with the current filters. Any other code resets both filters to ALL and reloads.
 * Each branch casts host.presenter, so it must be an OrderListPresenter.
 */
package app.my.orders

import android.content.Intent
import android.net.Uri
import android.view.View
import app.config.AppConfig
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.my.orders.filter.OrderFilterActivity
import co.valmetro.weply.screen.my.orders.list.OrderListPresenter

class OrderListClickListener(
    private val host: OrderListView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val presenter = host.presenter as OrderListPresenter
                presenter.onBackPressed()
                return
            }
            1 -> {
                val presenter = host.presenter as OrderListPresenter
                // While the presenter is locked, the click is dropped and no shop link opens.
                if (!presenter.isLocked) {
                    val companion = MainActivity.Companion
                    val context = presenter.activity.getHostContext()
                    val id = AppConfig.artist.id
                    val shopType = presenter.getShopType()
                    // The artist id and shop type name fill the two %s slots; a null shop type is
                    // formatted as the text "null".
                    val uri = Uri.parse(java.lang.String.format("appscheme://app.example?view=shop&artistId=%s&shop=%s", *arrayOf(id, shopType?.name)))
                    val intent = companion.createIntent(context, uri)
                    // The fixed flags are ORed onto whatever flags the created intent already
                    // carries.
                    intent.flags = intent.flags or 0x24020000
                    presenter.startActivity(intent)
                }
                return
            }
            2 -> {
                val presenter = host.presenter as OrderListPresenter
                if (!presenter.isLocked) {
                    val initialValue = OrderFilterActivity.initialValue
                    val context = presenter.activity.getHostContext()
                    val itemFilter = presenter.itemFilter
                    val orderStatusFilter = presenter.orderStatusFilter
                    val intent = Intent(context, OrderFilterActivity::class.java)
                    intent.putExtra("itemFilter", itemFilter)
                    intent.putExtra("orderStatusFilter", orderStatusFilter)
                    // The current filters travel as extras, and 10001 is the request code that
                    // comes back with the result.
                    presenter.startActivityForResult(intent, 10001)
                }
                return
            }
            else -> {
                val presenter = host.presenter as OrderListPresenter
                presenter.itemFilter = OrderItem.ItemFilter.ALL
                presenter.orderStatusFilter = OrderItem.OrderStatusFilter.ALL
                // The exit flag is set before the reload, which then runs with both filters at
                // ALL.
                presenter.exitRequested = true
                presenter.loadOrders(true)
            }
        }
    }
}
