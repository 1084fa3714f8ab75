package app.checkout

import android.view.View
import adapters.ConsumerAdapter
import app.artist.SafeRunner
import app.shop.callbacks.ShopCallbackFunction
import app.shop.checkout.CheckoutCallbackHandler
import app.shop.checkout.CheckoutCallbackHub
import app.shop.checkout.PaymentClickAction
import app.worker.ActivityArgs
import calls.ObserveOnCall
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberConfirmDto
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberDto
import co.valmetro.weply.repository.remote.dto.request.ValidPhoneNumberDto
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView
import mainthread.MainThread
import observers.CallbackObserver
import requests.RequestCall
import api.ApiGateway

/**
 * The phone verification's controls: kind 0 changes the number (the form starts over), kind 1 opens
 * the calling-code picker (request 10020), kind 2 toggles the agreement the code request needs,
 * kind 3 has the server send a code to the number (its vid comes back), kind 4 confirms the code
 * typed for that vid. Kinds 1, 3 and 4 do nothing without a listener or while the presenter is
 * processing.
 */
class VerifyPhoneNumberClickListener(val view: VerifyPhoneNumberView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> view.reset()
            2 -> {
                v.isSelected = !v.isSelected
                view.updateRequestButtonEnabled(view.status)
            }
            else -> {
                val listener = view.listener ?: return
                val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
                if (presenter.isProcessing()) return
                val phoneNumber = presenter.membershipUser.phoneNumber
                when (kind) {
                    1 -> {
                        SafeRunner.tryBlock(PaymentClickAction.changeLocalNumber)
                        presenter.startActivityForResult(
                            ActivityArgs.createSelectCountryIntent(presenter.host.context(), null, phoneNumber.countryCallingCode, null),
                            10020
                        )
                    }
                    3 -> {
                        SafeRunner.tryBlock(PaymentClickAction.requestAuthNumber)
                        phoneNumber.number = view.binding.phoneNumberEditText.text.toString()
                        val request = ValidPhoneNumberDto(saleStockId(presenter), PhoneNumberDto(phoneNumber.countryCallingCode, phoneNumber.number))
                        // The vid comes back to kind 7, which starts the code's countdown; kind 11 shows a refused number.
                        send(presenter, RequestCall(request, 10), CheckoutCallbackHandler(presenter, 7), CheckoutCallbackHandler(presenter, 11))
                    }
                    4 -> {
                        SafeRunner.tryBlock(PaymentClickAction.proceedAuth)
                        val request = PhoneNumberConfirmDto(
                            saleStockId(presenter), view.binding.enterCodeEditText.text.toString(),
                            PhoneNumberDto(phoneNumber.countryCallingCode, phoneNumber.number), presenter.membershipUser.vid ?: ""
                        )
                        // A confirmed code marks the number verified (ShopCallbackFunction kind 8); a wrong one drops the vid (kind 8 here).
                        val confirmed = ShopCallbackFunction(8, presenter, presenter.orderCheckout?.membershipInformation)
                        send(presenter, RequestCall(request, 11), confirmed, CheckoutCallbackHandler(presenter, 8))
                    }
                }
            }
        }
    }

    /** The membership sale's stock, which the verification is for. */
    private fun saleStockId(presenter: ShopCheckoutPresenter): Long = presenter.orderCheckout!!.saleList[0].option.saleStockId

    private fun send(presenter: ShopCheckoutPresenter, call: RequestCall, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any?) {
        presenter.setLocked(true)
        val observer = CallbackObserver(0, ConsumerAdapter(0, onSuccess), ConsumerAdapter(1, onError))
        ObserveOnCall(ApiGateway.call(call), MainThread.scheduler(), 0).subscribe(observer)
        presenter.addDisposable(observer)
    }
}
