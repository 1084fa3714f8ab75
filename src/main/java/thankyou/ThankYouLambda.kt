/*
 * Acts as one reusable callback for the order-complete screen, where caseId, fixed at
 * construction, selects the step that an instance performs when it is invoked with a single value.
 * Case 2 takes a loaded order detail, stores it on the presenter, fills every section of the
 * screen's binding and returns the detail as a Single. Case 3 turns the same kind of detail into a
 * Maybe that builds a QR bitmap on the computation scheduler, or that completes empty. Case 4 puts
 * that bitmap into the voucher view. Cases 0 and 1 report whether saving a voucher worked, and any
 * other case treats its input as an error for the presenter. Each case reads the presenter's
 * activity and binding at the moment it is called, so these must already be set up by then.
 */
package thankyou

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import co.valmetro.weply.R
import app.databinding.OrderCompleteBindingBase
import co.valmetro.weply.entity.OrderDetail
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.common.view.CardInformationView
import co.valmetro.weply.screen.shop.thankyou.ThankYouPresenter
import co.valmetro.evlera.widget.BeNXTextView
import app.config.AppConfig
import logging.Logger2
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.Callable
import app.support.LambdaBase
import toast.ToastUtil
import utils.DateUtils
import app.util.DisplayUtils
import io.reactivex.internal.operators.maybe.MaybeDefer
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.MaybeSource

/**
 * The presenter supplies the activity, string lookup, lock and error handling that every case
 * uses. Implementing the (Any?) -> Any? function type lets one instance serve as any one-argument
 * callback. caseId is expected to be 0 to 4; any other value makes the function cast its argument
 * to Throwable.
 */
class ThankYouLambda(val presenter: ThankYouPresenter, val caseId: Int) : LambdaBase(1), (Any?) -> Any? {
    /**
     * Handles a failure. For caseId 1 it frees the lock, shows the failed-save toast and logs,
     * without reading the error itself. Every other caseId forwards the error to
     * presenter.handleException. The one-argument invoke reaches this overload for case 1 and for
     * unknown cases, because a Throwable argument makes it the more specific match.
     */
    fun invoke(error: Throwable) {
        when (caseId) {
            1 -> {
                presenter.releaseLock()
                ToastUtil.show(
                        presenter.activity.hostContext,
                        presenter.getStringRes(R.string.t_failed_save_voucher),
                        Toast.LENGTH_SHORT
                )
                Logger2.log()
            }
            else -> presenter.handleException(error)
        }
    }

