/*
 * Renders a freshly received order checkout into the shop checkout screen by writing it, and
 * values derived from it, into the presenter's state, then rebuilding the screen's sections from
 * that state. One invoke call does all the work in a fixed order: it stores the checkout, sets the
 * PayPal one-click status, fills in membership user data, and toggles the membership layout. It
 * then rebuilds the product list, totals, pickup, payment-method, notice and address sections, and
 * finally refreshes totals, cautions, installments and any precondition dialog before releasing
 * the presenter's lock. Views are removed before they are re-added, so repeated invocations
 * rebuild sections rather than stack duplicates.
 */
package app.shop.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.artist.shop.ProductMembershipView
import app.checkout.PaymentMethodView
import app.checkout.PaymentMethodView2
import app.checkout.PaymentOptionClickListener
import app.checkout.PayPalCheckedChangeListener
import app.checkout.EvleraCardEmptyView
import app.checkout.EvleraCardListener
import app.checkout.EvleraCardPaymentView
import app.checkout.EvleraCardView
import app.checkout.EvleraCardViewBase
import app.config.AppConfig
import app.download.ShopType
import app.ui.click.ClickDispatcher
import app.util.CountryCode
import app.util.DateField
import app.util.DateUtils
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PayPalOneClickStatus
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.common.view.ProductView
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView
import collections.CollectionUtils
import app.common.AppHelpers as DialogHelper
import format.ViewUtils
import java.math.BigDecimal
import text.StringUtils
import ui.spinner.NoticeType
import ui.spinner.TitledMessageView

/**
 * Implements the function type (OrderCheckout) -> Unit, so an instance can be passed wherever a
 * checkout callback is expected; all state it touches lives on the presenter it wraps.
 */
