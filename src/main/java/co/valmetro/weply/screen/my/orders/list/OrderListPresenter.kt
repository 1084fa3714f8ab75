/*
 * Presenter for the order list. onReceiveIntent turns an optional "deepLink" extra into one of two
 * outcomes: it opens an order's detail for result (request 10000), or it sets exitRequested.
 * onStart and onResume call loadOrders, which works only while that flag is set; it clears the
 * flag, resets paging, labels the toolbar and queries orders with the current filters. A filter
 * result (request 10001) replaces both filters and reloads at once only if either changed.
 * exitRequested thus acts as a one-shot "load due" flag shared by all these paths.
 */
package co.valmetro.weply.screen.my.orders.list

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.OrderItem.ItemFilter
import co.valmetro.weply.entity.OrderItem.OrderStatusFilter
import co.valmetro.weply.entity.OrderSheet
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity

import app.artist.SafeRunner
import app.base.BaseActivity2
import app.databinding.ToolbarRecyclerBindingBase
import app.download.DeepLinkParser
import app.my.orders.OrderListLoadHandler
import app.my.orders.OrderListRefreshHandler
import app.my.orders.OrderListView
import app.my.orders.OrderTracker
import app.my.orders.OrderViewModel
import app.my.orders.OrderViewTracker
import app.order.detail.CallbackAdapter

import root.detect.DisposableList as EventLogger

import observers.CallbackObserver

import queries.OrderListQuery

import scheduling.SchedulerProvider


import tasks.ScheduledSource
import api.ApiGateway

