/*
 * Turns each asynchronous result of the order detail screen into view updates, with `caseIndex`
 * choosing which step a given instance performs. Case 4 takes a loaded `OrderDetail`, stores it on
 * the presenter, rebuilds the whole screen through the `OrderDetailBinding` and returns the detail
 * wrapped by `ResultSource.of`. Case 5 also takes an `OrderDetail`: for uncancelled pickup or
 * ticket orders it fills the QR description texts and returns the view's `loadDetailAsync` result
 * for the QR message; otherwise it returns an empty Maybe. Case 6 puts a bitmap into both voucher
 * views, and case 2 reports whether a voucher save succeeded. Failures go to the `Throwable`
 * overload; cases 2, 3 and 6 end by calling `releaseLock` on the presenter.
 */
package app.order.detail

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout

import app.config.AppConfig
import app.databinding.OrderDetailBinding
import app.dialog.ClickDispatcher
import app.download.BoothStatus
import app.log.tree.LogTree
import app.orderdetail.GiftProductView
import app.orderdetail.ItemActionPair
import app.orderdetail.ItemPositionCallback
import app.orderdetail.ItemViewCallback
import app.orderdetail.MembershipProductView
import app.orderdetail.OrderProductView
import app.orderdetail.OrderStatusMapping
import app.reactive.ResultSource
import io.reactivex.internal.operators.maybe.MaybeEmpty as EmptyOptionalSource
import app.support.LambdaBase
import co.evlera.account.ui.widget.BeNXToast as BToast
import app.util.AppHelper
import app.util.DateField
import app.util.DisplayUtils

import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderDetail
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.common.view.CardInformationView
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.evlera.widget.BeNXTextView

import java.math.BigDecimal

/**
 * Callbacks of [OrderDetailPresenter]; [caseIndex] selects which one this instance runs.
 */