class OrderCheckoutHandler(val presenter: ShopCheckoutPresenter) : (OrderCheckout) -> Unit {
    override fun invoke(checkout: OrderCheckout) {
        with(presenter) {
            // Stored before any view work so that the presenter's state already reflects this
            // checkout when the presenter methods called later run.
            orderCheckout = checkout

            // If the list has no PayPal entry, payPalOneClickStatus keeps whatever value it had
            // before this call.
            checkout.paymentMethodList.find { it.paymentMethod == PaymentMethod.PAYPAL }?.let { paymentMethodInformation ->
                val properties = paymentMethodInformation.payPalOneClickProperties
                // USED only when one-click properties exist and report a linked account; missing
                // properties or an unlinked account both give NONE.
                payPalOneClickStatus = if (properties != null && properties.isAccountLinked) PayPalOneClickStatus.USED else PayPalOneClickStatus.NONE
            }

            checkout.apply {
                if (isMembership) {
                    // An existing non-blank country code on the user is kept; only a null or blank
                    // one is filled from the membership information.
                    if (membershipUser.countryCode.isNullOrBlank()) {
                        membershipUser.countryCode = checkout.membershipInformation?.countryCode?.let {
                            if (it.isNotBlank()) {
                                try {
                                    // Used only as a check: if valueOf throws for a code that
                                    // isn't a known constant, the catch turns the result into
                                    // null, so an unknown code is never copied onto the user.
                                    CountryCode.valueOf(it)
                                    checkout.membershipInformation?.countryCode
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                // A blank code from the server also leaves the user's country code
                                // null.
                                null
                            }
                        }
                    }

                    checkout.membershipInformation?.apply {
                        if (isRequiredSmsVerification) {
                            // Copies the server's verified phone number onto the user only when
                            // the server says it is verified and the user's copy is not yet
                            // verified, so a number the user already verified is never
                            // overwritten.
                            if (verifiedPhoneNumber() && !membershipUser.verifiedPhoneNumber()) {
                                // Nothing is copied if the verification or its phone number is
                                // null; vid and validPhoneNumber are set only together with the
                                // number.
                                verification?.phoneNumber?.let { phoneNumber ->
                                    membershipUser.phoneNumber = phoneNumber
                                    membershipUser.vid = verification?.vid
                                    membershipUser.validPhoneNumber = true
                                }
                            }
                        }
                    }
                }
            }

            checkout.run {
                val paymentMethod = selectedPaymentMethod
                // Takes the section type from the first sale only, so saleList must be non-empty
                // or this line throws an IndexOutOfBoundsException.
                val sectionType = saleList[0].sectionType

                val activity = activity
                val bindingView = activity.bindingView as ShopCheckoutView
                when (sectionType) {
                    OrderItem.SectionType.MEMBERSHIP -> {
                        checkout.membershipInformation?.run {
                            membershipUser.email = email

                            // Reference comparison is enough here because ShopType values are
                            // compared as single instances.
                            val isJapan = shopType === ShopType.JP
                            bindingView.showMembershipLayout(true, isJapan, isRequiredSmsVerification)
                            bindingView.showMembershipInfo(this, membershipUser, AppConfig.language)

                            // The agreement is set only when smsAgreement is non-null; otherwise
                            // the view keeps whatever agreement it already shows.
                            checkout.membershipInformation?.smsAgreement?.let { smsAgreement ->
                                bindingView.binding.verifyPhoneNumberView.setAgreement(smsAgreement)
                            }

                            // Prefills the phone field and marks it verified only when SMS
                            // verification is required and the user's number (possibly copied in
                            // the block above) is already verified, so the user is not asked to
                            // verify again.
                            if (isRequiredSmsVerification) {
                                if (membershipUser.verifiedPhoneNumber()) {
                                    val phoneNumber = membershipUser.phoneNumber
                                    val verifyPhoneNumberView = bindingView.binding.verifyPhoneNumberView
                                    verifyPhoneNumberView.setCountryCallingCode(phoneNumber.countryCallingCode)
                                    verifyPhoneNumberView.binding.phoneNumberEditText.setText(phoneNumber.number)
                                    bindingView.binding.verifyPhoneNumberView.markAlreadyVerified()
                                }
                            }
                        }
                    }
                    else -> {
                        // Non-membership sections hide the membership layout; the two trailing
                        // flags are still passed, the third as true.
                        bindingView.showMembershipLayout(false, false, true)
                    }
                }

                // Captured here and passed later to showShippingCompanies, which receives it as a
                // flag for whether an address exists.
                val shippingAddressExists = userShippingAddress != null

                val hasShippingCompanyList = checkout.shippingCompanyInformation?.shippingCompanyList?.isNotEmpty() == true

                // Defaults the shipping company to the first in the list only when none is
                // selected yet, so a company chosen earlier survives a re-render of the same
                // screen.
                if (selectedShippingCompany == null && hasShippingCompanyList) {
                    selectedShippingCompany = checkout.shippingCompanyInformation?.shippingCompanyList?.let { shippingCompanies ->
                        CollectionUtils.firstOrNull(shippingCompanies)
                    }
                }

                // fill order checkout view
                val language = AppConfig.language
                val currencyType = AppConfig.currency
                val shopType = shopType
                // The tax-deductible section of the payment type view is shown only when a real
                // payment method is selected and the order is tax deductible; with
                // PaymentMethod.NONE it stays hidden.
                val showTaxDeductibleView = paymentMethod !== PaymentMethod.NONE && isTaxDeductible
                val hostContext = bindingView.activity.hostContext
                bindingView.binding.run {
                    // ------------------- order products
                    orderProductsView.setPreOrderVisible(isPreOrder)

                    // A null or blank delivery date leaves the title text untouched; otherwise the
                    // title is built from the converted date and from a second date formatted with
                    // deliveryAllowDays as a day-of-month offset.
                    checkout.deliveryDate?.takeIf {
                        it.isNotBlank()
                    }
                            ?.let {
                                orderProductsView.binding.titleTextView.text = orderProductsView.context.getString(R.string.t_delivery_date,
                                                                                                                   DateUtils.convertDate(it, hostContext.getString(
                                                                                                                           R.string.t_yyyy_mm_dd)),
                                                                                                                   DateUtils.formatDate(it,
                                                                                                                                         hostContext.getString(R.string.t_yyyy_mm_dd),
                                                                                                                                         DateField.DAY_OF_MONTH,
                                                                                                                                         checkout.deliveryAllowDays))
                            }

                    // Removes children from index count-3 down to 1, keeping the first child and
                    // the last two; for example 6 children lose indices 3, 2 and 1, while 3 or
                    // fewer children are left alone. Product views from a previous render are
                    // cleared this way before new ones are inserted at index 1 onward.
                    orderProductsView.binding.secondLayout.let {
                        val count = it.childCount
                        if (count > 3) {
                            for (i in count - 3 downTo 1) {
                                it.removeViewAt(i)
                            }
                        }
                    }

                    // Running total and item count for the summary line, summed from each sale's
                    // totalPrice and quantity in both branches below.
                    var amount = BigDecimal.ZERO
                    var quantity = 0

                    // Becomes true if any sale includes tax, which adds the included-taxes note to
                    // the total.
                    var taxIncluded = false
                    if (checkout.isMembership) {
                        // A membership order is shown as one combined row built from the first
                        // sale's image, name and tax flag, while its price is the sum over all
                        // sales; for example sales of 10.00 and 5.50 display 15.50.
                        val sale = checkout.saleList[0]

                        for (s in checkout.saleList) {
                            amount = amount.add(s.totalPrice)
                            quantity += s.quantity

                            if (s.isTaxIncluded) {
                                taxIncluded = true
                            }
                        }

                        val membershipView = ProductMembershipView(orderProductsView.context)
                        membershipView.setImage(sale.imageUrl)
                        membershipView.setName(sale.saleName)
                        membershipView.setPrice(currencyType.formatPrice(price = amount, true), sale.isTaxIncluded)

                        checkout.membershipInformation?.let { membershipInformation ->
                            membershipView.bindPeriod(startedAt = membershipInformation.startedAt,
                                                      endedAt = membershipInformation.endedAt,
                                                      membershipInformation.additionalGiftTitle)
                        }
                        // Inserted at index 1, between the preserved first child and the trailing
                        // children kept by the removal loop.
                        membershipView.setMembershipGuideVisible(false)
                        orderProductsView.binding.secondLayout.addView(membershipView, 1, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                                                    LinearLayout.LayoutParams.WRAP_CONTENT))
                    }
                    else {
                        // Each sale gets its own row inserted at index + 1, so the rows keep list
                        // order between the preserved first child and the trailing children.
                        checkout.saleList.forEachIndexed { index, sale ->
                            val view = ProductView(orderProductsView.context)
                            view.setTaxDeductibleVisible(checkout.isTaxDeductible)
                            view.setProductImage(sale.imageUrl, false)
                            view.setName(sale.saleName)

                            // When there is no pod project information, or it has no project name,
                            // the chain yields null and the elvis branch hides the project name.
                            sale.podProjectInformation?.let {
                                it.projectName?.let { projectName ->
                                    view.setPodProjectNameVisible(true)
                                    view.setPodProjectName(projectName)
                                }
                            } ?: view.setPodProjectNameVisible(false)

                            val option = sale.option.saleOptionName
                            view.setOption(sale.quantity, option)
                            // Each row shows salePrice while the summary adds totalPrice, so a
                            // row's price and its share of the total can differ.
                            view.setPrice(currencyType.formatPrice(price = sale.salePrice, true), sale.isTaxIncluded)
                            // The first row has no divider; every later row shows one above it.
                            val showDivider = index != 0
                            view.setDividerVisible(showDivider)
                            view.setGiftList(sale.benefitGoodsList)
                            orderProductsView.binding.secondLayout.addView(view, index + 1, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                                                      LinearLayout.LayoutParams.WRAP_CONTENT))
                            amount = amount.add(sale.totalPrice)
                            quantity += sale.quantity

                            if (sale.isTaxIncluded) {
                                taxIncluded = true
                            }
                        }
                    }

                    orderProductsView.binding.run {
                        // The heading shows the summed quantity formatted through the app's
                        // resources, for example 3 for sales with quantities 1 and 2.
                        val title = orderProductsView.context.getString(R.string.t_checkout_total_formatter,
                                                                        ViewUtils.formatQuantity(orderProductsView.context.resources,
                                                                                                 quantity))
                        valueTextView.text = title

                        val totalAmount = currencyType.formatPrice(price = amount, true)

                        // With any tax-inclusive sale, the total becomes the formatted amount
                        // followed by the included-taxes string in parentheses, joined with no
                        // space; otherwise it is the formatted amount alone.
                        val amountDescription = if (taxIncluded) {
                            StringUtils.concatAll(totalAmount, "(", orderProductsView.context.getString(R.string.t_included_taxes), ")")
                        }
                        else {
                            totalAmount
                        }

                        totalTextView.text = amountDescription
                    }

                    // ------------------- shipping pickup
                    if (checkout.isOnSitePickup) {
                        // The pickup section is shown only for on-site pickup; the address shown
                        // is the pick location's name, which may be null.
                        shippingPickupView.visibility = View.VISIBLE
                        shippingPickupView.pickupAddress = checkout.pickInformation?.locationName
                    }
                    else {
                        shippingPickupView.visibility = View.GONE
                    }


                    // ------------------- payment methods
                    // cash option
                    val cashId = cashView.id
                    // The cash field is marked valid only when the user owns a strictly positive
                    // cash balance; zero counts as none.
                    membershipView.setFieldValidity(cashId, checkout.ownedCash > BigDecimal.ZERO)
                    // payment method list
                    val paymentMethodList = checkout.paymentMethodList
                    val showTexDeduction = checkout.isTaxDeductible
                    val evleraCard = checkout.evleraCard
                    paymentTypeView.let { paymentTypeView ->
                        val binding = paymentTypeView.binding

                        // Clears the previous payment rows so that a repeated invoke rebuilds the
                        // list instead of appending to it.
                        binding.paymentMethodLayout.removeAllViews()
                        for ((index, paymentMethodInformation) in paymentMethodList.withIndex()) {
                            // Reference equality on the enum marks the row matching the checkout's
                            // selected payment method.
                            val isSelect = paymentMethodInformation.paymentMethod === paymentMethod
                            val parent: ViewGroup = when (paymentMethodInformation.paymentMethod) {
                                PaymentMethod.EVLERA_CARD -> {
                                    val context = paymentTypeView.context
                                    val notices = paymentMethodInformation.notices
                                    val enabled = paymentMethodInformation.enabled
                                    val cardList = evleraCard?.cardList
                                    var cardView: EvleraCardView? = null
                                    var cardViewBase: EvleraCardViewBase? = null
                                    // Falls back to the empty card view when there is no card
                                    // object or its card list is null or empty; either concrete
                                    // view is stored in both cardView and cardViewBase, so both
                                    // setters below reach the same instance.
                                    val paymentMethodView: FrameLayout = if (evleraCard == null || cardList.isNullOrEmpty()) {
                                        EvleraCardEmptyView(context).also {
                                            cardView = it
                                            cardViewBase = it
                                        }
                                    }
                                    else {
                                        EvleraCardPaymentView(context).also {
                                            cardView = it
                                            cardViewBase = it
                                        }
                                    }

                                    // update views
                                    if (enabled) {
                                        cardView?.evleraCard = evleraCard
                                        cardViewBase?.setTexDeductionVisible(texDeductionVisible = showTexDeduction)
                                        // The listener gets this row's index in paymentMethodList,
                                        // so index must match the order of rows added to
                                        // paymentMethodLayout.
                                        cardView?.listener = (EvleraCardListener(paymentTypeView = paymentTypeView,
                                                                                             selectedIndex = index))
                                        cardViewBase?.setNotices(notices = notices)
                                        paymentMethodView.isSelected = isSelect
                                    }
                                    else {
                                        cardView?.hideDetails()
                                    }

                                    paymentMethodView
                                }
                                PaymentMethod.PAYPAL -> {
                                    val paymentMethodView = PaymentMethodView(paymentTypeView.context,
                                                                              shopType,
                                                                              paymentMethodInformation.paymentMethod,
                                                                              paymentMethodInformation.subPaymentMethodImageList)
                                    // The view id is derived from the payment method, so it is the
                                    // same for this method on every render.
                                    paymentMethodView.id = PaymentTypeView.getPaymentMethodViewId(paymentMethod = paymentMethodInformation.paymentMethod)
                                    paymentMethodView.paymentMethodEnabled = paymentMethodInformation.enabled
                                    paymentMethodView.setTexDeductionVisible(visible = showTexDeduction)
                                    // One-click controls appear only when one-click properties are
                                    // present; the checkbox state and its description both follow
                                    // isAccountLinked, picking checkedPhrase or uncheckedPhrase.
                                    paymentMethodInformation.payPalOneClickProperties?.let { oneClickProperties ->
                                        paymentMethodView.oneClickEnabled = true

                                        val checked = oneClickProperties.isAccountLinked
                                        val title = oneClickProperties.checkboxLabel
                                        val description = if (oneClickProperties.isAccountLinked) {
                                            oneClickProperties.checkedPhrase
                                        }
                                        else {
                                            oneClickProperties.uncheckedPhrase
                                        }

                                        paymentMethodView.binding.run {
                                            oneClickTextView.text = title
                                            oneClickTextView.isActivated = checked
                                            oneClickDescription.text = description
                                        }

                                        paymentMethodView.setCheckedOneClickChangeListener(PayPalCheckedChangeListener(paymentTypeView = paymentTypeView,
                                                                                                                       selectedIndex = index))
                                    } ?: run { paymentMethodView.oneClickEnabled = false }
                                    // The PayPal row passes 1 as the last listener argument,
                                    // whereas the rows in the else branch pass 0.
                                    paymentMethodView.setOnClickListener(PaymentOptionClickListener(paymentTypeView,
                                                                                                    paymentMethodInformation,
                                                                                                    index,
                                                                                                    1))
                                    paymentMethodView.setNotices(notices = paymentMethodInformation.notices)
                                    paymentMethodView.isSelected = isSelect

                                    paymentMethodView
                                }
                                else -> {
                                    // Every method other than the Evlera card and PayPal uses
                                    // PaymentMethodView2 with no one-click controls; the row is
                                    // built and wired the same way as the PayPal row.
                                    val paymentMethodView = PaymentMethodView2(paymentTypeView.context,
                                                                               shopType,
                                                                               paymentMethodInformation.paymentMethod,
                                                                               paymentMethodInformation.subPaymentMethodImageList)
                                    paymentMethodView.id = PaymentTypeView.getPaymentMethodViewId(paymentMethod = paymentMethodInformation.paymentMethod)
                                    paymentMethodView.paymentMethodEnabled = paymentMethodInformation.enabled
                                    paymentMethodView.setTexDeductionVisible(visible = showTexDeduction)
                                    paymentMethodView.setOnClickListener(PaymentOptionClickListener(paymentTypeView,
                                                                                                    paymentMethodInformation,
                                                                                                    index,
                                                                                                    0))
                                    paymentMethodView.setNotices(notices = paymentMethodInformation.notices)
                                    paymentMethodView.isSelected = isSelect

                                    paymentMethodView
                                }
                            }
                            // The row is appended, so rows appear in paymentMethodList order,
                            // matching the index given to each listener.
                            binding.paymentMethodLayout.addView(parent, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                                  LinearLayout.LayoutParams.WRAP_CONTENT))
                        }

                        paymentTypeView.setNotices(notices = checkout.paymentMethodTitleNotices)
                        // Uses the combined flag from above, not isTaxDeductible alone, so this
                        // section stays hidden when no method is selected.
                        paymentTypeView.setTexDeductionVisible(showTaxDeductibleView)

                        if (checkout.isTaxDeductible) {
                            // Description lines are set only for tax-deductible orders; otherwise
                            // the earlier content is not replaced.
                            paymentTypeView.setTextDeductionDescriptionList(descriptionList = checkout.taxDeductionDescriptionList)
                        }
                    }

                    // checkout top notices
                    cashLayout.removeAllViews()
                    // Margins are converted from dp to pixels once and shared by every notice:
                    // 20dp on the sides and 10dp above each notice except the first, which has no
                    // top margin.
                    val leftRightMargin = DisplayUtils.dpToPx(hostContext, 20f)
                    val topMargin = DisplayUtils.dpToPx(hostContext, 10f)
                    // A null notice list leaves cashLayout empty, since it was just cleared above.
                    checkout.checkoutTopNotices?.run {
                        for ((index, checkoutNotice) in withIndex()) {
                            val view = TitledMessageView(hostContext)

                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            layoutParams.setMargins(leftRightMargin, if (index == 0) 0 else topMargin, leftRightMargin, 0)
                            view.layoutParams = layoutParams

                            // Every top notice is shown as a warning with the server's title and
                            // content.
                            view.setType(NoticeType.WARNING)
                            view.setTitle(checkoutNotice.title)
                            view.setMessage(checkoutNotice.content)
                            cashLayout.addView(view)
                        }
                    }

                    // send address
                    if (checkout.isNoneShippingInformation) {
                        bindingView.showSyvaZa(language, checkout.userSyvaZa, checkout.isSyvaZaEditable)

                        if (checkout.isBillingAddressRequired) {
                            bindingView.setBillingAddressVisible(true)
                            bindingView.showBillingAddress(language,
                                                           checkout.userBillingAddress,
                                                           shopType === ShopType.US,
                                                           checkout.isMembership)
                        }
                        else {
                            bindingView.setBillingAddressVisible(false)
                        }

                        shippingAddressView.visibility = View.GONE
                        shippingCompanyView.visibility = View.GONE
                    }
                    else {
                        bindingView.showSyvaZa(language, checkout.userSyvaZa, checkout.isSyvaZaEditable)
                        // Shipped orders never show the billing address section.
                        bindingView.setBillingAddressVisible(false)

                        // shipping address
                        shippingAddressView.visibility = View.VISIBLE
                        bindingView.showShippingAddress(language, checkout.userShippingAddress)

                        // shipping companies
                        shippingCompanyView.visibility = View.VISIBLE
                        // Receives the full company list and the address flag; the selected
                        // company is shown separately below.
                        bindingView.showShippingCompanies(checkout.shippingCompanyInformation?.shippingDescription,
                                                          checkout.shippingCompanyInformation?.shippingCompanyList,
                                                          shippingAddressExists,
                                                          currencyType)
                        // selected shipping company
                        val selectedShippingCompany = selectedShippingCompany
                        bindingView.showShippingCompany(selectedShippingCompany)

                        // The shipping section is always shown unfolded after a rebuild.
                        bindingView.setShippingFolded(false)
                    }
                }

                // Runs only after every section has been rebuilt, so total and cash updates act on
                // the new views.
                updateCheckoutView(checkout, usedCash)
                // If the selected method is missing from the list, cautions are passed as null
                // while agreements are still shown.
                val paymentMethodInformation = checkout.paymentMethodList.firstOrNull { it.paymentMethod === paymentMethod }
                updateCautionAndAgreements(paymentMethod = paymentMethod,
                                           paymentMethodInformation?.cautionInformationList,
                                           checkout.agreementList)
                updateInstallmentOption(true)

                // When a precondition is present, a two-button dialog opens over the rebuilt
                // screen; the cancel button and dismissal go through the listeners passed below.
                checkout.preConditionInformation?.run {
                    DialogHelper.showDualButtonDialog(activity.bindingView,
                                                      logMessage = "ShopCheckout.showPreConditionDialog : shop=" + AppConfig.artistShop.name + ", artistId=" + AppConfig.artist.id + ", saleId=" + saleId,
                                                      messageText = title,
                                                      positiveButtonText = buttonTitle,
                                                      negativeButtonText = getStringRes(R.string.t_cancel),
                                                      positiveListener = ClickDispatcher(10, this, presenter),
                                                      dismissListener = CheckoutDismissListener(presenter, 0))
                }

                // Applies the always-use-all-cash setting to the cash view.
                bindingView.binding.cashView.setAlwaysUseAllCash(autoUseCash)

                // Called last, after the screen and any dialog are set up; if any earlier step
                // throws, this line is not reached.
                releaseLock()
            }
        }
    }
}
