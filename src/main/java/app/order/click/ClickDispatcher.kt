/*
 * Routes clicks from many order, return, exchange, my-menu and checkout views through one listener
 * class. The constructor's integer picks a private handler, and the stored target is cast to the
 * type that handler expects, so a mismatched pair fails with a ClassCastException at click time.
 * Many handlers walk from the target's listener chain up to a screen presenter and stop silently
 * at any null link. They act only while that presenter reports it is not processing. Their actions
 * are startActivityForResult calls with fixed request codes, dialogs, or Rx chains that observe on
 * the main thread and register their observer with the presenter.
 */
package app.order.click

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ListPopupWindow

import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.base.BasePresenter
import co.valmetro.weply.R
import co.valmetro.weply.entity.PayPalOneClickStatus
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.repository.remote.dto.request.EvleraCardFavoriteDto
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressActivity
import co.valmetro.weply.screen.common.billing_address.select.SelectBillingAddressListActivity
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import shippingaddress.SelectShippingAddressIntents
import co.valmetro.weply.screen.my.MyFragmentPresenter
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentPresenter
import co.valmetro.weply.screen.my.orders.cancel.payment.view.CancelReasonView
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailSaveVoucherView
import co.valmetro.weply.screen.my.orders.exchange_order.ExchangeOrderPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state1.ExchangeOrderState1FragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state3.view.ExchangeAddressView
import co.valmetro.weply.screen.my.orders.guide.PhotoGuidelinePresenter
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import co.valmetro.weply.screen.my.orders.return_order.ReturnOrderPresenter
import co.valmetro.weply.screen.my.orders.return_order.state1.ReturnOrderState1FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state3.view.ReturnAddressView
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailPresenter
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailPresenter
import co.valmetro.weply.screen.my.return_exchange.tracking.exchange.ExchangeDeliveryTrackingActivity
import co.valmetro.weply.screen.my.return_exchange.tracking.return_.ReturnDeliveryTrackingActivity
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.shipping.sender.list.SyvaZaListPresenter
import co.valmetro.weply.screen.shop.checkout.shipping.sender.register.RegisterSyvaZaActivity
import co.valmetro.weply.screen.shop.checkout.view.BillingAddressView
import co.valmetro.weply.screen.shop.checkout.view.CashView
import co.valmetro.weply.screen.shop.checkout.view.ShippingAddressView
import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView
import co.valmetro.weply.screen.shop.checkout.view.SyvaZaView
import co.valmetro.weply.screen.shop.detail.images.ImageListPresenter

import address.ShippingAddressType
import shippingaddress.SelectShippingAddressIntents as AddressListIntents
import app.shop.checkout.CheckoutErrorHandler
import checkout.CheckoutEvents
import checkout.CheckoutFunction
import checkout.CheckoutPaymentListener
import checkout.CheckoutScreen
import app.shop.checkout.CheckoutCallbackHub
import checkout.FavoriteCardResultHandler
import app.shop.checkout.PayPalOneClickConfirmListener
import app.billing.register.BillingAddressLogger as BillingAddressEvent
import checkoutviews.CardItemHandler
import checkoutviews.CardItemView
import checkoutviews.CardListHandler
import app.checkout.PayPalCheckedChangeListener
import app.checkout.PaymentMethodView
import databinding.CheckoutInputBinding
import app.databinding.InputFieldBinding as ExchangeStep2Binding
import databinding.ReturnStep2Binding
import deferredops.DeferredObserveOn
import dialog.DialogHelper
import app.exchangedetail.ExchangeDetailItemListener as ExchangeDetailEventListener
import app.order.item.OrderItemClickListener as ExchangeItemHandler
import app.order.item.OrderItemView as ExchangeItemView
import app.exchange.ExchangeOrderScreen
import exchangeorder.ExchangeOrderStep
import exchangephoto.ExchangePhotoView
import exchangestep1.ExchangeStep1Fragment
import exchangestep2.ExchangePhotoHandler
import exchangestep2.ExchangeStep2View
import dradezo.ShippingAddressListener as ExchangeAddressHandler
import dradezo.ExchangePaymentFunction as ExchangeRequestFactory
import dradezo.ExchangeOrderState3View as ExchangeStep3Fragment
import app.returnorder.FileListMapper as ExchangeUploadFunctions
import dradezo.ExchangeUriUploader
import dradezo.ExchangeUploadErrorHandler
import imagelist.ImageListView as ImageListScreen
import app.billing.shipping.ActivityIntents
import format.ViewUtils
import logging.LogTree
import mainthread.MainThread
import my.MyEvents
import mymenu.MyMenuView
import observers.CallbackObserver
import app.main.Function1Wrapper as IndexedFunction
import orderdetail.OrderDetailEventListener
import app.order.item.OrderItemView
import app.orderdetail.GiftProductView
import app.orderdetail.ItemViewCallback as OrderItemViewHandler
import permission.PermissionType
import app.belrito.BelriToScreen
import reactive.EventStream as ItemStream
import requests.FavoriteCardRequest
import app.returndetail.internal.ReturnDetailCallback as ReturnDetailEventListener
import returnitem.ReturnItemClickListener as ReturnItemHandler
import returnitem.ReturnItemView
import returnorder.ReturnOrderScreen
import returnorder.ReturnOrderStep
import ixterix.ReturnExchangePhotoView as IxteRixView
import returnstep1.ReturnStep1Fragment
import returnstep2.IxteRixHandler
import returnstep2.ReturnStep2View
import app.returnorder.ReturnOrderState3AddressListener as ReturnAddressHandler
import app.returnorder.ReturnPaymentRequestFunction as ReturnRequestFactory
import app.returnorder.ReturnOrderState3Fragment2 as ReturnStep3Fragment
import app.returnorder.FileListMapper as ReturnUploadFunctions
import app.returnorder.UriUploadFunction as ReturnUploadHandler
import syvaza.SyvaZaEventHandler as SyvaZaItemHandler
import syvaza.SyvaZaView2 as SyvaZaItemView
import app.shipping.sender.SyvaZaListHost as ShippingSenderListListener
import streams.ToListSingle as StreamToList
import support.PresenterAction
import app.artist.SafeRunner
import tracking.OrderTrackingEvent