    /**
     * Cases 0, 1 and 4 return Unit, case 2 returns Single.just(orderDetail), and case 3 returns a MaybeSource.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The argument must be a Boolean, otherwise the cast throws ClassCastException.
                // true picks the saved message and false picks the failed one, which is the same
                // text that case 1 shows for an error.
                val isSuccess = p1 as Boolean
                presenter.releaseLock()
                ToastUtil.show(
                        presenter.activity.hostContext,
                        if (isSuccess) presenter.getStringRes(R.string.t_save_voucher) else presenter.getStringRes(R.string.t_failed_save_voucher),
                        Toast.LENGTH_SHORT)
                // Unit is written explicitly because the when is the function's return value and
                // the declared type is Any?.
                Unit
            }
            1 -> {
                // The cast selects the Throwable overload above, so an error routed to case 1 gets
                // the same lock release and toast.
                invoke(p1 as Throwable)
                Unit
            }
            2 -> {
                val orderDetail = p1 as OrderDetail
                // The detail is stored on the presenter before any view work, so it stays there
                // even if a later step in this case throws.
                presenter.orderDetail = orderDetail

                // The save-voucher button is shown only for on-site pickup with a non-blank QR
                // message. For example, on-site pickup with qrMessage "   ", or with a null
                // pickupInformation, gives false. Any order that is not on-site pickup gives false
                // without reading the message at all.
                val qrCodeGenerate = if (orderDetail.isOnSitePickup) {
                    !orderDetail.pickupInformation?.qrMessage.isNullOrBlank()
                } else {
                    false
                }

                // The activity's bindingView must be a ThankYouActivity2, and its binding must be
                // an OrderCompleteBindingBase; otherwise either cast throws.
                val thankYouView = presenter.activity.bindingView as ThankYouActivity2
                val orderCompleteQrDescriptions = orderDetail.orderCompleteQrDescriptions
                // The language is read once, so every name below uses the same one. The first
                // order item supplies both the payment status here and the status check in the
                // payment card, so orderItemList must hold at least one item or the indexing
                // throws.
                val language = AppConfig.language

                (thankYouView.binding as OrderCompleteBindingBase).apply {
                    // Top View
                    orderInformationView.setPaymentStatus(orderDetail.orderItemList[0].statusDisplayName)
                    orderInformationView.setOrderNumber(orderDetail.orderSheetNumber.toString())
                    orderInformationView.setSaveVoucherVisible(qrCodeGenerate)
                    // The view is hidden for both a null and an empty description list, but the
                    // list is still passed to setDescription either way.
                    orderDescriptionView.visibility = if (orderCompleteQrDescriptions.isNullOrEmpty()) View.GONE else View.VISIBLE
                    orderDescriptionView.setDescription(orderCompleteQrDescriptions)

                    // Ordered Products
                    orderProductsView.setOrderItemList(orderDetail)

                    // Clear
                    informationLayout.removeAllViews()

                    // On-site pickup
                    if (orderDetail.isOnSitePickup) {
                        // On-site pickup shows the voucher and pickup-location views. The
                        // digital-ticket branch and the final branch both hide these two views in
                        // the same way.
                        orderVoucherView.visibility = View.VISIBLE
                        orderVoucherView.setOrderInformation(orderDetail)

                        pickupInformationView.visibility = View.VISIBLE
                        pickupInformationView.setPickupInformation(
                                orderDetail.pickupInformation?.locationName,
                                orderDetail.pickupInformation?.pickupGuide)
                        // When pickupInformation is null, the location name, guide and image URL
                        // all reach the views as null.
                        pickupInformationView.setInfographicImage(orderDetail.pickupInformation?.locationImageUrl)
                    } else if (orderDetail.isDigitalTicket) {
                        orderVoucherView.visibility = View.GONE
                        pickupInformationView.visibility = View.GONE

                    } else {
                        orderVoucherView.visibility = View.GONE
                        pickupInformationView.visibility = View.GONE
                    }
                    // This does not depend on the delivery type: the view is shown whenever
                    // pickupReserveUrl has non-blank text.
                    pickupReserveLayout.visibility = if (orderDetail.pickupReserveUrl.isNullOrBlank().not()) View.VISIBLE else View.GONE

                    // Customer
                    val userSyvaZa = orderDetail.userSyvaZa
                    // Cards are appended to informationLayout in this order: customer, billing,
                    // shipping, shipping option, then payment. The earlier removeAllViews keeps a
                    // repeated call from stacking a second set of cards.
                    informationLayout.addView(CardInformationView(thankYouView.activity.hostContext).apply {
                        setTitle(context.getString(R.string.t_orderdetail_customer))

                        // Each row is a label and value pair. The value side is String?, so rows
                        // can carry a missing value.
                        val informationList = ArrayList<Pair<String, String?>>().apply {
                            add(Pair(context.getString(R.string.t_shopper_name), userSyvaZa.getName(language)))
                            add(Pair(context.getString(R.string.t_email_information), userSyvaZa.email))
                            add(Pair(context.getString(R.string.t_phone_number_information), userSyvaZa.phoneNumber.getFormattedText()))
                        }

                        setInformationList(informationList)
                    }, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT))

                    // Billing Address
                    if (orderDetail.isBillingAddressRequired) {
                        val userBillingAddress = orderDetail.userBillingAddress
                        // The billing card needs both the required flag and a non-null address. A
                        // required but null address adds no card.
                        if (userBillingAddress != null) {
                            informationLayout.addView(CardInformationView(thankYouView.activity.hostContext).apply {
                                setTitle(thankYouView.getText2(R.string.billing_address))

                                val informationList = ArrayList<Pair<String, String?>>().apply {
                                    add(Pair(context.getString(R.string.t_name), userBillingAddress.getName(language)))
                                    add(Pair(context.getString(R.string.t_address_information), userBillingAddress.address.getFormattedText()))
                                    add(Pair(context.getString(R.string.t_phone_number_information), userBillingAddress.phoneNumber.getFormattedText()))
                                }

                                setInformationList(informationList)
                            }, LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT))
                        }
                    }

                    // Shipping Address
                    if (orderDetail.isShippingAddressRequired) {
                        val userShippingAddress = orderDetail.userShippingAddress
                        informationLayout.addView(CardInformationView(thankYouView.activity.hostContext).apply {
                            setTitle(context.getString(R.string.t_order_details_shipping_address))

                            val informationList = ArrayList<Pair<String, String?>>().apply {
                                add(Pair(context.getString(R.string.t_recipient_name), userShippingAddress.getName(language)))
                                // A tax-ID row is inserted between the name and address rows only
                                // when both abbreviation and code are non-blank. The abbreviation
                                // itself becomes the row label, so abbreviation "ABC" with code
                                // "123" gives a row labelled ABC with the value 123.
                                userShippingAddress.tin?.let {
                                    val abbreviation = it.abbreviation
                                    val code = it.code
                                    if (abbreviation.isNullOrBlank().not() && code.isNullOrBlank().not()) {
                                        // The !! cannot fail, because the check above has already
                                        // ruled out null.
                                        add(Pair(abbreviation!!, code))
                                    }
                                }
                                add(Pair(context.getString(R.string.t_address_information), userShippingAddress.address.getFormattedText()))
                                add(Pair(context.getString(R.string.t_phone_number_information), userShippingAddress.phoneNumber.getFormattedText()))
                            }

                            setInformationList(informationList)
                        }, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT))


                        // The shipping-option card sits inside the shipping branch. It therefore
                        // appears only when a shipping address is required and at least one
                        // company is listed, and only the first company is shown.
                        orderDetail.shippingCompanyInformation?.let {
                            if (it.shippingCompanyList.isNullOrEmpty().not()) {
                                val currencyType = orderDetail.currencyType
                                val shippingCompany = it.shippingCompanyList?.get(0)
                                val shippingCost = orderDetail.orderPayment.shippingCost

                                informationLayout.addView(CardInformationView(thankYouView.activity.hostContext).apply {
                                    setTitle(context.getString(R.string.t_shipping_option))

                                    val informationList = ArrayList<Pair<String, String?>>().apply {
                                        add(Pair(context.getString(R.string.t_courier_name), shippingCompany?.deliveryCompanyName))
                                        // The shipping fee comes from the order payment, not from
                                        // the company entry.
                                        add(Pair(context.getString(R.string.t_shipping_fee), currencyType.formatPrice(shippingCost, true)))
                                        add(Pair(context.getString(R.string.t_estimated_shipping_time), shippingCompany?.deliveryInfo))
                                    }
                                    setInformationList(informationList)
                                }, LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT))
                            }
                        }
                    }

                    // Payment method
                    orderDetail.artistShop?.let { artistShop ->
                        val orderItemStatus = orderDetail.orderItemList[0].status
                        // The payment card is added only when artistShop is non-null, because its
                        // shopType feeds the payment method name.
                        val paymentMethod = orderDetail.orderPaymentMethod
                        informationLayout.addView(CardInformationView(thankYouView.activity.hostContext).apply {
                            setTitle(context.getString(R.string.t_payment_information))

                            // The when is an exhaustive expression over PaymentMethod that yields
                            // the display text. A new enum value must be added here, or this code
                            // stops compiling.
                            val method = when (paymentMethod.paymentMethod) {
                                PaymentMethod.MOBILE,
                                PaymentMethod.CREDIT_CARD,
                                PaymentMethod.PAYCO,
                                PaymentMethod.EXIMBAY,
                                PaymentMethod.QR,
                                PaymentMethod.ALIPAY_PLUS,
                                PaymentMethod.NAVER_PAY,
                                PaymentMethod.KAKAOPAY,
                                PaymentMethod.TOSS,
                                PaymentMethod.EVLERA_CARD,
                                PaymentMethod.GRAB_PAY,
                                PaymentMethod.MOMO,
                                PaymentMethod.SHOPEE_PAY,
                                PaymentMethod.MERCADO_PAGO,
                                PaymentMethod.WECHAT,
                                PaymentMethod.PAYPAL_CREDIT_CARD,
                                PaymentMethod.PAYPAL -> {
                                    // The card type is appended on a second line when present. For
                                    // example, name "Card" with cardType "X" gives "Card\nX",
                                    // while a blank cardType leaves the name unchanged.
                                    var name = paymentMethod.paymentMethod.getName(context, artistShop.shopType)
                                    val cardType = paymentMethod.creditCard?.cardType
                                    if (cardType.isNullOrBlank().not()) {
                                        name += ("\n" + cardType)
                                    }
                                    name
                                }
                                PaymentMethod.KONBINI -> paymentMethod.paymentMethod.getName(context, artistShop.shopType)
                                // Cash uses a fixed resource string instead of the enum's own
                                // name.
                                PaymentMethod.CASH -> thankYouView.getText2(R.string.t_payment_by_cash)
                                // "-" is not blank, so these methods still get a method row that
                                // shows a dash.
                                PaymentMethod.NONE,
                                PaymentMethod.EVLERA_CARD_EMPTY -> "-"
                            }

                            val informationList = ArrayList<Pair<String, String?>>().apply {
                                // Rows follow a fixed order: the method, then the three deposit
                                // rows for KONBINI, then the payment date, then the deadline.
                                if (method.isNotBlank()) {
                                    add(Pair(context.getString(R.string.t_thankyou_payment_method), method))
                                }
                                // Deposit rows are added only for KONBINI payments that have a
                                // non-null deposit.
                                if (paymentMethod.paymentMethod == PaymentMethod.KONBINI) {
                                    paymentMethod.deposit?.let { deposit ->
                                        add(Pair(context.getString(R.string.t_payment_konbini_convenience_store), deposit.depositBank))
                                        add(Pair(thankYouView.getText2(R.string.t_komoju_confirmation_number), deposit.confirmationNumber))
                                        add(Pair(context.getString(R.string.t_payment_konbini_payment_number), deposit.depositAccountNumber))
                                    }
                                }
                                // The date is reformatted with a pattern string taken from
                                // resources. A blank completed date adds no row.
                                if (paymentMethod.paymentCompletedDate.isNotBlank()) {
                                    add(Pair(thankYouView.getText2(R.string.t_payment_date),
                                            DateUtils.convertDate(paymentMethod.paymentCompletedDate, thankYouView.getText2(R.string.t_yyyy_mm_dd_hh_mm))))
                                }
                                // The deadline row does not check the payment method, so any
                                // payment with a non-blank deposit due date shows it. The !! below
                                // is covered by the blank check.
                                val depositDueDate = paymentMethod.deposit?.depositDueDate
                                if (depositDueDate.isNullOrBlank().not()) {
                                    add(Pair(thankYouView.getText2(R.string.t_orderdetail_payment_deadline),
                                            DateUtils.convertDate(depositDueDate!!, thankYouView.getText2(R.string.t_yyyy_mm_dd_hh_mm))))
                                }
                            }
                            setInformationList(informationList)

                            // For orders still waiting for payment, a warning text with an icon is
                            // added after the card's rows. It goes into the container of the
                            // card's own binding, because this here refers to the card being
                            // built.
                            if (orderItemStatus == OrderItem.Status.PAYMENT_WAITING) {
                                val infoTextView = BeNXTextView(context).apply {
                                    setBackgroundResource(R.drawable.shape_rectangle_solid_uisadbg_r4)
                                    // Sizes are given in dp and converted to pixels for the
                                    // current display density.
                                    compoundDrawablePadding = DisplayUtils.dpToPx(context, 6f)
                                    setLineSpacing(DisplayUtils.dpToPx(context, 4f).toFloat(), 1f)
                                    setTextColor(resources.getColor(R.color.ui_sad_solid, null))
                                    setDrawableCompatLeftAndRightFixedFirstLine(true)
                                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_warning, 0, 0, 0)
                                    val px10 = DisplayUtils.dpToPx(context, 10f)
                                    setPadding(px10, px10, px10, px10)
                                    setText(R.string.t_orderdetail_payment_deadline_description)
                                }

                                // The warning gets 20dp margins at the top, start and end, and no
                                // bottom margin.
                                this.binding.container.addView(infoTextView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    val px20 = DisplayUtils.dpToPx(context, 20f)
                                    topMargin = px20
                                    marginStart = px20
                                    marginEnd = px20
                                })
                            }

                        }, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT))
                    }

                    //Amount
                    val currencyType = orderDetail.currencyType
                    // The shipping flag here is the same one that controls the shipping cards, so
                    // the amount view's shipping row appears exactly when those cards can.
                    val needShippingAddress = orderDetail.isShippingAddressRequired
                    val orderPayment = orderDetail.orderPayment
                    val isTaxDeductible = orderDetail.isTaxDeductible
                    val priceTaxDescription = orderDetail.priceTaxDescription

                    paymentAmountView.apply {
                        setProductPriceVisible(true)
                        // The product price gets the tax description in parentheses when that
                        // description is non-blank. If formatPrice yields "10.00" and the
                        // description is "tax incl.", the text becomes "10.00 (tax incl.)".
                        setProductPrice(orderPayment.quantity, currencyType.formatPrice(orderPayment.orderItemsPrice, true) +
                                (if (priceTaxDescription.isNullOrBlank().not()) " ($priceTaxDescription)" else ""))

                        setCashPriceVisible(true)
                        setCash(currencyType.formatPrice(orderPayment.usedCash, true))

                        // A non-blank promotion description turns the discount text on. Otherwise
                        // the discount text is hidden explicitly, so no earlier state carries
                        // over.
                        if (needShippingAddress) {
                            setShippingVisible(true)
                            val shippingPromotionDesc = orderPayment.shippingPromotionDesc
                            if (shippingPromotionDesc.isNullOrBlank().not()) {
                                setShippingDiscountTextVisible(true)
                                setShippingDiscountText(shippingPromotionDesc)
                            } else {
                                setShippingDiscountTextVisible(false)
                            }
                            setShippingPrice(currencyType.formatPrice(orderPayment.shippingCost, true))
                        } else {
                            setShippingVisible(false)
                        }

                        setTotalPrice(currencyType.formatPrice(orderPayment.totalPrice, true))
                        // Earned cash is always hidden on this screen.
                        setEarnedCashVisible(false)
                        // The two flags are passed as opposites, so exactly one of them is true.
                        setTaxDeductible(isTaxDeductible.not(), isTaxDeductible)
                        if (orderPayment.isSalesTaxVisible) {
                            setTaxVisible(true)
                            // A non-blank tax description is shown in place of the formatted tax
                            // amount.
                            if (orderPayment.salesTaxDescription.isNullOrBlank().not()) {
                                setTaxPrice(orderPayment.salesTaxDescription)
                            } else {
                                setTaxPrice(currencyType.formatPrice(orderPayment.salesTaxAmount, true))
                            }
                        } else {
                            setTaxVisible(false)
                        }
                    }

                    //Tax Deductible
                    if (orderDetail.isTaxDeductible) {
                        // The view becomes visible whenever the order is tax deductible, but its
                        // rows are filled only when orderTaxDeductible is non-null.
                        taxDeductibleView.visibility = View.VISIBLE
                        orderDetail.orderTaxDeductible?.let { taxDeductible ->
                            taxDeductibleView.apply {
                                setTitle(context.getString(R.string.t_tax_deduction_on_culture_spending))

                                val informationList = ArrayList<Pair<String, String?>>().apply {
                                    // The submit date uses a date-only pattern, unlike the payment
                                    // dates above, which include the time.
                                    add(Pair(context.getString(R.string.t_date_applied), DateUtils.convertDate(taxDeductible.taxDeductionSubmitDate, thankYouView.getText2(R.string.t_yyyy_mm_dd))))
                                    add(Pair(context.getString(R.string.t_tax_deduction_application),
                                            if (taxDeductible.isSubmitted) thankYouView.getText2(R.string.t_requested_for_tax_deduction)
                                            else thankYouView.getText2(R.string.t_not_requested_for_tax_deduction)))
                                }

                                setInformationList(informationList)
                                setDividerVisible(false)
                            }
                        }
                    } else {
                        taxDeductibleView.visibility = View.GONE
                    }
                }

                // Returning the detail wrapped in a Single lets the caller keep chaining with the
                // same object once the views are filled.
                Single.just(orderDetail)
            }
            3 -> {
                val orderDetail = p1 as OrderDetail
                // The result starts as the empty Maybe, which completes without a value. Orders
                // that are not on-site pickup, and those with a blank QR message, therefore
                // produce no bitmap.
                var result: MaybeSource<*> = MaybeEmpty.INSTANCE
                if (orderDetail.isOnSitePickup) {
                    val thankYouView = presenter.activity.bindingView as ThankYouActivity2
                    val qrCodeGenerateText = orderDetail.pickupInformation?.qrMessage
                    if (qrCodeGenerateText.isNullOrBlank().not()) {
                        // Builds the QR code bitmap on a background scheduler
                        val qrCodeSource = MaybeDefer(Callable {
                            // createQrCodeBitmap runs only when the Maybe is subscribed, not when
                            // this case builds it. Through the cast, its return value is treated
                            // as the MaybeSource to emit.
                            thankYouView.createQrCodeBitmap(qrCodeGenerateText!!)
                        } as Callable<MaybeSource<Any?>>)
                        val scheduler = io.reactivex.schedulers.Schedulers.computation() ?: throw NullPointerException("scheduler is null")
                        // Subscription, and with it the bitmap work, is moved to the computation
                        // scheduler. The thread on which results are observed is left to the
                        // caller.
                        result = MaybeSubscribeOn(qrCodeSource, scheduler)
                    }
                }
                result
            }
            4 -> {
                // The argument must be a Bitmap, otherwise the cast throws. It is placed directly
                // into the voucher view's barcode image.
                val qrCodeBitmap = p1 as Bitmap
                val thankYouView = presenter.activity.bindingView as ThankYouActivity2
                (thankYouView.binding as OrderCompleteBindingBase).orderVoucherView.setBarcodeImage(qrCodeBitmap)
                // The lock is released only after the image has been set.
                presenter.releaseLock()
                Unit
            }
            else -> invoke(p1 as Throwable)
        }
    }
}
