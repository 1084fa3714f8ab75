/*
 * Handles a checkout submission. It computes the amount still owed after shipping and used cash,
 * settles the effective payment method and stores it on the presenter before anything reads it. If
 * a precondition fails, a message dialog is shown and the presenter lock is released. Otherwise
 * one of three flows runs: on-site pickup, digital ticket or shipped goods. Each flow hands a
 * follow-up action to showPaymentConfirmInformation. Pickup with a distance limit first loads
 * country data asynchronously.
 */
package app.shop.checkout

import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.R
import java.math.BigDecimal
import app.dialog.SchedulerHelper
import app.shop.FunctionAdapter
import app.common.AppHelpers
import app.async.jobs.ShippingSingles
import app.core.SafeCall
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

internal class CheckoutSubmitAction(private val checkout: OrderCheckout, private val presenter: ShopCheckoutPresenter) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val isShippingInformation = checkout.isShippingInformation
        val totalPrice = checkout.productIncludeTaxAmountTotalPrice
        // Shipping counts only when the order carries shipping information. If no shipping company
        // is selected, it counts as zero.
        val shippingCost = if (checkout.isShippingInformation) presenter.selectedShippingCompany?.totalShippingCost ?: BigDecimal.ZERO else BigDecimal.ZERO
        val usedCashAmount = presenter.usedCash
        // Example: total 10000 plus shipping 2500 minus used cash 12500 gives 0. Used cash above
        // the total gives a negative amount, which does not count as zero below.
        val orderAmount = if (isShippingInformation) {
            totalPrice.add(shippingCost).subtract(usedCashAmount)
        } else {
            totalPrice.subtract(usedCashAmount)
        }
        val usedCash = presenter.usedCash
        // 0원 결제 처리
        val paymentMethod = if (orderAmount.compareTo(BigDecimal.ZERO) == 0) {
            if (usedCash > BigDecimal.ZERO) PaymentMethod.CASH else PaymentMethod.NONE
        } else {
            presenter.selectedPaymentMethod
        }
        presenter.pendingPaymentMethod = paymentMethod
        // The checks run in order and the first match wins: an empty card selection (unless cash
        // now pays), no method while money is still owed, then a presenter that is not loaded.
        // Only when none of these match does the submission complete.
        val wrapper = if (paymentMethod !== PaymentMethod.CASH && presenter.selectedPaymentMethod === PaymentMethod.EVLERA_CARD_EMPTY) {
            ConsumerWrapper.PAYMENT_METHOD_EVLERA_CARD_EMPTY
        } else if (presenter.selectedPaymentMethod === PaymentMethod.NONE && orderAmount.compareTo(BigDecimal.ZERO) != 0) {
            ConsumerWrapper.PAYMENT_METHOD
        } else if (!presenter.loaded) {
            ConsumerWrapper.AGREE_PAYMENT
        } else {
            ConsumerWrapper.COMPLETE
        }
        val activity = presenter.activity
        if (wrapper === ConsumerWrapper.COMPLETE) {
            // The lookup uses the method selected on screen, not the effective one. If no entry is
            // found, billing-payment use defaults to false.
            val payment: OrderCheckout.PaymentMethodInformation? =
                    checkout.paymentMethodList.firstOrNull { it.paymentMethod == presenter.selectedPaymentMethod }

            val pending = payment?.useBillingPayment ?: false

            when {
                checkout.isOnSitePickup -> {
                    val pickupInfo = checkout.pickInformation
                    val shipper = checkout.userSyvaZa // 보내는 사람
                    // Pickup needs both the pickup information and the sender. If either is
                    // missing, the lock is released and nothing else happens.
                    if (pickupInfo != null && shipper != null) {
                        val billingAddress = checkout.userBillingAddress

                        // Country data is loaded and delivered on the Android main thread to
                        // PickupAgreementHandler. A failure goes to callback kind 12, which
                        // releases the lock. The observer is registered with the presenter as a
                        // disposable.
                        if (pickupInfo.isDistanceLimit) {
                            val source = ShippingSingles.fetchCountryDataSet()
                            val scheduled = SchedulerHelper.threadWith(source, source, AndroidSchedulers.mainThread(), 0)
                            val checkAction = PickupAgreementHandler(presenter, pickupInfo, checkout, shipper, billingAddress, paymentMethod, pending)
                            val onSuccess = FunctionAdapter(20, checkAction as (Any?) -> Any?)
                            val onError = FunctionAdapter(21, CheckoutCallbackHandler(presenter, 12))
                            val observer = ConsumerSingleObserver(onSuccess, onError)
                            scheduled.subscribe(observer)
                            presenter.addDisposable(observer)
                        } else {
                            presenter.showPaymentConfirmInformation(checkout.confirmInformation, CheckoutRetryAction(presenter, checkout, shipper, billingAddress, paymentMethod, pending, 2))
                        }
                    } else {
                        presenter.releaseLock()
                    }
                }
                checkout.isDigitalTicket -> {
                    val shipper = checkout.userSyvaZa // 보내는 사람
                    if (shipper == null) {
                        presenter.releaseLock()
                    } else {
                        val billingAddress = checkout.userBillingAddress

                        presenter.showPaymentConfirmInformation(checkout.confirmInformation, CheckoutRetryAction(presenter, checkout, shipper, billingAddress, paymentMethod, pending, 0))
                    }
                }

                else -> {
                    val shipper = checkout.userSyvaZa // 보내는 사람
                    if (shipper == null) {
                        presenter.releaseLock()
                    } else {
                        val company = presenter.selectedShippingCompany
                        val userAddress = checkout.userShippingAddress
                        val goodwillNumber = checkout.userBillingAddress

                        // The membership user is passed only for membership orders; otherwise it
                        // is null.
                        val user = if (checkout.isMembership) presenter.membershipUser else null
                        presenter.showPaymentConfirmInformation(checkout.confirmInformation,
                                MembershipCheckoutLambda(user, checkout, paymentMethod, company, goodwillNumber, userAddress, shipper, presenter, pending))
                    }
                }
            }

            // Uses the method stored above. Only EVLERA_CARD also passes the card chosen in the
            // view.
            presenter.pendingPaymentMethod?.let { method ->
                val card = if (method === PaymentMethod.EVLERA_CARD) (activity.bindingView as ShopCheckoutView).binding.paymentTypeView.selectedEvleraCard else null
                SafeCall.tryBlock(PaymentProceedAction(checkout, method, card))
            }
            // This path returns without releasing the lock here. Only the missing-data branches
            // above release it directly.
            return
        }
        // The dialog shows the wrapper's message, and its OK action is CheckoutDialogAction for
        // that wrapper. The lock is released as soon as the dialog is shown, not when it closes.
        AppHelpers.showSimpleDialog(activity.bindingView, null, wrapper.getMessage(activity.context), presenter.getStringRes(R.string.t_ok), CheckoutDialogAction(presenter, wrapper, 1), NoOpDismissListener())

        presenter.releaseLock()
    }

}