import java.math.BigDecimal

import kotlin.jvm.functions.Function0
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import api.ApiGateway

/**
 * Shared click listener for several order and checkout screens; [type] selects the handler and
 * [target] is the object that handler works on.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {
    /**
     * The clicked view is passed on only for type 24, where its activated state decides the new
     * checkbox value; every other handler works from target alone.
     */
    override fun onClick(view: View?) {
        // Codes 0 through 28 each map to one handler; any other value, negative ones included,
        // falls to the image-list back handler.
        when (type) {
            0 -> cancelBtnClickListener()
            1 -> cancelReasonClickListener()
            2 -> orderItemClickListener()
            3 -> orderDetailSaveVoucherClickListener()
            4 -> exchangeBackClickListener()
            5 -> exchangeBtnClickListener()
            6 -> exchangeImgClickListener()
            7 -> exchangeSubmitClickListener()
            8 -> exchangeAddressClickListener()
            9 -> guideBtnClickListener()
            10 -> returnBackClickListener()
            11 -> returnBtnClickListener()
            12 -> returnImgClickListener()
            13 -> returnSubmitClickListener()
            14 -> returnAddressClickListener()
            15 -> exchangeDetailItemClickListener()
            16 -> returnDetailItemClickListener()
            17 -> menuOrdersClickListener()
            18 -> positiveClickListener()
            19 -> checkoutBackClickListener()
            20 -> clearFocusClickListener()
            21 -> syvaZaListItemClickListener()
            22 -> selectBillingAddressClickListener()
            23 -> cashUseClickListener()
            24 -> customCheckboxClicks(view)
            25 -> selectShippingAddressClickListener()
            26 -> shippingMemoClickListener()
            27 -> selectSyvaZaClickListener()
            28 -> cardFavoriteClickListener()
            else -> imageListBackClickListener()
        }
    }

    /**
     * Back clicks for the screens here just forward to the presenter's onBackClick, with no
     * processing check.
     */
    private fun cancelBtnClickListener() {
        ((target as CancelPaymentScreen).presenter() as CancelPaymentPresenter).onBackClick()
    }

    /**
     * Opens the cancel-reason picker, but only once the presenter has loaded cancelInformation and
     * is idle.
     */
    private fun cancelReasonClickListener() {
        // A view with no listener attached ignores the click.
        val listener = (target as CancelReasonView).listener ?: return
        val presenter = (listener as CancelReasonHandler).screen.presenter() as CancelPaymentPresenter
        val cancelInformation = presenter.cancelInformation
        // The listed choices come from cancelCategoryList, and the chosen reason is delivered to
        // CancelReasonSelectedCallback bound to the same presenter.
        if (cancelInformation != null && !presenter.isProcessing()) {
            // The last argument is the mask of parameters left at their default values.
            DialogHelper.showSelectDialog(
                presenter.host.activity(),
                presenter.getString(R.string.t_select_reason),
                cancelInformation.cancelCategoryList,
                0,
                presenter.getString(R.string.t_ok),
                CancelReasonSelectedCallback(presenter),
                presenter.getString(R.string.t_cancel),
                null,
                null,
                PresenterAction(presenter, 5),
                false,
                196
            )
        }
    }

    /**
     * Reaches the order-detail listener through the item handler's itemsView and reports a
     * tracking click for the handler's orderItem. It returns early if either listener link is
     * null.
     */
    private fun orderItemClickListener() {
        val listener = (target as GiftProductView).listener ?: return
        val handler = listener as OrderItemViewHandler
        val itemListener = handler.itemsView.listener ?: return
        val orderItem = handler.orderItem
        (itemListener as OrderDetailEventListener).onTrackClick(orderItem)
    }

    /**
     * Starts the write-storage permission flow for saving a voucher and then logs a tracking event
     * for this order sheet; both happen only when the presenter is idle.
     */
    private fun orderDetailSaveVoucherClickListener() {
        val listener = (target as OrderDetailSaveVoucherView).listener ?: return
        val presenter = (listener as OrderDetailEventListener).owner.presenter() as OrderDetailPresenter
        // The permission result comes back to the presenter under request code 10008, so its
        // result handling must match that code.
        if (!presenter.isProcessing()) {
            presenter.startActivityForResult(
                ActivityIntents.permissionIntent(presenter.host.context(), PermissionType.WRITE_EXTERNAL_STORAGE),
                10008
            )
            // The event is run through SafeRunner.tryBlock rather than called directly.
            val orderSheetNumber = presenter.orderSheetNumber
            SafeRunner.tryBlock(OrderTrackingEvent(orderSheetNumber, 5))
        }
    }

    private fun exchangeBackClickListener() {
        ((target as ExchangeOrderScreen).presenter() as ExchangeOrderPresenter).onBackClick()
    }

    /**
     * Advances the exchange flow from step 1 to step 2 by writing STATE2 into the shared
     * orderState, then refreshes the presenter.
     */
    private fun exchangeBtnClickListener() {
        val presenter = (target as ExchangeStep1Fragment).presenter() as ExchangeOrderState1FragmentPresenter
        if (!presenter.isProcessing()) {
            // Observers of orderState drive the step change; refresh alone does not switch steps.
            presenter.viewModel.orderState.setValue(ExchangeOrderStep.STATE2)
            presenter.refresh()
        }
    }

    /**
     * One photo tile serves two roles: when its delete icon is visible the click removes that
     * photo, otherwise the click starts picking a new photo.
     */
    private fun exchangeImgClickListener() {
        val photoView = target as ExchangePhotoView
        val photoDeleteImageView = photoView.binding.photoDeleteImageView
        if (photoDeleteImageView.visibility == View.VISIBLE) {
            // Delete mode: drop the photo from the layout and from both photo lists.
            val listener = photoView.listener ?: return
            val handler = listener as ExchangePhotoHandler
            val fragment = handler.fragment
            // The photo's position in inputLayout is used as its index into photoList and
            // selectedItems. The layout's child order must therefore match both lists, or the
            // wrong entries get removed.
            val indexOfChild = (fragment.binding() as ExchangeStep2Binding).inputLayout.indexOfChild(handler.photoView)
            (fragment.binding() as ExchangeStep2Binding).inputLayout.removeViewAt(indexOfChild)
            val presenter = fragment.presenter() as ExchangeOrderState2FragmentPresenter
            if (!presenter.isProcessing()) {
                // Both lists are trimmed at the same index so they stay parallel; for example,
                // removing the tile at index 1 of three drops element 1 from each list, leaving
                // two.
                presenter.orderViewModel().photoList.removeAt(indexOfChild)
                presenter.orderViewModel().selectedItems.removeAt(indexOfChild)
                (presenter.host.contractView() as ExchangeStep2View).showPhotos(presenter.orderViewModel().photoList)
                presenter.refresh()
            }
        } else {
            // Add mode: the picker is reached through a permission request whose result arrives as
            // request code 10002 on every API level.
            val listener = photoView.listener ?: return
            val presenter =
                (listener as ExchangePhotoHandler).fragment.presenter() as ExchangeOrderState2FragmentPresenter
            if (!presenter.isProcessing()) {
                // From Android 13 (TIRAMISU) the media-images permission is requested, and the
                // presenter is refreshed first; older versions ask for external-storage read
                // access without that refresh.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    presenter.refresh()
                    presenter.startActivityForResult(
                        ActivityIntents.permissionIntent(presenter.context(), PermissionType.READ_MEDIA_IMAGES),
                        10002
                    )
                } else {
                    presenter.startActivityForResult(
                        ActivityIntents.permissionIntent(presenter.context(), PermissionType.READ_EXTERNAL_STORAGE),
                        10002
                    )
                }
            }
        }
    }

    /**
     * Submits an exchange request once exchangeInformation, shippingAddress and selectedCategory
     * are all set; a missing first or second value returns at once, and a missing category or a
     * busy presenter does nothing.
     */
    private fun exchangeSubmitClickListener() {
        val presenter = (target as ExchangeStep3Fragment).presenter() as ExchangeOrderState3FragmentPresenter
        val information = presenter.orderViewModel().exchangeInformation ?: return
        val address = presenter.orderViewModel().shippingAddress ?: return
        val category = presenter.orderViewModel().selectedCategory
        if (category != null && !presenter.isProcessing()) {
            // Progress is shown before subscribing, so the success action and the error handler
            // are the places that must end it.
            presenter.showProgress(true)
            // Upload the photos first, then send the exchange request with the results.
            val uploads = ItemStream.fromArray(presenter.orderViewModel().photoList)
                .flatMapIterable(IndexedFunction(5, ExchangeUploadFunctions.identity))
                .flatMapDeferred(IndexedFunction(6, ExchangeUriUploader(presenter) as (Any?) -> Any?))
            // SingleMap turns the collected upload results into a file-name list, and
            // SingleFlatMap then subscribes to the request Single built from those names. The
            // request is sent only after every upload has succeeded, and an error at any stage
            // skips it.
            val request = SingleFlatMap(
                SingleMap(StreamToList(uploads), IndexedFunction(7, ExchangeUploadFunctions.fileNames)),
                IndexedFunction(8, ExchangeRequestFactory(presenter, category, information, address) as (Any?) -> Any?) as Function<Any?, SingleSource<Any?>>
            )
            // Results are delivered on the main-thread scheduler, so the success and error
            // callbacks may touch views.
            val observable = DeferredObserveOn(request, MainThread.scheduler(), 0)
            // On success the presenter runs screen action 11; failures go to
            // ExchangeUploadErrorHandler.
            val observer = CallbackObserver(
                0,
                app.callbacks.ScreenAction(presenter, 11),
                IndexedFunction(9, ExchangeUploadErrorHandler(presenter) as (Any?) -> Any?)
            )
            observable.subscribe(observer)
            // Adding the observer as a disposable ties the in-flight chain to the presenter, so it
            // can be disposed together with the presenter's other subscriptions.
            presenter.addDisposable(observer)
        }
    }

    /**
     * Opens the shipping-address list for the exchange pickup. This needs loaded
     * exchangeInformation, a known order country and an idle presenter.
     */
    private fun exchangeAddressClickListener() {
        val listener = (target as ExchangeAddressView).listener ?: return
        val presenter = (listener as ExchangeAddressHandler).fragment.presenter() as ExchangeOrderState3FragmentPresenter
        if (presenter.orderViewModel().exchangeInformation != null) {
            val shippingCountry = presenter.orderViewModel().orderCountryCode
            if (shippingCountry != null && !presenter.isProcessing()) {
                // The current shippingAddress and shippingGroupId go into the intent, and the
                // chosen address returns under request code 10000.
                presenter.startActivityForResult(
                    AddressListIntents.create(
                        presenter.context(),
                        true,
                        presenter.orderViewModel().shippingGroupId,
                        shippingCountry,
                        presenter.orderViewModel().shippingAddress
                    ),
                    10000
                )
            }
        }
    }

    private fun guideBtnClickListener() {
        ((target as BelriToScreen).presenter() as PhotoGuidelinePresenter).onBackClick()
    }

    private fun returnBackClickListener() {
        ((target as ReturnOrderScreen).presenter() as ReturnOrderPresenter).onBackClick()
    }

    /**
     * Mirrors exchangeBtnClickListener for returns: it writes STATE2 into the return view model's
     * liveData and refreshes.
     */
    private fun returnBtnClickListener() {
        val presenter = (target as ReturnStep1Fragment).presenter() as ReturnOrderState1FragmentPresenter
        if (!presenter.isProcessing()) {
            presenter.viewModel.liveData.setValue(ReturnOrderStep.STATE2)
            presenter.refresh()
        }
    }

    /**
     * Same two-role photo tile as exchangeImgClickListener, but for the return flow's
     * photoContainer and its photos and attachments lists.
     */
    private fun returnImgClickListener() {
        val photoView = target as IxteRixView
        val photoDeleteImageView = photoView.binding.photoDeleteImageView
        if (photoDeleteImageView.visibility == View.VISIBLE) {
            // Delete mode: drop the photo from the layout and from both photo lists.
            val listener = photoView.listener ?: return
            val handler = listener as IxteRixHandler
            val fragment = handler.fragment
            // The index into photos and attachments comes from photoContainer, so the container's
            // child order must stay in step with both lists.
            val indexOfChild = (fragment.binding() as ReturnStep2Binding).photoContainer.indexOfChild(handler.photoView)
            (fragment.binding() as ReturnStep2Binding).photoContainer.removeViewAt(indexOfChild)
            val presenter = fragment.presenter() as ReturnOrderState2FragmentPresenter
            if (!presenter.isProcessing()) {
                presenter.orderViewModel().photos.removeAt(indexOfChild)
                presenter.orderViewModel().attachments.removeAt(indexOfChild)
                (presenter.host.contractView() as ReturnStep2View).setPhotos(presenter.orderViewModel().photos)
                presenter.refresh()
            }
        } else {
            val listener = photoView.listener ?: return
            val presenter =
                (listener as IxteRixHandler).fragment.presenter() as ReturnOrderState2FragmentPresenter
            if (!presenter.isProcessing()) {
                // The permission choice by API level matches the exchange flow, and both branches
                // again use request code 10002.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    presenter.refresh()
                    presenter.startActivityForResult(
                        ActivityIntents.permissionIntent(presenter.context(), PermissionType.READ_MEDIA_IMAGES),
                        10002
                    )
                } else {
                    presenter.startActivityForResult(
                        ActivityIntents.permissionIntent(presenter.context(), PermissionType.READ_EXTERNAL_STORAGE),
                        10002
                    )
                }
            }
        }
    }

    /**
     * Return counterpart of exchangeSubmitClickListener, reading returnInformation,
     * shippingAddress and category from activityViewModel instead.
     */
    private fun returnSubmitClickListener() {
        val presenter = (target as ReturnStep3Fragment).presenter() as ReturnOrderState3FragmentPresenter
        val information = presenter.activityViewModel().returnInformation ?: return
        val address = presenter.activityViewModel().shippingAddress ?: return
        val category = presenter.activityViewModel().category
        if (category != null && !presenter.isProcessing()) {
            presenter.showProgress(true)
            // Upload the photos first, then send the return request with the results.
            val uploads = ItemStream.fromArray(presenter.activityViewModel().photos)
                .flatMapIterable(IndexedFunction(18, ReturnUploadFunctions.identity))
                .flatMapDeferred(IndexedFunction(19, ReturnUploadHandler(presenter, 0)))
            // The same upload-then-request chain as the exchange submit: file names are mapped
            // from the uploaded list before ReturnRequestFactory builds the request.
            val request = SingleFlatMap(
                SingleMap(StreamToList(uploads), IndexedFunction(20, ReturnUploadFunctions.fileNames)),
                IndexedFunction(21, ReturnRequestFactory(presenter, category, information, address)) as Function<Any?, SingleSource<Any?>>
            )
            val observable = DeferredObserveOn(request, MainThread.scheduler(), 0)
            // Success runs screen action 12. Failures go to ReturnUploadHandler, constructed with
            // flag 1, while the per-photo upload above uses flag 0.
            val observer = CallbackObserver(
                0,
                app.callbacks.ScreenAction(presenter, 12),
                IndexedFunction(22, ReturnUploadHandler(presenter, 1))
            )
            observable.subscribe(observer)
            // Registered with the presenter like the exchange chain, so the subscription follows
            // the presenter's disposal.
            presenter.addDisposable(observer)
        }
    }

    /**
     * Return counterpart of exchangeAddressClickListener. It gates on returnInformation and
     * shippingCountry and uses the same request code 10000.
     */
    private fun returnAddressClickListener() {
        val listener = (target as ReturnAddressView).listener ?: return
        val presenter = (listener as ReturnAddressHandler).fragment.presenter() as ReturnOrderState3FragmentPresenter
        if (presenter.activityViewModel().returnInformation != null) {
            val shippingCountry = presenter.activityViewModel().shippingCountry
            if (shippingCountry != null && !presenter.isProcessing()) {
                presenter.startActivityForResult(
                    AddressListIntents.create(
                        presenter.context(),
                        true,
                        presenter.activityViewModel().shippingGroupId,
                        shippingCountry,
                        presenter.activityViewModel().shippingAddress
                    ),
                    10000
                )
            }
        }
    }

    /**
     * Opens exchange delivery tracking for one item, passing the order sheet number and the item
     * id as extras.
     */
    private fun exchangeDetailItemClickListener() {
        val listener = (target as ExchangeItemView).listener ?: return
        val handler = listener as ExchangeItemHandler
        val itemListener = handler.itemsView.listener ?: return
        val orderItem = handler.orderItem
        val presenter = (itemListener as ExchangeDetailEventListener).screen.presenter() as ExchangeDetailPresenter
        // The order sheet number comes from the presenter's loaded orderDetail, so clicks before
        // it loads are ignored.
        val orderDetail = presenter.orderDetail ?: return
        val orderSheetNumber = orderDetail.orderSheetNumber
        if (!presenter.isProcessing()) {
            val context = presenter.host.context()
            val orderItemId = orderItem.orderItemId
            val intent = Intent(context, ExchangeDeliveryTrackingActivity::class.java)
                .putExtra("orderSheetNumber", orderSheetNumber)
                .putExtra("orderItemId", orderItemId)
            // Request code 10001 is reused by returnDetailItemClickListener, so each presenter
            // sees its own result under that code.
            presenter.startActivityForResult(intent, 10001)
        }
    }

    /**
     * Return counterpart of exchangeDetailItemClickListener; it opens
     * ReturnDeliveryTrackingActivity with the same two extras.
     */
    private fun returnDetailItemClickListener() {
        val listener = (target as ReturnItemView).listener ?: return
        val handler = listener as ReturnItemHandler
        val itemListener = handler.itemsView.listener ?: return
        val orderItem = handler.orderItem
        val presenter = (itemListener as ReturnDetailEventListener).screen.presenter() as ReturnDetailPresenter
        val orderDetail = presenter.orderDetail ?: return
        val orderSheetNumber = orderDetail.orderSheetNumber
        if (!presenter.isProcessing()) {
            val context = presenter.host.context()
            val orderItemId = orderItem.orderItemId
            val intent = Intent(context, ReturnDeliveryTrackingActivity::class.java)
                .putExtra("orderSheetNumber", orderSheetNumber)
                .putExtra("orderItemId", orderItemId)
            presenter.startActivityForResult(intent, 10001)
        }
    }

    /**
     * Opens the order list from the my-menu view and, when the presenter is idle, records the
     * orderListClick event after launching.
     */
    private fun menuOrdersClickListener() {
        val listener = (target as MyMenuView).listener ?: return
        val presenter = listener.fragment.presenter() as MyFragmentPresenter
        if (!presenter.isProcessing()) {
            val context = presenter.context()
            presenter.startActivityForResult(Intent(context, OrderListActivity::class.java), 10003)
            SafeRunner.tryBlock(MyEvents.orderListClick)
        }
    }

    /**
     * The target is a no-argument function invoked as is, so any callback can be bound to a click
     * without a dedicated handler.
     */
    private fun positiveClickListener() {
        (target as Function0<*>).invoke()
    }

    private fun checkoutBackClickListener() {
        ((target as CheckoutScreen).presenter() as ShopCheckoutPresenter).onBackClick()
    }

    /**
     * Taps outside the checkout input remove its focus; if the field is not focused, nothing
     * happens.
     */
    private fun clearFocusClickListener() {
        val binding = target as CheckoutInputBinding
        if (binding.inputView.hasFocus()) {
            binding.inputView.clearFocus()
        }
    }

    /**
     * Walks from the sender item view through its handler and adapter host to the list presenter.
     * It returns early if the item has no syvaZa or the adapter or host is missing, and otherwise
     * only queries isProcessing.
     */
    private fun syvaZaListItemClickListener() {
        val listener = (target as SyvaZaItemView).listener ?: return
        val handler = listener as SyvaZaItemHandler
        handler.holder.syvaZa ?: return
        val senderListener = handler.adapter?.host as ShippingSenderListListener? ?: return
        val presenter: BasePresenter = senderListener.listView.presenter() as SyvaZaListPresenter
        presenter.isProcessing()
    }

    /**
     * Routes a billing-address tap by state: with no address on the checkout it opens
     * registration, otherwise it opens the selection list with the current address.
     */
    private fun selectBillingAddressClickListener() {
        val listener = (target as BillingAddressView).listener ?: return
        val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
        val orderCheckout = presenter.orderCheckout
        if (orderCheckout != null && !presenter.isProcessing()) {
            val userBillingAddress = orderCheckout.userBillingAddress
            val host = presenter.host
            // Registration results return under 10029 and selection results under 10030, so the
            // presenter can tell which screen answered.
            if (userBillingAddress == null) {
                presenter.startActivityForResult(
                    RegisterBillingAddressActivity.intents.registerIntent(host.context(), true, false),
                    10029
                )
            } else {
                val context = host.context()
                val currentBillingAddress = orderCheckout.userBillingAddress
                val intent = Intent(context, SelectBillingAddressListActivity::class.java)
                    .putExtra(
                        "billingAddress",
                        if (currentBillingAddress != null) UserBillingAddressParcel(currentBillingAddress) else null
                    )
                presenter.startActivityForResult(intent, 10030)
            }
            // The logged flag is read from orderCheckout, whose address is not replaced until a
            // result comes back, so it records whether an address existed at tap time.
            val hasBillingAddress = orderCheckout.userBillingAddress != null
            SafeRunner.tryBlock(BillingAddressEvent(5, hasBillingAddress))
        }
    }

    /**
     * Hides the keyboard, then asks the checkout to apply cash. Any exception thrown inside the
     * try is caught and logged, so it never escapes the click.
     */
    private fun cashUseClickListener() {
        val cashView = target as CashView
        try {
            ViewUtils.hideKeyboard(cashView.binding.usedCashEditText)
            val listener = cashView.listener
            if (listener != null) {
                val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
                // Request the largest amount; the presenter applies what is available.
                val decimal = BigDecimal.valueOf(Int.MAX_VALUE.toLong())
                // The request is BigDecimal 2147483647 (Int.MAX_VALUE) no matter what was typed in
                // usedCashEditText.
                presenter.applyUsedCash(decimal)
                SafeRunner.tryBlock(CheckoutEvents.cashUseAll)
            }
        } catch (e: Exception) {
            LogTree.log()
        }
    }

    /**
     * Handles the PayPal one-click checkbox. The wanted state is the inverse of the view's current
     * activated flag, and it is paired with whether the PayPal account is linked to choose one of
     * four outcomes.
     */
    private fun customCheckboxClicks(view: View?) {
        val listener = (target as PaymentMethodView).checkedOneClickListener ?: return
        // The view must be non-null here; onClick passes the clicked view, which is never null for
        // this listener in practice.
        val checked = !view!!.isActivated
        val handler = listener as PayPalCheckedChangeListener
        val paymentListener = handler.paymentTypeView.listener ?: return
        val presenter = (paymentListener as CheckoutPaymentListener).view.presenter as ShopCheckoutPresenter
        val orderCheckout = presenter.orderCheckout ?: return
        val payPalOneClickProperties = orderCheckout.payPalOneClickProperties
        // Nothing happens until the checkout has payPalOneClickProperties and the presenter is
        // idle.
        if (payPalOneClickProperties != null && !presenter.isProcessing()) {
            val accountLinked = payPalOneClickProperties.isAccountLinked
            val analytics = presenter.orderCompletion
            val position = handler.selectedIndex
            // Linked and being checked: status USED with checkedPhrase. For example, a linked
            // account with an inactive view gives checked true and lands here.
            if (accountLinked && checked) {
                presenter.setPayPalOneClickStatus(
                    PayPalOneClickStatus.USED,
                    true,
                    payPalOneClickProperties.checkboxLabel,
                    payPalOneClickProperties.checkedPhrase
                )
                // Each branch that changes status directly also reports the selected index,
                // payment method and new checked state to orderCompletion; the confirm branch
                // hands position and checked to PayPalOneClickConfirmListener instead.
                analytics.processPayment(position, presenter.selectedPaymentMethod, checked)
            } else if (payPalOneClickProperties.isAccountLinked && !checked) {
                // Unchecking a linked account asks for confirmation first.
                DialogHelper.showMessageDialog(
                    presenter.host.activity(),
                    null,
                    presenter.getString(R.string.paypal_oneclick_unlink_alert_message),
                    presenter.getString(R.string.t_ok),
                    PayPalOneClickConfirmListener(presenter, payPalOneClickProperties, checked, position),
                    presenter.getString(R.string.t_cancel),
                    null,
                    null,
                    null,
                    false,
                    481
                )
            } else if (!payPalOneClickProperties.isAccountLinked && checked) {
                // Not linked and being checked: status REGISTER with the unchecked phrase.
                presenter.setPayPalOneClickStatus(
                    PayPalOneClickStatus.REGISTER,
                    true,
                    payPalOneClickProperties.checkboxLabel,
                    payPalOneClickProperties.uncheckedPhrase
                )
                analytics.processPayment(position, presenter.selectedPaymentMethod, checked)
            } else {
                // Reached only when the account is not linked and the box is being unchecked:
                // status NONE with the checkbox shown as not selected.
                presenter.setPayPalOneClickStatus(
                    PayPalOneClickStatus.NONE,
                    false,
                    payPalOneClickProperties.checkboxLabel,
                    payPalOneClickProperties.uncheckedPhrase
                )
                analytics.processPayment(position, presenter.selectedPaymentMethod, checked)
            }
            // The lock is released in all four branches, including the confirm-dialog branch,
            // where the dialog result arrives later through PayPalOneClickConfirmListener.
            presenter.releaseLock()
        }
    }

    /**
     * Shipping-address counterpart of selectBillingAddressClickListener: registration under 10000
     * when none is set, selection under 10001 otherwise.
     */
    private fun selectShippingAddressClickListener() {
        val listener = (target as ShippingAddressView).listener ?: return
        val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
        val orderCheckout = presenter.orderCheckout
        if (orderCheckout != null && !presenter.isProcessing()) {
            val userShippingAddress = orderCheckout.userShippingAddress
            val host = presenter.host
            if (userShippingAddress == null) {
                presenter.startActivityForResult(
                    RegisterShippingActivity.intents.registerIntent(host.context(), true, false),
                    10000
                )
            } else {
                val context = host.context()
                val shippingGroupId = orderCheckout.shippingGroupId
                val currentShippingAddress = orderCheckout.userShippingAddress
                // The selection screen is addressed by the class name in SELECT_SHIPPING_ADDRESS
                // rather than by a class reference, and it is told the call comes from checkout
                // along with the shipping group and current address.
                val intent = Intent().setClassName(context, SelectShippingAddressIntents.SELECT_SHIPPING_ADDRESS)
                    .putExtra("shippingAddressType", ShippingAddressType.CHECKOUT)
                    .putExtra("shippingGroupId", shippingGroupId)
                    .putExtra(
                        "shippingAddress",
                        if (currentShippingAddress != null) UserShippingAddressParcel(currentShippingAddress) else null
                    )
                presenter.startActivityForResult(intent, 10001)
            }
        }
    }

    /**
     * Sizes and shows the shipping-memo dropdown. For example, 10 items of height 48 with
     * maxHeight 240 give min(min(10, 6) × 48, 240) = min(288, 240) = 240.
     */
    private fun shippingMemoClickListener() {
        val memoDropdown = (target as ShippingMemoView).memoDropdown
        // Show at most six rows, capped by the maximum popup height.
        val height = Math.min(
            Math.min(memoDropdown.adapter.items.size, 6) * memoDropdown.itemHeight,
            memoDropdown.maxHeight
        )
        // The popup is taken from popupWindow.value, and the height must be set before show() so
        // the list opens at that size.
        val popupWindow = memoDropdown.popupWindow
        (popupWindow.value as ListPopupWindow).height = height
        (popupWindow.value as ListPopupWindow).show()
    }

    /**
     * Opens the sender register screen in INSERT mode when the checkout has no sender and in EDIT
     * mode with the existing sender otherwise. Both return under request code 10002, and the
     * syvaZaClick event is logged afterwards.
     */
    private fun selectSyvaZaClickListener() {
        val listener = (target as SyvaZaView).listener ?: return
        val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
        val orderCheckout = presenter.orderCheckout
        if (orderCheckout != null && !presenter.isProcessing()) {
            val userSyvaZa = orderCheckout.userSyvaZa
            val host = presenter.host
            // Only the INSERT intent carries userEmail, taken from presenter.sessionToken; only
            // the EDIT intent carries the syvaZa parcel.
            if (userSyvaZa == null) {
                val context = host.context()
                val userShippingAddress = orderCheckout.userShippingAddress
                val userEmail = presenter.sessionToken
                val showLoadSameInformation = !orderCheckout.isNoneShippingInformation
                val syvaZaEditable = orderCheckout.isSyvaZaEditable
                val intent = Intent(context, RegisterSyvaZaActivity::class.java)
                    .putExtra("mode", "INSERT")
                    .putExtra(
                        "userShippingAddress",
                        if (userShippingAddress != null) UserShippingAddressParcel(userShippingAddress) else null
                    )
                    .putExtra("userEmail", userEmail)
                    .putExtra("showLoadSameInformation", showLoadSameInformation)
                    .putExtra("emailEditable", syvaZaEditable)
                presenter.startActivityForResult(intent, 10002)
            } else {
                val context = host.context()
                val userShippingAddress = orderCheckout.userShippingAddress
                val showLoadSameInformation = !orderCheckout.isNoneShippingInformation
                val syvaZaEditable = orderCheckout.isSyvaZaEditable
                val intent = Intent(context, RegisterSyvaZaActivity::class.java)
                    .putExtra("mode", "EDIT")
                    .putExtra("syvaZa", UserSyvaZaParcel(userSyvaZa))
                    .putExtra(
                        "userShippingAddress",
                        if (userShippingAddress != null) UserShippingAddressParcel(userShippingAddress) else null
                    )
                    .putExtra("showLoadSameInformation", showLoadSameInformation)
                    .putExtra("emailEditable", syvaZaEditable)
                presenter.startActivityForResult(intent, 10002)
            }
            SafeRunner.tryBlock(CheckoutEvents.syvaZaClick)
        }
    }

    /**
     * Sends a favorite-card request for the tapped card and lets FavoriteCardResultHandler apply
     * the outcome. The card's current favorite flag and bill key are passed along so the result
     * can be matched to the card.
     */
    private fun cardFavoriteClickListener() {
        val cardView = target as CardItemView
        val listener = cardView.listener ?: return
        val cardInformation = cardView.information
        val cardListListener = (listener as CardItemHandler).listener ?: return
        val paymentListener = (cardListListener as CardListHandler).view.listener ?: return
        val presenter = (paymentListener as CheckoutPaymentListener).view.presenter as ShopCheckoutPresenter
        // Captures the card's favorite state before the request, and a card with no information
        // returns on the next line.
        val favorite = cardInformation != null && cardInformation.isFavorite
        if (cardInformation == null) return
        // A card without a billKey cannot be identified to the API, so the tap is ignored.
        val billKey = cardInformation.billKey ?: return
        val paymentMethod = cardInformation.paymentMethod
        if (!presenter.isProcessing()) {
            val dto = EvleraCardFavoriteDto(billKey, paymentMethod)
            // The DTO is wrapped in FavoriteCardRequest and handed to ApiGateway.call; the result
            // is observed on the main thread below.
            val request = ApiGateway.call(FavoriteCardRequest(dto, 17))
            val observable = DeferredObserveOn(request, MainThread.scheduler(), 0)
            val observer = CallbackObserver(
                0,
                FavoriteCardResultHandler(presenter, favorite, billKey),
                CheckoutFunction(9, CheckoutErrorHandler(presenter))
            )
            observable.subscribe(observer)
            // Registered with the presenter like the submit chains, and errors are routed through
            // CheckoutErrorHandler.
            presenter.addDisposable(observer)
        }
    }

    /**
     * Fallback for every type outside 0 to 28, so the target must be the image-list screen for
     * those values.
     */
    private fun imageListBackClickListener() {
        ((target as ImageListScreen).presenter() as ImageListPresenter).onBackClick()
    }
}
