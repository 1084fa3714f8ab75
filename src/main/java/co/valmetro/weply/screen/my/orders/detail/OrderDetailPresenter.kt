/*
 * Drives the order detail screen. It resolves an order number from the intent, either directly or
 * from a deep link whose view is orderDetail, and sets loadRequested when that number is positive.
 * On start and on resume the flag makes requestOrderDetail fetch the order and pass the result
 * through two chained callback steps before three terminal handlers on the main thread. Results
 * from child screens record RESULT_OK and re-flag the load, while a voucher result or an edited
 * shipping address starts its own request. A tap on an item opens the shop detail directly, or
 * goes through a shop-change dialog when the shop type differs.
 */
package co.valmetro.weply.screen.my.orders.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.artist.ArtistShopChangeDialog
import app.artist.ErrorHandlers
import app.artist.SafeRunner
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.OrderDetail
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressIdDto
import co.valmetro.weply.screen.common.view.OrderVoucherView
import co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipActivity
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentActivity
import app.config.ResultCallback
import app.databinding.OrderDetailBinding
import app.order.detail.CallbackAdapter
import app.order.detail.OrderDetailCallback
import app.order.detail.OrderDetailCallback2
import detail.OrderDetailPresenterContract
import app.order.detail.OrderDetailView
import app.order.detail.OrderDetailView2
import app.order.detail.OrderDetailViewContract
import detail.OrderItemTracking
import app.dispatch3.ArtistShopBlock
import app.download.DeepLinkParser
import app.billing.shipping.ActivityIntents
import app.data.mapping.ResponseMapper
import io.reactivex.Single
import io.reactivex.Maybe
import app.data.mapping.RaffleEntryRequest
import app.data.mapping.ShippingAddressCall
import outline.SingleHelpers
import app.rewards.RxLambdaAdapter
import tracking.AddressTracker
import app.cancel.membership.CancelOrderTracking
import unnamed.DispatchFunction as PresenterBlock
import app.artist.shop.ShopListItemsCallable as VoucherRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import java.util.concurrent.Callable
import io.reactivex.MaybeSource
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class OrderDetailPresenter(
    activity: BaseActivity2,
    domainInterface: OrderDetailView
) : BaseExceptionPresenter<OrderDetailViewContract, OrderDetailView>(
    activity,
    domainInterface
), OrderDetailPresenterContract {

    /**
     * Set from the deepLink extra and cleared at the end of onReceiveIntent, so it lasts for a
     * single intent.
     */
    @JvmField
    var deepLink: DeepLinkParser? = null

    @JvmField
    var orderSheetNumber: Long = 0
    /**
     * Both the shipping-address update and openOrderItem do nothing while this is null.
     */
    @JvmField
    var orderDetail: OrderDetail? = null

    @JvmField
    val executor = AddressTracker()

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            // A deepLink extra takes precedence; the orderSheetNumber extra is read only when the
            // deepLink extra is absent.
            if (intent.hasExtra("deepLink")) {
                intent.getParcelableExtra<Uri>("deepLink")
                    ?.let { deepLink = DeepLinkParser.parseUri(it) }
            } else {
                orderSheetNumber = intent.getLongExtra("orderSheetNumber", 0)
                // A missing extra reads as 0, so a direct launch without a valid number closes the
                // screen at once.
                if (orderSheetNumber <= 0) {
                    finishActivity()
                    return
                }
            }
        }

        val link = deepLink
        if (link != null) {
            // Every deep-link launch first reports -10002; a later successful child result
            // replaces it with RESULT_OK.
            setResultCode(-10002)

            if (link.view == "orderDetail") {
                // A non-numeric query value makes toLong throw. The value is logged with the link
                // and the number keeps its earlier value, so a 0 closes the screen below.
                try {
                    link.getQueryParam("orderSheetNumber")?.let { orderSheetNumber = it.toLong() }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("deepLink : ${link.uri}")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            if (orderSheetNumber <= 0) {
                finishActivity()
            } else {
                loadRequested = true
            }
        } else {
            loadRequested = true
        }
        // Cleared so that a later onReceiveIntent with a null intent cannot reuse this link.
        deepLink = null
    }

    override fun handleBackPressed(): Boolean = false

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onResume() {
        // onStart and onResume both call this, and requestOrderDetail clears loadRequested first,
        // so a start followed by a resume sends only one request.
        if (loadRequested) {
            requestOrderDetail(true)
        }

        SafeRunner.tryBlock(CancelOrderTracking(orderSheetNumber, 6))
    }

    override fun onPause() {

    }

    override fun onStart() {
        if (loadRequested) {
            requestOrderDetail(true)
        }

        SafeRunner.tryBlock(CancelOrderTracking(orderSheetNumber, 6))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Released first, for every request code, including codes with no matching branch.
        releaseLock()
        when (requestCode) {
            // Cancel result
            10002 -> {
                // A successful cancel records RESULT_OK and flags a reload, which the following
                // onStart or onResume performs.
                if (resultCode == Activity.RESULT_OK) {
                    setResultCode(Activity.RESULT_OK)
                    loadRequested = true
                }
            }

            // Handled like 10002, but the action buttons on the OrderDetailView2 layout are also
            // hidden before the reload.
            10003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResultCode(Activity.RESULT_OK)
                    (activity.getBindingView() as OrderDetailView2).hideActionButtons()
                    loadRequested = true
                }
            }

            // Handled the same way as 10003.
            10004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResultCode(Activity.RESULT_OK)
                    (activity.getBindingView() as OrderDetailView2).hideActionButtons()
                    loadRequested = true
                }
            }

            10008 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads the voucher view. The request runs on the io scheduler and is
                    // observed on the main thread, with callbacks 2 and 3 as the success and error
                    // handlers.
                    setLocked(true)
                    val voucherView: OrderVoucherView =
                        ((activity.getBindingView() as OrderDetailView2).binding as OrderDetailBinding).orderVoucherView
                    // SingleDefer calls the VoucherRequest callable only at subscribe time, which
                    // places that call on the io thread.
                    val deferred: Single<*> = SingleDefer(VoucherRequest(voucherView, 0, orderSheetNumber) as Callable<SingleSource<Any?>>)
                    val subscribed: Single<*> = deferred.subscribeOn(Schedulers.io())
                    val observed: Single<*> = SingleHelpers.observeOn(subscribed, subscribed, AndroidSchedulers.mainThread(), 0)
                    val observer = ConsumerSingleObserver(
                        CallbackAdapter(0, OrderDetailCallback2(this, 2)),
                        CallbackAdapter(1, OrderDetailCallback2(this, 3))
                    )
                    observed.subscribe(observer)
                    addDisposable(observer)
                }
            }

            // Edit ShippingAddress
            10000 -> {
                // Requires a loaded orderDetail. A missing shippingAddress extra, or one without
                // an address, skips the update without a message.
                if (resultCode == Activity.RESULT_OK && orderDetail != null) {
                    data?.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")?.userShippingAddress?.run {
                        // Only the chosen address id is sent, together with the current order
                        // number.
                        val dto = ShippingAddressIdDto(userShippingAddressId)
                        val request: Single<*> = ApiGateway.call(ShippingAddressCall(orderSheetNumber, dto, 0))
                        val observed: Single<*> = SingleObserveOn(request, AndroidSchedulers.mainThread())
                        val observer = ConsumerSingleObserver(
                            OrderDetailCallback(this@OrderDetailPresenter),
                            CallbackAdapter(2, OrderDetailCallback2(this@OrderDetailPresenter, 0))
                        )
                        observed.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }

            else -> {}
        }
    }

    @Synchronized
    fun requestOrderDetail(refresh: Boolean) {
        // Clearing loadRequested before the request allows at most one fetch per flag.
        // @Synchronized stops two threads from both seeing the flag set.
        if (!isFinishingOrDestroyed && loadRequested) {
            loadRequested = false
            setLocked(true)

            val request: Single<*> = ApiGateway.call(RaffleEntryRequest(orderSheetNumber, 2))
            val observed = SingleObserveOn(request, AndroidSchedulers.mainThread())
            // The response moves to the main thread and is flat-mapped to a Single by callback 4,
            // then to a Maybe by callback 5. The Maybe ends at handlers 6 and 7 for success and
            // error; an empty Maybe goes to OrderDetailCallback.
            val mapped = SingleFlatMap(observed, RxLambdaAdapter(24, OrderDetailCallback2(this, 4)) as Function<Any?, SingleSource<Any?>>)
            val filtered = SingleFlatMapMaybe(mapped, RxLambdaAdapter(25, OrderDetailCallback2(this, 5)) as Function<Any?, MaybeSource<Any?>>)
            val result: Maybe<*> = MaybeObserveOn(filtered, AndroidSchedulers.mainThread())
            val observer = MaybeCallbackObserver(
                RxLambdaAdapter(26, OrderDetailCallback2(this, 6)),
                RxLambdaAdapter(27, OrderDetailCallback2(this, 7)),
                OrderDetailCallback(this)
            )
            result.subscribe(observer)
            addDisposable(observer)
        }
    }

    fun openOrderItem(item: OrderItem, position: Int) {
        // Taps are ignored while the presenter is locked, as it is after each setLocked(true)
        // above.
        if (isLocked) {
            return
        }

        val artistId = item.artistId
        // If the order detail, its shop or its shop type is missing, nothing runs, including the
        // tracking call.
        orderDetail?.artistShop?.shopType?.also { type ->
            if (shopType != type) {
                val positiveBlock = ArtistShopBlock(4, this, item)
                val negativeBlock = PresenterBlock(this, 15)
                val request: Single<*> = ApiGateway.call(ResponseMapper.COMPANIES_REQUEST)
                val observed: Single<*> = SingleHelpers.observeOn(request, request, AndroidSchedulers.mainThread(), 0)
                val handler = ArtistShopChangeDialog(this, artistId, type, positiveBlock, negativeBlock, 1)
                val observer = ConsumerSingleObserver(ResultCallback(27, handler), ResultCallback(28, ErrorHandlers.presenterHandler))
                observed.subscribe(observer)
                addDisposable(observer)
            } else {
                startActivity(
                    ActivityIntents.createShopDetailIntent(
                        activity.hostContext,
                        item.artistId,
                        null,
                        item.saleId,
                        item.saleName,
                        null
                    )
                )
                // The lock is released only on this direct path; the dialog path does not release
                // it here.
                releaseLock()
            }
            // Runs on both paths and records the tapped position with the order number and the
            // item.
            SafeRunner.tryBlock(OrderItemTracking(position, orderSheetNumber, item))
        }
    }

    fun openCancelScreen(orderDetail: OrderDetail) {
        // Both cancel screens report back under request code 10002, which records RESULT_OK and
        // reloads the order.
        if (orderDetail.isMembership) {
            startActivityForResult(CancelMembershipActivity.launcher.createIntent(activity.hostContext, orderSheetNumber), 10002)
        } else {
            startActivityForResult(CancelPaymentActivity.launcher.createIntent(activity.hostContext, orderSheetNumber), 10002)
        }
    }
}
