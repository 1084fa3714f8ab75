/*
 * Loads and shows one exchange order detail, found by a returnId taken from a "returnId" extra or
 * from a deep link. onReceiveIntent settles the id and sets exitRequested. The next onStart or
 * onResume then calls loadDetail, which clears the flag, so one request is made for each time it
 * is set. Responses are observed on the main thread, stored in orderDetail and passed to the view
 * unless the activity is finishing. Activity results either send a new shipping address to the API
 * (request 10000) or force a reload (request 10002).
 */
package co.valmetro.weply.screen.my.return_exchange.detail.exchange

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
import exchangedetail.ExchangeDetailContract
import exchangedetail.ExchangeDetailDomainInterface
import app.artist.DomainInterface
import app.download.DeepLinkParser.Companion.parseUri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver

class ExchangeDetailPresenter(activity: BaseActivity2, domainInterface: DomainInterface) : BaseExceptionPresenter<ExchangeDetailContract, ExchangeDetailDomainInterface>(activity, domainInterface), ActivityPresenter {
    /**
     * Set only while onReceiveIntent runs; the method resets it to null at its end.
     */
    private var deepLinkParser: DeepLinkParser? = null
    /**
     * Stays 0 until an intent supplies an id; zero or negative ids end the activity.
     */
    var returnId: Long = 0
    var orderDetail: ReturnExchangeOrderDetail? = null

    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * releaseLock() runs before the request code is checked, so it is called for every result,
     * including cancelled ones and unknown codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        releaseLock()
        when (requestCode) {
            10000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val userShippingAddress = data?.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")
                            ?.userShippingAddress
                    // The address change is sent only after a detail has loaded and the returned
                    // parcel carried an address; the response replaces orderDetail and redraws the
                    // view.
                    if (orderDetail != null && userShippingAddress != null) {
                        val single = SingleObserveOn(api.changeShippingAddress(returnId,
                            userShippingAddress.userShippingAddressId), AndroidSchedulers.mainThread())
                        val observer = ConsumerSingleObserver({ it: ReturnExchangeOrderDetail ->
                            orderDetail = it
                            if (!isFinishingOrDestroyed) { view.loadExchangeOrderDetail(it) }
                        }, { handleException(it) })
                        single.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }
            10002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Setting the flag first is what lets loadDetail pass its guard and fetch
                    // again.
                    exitRequested = true
                    loadDetail(true)
                }
            }
        }
    }

    override fun onStart() {
        if (exitRequested) { loadDetail(true) }
    }

    override fun onPause() { }

    override fun onResume() {
        if (exitRequested) { loadDetail(true) }
    }

    override fun onNewIntent(intent: Intent?) { }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.let {
            if (it.hasExtra("deepLink")) {
                it.getParcelableExtra<Uri>("deepLink")?.let { uri -> deepLinkParser = parseUri(uri) }
            }
            else {
                returnId = it.getLongExtra("returnId", 0)
                // A missing extra reads as 0, so an intent with neither extra finishes the
                // activity here, before any load is requested.
                if (returnId <= 0) { finishActivity(); return }
            }
        }

        deepLinkParser?.let {
            // The result code is set before the id is checked, so it is in place even when the
            // activity then finishes.
            setResultCode(-10002)
            // The query value counts only when the link names the exchangeDetail view; for example
            // returnId=42 gives 42, and a non-numeric value makes toLong() throw
            // NumberFormatException.
            if (it.view == "exchangeDetail") { it.getQueryParam("returnId")?.let { value -> returnId = value.toLong() } }
            if (returnId <= 0) { finishActivity() }
            else { exitRequested = true }
        } ?: kotlin.run { exitRequested = true }
        deepLinkParser = null
    }

    @Synchronized
    fun loadDetail(refreshAll: Boolean) {
        // Because the flag is cleared here, onStart followed by onResume makes one request, not
        // two.
        if (!isFinishingOrDestroyed && exitRequested) {
            exitRequested = false
            locked = true
            val single = SingleObserveOn(api.getExchangeOrderDetail(returnId), AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver({ it: ReturnExchangeOrderDetail ->
                orderDetail = it
                if (!isFinishingOrDestroyed) { view.loadExchangeOrderDetail(it) }
            }, { handleException(it) })
            single.subscribe(observer)
            addDisposable(observer)
        }
    }
}
