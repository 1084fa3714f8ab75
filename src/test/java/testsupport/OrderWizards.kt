/*
 * Walks from the My tab's menu to delivered order 200002's detail and returns the intent its
 * Return or Exchange button starts. Each screen is built by Robolectric from the intent the
 * previous one recorded, so the steps must run in this order. Each awaitMain waits for the data
 * that the next tap needs.
 */
package testsupport

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailBinding
import app.order.detail.OrderDetailView2
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Delivered order 200002's detail as the My tab's order list opens it; its [button] (Return or
 * Exchange), tapped once the detail's load has let go of the screen, starts [wizard]: that intent.
 */
fun wizardIntentOfDeliveredOrder(button: (OrderDetailBinding) -> View, wizard: Class<*>): Intent {
    val tab = MyTab()
    tab.binding.listView.let { menu ->
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Orders" in texts(it) }
    }.findViewById<View>(R.id.orderListTextView).tap()
    val list = Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(tab.host).nextStartedActivity).setup().get()
    val orders = list.findViewById<RecyclerView>(R.id.orderSheetRecyclerView)
    awaitMain { (orders.adapter?.itemCount ?: 0) >= 2 }
    // A tall layout makes the list create a view for every loaded row, so the search below can
    // find the 200002 row among the children.
    layOut(orders, height = 12000)
    (0 until orders.childCount).map { orders.getChildAt(it) }.first { row -> texts(row).any { it.endsWith("200002") } }.tap()
    val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
    val detailBinding = (detail.getBindingView() as OrderDetailView2).binding as OrderDetailBinding
    awaitMain { detailBinding.exchangeAndReturnLayout.visibility == View.VISIBLE }
    var started: Intent? = null
    // The tap repeats until it takes. Each pass drains every recorded intent and keeps the first
    // whose component is wizard, dropping the others.
    awaitMain {
        button(detailBinding).tap()
        started = generateSequence { shadowOf(detail).nextStartedActivityForResult }.map { it.intent }
            .firstOrNull { it.component?.className == wizard.name }
        started != null
    }
    return started!!
}
