/*
 * Drives the order-complete screen. onReceiveIntent accepts only a positive orderSheetNumber and
 * sets exitRequested; otherwise it finishes. onStart and onResume then run loadOrderDetail once:
 * it requests the order, passes the result through a Single step and then a Maybe step of
 * ThankYouLambda, and delivers success, failure or empty completion on the main thread. Back opens
 * MainActivity with a deep link to this order's detail. A RESULT_OK for request 10000 saves the
 * voucher view on the IO scheduler.
 */
package co.valmetro.weply.screen.shop.thankyou

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.databinding.OrderCompleteBindingBase
import app.shop.list.CallbackWrapper
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.OrderDetail
import co.valmetro.weply.screen.main.MainActivity
import root.detect.DisposableList
import repository.OrderRequest
import rx.SingleSchedulers
import thankyou.ThankYouActivity2
import thankyou.ThankYouContract
import thankyou.ThankYouDomain
import thankyou.ThankYouLambda
import app.artist.shop.ShopListItemsCallable as VoucherSaveTask
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.MaybeSource
import java.util.concurrent.Callable
import io.reactivex.SingleSource
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class ThankYouPresenter(activity: BaseActivity2, domain: ThankYouDomain) : BaseExceptionPresenter<ThankYouContract, ThankYouDomain>(activity, domain),
    ActivityPresenter {

    val _disposables = DisposableList()
    var orderDetail: OrderDetail? = null
    /**
     * Stays 0 until onReceiveIntent reads a positive value, and only a positive value keeps the
     * screen open.
     */
    var _orderSheetNumber = 0L
    override fun handleBackPressed(): Boolean {
        // For order 42 the query ends in orderSheetNumber=42.
        val uri = String.format("exampleshop://shop.example?view=orderDetail&orderSheetNumber=%s", _orderSheetNumber.toString())

        val intent = MainActivity.createIntent(this@ThankYouPresenter.activity.hostContext, Uri.parse(uri))
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and clears the activities
        // above it, instead of stacking a new one.
        intent.flags = intent.flags or (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        // Returning false lets the activity's own back run too, so this screen closes behind the
        // MainActivity started above.
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            // A missing extra reads as 0, so it finishes the screen just as a zero or negative
            // number does.
            _orderSheetNumber = intent.getLongExtra("orderSheetNumber", 0)
            if (_orderSheetNumber > 0) {
                exitRequested = true
                return
            }
        }
        finishActivity()
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onPause() {}

    override fun onStart() {
        if (exitRequested) {
            loadOrderDetail(true)
        }
    }

    override fun onResume() {
        if (exitRequested) {
            loadOrderDetail(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, before the request code is checked.
        releaseLock()
        // Only request 10000 with RESULT_OK starts the save; any other result just releases the
        // lock.
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                setLocked(true)

                val view = activity.bindingView as ThankYouActivity2
                val voucherView = (view.binding as OrderCompleteBindingBase).orderVoucherView
                // SingleDefer builds the save Single from VoucherSaveTask only at subscription,
                // and subscribeOn runs that work on the IO scheduler.
                val saveSingle = SingleDefer(VoucherSaveTask(voucherView, 0, _orderSheetNumber) as Callable<SingleSource<Any?>>).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                val single = SingleSchedulers.observeOn(saveSingle, saveSingle, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)
                val observer = ConsumerSingleObserver(
                        CallbackWrapper(16, ThankYouLambda(this, 0)),
                        CallbackWrapper(17, ThankYouLambda(this, 1)))
                single.subscribe(observer)
                addDisposable(observer)
            }
        }
    }

    /**
     * Synchronized for the same reason as in the selection presenter: the check and the clear of
     * exitRequested must not interleave.
     */
    @Synchronized
    fun loadOrderDetail(reload: Boolean) {
        if (isFinishingOrDestroyed()) return

        if (!exitRequested) return
        // Cleared first, so the onResume that follows onStart returns here without a second
        // request.
        exitRequested = false

        setLocked(true)

        val request = ApiGateway.call(OrderRequest(_orderSheetNumber, 2))
        val observed = SingleObserveOn(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // ThankYouLambda 2 maps the order response to a new SingleSource. ThankYouLambda 3 then
        // maps that result to a MaybeSource, which may complete empty.
        val checked = SingleFlatMap(observed, CallbackWrapper(12, ThankYouLambda(this, 2)) as Function<Any?, SingleSource<Any?>>)
        val filtered = SingleFlatMapMaybe(checked, CallbackWrapper(13, ThankYouLambda(this, 3)) as Function<Any?, MaybeSource<Any?>>)
        // Brings the Maybe stage's outcome back to the main thread, since ThankYouLambda 3's
        // source may emit elsewhere.
        val maybe = MaybeObserveOn(filtered, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The arguments are onSuccess, onError and onComplete, in that order. An empty Maybe skips
        // ThankYouLambda 4 and runs ScreenAction(this, 17) instead.
        val observer = MaybeCallbackObserver(
                CallbackWrapper(14, ThankYouLambda(this, 4)),
                CallbackWrapper(15, ThankYouLambda(this, 5)),
                app.callbacks.ScreenAction(this, 17))
        maybe.subscribe(observer)
        addDisposable(observer)
    }
}
