/*
 * Shows one order's detail screen for an activity: it inflates the layout, sends each control's
 * click to a shared listener type, loads the detail in the background, and sets which action
 * buttons and refund amounts are visible. initView calls setContentLayout before anything reads
 * the binding. Every later method then works on that same binding through getTypedBinding. So
 * initView has to run before hideActionButtons, updateButtons or bindRefundPayment. The visibility
 * methods only set the views they name. A view they don't touch keeps whatever an earlier call
 * left.
 */
package app.order.detail

import android.content.Context
import android.view.View
import app.async.jobs.BackgroundTask
import app.base.BaseActivity2
import app.databinding.OrderDetailBinding
import app.artist.ActivityDialogHelper as ActivityViewDelegate2
import io.reactivex.Maybe
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderDetail
import currency.CurrencyType
import format.ViewUtils
import java.math.BigDecimal
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.maybe.MaybeDefer
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import java.util.concurrent.Callable
import io.reactivex.MaybeSource

class OrderDetailView2(activity: BaseActivity2) : ActivityViewDelegate2(activity),
  OrderDetailViewContract {
  override fun initView(context: Context) {
    setContentLayout(R.layout.activity_order_detail_data)
    getTypedBinding<OrderDetailBinding>().apply {
      // Every control here gets its own integer code, 0 for the back button through 6 for
      // firstLayout, along with this view. One OrderDetailClickListener class can then tell the
      // controls apart by that code.
      toolbarView.setOnBackClickListener(OrderDetailClickListener(this@OrderDetailView2, 0))
      // The item list and the voucher view each get their own OrderItemClickListener instance, and
      // both point at this view.
      orderDetailItemsView.listener = OrderItemClickListener(this@OrderDetailView2)
      saveVoucherView.listener = OrderItemClickListener(this@OrderDetailView2)

      cancelTextView.setOnClickListener(OrderDetailClickListener(this@OrderDetailView2, 1))
      subtitleTextView.setOnClickListener(OrderDetailClickListener(this@OrderDetailView2, 2))
      strokeButton.setOnClickListener(OrderDetailClickListener(this@OrderDetailView2, 3))
      inquiryTextView.setOnClickListener(OrderDetailClickListener(this@OrderDetailView2, 4))
      secondLayout.setOnClickListener(OrderDetailClickListener(this@OrderDetailView2, 5))
      firstLayout.setOnClickListener(OrderDetailClickListener(this@OrderDetailView2, 6))
    }
  }

  /**
   * A null or blank orderId returns MaybeEmpty.INSTANCE at once and starts no BackgroundTask.
   */
  fun loadDetailAsync(orderId: String?): Maybe<*> {
    return if (orderId == null || orderId.isBlank()) {
      MaybeEmpty.INSTANCE
    } else {
      // MaybeDefer calls the BackgroundTask only when someone subscribes. Until then no work
      // starts, and each new subscription calls it again.
      val source = MaybeDefer(BackgroundTask(4, this, orderId) as Callable<MaybeSource<Any?>>)
      // Fails with NullPointerException here, before the MaybeSubscribeOn is built, when
      // Schedulers.computation() returns null.
      val scheduler = Schedulers.computation() ?: throw NullPointerException("scheduler is null")
      // subscribeOn moves the subscription, and with it the deferred BackgroundTask call, onto a
      // computation-pool thread.
      MaybeSubscribeOn(source, scheduler)
    }
  }

  /**
   * This hides all three action controls no matter the status. Unlike updateButtons, it leaves
   * inquiryDescriptionTextView as it was.
   */
  fun hideActionButtons() {
    getTypedBinding<OrderDetailBinding>().apply {
      exchangeAndReturnLayout.visibility = View.GONE
      cancelTextView.visibility = View.GONE
      inquiryTextView.visibility = View.GONE
    }
  }

  fun updateButtons(buttonInformation: OrderDetail.ButtonInformation) {
    getTypedBinding<OrderDetailBinding>().apply {

      // Each of the four named statuses shows at most one of the three controls. Any other status
      // falls into the empty else branch, which keeps the visibilities from the last call.
      when (buttonInformation.status) {
        OrderDetail.ButtonInformation.Status.UNAVAILABLE -> {
          cancelTextView.visibility = View.GONE
          exchangeAndReturnLayout.visibility = View.GONE
          inquiryTextView.visibility = View.GONE
        }
        OrderDetail.ButtonInformation.Status.AVAILABLE_CANCEL -> {
          cancelTextView.visibility = View.VISIBLE
          exchangeAndReturnLayout.visibility = View.GONE
          inquiryTextView.visibility = View.GONE
        }
        OrderDetail.ButtonInformation.Status.AVAILABLE_EXCHANGE_OR_REFUND -> {
          cancelTextView.visibility = View.GONE
          exchangeAndReturnLayout.visibility = View.VISIBLE
          inquiryTextView.visibility = View.GONE
        }
        OrderDetail.ButtonInformation.Status.AVAILABLE_CONTACT_CS -> {
          cancelTextView.visibility = View.GONE
          exchangeAndReturnLayout.visibility = View.GONE
          inquiryTextView.visibility = View.VISIBLE
        }
        else -> {}
      }

      val description = buttonInformation.description
      // The description row is decided separately from the status. A blank value such as "  "
      // hides it just as null does.
      if (description == null
        || description.isBlank()
      ) {
        inquiryDescriptionTextView.visibility = View.GONE
      } else {
        inquiryDescriptionTextView.visibility = View.VISIBLE
        inquiryDescriptionTextView.text = buttonInformation.description
      }

    }
  }

  fun bindRefundPayment(
    currencyType: CurrencyType,
    isCanceled: Boolean,
    refundPayment: OrderDetail.RefundPayment,
    hasShippingCost: Boolean,
    currency: String?
  ) {
    getTypedBinding<OrderDetailBinding>().run {
      // Both branches fill the subtotal the same way. A canceled order sends cash through
      // setCancelCash and keeps the refund-shipping rows hidden. Otherwise cash goes through
      // setRefundCash and the charged shipping is shown as well.
      if (isCanceled) {
        val quantity = refundPayment.quantity
        val orderItemsPrice: BigDecimal = refundPayment.orderItemsPrice
        var displayPrice = currencyType.formatPrice(orderItemsPrice, true)
        // Only the subtotal gets the currency suffix. If formatPrice gives "$12.00" and currency is
        // "USD", it reads "$12.00 (USD)".
        if (currency != null && !currency.isBlank()) {
          displayPrice = "$displayPrice ($currency)"
        }
        // The quantity, formatted from resources, is put into the subtotal title through
        // t_checkout_subtotal_formatter.
        val quantityText = ViewUtils.formatQuantity(refundPaymentAmountView.context.resources, quantity)
        val amountBinding = refundPaymentAmountView.binding
        amountBinding.subtotalTitleTextView.text = refundPaymentAmountView.context.getString(
          R.string.t_checkout_subtotal_formatter,
          quantityText
        )
        amountBinding.subtotalPriceTextView.text = displayPrice
        refundPaymentAmountView.setCancelCash(currencyType.formatPrice(refundPayment.cash, true))
        if (hasShippingCost) {
          refundPaymentAmountView.setShippingPriceVisible(true)
          val shippingCost: BigDecimal = refundPayment.shippingCost
          amountBinding.shippingTitleTextView.text =
            refundPaymentAmountView.context.getString(R.string.t_shipping_fee)
          amountBinding.shippingPriceTextView.text = currencyType.formatPrice(shippingCost, true)
          // These two refund-shipping rows are hidden outright when shipping applies. That only
          // happens in the canceled branch; the non-canceled branch shows them.
          amountBinding.refundDeliveryTextView.visibility = View.GONE
          amountBinding.refundShippingPriceTextView.visibility = View.GONE
        } else {
          // With no shipping cost, only setShippingPriceVisible(false) runs here. The
          // refund-shipping rows keep their earlier visibility.
          refundPaymentAmountView.setShippingPriceVisible(false)
        }
      } else {
        val quantity = refundPayment.quantity
        val orderItemsPrice: BigDecimal = refundPayment.orderItemsPrice
        var displayPrice = currencyType.formatPrice(orderItemsPrice, true)
        if (currency != null && !currency.isBlank()) {
          displayPrice = "$displayPrice ($currency)"
        }
        val quantityText = ViewUtils.formatQuantity(refundPaymentAmountView.context.resources, quantity)
        val amountBinding = refundPaymentAmountView.binding
        amountBinding.subtotalTitleTextView.text = refundPaymentAmountView.context.getString(
          R.string.t_checkout_subtotal_formatter,
          quantityText
        )
        amountBinding.subtotalPriceTextView.text = displayPrice
        refundPaymentAmountView.setRefundCash(currencyType.formatPrice(refundPayment.cash, true))
        if (hasShippingCost) {
          refundPaymentAmountView.setShippingPriceVisible(true)
          val shippingCost: BigDecimal = refundPayment.shippingCost
          val chargeShippingCost: BigDecimal = refundPayment.chargeShippingCost
          amountBinding.shippingTitleTextView.text =
            refundPaymentAmountView.context.getString(R.string.t_shipping_fee)
          amountBinding.shippingPriceTextView.text = currencyType.formatPrice(shippingCost, true)
          // The charged shipping cost is shown as a deduction
          amountBinding.refundShippingPriceTextView.text =
            "-" + currencyType.formatPrice(chargeShippingCost, true)
          amountBinding.refundDeliveryTextView.visibility = View.VISIBLE
          amountBinding.refundShippingPriceTextView.visibility = View.VISIBLE
        } else {
          refundPaymentAmountView.setShippingPriceVisible(false)
        }
      }
      // A non-blank salesTaxDescription is shown word for word in place of the amount.
      // salesTaxAmount is formatted only when the description is null or blank.
      if (refundPayment.isSalesTaxVisible) {
        refundPaymentAmountView.setTaxVisible(true)
        val salesTaxDescription = refundPayment.salesTaxDescription
        if (salesTaxDescription != null && !salesTaxDescription.isBlank()) {
          refundPaymentAmountView.setTaxPrice(refundPayment.salesTaxDescription)
        } else {
          refundPaymentAmountView.setTaxPrice(
            currencyType.formatPrice(refundPayment.salesTaxAmount, true)
          )
        }
      } else {
        refundPaymentAmountView.setTaxVisible(false)
      }
      // The total is set on every call, whether the order is canceled and whether shipping or tax
      // apply.
      refundPaymentAmountView.setTotalPrice(currencyType.formatPrice(refundPayment.totalPrice, true))
    }
  }


}
