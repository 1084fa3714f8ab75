/*
 * Drives the return/exchange order list: it fetches order sheets through ApiGateway, wraps them as
 * typed list rows for the fragment, and routes deep links to the return or exchange detail
 * screens. The base presenter's isRequire flag gates every load: loadOrders clears it before the
 * request, and in this file only the success callback sets it again. onReceiveIntent either opens
 * a detail screen or arms isRequire for a list load, and onActivityResult re-arms it when a detail
 * screen reports back.
 */
package co.valmetro.weply.screen.my.return_exchange.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.artist.SafeRunner
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.ReturnExchangeOrderSheet
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailActivity
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailActivity
import app.download.DeepLinkParser
import app.data.mapping.RewardsQuery
import observers.CallbackObserver
import app.refund.RefundExchangeAction
import app.refund.RefundRouter
import app.refund.RefundViewModel
import app.refund.ReturnExchangeOrderListFragment
import app.returndetail.internal.SwitchedFunctionAdapter
import schedulers.Schedulers
import app.download.DeepLinkParser as SelectArtistHelper
import tasks.SingleSubscribeOn
import api.ApiGateway

class ReturnExchangeOrderListPresenter(activity: BaseActivity2,
                                       domainInterfaceRefund: RefundViewModel) :
    BaseExceptionPresenter<ReturnExchangeOrderListFragment, RefundViewModel>(activity, domainInterfaceRefund),
    RefundRouter {

    var isLoading = false
    /**
     * Holds a count of received sheets, not an id: reset to 0 at each load and raised by the size
     * of the returned list.
     */
    var lastOrderId: Long = 0
    /**
     * Holds the parsed link only while onReceiveIntent runs; it is cleared at the end of that
     * method.
     */
    private var deepLink: DeepLinkParser? = null

    @Synchronized
    fun loadOrders(isFirstLoading: Boolean) {
        // Clearing isRequire right after the check keeps onStart and onResume, which both call
        // this, from starting two requests: the second call returns early.
        if (isFinishingOrDestroyed() || !isRequire) return
        isRequire = false

        setLocked(true)

        lastOrderId = 0

        val request = ApiGateway.call(RewardsQuery(null, 2))
        val scheduler = Schedulers.mainThread()
        val scheduledRequest = SingleSubscribeOn(request, scheduler, 0)
        val observer = CallbackObserver(
            0,
            SwitchedFunctionAdapter(3) { sheets: co.valmetro.weply.entity.ReturnExchangeOrderSheets -> val itemPagedList = sheets.returnExchangeOrderList
                // Because lastOrderId was just reset, it now equals the page size; for example, 12
                // sheets give 12.
                lastOrderId = lastOrderId + itemPagedList.size

                isRequire = true
                isLoading = false

                setLocked(false)

                // A footer row is added only when fewer than 20 sheets arrived: 12 sheets add one,
                // while 20 or more add none.
                view.updateOrderList(
                    buildItemList(
                        itemPagedList,
                        lastOrderId < 20
                    ),
                    true
                )
            },
            SwitchedFunctionAdapter(4) { t: Throwable -> handleError(t, true) })
        scheduledRequest.subscribe(observer)
        // Tracked with the presenter's other subscriptions through addDisposable.
        addDisposable(observer)
    }

    override fun onResume() {
        // A load runs only if isRequire was set, by onReceiveIntent, onActivityResult or a
        // previous successful load.
        if (isRequire) {
            loadOrders(true)
        }

        SafeRunner.tryBlock(RefundExchangeAction.REFUND_EXCHANGE_EVENT)
    }

    override fun onStart() {
        if (isRequire) {
            loadOrders(true)
        }

        SafeRunner.tryBlock(RefundExchangeAction.REFUND_EXCHANGE_EVENT)
    }

    override fun handleBackPressed() = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.let {
            // Only a Uri stored under "deepLink", as createIntent stores it, is parsed; a missing
            // or null extra leaves deepLink as it was.
            if(it.hasExtra("deepLink")) {
                val deepLinkUri = intent.getParcelableExtra<Uri>("deepLink")
                deepLinkUri?.let { uri ->
                    this.deepLink = SelectArtistHelper.parseUri(uri)
                }
            }
        }

        deepLink?.let {
            // Set for any parsed deep link, before routing.
            setResultCode(-10002)

            // returnDetail and exchangeDetail open their detail screen with the link's uri and
            // skip the list load; a missing uri, orderList or any other view sets isRequire so the
            // list loads instead.
            when(it.view) {
                "returnDetail" -> {
                    it.uri?.let { uri ->
                        startActivityForResult(
                            ReturnDetailActivity.createIntent(
                                activity.hostContext,
                                uri
                            ),
                            10000
                        )
                    } ?: run {
                        isRequire = true
                    }
                }
                "exchangeDetail" -> {
                    it.uri?.let { uri ->
                        startActivityForResult(
                            ExchangeDetailActivity.createIntent(
                                activity.hostContext,
                                uri
                            ),
                            10001
                        )
                    } ?: run {
                        isRequire = true
                    }
                }
                "orderList" -> {
                    isRequire = true
                }
                else -> {
                    isRequire = true
                }
            }
        } ?: run {
            isRequire = true
        }

        // Clearing it keeps a later intent without the extra from routing to the same detail
        // screen again.
        deepLink = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        releaseLock()

        // Only results from the two detail screens count: -1 (Activity.RESULT_OK) or -10002 passes
        // -10002 upward and re-arms isRequire, so the list reloads on the next onStart or
        // onResume.
        if (requestCode == 10000 || requestCode == 10001) {
            if (resultCode == -10002 || resultCode == -1) {
                setResultCode(-10002)
                isRequire = true
            }
        }
    }

    override fun onPause() {
    }
    override fun onNewIntent(intent: Intent?) {
    }

    /**
     * Keeps input order and wraps each sheet as an AnyItem of type 2, then appends one type-3 row
     * with a placeholder Any() when isEndItems is true; for example, 3 sheets with true give 4
     * rows.
     */
    fun buildItemList(
        itemList: List<ReturnExchangeOrderSheet>,
        isEndItems: Boolean
    ): ArrayList<AnyItem> {

        val anyList = ArrayList<AnyItem>()

        itemList.forEach { item ->
            val anyItem = AnyItem(2, item)
            anyList.add(anyItem)
        }
        if (isEndItems) {
            anyList.add(AnyItem(3, Any()))
        }
        return anyList
    }
}
