/*
 * Loads and shows one return order detail, found by a returnId taken from a "returnId" extra or
 * from a "returnDetail" deep link. onReceiveIntent settles the id and sets exitRequested. onStart
 * and onResume then call loadDetail, which clears the flag before fetching, so one request is made
 * for each time the flag is set. Each response is kept in orderDetail and passed to
 * view.loadDetail on the main thread, unless the activity is finishing. Results from request 10000
 * submit a new shipping address, and results from request 10002 trigger a fresh load.
 */
package co.valmetro.weply.screen.my.return_exchange.detail.return_

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ReturnExchangeOrderDetail
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import app.download.DeepLinkParser
import app.artist.DomainInterface
import app.download.DeepLinkParser.Companion.parseUri
import returndetail.ReturnDetailContract
import returndetail.ReturnDetailDomainInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver

class ReturnDetailPresenter(activity: BaseActivity2, domainInterface: DomainInterface) : BaseExceptionPresenter<ReturnDetailContract, ReturnDetailDomainInterface>(activity, domainInterface), ActivityPresenter {
    /**
     * Holds the parsed deep link only until the end of onReceiveIntent, which sets it back to
     * null.
     */
    private var deepLinkParser: DeepLinkParser? = null
    /**
     * Stays 0 until an intent supplies an id; zero or negative values finish the activity.
     */
    var returnId: Long = 0
    var orderDetail: ReturnExchangeOrderDetail? = null

    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * releaseLock() is called first, for every request and result code, even cancelled ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        releaseLock()
        when (requestCode) {
            10000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val userShippingAddress = data?.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")
                            ?.userShippingAddress
                    // Both a loaded detail and an address in the parcel are needed; if either is
                    // missing, the result is dropped without a request.
                    if (orderDetail != null && userShippingAddress != null) {
                        val single = SingleObserveOn(api.changeShippingAddress(returnId,
                                userShippingAddress.userShippingAddressId), AndroidSchedulers.mainThread())
                        val observer = ConsumerSingleObserver({ it: ReturnExchangeOrderDetail ->
                            orderDetail = it
                            if (!isFinishingOrDestroyed) {
                                view.loadDetail(it)
                            }
                        }, { handleException(it) })
                        single.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }
            10002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // loadDetail fetches only while this flag is set, so it is raised just before
                    // the call.
                    exitRequested = true
                    loadDetail(true)
                }
            }
        }
    }

    override fun onStart() {
        // Fetches once per request: the first of onStart or onResume to see the flag clears it
        // through loadDetail.
        if (exitRequested) {
            loadDetail(true)
        }
    }

    override fun onPause() {}

    override fun onResume() {
        if (exitRequested) {
            loadDetail(true)
        }
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.let {
            if (it.hasExtra("deepLink")) {
                it.getParcelableExtra<Uri>("deepLink")?.let { uri -> deepLinkParser = parseUri(uri) }
            }
            else {
                // getLongExtra defaults to 0, so an intent with no id finishes the activity and
                // returns before the deep-link step.
                returnId = it.getLongExtra("returnId", 0)
                if (returnId <= 0) { finishActivity(); return }
            }
        }
        
        deepLinkParser?.let {
            // Deep-link launches always get this result code, even when the id later turns out to
            // be invalid.
            setResultCode(-10002)
            // Only links whose view is returnDetail supply the id; for example returnId=7 yields
            // 7, while other views leave returnId at 0 and finish the activity.
            if (it.view == "returnDetail") { it.getQueryParam("returnId")?.let { value -> returnId = value.toLong() } }
            if (returnId <= 0) { finishActivity() }
            else { exitRequested = true }
        } ?: kotlin.run { exitRequested = true }
        deepLinkParser = null
    }

    @Synchronized
    fun loadDetail(refreshAll: Boolean) {
        // Synchronized, and the flag is cleared before subscribing, so overlapping calls make one
        // request at most.
        if (!isFinishingOrDestroyed && exitRequested) {
            exitRequested = false
            locked = true
            val single = SingleObserveOn(api.getExchangeOrderDetail(returnId), AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver({ it: ReturnExchangeOrderDetail ->
                        orderDetail = it
                        if (!isFinishingOrDestroyed) {
                            view.loadDetail(it)
                        }
                    }, { handleException(it) })
            single.subscribe(observer)
            addDisposable(observer)
        }
    }
}
