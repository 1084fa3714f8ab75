/*
 * Handles taps on the order detail screen, with kind choosing what each listener instance does.
 * Kind 0 always calls onBackClick. Every other kind acts only when the OrderDetailPresenter has an
 * order detail and is not busy. Those actions open another screen through the presenter, show a
 * cancel confirmation dialog, or subscribe to a HelpCenterRequest load observed on MainScheduler.
 * Some branches also run an OrderAnalyticsTask through SafeCall.tryBlock after acting.
 */
package app.order.detail

import adapters.ConsumerAdapter
import android.view.View
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.ExchangeOrderActivity
import co.valmetro.weply.screen.my.orders.return_order.ReturnOrderActivity
import common.SafeCall
import dialogs.DialogUtils
import shippingaddress.SelectShippingAddressIntents as IntentBuilders
import app.billing.register.WebIntents as IntentFactory
import listeners.DismissListener
import observers.CallbackObserver
import operators.ObserveOnTask
import schedulers.MainScheduler
import webview.WebButtonType
import api.HelpCenterRequest

class OrderDetailClickListener(val owner: OrderDetailView2, val kind: Int) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Each branch repeats this double cast, which throws ClassCastException if owner's
                // presenter is not an OrderDetailPresenter.
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                presenter.onBackClick()
            }
            1 -> {
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                // With a null detail or a busy presenter, the tap does nothing.
                if (orderDetail != null && !presenter.isBusy()) {
                    val cancelConditionInfo = orderDetail.buttonInformation.cancelConditionInfo
                    // When cancel conditions exist, the user must confirm first: Yes runs
                    // OrderDialogListener kind 0, which opens the cancel screen, and No only
                    // dismisses the dialog. Without cancel conditions, the cancel screen opens at
                    // once.
                    if (cancelConditionInfo != null) {
                        DialogUtils.showDialog(
                                presenter.host.activity(),
                                null,
                                cancelConditionInfo.message,
                                presenter.getString(R.string.t_yes),
                                OrderDialogListener(presenter, 0),
                                presenter.getString(R.string.t_no),
                                DismissListener(),
                                null,
                                null,
                                false,
                                193
                        )
                        // Only the dialog path calls releaseLock; the direct openCancelScreen path
                        // does not.
                        presenter.releaseLock()
                    } else {
                        presenter.openCancelScreen(orderDetail)
                    }
                    // Runs in both the dialog and direct paths, as soon as the dialog is shown
                    // rather than after the user answers. It uses kind 0, while the address branch
                    // uses kind 1.
                    SafeCall.tryBlock(OrderAnalyticsTask(orderDetail, 0))
                }
            }
            2 -> {
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                if (orderDetail != null && !presenter.isBusy()) {
                    // Exchange and return both use request code 10003 and the same arguments: the
                    // shipping address's country code and the presenter's orderSheetNumber.
                    presenter.startActivityForResult(
                            ExchangeOrderActivity.intentFactory.orderIntent(
                                    presenter.host.context(),
                                    orderDetail.userShippingAddress.address.countryCode,
                                    presenter.orderSheetNumber
                            ),
                            10003
                    )
                }
            }
            3 -> {
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                if (orderDetail != null && !presenter.isBusy()) {
                    presenter.startActivityForResult(
                            ReturnOrderActivity.intentFactory.orderIntent(
                                    presenter.host.context(),
                                    orderDetail.userShippingAddress.address.countryCode,
                                    presenter.orderSheetNumber
                            ),
                            10003
                    )
                }
            }
            4 -> {
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                if (presenter.orderDetail != null && !presenter.isBusy()) {
                    // The detail must be loaded, though this branch never reads it. The observer
                    // goes to addDisposable after subscribing, so the presenter holds it along
                    // with its other disposables.
                    val source = HelpCenterRequest.load()
                    val scheduler = MainScheduler.get()
                    val observed = ObserveOnTask(source, scheduler, 0)
                    val observer = CallbackObserver(
                            0,
                            ConsumerAdapter(28, OrderDetailResultHandler(presenter)),
                            ConsumerAdapter(29, OrderDetailCallback2(presenter, 1))
                    )
                    observed.subscribe(observer)
                    presenter.addDisposable(observer)
                }
            }
            5 -> {
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                if (orderDetail != null) {
                    // Both pickup branches do nothing when the detail has no such URL. They use
                    // startActivity, so no result comes back to the presenter.
                    val pickupReserveUrl = orderDetail.pickupReserveUrl
                    if (pickupReserveUrl != null && !presenter.isBusy()) {
                        presenter.startActivity(
                                IntentFactory.createIntent(
                                        presenter.host.context(),
                                        presenter.getString(R.string.t_manage_pickup_schedule),
                                        pickupReserveUrl,
                                        WebButtonType.CLOSE,
                                        false,
                                        48
                                )
                        )
                    }
                }
            }
            6 -> {
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                if (orderDetail != null) {
                    // Same as the schedule link except for the receipt title and URL, with true
                    // and 16 passed where that branch passes false and 48.
                    val pickUpCompleteSignUrl = orderDetail.pickUpCompleteSignUrl
                    if (pickUpCompleteSignUrl != null && !presenter.isBusy()) {
                        presenter.startActivity(
                                IntentFactory.createIntent(
                                        presenter.host.context(),
                                        presenter.getString(R.string.t_pickup_receipt),
                                        pickUpCompleteSignUrl,
                                        WebButtonType.CLOSE,
                                        true,
                                        16
                                )
                        )
                    }
                }
            }
            else -> {
                // Every kind not matched above lands here, not just one value. It opens the
                // IntentBuilders screen with request code 10000, passing the whole
                // userShippingAddress along with the sheet number and country code.
                val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                if (orderDetail != null && !presenter.isBusy()) {
                    presenter.startActivityForResult(
                            IntentBuilders.create(
                                    presenter.host.context(),
                                    false,
                                    orderDetail.orderSheetNumber,
                                    orderDetail.userShippingAddress.address.countryCode,
                                    orderDetail.userShippingAddress
                            ),
                            10000
                    )
                    // Runs only after the address screen has been started, using kind 1.
                    SafeCall.tryBlock(OrderAnalyticsTask(orderDetail, 1))
                }
            }
        }
    }
}
