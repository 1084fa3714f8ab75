/*
 * Drives a shop checkout screen. It reads the items to buy from the launching intent and loads
 * order, user and preference data in one zipped request. It keeps the chosen shipping company,
 * cash amount and payment method, and redraws the price summary, cash box and caution/agreement
 * panel whenever they change. Before paying, validateCheckout asks the user to fill in absent
 * membership, sender or address data and then sends a server validation request; processPayment,
 * reached through startPayment or startCheckout, sends the order by a path chosen per payment
 * method. Results from other screens arrive in onActivityResult, which updates the order and loads
 * or validates again, and many failure or early-exit paths call releaseLock.
 */
package co.valmetro.weply.screen.shop.checkout

import adapters.ConsumerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.view.View
import api.CheckoutCall
import app.data.mapping.ResponseMapper2
import app.data.mapping.UserMapFunction
import app.base.BaseActivity2 as BaseActivity
import callbacks.FunctionListener
import callops.ActionCall
import tasks.DeferredSingle
import calls.ObserveOnCall
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.MembershipUser
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PayPalOneClickStatus
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.CheckoutItemParcel
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.repository.remote.dto.request.CheckoutDto
import co.valmetro.weply.repository.remote.dto.request.OrderBillingAddressChangeDto
import co.valmetro.weply.repository.remote.dto.request.OrderValidationDto
import co.valmetro.weply.repository.remote.dto.request.SaleItemDto
import co.valmetro.weply.repository.remote.dto.response.CheckoutResultDto
import co.valmetro.weply.repository.remote.dto.response.MyInformationDto
import co.valmetro.weply.screen.shop.checkout.view.CashView
import co.valmetro.weply.screen.shop.checkout.view.PaymentAmountView
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import com.squareup.moshi.Moshi
import app.artist.SafeRunner
import common.ToastHost
import app.config.AppConfig
import crash.CrashReporter
import app.databinding.CheckoutBinding
import app.common.AppHelpers as DialogHelper
import events.CheckoutItemEvent
import handlers.ShippingAddressErrorHandler
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as KotlinAdapterFactory
import logging.LogTree
import mainthread.MainThread
import mapping.LanguageMapper
import observers.CallbackObserver
import app.shop.checkout.CashCheckoutResultCallback
import app.shop.checkout.CheckoutCallbackHandler
import app.shop.checkout.CheckoutDeliveryApi
import app.shop.checkout.CheckoutDismissListener
import ordering.CheckoutDeliveryPrepareInteractor
import app.shop.checkout.CheckoutDialogAction
import app.shop.checkout.CheckoutDialogCallback
import app.shop.checkout.CheckoutDialogPayload
import app.shop.checkout.CheckoutErrorHandler2
import app.shop.checkout.CheckoutErrorHandler3
import app.shop.checkout.CheckoutErrorNotifier
import app.shop.checkout.PaymentAmountSplitter as CheckoutEventTracker
import app.shop.checkout.CheckoutExceptionHandler
import app.shop.checkout.CheckoutFailureHandler
import app.shop.checkout.CheckoutFailureHandler2
import app.shop.checkout.CheckoutLoadHandler
import app.shop.checkout.CheckoutRetryFailureHandler
import app.shop.checkout.CheckoutSubmitAction
import app.shop.checkout.CheckoutTaxAndAddressHandler
import app.shop.checkout.CheckoutUrlLauncher
import app.shop.checkout.CheckoutView
import app.shop.checkout.EximbayLaunchAction
import app.shop.checkout.FunctionConsumer
import app.shop.checkout.KakaoPayResultHandler
import ordering.MembershipUserProvider
import app.shop.checkout.NoOpDismissListener
import app.shop.checkout.NoneCheckoutResultCallback
import app.shop.checkout.OrderActivityLauncher
import app.shop.checkout.OrderCheckoutHandler
import app.shop.checkout.PayPalCheckoutStarter
import app.shop.checkout.PaymentAction
import app.shop.checkout.PaypalResultHandler
import app.shop.checkout.PurchaseEventLogger
import ordering.ShippingInformationHandler
import app.shop.checkout.ShopCheckoutErrorHandler
import app.shop.checkout.ShopCheckoutRunnable
import app.shop.checkout.ShopCheckoutView
import app.shop.checkout.ShopCheckoutMvpView
import ordering.SilentErrorHandler
import app.shop.checkout.TossPaymentLauncher
import app.async.jobs.PrefReadTask as PreferenceReader
import reactive.AsyncCall
import requests.RequestCall
import app.download.LocationProvider
import app.download.ShopType
import workers.WorkerSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import io.reactivex.internal.operators.single.SingleMap
import api.ApiGateway

/**
 * Presenter for CheckoutView that also implements PaymentAction. The domainInterface is cast to
 * CheckoutDeliveryPrepareInteractor or CheckoutDeliveryApi at each place it is used.
 */