class OrderDetailCallback2(
    @JvmField val presenter: OrderDetailPresenter,
    @JvmField val caseIndex: Int
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Dispatches on `caseIndex` and casts `value` to the type that branch expects, so an instance
     * built with the wrong index for its stream fails with a ClassCastException. Side-effect
     * branches return `Unit`; case 4 returns the `ResultSource` wrapper and case 5 returns a
     * Maybe-style source.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The explicit cast to `Throwable?` is what selects the `invoke(Throwable?)`
                // overload below; passing the untyped `value` would resolve back to this method
                // and recurse without end.
                invoke(value as Throwable?)
                return Unit
            }
            1 -> {
                invoke(value as Throwable?)
                return Unit
            }
            2 -> {
                // A null Boolean fails at the `saved!!` below. The lock is released before the
                // toast is built, whether the save succeeded or not; `true` picks `t_save_voucher`
                // and `false` picks `t_failed_save_voucher`.
                val saved = value as Boolean?
                presenter.releaseLock()
                val context = presenter.activity.getHostContext()
                BToast.showToast(
                    context,
                    presenter.getStringRes(if (saved!!) R.string.t_save_voucher else R.string.t_failed_save_voucher),
                    0
                )
                return Unit
            }
            3 -> {
                invoke(value as Throwable?)
                return Unit
            }
            4 -> {
                val detail = value as OrderDetail
                // Stored before any view work, so the presenter holds the new detail even if
                // binding one of the sections below throws.
                presenter.orderDetail = detail
                // A cancelled payment has no booth to show
                if (detail.isCancelPayment) {
                    // Changes the item objects in place, which are the same ones now held by
                    // `presenter.orderDetail`; items without pickup information or a pickup guide
                    // are skipped by the `continue`.
                    for (item in detail.orderItemList) {
                        val pickupGuide = item.pickupInformation?.pickupGuide ?: continue
                        pickupGuide.boothStatus = BoothStatus.NONE
                    }
                }
                // Both casts must succeed: the binding view has to be an `OrderDetailView2`, or
                // the whole bind stops here with a ClassCastException.
                val view = presenter.activity.getBindingView() as OrderDetailViewContract as OrderDetailView2
                val language = AppConfig.evleraLanguage
                // Each section below reads the layout through this helper, which fetches and casts
                // the binding again on every call.
                fun binding() = view.getBinding() as OrderDetailBinding

                val orderedFrom = binding()
                val shopName = detail.artistShop?.name ?: ""
                // An order with no artist shop still gets the header, with an empty string filled
                // into the format.
                orderedFrom.orderedFromTextView.setText(view.getFormattedText(R.string.t_orderdetail_ordered_from, shopName))

                val orderCompletedDate = detail.orderCompletedDate
                val orderSheetNumber = detail.orderSheetNumber
                val itemsView = binding().orderDetailItemsView
                val itemsBinding = itemsView.binding
                // The date pattern comes from a string resource, so each locale can format the
                // completion date its own way.
                val dateTimePattern = itemsView.context.getString(R.string.t_yyyy_mm_dd_hh_mm)
                itemsBinding.orderDateTextView.setText(AppHelper.formatDate(orderCompletedDate, dateTimePattern))
                val orderNumberText = itemsView.context.getString(R.string.t_order_number) + " " + orderSheetNumber
                itemsBinding.orderNumberTextView.setText(orderNumberText)
                binding().orderDetailItemsView.setPreOrderVisible(detail.isDisplayPreSale)

                // A blank start date counts as absent. In that case `setDeliveryDates` is not
                // called at all, so the view keeps whatever dates it showed before.
                val deliveryStartDate = detail.deliveryStartDate.takeUnless { it.isBlank() }
                val activity = view.activity
                if (deliveryStartDate != null) {
                    val startPattern = activity.getHostContext().getString(R.string.t_yyyy_mm_dd)
                    val startDate = AppHelper.formatDate(deliveryStartDate, startPattern)
                    val endPattern = activity.getHostContext().getString(R.string.t_yyyy_mm_dd)
                    // The end date is built from the same start date and pattern.
                    // `DateField.DAY_OF_MONTH` and `deliveryAllowDays` are passed so `formatDate`
                    // can derive it from the allowed number of days, rather than the detail
                    // carrying a separate end field.
                    val endDate = AppHelper.formatDate(
                        deliveryStartDate,
                        endPattern,
                        field = DateField.DAY_OF_MONTH,
                        amount = detail.deliveryAllowDays
                    )
                    binding().orderDetailItemsView.setDeliveryDates(startDate, endDate)
                }
                binding().orderDetailItemsView.setDeliveryInfo(detail.reservedDeliveryInfo)

                val itemsLayout = binding()
                val currencyType = detail.currencyType
                val membershipInformation = detail.membershipInformation
                val orderItemList = detail.orderItemList
                val taxDeductible = detail.isTaxDeductible
                val listView = itemsLayout.orderDetailItemsView
                val listBinding = listView.binding
                // Clearing first keeps a repeated bind from stacking a second copy of every
                // product row.
                listBinding.productsLayout.removeAllViews()
                val productsLayout = listBinding.productsLayout
                // Membership orders show only two items: index 0 as the membership and index 1, if
                // present, as its gift. With three items, item 2 gets no row; with an empty list,
                // nothing is added.
                if (membershipInformation != null) {
                    if (orderItemList.isNotEmpty()) {
                        val item = orderItemList[0]
                        val giftItem = if (orderItemList.size > 1) orderItemList[1] else null
                        val membershipView = MembershipProductView(listView.context)
                        membershipView.bind(currencyType, membershipInformation, item)
                        if (giftItem != null) {
                            membershipView.setMembershipGiftVisible(true)
                            membershipView.setMembershipGiftOrderItem(giftItem)
                        } else {
                            membershipView.setMembershipGiftVisible(false)
                        }
                        // The gift item may be null here; `ItemActionPair` receives it together
                        // with the list view and the membership item.
                        membershipView.listener = ItemActionPair(giftItem, listView, item)
                        // `-1` and `-2` are Android's MATCH_PARENT and WRAP_CONTENT, so each row
                        // spans the full width and takes its own height; the other `addView` calls
                        // use the same pair.
                        productsLayout.addView(membershipView, LinearLayout.LayoutParams(-1, -2))
                    }
                } else {
                    // `lastIndex` and `index` count every item, including section types that
                    // produce no row. If the last item has an unhandled type, the row before it
                    // still counts as not last and keeps its divider.
                    val lastIndex = orderItemList.lastIndex
                    orderItemList.forEachIndexed { index, item ->
                        when (item.sectionType) {
                            OrderItem.SectionType.NORMAL,
                            OrderItem.SectionType.PACKAGE,
                            OrderItem.SectionType.ON_SITE_PICKUP,
                            OrderItem.SectionType.DIGITAL_TICKET -> {
                                // Same position rule for the first row: if item 0 is skipped, no
                                // visible row gets the zero top padding.
                                val isFirst = index == 0
                                val isLast = index == lastIndex
                                val productView = OrderProductView(listView.context)
                                productView.setOrderStatus(item)
                                val productBinding = productView.binding
                                val product = productBinding.productView
                                // Each product row gets the image, tax-deductible mark, name,
                                // optional POD project name, option, price and optional reason.
                                // The tax flag is the same order-wide value for every row.
                                product.setProductImage(item.orderImageUrl, item.isPod)
                                product.setTaxDeductibleVisible(taxDeductible)
                                product.setName(item.saleName)
                                val projectName = item.podProjectInformation?.projectName
                                if (projectName != null) {
                                    product.setPodProjectNameVisible(true)
                                    product.setPodProjectName(projectName)
                                } else {
                                    product.setPodProjectNameVisible(false)
                                }
                                val saleOptionName = item.option.saleOptionName
                                product.setOption(item.quantity, saleOptionName)
                                product.setPrice(currencyType.format(item.totalPrice, true), item.isTaxIncluded)
                                // The product widget's own divider stays hidden; separation
                                // between rows comes from the row-level `dividerView` set below.
                                product.setDividerVisible(false)
                                val additionalDisplayReason = item.additionalDisplayReason
                                if (additionalDisplayReason != null) {
                                    product.setReasonVisible(true)
                                    product.setReason(additionalDisplayReason)
                                } else {
                                    product.setReasonVisible(false)
                                }
                                // The last product row uses INVISIBLE, so its divider keeps its
                                // space. Gift rows use GONE for the same case and collapse it.
                                productBinding.dividerView.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
                                val statusMapping = OrderStatusMapping.`$SwitchMap$co$benx$weply$entity$OrderItem$Status`
                                // Denied exchange (1) and denied return (2) show a reject description
                                val rejected = when (statusMapping[item.status.ordinal]) {
                                    1, 2 -> true
                                    else -> false
                                }
                                productView.setRejectDescriptionVisible(rejected)
                                if (rejected) {
                                    // Reads the same entry again to pick the texts. The empty
                                    // `else` cannot be reached here, because `rejected` is true
                                    // only for 1 or 2.
                                    when (statusMapping[item.status.ordinal]) {
                                        1 -> {
                                            val description = productView.context
                                                .getString(R.string.t_request_for_exchange_has_been_denied_go_to_return_and_exchange_history_to_see_why)
                                            val callToActionText = productView.context
                                                .getString(R.string.t_view_exchange_orders)
                                            productBinding.rejectDescriptionTextView.setText(description)
                                            productBinding.callToActionTextView.setText(callToActionText)
                                        }
                                        2 -> {
                                            val description = productView.context
                                                .getString(R.string.t_request_for_return_has_been_denied_go_to_return_and_exchange_history_to_see_why)
                                            val callToActionText = productView.context
                                                .getString(R.string.t_go_to_return_and_exchange_history)
                                            productBinding.rejectDescriptionTextView.setText(description)
                                            productBinding.callToActionTextView.setText(callToActionText)
                                        }
                                        else -> {}
                                    }
                                }
                                // The callback captures the item's list index, so a click reports
                                // the item's position in the full list rather than its row number
                                // among the shown rows.
                                productView.listener = ItemPositionCallback(listView, item, index)
                                // The first row sits flush at the top; every later row gets a 5 dp
                                // top padding, converted to pixels for the device density.
                                if (isFirst) {
                                    productView.setPaddingRelative(0, 0, 0, 0)
                                } else {
                                    productView.setPaddingRelative(0, DisplayUtils.dpToPx(productView.context, 5.0F), 0, 0)
                                }
                                productsLayout.addView(productView, LinearLayout.LayoutParams(-1, -2))
                            }
                            // Benefit items are drawn as gift rows with only an image and a name,
                            // with no price, option or status texts.
                            OrderItem.SectionType.BENEFIT -> {
                                val isFirst = index == 0
                                val isLast = index == lastIndex
                                val giftView = GiftProductView(listView.context)
                                giftView.setOrderStatus(item)
                                val orderImageUrl = item.orderImageUrl
                                val saleName = item.saleName
                                val giftBinding = giftView.binding
                                val gift = giftBinding.productGiftView
                                gift.setImage(orderImageUrl)
                                gift.setName(saleName)
                                // Unlike product rows, the last gift row removes its divider
                                // entirely with GONE.
                                giftBinding.dividerView.visibility = if (!isLast) View.VISIBLE else View.GONE
                                giftView.listener = ItemViewCallback(listView, item)
                                if (isFirst) {
                                    giftView.setPaddingRelative(0, 0, 0, 0)
                                } else {
                                    giftView.setPaddingRelative(0, DisplayUtils.dpToPx(giftView.context, 5.0F), 0, 0)
                                }
                                productsLayout.addView(giftView, LinearLayout.LayoutParams(-1, -2))
                            }
                            else -> {}
                        }
                    }
                }

                // Cleared for the same reason as the product list, since every information card
                // below is added fresh on each bind.
                binding().informationLayout.removeAllViews()
                // The three branches exclude each other, with on-site pickup checked first, so an
                // order flagged both pickup and digital ticket is shown as pickup. Each branch
                // sets all three sections' visibility, so nothing from an earlier bind stays
                // visible.
                if (detail.isOnSitePickup) {
                    binding().orderVoucherView.visibility = View.VISIBLE
                    binding().orderVoucherView.setOrderInformation(detail)
                    // Cancelled pickup orders still show the voucher and pickup details but not
                    // the save-voucher section.
                    binding().saveVoucherView.visibility = if (!detail.isCancelPayment) View.VISIBLE else View.GONE
                    binding().pickupInformationView.visibility = View.VISIBLE
                    val pickupLayout = binding()
                    val locationName = detail.pickupInformation?.locationName
                    val pickupGuide = detail.pickupInformation?.pickupGuide
                    pickupLayout.pickupInformationView.setPickupInformation(locationName, pickupGuide)
                    val infographicLayout = binding()
                    val locationImageUrl = detail.pickupInformation?.locationImageUrl
                    infographicLayout.pickupInformationView.setInfographicImage(locationImageUrl)
                } else if (detail.isDigitalTicket) {
                    binding().orderVoucherView.visibility = View.GONE
                    if (!detail.isCancelPayment) {
                        val qrMessage = detail.digitalInformation?.qrMessage
                        // A ticket shows the save-voucher section only when it has a non-blank QR
                        // message, and then hides that section's title and description lines.
                        if (qrMessage != null && !qrMessage.isBlank()) {
                            binding().saveVoucherView.visibility = View.VISIBLE
                            val voucherBinding = binding().saveVoucherView.binding
                            voucherBinding.saveVoucherTextView.visibility = View.GONE
                            voucherBinding.saveVoucherDescriptionTextView.visibility = View.GONE
                        } else {
                            binding().saveVoucherView.visibility = View.GONE
                        }
                    } else {
                        binding().saveVoucherView.visibility = View.GONE
                    }
                    binding().pickupInformationView.visibility = View.GONE
                } else {
                    binding().orderVoucherView.visibility = View.GONE
                    binding().saveVoucherView.visibility = View.GONE
                    binding().pickupInformationView.visibility = View.GONE
                }

                // Shipping address card, added only when the order needs an address.
                if (detail.isShippingAddressRequired) {
                    val userShippingAddress = detail.userShippingAddress
                    // The address can only be changed while every item is still just paid
                    val changeable = detail.orderItemList.all { it.status == OrderItem.Status.PAYMENT_COMPLETED }
                    val layout = binding()
                    val card = CardInformationView(activity.getHostContext())
                    card.setTitle(card.context.getString(R.string.t_order_details_shipping_address))
                    card.setCallToActionVisible(changeable)
                    if (changeable) {
                        // The change action is attached only when it is also visible; otherwise
                        // the card has no click target.
                        card.setCallToAction(view.getText(R.string.t_change), OrderDetailClickListener(view, 7))
                    }
                    val list = ArrayList<Pair<String, String>>()
                    list.add(Pair(card.context.getString(R.string.t_recipient_name), userShippingAddress.getName(language)))
                    val tin = userShippingAddress.tin
                    // The TIN row is added only when both parts are non-blank, with the
                    // abbreviation used as the row label and the code as its value.
                    if (tin != null) {
                        val abbreviation = tin.abbreviation
                        val code = tin.code
                        if (!abbreviation.isNullOrBlank() && !code.isNullOrBlank()) {
                            list.add(Pair(abbreviation, code))
                        }
                    }
                    list.add(Pair(card.context.getString(R.string.t_address_information), userShippingAddress.address.formattedText))
                    list.add(Pair(card.context.getString(R.string.t_phone_number_information), userShippingAddress.phoneNumber.formattedText))
                    card.setInformationList(list)
                    layout.informationLayout.addView(card, LinearLayout.LayoutParams(-1, -2))
                }

                // The customer card is added on every bind, with no condition, after the shipping
                // card when that one is present.
                val userSyvaZa = detail.userSyvaZa
                val senderLayout = binding()
                val senderCard = CardInformationView(activity.getHostContext())
                senderCard.setTitle(senderCard.context.getString(R.string.t_orderdetail_customer))
                val senderList = ArrayList<Pair<String, String>>()
                senderList.add(Pair(senderCard.context.getString(R.string.t_shopper_name), userSyvaZa.getName(language)))
                senderList.add(Pair(senderCard.context.getString(R.string.t_email_information), userSyvaZa.email))
                senderList.add(Pair(senderCard.context.getString(R.string.t_phone_number_information), userSyvaZa.phoneNumber.formattedText))
                senderCard.setInformationList(senderList)
                senderLayout.informationLayout.addView(senderCard, LinearLayout.LayoutParams(-1, -2))

                // Billing needs both the flag and a non-null address; if the flag is set but the
                // address is null, no card appears.
                if (detail.isBillingAddressRequired) {
                    val userBillingAddress = detail.userBillingAddress
                    if (userBillingAddress != null) {
                        val layout = binding()
                        val card = CardInformationView(activity.getHostContext())
                        card.setTitle(view.getText(R.string.billing_address))
                        val list = ArrayList<Pair<String, String>>()
                        list.add(Pair(card.context.getString(R.string.t_name), userBillingAddress.getName(language)))
                        list.add(Pair(card.context.getString(R.string.t_address_information), userBillingAddress.address.formattedText))
                        list.add(Pair(card.context.getString(R.string.t_phone_number_information), userBillingAddress.phoneNumber.formattedText))
                        card.setInformationList(list)
                        layout.informationLayout.addView(card, LinearLayout.LayoutParams(-1, -2))
                    }
                }

                // The tax card likewise needs the flag and a non-null `orderTaxDeductible` record;
                // the submit flag chooses between the requested and not-requested texts.
                if (detail.isTaxDeductible) {
                    val orderTaxDeductible = detail.orderTaxDeductible
                    if (orderTaxDeductible != null) {
                        val layout = binding()
                        val card = CardInformationView(activity.getHostContext())
                        card.setTitle(card.context.getString(R.string.t_tax_deduction_on_culture_spending))
                        val list = ArrayList<Pair<String, String>>()
                        val dateAppliedLabel = card.context.getString(R.string.t_date_applied)
                        val dateApplied = AppHelper.formatDate(
                            orderTaxDeductible.taxDeductionSubmitDate,
                            view.getText(R.string.t_yyyy_mm_dd)
                        )
                        list.add(Pair(dateAppliedLabel, dateApplied))
                        val applicationLabel = card.context.getString(R.string.t_tax_deduction_application)
                        val application = if (orderTaxDeductible.isSubmitted) {
                            view.getText(R.string.t_requested_for_tax_deduction)
                        } else {
                            view.getText(R.string.t_not_requested_for_tax_deduction)
                        }
                        list.add(Pair(applicationLabel, application))
                        card.setInformationList(list)
                        layout.informationLayout.addView(card, LinearLayout.LayoutParams(-1, -2))
                    }
                }

                // The payment card depends on the artist shop because method names are resolved
                // with `artistShop.shopType`; without a shop the whole card, including any
                // deadline warning, is left out.
                val artistShop = detail.artistShop
                if (artistShop != null) {
                    // Only the first item's status decides whether the deadline warning appears.
                    // An empty item list gives no status, so no warning appears.
                    val status = detail.orderItemList.firstOrNull()?.status
                    val orderPaymentMethod = detail.orderPaymentMethod
                    val invoiceUrl = detail.invoiceUrl
                    val layout = binding()
                    val card = CardInformationView(activity.getHostContext())
                    card.setTitle(card.context.getString(R.string.t_payment_information))
                    // The invoice action is attached only when an invoice URL exists and is hidden
                    // otherwise.
                    if (invoiceUrl != null) {
                        card.setCallToAction(view.getText(R.string.order_details_invoice_button), ClickDispatcher(25, view, invoiceUrl))
                        card.setCallToActionVisible(true)
                    } else {
                        card.setCallToActionVisible(false)
                    }
                    val list = ArrayList<Pair<String, String>>()
                    // This `when` is used as an expression over the enum, so it must cover every
                    // `PaymentMethod`; adding a constant means adding it to one of these branches
                    // before the code compiles.
                    val paymentMethodName = when (orderPaymentMethod.paymentMethod) {
                        PaymentMethod.CREDIT_CARD,
                        PaymentMethod.PAYPAL_CREDIT_CARD,
                        PaymentMethod.PAYPAL,
                        PaymentMethod.PAYCO,
                        PaymentMethod.EXIMBAY,
                        PaymentMethod.ALIPAY_PLUS,
                        PaymentMethod.TOSS,
                        PaymentMethod.KAKAOPAY,
                        PaymentMethod.NAVER_PAY,
                        PaymentMethod.MOBILE,
                        PaymentMethod.EVLERA_CARD,
                        PaymentMethod.GRAB_PAY,
                        PaymentMethod.MOMO,
                        PaymentMethod.SHOPEE_PAY,
                        PaymentMethod.MERCADO_PAGO,
                        PaymentMethod.WECHAT,
                        PaymentMethod.QR -> {
                            var name = orderPaymentMethod.paymentMethod.getName(card.context, artistShop.shopType)
                            val cardType = orderPaymentMethod.creditCard?.cardType
                            // A non-blank card type goes on a second line, so method name "N" with
                            // card type "T" yields "N\nT".
                            if (cardType != null && !cardType.isBlank()) {
                                name = "$name\n$cardType"
                            }
                            name
                        }
                        PaymentMethod.KONBINI -> orderPaymentMethod.paymentMethod.getName(card.context, artistShop.shopType)
                        PaymentMethod.CASH -> view.getText(R.string.t_payment_by_cash)
                        PaymentMethod.NONE,
                        PaymentMethod.EVLERA_CARD_EMPTY -> "-"
                    }
                    // Only a blank name drops the row, so NONE and EVLERA_CARD_EMPTY still show a
                    // row with "-".
                    if (!paymentMethodName.isBlank()) {
                        list.add(Pair(card.context.getString(R.string.t_thankyou_payment_method), paymentMethodName))
                    }
                    // Konbini payments add the store, confirmation number and payment number rows,
                    // but only when deposit data is present.
                    if (orderPaymentMethod.paymentMethod == PaymentMethod.KONBINI) {
                        val deposit = orderPaymentMethod.deposit
                        if (deposit != null) {
                            list.add(Pair(card.context.getString(R.string.t_payment_konbini_convenience_store), deposit.depositBank))
                            list.add(Pair(view.getText(R.string.t_komoju_confirmation_number), deposit.confirmationNumber))
                            list.add(Pair(card.context.getString(R.string.t_payment_konbini_payment_number), deposit.depositAccountNumber))
                        }
                    }
                    // The payment date row is skipped while `paymentCompletedDate` is blank.
                    if (!orderPaymentMethod.paymentCompletedDate.isBlank()) {
                        val paymentDateLabel = view.getText(R.string.t_payment_date)
                        val paymentDate = AppHelper.formatDate(
                            orderPaymentMethod.paymentCompletedDate,
                            view.getText(R.string.t_yyyy_mm_dd_hh_mm)
                        )
                        list.add(Pair(paymentDateLabel, paymentDate))
                    }
                    // The deadline row depends only on the deposit's due date, so any method with
                    // a deposit due date shows it, not only Konbini.
                    val depositDueDate = orderPaymentMethod.deposit?.depositDueDate
                    if (depositDueDate != null && !depositDueDate.isBlank()) {
                        val deadlineLabel = view.getText(R.string.t_orderdetail_payment_deadline)
                        val deadline = AppHelper.formatDate(depositDueDate, view.getText(R.string.t_yyyy_mm_dd_hh_mm))
                        list.add(Pair(deadlineLabel, deadline))
                    }
                    card.setInformationList(list)
                    // Warn about the payment deadline while the payment is still pending
                    if (status == OrderItem.Status.PAYMENT_WAITING) {
                        val context = card.context
                        val warningView = BeNXTextView(context)
                        // The warning is styled in code: warning icon, 6 dp icon gap, 4 dp extra
                        // line spacing, 10 dp padding on all sides, and 20 dp top, start and end
                        // margins with no bottom margin.
                        warningView.setBackgroundResource(R.drawable.shape_rectangle_solid_uisadbg_r4)
                        warningView.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 6.0F))
                        warningView.setLineSpacing(DisplayUtils.dpToPx(context, 4.0F).toFloat(), 1.0F)
                        warningView.setTextColor(context.resources.getColor(R.color.ui_sad_solid))
                        warningView.setDrawableCompatLeftAndRightFixedFirstLine(true)
                        warningView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_warning, 0, 0, 0)
                        val padding = DisplayUtils.dpToPx(context, 10.0F)
                        warningView.setPadding(padding, padding, padding, padding)
                        warningView.setText(R.string.t_orderdetail_payment_deadline_description)
                        val params = LinearLayout.LayoutParams(-1, -2)
                        val margin = DisplayUtils.dpToPx(card.context, 20.0F)
                        params.topMargin = margin
                        params.setMarginStart(margin)
                        params.setMarginEnd(margin)
                        // Added to the card's inner container after `setInformationList`, which
                        // places it below the payment rows.
                        card.binding.container.addView(warningView, params)
                    }
                    layout.informationLayout.addView(card, LinearLayout.LayoutParams(-1, -2))
                }

                val paymentCurrencyType = detail.currencyType
                val shippingAddressRequired = detail.isShippingAddressRequired
                val orderPayment = detail.orderPayment
                val refunded = detail.refundPayment != null
                val priceTaxDescription = detail.priceTaxDescription
                // The payment amount section is shown on every bind, whatever the order type or
                // state.
                binding().paymentAmountView.visibility = View.VISIBLE
                val amountView = binding().paymentAmountView
                amountView.setProductPriceVisible(true)
                val quantity = orderPayment.quantity
                val displayPrice = paymentCurrencyType.format(orderPayment.orderItemsPrice, true)
                // A non-blank tax description is added in parentheses after the price, so price P
                // with description D is shown as "P (D)".
                amountView.setProductPrice(
                    quantity,
                    if (priceTaxDescription != null && !priceTaxDescription.isBlank()) {
                        "$displayPrice ($priceTaxDescription)"
                    } else {
                        displayPrice
                    }
                )
                amountView.setCashPriceVisible(true)
                amountView.setCash(paymentCurrencyType.format(orderPayment.usedCash, true))
                // The shipping row appears only for orders that need a shipping address; a
                // non-blank promotion text is shown beside the shipping cost.
                if (shippingAddressRequired) {
                    amountView.setShippingVisible(true)
                    val shippingPromotionDesc = orderPayment.shippingPromotionDesc
                    if (shippingPromotionDesc != null && !shippingPromotionDesc.isBlank()) {
                        amountView.setShippingDiscountTextVisible(true)
                        amountView.setShippingDiscountText(shippingPromotionDesc)
                    } else {
                        amountView.setShippingDiscountTextVisible(false)
                    }
                    amountView.setShippingPrice(paymentCurrencyType.format(orderPayment.shippingCost, true))
                } else {
                    amountView.setShippingVisible(false)
                }
                amountView.setTotalPrice(paymentCurrencyType.format(orderPayment.totalPrice, true))
                amountView.setEarnedCashVisible(false)
                // The refunded flag is passed to the total so its display can reflect that a
                // refund exists.
                amountView.setTotalPriceState(true, refunded)
                if (orderPayment.isSalesTaxVisible) {
                    amountView.setTaxVisible(true)
                    val salesTaxDescription = orderPayment.salesTaxDescription
                    // A non-blank sales tax description is shown instead of the formatted tax
                    // amount.
                    if (salesTaxDescription != null && !salesTaxDescription.isBlank()) {
                        amountView.setTaxPrice(orderPayment.salesTaxDescription)
                    } else {
                        amountView.setTaxPrice(paymentCurrencyType.format(orderPayment.salesTaxAmount, true))
                    }
                } else {
                    amountView.setTaxVisible(false)
                }

                // With no refund, the refund amount view is hidden and no refund card is added.
                if (detail.refundPayment == null) {
                    binding().refundPaymentAmountView.visibility = View.GONE
                } else {
                    val refundPayment = detail.refundPayment
                    if (refundPayment != null) {
                        val cancelPayment = detail.isCancelPayment
                        val layout = binding()
                        val card = CardInformationView(activity.getHostContext())
                        card.setTitle(card.context.getString(R.string.t_refund_information))
                        val list = ArrayList<Pair<String, String>>()
                        // Cancelled orders show the cancellation date, and all other refunds show
                        // the return request date. Refund date and estimated time rows follow only
                        // when their texts are non-blank.
                        if (cancelPayment) {
                            val label = card.context.getString(R.string.t_date_canceled)
                            val date = AppHelper.formatDate(refundPayment.canceledAt, view.getText(R.string.t_yyyy_mm_dd_hh_mm))
                            list.add(Pair(label, date))
                        } else {
                            val label = card.context.getString(R.string.t_date_requested_for_return)
                            val date = AppHelper.formatDate(
                                refundPayment.returnOrExchangeCreatedAt,
                                view.getText(R.string.t_yyyy_mm_dd_hh_mm)
                            )
                            list.add(Pair(label, date))
                        }
                        if (!refundPayment.refundCompletedAt.isBlank()) {
                            val label = card.context.getString(R.string.t_date_refunded)
                            val date = AppHelper.formatDate(refundPayment.refundCompletedAt, view.getText(R.string.t_yyyy_mm_dd_hh_mm))
                            list.add(Pair(label, date))
                        }
                        if (!refundPayment.refundDescription.isBlank()) {
                            list.add(Pair(card.context.getString(R.string.t_estimated_refund_time), refundPayment.refundDescription))
                        }
                        card.setInformationList(list)
                        layout.informationLayout.addView(card, LinearLayout.LayoutParams(-1, -2))
                    }
                    // The refund amounts are bound by the view from the currency, cancel flag,
                    // refund payment, shipping flag and tax description.
                    binding().refundPaymentAmountView.visibility = View.VISIBLE
                    val refundAmount = detail.refundPayment
                    if (refundAmount != null) {
                        view.bindRefundPayment(
                            detail.currencyType,
                            detail.isCancelPayment,
                            refundAmount,
                            detail.isShippingAddressRequired,
                            detail.priceTaxDescription
                        )
                    }
                }

                // `compareTo` is used rather than `equals`, because BigDecimal `equals` also
                // compares scale: `0.00` is not equal to `ZERO`, but `compareTo` returns 0 and
                // correctly hides the text.
                if (detail.orderPayment.earnedCash.compareTo(BigDecimal.ZERO) != 0 && !detail.isCancelPayment) {
                    binding().earnedCashDescriptionTextView.visibility = View.VISIBLE
                    val layout = binding()
                    val earnedCashText = view.getFormattedText(
                        R.string.t_cash_earned_upon_delivery_formatter,
                        detail.currencyType.format(detail.orderPayment.earnedCash, true)
                    )
                    layout.earnedCashDescriptionTextView.setText(earnedCashText)
                } else {
                    binding().earnedCashDescriptionTextView.visibility = View.GONE
                }
                // Button states come from the detail's `buttonInformation` and are updated on
                // every bind.
                view.updateButtons(detail.buttonInformation)
                val pickupReserveLayout = binding().pickupReserveLayout
                val pickupReserveUrl = detail.pickupReserveUrl
                // Each pickup layout is shown only when its URL is neither null nor blank.
                pickupReserveLayout.visibility = if (!pickupReserveUrl.isNullOrBlank()) View.VISIBLE else View.GONE
                val pickupReceiptLayout = binding().pickupReceiptLayout
                val pickUpCompleteSignUrl = detail.pickUpCompleteSignUrl
                pickupReceiptLayout.visibility = if (!pickUpCompleteSignUrl.isNullOrBlank()) View.VISIBLE else View.GONE
                // The same detail object goes back out, wrapped, so a later stage works on the
                // instance stored on the presenter above.
                return ResultSource.of(detail)
            }
            5 -> {
                val detail = value as OrderDetail
                val cancelPayment = detail.isCancelPayment
                // Starts as RxJava's empty Maybe, which is what cancelled orders and orders that
                // are neither pickup nor ticket return, so no barcode load follows for them.
                var result: Any = EmptyOptionalSource.INSTANCE
                // Only uncancelled pickup and ticket orders carry a QR code
                if (!cancelPayment && (detail.isOnSitePickup || detail.isDigitalTicket)) {
                    val contract = presenter.activity.getBindingView() as OrderDetailViewContract
                    val qrDescriptions: Collection<String>? = detail.orderDetailQrDescriptions
                    // The pre-voucher guide is shown only for a non-null, non-empty list of QR
                    // descriptions.
                    val hasQrDescriptions = !(qrDescriptions == null || qrDescriptions.isEmpty())
                    // Empty-QR descriptions are joined with newlines, so a list with "A" and "B"
                    // gives "A\nB". A null list leaves the text null and hides its view.
                    val emptyQrDescription = detail.emptyQrDescriptions?.joinToString("\n")
                    val orderDetailQrDescriptions = detail.orderDetailQrDescriptions
                    val view = contract as OrderDetailView2
                    val guideGroup = (view.getBinding() as OrderDetailBinding).saveVoucherView.binding.preVoucherGuideGroup
                    guideGroup.visibility = if (hasQrDescriptions) View.VISIBLE else View.GONE
                    (view.getBinding() as OrderDetailBinding).saveVoucherView.setDescription(orderDetailQrDescriptions)
                    val layout = view.getBinding() as OrderDetailBinding
                    val hasEmptyQrDescription = emptyQrDescription != null && !emptyQrDescription.isBlank()
                    layout.saveVoucherView.binding.voucherDescriptionTextView.visibility =
                        if (hasEmptyQrDescription) View.VISIBLE else View.GONE
                    (view.getBinding() as OrderDetailBinding).saveVoucherView.setPreQrDescription(emptyQrDescription)
                    val onSitePickup = detail.isOnSitePickup
                    val activity = presenter.activity
                    // Pickup is checked before ticket. The QR message may be null and is passed to
                    // `loadDetailAsync` unchanged.
                    if (onSitePickup) {
                        val pickupView = activity.getBindingView() as OrderDetailViewContract
                        val qrMessage = detail.pickupInformation?.qrMessage
                        result = (pickupView as OrderDetailView2).loadDetailAsync(qrMessage)
                    } else if (detail.isDigitalTicket) {
                        val ticketView = activity.getBindingView() as OrderDetailViewContract
                        val qrMessage = detail.digitalInformation?.qrMessage
                        result = (ticketView as OrderDetailView2).loadDetailAsync(qrMessage)
                    }
                }
                return result
            }
            6 -> {
                // A null bitmap fails at the `!!` below. The same bitmap is set on both voucher
                // views, and only then is the lock released.
                val bitmap = value as Bitmap?
                val contract = presenter.activity.getBindingView() as OrderDetailViewContract
                val view = contract as OrderDetailView2
                (view.getBinding() as OrderDetailBinding).saveVoucherView.setBarcodeImage(bitmap!!)
                (view.getBinding() as OrderDetailBinding).orderVoucherView.setBarcodeImage(bitmap)
                presenter.releaseLock()
                return Unit
            }
            else -> {
                invoke(value as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Handles failures for the instance's case. Cases 0, 1 and any index without its own branch go
     * to `handleError`, where a null throwable fails at `!!`. Case 3, the voucher save failure,
     * releases the lock and shows the failed-save toast instead. The untyped `invoke` sends only
     * 0, 1, 3 and indices outside 0 to 6 here, so other cases reach the `else` branch only when
     * called directly.
     */
    fun invoke(throwable: Throwable?) {
        when (caseIndex) {
            0 -> presenter.handleError(throwable!!)
            1 -> presenter.handleError(throwable!!)
            3 -> {
                presenter.releaseLock()
                BToast.showToast(
                    presenter.activity.getHostContext(),
                    presenter.getStringRes(R.string.t_failed_save_voucher),
                    0
                )
                throwable.toString()
                LogTree.error()
            }
            else -> presenter.handleError(throwable!!)
        }
    }
}