class OrderListPresenter(
    activity: BaseActivity2,
    domainInterface: OrderViewModel
) : BaseExceptionPresenter<OrderListView, OrderViewModel>(activity, domainInterface), OrderTracker {

    /**
     * Parsed link, held only during onReceiveIntent and cleared at its end.
     */
    var deepLink: DeepLinkParser? = null
    val eventLogger = EventLogger()
    var itemFilter = ItemFilter.ALL
    var orderStatusFilter = OrderStatusFilter.ALL
    /**
     * With both filters ALL the label is the t_all string; otherwise it joins both names with "/",
     * even when only one of them is ALL, e.g. item name + "/" + the ALL status name.
     */
    val filterName: String
        get() = if (itemFilter == ItemFilter.ALL && orderStatusFilter == OrderStatusFilter.ALL)
            getStringRes(R.string.t_all)
        else
            getStringRes(itemFilter.nameResId) + "/" + getStringRes(orderStatusFilter.nameResId)

    companion object {
        // Wraps each order sheet as a list item and optionally appends a footer item.
        @JvmStatic
        fun toListItems(
            presenter: OrderListPresenter,
            list: List<OrderSheet>,
            hasMore: Boolean
        ): ArrayList<AnyItem> {
            // Each sheet becomes a type-2 item in input order. Example: 3 sheets with hasMore true
            // give 4 items, the last a type-3 footer with an empty Any payload; an empty list with
            // hasMore false gives an empty list.
            val items = ArrayList(list.map { AnyItem(2, it) })
            if (hasMore) {
                items.add(AnyItem(3, Any()))
            }
            return items
        }

        /** The name the list's handlers call toListItems by. */
        @JvmStatic
        fun wrapOrderSheets(presenter: OrderListPresenter, list: List<OrderSheet>, hasMore: Boolean) = toListItems(presenter, list, hasMore)
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null && intent.hasExtra("deepLink")) {
            // A missing or null Uri leaves deepLink unchanged.
            val uri = intent.getParcelableExtra<Uri>("deepLink")
            if (uri != null) {
                deepLink = DeepLinkParser.parseUri(uri)
            }
        }
        val link = deepLink
        if (link != null) {
            // Set for every parsed link, whatever its view, before the view is examined.
            setResultCode(-10002)
            when (link.view) {
                "orderList" -> {
                    exitRequested = true
                }

                "orderDetail" -> {
                    // An orderDetail link with no uri falls back to loading the list.
                    val orderId = link.uri
                    if (orderId == null) {
                        exitRequested = true
                    } else {
                        // No load is requested on this path; the list loads only after the detail
                        // screen returns -10002 or RESULT_OK, which sets exitRequested for the
                        // next onStart or onResume.
                        startActivityForResult(
                            OrderDetailActivity.factory.createIntent(activity.hostContext, orderId),
                            10000
                        )
                    }
                }

                else -> {
                    exitRequested = true
                }
            }
        } else {
            exitRequested = true
        }
        // Cleared so that a later intent without the extra does not reuse this link.
        deepLink = null
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Runs for every request code, before the code is dispatched.
        releaseLock()
        when (requestCode) {
            10000 -> {
                // Any other code, such as a cancel, leaves the result code and the flag untouched,
                // so no reload happens.
                if (resultCode == -10002 || resultCode == RESULT_OK) {
                    setResultCode(resultCode)
                    exitRequested = true
                }
            }

            10001 -> {
                if (resultCode == RESULT_OK) {
                    setResultCode(resultCode)
                    // A missing extra falls back to ALL for each filter separately.
                    val selectedItemFilter = (intent?.getSerializableExtra("itemFilter") as ItemFilter?)
                        ?: ItemFilter.ALL
                    val selectedOrderStatusFilter =
                        (intent?.getSerializableExtra("orderStatusFilter") as OrderStatusFilter?)
                            ?: OrderStatusFilter.ALL
                    // Example: the filters are ALL/ALL and the picker returns ALL/ALL, so nothing
                    // reloads; if either value differs, the list reloads.
                    val isFilterChanged =
                        selectedItemFilter != itemFilter || selectedOrderStatusFilter != orderStatusFilter
                    itemFilter = selectedItemFilter
                    orderStatusFilter = selectedOrderStatusFilter
                    if (isFilterChanged) {
                        exitRequested = true
                        // Loads at once instead of waiting for onStart, and clears the flag so the
                        // following onStart and onResume do not load again.
                        loadOrders(true)
                    }
                }
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onStart() {
        if (exitRequested) {
            loadOrders(true)
        }
        // Tracking runs on every start and resume, whether or not a load happened, and tryBlock
        // contains any failure.
        SafeRunner.tryBlock(OrderViewTracker.instance)
    }

    override fun onResume() {
        if (exitRequested) {
            loadOrders(true)
        }
        SafeRunner.tryBlock(OrderViewTracker.instance)
    }

    override fun onPause() {
    }

    /**
     * Paging state, reset to 0 at the start of each load.
     */
    var offset = 0L
    var hasMore = false

    // The names the list's scroll listener reads the paging and filters by.
    var lastId: Long
        get() = offset
        set(value) { offset = value }
    val primaryFilter: ItemFilter get() = itemFilter
    val secondaryFilter: OrderStatusFilter get() = orderStatusFilter

    @Synchronized
    fun loadOrders(refresh: Boolean) {
        // No request once the activity is finishing or destroyed.
        if (isFinishingOrDestroyed) return

        if (exitRequested) {
            exitRequested = false
            locked = true
            offset = 0L
            // The toolbar count text shows the active filter label while the new page loads.
            val view = activity.bindingView as OrderListView
            (view.binding as ToolbarRecyclerBindingBase).countTextView.text = filterName
        } else {
            return
        }

        // Queries with the two filters' query keys and delivers results on
        // SchedulerProvider.resultScheduler().
        val source = ScheduledSource(
            ApiGateway.call(OrderListQuery(null, itemFilter.queryKey, orderStatusFilter.queryKey, 2)),
            SchedulerProvider.resultScheduler(),
            0
        )
        // Wraps the refresh and load handlers in adapters tagged 10 and 11; CallbackObserver
        // decides which one receives each outcome.
        val observer = CallbackObserver(
            0,
            CallbackAdapter(
                10,
                OrderListRefreshHandler(this)
            ),
            CallbackAdapter(
                11,
                OrderListLoadHandler(this, 2)
            )
        )
        source.subscribe(observer)
        // Registered with the base presenter's disposables, so the subscription is tracked beyond
        // this call.
        addDisposable(observer)
    }
}