class ShopCheckoutPresenter(activity: BaseActivity, domainInterface: CheckoutDeliveryPrepareInteractor) :
    BaseExceptionPresenter<CheckoutView, CheckoutDeliveryApi>(activity, domainInterface), PaymentAction {
    /**
     * Set the first time the cash box becomes usable in updateCheckoutView. updateUsedCashState
     * clears it when cash is auto-applied, so the next redraw applies cash again.
     */
    var cashInitialized = false
    /**
     * When true, the first usable redraw asks for the largest possible cash amount.
     * validateUsedCash then clamps that amount to what the user owns and what the order costs.
     */
    var autoUseCash = false
    var loaded = false
    /**
     * Shipping company used for the delivery price, the cash limit and the validation request. It
     * is cleared when a shipping address result comes back with no address.
     */
    var selectedShippingCompany: ShippingCompanyInformation.ShippingCompany? = null
    /**
     * Loaded order. Most methods return early or do nothing while it is null.
     */
    var orderCheckout: OrderCheckout? = null
    var pendingPaymentMethod: PaymentMethod? = null
    var sessionToken: String? = null
    var location: Location? = null
    /**
     * Passed as the last argument of every CheckoutDto.create call and of checkoutPayPal.
     */
    var shippingMemoInfo: ShippingCompanyInformation.ShippingMemoInfo? = null
    /**
     * Agreements shown ahead of the checkout agreements when a Toss foreign payment method is
     * selected and the order is not free.
     */
    var foreignPaymentAgreements: List<*>? = null
    /**
     * Handed to PurchaseEventLogger after a successful checkout result.
     */
    val orderCompletion = CheckoutEventTracker()
    /**
     * Items from the launching intent that have a positive quantity. createOrderItems builds the
     * order request from them, and CheckoutItemEvent receives them on start and resume.
     */
    val checkoutItemList = ArrayList<CheckoutItem>()
    /**
     * Read by updateCautionAndAgreementsFromCash to find caution text, and by onActivityResult to
     * label a returned payment result.
     */
    var selectedPaymentMethod: PaymentMethod = PaymentMethod.NONE
    /**
     * Cash the user chose to spend. It is set only through applyUsedCashAmount, after validation
     * or clamping, and it is subtracted in the price totals.
     */
    var usedCash: BigDecimal = BigDecimal.ZERO
    /**
     * Built once by MembershipUserProvider on first access. It is then shared by validation, the
     * phone reset, and the calling-code and country results.
     */
    val membershipUser: MembershipUser by lazy(MembershipUserProvider.INSTANCE)
    /**
     * Current PayPal one-click state. processPayment branches on it, and setPayPalOneClickStatus
     * changes it.
     */
    var payPalOneClickStatus: PayPalOneClickStatus = PayPalOneClickStatus.NONE
    /**
     * Created only on first access, so onDestroy can check isInitialized before it stops location
     * updates.
     */
    val paymentSdkLazy: Lazy<LocationProvider> = lazy { LocationProvider(activity) }

    /**
     * Redraws the price summary for the given cash, then redraws the caution/agreement panel for
     * the selected method. Does nothing before the order is loaded.
     */
    fun updateCautionAndAgreementsFromCash(cash: BigDecimal) {
        val orderCheckout = orderCheckout ?: return
        updateCheckoutView(orderCheckout, cash)
        val paymentMethod = selectedPaymentMethod
        // The caution list stays null when the selected method has no entry in the order's payment
        // method list.
        val paymentMethodInformation = orderCheckout.paymentMethodList.find { it.paymentMethod == selectedPaymentMethod }
        updateCautionAndAgreements(
            paymentMethod,
            paymentMethodInformation?.cautionInformationList,
            orderCheckout.agreementList,
        )
    }

    /**
     * Returns a cash amount after checking it against the currency's minimum and scale, the user's
     * owned cash and the order total. An out-of-range amount throws IllegalArgumentException whose
     * message is the amount to use instead, and applyUsedCashAmount parses that message. A zero
     * amount returns zero.
     */
    fun validateUsedCash(cash: BigDecimal): BigDecimal {
        val orderCheckout = orderCheckout ?: return BigDecimal.ZERO
        // For shipped orders, no selected company means the total is not known yet, so zero is
        // returned.
        val shippingCompany = if (orderCheckout.isNoneShippingInformation) {
            null
        } else {
            selectedShippingCompany ?: return BigDecimal.ZERO
        }
        val currency = AppConfig.currency
        // Currency variants 1 and 2 use whole units, so their minimum is 1. Every other variant
        // allows 0.01.
        val minAmount = when (currency.info.variant) {
            0 -> BigDecimal("0.01")
            1 -> BigDecimal("1.0")
            2 -> BigDecimal("1.0")
            else -> BigDecimal("0.01")
        }
        val minAmountText = currency.format(minAmount, true)

        // The total is the tax-included product price plus shipping. For orders without shipping
        // information, the delivery part is zero.
        val deliveryPrice = shippingCompany?.totalShippingCost ?: BigDecimal.ZERO
        val totalPrice = orderCheckout.productIncludeTaxAmountTotalPrice.add(deliveryPrice)

        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero here.
        if (cash.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO
        }
        // A non-zero amount below the minimum, including any negative amount, shows a toast and
        // throws with no message. applyUsedCashAmount therefore leaves usedCash unchanged.
        if (cash < minAmount) {
            (activity.bindingView as ToastHost).showToast(
                0,
                getFormattedString(R.string.t_please_enter_at_least_dollars, minAmountText),
            )
            throw IllegalArgumentException()
        }
        // the currency decides how many decimal places may be used
        val scale = when (currency.info.variant) {
            1, 2 -> 0
            else -> 2
        }
        // With two decimals, 12.345 becomes 12.34. That differs from the input, so 12.34 is thrown
        // back as the amount to use.
        val scaledCash = cash.setScale(scale, RoundingMode.DOWN)
        if (cash.compareTo(scaledCash) != 0) {
            throw IllegalArgumentException(scaledCash.toString())
        }
        // If the order costs at least what the user owns, only owned cash limits the amount: total
        // 50, owned 30 and cash 40 throws 30. Otherwise cash may exceed neither value and the
        // total is thrown: total 20, owned 30 and cash 25 throws 20.
        if (totalPrice >= orderCheckout.ownedCash) {
            if (orderCheckout.ownedCash < cash) {
                throw IllegalArgumentException(orderCheckout.ownedCash.toString())
            }
        } else if (orderCheckout.ownedCash < cash || totalPrice < cash) {
            throw IllegalArgumentException(totalPrice.toString())
        }
        return cash
    }

    /**
     * Runs the pre-payment checks in a fixed order: membership fields, then sender and address
     * fields, then a server validation request. The first incomplete item shows a dialog that
     * names it, releases the lock and stops. When everything is present, the sale items and cash
     * are sent for validation.
     */
    fun validateCheckout(orderCheckout: OrderCheckout, user: MembershipUser) {
        // check membership
        if (orderCheckout.isMembership) {
            val visibleCountry = orderCheckout.membershipInformation?.isVisibleCountry ?: false
            val requiredPhoneNumber = orderCheckout.membershipInformation?.isRequiredSmsVerification ?: false
            // An unverified phone and a blank vid both lead to the phone dialog. That code also
            // clears the entered number through resetPhoneNumber below.
            val dialogCode = if (requiredPhoneNumber && !user.verifiedPhoneNumber()) {
                CheckoutDialogPayload.MEMBERSHIP_PHONENUMBER
            } else if (requiredPhoneNumber && user.vid.isNullOrBlank()) {
                CheckoutDialogPayload.MEMBERSHIP_PHONENUMBER
            } else if (visibleCountry && user.countryCode.isNullOrBlank()) {
                CheckoutDialogPayload.MEMBERSHIP_COUNTRY
            } else if (user.firstName.isNullOrBlank() && user.lastName.isNullOrBlank()) {
                // both names are missing: ask first for the one the language's name order puts first
                when (AppConfig.evleraLanguage.nameOrder.ordinal) {
                    0 -> CheckoutDialogPayload.MEMBERSHIP_FIRST_NAME
                    1 -> CheckoutDialogPayload.MEMBERSHIP_LAST_NAME
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (user.firstName.isNullOrBlank()) {
                CheckoutDialogPayload.MEMBERSHIP_FIRST_NAME
            } else if (user.lastName.isNullOrBlank()) {
                CheckoutDialogPayload.MEMBERSHIP_LAST_NAME
            } else if (user.gender == null) {
                CheckoutDialogPayload.MEMBERSHIP_GENDER
            } else if (shopType == ShopType.JP) {
                if (user.secondFirstName.isNullOrBlank()) {
                    CheckoutDialogPayload.MEMBERSHIP_SECOND_FIRST_NAME
                } else if (user.secondLastName.isNullOrBlank()) {
                    CheckoutDialogPayload.MEMBERSHIP_SECOND_LAST_NAME
                } else {
                    CheckoutDialogPayload.COMPLETE
                }
            } else {
                CheckoutDialogPayload.COMPLETE
            }
            // Any incomplete membership field shows a dialog with its message.
            // CheckoutDialogAction is built with the same code.
            if (dialogCode != CheckoutDialogPayload.COMPLETE) {
                if (dialogCode == CheckoutDialogPayload.MEMBERSHIP_PHONENUMBER) {
                    resetPhoneNumber()
                }
                DialogHelper.showSimpleDialog(
                    activity.bindingView,
                    null,
                    dialogCode.getMessage(activity.hostContext),
                    getString(R.string.t_ok),
                    CheckoutDialogAction(this, dialogCode, 0),
                    NoOpDismissListener(),
                    33,
                )
                releaseLock()
                return
            }
        }
        // check shipping
        val shippingCompany = selectedShippingCompany

        // Orders without shipping information need a sender and, when required, a billing address
        // whose country is valid. Shipped orders need a sender, a shipping address not flagged
        // with an invalid country, and a selected shipping company.
        val dialogCode = if (orderCheckout.isNoneShippingInformation) {
            if (orderCheckout.userSyvaZa == null) {
                CheckoutDialogPayload.SHIPPING_SENDER
            } else if (orderCheckout.isBillingAddressRequired && orderCheckout.userBillingAddress == null) {
                CheckoutDialogPayload.BILLING_ADDRESS
            } else if (orderCheckout.isBillingAddressRequired && orderCheckout.userBillingAddress?.isValidBillingCountry != true) {
                CheckoutDialogPayload.INVALID_BILLING_ADDRESS
            } else {
                CheckoutDialogPayload.COMPLETE
            }
        } else if (orderCheckout.userSyvaZa == null) {
            CheckoutDialogPayload.SHIPPING_SENDER
        } else if (orderCheckout.userShippingAddress?.isValidShippingCountry == false) {
            CheckoutDialogPayload.INVALID_SHIPPING_COUNTRY
        } else if (orderCheckout.userShippingAddress == null || shippingCompany == null) {
            CheckoutDialogPayload.SHIPPING_ADDRESS
        } else {
            CheckoutDialogPayload.COMPLETE
        }
        if (dialogCode != CheckoutDialogPayload.COMPLETE) {
            DialogHelper.showSimpleDialog(
                activity.bindingView,
                null,
                dialogCode.getMessage(activity.hostContext),
                getString(R.string.t_ok),
                CheckoutDialogCallback(this, dialogCode),
                NoOpDismissListener(),
                33,
            )
            releaseLock()
            releaseLock()
            return
        }

        // The address and company ids and the shipping price come from the selected address and
        // company. For orders without shipping information they can all be null.
        val userShippingAddress = orderCheckout.userShippingAddress
        val saleList = orderCheckout.saleList
        val shippingAddressId = userShippingAddress?.userShippingAddressId
        val shippingCompanyId = selectedShippingCompany?.deliveryCompanyId
        val shippingForeignPrice = selectedShippingCompany?.totalShippingCost

        // Each sale becomes one SaleItemDto holding the stock id, the quantity and the price as a
        // double.
        val saleItems = ArrayList<SaleItemDto>()
        for (sale in saleList) {
            saleItems.add(SaleItemDto(sale.option.saleStockId, sale.quantity, sale.salePrice.toDouble()))
        }
        val orderValidationDto = OrderValidationDto(
            saleItems,
            usedCash.toDouble(),
            shippingAddressId,
            shippingCompanyId,
            shippingForeignPrice?.toDouble(),
        )
        // The request runs on the io scheduler and its result is delivered on the main thread.
        val validationCall = ObserveOnCall(
            ApiGateway.call(RequestCall(orderValidationDto, 15)),
            MainThread.scheduler(),
            0,
        ).subscribeOn(WorkerSchedulers.io)
        // On success CheckoutSubmitAction receives the order. On error ShippingAddressErrorHandler
        // receives the shipping address.
        val observer = CallbackObserver(
            0,
            ConsumerAdapter(14, CheckoutSubmitAction(orderCheckout, this)),
            ConsumerAdapter(15, ShippingAddressErrorHandler(6, this, userShippingAddress)),
        )
        validationCall.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Builds the request body for a payment method, reading the selectedShippingCompany field
     * rather than an argument. It returns null only for EVLERA_CARD when no card is selected in
     * paymentTypeView; callers then release the lock and stop.
     */
    fun createCheckoutDto(
        orderCheckout: OrderCheckout,
        paymentMethod: PaymentMethod,
        cash: BigDecimal,
        syvaZa: UserSyvaZa,
        shippingAddress: UserShippingAddress?,
        billingAddress: UserBillingAddress?,
        user: MembershipUser?,
    ): CheckoutDto? {
        val checkoutDto = CheckoutDto.create(
            orderCheckout,
            paymentMethod,
            cash.toDouble(),
            selectedShippingCompany,
            syvaZa.userSyvaZaId,
            shippingAddress?.userShippingAddressId,
            billingAddress?.userBillingAddressId,
            user,
            shippingMemoInfo,
        )
        when (paymentMethod) {
            PaymentMethod.EVLERA_CARD -> {
                // The bill key, method and code come from the selected card. An unset installment
                // is sent as an empty string.
                val selectedEvleraCard = ((activity.bindingView as ShopCheckoutView).binding as CheckoutBinding)
                    .paymentTypeView.selectedEvleraCard ?: return null
                val installment = ((activity.bindingView as ShopCheckoutView).binding as CheckoutBinding)
                    .paymentTypeView.installment
                checkoutDto.evleraCardPaymentRequestOptions = CheckoutDto.EvleraCardRequestOption(
                    selectedEvleraCard.billKey,
                    selectedEvleraCard.paymentMethod,
                    selectedEvleraCard.methodCode,
                    installment?.value ?: "",
                )
            }
            // EXIMBAY and WECHAT both get the same fixed app return URI as their request option.
            PaymentMethod.EXIMBAY, PaymentMethod.WECHAT -> {
                checkoutDto.eximbayPaymentRequestOptions =
                    CheckoutDto.EximbayRequestOption("shopapp://app.example?view=orderThankyou")
            }
            else -> Unit
        }
        return checkoutDto
    }

    /**
     * The delivery price is zero unless the order is loaded, its shipping address has a valid
     * country, and a selected company has a shipping cost. The inner returns exit this method
     * directly, because let is inline. An address whose country flag is null also gives zero.
     */
    fun getDeliveryPrice(): BigDecimal {
        return orderCheckout?.let {
            if (it.userShippingAddress?.isValidShippingCountry != true) return BigDecimal.ZERO
            return selectedShippingCompany?.let {
                it.totalShippingCost ?: BigDecimal.ZERO
            } ?: BigDecimal.ZERO
        } ?: BigDecimal.ZERO
    }

    /**
     * Applies a new cash amount only when the order is loaded, the amount differs in value and the
     * presenter is not locked. It then re-checks installments and releases the lock.
     */
    fun applyUsedCash(cash: BigDecimal) {
        orderCheckout ?: return
        // compareTo ignores scale, so entering 5.00 while 5 is in use does nothing.
        if (usedCash.compareTo(cash) == 0) return
        if (isLocked()) return

        applyUsedCashAmount(cash)
        updateInstallmentOption(false)
        releaseLock()
    }

    /**
     * On status SUCCESS, opens ThankYouActivity with the order sheet number and logs the purchase
     * through SafeRunner.tryBlock. Any other status shows the result message if it is not blank,
     * then records an exception in CrashReporter tagged with the session, method and order number.
     */
    fun handleCheckoutResult(result: CheckoutResult, method: PaymentMethod) {
        if (result.paymentResultStatus == "SUCCESS") {
            val context = activity.hostContext
            val orderSheetNumber = result.orderSheetNumber
            val intent = Intent(context, ThankYouActivity::class.java).putExtra("orderSheetNumber", orderSheetNumber)
            startActivity(intent)
            val orderCheckout = orderCheckout
            if (orderCheckout != null) {
                // Purchase logging gets the same delivery price the summary shows, together with
                // usedCash and the result.
                val deliveryPrice = getDeliveryPrice()
                SafeRunner.tryBlock(PurchaseEventLogger(orderCheckout, orderCompletion, usedCash, result, deliveryPrice))
            }
        } else {
            val message = result.message
            if (!message.isBlank()) {
                (activity.bindingView as ToastHost).showToast(0, message)
            }
            // The keys are set before the exception is recorded.
            CrashReporter.getInstance().setCustomKey("sessionId", AppConfig.sessionId())
            CrashReporter.getInstance().setCustomKey("paymentMethod", method.name)
            CrashReporter.getInstance().setCustomKey("orderSheetNumber", result.orderSheetNumber.toString())
            CrashReporter.getInstance().recordException(
                IllegalArgumentException(
                    "Failed checkout result status : ${method.name}, ${result.orderSheetNumber}, " +
                        "${result.code}, ${result.message}, ${result.paymentResultStatus}"
                )
            )
        }
    }

    @Synchronized
    fun loadCheckout(fromMainCheckout: Boolean) {
        if (!isFinishingOrDestroyed() && exitRequested) {
            exitRequested = false
            // The presenter stays locked while loading. applyUsedCash ignores input while isLocked
            // is true.
            setLocked(true)
            // The order request is built from checkoutItemList, which onReceiveIntent fills.
            val orderCheckoutCall = (domainInterface as CheckoutDeliveryPrepareInteractor).createOrderItems(checkoutItemList)
            // The member's information (its email is the session token CheckoutLoadHandler keeps).
            val staticCall = SingleMap(
                ApiGateway.call(app.data.mapping.ResponseMapper.USER_INFORMATION_REQUEST),
                ConsumerAdapter(1) { dto: Any? -> (dto as MyInformationDto).getMyInformation() },
            )
            // Two preference reads run deferred on the io scheduler.
            val firstPreferenceCall = DeferredSingle(PreferenceReader(7), 0).runOn(WorkerSchedulers.io)
            val evleraLanguage = AppConfig.evleraLanguage
            // Loaded through ResponseMapper2.tossAgreementsLoader and mapped with LanguageMapper
            // for the current language.
            val addressCall = SingleMap(
                ApiGateway.call(ResponseMapper2.tossAgreementsLoader),
                ConsumerAdapter(1, LanguageMapper(evleraLanguage, 2)),
            )
            val secondPreferenceCall = DeferredSingle(PreferenceReader(9), 0).runOn(WorkerSchedulers.io)
            // CheckoutLoadHandler combines all five results. The combined result goes to
            // OrderCheckoutHandler on the main thread, and errors go to CheckoutCallbackHandler.
            val zippedCall = AsyncCall.zip(
                orderCheckoutCall,
                staticCall,
                firstPreferenceCall,
                addressCall,
                secondPreferenceCall,
                app.callbacks.ScreenAction(CheckoutLoadHandler(this), 14),
            )
            val observedCall = ObserveOnCall(zippedCall, MainThread.scheduler(), 0)
            val observer = CallbackObserver(
                0,
                ConsumerAdapter(3, OrderCheckoutHandler(this)),
                ConsumerAdapter(4, CheckoutCallbackHandler(this, 6)),
            )
            observedCall.subscribe(observer)
            addDisposable(observer)
        }
    }

    /**
     * Entry point for orders without shipping information, so no shipping company or shipping
     * address is passed. It holds the presenter's monitor, the same one startPayment takes around
     * processPayment.
     */
    @Synchronized
    fun startCheckout(
        orderCheckout: OrderCheckout,
        syvaZa: UserSyvaZa,
        billingAddress: UserBillingAddress?,
        paymentMethod: PaymentMethod,
        exitShopHostingMode: Boolean,
        user: MembershipUser?,
    ) {
        processPayment(user, orderCheckout, paymentMethod, null, billingAddress, null, syvaZa, exitShopHostingMode)
    }

    /**
     * Sends the order by a route that depends on the payment method. The first group, EXIMBAY and
     * TOSS build the JSON body, wait for observeCheckoutOptions and hand both to a launcher.
     * PAYPAL, KAKAOPAY, CASH, NONE, WECHAT and QR send a CheckoutCall directly. Methods not listed
     * send nothing.
     */
    fun processPayment(
        user: MembershipUser?,
        orderCheckout: OrderCheckout,
        paymentMethod: PaymentMethod,
        shippingCompany: ShippingCompanyInformation.ShippingCompany?,
        userBillingAddress: UserBillingAddress?,
        userShippingAddress: UserShippingAddress?,
        userSyvaZa: UserSyvaZa,
        exitShopHostingMode: Boolean,
    ) {
        // Captured once, so every branch passes the same memo info.
        val reservedReleaseDate = shippingMemoInfo
        val domain = domainInterface

        when (paymentMethod) {
            // These methods share one path. Once checkout options arrive, OrderActivityLauncher
            // gets the method and the JSON body; a failure goes to CheckoutRetryFailureHandler.
            PaymentMethod.CREDIT_CARD,
            PaymentMethod.PAYPAL_CREDIT_CARD,
            PaymentMethod.PAYCO,
            PaymentMethod.NAVER_PAY,
            PaymentMethod.GRAB_PAY,
            PaymentMethod.MERCADO_PAGO,
            PaymentMethod.MOMO,
            PaymentMethod.SHOPEE_PAY,
            PaymentMethod.EVLERA_CARD,
            PaymentMethod.KONBINI,
            PaymentMethod.MOBILE -> {
                // A null body means EVLERA_CARD with no selected card. The lock is released and
                // nothing is sent.
                val checkout = toJson(
                    createCheckoutDto(orderCheckout, paymentMethod, usedCash, userSyvaZa, userShippingAddress, userBillingAddress, user)
                )
                if (checkout == null) {
                    releaseLock()
                    return
                }
                val observedCall = ObserveOnCall(
                    (domain as CheckoutDeliveryPrepareInteractor).observeCheckoutOptions(),
                    MainThread.scheduler(),
                    0,
                )
                val observer = CallbackObserver(
                    0,
                    ConsumerAdapter(23, OrderActivityLauncher(paymentMethod, this, checkout)),
                    FunctionConsumer(1, CheckoutRetryFailureHandler(this)),
                )
                observedCall.subscribe(observer)
                addDisposable(observer)
            }
            PaymentMethod.PAYPAL -> {
                // NONE pays through checkoutPayPal without one-click. USED pays with one-click
                // plus the billing agreement details of the order's PAYPAL entry, which are null
                // if the entry or its properties are absent. REGISTER sends the order directly and
                // PaypalResultHandler handles the result. Other states send nothing.
                when (payPalOneClickStatus) {
                    PayPalOneClickStatus.NONE -> {
                        checkoutPayPal(
                            orderCheckout,
                            userSyvaZa,
                            PaymentMethod.PAYPAL,
                            shippingCompany,
                            userShippingAddress,
                            userBillingAddress,
                            user,
                            reservedReleaseDate,
                            false,
                            null,
                        )
                        return
                    }
                    PayPalOneClickStatus.USED -> {
                        checkoutPayPal(
                            orderCheckout,
                            userSyvaZa,
                            PaymentMethod.PAYPAL,
                            shippingCompany,
                            userShippingAddress,
                            userBillingAddress,
                            user,
                            reservedReleaseDate,
                            true,
                            orderCheckout.paymentMethodList
                                .find { it.paymentMethod == PaymentMethod.PAYPAL }
                                ?.payPalOneClickProperties
                                ?.billingAgreementDetails,
                        )
                        return
                    }
                    PayPalOneClickStatus.REGISTER -> {
                        // The user is sent only for membership orders, the same rule
                        // checkoutPayPal and startPayment apply.
                        val membership = if (orderCheckout.isMembership) user else null
                        val checkoutDto = CheckoutDto.create(
                            orderCheckout,
                            PaymentMethod.PAYPAL,
                            usedCash.toDouble(),
                            shippingCompany,
                            userSyvaZa.userSyvaZaId,
                            userShippingAddress?.userShippingAddressId,
                            userBillingAddress?.userBillingAddressId,
                            membership,
                            reservedReleaseDate,
                        )
                        val observedCall = ObserveOnCall(
                            ApiGateway.call(CheckoutCall(checkoutDto, 4)),
                            MainThread.scheduler(),
                            0,
                        )
                        // The observed call is wrapped in ActionCall with a ShopCheckoutRunnable
                        // built with 2; the WECHAT/QR path builds it with 1.
                        val finalizedCall = ActionCall(4, observedCall, ShopCheckoutRunnable(this, 2))
                        val observer = CallbackObserver(
                            0,
                            FunctionConsumer(2, PaypalResultHandler(this)),
                            FunctionConsumer(3, CheckoutErrorHandler3(this)),
                        )
                        finalizedCall.subscribe(observer)
                        addDisposable(observer)
                        return
                    }
                    else -> return
                }
            }
            // Uses the same JSON step as the first group, but EximbayLaunchAction gets the body
            // and SilentErrorHandler.INSTANCE gets errors.
            PaymentMethod.EXIMBAY -> {
                val checkout = toJson(
                    createCheckoutDto(orderCheckout, paymentMethod, usedCash, userSyvaZa, userShippingAddress, userBillingAddress, user)
                )
                if (checkout == null) {
                    releaseLock()
                    return
                }
                val observedCall = ObserveOnCall(
                    (domain as CheckoutDeliveryPrepareInteractor).observeCheckoutOptions(),
                    MainThread.scheduler(),
                    0,
                )
                val observer = CallbackObserver(
                    0,
                    FunctionConsumer(4, EximbayLaunchAction(this, checkout)),
                    FunctionConsumer(5, SilentErrorHandler.INSTANCE),
                )
                observedCall.subscribe(observer)
                addDisposable(observer)
            }
            // Uses the same JSON step. TossPaymentLauncher gets the body and
            // CheckoutFailureHandler gets errors.
            PaymentMethod.TOSS -> {
                val checkout = toJson(
                    createCheckoutDto(orderCheckout, PaymentMethod.TOSS, usedCash, userSyvaZa, userShippingAddress, userBillingAddress, user)
                )
                if (checkout == null) {
                    releaseLock()
                    return
                }
                val observedCall = ObserveOnCall(
                    (domain as CheckoutDeliveryPrepareInteractor).observeCheckoutOptions(),
                    MainThread.scheduler(),
                    0,
                )
                val observer = CallbackObserver(
                    0,
                    FunctionConsumer(6, TossPaymentLauncher(this, checkout)),
                    FunctionConsumer(7, CheckoutFailureHandler(this)),
                )
                observedCall.subscribe(observer)
                addDisposable(observer)
            }
            // KAKAOPAY, CASH and NONE skip the JSON step and send a CheckoutCall at once, each
            // with its own result and error handlers.
            PaymentMethod.KAKAOPAY -> {
                val checkoutDto = CheckoutDto.create(
                    orderCheckout,
                    PaymentMethod.KAKAOPAY,
                    usedCash.toDouble(),
                    shippingCompany,
                    userSyvaZa.userSyvaZaId,
                    userShippingAddress?.userShippingAddressId,
                    userBillingAddress?.userBillingAddressId,
                    user,
                    reservedReleaseDate,
                )
                val observedCall = ObserveOnCall(
                    ApiGateway.call(CheckoutCall(checkoutDto, 2)),
                    MainThread.scheduler(),
                    0,
                )
                val observer = CallbackObserver(
                    0,
                    FunctionConsumer(8, KakaoPayResultHandler(this)),
                    ConsumerAdapter(24, ShopCheckoutErrorHandler(this)),
                )
                observedCall.subscribe(observer)
                addDisposable(observer)
            }
            PaymentMethod.CASH -> {
                val checkoutDto = CheckoutDto.create(
                    orderCheckout,
                    PaymentMethod.CASH,
                    usedCash.toDouble(),
                    shippingCompany,
                    userSyvaZa.userSyvaZaId,
                    userShippingAddress?.userShippingAddressId,
                    userBillingAddress?.userBillingAddressId,
                    user,
                    reservedReleaseDate,
                )
                val observedCall = ObserveOnCall(
                    ApiGateway.call(CheckoutCall(checkoutDto, 0)),
                    MainThread.scheduler(),
                    0,
                )
                val observer = CallbackObserver(
                    0,
                    ConsumerAdapter(25, CashCheckoutResultCallback(this)),
                    ConsumerAdapter(26, CheckoutFailureHandler2(this)),
                )
                observedCall.subscribe(observer)
                addDisposable(observer)
            }
            PaymentMethod.NONE -> {
                // With NONE, the cash amount is sent as 0.0 whatever usedCash holds.
                val checkoutDto = CheckoutDto.create(
                    orderCheckout,
                    PaymentMethod.NONE,
                    0.0,
                    shippingCompany,
                    userSyvaZa.userSyvaZaId,
                    userShippingAddress?.userShippingAddressId,
                    userBillingAddress?.userBillingAddressId,
                    user,
                    reservedReleaseDate,
                )
                val observedCall = ObserveOnCall(
                    ApiGateway.call(CheckoutCall(checkoutDto, 1)),
                    MainThread.scheduler(),
                    0,
                )
                val observer = CallbackObserver(
                    0,
                    ConsumerAdapter(27, NoneCheckoutResultCallback(this)),
                    ConsumerAdapter(28, CheckoutErrorHandler2(this)),
                )
                observedCall.subscribe(observer)
                addDisposable(observer)
            }
            // WECHAT and QR are sent only when exitShopHostingMode is true and a body was built;
            // otherwise the lock is released and nothing is sent. CheckoutUrlLauncher receives the
            // result along with the method.
            PaymentMethod.WECHAT, PaymentMethod.QR -> {
                val checkoutDto = createCheckoutDto(
                    orderCheckout, paymentMethod, usedCash, userSyvaZa, userShippingAddress, userBillingAddress, user
                )
                if (exitShopHostingMode && checkoutDto != null) {
                    val observedCall = ObserveOnCall(
                        ApiGateway.call(CheckoutCall(checkoutDto, 3)),
                        MainThread.scheduler(),
                        0,
                    )
                    val finalizedCall = ActionCall(4, observedCall, ShopCheckoutRunnable(this, 1))
                    val observer = CallbackObserver(
                        0,
                        ConsumerAdapter(29, CheckoutUrlLauncher(this, paymentMethod)),
                        FunctionConsumer(0, CheckoutErrorNotifier(this)),
                    )
                    finalizedCall.subscribe(observer)
                    addDisposable(observer)
                    return
                }
                releaseLock()
                return
            }
            else -> Unit
        }
    }

    /**
     * Sends a PayPal order. It then passes the remaining amount, an optional pickup location, the
     * one-click flag and the reuse token to PayPalCheckoutStarter. Example: tax-included price 80,
     * used cash 10 and shipping 5 give a total of 75.
     */
    fun checkoutPayPal(
        orderCheckout: OrderCheckout,
        syvaZa: UserSyvaZa,
        paymentMethod: PaymentMethod,
        shippingCompany: ShippingCompanyInformation.ShippingCompany?,
        shippingAddress: UserShippingAddress?,
        billingAddress: UserBillingAddress?,
        user: MembershipUser?,
        shippingMemoInfo: ShippingCompanyInformation.ShippingMemoInfo?,
        isOneClick: Boolean,
        reuseToken: String?,
    ) {
        val totalPrice = orderCheckout.productIncludeTaxAmountTotalPrice.subtract(usedCash)
            .add(shippingCompany?.totalShippingCost ?: BigDecimal.ZERO)
        // A pickup address is copied field by field into a new y0_2, with the syvaZa name in the
        // current language added after its b field. Without a pickup address, locationInfo stays
        // null.
        val pickupAddress = orderCheckout.pickInformation?.postalAddress
        val locationInfo: com.braintreepayments.api.y0_2?
        if (pickupAddress != null) {
            val name = syvaZa.getName(AppConfig.evleraLanguage)
            locationInfo = com.braintreepayments.api.y0_2()
            locationInfo.b = "${pickupAddress.b} $name"
            locationInfo.d = pickupAddress.d
            locationInfo.e = pickupAddress.e
            locationInfo.f = pickupAddress.f
            locationInfo.g = pickupAddress.g
            locationInfo.h = pickupAddress.h
            locationInfo.j = pickupAddress.j
        } else {
            locationInfo = null
        }
        // The user is included only for membership orders. On error, CheckoutExceptionHandler
        // receives the failure.
        val checkoutDto = CheckoutDto.create(
            orderCheckout,
            paymentMethod,
            usedCash.toDouble(),
            shippingCompany,
            syvaZa.userSyvaZaId,
            shippingAddress?.userShippingAddressId,
            billingAddress?.userBillingAddressId,
            if (orderCheckout.isMembership) user else null,
            shippingMemoInfo,
        )
        val observedCall = ObserveOnCall(
            ApiGateway.call(CheckoutCall(checkoutDto, 5)),
            MainThread.scheduler(),
            0,
        )
        val observer = CallbackObserver(
            0,
            FunctionConsumer(14, PayPalCheckoutStarter(this, totalPrice, locationInfo, isOneClick, reuseToken, paymentMethod)),
            FunctionConsumer(15, CheckoutExceptionHandler(this)),
        )
        observedCall.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Resets the used cash after an address or billing result. With autoUseCash, cashInitialized
     * is cleared so the next updateCheckoutView applies the maximum again. Otherwise a non-zero
     * amount brings up a dialog asking the user to enter cash again. Unless
     * resetEvleraCardInstallment is true, usedCash is then set to zero.
     */
    fun updateUsedCashState(
        autoUseCash: Boolean,
        usedCash: BigDecimal,
        exitRequested: Boolean,
        resetEvleraCardInstallment: Boolean,
    ) {
        if (orderCheckout == null) return
        if (autoUseCash) {
            cashInitialized = false
        } else if (usedCash.compareTo(BigDecimal.ZERO) != 0) {
            DialogHelper.showSimpleDialog(
                activity.bindingView,
                null,
                getString(R.string.t_cash_use_amount_has_been_reset_please_enter_cash_again),
                getString(R.string.t_ok),
                null,
                CheckoutDismissListener(this, 2),
                41,
            )
        }
        if (!resetEvleraCardInstallment) {
            // Zero passes validateUsedCash directly, so usedCash becomes zero and the summary is
            // redrawn.
            applyUsedCashAmount(BigDecimal.ZERO)
        }
    }

    /**
     * Clears the stored phone number and its valid flag and resets the phone view. It then scrolls
     * the membership view to the phone view so the number can be entered again.
     */
    fun resetPhoneNumber() {
        membershipUser.validPhoneNumber = false
        membershipUser.phoneNumber.reset()
        val view = activity.bindingView as ShopCheckoutView
        (view.binding as CheckoutBinding).verifyPhoneNumberView.reset()
        val binding = view.binding as CheckoutBinding
        val id = (view.binding as CheckoutBinding).verifyPhoneNumberView.id
        binding.membershipView.scrollToChild(id, true)
    }

    /**
     * Decides which caution and agreement lists the panel shows. A free order hides cautions. Toss
     * foreign methods put foreignPaymentAgreements ahead of the checkout agreements unless the
     * order is free.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateCautionAndAgreements(
        paymentMethod: PaymentMethod,
        cautionInformationList: List<*>?,
        checkoutAgreementList: List<*>?,
    ) {
        val orderCheckout = orderCheckout
        // Free means the tax-included price minus used cash plus delivery equals zero; 30 - 30 + 0
        // is free. A shipped order with no address or no company list never counts as free.
        val isChargeFree = if (orderCheckout != null) {
            val hasShippingAddress = orderCheckout.userShippingAddress != null
            val hasShippingCompany = orderCheckout.shippingCompanyInformation?.shippingCompanyList?.isNotEmpty() == true
            if (orderCheckout.isNoneShippingInformation || hasShippingAddress && hasShippingCompany) {
                orderCheckout.productIncludeTaxAmountTotalPrice.subtract(usedCash).add(getDeliveryPrice())
                    .compareTo(BigDecimal.ZERO) == 0
            } else {
                false
            }
        } else {
            false
        }
        val view = activity.bindingView as ShopCheckoutView
        val cautionList = if (isChargeFree) null else cautionInformationList
        var payPleAgreementInformationList = checkoutAgreementList
        if (paymentMethod.isTossForeignPayment && !isChargeFree) {
            val agreements = payPleAgreementInformationList ?: emptyList<Any?>()
            payPleAgreementInformationList = (foreignPaymentAgreements ?: emptyList<Any?>()) + agreements
        }
        val binding = view.binding as CheckoutBinding
        // Four cases: with neither list the whole panel is hidden; with both, everything shows
        // under a combined title; with only one, that part shows under its own title.
        if (cautionList.isNullOrEmpty() && payPleAgreementInformationList.isNullOrEmpty()) {
            binding.cautionAgreeView.setTitleVisible(false)
            binding.cautionAgreeView.setCautionVisible(false)
            binding.cautionAgreeView.setAgreementVisible(false)
            return
        }
        if (!cautionList.isNullOrEmpty() && !payPleAgreementInformationList.isNullOrEmpty()) {
            binding.cautionAgreeView.setTitleVisible(true)
            binding.cautionAgreeView.setCautionVisible(true)
            binding.cautionAgreeView.setAgreementVisible(true)
            binding.cautionAgreeView.setTitle(view.getString(R.string.t_please_note_and_term_of_use))
            // The lists are untyped, so they are cast unchecked to fit the setters.
            binding.cautionAgreeView.setCautionList(cautionList as List<Nothing>)
            binding.cautionAgreeView.setAgreementList(payPleAgreementInformationList as List<Nothing>)
            return
        }
        if (!cautionList.isNullOrEmpty()) {
            binding.cautionAgreeView.setTitleVisible(true)
            binding.cautionAgreeView.setCautionVisible(true)
            binding.cautionAgreeView.setAgreementVisible(false)
            binding.cautionAgreeView.setTitle(view.getString(R.string.t_checkout_notice))
            binding.cautionAgreeView.setCautionList(cautionList as List<Nothing>)
        } else if (!payPleAgreementInformationList.isNullOrEmpty()) {
            binding.cautionAgreeView.setTitleVisible(true)
            binding.cautionAgreeView.setCautionVisible(false)
            binding.cautionAgreeView.setAgreementVisible(true)
            binding.cautionAgreeView.setTitle(view.getString(R.string.t_checkout_agreements))
            binding.cautionAgreeView.setAgreementList(payPleAgreementInformationList as List<Nothing>)
        }
    }

    /**
     * Redraws the price summary, the payment type visibility, the cash box and the pay button text
     * for a cash amount. Final payment is product total minus cash plus delivery plus sales tax:
     * 100 - 10 + 5 + 8 = 103. Lines that need an address or company show a prompt instead, and the
     * total is titled as estimated.
     */
    fun updateCheckoutView(orderCheckout: OrderCheckout, cash: BigDecimal) {
        var hasShippingAddress = orderCheckout.userShippingAddress != null
        var hasShippingCompany = orderCheckout.shippingCompanyInformation?.shippingCompanyList?.isNotEmpty() ?: false
        val hasNoneShipping = orderCheckout.isNoneShippingInformation
        // Computed before the none-shipping override below. It is true for none-shipping orders,
        // or when both an address and a company list exist.
        val isUseCashEnabled = hasNoneShipping || (hasShippingAddress && hasShippingCompany)

        val isSalesTaxVisible: Boolean
        val salesTax: BigDecimal?
        val salesTaxDescription: String?
        if (orderCheckout.isShippingInformation) {
            isSalesTaxVisible = orderCheckout.shippingCompanyInformation?.isSalesTaxVisible ?: false
            salesTax = orderCheckout.shippingCompanyInformation?.salesTax?.amount
            salesTaxDescription = orderCheckout.shippingCompanyInformation?.salesTax?.description
        } else {
            isSalesTaxVisible = orderCheckout.salesTax != null
            salesTax = orderCheckout.salesTax?.amount
            salesTaxDescription = orderCheckout.salesTax?.description
        }

        val view = activity.bindingView as ShopCheckoutView
        val currency = AppConfig.currency
        val productTotalQuantity = orderCheckout.productTotalQuantity
        val productTotalPrice = orderCheckout.productTotalPrice
        val priceTaxDescription = orderCheckout.priceTaxDescription
        val ownedCash = orderCheckout.ownedCash
        val expectedExpiredCash = orderCheckout.expectedExpiredCash
        val shippingPromotionDesc = selectedShippingCompany?.shippingPromotionDesc
        val deliveryPrice = getDeliveryPrice()
        val earnedCash = orderCheckout.earnedCash
        val finalPayment = productTotalPrice.subtract(cash).add(deliveryPrice).add(salesTax ?: BigDecimal.ZERO)
        // Orders without shipping information are treated as having both, so the summary and cash
        // box use their confirmed layout.
        if (hasNoneShipping) {
            hasShippingAddress = true
            hasShippingCompany = true
        }
        val binding = view.binding as CheckoutBinding

        val paymentAmountView: PaymentAmountView = binding.paymentAmountView
        paymentAmountView.setProductPriceVisible(true)
        var displayPrice = currency.format(productTotalPrice, true)
        if (!priceTaxDescription.isNullOrBlank()) {
            displayPrice = "$displayPrice ($priceTaxDescription)"
        }
        paymentAmountView.setProductPrice(productTotalQuantity, displayPrice)
        paymentAmountView.setCashPriceVisible(true)
        paymentAmountView.setShippingVisible(!hasNoneShipping)
        paymentAmountView.setTaxVisible(isSalesTaxVisible)
        val isPriceConfirmed: Boolean
        if (hasShippingAddress) {
            if (hasShippingCompany) {
                paymentAmountView.setCash(currency.format(cash, true))
                if (!shippingPromotionDesc.isNullOrBlank()) {
                    paymentAmountView.setShippingDiscountTextVisible(true)
                    paymentAmountView.setShippingDiscountText(shippingPromotionDesc)
                } else {
                    paymentAmountView.setShippingDiscountTextVisible(false)
                }
                paymentAmountView.setShippingPrice(currency.format(deliveryPrice, true))
                // The tax line shows the description when there is one, otherwise the formatted
                // amount. With neither, the line is hidden.
                if (!salesTaxDescription.isNullOrBlank() || salesTax != null) {
                    paymentAmountView.setTaxPrice(
                        if (salesTaxDescription.isNullOrBlank() && salesTax != null) currency.format(salesTax, true)
                        else salesTaxDescription
                    )
                } else {
                    paymentAmountView.setTaxVisible(false)
                }
                paymentAmountView.setTotalPriceTitle(view.getString(R.string.t_grand_total))
                isPriceConfirmed = true
            } else {
                paymentAmountView.setCash(view.getString(R.string.t_change_shipping_address_first))
                paymentAmountView.setShippingDiscountTextVisible(false)
                paymentAmountView.setShippingPrice(view.getString(R.string.t_change_shipping_address_first))
                paymentAmountView.setTaxPrice(view.getString(R.string.t_change_shipping_address_first))
                paymentAmountView.setTotalPriceTitle(view.getString(R.string.t_estimated_grand_total))
                isPriceConfirmed = false
            }
        } else {
            paymentAmountView.setCash(view.getString(R.string.t_add_shipping_address_first))
            paymentAmountView.setShippingDiscountTextVisible(false)
            paymentAmountView.setShippingPrice(view.getString(R.string.t_add_shipping_address_first))
            paymentAmountView.setTaxPrice(view.getString(R.string.t_add_shipping_address_first))
            paymentAmountView.setTotalPriceTitle(view.getString(R.string.t_estimated_grand_total))
            isPriceConfirmed = false
        }
        // The total is shown even when unconfirmed, under the estimated title, so an unconfirmed
        // zero still shows the payment type.
        paymentAmountView.setTotalPrice(currency.format(finalPayment, true))
        if (earnedCash > BigDecimal.ZERO) {
            paymentAmountView.setEarnedCashVisible(true)
            paymentAmountView.setEarnedCash(
                view.getFormattedString(
                    R.string.t_evlera_shop_cash_earned_upon_delivery_formatter,
                    currency.format(earnedCash, true),
                )
            )
        } else {
            paymentAmountView.setEarnedCashVisible(false)
        }
        // no payment type is needed when nothing is left to pay
        val isPaymentTypeVisible = !(isPriceConfirmed && finalPayment.compareTo(BigDecimal.ZERO) == 0)
        val paymentTypeView: View = binding.paymentTypeView
        paymentTypeView.visibility = if (isPaymentTypeVisible) View.VISIBLE else View.GONE

        val cashView: CashView = binding.cashView
        if (hasShippingAddress) {
            if (hasShippingCompany) {
                // The cash box is enabled only when the user owns a positive amount.
                cashView.isEnabled = ownedCash > BigDecimal.ZERO
                cashView.setRegisterText(null, false)
                cashView.setCashLayoutVisible(true)
                cashView.bindCashAmounts(currency, ownedCash, expectedExpiredCash, cash)
            } else {
                cashView.isEnabled = false
                cashView.setRegisterText(view.getString(R.string.t_change_shipping_address), true)
                cashView.setCashLayoutVisible(false)
            }
        } else {
            cashView.isEnabled = false
            cashView.setRegisterText(view.getString(R.string.t_add_shipping_address_first_use), true)
            cashView.setCashLayoutVisible(false)
        }
        binding.cautionAgreeView.setPaymentPrice(
            view.getFormattedString(R.string.t_checkout_pay, currency.format(finalPayment, true))
        )
        // cashInitialized is set before applying cash, because applyUsedCashAmount leads back here
        // through updateCautionAndAgreementsFromCash and the flag stops a repeat. validateUsedCash
        // clamps Int.MAX_VALUE: with owned 30 and total 50, 30 ends up in use.
        if (isUseCashEnabled && !cashInitialized) {
            cashInitialized = true
            if (autoUseCash) {
                applyUsedCashAmount(BigDecimal.valueOf(Int.MAX_VALUE.toLong()))
                updateInstallmentOption(false)
            }
        }
    }

    /**
     * Stores the one-click state that the PAYPAL branch of processPayment reads. Passes the title,
     * description and register flag to the payment type view.
     */
    fun setPayPalOneClickStatus(value: PayPalOneClickStatus, showRegister: Boolean, title: String, description: String) {
        payPalOneClickStatus = value
        val view = activity.bindingView as ShopCheckoutView
        (view.binding as CheckoutBinding).paymentTypeView.setPaypalInformation(title, description, showRegister)
    }

    /**
     * With confirm information, releases the lock and shows a two-button dialog whose listener
     * wraps function. Without it, function runs at once.
     */
    fun showPaymentConfirmInformation(information: OrderCheckout.ConfirmInformation?, function: () -> Unit) {
        information?.let {
            releaseLock()
            DialogHelper.showDualButtonDialog(
                activity.bindingView,
                "ShopCheckout.showPaymentConfirmInformation : shop=${AppConfig.artistShop.name}, artistId=${AppConfig.artist.id}",
                it.title,
                it.description,
                getString(R.string.t_ok),
                getString(R.string.t_close),
                FunctionListener(function, 18),
                null,
                null,
                null,
                960,
            )
            // Returning Unit keeps the let result non-null, so the elvis branch runs only when
            // information is null.
            Unit
        } ?: function.invoke()
    }

    /**
     * Every result first releases the lock. Codes not listed are ignored, and all listed codes
     * except 10023 act only on RESULT_OK.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        releaseLock()
        when (requestCode) {
            10020 -> {
                // The returned calling code updates both the stored phone number and the phone
                // view.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val countryCallingCode = intent.getStringExtra("countryCallingCode")
                    if (countryCallingCode != null) {
                        membershipUser.phoneNumber.countryCallingCode = countryCallingCode
                        val view = activity.bindingView as ShopCheckoutView
                        (view.binding as CheckoutBinding).verifyPhoneNumberView.setCountryCallingCode(countryCallingCode)
                    }
                }
            }
            10029 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Setting exitRequested lets the next onStart or onResume call loadCheckout.
                    // Passing autoUseCash as the last argument keeps usedCash when cash is
                    // auto-applied, because cashInitialized is cleared instead.
                    exitRequested = true
                    updateUsedCashState(autoUseCash, usedCash, exitRequested, autoUseCash)
                }
            }
            10030 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val checkout = orderCheckout ?: return
                    val parcel = intent?.getParcelableExtra<UserBillingAddressParcel>("billingAddress")
                    // An empty result clears the billing address and sales tax and then reloads. A
                    // returned address is stored, the presenter is locked, and the billing change
                    // is sent with the current sale items; CheckoutTaxAndAddressHandler takes the
                    // result.
                    if (parcel == null) {
                        checkout.userBillingAddress = null
                        checkout.salesTax = null
                        exitRequested = true
                        updateUsedCashState(autoUseCash, usedCash, exitRequested, false)
                    } else {
                        setLocked(true)
                        val userBillingAddress = parcel.userBillingAddress
                        checkout.userBillingAddress = userBillingAddress
                        val saleItems = ArrayList<SaleItemDto>()
                        for (sale in checkout.saleList) {
                            saleItems.add(SaleItemDto(sale.option.saleStockId, sale.quantity, sale.salePrice.toDouble()))
                        }
                        val orderBillingAddressChangeDto =
                            OrderBillingAddressChangeDto(saleItems, userBillingAddress.userBillingAddressId)
                        val observedCall = ObserveOnCall(
                            ApiGateway.call(RequestCall(orderBillingAddressChangeDto, 13)),
                            MainThread.scheduler(),
                            0,
                        )
                        val observer = CallbackObserver(
                            0,
                            ConsumerAdapter(18, CheckoutTaxAndAddressHandler(checkout, this, 0)),
                            ConsumerAdapter(19, CheckoutCallbackHandler(this, 9)),
                        )
                        observedCall.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }
            // Reloads the order and sets the used cash back to zero.
            10000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    exitRequested = true
                    updateUsedCashState(autoUseCash, usedCash, exitRequested, false)
                }
            }
            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val checkout = orderCheckout ?: return
                    val parcel = intent?.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")
                    // With no address returned, the address, the order's shipping information and
                    // the selected company are cleared, then the order reloads. Otherwise the
                    // address is stored, the presenter locked, and delivery options requested for
                    // it, with ShippingInformationHandler taking the result.
                    if (parcel == null) {
                        checkout.userShippingAddress = null
                        checkout.shippingCompanyInformation = null
                        selectedShippingCompany = null
                        exitRequested = true
                        updateUsedCashState(autoUseCash, usedCash, exitRequested, false)
                        return
                    }
                    setLocked(true)
                    val userShippingAddress = parcel.userShippingAddress
                    checkout.userShippingAddress = userShippingAddress
                    // requestDelivery takes the sale list, the shipping group and the new address
                    // id.
                    val shippingCall = (domainInterface as CheckoutDeliveryApi).requestDelivery(
                        checkout.saleList,
                        checkout.shippingGroupId,
                        userShippingAddress.userShippingAddressId,
                    )
                    val observedCall = ObserveOnCall(shippingCall, MainThread.scheduler(), 0)
                    val observer = CallbackObserver(
                        0,
                        ConsumerAdapter(16, ShippingInformationHandler(this, userShippingAddress, checkout)),
                        ConsumerAdapter(17, CheckoutCallbackHandler(this, 10)),
                    )
                    observedCall.subscribe(observer)
                    addDisposable(observer)
                }
            }
            // A returned syvaZa is shown and stored on the order, and its count is set to 1. A
            // null parcel or an unloaded order changes nothing.
            10002 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val parcel = intent.getParcelableExtra<UserSyvaZaParcel>("syvaZa")
                    if (parcel != null) {
                        val checkout = orderCheckout ?: return
                        checkout.userSyvaZaCount = 1
                        val userSyvaZa = parcel.userSyvaZa
                        (activity.bindingView as ShopCheckoutView).showSyvaZa(
                            AppConfig.evleraLanguage,
                            userSyvaZa,
                            checkout.isSyvaZaEditable,
                        )
                        checkout.userSyvaZa = userSyvaZa
                    }
                }
            }
            // These codes return a JSON checkout result. It is parsed with Moshi and handled under
            // the currently selected method; a blank string or a null parse result is ignored.
            10008, 10009, 10010, 10011 -> {
                val paymentMethod = selectedPaymentMethod
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val resultJsonString = intent.getStringExtra("resultJsonString")
                    if (!resultJsonString.isNullOrBlank()) {
                        val jsonSetup = Moshi.Builder()
                        jsonSetup.add(KotlinAdapterFactory())
                        val checkoutResultDto =
                            jsonSetup.build().adapter(CheckoutResultDto::class.java).fromJson(resultJsonString)
                        if (checkoutResultDto != null) {
                            handleCheckoutResult(checkoutResultDto.getCheckoutResult(), paymentMethod)
                        }
                    }
                }
            }
            // Runs validation again after a successful result. 10023 below does so whatever the
            // result code is.
            10022 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val checkout = orderCheckout
                    if (checkout != null) {
                        validateCheckout(checkout, membershipUser)
                    }
                }
            }
            10023 -> {
                val checkout = orderCheckout ?: return
                validateCheckout(checkout, membershipUser)
            }
            // Stores the selected country code, which may be null, on the membership user and
            // shows it.
            10024 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val countryCode = intent.getStringExtra("selectedCountryCode")
                    membershipUser.countryCode = countryCode
                    (activity.bindingView as ShopCheckoutView).showCountry(AppConfig.evleraLanguage, countryCode)
                }
            }
            // Replaces the shipping address and shows it, without requesting new delivery options.
            10025 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val parcel = intent.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")
                    if (parcel != null) {
                        orderCheckout?.userShippingAddress = parcel.userShippingAddress
                        (activity.bindingView as ShopCheckoutView).showShippingAddress(
                            AppConfig.evleraLanguage,
                            parcel.userShippingAddress,
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets usedCash to the validated amount, or to the amount carried in the exception message
     * when validation rejects it, then redraws. Example: cash 40 with owned 30 and total 50 sets
     * 30. A rejection with no message, such as an amount below the minimum, leaves usedCash
     * unchanged.
     */
    fun applyUsedCashAmount(cash: BigDecimal) {
        orderCheckout ?: return
        try {
            val amount = validateUsedCash(cash)
            usedCash = amount
            updateCautionAndAgreementsFromCash(amount)
        } catch (e: Exception) {
            // the exception message carries the largest amount that may be used instead
            val message = e.message
            if (!message.isNullOrBlank()) {
                val amount = BigDecimal(message)
                usedCash = amount
                updateCautionAndAgreementsFromCash(amount)
            }
            e.toString()
            LogTree.debug()
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Enables installments only when a card is selected and the remaining price reaches that
     * card's minimum. Price 100 with cash 60 and no shipping leaves 40, below a minimum of 50, so
     * installments stay off. isAutofocus is passed through to the card view.
     */
    fun updateInstallmentOption(isAutofocus: Boolean) {
        val view = activity.bindingView as ShopCheckoutView
        val selectedEvleraCard = ((activity.bindingView as ShopCheckoutView).binding as CheckoutBinding)
            .paymentTypeView.selectedEvleraCard
        var enabled = false
        if (selectedEvleraCard != null) {
            val orderCheckout = orderCheckout
            if (orderCheckout != null) {
                val price = orderCheckout.productIncludeTaxAmountTotalPrice.subtract(usedCash).add(getDeliveryPrice())
                if (price >= selectedEvleraCard.minInstallmentAmount) {
                    enabled = true
                }
            }
        }
        (view.binding as CheckoutBinding).paymentTypeView.evleraCardView?.updateInstallments(enabled, isAutofocus)
    }

    /**
     * Collects the items from the intent and keeps those with a positive quantity. It then picks
     * the membership form and sets exitRequested, so onStart or onResume loads the order.
     */
    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            val hasCheckoutItems = try {
                // API level 33 and above use the typed overload; older levels use the deprecated
                // untyped one.
                val checkoutItemParcelList: List<CheckoutItemParcel>? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableArrayListExtra("checkoutItemList", CheckoutItemParcel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<CheckoutItemParcel>("checkoutItemList")
                }
                if (checkoutItemParcelList != null) {
                    for (parcel in checkoutItemParcelList) {
                        val checkoutItem = parcel.checkoutItem
                        // Items with zero or negative quantity are dropped.
                        if (checkoutItem.quantity > 0) {
                            checkoutItemList.add(checkoutItem)
                        }
                    }
                }
                // An exception while reading the parcels counts as having no items.
                checkoutItemList.isNotEmpty()
            } catch (e: Exception) {
                false
            }
            if (hasCheckoutItems) {
                val view = activity.bindingView as ShopCheckoutView
                (view.binding as CheckoutBinding).membershipView.evleraLanguage = AppConfig.evleraLanguage
                val evleraLanguage = AppConfig.evleraLanguage
                // JP shops use the Japanese form. Other shops choose by the language's ordinal,
                // with 0 to 2 using the default form and the rest the global form.
                if (shopType == ShopType.JP) {
                    (view.binding as CheckoutBinding).membershipView.showJapaneseForm()
                    exitRequested = true
                    return
                }
                when (evleraLanguage.ordinal) {
                    0, 1, 2 -> (view.binding as CheckoutBinding).membershipView.showDefaultForm()
                    else -> (view.binding as CheckoutBinding).membershipView.showGlobalForm()
                }
                exitRequested = true
                return
            }
        }
        // Reached with a null intent or with no usable items.
        finishActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        val paymentSdk = paymentSdkLazy
        // The location provider is stopped only if the lazy value was created, so it is never
        // built just to be stopped.
        if (paymentSdk.isInitialized()) {
            paymentSdk.value.stopLocationUpdates()
        }
    }

    /**
     * Only replaces the activity's intent; the item list is not read again here.
     */
    override fun onNewIntent(intent: Intent?) {
        activity.setIntent(intent)
    }

    override fun onPause() {
    }

    /**
     * onResume loads only while exitRequested is set, and loadCheckout clears the flag, so a start
     * followed by a resume loads once. It also posts a CheckoutItemEvent with the item list
     * through SafeRunner.tryBlock.
     */
    override fun onResume() {
        if (exitRequested) {
            loadCheckout(true)
        }
        SafeRunner.tryBlock(CheckoutItemEvent(1, checkoutItemList))
    }

    /**
     * Follows the same rule as onResume: it loads only while exitRequested is set and posts the
     * same CheckoutItemEvent.
     */
    override fun onStart() {
        if (exitRequested) {
            loadCheckout(true)
        }
        SafeRunner.tryBlock(CheckoutItemEvent(1, checkoutItemList))
    }

    companion object {
        @JvmStatic
        fun getView(presenter: ShopCheckoutPresenter): ShopCheckoutMvpView {
            return presenter.activity.bindingView as ShopCheckoutMvpView
        }

        /**
         * Entry point for paying. Shipped orders need both a company and an address, or the lock
         * is released. They call processPayment with no billing address, inside a block
         * synchronized on the presenter. Other orders go to startCheckout with the billing
         * address. The user is passed only for membership orders.
         */
        @JvmStatic
        fun startPayment(
            user: MembershipUser?,
            orderCheckout: OrderCheckout,
            paymentMethod: PaymentMethod,
            shippingCompany: ShippingCompanyInformation.ShippingCompany?,
            billingAddress: UserBillingAddress?,
            shippingAddress: UserShippingAddress?,
            syvaZa: UserSyvaZa,
            presenter: ShopCheckoutPresenter,
            exitShopHostingMode: Boolean,
        ) {
            if (orderCheckout.isShippingInformation) {
                if (shippingCompany != null && shippingAddress != null) {
                    val membership = if (orderCheckout.isMembership) user else null
                    synchronized(presenter) {
                        presenter.processPayment(
                            membership,
                            orderCheckout,
                            paymentMethod,
                            shippingCompany,
                            null,
                            shippingAddress,
                            syvaZa,
                            exitShopHostingMode,
                        )
                    }
                } else {
                    presenter.releaseLock()
                }
            } else {
                presenter.startCheckout(
                    orderCheckout,
                    syvaZa,
                    billingAddress,
                    paymentMethod,
                    exitShopHostingMode,
                    if (orderCheckout.isMembership) user else null,
                )
            }
        }

        @JvmStatic
        fun toJson(checkoutDto: CheckoutDto?): String? {
            if (checkoutDto == null) {
                return null
            }
            val jsonSetup = Moshi.Builder()
            jsonSetup.add(KotlinAdapterFactory())
            return jsonSetup.build().adapter(CheckoutDto::class.java).toJson(checkoutDto)
        }
    }
}
