/*
 * Drives the cancel-payment screen for one order. It reads the order number from the launching
 * intent and closes the screen when that number is missing or not positive; otherwise it sets
 * loadRequested. On start and on resume that flag makes agreePaymentIf clear the flag, lock the
 * screen and send one request for the order. The result and error arrive on the main thread at two
 * PaymentCancelHandler callbacks. Because the flag is cleared before the request, a start followed
 * by a resume sends only one call.
 */
package co.valmetro.weply.screen.my.orders.cancel.payment

import android.content.Context
import android.content.Intent
import app.artist.SafeRunner
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.order.click.CacheHolder
import app.order.click.CancelPaymentView
import click.PaymentCancelHandler
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.CancelInformation
import app.data.mapping.RaffleEntryRequest
import app.rewards.RxLambdaAdapter
import tracking.AddressTracker
import io.reactivex.Single
import app.cancel.membership.CancelOrderTracking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class CancelPaymentPresenter(
  activity: BaseActivity2,
  domainInterface: CacheHolder
) : BaseExceptionPresenter<CancelPaymentView, CacheHolder>(activity, domainInterface), ActivityPresenter {
  @JvmField
  var orderSheetNumber: Long = 0
  @JvmField
  var cancelInformation: CancelInformation? = null
  @JvmField
  var cancelReason: String? = null

  @JvmField
  val executor = AddressTracker()

  override fun onReceiveIntent(context: Context, intent: Intent?) {
    if (intent != null) {
      // A missing extra reads as 0, which the check below treats as invalid and answers by closing
      // the screen.
      orderSheetNumber = intent.getLongExtra("orderSheetNumber", 0)
    }

    if (orderSheetNumber > 0) {
      loadRequested = true
    } else {
      finishActivity()
    }
  }

  override fun handleBackPressed(): Boolean {
    return false
  }

  override fun onNewIntent(intent: Intent?) {

  }

  override fun onResume() {
    if (loadRequested) {
      agreePaymentIf(true)
    }

    SafeRunner.tryBlock(CancelOrderTracking(orderSheetNumber, 3))
  }

  override fun onPause() {

  }

  override fun onStart() {
    if (loadRequested) {
      agreePaymentIf(true)
    }

    SafeRunner.tryBlock(CancelOrderTracking(orderSheetNumber, 3))
  }

  @Synchronized
  fun agreePaymentIf(refresh: Boolean) {
    // Synchronized and guarded by the flag, so a second lifecycle call cannot start another
    // request for the same load.
    if (isFinishingOrDestroyed || !loadRequested) {
      return
    }

    loadRequested = false

    setLocked(true)
    val request: Single<*> = ApiGateway.call(RaffleEntryRequest(orderSheetNumber, 6))
    val observed: Single<*> = SingleObserveOn(request, AndroidSchedulers.mainThread())
    // ConsumerSingleObserver takes the success handler first and the error handler second.
    val observer = ConsumerSingleObserver(
      RxLambdaAdapter(20, PaymentCancelHandler(this, 0)),
      RxLambdaAdapter(21, PaymentCancelHandler(this, 3))
    )
    observed.subscribe(observer)
    // Handed to addDisposable so the subscription is kept with the presenter's other subscriptions
    // instead of being dropped.
    addDisposable(observer)
  }
}
